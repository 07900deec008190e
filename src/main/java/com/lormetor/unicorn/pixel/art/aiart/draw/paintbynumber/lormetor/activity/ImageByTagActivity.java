/*
 * Reuses the following grid for the pictures carrying one tag: loadImages becomes a single tag
 * query shown unfiltered, and onCreate puts in a "#tag" title and a back arrow after the base
 * setup.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;

/**
 * The shared pictures with one tag (the #tag on a shared picture), newest first, in the grid of
 * the following screen.
 */
public class ImageByTagActivity extends ImageBookActivity2 {
    private static final String TAG = "tag";

    /**
     * The tag and the caller's start location travel as intent extras.
     */
    public static void startFromLocation(int[] startingLocation, Activity startingActivity, String tag) {
        Intent intent = new Intent(startingActivity, ImageByTagActivity.class);
        intent.putExtra("reveal_start_location", startingLocation);
        intent.putExtra(TAG, tag);
        startingActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so it replaces the base title and navigation icon.
        setTitle("#" + getIntent().getStringExtra(TAG));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    void loadImages() {
        // Called from the base onCreate, when the intent already holds the tag; the null filter
        // keeps every returned picture.
        show(service.getImageByTag(getIntent().getStringExtra(TAG)), null);
    }
}
