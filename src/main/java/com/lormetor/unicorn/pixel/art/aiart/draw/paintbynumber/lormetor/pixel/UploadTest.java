/*
 * Activity that shows the layout_upload_pixel screen and, when created, sets num to zero and
 * content to a fixed word; it also exposes a public static MAX of 124.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.pixel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

public class UploadTest extends Activity {
    public static int MAX = 124;
    String content;
    int num;

    ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_upload_pixel);

        num = 0;
        content = "football";
    }
}
