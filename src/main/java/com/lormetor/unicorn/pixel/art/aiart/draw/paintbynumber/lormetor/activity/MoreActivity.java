/*
 * Shows one vertical list whose rows all come from MoreAppAdapter. The activity holds no data; it
 * only connects the layout's RecyclerView to a linear layout manager and that adapter.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.MoreAppAdapter;

/**
 * The new app's features and the id to paste into it, from MoreAppAdapter.
 */
public class MoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives only this activity, so it must get its rows itself rather than from
        // here.
        recyclerView.setAdapter(new MoreAppAdapter(this));
    }
}
