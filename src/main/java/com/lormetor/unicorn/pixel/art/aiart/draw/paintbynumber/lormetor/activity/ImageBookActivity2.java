/*
 * Shows, in a three-column grid, the shared pictures whose owners the current player follows.
 * loadImages makes two calls in sequence: the follow list for the stored user id becomes a set of
 * user ids, and only then is the full picture list requested and filtered by that set in show.
 * Subclasses override loadImages and reuse show with another call and a null filter. Because
 * onCreate calls loadImages, an override runs during this onCreate, before the subclass's own
 * onCreate code.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.UserProfileAdapter;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Image;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageReponse;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.TopUserItem;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.TopUserResponse;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The pictures shared by the users this player follows (the drawer's following item), newest
 * first, in a grid whose tiles open the picture. ImageByTagActivity is the same grid with another
 * server call.
 */
public class ImageBookActivity2 extends BaseDrawerActivity {
    RecyclerView rvUserProfile;
    Service service;
    /**
     * The pictures last shown, replaced on each successful answer.
     */
    List<Image> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        setTitle(getString(R.string.following_title));
        rvUserProfile = findViewById(R.id.rvUserProfile);
        rvUserProfile.setLayoutManager(new GridLayoutManager(this, 3));
        // One Service is built here and used by loadImages and by any subclass override.
        service = new Retrofit.Builder().baseUrl("http://api.example/colorpixel/public/api/v1/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(Service.class);
        loadImages();
    }

    void loadImages() {
        service.getUserFollow(SandboxSPF.getInstance().getUserid()).enqueue(new Callback<TopUserResponse>() {
            @Override
            public void onResponse(Call<TopUserResponse> call, Response<TopUserResponse> response) {
                // On an error answer nothing is shown and the grid stays empty.
                if (!response.isSuccessful()) {
                    return;
                }
                // A HashSet makes each owner check constant time; an empty follow list leads to an
                // empty grid.
                final Set<String> followed = new HashSet<>();
                for (TopUserItem user : response.body().getData()) {
                    followed.add(user.getUserId());
                }
                // The picture call starts only once the follow list is known, since the filter
                // needs it.
                show(service.getAllImage(), followed);
            }

            @Override
            public void onFailure(Call<TopUserResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /** Shows the pictures of the answer, only those of these users when users is not null. */
    void show(Call<ImageReponse> call, final Set<String> users) {
        call.enqueue(new Callback<ImageReponse>() {
            @Override
            public void onResponse(Call<ImageReponse> call, Response<ImageReponse> response) {
                if (response.isSuccessful()) {
                    List<Image> images = new ArrayList<>();
                    for (Image image : response.body().getData()) {
                        // A null users set keeps every picture; otherwise a picture stays only if
                        // its user id is in the set.
                        if (users == null || users.contains(image.getUser_id())) {
                            images.add(image);
                        }
                    }
                    data = images;
                    // Each successful answer sets a new adapter, replacing the old one.
                    rvUserProfile.setAdapter(new UserProfileAdapter(ImageBookActivity2.this, images));
                }
            }

            @Override
            public void onFailure(Call<ImageReponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
