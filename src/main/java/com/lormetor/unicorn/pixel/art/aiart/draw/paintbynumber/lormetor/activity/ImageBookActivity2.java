package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.os.Bundle;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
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

/**
 * The pictures shared by the users this player follows (the drawer's following item), newest first.
 */
public class ImageBookActivity2 extends NewImageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle(getString(R.string.following_title));
    }

    @Override
    void loadImages() {
        service.getUserFollow(SandboxSPF.getInstance().getUserid()).enqueue(new Callback<TopUserResponse>() {
            @Override
            public void onResponse(Call<TopUserResponse> call, Response<TopUserResponse> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                final Set<String> followed = new HashSet<>();
                for (TopUserItem user : response.body().getData()) {
                    followed.add(user.getUserId());
                }
                service.getAllImage().enqueue(new Callback<ImageReponse>() {
                    @Override
                    public void onResponse(Call<ImageReponse> call, Response<ImageReponse> response) {
                        if (response.isSuccessful()) {
                            List<Image> images = new ArrayList<>();
                            for (Image image : response.body().getData()) {
                                if (followed.contains(image.getUser_id())) {
                                    images.add(image);
                                }
                            }
                            showImages(images);
                        }
                    }

                    @Override
                    public void onFailure(Call<ImageReponse> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(Call<TopUserResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
