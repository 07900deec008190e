/*
 * Shows the pictures users shared as a three-column staggered grid filled from one Retrofit call,
 * and lets the bottom bar switch to the other screens. onCreate wires the five bottom-bar buttons,
 * then enqueues getAllImage. The grid gets its layout manager and UserProfileAdapter together, and
 * only when the response is successful and its body and data list are non-null. On any other
 * outcome the list stays empty and the user is told nothing.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.AnimeActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.UserProfileAdapter;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageReponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The bottom bar's "new feed": the pictures users shared, newest first as the server lists them; a
 * tap opens the shared picture.
 */
public class NewFeedActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Has no layout manager or adapter until a successful response arrives, so it draws nothing
     * before that.
     */
    RecyclerView rvUserProfile;
    UserProfileAdapter userPhotosAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_new_feed);
        // Each id here must also be a case in onClick and must exist in layout_new_feed, or
        // findViewById returns null and setOnClickListener throws.
        for (int id : new int[]{R.id.content_ll, R.id.theme_ll, R.id.coloring, R.id.discovery, R.id.artwork_ll}) {
            findViewById(id).setOnClickListener(this);
        }
        rvUserProfile = findViewById(R.id.rvUserProfile);
        // A new Retrofit client is built on each creation; Gson turns the response body into
        // ImageReponse. Retrofit rejects a base URL that does not end in "/", so the trailing
        // slash must stay.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/colorpixel/public/api/v1/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // enqueue runs the request off the main thread, and on Android Retrofit delivers
        // onResponse and onFailure on the main thread, so the callback may touch views.
        retrofit.create(Service.class).getAllImage().enqueue(new Callback<ImageReponse>() {
            @Override
            public void onResponse(Call<ImageReponse> call, Response<ImageReponse> response) {
                // A non-2xx status gives a null body, so these checks run in this order; any one
                // failing leaves the screen empty without a message.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    userPhotosAdapter = new UserProfileAdapter(NewFeedActivity.this, response.body().getData());
                    rvUserProfile.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                    rvUserProfile.setAdapter(userPhotosAdapter);
                }
            }

            @Override
            public void onFailure(Call<ImageReponse> call, Throwable t) {
                // The failure is only printed; there is no retry, and the list stays empty until
                // the screen is created again.
                t.printStackTrace();
            }
        });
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
            case R.id.artwork_ll:
                startActivity(new Intent(this, FavoriteActivity.class));
                break;
        }
        // finish runs after every case, so no other screen stays underneath; the fade pair is
        // applied to this transition because it is set right after starting and finishing.
        finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }
}
