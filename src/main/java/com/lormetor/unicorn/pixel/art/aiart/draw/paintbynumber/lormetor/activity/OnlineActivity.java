/*
 * Shows one category's images from the remote API in a two-column staggered grid. onCreate reads
 * the category id and a tag from the launching intent, turns the pull-to-refresh spinner on and
 * calls initOnlineData. The asynchronous callback from initOnlineData stops the spinner, inserts
 * one fixed extra item into the returned list and builds an OnlineAdapter with the tag. onResume
 * re-binds that adapter, and the back key triggers the application's ad hook before leaving.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.OnlineAdapter;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownload;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownloadRespone;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OnlineActivity extends AppCompatActivity {
    OnlineAdapter userPhotosAdapter;
    RecyclerView recyclerView;
    List<ImageDownload> data;
    SwipeRefreshLayout swipeRefreshLayout;
    String tag;
    int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_offline_activity);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        // The spinner is switched on only here and switched off in both callbacks, so it runs
        // until the request ends either way.
        swipeRefreshLayout.setRefreshing(true);
        // getExtras() is dereferenced directly, so the intent must carry a bundle with "position"
        // (used as the category id) and "tag".
        categoryId = getIntent().getExtras().getInt("position");
        tag = getIntent().getExtras().getString("tag");
        recyclerView = findViewById(R.id.recyclerview);
        initOnlineData();


    }


    private void initOnlineData() {
//        Init retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/colorpixel/public/api/v1/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Service service = retrofit.create(Service.class);

        recyclerView = findViewById(R.id.recyclerview);
        // Retrofit on Android delivers onResponse and onFailure on the main thread, which is why
        // both callbacks can touch views directly.
        service.getImageFromCategory(categoryId).enqueue(new Callback<ImageDownloadRespone>() {
            @Override
            public void onResponse(Call<ImageDownloadRespone> call, Response<ImageDownloadRespone> response) {
                swipeRefreshLayout.setRefreshing(false);
                // A non-2xx reply only stops the spinner and leaves the grid without an adapter.
                if (response.isSuccessful()) {
                    // The returned list gets the extra item at index min(2, size). With five items
                    // it lands at index 2, the third place. With one item it lands at index 1, the
                    // end. With an empty list it lands at index 0.
                    data = response.body().getData();
                    // extra fixed item shown near the top of the grid
                    data.add(Math.min(2, data.size()), new ImageDownload(1234432132, "1ddda1logo.png", "xx", "free"));

                    // The adapter receives the tag from the intent unchanged.
                    userPhotosAdapter = new OnlineAdapter(OnlineActivity.this, data, tag);



                    recyclerView.setAdapter(userPhotosAdapter);
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                }
            }

            @Override
            public void onFailure(Call<ImageDownloadRespone> call, Throwable t) {
                t.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // userPhotosAdapter stays null until the first successful response, so a resume before
        // then does nothing.
        if (userPhotosAdapter != null) {
            userPhotosAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // The ad hook gets this activity before super.onBackPressed() finishes it.
        AdultColoringBookAplication.showAds(OnlineActivity.this);
        super.onBackPressed();
    }
}
