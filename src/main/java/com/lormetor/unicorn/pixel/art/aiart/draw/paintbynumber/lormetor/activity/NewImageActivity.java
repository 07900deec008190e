package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.UserProfileAdapter;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Image;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageReponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The newest shared pictures (the drawer's news item), in a grid whose tiles open the picture.
 * The other picture grids of the drawer screens extend it with their own server call.
 */
public class NewImageActivity extends BaseDrawerActivity {
    RecyclerView rvUserProfile;
    Service service;
    List<Image> data;

    public static void startUserProfileFromLocation(int[] startingLocation, Activity startingActivity) {
        Intent intent = new Intent(startingActivity, NewImageActivity.class);
        intent.putExtra("reveal_start_location", startingLocation);
        startingActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setTitle(getString(R.string.newest_title));
        rvUserProfile = findViewById(R.id.rvUserProfile);
        rvUserProfile.setLayoutManager(new GridLayoutManager(this, 3));
        service = new Retrofit.Builder().baseUrl("http://api.example/colorpixel/public/api/v1/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(Service.class);
        loadImages();
    }

    void loadImages() {
        show(service.getAllImage());
    }

    void show(Call<ImageReponse> call) {
        call.enqueue(new Callback<ImageReponse>() {
            @Override
            public void onResponse(Call<ImageReponse> call, Response<ImageReponse> response) {
                if (response.isSuccessful()) {
                    showImages(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<ImageReponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    void showImages(List<Image> images) {
        data = images;
        rvUserProfile.setAdapter(new UserProfileAdapter(this, images));
    }
}
