/*
 * Loads one category of pictures from the server once, in onCreate, and shows them in a
 * four-column staggered grid with a header item before each new day. The Retrofit callback turns
 * the flat answer into itemsWithDates, where each header carries only the day and a date flag of
 * true, then hands that list to DailyAdapter. The refresh spinner runs from the start until the
 * call answers or fails. onResume redraws the adapter, if one exists, so changes made on other
 * screens show on return.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.DailyAdapter;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownload;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownloadRespone;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The daily pictures (category 378) under a date header for each day, as OnlineActivity2 lists
 * the new pixel works; DailyAdapter shows its ad dialog through this activity.
 */
public class DailyActivity extends FragmentActivity {
    DailyAdapter dailyAdapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Pictures and day headers in display order; headers are flagged with setDate(true) and
     * pictures with setDate(false), which is how the adapter can tell them apart.
     */
    List<ImageDownload> itemsWithDates = new ArrayList<>();
    /**
     * The day of the most recent header; each picture's day is compared with it, so a header is
     * added only when the day changes.
     */
    String date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_offline_activity);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setRefreshing(true);
        recyclerView = findViewById(R.id.recyclerview);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/colorpixel/public/api/v1/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(Service.class).getImageFromCategory(378).enqueue(new Callback<ImageDownloadRespone>() {
            @Override
            public void onResponse(Call<ImageDownloadRespone> call, Response<ImageDownloadRespone> response) {
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // a date header before the first picture of each day
                    for (ImageDownload photo : response.body().getData()) {
                        // The day is the text before the first space of the time string. Grouping
                        // relies on the answer listing each day's pictures together: a day that
                        // shows up again after another day gets a second header.
                        String day = photo.getTime().substring(0, photo.getTime().indexOf(" "));
                        if (!day.equals(date)) {
                            ImageDownload header = new ImageDownload();
                            header.setTime(day);
                            header.setDate(true);
                            itemsWithDates.add(header);
                            // Remembered after the header is added, so the following pictures of
                            // the same day go straight into the list.
                            date = day;
                        }
                        photo.setDate(false);
                        itemsWithDates.add(photo);
                    }
                    // The adapter is built only after the whole list is assembled, so it never
                    // sees a partial list.
                    dailyAdapter = new DailyAdapter(DailyActivity.this, itemsWithDates, "daily");
                    recyclerView.setAdapter(dailyAdapter);
                    // Four spans in a vertical staggered layout, so header and picture items can
                    // have different heights in their columns.
                    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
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
        if (dailyAdapter != null) {
            // Redraws the items in case their state changed while this screen was hidden; before
            // the first answer there is no adapter and nothing happens.
            dailyAdapter.notifyDataSetChanged();
        }
    }
}
