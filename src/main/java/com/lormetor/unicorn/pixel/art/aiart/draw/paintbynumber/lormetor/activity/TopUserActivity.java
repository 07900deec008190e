/*
 * Shows a ranked list of top users, fetched once from the API into a vertical RecyclerView. The
 * four @BindView fields are filled by TopUserActivity_ViewBinding and must be bound before
 * onCreate reaches the spinner. A successful reply is stored in data, and then setupTopUser builds
 * the adapter, layout and scroll handling around it. The list stays invisible until the reveal
 * background reports that it has finished. A toolbar icon opens ProActivity.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.FeedItemAnimator;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.TopUserAdapter;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.TopUserItem;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.TopUserResponse;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view.FeedContextMenuManager;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.ProActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.view.RevealBackgroundView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TopUserActivity extends BaseActivity implements RevealBackgroundView.OnStateChangeListener {
    @BindView(R.id.vRevealBackground)
    RevealBackgroundView vRevealBackground;
    @BindView(R.id.rvFeed)
    RecyclerView rvFeed;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txt_notification)
    TextView txtNoti;
    TopUserAdapter topUserAdapter;
    List<TopUserItem> data;

    private static final int ANIM_DURATION_TOOLBAR = 300;

    /**
     * True only when the screen starts without saved state; onCreateOptionsMenu clears it, so it
     * marks the first menu creation after a fresh start.
     */
    private boolean pendingIntroAnimation;

    /**
     * Starts this screen from any Context, passing the given coordinates as an int array under the
     * "reveal_start_location" extra.
     */
    public static void startFromLocation(int[] startingLocation, Context startingActivity) {
        Intent intent = new Intent(startingActivity, TopUserActivity.class);
        intent.putExtra("reveal_start_location", startingLocation);
        startingActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_user);
        if (savedInstanceState == null) {
            pendingIntroAnimation = true;
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The store icon is looked up inside the toolbar, so the toolbar layout must contain that
        // id.
        ImageView btnStore = toolbar.findViewById(R.id.subscriptioin);
        btnStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TopUserActivity.this, ProActivity.class);
                startActivity(intent);
            }
        });

        if (savedInstanceState == null) {
            pendingIntroAnimation = true;
        }
        // The spinner runs from before the request until one of the callbacks stops it.
        swipeRefreshLayout.setRefreshing(true);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://pixelart-api.example/colorpixel/public/api/v1/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Service service = retrofit.create(Service.class);
        service.getTopUser().enqueue(new Callback<TopUserResponse>() {
            @Override
            public void onResponse(Call<TopUserResponse> call, Response<TopUserResponse> response) {
                // The spinner is stopped after the list is built, or at once on a non-success status.
                if (response.isSuccessful()) {
                    // data must be set before setupTopUser, because the adapter is built from this
                    // field.
                    data = response.body().getData();
                    setupTopUser();
                    swipeRefreshLayout.setRefreshing(false);

                } else {
                    int statusCode = response.code();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<TopUserResponse> call, Throwable t) {
                t.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        final Handler mHandler = new Handler();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // nothing is reloaded; the spinner is just hidden after a delay
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        swipeRefreshLayout.setRefreshing(false);

                    }
                }, 2500);

            }

        });

    }

    /**
     * Called once per successful reply; it sets the layout manager, divider, adapter, scroll
     * forwarding and item animator on rvFeed together.
     */
    private void setupTopUser() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        };
        rvFeed.setLayoutManager(linearLayoutManager);
        // Draws a divider between the vertical rows.
        rvFeed.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        topUserAdapter = new TopUserAdapter(this, data);
        rvFeed.setAdapter(topUserAdapter);
        // Forwards every scroll to the shared FeedContextMenuManager instance.
        rvFeed.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rvFeed, int dx, int dy) {
                FeedContextMenuManager.getInstance().onScrolled(rvFeed, dx, dy);
            }
        });
        rvFeed.setItemAnimator(new FeedItemAnimator());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Clears the flag the first time the menu is built; returning true lets the menu show.
        if (pendingIntroAnimation) {
            pendingIntroAnimation = false;
        }
        return true;
    }

    @Override
    public void onStateChange(int state) {
        // The list is shown only in the reveal's finished state; in every other state it is
        // invisible but keeps its space in the layout.
        if (RevealBackgroundView.STATE_FINISHED == state) {
            rvFeed.setVisibility(View.VISIBLE);
        } else {
            rvFeed.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Calls finish after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
