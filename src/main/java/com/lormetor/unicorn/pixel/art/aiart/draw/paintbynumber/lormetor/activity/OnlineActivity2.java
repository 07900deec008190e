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
    int position;
    List<ImageDownload> data2 = new ArrayList<>();
    String date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_offline_activity);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        swipeRefreshLayout.setRefreshing(true);
        position = 361;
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
        service.getImageFromCategory(position).enqueue(new Callback<ImageDownloadRespone>() {
            @Override
            public void onResponse(Call<ImageDownloadRespone> call, Response<ImageDownloadRespone> response) {
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    data = response.body().getData();

                    // group images by day, inserting a date header item whenever the day changes
                    for (int i = 0; i < data.size(); i++) {
                        String startTime = data.get(i).getTime();
                        //                        cut
                        startTime = startTime.substring(0, startTime.indexOf(" "));
                        if (i == 0) {
                            date = startTime;
                            ImageDownload photo1 = new ImageDownload();
                            ImageDownload photo2 = data.get(0);
                            photo1.setTime(date);

                            photo1.setDate(true);
                            photo2.setDate(false);
                            data2.add(photo1);
                            data2.add(photo2);
                        } else {
                            if (!startTime.equals(date)) {
                                ImageDownload photo1 = new ImageDownload();
                                ImageDownload photo2 = data.get(i);
                                photo1.setTime(startTime);

                                photo1.setDate(true);
                                photo2.setDate(false);
                                data2.add(photo1);
                                data2.add(photo2);
                                date = startTime;
                            } else {
                                data2.add(data.get(i));
                            }
                        }
                    }


                    userPhotosAdapter = new OnlineAdapter3(OnlineActivity2.this, data2, tag);


                    recyclerView.setAdapter(userPhotosAdapter);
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
        if (userPhotosAdapter != null) {
            userPhotosAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        AdultColoringBookAplication.showAds(OnlineActivity2.this);
        super.onBackPressed();
    }
}
