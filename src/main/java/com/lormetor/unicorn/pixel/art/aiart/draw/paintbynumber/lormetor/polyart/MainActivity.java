/*
 * Hosts the home screen of the coloring app: a drawer, a toolbar and a swipeable row of category
 * tabs, each tab backed by a LibraryFragment built from a name, an offset index and a numeric
 * category id. onCreate wires the views, starts an asynchronous config fetch and then shows the
 * policy dialog and the banner ad; the fetch callback can redirect to AppRemoveActivity and drives
 * the once-per-day login counter and reward popup. Which tab list is built depends on the stored
 * login-day count and the number of finished pictures. Persistent state lives in SandboxSPF and
 * Preferences, and the selected tab index is saved on every page change and restored on the next
 * build. Bottom-bar and toolbar taps replace this screen with other activities and finish it.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.AnimeActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao.GreenDaoUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao.UserColorProperty;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Data;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.DataResponse;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.LevelUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.service.NotificationScheduler;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.util.Preferences;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Serves as its own click listener for the bottom navigation views and as a (no-op) tab listener;
 * page selection is tracked separately by PagerPageChangeListener.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener {
    /**
     * Tab titles, kept in the same order as fragmentArrayList so that index i of each list
     * describes the same page for the adapter.
     */
    private ArrayList<String> newTagStringList;
    /**
     * One LibraryFragment per entry of newTagStringList, built in setupViewPager.
     */
    private ArrayList<Fragment> fragmentArrayList;
    private CustomViewPager mLibraryViewPager;
    private TabLayout mTabs;
    /**
     * Holds only the most recently created fragment of the setupViewPager loop; the pager's
     * fragments are reached through fragmentArrayList.
     */
    private LibraryFragment libraryFragment;
    private Toolbar mToolbar;
    private DrawerLayout mDrawerLayout;
    private NavigationView navigationView;
    private ArrayList<UserColorProperty> mUserColorPropertyList;
    private AdapterViewPagerFragment adapterViewPagerFragment;
    /**
     * Created first in onCreate; initBannerAd, setupViewPager and the page listener all read or
     * write it, so it must exist before initView runs.
     */
    Preferences preferences;
    /**
     * Root drawer view looked up in onCreate.
     */
    View parent;
    boolean isShowDayReward=false;
    int numPicComple = 0;

    /**
     * Destroyed in onDestroy when non-null; nothing in this class assigns it.
     */
    public AdView adView;
    /**
     * Google Mobile Ads banner created in initBannerAd and released in onDestroy.
     */
    public com.google.android.gms.ads.AdView bannerAdView;

    private FrameLayout bannerAdContainer;
    boolean isRate;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Last app list returned by the config fetch; the same list is also published on the
     * application class for other screens.
     */
    List<Data> listApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: Preferences must exist before initView and initBannerAd read
        // it, and the network request is started early so its callback can run while the views are
        // being built.
        super.onCreate(savedInstanceState);
        preferences = new Preferences(getApplicationContext());
        setContentView(R.layout.activity_new_main);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Asynchronous; returns immediately, and its callback later runs on the main thread and
        // may open another activity or the reward popup on top of this one.
        getDataResponse();
        parent = findViewById(R.id.activity_main_drawer);

        mToolbar = findViewById(R.id.main_toolbar);
        // The achievement icon is a child of the toolbar layout, so it is looked up through
        // mToolbar rather than through the activity.
        ImageView imageView= mToolbar.findViewById(R.id.achievement_icon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Starts ThemeActivity, asks the application helper to show its full-screen ad,
                // then finishes this activity so it does not stay behind the new screen.
                startActivity(new Intent(MainActivity.this, ThemeActivity.class));
                AdultColoringBookAplication.showAdsFaceBook(MainActivity.this);
                finish();
            }
        });
        // Clicks on this bottom bar go to onClick in this class.
        findViewById(R.id.main_bottom_rl).setOnClickListener(this);
        hideStatusBar();
        // initView must run before initBackgroundTools and initBannerAd because it builds the
        // pager and tabs those views sit beside; initView itself calls setupViewPager before
        // linking the tabs.
        initView();
        initBackgroundTools();
        setupUserId();
        // Registers the app's reminder through NotificationScheduler with the values 8 and 30 on
        // every launch of this screen.
        NotificationScheduler.setReminder(MainActivity.this, NotificationScheduler.class, 8, 30);
        // When either the first-open flag is already set or the user has rated the app, the
        // first-open flag is written as true again.
        if(SandboxSPF.getInstance().isFirstOpen()||preferences.isRated()){
            SandboxSPF.getInstance().setFirstOpen(true);
        }

        // Lets LevelUtils re-evaluate the user's level each time this screen is created.
        LevelUtils.checkLevel(MainActivity.this);


        // The policy dialog reappears on every creation of this screen until the user taps the
        // accept button, because only that button stores the accepted flag.
        if(!SandboxSPF.getInstance().isPolicyAccept()){
            showPolicy();
        }
        initBannerAd();
    }
    @Override
    public void showPolicy() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog2);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_policy, null);
        ImageView imageView = view.findViewById(R.id.cancel);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing with the icon does not record acceptance, so the dialog comes back the
                // next time onCreate runs.
                dialog.dismiss();

            }
        });
        TextView govip = view.findViewById(R.id.govip);

        TextView mTvContent = view.findViewById(R.id.tvDetail);
        // Lets the long detail text scroll inside its fixed-size TextView instead of growing the
        // dialog.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView policy = view.findViewById(R.id.textPolicy);
        policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure to launch a viewer, such as no app handling ACTION_VIEW, is
                // swallowed so the tap simply does nothing.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy.example/privacy3.html"));
                    startActivity(intent);
                } catch (Exception ex) {
                }

            }
        });

        govip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writing the flag before dismissing is what stops showPolicy from being called
                // again by onCreate.
                SandboxSPF.getInstance().setPolicyAccept(true);
                dialog.dismiss();
            }
        });

        // Outside taps cannot dismiss it; the key listener below is the other way out besides the
        // two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Any key event, including the back key, dismisses the dialog; returning false
                // lets the event continue to normal handling.
                dialog.dismiss();
                return false;
            }
        });
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // Fixes the dialog width to a dimension resource while letting its height follow the
            // content.
            dialogWindow.setLayout(getResources().getDimensionPixelSize(R.dimen.size_296dp), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        try {
            // Showing can throw if the activity window is no longer valid; the exception is
            // ignored and no dialog appears.
            dialog.show();
        }catch (Exception e){

        }

    }

    /**
     * Creates a standard-size banner and shows it only for users with no ad-removal flag and no
     * active subscription.
     */
    private void initBannerAd() {

        bannerAdContainer = findViewById(R.id.adView_holder_rl);
        bannerAdView = new com.google.android.gms.ads.AdView(this);
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId(getResources().getString(R.string.banner));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is sent before the flag check, so loading happens in both branches; only
        // whether the view is attached depends on the flags.
        bannerAdView.loadAd(adRequest);
        // All three conditions must be false for the banner to appear: the SandboxSPF flag, the
        // application's subscription check and the Preferences flag.
        if(!SandboxSPF.getInstance().isRemoveAds()&&!AdultColoringBookAplication.isSubOk()&&!preferences.isRemoveAds()){
            // Clearing the container first keeps a single banner in it even if the layout already
            // held a child.
            bannerAdContainer.removeAllViews();
            bannerAdContainer.addView(bannerAdView);
        }
        else{
            // Collapses the container so the ad area takes no space for users without ads.
            bannerAdContainer.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onDestroy() {
        // Ad views hold resources outside the view tree, so each non-null one is destroyed with
        // the activity.
        super.onDestroy();

        if(adView!=null){
            adView.destroy();
        }
        if(bannerAdView!=null){
            bannerAdView.destroy();
        }

    }
    /**
     * Fetches the app list from a fixed base URL with Retrofit and Gson, then handles two jobs in
     * the callback: checking whether this package is still marked active, and advancing the daily
     * login counter. A failed request only prints its stack trace, so on a failure neither job
     * runs for that launch.
     */
    public void getDataResponse() {


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://s3.us-east-2.amazonaws.com/devlop-coloringbook/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Service service = retrofit.create(Service.class);
        Call<DataResponse> call = service.getDataApp();
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // Only 2xx responses are handled; other status codes fall through silently, with
                // the same effect as a failure.
                if (response.isSuccessful()) {
                    // Stores the list both in this activity and in the application's static field
                    // so other screens can reuse it without another request.
                    AdultColoringBookAplication.listApp = listApp = response.body().getData();
                    for(int i=0;i<listApp.size();i++){
                        // Each entry is compared with this app's own package name; entries for
                        // other packages are only kept in the list.
                        if(listApp.get(i).getPackageName().equals(getPackageName())){
                            // Any value other than the exact lowercase string "yes" counts as
                            // inactive and opens AppRemoveActivity, passing that entry's change
                            // value under the "change" key.
                            if(!listApp.get(i).getActive().equals("yes")){
                                Intent intent=new Intent(MainActivity.this,AppRemoveActivity.class);
                                intent.putExtra("change",listApp.get(i).getChange());
                                startActivity(intent);
                            }
                        }
                    }
                    Date today = Calendar.getInstance().getTime();
                    // The stored reward day is compared as a formatted string, so the counter
                    // advances at most once per calendar day in the device's local time, however
                    // many times this screen opens that day.
                    SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
                    String formattedDate = df.format(today);
                    // A new day is detected simply by the text differing from the stored one;
                    // moving the clock backwards also counts as a new day.
                    if(!SandboxSPF.getInstance().getRewardDay().equals(formattedDate)){
                        // The new day is saved before the counters are raised, so an exception in
                        // the block below still prevents a second increment on the same day.
                        SandboxSPF.getInstance().setRewardDay(formattedDate);
                        try {
                            // Both day counters are raised by one; only getDayLogin decides
                            // whether the reward popup appears and which tab list setupViewPager
                            // builds on the next creation.
                            SandboxSPF.getInstance().setDaylogin(SandboxSPF.getInstance().getDayLogin()+1);
                            SandboxSPF.getInstance().setDayloginNew(SandboxSPF.getInstance().getDayLoginNew()+1);
                            // The reward is skipped on the first counted day: if the counter was 1
                            // before this launch it becomes 2 and the popup opens.
                            if(SandboxSPF.getInstance().getDayLogin()>1){
                                showReward();
                            }
                        }catch (Exception e){

                        }

                    }
                }
            }
            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Shows a full-screen promotional popup; tapping the banner area opens a store listing for
     * another app, and either button marks the popup as shown for this process through the
     * application's static flag.
     */
    public void showDownloadApp() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_new_app, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Gives the popup a background drawable, which PopupWindow uses for its background and
        // outside-touch handling.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Allows the full-screen popup to extend over the system bar areas.
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.anim_popupWindow);

        RelativeLayout id_watch_light_layout = view.findViewById(R.id.id_watch_light_layout);
        ImageView id_watch_pop_dismiss = view.findViewById(R.id.id_watch_pop_dismiss);
        id_watch_light_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+"com.connectanimal.tileconnect.animallink.pokepixconnect"));
                startActivity(intent);
                // Only the install path records the download flag; dismissing leaves it unset and
                // sets just the in-memory shown flag.
                SandboxSPF.getInstance().setDownloadApp(true);
                AdultColoringBookAplication.downloadPopupShown=true;
                popupWindow.dismiss();
            }
        });
        id_watch_pop_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdultColoringBookAplication.downloadPopupShown=true;
                popupWindow.dismiss();
            }
        });
        try {
            // Anchored to the decor view so it can open without any particular child view; a
            // failure such as a missing window token is ignored.
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }catch (Exception e){

        }

    }
    /**
     * Shows the daily reward popup; both buttons grant 5 location tips and 5 fill tips, differ in
     * their third bonus, and add 95 more fill tips for subscribers.
     */
    public void showReward() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_get_reward, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.anim_popupWindow);

        RelativeLayout id_watch_light_layout = view.findViewById(R.id.id_watch_light_layout);
        ImageView id_watch_pop_dismiss = view.findViewById(R.id.id_watch_pop_dismiss);
        id_watch_light_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepting adds 5 location tips, 5 fill tips and 3 to the numcolorthis counter,
                // then leaves for ThemeActivity.
                SandboxSPF.getInstance().setLocationTipCount(SandboxSPF.getInstance().getLocationTipCount()+5);
                SandboxSPF.getInstance().setFillTipCount(SandboxSPF.getInstance().getFillTipCount()+5);
                SandboxSPF.getInstance().setNumcolorthis(SandboxSPF.getInstance().getNumColorthis()+3);
                startActivity(new Intent(MainActivity.this, ThemeActivity.class));
                if(AdultColoringBookAplication.isSubOk()){
                    // Subscribers end up with 100 extra fill tips from this button: 5 above plus
                    // 95 here.
                    SandboxSPF.getInstance().setFillTipCount(SandboxSPF.getInstance().getFillTipCount()+95);
                }
                popupWindow.dismiss();
                // This activity is finished after starting ThemeActivity, so the user lands there
                // instead of returning to this tab screen.
                finish();
            }
        });
        id_watch_pop_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing still grants the tips, but adds 1 to the upload limit instead of the
                // colour bonus, and stays on this screen.
                SandboxSPF.getInstance().setLocationTipCount(SandboxSPF.getInstance().getLocationTipCount()+5);
                SandboxSPF.getInstance().setFillTipCount(SandboxSPF.getInstance().getFillTipCount()+5);
                SandboxSPF.getInstance().setLimitupload(SandboxSPF.getInstance().getLimitUpload()+1);
                if(AdultColoringBookAplication.isSubOk()){
                    SandboxSPF.getInstance().setFillTipCount(SandboxSPF.getInstance().getFillTipCount()+95);
                }
                popupWindow.dismiss();
            }
        });
        // Not wrapped in a try here; exceptions reach the caller, whose catch in the network
        // callback absorbs them.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
    /**
     * Makes sure a user id and a display name exist in SandboxSPF, generating them only when they
     * are missing or still the default.
     */
    public void setupUserId() {
        String userId = SandboxSPF.getInstance().getUserid();
        String name = SandboxSPF.getInstance().getUserName();
        // An empty stored id is treated as "no id yet"; after one run the generated id is stored,
        // so this branch does not run again.
        if (userId.equals("")) {
            Random r = new Random();
            int i = r.nextInt(686869);
          long currentTime = System.currentTimeMillis();
            // The id is a random value from 0 to 686868 followed by the current time in
            // milliseconds, joined as text; for example 42 and 1234567890123 give
            // "421234567890123".
            SandboxSPF.getInstance().setUserId(i + "" +currentTime);
        }
        // The exact name "Coloring Book" is replaced by "User" plus a number from 0 to 999999,
        // such as "User5821"; any other name is left as is.
        if (name.equals("Coloring Book")) {
            Random r = new Random();
            int i = r.nextInt(1000000);
            name = "User" + i;
            SandboxSPF.getInstance().setUserName(name);
        }
    }

    /**
     * Routes taps on the six bottom-bar items to onClick, which switches on their view ids.
     */
    private void initBackgroundTools() {
        findViewById(R.id.theme_ll).setOnClickListener(this);
        findViewById(R.id.artwork_ll).setOnClickListener(this);
        findViewById(R.id.content_ll).setOnClickListener(this);
        findViewById(R.id.new_feed).setOnClickListener(this);
        findViewById(R.id.coloring).setOnClickListener(this);
        findViewById(R.id.discovery).setOnClickListener(this);
    }

    /**
     * Looks up the main views and builds the pager before connecting the tab strip to it, then
     * sets up the drawer and toolbar.
     */
    private void initView() {
        mToolbar = findViewById(R.id.main_toolbar);
        mDrawerLayout = findViewById(R.id.activity_main_drawer);
        navigationView = findViewById(R.id.menu_nav);
        mLibraryViewPager = findViewById(R.id.library_view_pager);
        // The adapter must be set before setupWithViewPager below, since the tabs are created from
        // the adapter's pages and titles.
        setupViewPager();
        mTabs = findViewById(R.id.main_tabs);
        mTabs.setOnTabSelectedListener(this);
        // Creates one tab per adapter page, taking the tab text from the adapter's page titles,
        // and keeps tab and page selection in sync.
        mTabs.setupWithViewPager(mLibraryViewPager);
        // Drawer and menu handling comes from the inherited setupDrawerContent.
        setupDrawerContent(mDrawerLayout, navigationView);
        initToolbar();
    }


    /**
     * Builds the tab titles and their fragments, then attaches the adapter and restores the last
     * selected page. Two fixed lists exist: a shorter one of 78 tabs for early users and a longer
     * one of 102 tabs that adds titles such as "Goku", "Pixel" and several category strings at the
     * front.
     */
    private void setupViewPager() {

        fragmentArrayList = new ArrayList<>();


        newTagStringList = new ArrayList<>();
        int dayLoginCount=2;
        int finishedPicCount=0;
        // The starting value of 2 is replaced here by the stored login-day count.
        dayLoginCount =SandboxSPF.getInstance().getDayLogin();
        // Each saved user page whose original file path is marked finished in SandboxSPF adds one
        // to finishedPicCount.
        ArrayList<UserColorProperty> mUserColorPropertyList =GreenDaoUtils.queryUserPage();
        for(int j = 0;j < mUserColorPropertyList.size();j++) {
            String path =  mUserColorPropertyList.get(j).getOriginalFilePath();
            if(SandboxSPF.getInstance().isFinishPic(path)){
                finishedPicCount++;
            }
        }
        // The shorter list is used only while both counts are below 2; reaching two login days or
        // two finished pictures switches to the longer list on the next build.
        if(dayLoginCount<2&&finishedPicCount<2){
            newTagStringList.add("Genshin");
            newTagStringList.add("Sailor");
            newTagStringList.add("Stone");
            newTagStringList.add("Clover");
            newTagStringList.add("Komi");
            newTagStringList.add(getString(R.string.category_5));
            newTagStringList.add(getString(R.string.category_6));
            newTagStringList.add(getString(R.string.vipa1));

            newTagStringList.add(getString(R.string.category_8));

            newTagStringList.add(getString(R.string.vipa12));

            newTagStringList.add(getString(R.string.category_10));
            newTagStringList.add(getString(R.string.category_11));
            newTagStringList.add(getString(R.string.category_12));

            newTagStringList.add(getString(R.string.category_13));
            newTagStringList.add(getString(R.string.category_14));

            newTagStringList.add(getString(R.string.vipa4));
            newTagStringList.add(getString(R.string.vipa5));
            newTagStringList.add(getString(R.string.vipa13));
            newTagStringList.add(getString(R.string.vipa14));
            newTagStringList.add(getString(R.string.vipa15));
            newTagStringList.add(getString(R.string.vipa16));

            newTagStringList.add(getString(R.string.vipa17));
            newTagStringList.add(getString(R.string.vipa18));
            newTagStringList.add(getString(R.string.vipa19));
            newTagStringList.add(getString(R.string.vipa20));
            newTagStringList.add(getString(R.string.vipa21));
            newTagStringList.add(getString(R.string.vipa22));
            newTagStringList.add(getString(R.string.vipa23));
            newTagStringList.add(getString(R.string.vipa24));
            newTagStringList.add(getString(R.string.vipa25));
            newTagStringList.add(getString(R.string.vipa26));
            newTagStringList.add(getString(R.string.vipa27));
            newTagStringList.add(getString(R.string.vipa28));
            newTagStringList.add(getString(R.string.vipa29));
            newTagStringList.add(getString(R.string.vipa30));
            newTagStringList.add(getString(R.string.vipa31));
            newTagStringList.add(getString(R.string.category_15));

            newTagStringList.add(getString(R.string.vip1));
            newTagStringList.add(getString(R.string.vip2));
            newTagStringList.add(getString(R.string.vip3));
            newTagStringList.add(getString(R.string.vip4));
            newTagStringList.add(getString(R.string.vip5));
            newTagStringList.add(getString(R.string.vip6));
            newTagStringList.add(getString(R.string.vip7));
            newTagStringList.add(getString(R.string.vip8));
            newTagStringList.add(getString(R.string.vip9));
            newTagStringList.add(getString(R.string.vip10));
            newTagStringList.add(getString(R.string.vip11));
            newTagStringList.add(getString(R.string.vip12));
            newTagStringList.add(getString(R.string.vip13));
            newTagStringList.add(getString(R.string.vip14));
            newTagStringList.add(getString(R.string.vip15));
            newTagStringList.add(getString(R.string.vip16));
            newTagStringList.add(getString(R.string.vip17));
            newTagStringList.add(getString(R.string.vip18));
            newTagStringList.add(getString(R.string.vip19));
            newTagStringList.add(getString(R.string.vip20));
            newTagStringList.add(getString(R.string.vip21));
            newTagStringList.add(getString(R.string.vip22));
            newTagStringList.add(getString(R.string.vip23));
            newTagStringList.add(getString(R.string.vip24));
            newTagStringList.add(getString(R.string.vip25));
            newTagStringList.add(getString(R.string.vip26));
            newTagStringList.add(getString(R.string.vip27));
            newTagStringList.add(getString(R.string.vip28));
            newTagStringList.add(getString(R.string.vip29));
            newTagStringList.add(getString(R.string.vip30));
            newTagStringList.add(getString(R.string.vip31));


            newTagStringList.add("Anime1");
            newTagStringList.add("Anime2");
            newTagStringList.add("Anime3");
            newTagStringList.add("Anime4");
            newTagStringList.add("Anime5");
            newTagStringList.add("Anime6");
            newTagStringList.add("Anime7");
            newTagStringList.add("Anime8");
            newTagStringList.add("Anime9");
            newTagStringList.add("Anime10");

            // The "id" argument is the index minus 68, the number of tabs before "Anime1" in this
            // list, so "Anime1" gets 0, "Anime10" gets 9 and the first tab gets -68; "cate_id"
            // comes from getCategoryIdByName.
            for (int i = 0; i < newTagStringList.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putString("Category", newTagStringList.get(i));
                bundle.putInt("id", i - 68);
                bundle.putInt("cate_id", getCategoryIdByName(newTagStringList.get(i)));
                libraryFragment = new LibraryFragment();
                libraryFragment.setArguments(bundle);
                fragmentArrayList.add(libraryFragment);
            }
        }
        else {
            newTagStringList.add("Goku");
            newTagStringList.add("Girls");
            newTagStringList.add("Titan");
            newTagStringList.add("Black");
            newTagStringList.add("Demon");
            newTagStringList.add("One");
            newTagStringList.add("Hero");
            newTagStringList.add("Kaisen");
            newTagStringList.add("Hunter");
            newTagStringList.add("Punch");
            newTagStringList.add("Ghoul");
            newTagStringList.add("Revenger");
            newTagStringList.add("Bleach");
            newTagStringList.add("DeathNote");
            newTagStringList.add("Genshin");
            newTagStringList.add("Sailor");
            newTagStringList.add("Stone");
            newTagStringList.add("Clover");
            newTagStringList.add("Komi");
            newTagStringList.add(getString(R.string.category_16));
            newTagStringList.add(getString(R.string.category_1));
            newTagStringList.add(getString(R.string.category_17));
            newTagStringList.add(getString(R.string.category_18));
            newTagStringList.add(getString(R.string.daily11));
            newTagStringList.add(getString(R.string.category_19));
            newTagStringList.add(getString(R.string.category_7));
            newTagStringList.add(getString(R.string.category_3));
            newTagStringList.add(getString(R.string.category_4));
            newTagStringList.add(getString(R.string.category_5));
            newTagStringList.add(getString(R.string.category_6));
            newTagStringList.add(getString(R.string.vipa1));
            newTagStringList.add(getString(R.string.pixel));
            newTagStringList.add(getString(R.string.category_8));

            newTagStringList.add(getString(R.string.vipa12));

            newTagStringList.add(getString(R.string.category_10));
            newTagStringList.add(getString(R.string.category_11));
            newTagStringList.add(getString(R.string.category_12));

            newTagStringList.add(getString(R.string.category_13));
            newTagStringList.add(getString(R.string.category_14));

            newTagStringList.add(getString(R.string.vipa4));
            newTagStringList.add(getString(R.string.vipa5));
            newTagStringList.add(getString(R.string.vipa13));
            newTagStringList.add(getString(R.string.vipa14));
            newTagStringList.add(getString(R.string.vipa15));
            newTagStringList.add(getString(R.string.vipa16));

            newTagStringList.add(getString(R.string.vipa17));
            newTagStringList.add(getString(R.string.vipa18));
            newTagStringList.add(getString(R.string.vipa19));
            newTagStringList.add(getString(R.string.vipa20));
            newTagStringList.add(getString(R.string.vipa21));
            newTagStringList.add(getString(R.string.vipa22));
            newTagStringList.add(getString(R.string.vipa23));
            newTagStringList.add(getString(R.string.vipa24));
            newTagStringList.add(getString(R.string.vipa25));
            newTagStringList.add(getString(R.string.vipa26));
            newTagStringList.add(getString(R.string.vipa27));
            newTagStringList.add(getString(R.string.vipa28));
            newTagStringList.add(getString(R.string.vipa29));
            newTagStringList.add(getString(R.string.vipa30));
            newTagStringList.add(getString(R.string.vipa31));
            newTagStringList.add(getString(R.string.category_15));

            newTagStringList.add(getString(R.string.vip1));
            newTagStringList.add(getString(R.string.vip2));
            newTagStringList.add(getString(R.string.vip3));
            newTagStringList.add(getString(R.string.vip4));
            newTagStringList.add(getString(R.string.vip5));
            newTagStringList.add(getString(R.string.vip6));
            newTagStringList.add(getString(R.string.vip7));
            newTagStringList.add(getString(R.string.vip8));
            newTagStringList.add(getString(R.string.vip9));
            newTagStringList.add(getString(R.string.vip10));
            newTagStringList.add(getString(R.string.vip11));
            newTagStringList.add(getString(R.string.vip12));
            newTagStringList.add(getString(R.string.vip13));
            newTagStringList.add(getString(R.string.vip14));
            newTagStringList.add(getString(R.string.vip15));
            newTagStringList.add(getString(R.string.vip16));
            newTagStringList.add(getString(R.string.vip17));
            newTagStringList.add(getString(R.string.vip18));
            newTagStringList.add(getString(R.string.vip19));
            newTagStringList.add(getString(R.string.vip20));
            newTagStringList.add(getString(R.string.vip21));
            newTagStringList.add(getString(R.string.vip22));
            newTagStringList.add(getString(R.string.vip23));
            newTagStringList.add(getString(R.string.vip24));
            newTagStringList.add(getString(R.string.vip25));
            newTagStringList.add(getString(R.string.vip26));
            newTagStringList.add(getString(R.string.vip27));
            newTagStringList.add(getString(R.string.vip28));
            newTagStringList.add(getString(R.string.vip29));
            newTagStringList.add(getString(R.string.vip30));
            newTagStringList.add(getString(R.string.vip31));


            newTagStringList.add("Anime1");
            newTagStringList.add("Anime2");
            newTagStringList.add("Anime3");
            newTagStringList.add("Anime4");
            newTagStringList.add("Anime5");
            newTagStringList.add("Anime6");
            newTagStringList.add("Anime7");
            newTagStringList.add("Anime8");
            newTagStringList.add("Anime9");
            newTagStringList.add("Anime10");

            for (int i = 0; i < newTagStringList.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putString("Category", newTagStringList.get(i));
                // Here the offset is 92 because the longer list has 92 tabs before "Anime1", so
                // the ten Anime tabs again get ids 0 to 9 and earlier tabs get negative ids down
                // to -92.
                bundle.putInt("id", i - 92);
                bundle.putInt("cate_id", getCategoryIdByName(newTagStringList.get(i)));
                libraryFragment = new LibraryFragment();
                libraryFragment.setArguments(bundle);
                fragmentArrayList.add(libraryFragment);
            }
        }

        // Titles and fragments are passed as two parallel lists, so both must keep the same length
        // and order.
        adapterViewPagerFragment = new AdapterViewPagerFragment(getSupportFragmentManager(), fragmentArrayList, newTagStringList);
        mLibraryViewPager.setAdapter(adapterViewPagerFragment);
        // Restores the last selected index saved by PagerPageChangeListener; since the two lists
        // differ, the same index can point to a different title after the list switches, and
        // ViewPager clamps an index past the end to the last page.
        mLibraryViewPager.setCurrentItem(preferences.getPositionPage());
        // Attached after the restore call, so restoring the position does not itself pass through
        // this listener.
        mLibraryViewPager.addOnPageChangeListener(new PagerPageChangeListener());

    }

    /**
     * Maps a tab title to a numeric category id with a chain of case-insensitive comparisons,
     * returning the first match. Fixed English titles are tested before the localized resource
     * strings, and any title that matches nothing falls back to 368, the same id all ten Anime
     * tabs use.
     */
    private int getCategoryIdByName(String newTagName) {
        if ("Anime1".equalsIgnoreCase(newTagName)) {
            return 368;
        } else if ("Anime2".equalsIgnoreCase(newTagName)) {
            return 368;
        } else if ("Anime2".equalsIgnoreCase(newTagName)) {
            return 368;
        } else if ("Anime3".equalsIgnoreCase(newTagName)) {
            return 368;
        } else if ("Anime4".equalsIgnoreCase(newTagName)) {
            return 368;
        } else if ("Anime5".equalsIgnoreCase(newTagName)) {
            return 368;
        } else if ("Anime6".equalsIgnoreCase(newTagName)) {
            return 368;
        } else if ("Anime7".equalsIgnoreCase(newTagName)) {
            return 368;
        } else if ("Anime8".equalsIgnoreCase(newTagName)) {
            return 368;
        } else if ("Anime9".equalsIgnoreCase(newTagName)) {
            return 368;
        } else if ("Anime10".equalsIgnoreCase(newTagName)) {
            return 368;
        } else if ("Goku".equalsIgnoreCase(newTagName)) {
            return 391;
        } else if ("Titan".equalsIgnoreCase(newTagName)) {
            return 392;
        } else if ("Demon".equalsIgnoreCase(newTagName)) {
            return 393;
        } else if ("Naru".equalsIgnoreCase(newTagName)) {
            return 394;
        } else if ("One".equalsIgnoreCase(newTagName)) {
            return 396;
        } else if ("Hero".equalsIgnoreCase(newTagName)) {
            return 397;
        } else if ("Kaisen".equalsIgnoreCase(newTagName)) {
            return 398;
        } else if ("Hunter".equalsIgnoreCase(newTagName)) {
            return 399;
        } else if ("Punch".equalsIgnoreCase(newTagName)) {
            return 400;
        } else if ("Ghoul".equalsIgnoreCase(newTagName)) {
            return 401;
        } else if ("Revenger".equalsIgnoreCase(newTagName)) {
            return 402;
        } else if ("Bleach".equalsIgnoreCase(newTagName)) {
            return 403;
        } else if ("Girls".equalsIgnoreCase(newTagName)) {
            return 404;
        }else if ("Black".equalsIgnoreCase(newTagName)) {
            return 405;
        }else if ("DeathNote".equalsIgnoreCase(newTagName)) {
            return 412;
        }else if ("Genshin".equalsIgnoreCase(newTagName)) {
            return 414;
        }else if ("Sailor".equalsIgnoreCase(newTagName)) {
            return 411;
        }else if ("Stone".equalsIgnoreCase(newTagName)) {
            return 409;
        }else if ("Clover".equalsIgnoreCase(newTagName)) {
            return 413;
        }else if ("Komi".equalsIgnoreCase(newTagName)) {
            return 410;
        }else if ("Pixel".equalsIgnoreCase(newTagName)) {
            return 361;
        }else if ("Daily".equalsIgnoreCase(newTagName)) {
            return 378;
        }else if (getString(R.string.category_1).equalsIgnoreCase(newTagName)) {
            return 196;
        }else if (getString(R.string.category_16).equalsIgnoreCase(newTagName)) {
            return 236;
        }else if (getString(R.string.daily11).equalsIgnoreCase(newTagName)) {
            return 378;
        }else if (getString(R.string.category_17).equalsIgnoreCase(newTagName)) {
            return 241;
        }
        else if (getString(R.string.category_18).equalsIgnoreCase(newTagName)) {
            return 235;
        }else if (getString(R.string.category_19).equalsIgnoreCase(newTagName)) {
            return 240;
        } else if (getString(R.string.category_3).equalsIgnoreCase(newTagName)) {
            return 327;
        } else if (getString(R.string.category_4).equalsIgnoreCase(newTagName)) {
            return 328;
        } else if (getString(R.string.category_5).equalsIgnoreCase(newTagName)) {
            return 329;
        }else if (getString(R.string.category_6).equalsIgnoreCase(newTagName)) {
            return 332;
        }else if (getString(R.string.category_7).equalsIgnoreCase(newTagName)) {
            return 269;
        }
        else if (getString(R.string.category_8).equalsIgnoreCase(newTagName)) {
            return 198;
        }else if (getString(R.string.category_9).equalsIgnoreCase(newTagName)) {
            return 226;
        }else if (getString(R.string.category_10).equalsIgnoreCase(newTagName)) {
            return 225;
        }else if (getString(R.string.category_11).equalsIgnoreCase(newTagName)) {
            return 318;
        }else if (getString(R.string.category_12).equalsIgnoreCase(newTagName)) {
            return 297;
        }else if (getString(R.string.category_13).equalsIgnoreCase(newTagName)) {
            return 326;
        }else if (getString(R.string.category_14).equalsIgnoreCase(newTagName)) {
            return 319;
        }else if (getString(R.string.category_15).equalsIgnoreCase(newTagName)) {
            return 220;
        } else if (getString(R.string.vip1).equalsIgnoreCase(newTagName)) {
            return 2;
        } else if (getString(R.string.vip2).equalsIgnoreCase(newTagName)) {
            return 3;
        } else if (getString(R.string.vip3).equalsIgnoreCase(newTagName)) {
            return 4;
        } else if (getString(R.string.vip4).equalsIgnoreCase(newTagName)) {
            return 6;
        }else if (getString(R.string.vip5).equalsIgnoreCase(newTagName)) {
            return 7;
        } else if (getString(R.string.vip6).equalsIgnoreCase(newTagName)) {
            return 9;
        } else if (getString(R.string.vip7).equalsIgnoreCase(newTagName)) {
            return 11;
        } else if (getString(R.string.vip8).equalsIgnoreCase(newTagName)) {
            return 12;
        } else if (getString(R.string.vip9).equalsIgnoreCase(newTagName)) {
            return 13;
        } else if (getString(R.string.vip10).equalsIgnoreCase(newTagName)) {
            return 14;
        } else if (getString(R.string.vip11).equalsIgnoreCase(newTagName)) {
            return 15;
        }else if (getString(R.string.vip12).equalsIgnoreCase(newTagName)) {
            return 16;
        }else if (getString(R.string.vip13).equalsIgnoreCase(newTagName)) {
            return 17;
        }  else if (getString(R.string.vip14).equalsIgnoreCase(newTagName)) {
            return 18;
        } else if (getString(R.string.vip15).equalsIgnoreCase(newTagName)) {
            return 19;
        } else if (getString(R.string.vip16).equalsIgnoreCase(newTagName)) {
            return 20;
        } else if (getString(R.string.vip17).equalsIgnoreCase(newTagName)) {
            return 21;
        } else if (getString(R.string.vip18).equalsIgnoreCase(newTagName)) {
            return 37;
        } else if (getString(R.string.vip19).equalsIgnoreCase(newTagName)) {
            return 38;
        } else if (getString(R.string.vip20).equalsIgnoreCase(newTagName)) {
            return 39;
        } else if (getString(R.string.vip21).equalsIgnoreCase(newTagName)) {
            return 40;
        } else if (getString(R.string.vip22).equalsIgnoreCase(newTagName)) {
            return 41;
        } else if (getString(R.string.vip23).equalsIgnoreCase(newTagName)) {
            return 42;
        } else if (getString(R.string.vip24).equalsIgnoreCase(newTagName)) {
            return 43;
        } else if (getString(R.string.vip25).equalsIgnoreCase(newTagName)) {
            return 44;
        } else if (getString(R.string.vip26).equalsIgnoreCase(newTagName)) {
            return 45;
        } else if (getString(R.string.vip27).equalsIgnoreCase(newTagName)) {
            return 46;
        } else if (getString(R.string.vip28).equalsIgnoreCase(newTagName)) {
            return 47;
        } else if (getString(R.string.vip29).equalsIgnoreCase(newTagName)) {
            return 70;
        } else if (getString(R.string.vip30).equalsIgnoreCase(newTagName)) {
            return 88;
        } else if (getString(R.string.vip31).equalsIgnoreCase(newTagName)) {
            return 175;
        } else if (getString(R.string.vipa1).equalsIgnoreCase(newTagName)) {
            return 359;
        } else  if (getString(R.string.vipa12).equalsIgnoreCase(newTagName)) {
            return 337;
        } else if (getString(R.string.vipa13).equalsIgnoreCase(newTagName)) {
            return 338;
        }
        else if (getString(R.string.vipa14).equalsIgnoreCase(newTagName)) {
            return 339;
        }
        else if (getString(R.string.vipa15).equalsIgnoreCase(newTagName)) {
            return 340;
        }
        else if (getString(R.string.vipa16).equalsIgnoreCase(newTagName)) {
            return 341;
        }
        else if (getString(R.string.vipa17).equalsIgnoreCase(newTagName)) {
            return 342;
        }
        else if (getString(R.string.vipa18).equalsIgnoreCase(newTagName)) {
            return 343;
        }
        else  if (getString(R.string.vipa19).equalsIgnoreCase(newTagName)) {
            return 344;
        } else if (getString(R.string.vipa20).equalsIgnoreCase(newTagName)) {
            return 345;
        }
        else if (getString(R.string.vipa21).equalsIgnoreCase(newTagName)) {
            return 346;
        }
        else if (getString(R.string.vipa22).equalsIgnoreCase(newTagName)) {
            return 347;
        }
        else if (getString(R.string.vipa23).equalsIgnoreCase(newTagName)) {
            return 348;
        }
        else if (getString(R.string.vipa24).equalsIgnoreCase(newTagName)) {
            return 349;
        }
        else  if (getString(R.string.vipa25).equalsIgnoreCase(newTagName)) {
            return 351;
        } else if (getString(R.string.vipa26).equalsIgnoreCase(newTagName)) {
            return 352;
        }
        else if (getString(R.string.vipa27).equalsIgnoreCase(newTagName)) {
            return 353;
        }
        else if (getString(R.string.vipa28).equalsIgnoreCase(newTagName)) {
            return 354;
        }
        else if (getString(R.string.vipa29).equalsIgnoreCase(newTagName)) {
            return 355;
        }
        else if (getString(R.string.vipa30).equalsIgnoreCase(newTagName)) {
            return 356;
        }
        if (getString(R.string.vipa31).equalsIgnoreCase(newTagName)) {
            return 357;
        }
        if (getString(R.string.vipa4).equalsIgnoreCase(newTagName)) {
            return 336;
        }
        if (getString(R.string.vipa5).equalsIgnoreCase(newTagName)) {
            return 335;
        }
        if (getString(R.string.pixel).equalsIgnoreCase(newTagName)) {
            return 361;
        }
        // Unknown titles, including any resource text that matches none of the branches above,
        // share id 368.
        return 368;
    }

    /**
     * Saves every newly selected page index to Preferences, which setupViewPager reads on the next
     * build to reopen the same tab.
     */
    class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            preferences.setPositionPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Uses the toolbar's navigation icon as the drawer toggle; tapping it goes through
     * DrawerOpenClickListener.
     */
    private void initToolbar() {
        mToolbar.setNavigationIcon(R.drawable.new_menu);
        mToolbar.setNavigationOnClickListener(new DrawerOpenClickListener());
    }

    /**
     * Each navigation case starts its target activity, finishes this one so it is not kept on the
     * back stack, and applies an alpha fade; ids without a case, and content_ll, do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coloring:
                // overridePendingTransition is called after startActivity and finish so the fade
                // applies to this switch.
                startActivity(new Intent(MainActivity.this, AnimeActivity.class));
                finish();
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            case R.id.discovery:
                startActivity(new Intent(MainActivity.this, DiscoverActivity.class));
                finish();
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            case R.id.new_feed:
                startActivity(new Intent(MainActivity.this, NewFeedActivity.class));
                finish();
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            case R.id.theme_ll:
                startActivity(new Intent(MainActivity.this, ThemeActivity.class));
                finish();
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                int a=new Random().nextInt(50);
                a=(a+1)%4;

                break;
            case R.id.artwork_ll:
                startActivity(new Intent(MainActivity.this, FavoriteActivity.class));
                finish();
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                int b=new Random().nextInt(50);
                b=(b+1)%6;

                break;
            case R.id.content_ll:

                break;
        }
    }

    /**
     * Sets a white status bar with layout behind it on Lollipop and later, or a translucent status
     * flag on KitKat; on Marshmallow and later a second call replaces the visibility flags with
     * light-status-bar plus fullscreen layout, so the stable-layout flag set first is not kept.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void onBackPressed() {

        moveTaskToBack(true);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Opens the drawer that slides in from the left edge when the toolbar navigation icon is
     * tapped.
     */
    class DrawerOpenClickListener implements ImageView.OnClickListener {
        @Override
        public void onClick(View v) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }
}
