package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.utils;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.util.Preferences;

public class Utils {

    /**
     * The reminder's text: the texts take turns, one further at each call, and start over after
     * the last one.
     */
    public static String getContentNotifi() {
        String[] contents = AdultColoringBookAplication.getContext().getResources().getStringArray(R.array.content_notifi);
        Preferences preferences = new Preferences(null);
        // The modulo keeps the index inside the array: with 4 texts, a stored 6 gives 2. An empty
        // array throws ArithmeticException here.
        int index = preferences.getNotificationStringIndex() % contents.length;
        preferences.setNotificationStringIndex(index);
        return contents[index];
    }
}
