/*
 * Base FragmentActivity whose hideStatusBar turns on the fullscreen window flag, hiding the status
 * bar.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity1 extends FragmentActivity {

    protected void hideStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // The OR keeps any flags already set.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
    }
}
