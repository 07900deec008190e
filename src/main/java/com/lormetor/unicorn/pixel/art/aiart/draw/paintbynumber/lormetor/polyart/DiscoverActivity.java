/*
 * Discovery screen. onCreate wires the five bottom-bar buttons, builds one Retrofit client, and
 * enqueues two independent requests, one for categories and one for all images. On Android,
 * Retrofit runs the callbacks on the main thread, so each one can attach its adapter directly. A
 * failed or empty response only leaves that list blank. userPhotosAdapter is shared with onResume,
 * which refreshes it once it exists.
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
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.OnlineAdapter4;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.SelectCategoryOnlineAdapter;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.CategoryResponse;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Image;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageReponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The bottom bar's "discovery" screen: the server's categories in a strip (a tap opens that
 * category's list) and the shared pictures to colour in a four-column grid.
 */
public class DiscoverActivity extends FragmentActivity implements View.OnClickListener {
    RecyclerView categoryView;
    RecyclerView recyclerView;
    /**
     * Null until the image response arrives, which is why onResume checks it.
     */
    OnlineAdapter4 userPhotosAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_discover);
        // Every one of these ids must exist in layout_discover, or findViewById returns null and
        // the loop throws.
        for (int id : new int[]{R.id.content_ll, R.id.theme_ll, R.id.coloring, R.id.new_feed, R.id.artwork_ll}) {
            findViewById(id).setOnClickListener(this);
        }
        categoryView = findViewById(R.id.category_list);
        recyclerView = findViewById(R.id.recyclerview);
        // The trailing slash lets the relative paths in Service append to the base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/colorpixel/public/api/v1/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Service service = retrofit.create(Service.class);
        // The two requests run at the same time, and either may finish first.
        service.getCategory().enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                // A list is shown only on an HTTP 2xx with a body and a "data" key; any other
                // response leaves the strip empty.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    // One row that scrolls sideways.
                    categoryView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                    categoryView.setAdapter(new SelectCategoryOnlineAdapter(DiscoverActivity.this, response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                // Failures are only logged, and nothing is retried.
                t.printStackTrace();
            }
        });
        service.getAllImage().enqueue(new Callback<ImageReponse>() {
            @Override
            public void onResponse(Call<ImageReponse> call, Response<ImageReponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    // Only each image's link is kept; the owner, tag and like fields are dropped
                    // here.
                    List<String> links = new ArrayList<>();
                    for (Image image : response.body().getData()) {
                        links.add(image.getLink_image());
                    }
                    userPhotosAdapter = new OnlineAdapter4(DiscoverActivity.this, links);
                    // Four columns that scroll vertically.
                    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                    recyclerView.setAdapter(userPhotosAdapter);
                }
            }

            @Override
            public void onFailure(Call<ImageReponse> call, Throwable t) {
                // A network or parse failure leaves the grid empty.
                t.printStackTrace();
            }
        });
    }

    /**
     * Redraws the tiles on return, so a picture downloaded or finished meanwhile shows as such.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, before any response, when the adapter is still
        // null.
        if (userPhotosAdapter != null) {
            userPhotosAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The bottom bar: like its neighbours, each button replaces this screen with its own.
     */
    @Override
    public void onClick(View v) {
        // Only the five ids registered in onCreate reach this method.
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
            case R.id.new_feed:
                startActivity(new Intent(this, NewFeedActivity.class));
                break;
            case R.id.artwork_ll:
                startActivity(new Intent(this, FavoriteActivity.class));
                break;
        }
        // Finishing after starting the next screen keeps the bottom-bar screens from stacking up
        // on the back stack.
        finish();
        // Replaces the default transition with a fade and must follow the startActivity and finish
        // calls.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }
}
