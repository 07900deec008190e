/*
 * Starts GameServer, builds the manifest's launcher activity in Robolectric and, if that activity
 * started another one, builds that one too, following at most one hop. The final screen's visible
 * texts are gathered depth-first and its decor view is drawn into a bitmap. NATIVE graphics mode
 * makes the drawing produce real pixels, and the qualifiers fix the screen at 360×640dp at xhdpi
 * (2×), so the decor measures 720×1280px.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import gameserver.GameServer;

/**
 * The README's start command: launches the app's launcher activity in Robolectric, follows the activity it opens,
 * prints that screen (activity and visible texts) and writes target/screenshots/<Activity>.png.
 * Not part of the test run (see surefire's excludes); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Started before any activity is created.
        GameServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The test fails here with this message when no activity is registered as launcher.
        assertNotNull("no launcher activity in the manifest", launch);
        Activity activity = launchAndSettle(launch);
        // Returns the first intent the activity started; an implicit intent without a component is
        // not followed, and the screen stays on the first activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            System.out.println("[start] " + activity.getClass().getName() + " opened " + next.getComponent().getClassName());
            activity = launchAndSettle(next);
        }
        View decor = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        System.out.println("[start] screen: " + activity.getClass().getName());
        System.out.println("[start] texts: " + texts);

        // Sized from the laid-out decor; createBitmap throws if either side is 0.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        // The system property screenshot.dir overrides the folder; mkdirs does nothing when it
        // already exists.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File out = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("[start] screenshot: " + out.getAbsolutePath());
    }

    private static Activity launchAndSettle(Intent intent) throws Exception {
        // The component's class must extend Activity, or asSubclass throws ClassCastException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // 20 rounds each advance the main looper by 500ms of scheduled time and sleep 100ms: 10s
        // of posted work and about 2s of real time for background callbacks to land.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
        return activity;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // An INVISIBLE or GONE view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Buttons are TextViews too, so their labels are collected; empty texts are left out.
            if (text != null && text.length() > 0) texts.append(" | ").append(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
