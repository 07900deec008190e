package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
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
public class FavoriteActivity extends FragmentActivity {
    RecyclerView recyclerView;
    List<ImageDownload> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_favorite);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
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
        for (int i = works.size() - 1; i >= 0; i--) {
            String name = works.get(i).getOriginalFilePath();
            if (name.endsWith("finish")) {
                name = name.substring(0, name.length() - "finish".length());
            }
            data.add(new ImageDownload(i, name, "artwork", "free"));
        }
        recyclerView.setAdapter(new OnlineAdapter1(this, data, "artwork"));
    }
}
