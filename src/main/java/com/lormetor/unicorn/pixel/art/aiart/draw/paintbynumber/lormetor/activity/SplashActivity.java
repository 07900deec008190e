/*
 * Launch screen that shows its layout with the status bar hidden for one second, then replaces
 * itself with MainActivity.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.MainActivity;

/**
 * The launcher: shows the app's icon and name for a moment, then opens the library home.
 */
public class SplashActivity extends BaseActivity1 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        hideStatusBar();
        // The Runnable is queued on this thread's looper with a 1000 ms delay and runs even if the
        // user leaves before then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        }, 1000);
    }
}
