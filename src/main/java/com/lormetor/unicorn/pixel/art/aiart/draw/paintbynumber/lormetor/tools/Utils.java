/*
 * Static helpers used across the app: screen size and dp-to-pixel conversion, reading a text
 * asset, opening share and email choosers, adding a video to the media store, pulling a number out
 * of a price string and formatting today's date. Helpers that take no context read the
 * application's resources on every call. getScreenWidth and getScreenHeight measure once through
 * the window manager and cache the result in static fields.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Zero means not yet measured; after the first measurement the cached value is returned even
     * if the display size later changes, for example on rotation.
     */
    private static int screenHeight;
    private static int screenWidth;
    /**
     * Read fresh on each call, unlike getScreenWidth; PixelGameTool divides this by the picture
     * width to size its cells.
     */
    public static int getDeviceWidth() {
        DisplayMetrics dm = AdultColoringBookAplication.getInstance().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getDeviceHeight() {
        DisplayMetrics dm = AdultColoringBookAplication.getInstance().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
     */
    public static int dip2px(float dpValue) {
        float scale = AdultColoringBookAplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void sendUserProperty(String key,String value){
    }

    /**
     * Truncates and uses system rather than application metrics, so it can differ from dip2px: 3
     * dp at density 1.5 gives 4 here.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * displayMetrics.density);
    }

    /**
     * The context is used only on the first call; later calls return the cached value.
     */
    public static int getScreenHeight(Context context) {
        if (screenHeight == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenHeight = size.y;
        }
        return screenHeight;
    }

    /**
     * Reads an asset file and joins its lines with spaces.
     */
    public static String getPaletteColorFromAsset(Context context, String assetName) {
        // A missing asset makes open throw, which lands in the outer catch and returns null.
        try {
            InputStream inputStream = context.getAssets().open(assetName);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder sb = new StringBuilder();
                String line = null;
                // Every line gets one trailing space, and trim removes the last one: lines "12 34"
                // and "56" give "12 34 56".
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line + " ");
                }
                return sb.toString().trim();
            } catch (IOException e) {
                Log.d("cjy==", "" + e.getMessage());
                return null;
            } finally {
                // An error closing the BufferedReader is ignored so the two closes after it still
                // run.
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (Exception e) {
                }
                inputStreamReader.close();

                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            Log.d("cjy==", "" + e.getMessage());
            return null;
        }

    }

    /**
     * The attachment is added only when the file exists, so a missing file still opens the chooser
     * with just the subject; the new-task flag lets a non-activity context start it.
     */
    public static void shareWithLocal(Context context, String title, String text, String local) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        if (new File(local).exists()) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(local)));
        }
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent chooserIntent = Intent.createChooser(shareIntent, context.getString(R.string.tell_friend_text));
        context.startActivity(chooserIntent);
    }

    /**
     * Inserts a row that points at the file's path and current size, then asks the media scanner
     * to scan the Uri the insert returned.
     */
    public static void saveVideoToAlbum(Context context, String path) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri videoUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                getVideoContentValues(new File(path), System.currentTimeMillis()));
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(videoUri);
        context.sendBroadcast(scanIntent);
    }

    /**
     * All three date columns get the same timestamp, and the MIME type is video/3gp whatever the
     * file's extension.
     */
    public static ContentValues getVideoContentValues(File file, long time) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/3gp");
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time);
        values.put(MediaStore.Video.Media.DATE_ADDED, time);
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.SIZE, file.length());
        return values;
    }

    /**
     * The type is set only when the text is null or empty. The text is parsed as HTML, and the
     * recipient and attachment are added only when they are non-empty.
     */
    static public void startEmail(Context context, String subject, String text, String sendTo, Uri uri) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        if (text == null || text.equals("")) {
            emailIntent.setType("application/octet-stream");
        }
        if (sendTo != null && !sendTo.equals("")) {
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{sendTo});
        }
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (text != null) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text));
        }

        if (uri != null && !TextUtils.isEmpty(uri.toString())) {
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        context.startActivity(Intent.createChooser(emailIntent, "Please choose you client to send!"));
    }

    public static String getPriceFromString(String s) {
        // The class keeps only digits and dots (0-9 appears twice), so "US$ 1,299.00" becomes
        // "1299.00"; with more than one dot, every dot survives.
        Pattern p = Pattern.compile("[^0-9.0-9]");
        Matcher m = p.matcher(s);
        return m.replaceAll("").trim();
    }

    public static void sendFirebaseBundle(String eventName, String paramName, String paramValue) {
        Bundle params = new Bundle();
        params.putString(paramName, paramValue);
    }

    /**
     * @return the current date formatted as "yyyy/MM/dd " (with a trailing space)
     */
    public static String getCurrentTime() {
        // A new formatter is built on each call, using the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd ");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Caches on the first call in the same way as getScreenHeight, taking the x of the measured
     * size.
     */
    public static int getScreenWidth(Context context) {
        if (screenWidth == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
        }
        return screenWidth;
    }

}
