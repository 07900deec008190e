/*
 * Lists the images of one fixed category (361, tag "pixel") in a four-column staggered grid,
 * grouped by day. As in OnlineActivity, onCreate starts the spinner and calls initOnlineData. Here
 * the successful callback walks the returned list in order and builds itemsWithDates, a flat list
 * in which a header item comes before each run of images sharing a day. That list, not the raw
 * response, goes to OnlineAdapter3. onResume re-binds the adapter, and the back key runs the ad
 * hook first.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.OnlineAdapter3;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownload;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownloadRespone;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OnlineActivity2 extends AppCompatActivity {
    OnlineAdapter3 userPhotosAdapter;
    RecyclerView recyclerView;
    List<ImageDownload> data;
    SwipeRefreshLayout swipeRefreshLayout;
    String tag;
    int categoryId;
    /**
     * The flat list given to the adapter, with header items and photos interleaved. It is filled
     * once per instance, since initOnlineData runs only from onCreate.
     */
    List<ImageDownload> itemsWithDates = new ArrayList<>();
    /**
     * The day key of the most recent header; each photo's day is compared against it to decide
     * when a new header is needed.
     */
    String date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_offline_activity);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        swipeRefreshLayout.setRefreshing(true);
        // Category and tag are fixed here rather than read from the intent, so this screen needs
        // no extras.
        categoryId = 361;
        tag = "pixel";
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
        service.getImageFromCategory(categoryId).enqueue(new Callback<ImageDownloadRespone>() {
            @Override
            public void onResponse(Call<ImageDownloadRespone> call, Response<ImageDownloadRespone> response) {
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    data = response.body().getData();

                    // group images by day, inserting a date header item whenever the day changes
                    for (int i = 0; i < data.size(); i++) {
                        // The day key is the text before the first space of getTime(). The time
                        // must contain a space, or substring(0, -1) throws.
                        String startTime = data.get(i).getTime();
                        //                        cut
                        startTime = startTime.substring(0, startTime.indexOf(" "));
                        // The first item always opens a group, whatever date held before. Because
                        // headers are added on every change of day, the list must already be
                        // ordered by day. Day keys A, A, B, A give header A, p0, p1, header B, p2,
                        // header A, p3.
                        if (i == 0) {
                            date = startTime;
                            // A header is a fresh ImageDownload carrying only the day string in
                            // its time, with the date flag set to tell it apart from photos.
                            ImageDownload header = new ImageDownload();
                            ImageDownload photo = data.get(0);
                            header.setTime(date);

                            header.setDate(true);
                            photo.setDate(false);
                            itemsWithDates.add(header);
                            itemsWithDates.add(photo);
                        } else {
                            // A day that differs from the last header's day starts a new group.
                            // date is updated after the header is added, so the items that follow
                            // compare against the new day.
                            if (!startTime.equals(date)) {
                                ImageDownload header = new ImageDownload();
                                ImageDownload photo = data.get(i);
                                header.setTime(startTime);

                                header.setDate(true);
                                photo.setDate(false);
                                itemsWithDates.add(header);
                                itemsWithDates.add(photo);
                                date = startTime;
                            } else {
                                // On the same day as the current group, the photo is appended as
                                // is, without a header.
                                itemsWithDates.add(data.get(i));
                            }
                        }
                    }


                    // Adapter positions include the header rows: for keys A, A, B the adapter
                    // holds five items.
                    userPhotosAdapter = new OnlineAdapter3(OnlineActivity2.this, itemsWithDates, tag);


                    recyclerView.setAdapter(userPhotosAdapter);
                    // Four columns here, against two in the intent-driven category screen.
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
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
        // The adapter is null until a successful response, so a resume before then does nothing.
        if (userPhotosAdapter != null) {
            userPhotosAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // The ad hook runs before the default back handling finishes the activity.
        AdultColoringBookAplication.showAds(OnlineActivity2.this);
        super.onBackPressed();
    }
}
