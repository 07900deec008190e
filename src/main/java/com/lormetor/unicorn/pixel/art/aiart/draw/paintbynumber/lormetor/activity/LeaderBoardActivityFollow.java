/*
 * Lists the server's top users in one column with dividers, ordered by follower count, largest
 * first. loadLeaderBoard runs once from onCreate and again on each swipe-to-refresh; each run
 * builds its own Retrofit client, sorts the answer in place and replaces the adapter. The spinner
 * is turned on before the first load and off when any call answers or fails.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.TopUserAdapter;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.TopUserItem;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.TopUserResponse;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The follow leaderboard: the server's users ranked by their followers, most followed first.
 */
public class LeaderBoardActivityFollow extends BaseActivity {
    RecyclerView rvFeed;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The last sorted list, the same list object the adapter shows.
     */
    List<TopUserItem> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_user);
        toolbar.setTitle(R.string.follow_leaderboard_title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Hides the toolbar's subscription button on this screen.
        toolbar.findViewById(R.id.subscriptioin).setVisibility(View.GONE);
        rvFeed = findViewById(R.id.rvFeed);
        rvFeed.setLayoutManager(new LinearLayoutManager(this));
        rvFeed.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // Shows the spinner for the first load; for later loads the refresh gesture turns it on
        // itself.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLeaderBoard();
            }
        });
        loadLeaderBoard();
    }

    private void loadLeaderBoard() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://pixelart-api.example/colorpixel/public/api/v1/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(Service.class).getTopUser().enqueue(new Callback<TopUserResponse>() {
            @Override
            public void onResponse(Call<TopUserResponse> call, Response<TopUserResponse> response) {
                // The spinner stops even on an error answer, which leaves the old list in place.
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    data = response.body().getData();
                    // Sorts the response's own list in place, before any adapter sees it.
                    Collections.sort(data, new Comparator<TopUserItem>() {
                        @Override
                        public int compare(TopUserItem a, TopUserItem b) {
                            // The arguments are swapped, b before a, for descending order: counts
                            // "12", null and "30" sort as 30, 12, then the null one as 0.
                            return Integer.compare(followers(b), followers(a));
                        }
                    });
                    rvFeed.setAdapter(new TopUserAdapter(LeaderBoardActivityFollow.this, data));
                }
            }

            @Override
            public void onFailure(Call<TopUserResponse> call, Throwable t) {
                t.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private static int followers(TopUserItem item) {
        // A missing count counts as 0; otherwise the text is parsed as a decimal int.
        return item.getNumFollow() == null ? 0 : Integer.parseInt(item.getNumFollow());
    }
}
