/*
 * Shows ranked images in a three-column staggered grid, with a segmented control choosing between
 * the day, week, month and all-time rankings. onCreate requests the day ranking at once. The other
 * three rankings are fetched the first time their tab is checked and kept in dataweek, dataMonth
 * and dataAll, so later switches rebuild the grid from memory. Every callback stores its list even
 * if the user has moved to another tab, but draws it only if its own tab is still checked. Each
 * switch creates a fresh adapter and layout manager. Pull-to-refresh sends no request and only
 * hides the spinner after a delay.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.UserProfileAdapter;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Image;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageReponse;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PopularActivity extends BaseActivity {
    /**
     * The four annotated view fields are assigned by the PopularActivity_ViewBinding constructor
     * from these layout ids.
     */
    @BindView(R.id.rvUserProfile)
    RecyclerView rvUserProfile;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.segmented2)
    SegmentedGroup segmented;
    @BindView(R.id.txt_notification)
    TextView txtNotifi;
    private static final int ANIM_DURATION_TOOLBAR = 300;
    private UserProfileAdapter userPhotosAdapter;
    /**
     * Set only when the activity starts without saved state, and cleared in onCreateOptionsMenu.
     */
    private boolean pendingIntroAnimation;
    /**
     * One cached list per tab; null means not yet fetched successfully. dataday is filled by the
     * request in onCreate, and the others on the first selection of their tab.
     */
    public List<Image> dataday;
    public List<Image> dataAll;
    public List<Image> dataweek;
    public List<Image> dataMonth;
    /**
     * Created once in onCreate and reused by every tab's request.
     */
    Service service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_popular1);

        // toolbar is inherited from BaseActivity; its navigation icon acts as the back key here.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // savedInstanceState is null on a fresh start but not when the activity is recreated, for
        // example after rotation.
        if (savedInstanceState == null) {
            pendingIntroAnimation = true;
        }

        // The spinner stays on until the day request answers, whether it succeeds or fails.
        swipeRefreshLayout.setRefreshing(true);
//        Load the top images of the day
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/colorpixel/public/api/v1/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        service = retrofit.create(Service.class);
        // The day ranking is requested before the tab listener is attached. Its answer arrives
        // later on the main thread, by which time the user may already have switched tabs.
        service.getTopImageDay().enqueue(new Callback<ImageReponse>() {
            @Override
            public void onResponse(Call<ImageReponse> call, Response<ImageReponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    dataday = response.body().getData();
                    // A late answer leaves the grid of another tab picked meanwhile.
                    if (segmented.getCheckedRadioButtonId() != R.id.topday) return;
                    // Only this path attaches the scroll listener, through setupUserProfileGrid.
                    setupUserProfileGrid();
                }

            }

            @Override
            public void onFailure(Call<ImageReponse> call, Throwable t) {
                t.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Each branch replaces the adapter and the layout manager entirely rather than swapping
        // the data of the current adapter.
        segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    // The day tab issues no request; it builds the grid from whatever dataday
                    // holds at that moment.
                    case R.id.topday:
                        userPhotosAdapter = new UserProfileAdapter(PopularActivity.this, dataday);
                        rvUserProfile.setAdapter(userPhotosAdapter);

                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                        rvUserProfile.setLayoutManager(layoutManager);
                        break;
                    case R.id.topweek:
                        // A non-null dataweek means an earlier week response succeeded, so the
                        // grid is rebuilt from it without a request.
                        if (dataweek != null) {
                            userPhotosAdapter = new UserProfileAdapter(PopularActivity.this, dataweek);
                            rvUserProfile.setAdapter(userPhotosAdapter);

                            StaggeredGridLayoutManager weekLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                            rvUserProfile.setLayoutManager(weekLayoutManager);
                        } else {
                            // On a cache miss the spinner is shown and the week list is requested.
                            // A failure leaves dataweek null, so picking the tab again retries the
                            // request.
                            swipeRefreshLayout.setRefreshing(true);
                            service.getTopImageWeek().enqueue(new Callback<ImageReponse>() {
                                @Override
                                public void onResponse(Call<ImageReponse> call, Response<ImageReponse> response) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    if (response.isSuccessful()) {
                                        // The list is stored before the tab check, so it is cached
                                        // even if the user has since left this tab, and a later
                                        // pick needs no request.
                                        dataweek = response.body().getData();
                                        if (segmented.getCheckedRadioButtonId() != R.id.topweek) return;
                                        userPhotosAdapter = new UserProfileAdapter(PopularActivity.this, dataweek);
                                        rvUserProfile.setAdapter(userPhotosAdapter);
                                        StaggeredGridLayoutManager weekLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                                        rvUserProfile.setLayoutManager(weekLayoutManager);
                                    }

                                }

                                @Override
                                public void onFailure(Call<ImageReponse> call, Throwable t) {
                                    t.printStackTrace();
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            });
                        }

                        break;
                    case R.id.topmonth:
                        // Month follows the same cache-or-fetch pattern as week, with dataMonth as
                        // its cache and getTopImageMonth as its request.
                        if (dataMonth != null) {
                            userPhotosAdapter = new UserProfileAdapter(PopularActivity.this, dataMonth);
                            rvUserProfile.setAdapter(userPhotosAdapter);

                            StaggeredGridLayoutManager monthLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                            rvUserProfile.setLayoutManager(monthLayoutManager);
                        } else {
                            // Any failure or non-2xx reply leaves dataMonth null, so the next pick
                            // of the month tab retries.
                            swipeRefreshLayout.setRefreshing(true);
                            service.getTopImageMonth().enqueue(new Callback<ImageReponse>() {
                                @Override
                                public void onResponse(Call<ImageReponse> call, Response<ImageReponse> response) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    if (response.isSuccessful()) {
                                        dataMonth = response.body().getData();
                                        if (segmented.getCheckedRadioButtonId() != R.id.topmonth) return;
                                        userPhotosAdapter = new UserProfileAdapter(PopularActivity.this, dataMonth);
                                        rvUserProfile.setAdapter(userPhotosAdapter);
                                        StaggeredGridLayoutManager monthLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                                        rvUserProfile.setLayoutManager(monthLayoutManager);
                                    }

                                }

                                @Override
                                public void onFailure(Call<ImageReponse> call, Throwable t) {
                                    t.printStackTrace();
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            });
                        }

                        break;
                    case R.id.topall:
                        // All-time uses the same pattern, with getTopImage as its request and
                        // dataAll as its cache.
                        if (dataAll != null) {
                            userPhotosAdapter = new UserProfileAdapter(PopularActivity.this, dataAll);
                            rvUserProfile.setAdapter(userPhotosAdapter);

                            StaggeredGridLayoutManager allLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                            rvUserProfile.setLayoutManager(allLayoutManager);
                        } else {
                            swipeRefreshLayout.setRefreshing(true);
                            service.getTopImage().enqueue(new Callback<ImageReponse>() {
                                @Override
                                public void onResponse(Call<ImageReponse> call, Response<ImageReponse> response) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    if (response.isSuccessful()) {
                                        dataAll = response.body().getData();
                                        // This check keeps a late all-time answer from replacing
                                        // the grid of a tab picked meanwhile; the list stays
                                        // cached in dataAll.
                                        if (segmented.getCheckedRadioButtonId() != R.id.topall) return;
                                        userPhotosAdapter = new UserProfileAdapter(PopularActivity.this, dataAll);
                                        rvUserProfile.setAdapter(userPhotosAdapter);
                                        StaggeredGridLayoutManager allLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                                        rvUserProfile.setLayoutManager(allLayoutManager);
                                    }

                                }

                                @Override
                                public void onFailure(Call<ImageReponse> call, Throwable t) {
                                    t.printStackTrace();
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            });
                        }

                        break;


                }
            }
        });


        // The Handler is created on the main thread in onCreate, so its delayed runnable also runs
        // there, where the spinner may be touched.
        final Handler mHandler = new Handler();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // A pull only shows the spinner for 2500 ms; no list is requested again and the
                // grid is left unchanged.
                mHandler.postDelayed(new Runnable() {
                    @Override public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 2500); // Delay in millis

            }
        });





    }

    /**
     * Apart from the superclass call, nothing is added to the menu here. Returning true lets
     * Android display it, and the intro flag is cleared at this point.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (pendingIntroAnimation) {
            pendingIntroAnimation = false;
        }
        return true;
    }


    /**
     * Builds the day grid from dataday and attaches the scroll listener. It is called only from
     * the day response callback, and only while the day tab is checked.
     */
    private void setupUserProfileGrid() {
//        init adapter
        userPhotosAdapter = new UserProfileAdapter(this, dataday);
        rvUserProfile.setAdapter(userPhotosAdapter);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rvUserProfile.setLayoutManager(layoutManager);

        // The listener reads userPhotosAdapter each time it fires, so after tab switches it
        // reaches whichever adapter is current. Any scroll state change, including the first,
        // calls setLockedAnimations(true) on that adapter.
        rvUserProfile.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                userPhotosAdapter.setLockedAnimations(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish() follows the default back handling. Unlike the two online screens, no ad hook
        // runs here.
        super.onBackPressed();
        finish();
    }
}
