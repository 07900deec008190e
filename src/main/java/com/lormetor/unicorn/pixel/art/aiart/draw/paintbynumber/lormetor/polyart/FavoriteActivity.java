package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.AnimeActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao.GreenDaoUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao.UserColorProperty;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.decoration.UserLibraryDecoration;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownload;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.pixel.OnlineAdapter1;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom bar's "my artworks": the works saved on this device, newest first, each shown by its
 * finished image; a tap reopens the colouring screen on that picture.
 */
public class FavoriteActivity extends FragmentActivity implements View.OnClickListener {
    RecyclerView recyclerView;
    List<ImageDownload> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_favorite);
        // Each of these five ids must exist in layout_favorite. If one is missing, findViewById
        // returns null and the next line throws. This screen's own button is left out.
        for (int id : new int[]{R.id.content_ll, R.id.theme_ll, R.id.coloring, R.id.discovery, R.id.new_feed}) {
            findViewById(id).setOnClickListener(this);
        }
        recyclerView = findViewById(R.id.recyclerview);
        // Two columns. The staggered layout lets items of different heights pack without gaps.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // This is added once here, not in onResume. Each addItemDecoration call stacks one more
        // decoration.
        recyclerView.addItemDecoration(new UserLibraryDecoration());
    }

    /**
     * Lists the works again on every return, so one saved meanwhile shows up. A work is saved under
     * its picture's file name plus "finish", the name of its finished image.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ArrayList<UserColorProperty> works = GreenDaoUtils.queryUserPage();
        data = new ArrayList<>();
        // Walking from the end puts the last stored work first.
        for (int i = works.size() - 1; i >= 0; i--) {
            String name = works.get(i).getOriginalFilePath();
            // For example, "cat.pngfinish" becomes "cat.png". A name without the suffix is used as
            // it stands.
            if (name.endsWith("finish")) {
                name = name.substring(0, name.length() - "finish".length());
            }
            // The id is the work's index in this query's result, not a stored key.
            data.add(new ImageDownload(i, name, "artwork", "free"));
        }
        // A new list and adapter on every resume replace the old ones outright.
        recyclerView.setAdapter(new OnlineAdapter1(this, data, "artwork"));
    }

    /**
     * The bottom bar: like its neighbours, each button replaces this screen with its own.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_ll:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.theme_ll:
                startActivity(new Intent(this, ThemeActivity.class));
                break;
            case R.id.coloring:
                startActivity(new Intent(this, AnimeActivity.class));
                break;
            case R.id.discovery:
                startActivity(new Intent(this, DiscoverActivity.class));
                break;
            case R.id.new_feed:
                startActivity(new Intent(this, NewFeedActivity.class));
                break;
        }
        // Only the five bar buttons carry this listener, so a screen has always been started
        // before this one closes.
        finish();
        // This must come right after finish() for the fade to replace the default transition.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }
}
