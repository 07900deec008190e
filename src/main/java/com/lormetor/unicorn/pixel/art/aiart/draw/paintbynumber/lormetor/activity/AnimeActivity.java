/*
 * Shows a grid of images for one fixed category, fetched from a remote API, together with a banner
 * ad and a navigation drawer. onCreate sets up the banner and toolbar, then requests data only if
 * the stored title badge is above zero or the stored login-day count is above three. The Retrofit
 * callback reverses the server list and hands it to AnimeAdapter in a four-column staggered grid.
 * Drawer and menu clicks go through onClick, which opens another activity and finishes this one.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.AnimeAdapter;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownload;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownloadRespone;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.DiscoverActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.FavoriteActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.MainActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.NewFeedActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.ThemeActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AnimeActivity extends com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.BaseActivity
        implements View.OnClickListener {
    /**
     * Holds the server list in the order received; it is filled only by a successful response and
     * is never reversed itself.
     */
    List<ImageDownload> data;
    RecyclerView recyclerView;
    /**
     * Stays null until the first successful response, which is why onResume checks it before
     * notifying.
     */
    AnimeAdapter userPhotosAdapter;
    Service service;
    /**
     * Sent to getImageFromCategory as the category to load; tag is passed unchanged to
     * AnimeAdapter.
     */
    int categoryId;
    String tag;
    private Toolbar mToolbar;
    DrawerLayout mThemeDrawer;
    NavigationView navigationView;
    LinearLayout mContent_ll;
    LinearLayout mArtWork_ll;
    LinearLayout newFeed;
    SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout bannerAdContainer;
    public AdView adView;
    /**
     * Created and loaded in initBannerAd whatever the remove-ads flags say; only its attachment to
     * the holder depends on them.
     */
    public com.google.android.gms.ads.AdView bannerAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideStatusBar();
        setContentView(R.layout.layout_popular);
        // Both setup calls run right after setContentView because they look up views in
        // R.layout.layout_popular.
        initBannerAd();
        initToolbar();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        categoryId = 368;
        tag = "Anime";
        recyclerView = findViewById(R.id.recyclerview);
        // The spinner is shown before the access check; the else branch below, or one of the
        // network callbacks, clears it.
        swipeRefreshLayout.setRefreshing(true);
        int cap = SandboxSPF.getInstance().getTitleBadge();
        int dayLogin = SandboxSPF.getInstance().getDayLogin();
        // Access check, for example: badge 0 with dayLogin 4 loads data, while badge 0 with
        // dayLogin 3 only shows the toast and stops the spinner.
        if (cap > 0 || dayLogin > 3)
        {
            initOnlineData();
        }else{
            Toast.makeText(this,"Need at least newbie badge to access this feature",Toast.LENGTH_LONG).show();
            swipeRefreshLayout.setRefreshing(false);
        }

        final Handler mHandler = new Handler();

        // Pulling to refresh does not request data again; it only hides the spinner 2500 ms later
        // through the handler created on the main thread.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
     * Builds a standard-size banner from the R.string.banner unit and starts loading it, then
     * hides the holder if any of three remove-ads flags is set, or otherwise places the banner in
     * it.
     */
    private void initBannerAd() {


        bannerAdContainer = findViewById(R.id.adView_holder_rl);
        bannerAdView = new com.google.android.gms.ads.AdView(this);
        bannerAdView.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.setAdUnitId(getResources().getString(R.string.banner));
        bannerAdView.loadAd(adRequest);
        if (SandboxSPF.getInstance().isRemoveAds() || AdultColoringBookAplication.isSubOk() || AdultColoringBookAplication.preferences.isRemoveAds()) {
            bannerAdContainer.setVisibility(View.GONE);
        } else {
            // Clearing the holder first means it holds only this banner.
            bannerAdContainer.removeAllViews();
            bannerAdContainer.addView(bannerAdView);
        }
    }
    /**
     * Builds a Retrofit client with a Gson converter, asks for this category's images without
     * blocking, and fills the grid inside the callback.
     */
    private void initOnlineData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/colorpixel/public/api/v1/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Service service = retrofit.create(Service.class);
        recyclerView = findViewById(R.id.recyclerview);
        Call<ImageDownloadRespone> call = service.getImageFromCategory(categoryId);
        // enqueue returns at once; on Android, Retrofit delivers onResponse and onFailure on the
        // main thread, so the callbacks can change views directly.
        call.enqueue(new Callback<ImageDownloadRespone>() {
            @Override
            public void onResponse(Call<ImageDownloadRespone> call, Response<ImageDownloadRespone> response) {
                swipeRefreshLayout.setRefreshing(false);
                // A non-2xx response only stops the spinner and leaves the grid without an
                // adapter.
                if (response.isSuccessful()) {
                    data = response.body().getData();

                    int count = data.size();
                    // Example: data [a, b, c] gives newestFirst [c, b, a], which the adapter then
                    // shows in that order.
                    List<ImageDownload> newestFirst = new ArrayList<>();
                    //reverse order to show latest pic first
                    for (int i = count - 1; i >= 0; i--) {
                        newestFirst.add(data.get(i));
                    }

                    String name = "";
                    // Reads the last path segment of each filename from index 450 onward; with 450
                    // items or fewer the loop body never runs.
                    for (int h = 450; h < data.size(); h++) {

                        Uri down = Uri.parse(data.get(h).getFilename());
                        name = down.getLastPathSegment();
                    }
                    userPhotosAdapter = new AnimeAdapter(AnimeActivity.this, newestFirst, tag);
                    //show latest first
                    recyclerView.setAdapter(userPhotosAdapter);

                    // Four columns laid out vertically; cells of different heights stack in each
                    // column without forming aligned rows.
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(staggeredGridLayoutManager);
                }
            }

            @Override
            public void onFailure(Call<ImageDownloadRespone> call, Throwable t) {
                // Network and parsing failures are only logged; the user sees the spinner stop
                // with no message.
                t.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the existing rows each time the screen comes back to the front; skipped while no
        // response has arrived.
        if (userPhotosAdapter != null) {
            userPhotosAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Makes the toolbar icon open the left drawer and sends clicks on five menu views to onClick;
     * setupDrawerContent is inherited from the base class.
     */
    private void initToolbar() {
        mToolbar = findViewById(R.id.theme_tool_bar);
        mToolbar.setNavigationIcon(R.drawable.new_menu);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mThemeDrawer is assigned a few lines below; that works because this only runs on
                // a later click.
                mThemeDrawer.openDrawer(Gravity.LEFT);
            }
        });
        mArtWork_ll = findViewById(R.id.artwork_ll);
        mContent_ll = findViewById(R.id.content_ll);
        navigationView = findViewById(R.id.theme_menu_nav);
        mThemeDrawer = findViewById(R.id.activity_theme_drawer);
        newFeed = findViewById(R.id.new_feed);
        setupDrawerContent(mThemeDrawer, navigationView);
        mArtWork_ll.setOnClickListener(this);
        findViewById(R.id.theme_ll).setOnClickListener(this);
        findViewById(R.id.content_ll).setOnClickListener(this);
        findViewById(R.id.discovery).setOnClickListener(this);
        newFeed.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case opens its target screen, finishes this one so it leaves the back stack, and
        // applies a fade; ids not listed do nothing.
        switch (v.getId()) {
            case R.id.new_feed:
                startActivity(new Intent(this, NewFeedActivity.class));
                finish();
                // Called after finish so the fade also covers this activity's exit.
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            case R.id.theme_ll:
                startActivity(new Intent(this, ThemeActivity.class));
                finish();
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            case R.id.artwork_ll:
                startActivity(new Intent(this, FavoriteActivity.class));
                finish();
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                // showAds and remainder are computed but not read.
                Random random = new Random();
                // nextInt(50) + 1 yields 1 to 50; for example, 17 gives a remainder of 2.
                int showAds = (random.nextInt(50) + 1);
                int remainder = showAds % 3;
                break;
            case R.id.content_ll:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            case R.id.discovery:
                startActivity(new Intent(this, DiscoverActivity.class));
                finish();
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
