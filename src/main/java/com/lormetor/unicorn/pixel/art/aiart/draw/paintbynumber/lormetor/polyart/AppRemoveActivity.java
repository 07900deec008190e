package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * Notice shown when the app list marks this app inactive: the text of the list's "change" field.
 */
public class AppRemoveActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView change = new TextView(this);
        change.setGravity(Gravity.CENTER);
        // These are raw pixels, not dp, so the margin looks smaller on denser screens.
        change.setPadding(48, 48, 48, 48);
        // Without the "change" extra, the text is null and the TextView shows nothing.
        change.setText(getIntent().getStringExtra("change"));
        setContentView(change);
    }
}
