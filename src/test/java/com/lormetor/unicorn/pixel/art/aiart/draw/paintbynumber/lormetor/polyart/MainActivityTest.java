/*
 * Drives the app from its launcher intent through the splash screen to the home screen, with
 * GameServer answering the app's requests. The server is started once for the class. Before each
 * test the SandboxSPF singleton and the application's app list are reset. A ProxySelector is also
 * installed that sends every connection to a refused local port while offline is true; the saved
 * selector is put back afterwards. The static helpers build on one another: launch and
 * launchAccepted open the home screen, and shownTab, grid and tile reach into the visible library
 * page. await, awaitStarted and started poll the main looper until asynchronous work, such as a
 * download or a started screen, shows up.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.Purchase;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.util.Preferences;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.BadgeActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.ChangeIdActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.ChatRoomActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.DailyActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.EditActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.ImageBookActivity2;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.LeaderBoardActivityFollow;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.MoreActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.OnlineActivity2;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.PopularActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.ProActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.SearchByTagActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.SplashActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.TopUserActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.AnimeActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.UserProfileActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/**
 * The start and the home screen, from the launcher: policy, library tabs filled from the game-server stand-in, tiles,
 * the daily reward, the app-list notice, the drawer and the bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Sends every connection to a closed port while set: the server can't be reached. */
    static volatile boolean offline;
    /**
     * The selector in force before each test, kept so restoreNetwork can put it back and the
     * override does not outlive the test.
     */
    ProxySelector systemProxies;

    @BeforeClass
    public static void startServer() {
        // Started once, so every test in the class shares the same server and any state set on it.
        GameServer.start();
    }

    @Before
    public void freshPlayer() throws Exception {
        // SandboxSPF keeps the first test's application: start each test from this one.
        Field instance = SandboxSPF.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The app list is a static field on the application class, so it is emptied here too, or
        // one test's list would leak into the next.
        AdultColoringBookAplication.listApp = new ArrayList<>();
        systemProxies = ProxySelector.getDefault();
        final int closedPort;
        // Binding to port 0 takes any free port. The try block closes the socket at once, leaving
        // a local port where connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // offline is read on every selection, so flipping it in the middle of a test
                // changes where the next request goes.
                return Collections.singletonList(offline
                        ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closedPort)) : Proxy.NO_PROXY);
            }

            // Failed connections are only reported here; nothing is done with them.
            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @After
    public void restoreNetwork() {
        // offline is static, so it must be reset or the next test would start with no connection.
        offline = false;
        ProxySelector.setDefault(systemProxies);
    }

    /**
     * Polls the condition until it holds and fails after 15 seconds. Between checks it runs the
     * main looper's queued tasks and sleeps 20 ms, so background threads such as network calls can
     * make progress and post their results.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Starts the launcher activity and follows it to the home screen. */
    static MainActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher intent must resolve to the splash screen, which then hands over to the home
        // screen.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advances the main looper by a second so the splash screen's delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The home screen is built from the splash screen's own intent, so it sees any extras the
        // splash set.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Marks the policy as accepted before launching, so the home screen opens without the policy
     * dialog.
     */
    static MainActivity launchAccepted() {
        SandboxSPF.getInstance().setPolicyAccept(true);
        return launch();
    }

    /**
     * Returns the fragment for the pager's current page, taken from the pager's adapter.
     */
    static LibraryFragment shownTab(MainActivity main) {
        CustomViewPager pager = main.findViewById(R.id.library_view_pager);
        return (LibraryFragment) ((AdapterViewPagerFragment) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /**
     * The picture grid of the visible library page. Its adapter stays null until the page has
     * loaded pictures.
     */
    static RecyclerView grid(MainActivity main) {
        return shownTab(main).getView().findViewById(R.id.rvUserProfile);
    }

    /** The grid's tile at position, bound by its adapter. */
    static View tile(MainActivity main, int position) throws InterruptedException {
        RecyclerView grid = grid(main);
        // The adapter only appears once the pictures have arrived, so wait for it first.
        await(() -> grid.getAdapter() != null);
        RecyclerView.Adapter adapter = grid.getAdapter();
        // Creating and binding a holder directly gives a bound tile without waiting for the grid
        // to lay itself out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Peeks while polling so the intent stays queued, then takes it once it is there.
     */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Class name of the next activity started from the given one, waiting until there is one.
     */
    static String started(Activity activity) throws InterruptedException {
        return awaitStarted(activity).getComponent().getClassName();
    }

    /**
     * Makes three launches on the same saved state. Cancelling leaves the policy unaccepted, so it
     * shows again. Accepting hides the dialog and records the choice. The third launch shows no
     * dialog at all.
     */
    @Test
    public void policyShowsOnFirstLaunchUntilAccepted() {
        launch();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        policy.findViewById(R.id.cancel).performClick();
        assertFalse(SandboxSPF.getInstance().isPolicyAccept());

        // Clears the remembered latest dialog, so the next lookup sees only the following launch.
        ShadowDialog.reset();
        launch();
        policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        policy.findViewById(R.id.govip).performClick();
        assertFalse(policy.isShowing());
        assertTrue(SandboxSPF.getInstance().isPolicyAccept());

        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Starts with no connection. The tab bar is still built, but the first page shows its
     * no-connection text and has no grid until it is refreshed after coming back online.
     */
    @Test
    public void tabGridFillsFromServerAndRefreshesAfterNoConnection() throws Exception {
        offline = true;
        MainActivity main = launchAccepted();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        // A new player gets the short list of 78 tabs, opening on the first.
        assertEquals(78, tabs.getTabCount());
        assertEquals("Genshin", tabs.getTabAt(0).getText().toString());
        LibraryFragment tab = shownTab(main);
        TextView noConnection = tab.getView().findViewById(R.id.text_no_internet);
        await(() -> noConnection.getVisibility() == View.VISIBLE);
        assertNull(grid(main).getAdapter());

        offline = false;
        SwipeRefreshLayout refresh = tab.getView().findViewById(R.id.swipeRefreshLayout);
        // The refresh listener is private, so it is taken by reflection and called directly, as a
        // pull-down gesture would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        await(() -> grid(main).getAdapter() != null);
        assertEquals(View.GONE, noConnection.getVisibility());
        // The stand-in holds seven pictures of the Genshin category (414).
        assertEquals(7, grid(main).getAdapter().getItemCount());
    }

    /** The colouring screen's intent, once the picture is downloaded. */
    static Intent awaitEdit(MainActivity main) throws InterruptedException {
        Intent edit = awaitStarted(main);
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // File.length is 0 for a missing file, so this checks both that the download landed and
        // that it is not empty.
        assertTrue(new File(main.getFilesDir(), edit.getStringExtra("file_name")).length() > 0);
        return edit;
    }

    /**
     * Position 1 is an unlocked tile. Tapping it downloads the picture and opens the colouring
     * screen with the page's category as TAG. A fresh home screen then draws the downloaded file
     * in that same tile.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void tileOpensColouringScreenAfterDownloadThenShowsThePicture() throws Exception {
        MainActivity main = launchAccepted();
        tile(main, 1).findViewById(R.id.image_view_bitmap).performClick();
        Intent edit = awaitEdit(main);
        assertEquals("Genshin", edit.getStringExtra("TAG"));

        main = launchAccepted();
        Bitmap picture = BitmapFactory.decodeFile(new File(main.getFilesDir(), edit.getStringExtra("file_name")).getPath());
        BottomBarScreensTest.assertShows(BottomBarScreensTest.middle(picture), grid(main), 1, R.id.image_view_bitmap);
    }

    /**
     * One unlock credit is spent on the first locked tile. With no credit left, the rewarded-ad
     * offer appears: watching opens the picture, while declining opens the shop. Deleting the
     * downloaded file between rounds puts the lock back.
     */
    @Test
    public void lockedTileSpendsCreditOrOffersAdOrOpensShop() throws Exception {
        Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());
        preferences.setUnlockavaible(1);
        MainActivity main = launchAccepted();
        // Every fourth picture is locked for players without a subscription.
        View locked = tile(main, 0);
        // The VIP badge marks tile 0 as locked.
        assertEquals(View.VISIBLE, locked.findViewById(R.id.image_vip).getVisibility());
        locked.findViewById(R.id.image_view_bitmap).performClick();
        File picture = new File(main.getFilesDir(), awaitEdit(main).getStringExtra("file_name"));
        // The credit went from 1 to 0 when the locked picture opened.
        assertEquals(0, preferences.getUnlockAvailable());
        // Downloaded pictures are no longer locked: lock it again.
        assertTrue(picture.delete());

        // No credit left: the rewarded ad is offered; watching it opens the picture.
        main = launchAccepted();
        View lockedAgain = tile(main, 0);
        // Running the looper before and after the tap lets the tile's posted work and the dialog
        // fragment's transaction finish, so the fragment can then be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        lockedAgain.findViewById(R.id.image_view_bitmap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AdDialogFragment offer = (AdDialogFragment) main.getSupportFragmentManager().findFragmentByTag("AdDialogFragment");
        assertNotNull(offer);
        offer.getView().findViewById(R.id.ad_dialog_watch).performClick();
        awaitEdit(main);
        assertTrue(picture.delete());

        // Declining the ad opens the shop.
        main = launchAccepted();
        lockedAgain = tile(main, 0);
        shadowOf(Looper.getMainLooper()).idle();
        lockedAgain.findViewById(R.id.image_view_bitmap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        offer = (AdDialogFragment) main.getSupportFragmentManager().findFragmentByTag("AdDialogFragment");
        offer.getView().findViewById(R.id.ad_dialog_cancel).performClick();
        assertEquals(ProActivity.class.getName(), started(main));
    }

    /** The daily reward popup's view, once the app list has answered. */
    static View rewardPopup(MainActivity main) throws InterruptedException {
        // The popup is found by a view it contains, searched for among every view the window
        // manager holds.
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf(main.getWindowManager());
        // A one-element array lets the lambda below hand the found view out.
        View[] popup = new View[1];
        await(() -> {
            for (View view : windows.getViews()) {
                if (view.findViewById(R.id.id_watch_light_layout) != null) popup[0] = view;
            }
            return popup[0] != null;
        });
        return popup[0];
    }

    /**
     * With one login day and an old reward date, the popup appears. Dismissing it moves the login
     * day to 2, adds 5 location tips, 5 fill tips and 1 upload, and keeps the home screen open. On
     * a second new day the light button adds 5 more of each tip and 3 colour-this, then moves to
     * the theme screen and finishes the home screen.
     */
    @Test
    public void dailyRewardOnNewDayGivesEachButtonsReward() throws Exception {
        SandboxSPF spf = SandboxSPF.getInstance();
        spf.setDaylogin(1);
        spf.setRewardDay("01/01/2000");
        MainActivity main = launchAccepted();
        // The counters are read once here, and the second round is measured from them too, which
        // is why it expects +10 rather than +5.
        int location = spf.getLocationTipCount(), fill = spf.getFillTipCount(), upload = spf.getLimitUpload();
        rewardPopup(main).findViewById(R.id.id_watch_pop_dismiss).performClick();
        assertEquals(2, spf.getDayLogin());
        assertEquals(location + 5, spf.getLocationTipCount());
        assertEquals(fill + 5, spf.getFillTipCount());
        assertEquals(upload + 1, spf.getLimitUpload());
        assertFalse(main.isFinishing());

        // Another past date makes the next launch count as a new day again.
        spf.setRewardDay("01/02/2000");
        main = launchAccepted();
        int colourThis = spf.getNumColorthis();
        rewardPopup(main).findViewById(R.id.id_watch_light_layout).performClick();
        assertEquals(location + 10, spf.getLocationTipCount());
        assertEquals(fill + 10, spf.getFillTipCount());
        assertEquals(colourThis + 3, spf.getNumColorthis());
        assertEquals(ThemeActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }

    /**
     * Marks this package inactive on the server with a message. The home screen then starts the
     * removal notice, which shows that message as its first content view. The finally block
     * restores the entry because the server is shared by every test in the class.
     */
    @Test
    public void removedAppNoticeWhenAppListMarksThisAppInactive() throws Exception {
        String me = RuntimeEnvironment.getApplication().getPackageName();
        GameServer.setApp(me, "no", "Please install our new app.");
        try {
            MainActivity main = launchAccepted();
            Intent notice = awaitStarted(main);
            assertEquals(AppRemoveActivity.class.getName(), notice.getComponent().getClassName());
            Activity shown = Robolectric.buildActivity(AppRemoveActivity.class, notice).setup().get();
            ViewGroup content = shown.findViewById(android.R.id.content);
            assertEquals("Please install our new app.", ((TextView) content.getChildAt(0)).getText().toString());
        } finally {
            GameServer.setApp(me, "yes", "");
        }
    }

    /**
     * Each drawer item must start its own screen, and the header's profile view opens the user
     * profile. The policy item shows the policy dialog, recognised by its accept button; the rate
     * item shows a different dialog without that button.
     */
    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        // Daily and More need a badge or more than three login days.
        SandboxSPF.getInstance().setDaylogin(4);
        MainActivity main = launchAccepted();
        NavigationView drawer = main.findViewById(R.id.menu_nav);
        Object[][] items = {
                {R.id.chat_room, ChatRoomActivity.class}, {R.id.daily, DailyActivity.class},
                {R.id.more, MoreActivity.class}, {R.id.nav_my_artwork, BadgeActivity.class},
                {R.id.new_work, OnlineActivity2.class}, {R.id.top_follow, LeaderBoardActivityFollow.class},
                {R.id.pixel, ImportImageActivity.class}, {R.id.popular, PopularActivity.class},
                {R.id.search, SearchByTagActivity.class}, {R.id.setting, ChangeIdActivity.class},
                {R.id.shop, ProActivity.class}, {R.id.top_user, TopUserActivity.class},
                {R.id.following, ImageBookActivity2.class}};
        for (Object[] item : items) {
            drawer.getMenu().performIdentifierAction((Integer) item[0], 0);
            // Advances 300 ms so a start posted with a delay also runs before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(((Class<?>) item[1]).getName(), started(main));
        }
        drawer.getHeaderView(0).findViewById(R.id.user_profile).performClick();
        assertEquals(UserProfileActivity.class.getName(), started(main));

        drawer.getMenu().performIdentifierAction(R.id.policy, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.govip));
        drawer.getMenu().performIdentifierAction(R.id.nav_rate_us, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.govip));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bottomBarButtonsOpenTheirScreens() throws Exception {
        Object[][] buttons = {
                {R.id.theme_ll, ThemeActivity.class}, {R.id.artwork_ll, FavoriteActivity.class},
                {R.id.new_feed, NewFeedActivity.class}, {R.id.coloring, AnimeActivity.class},
                {R.id.discovery, DiscoverActivity.class}, {R.id.achievement_icon, ThemeActivity.class}};
        for (Object[] button : buttons) {
            MainActivity main = launchAccepted();
            main.findViewById((Integer) button[0]).performClick();
            assertEquals(((Class<?>) button[1]).getName(), started(main));
            assertTrue(main.isFinishing());
        }
    }

    /**
     * A five-star rating and a subscription bought in the shop opened from the drawer both change
     * what the next home screen sees. After the rating, isFirstOpen reads false. After the
     * purchase it reads true again, and the banner holder is gone.
     */
    @Test
    public void shopPurchaseAndRatingFromTheDrawerAreSeenByTheHomeScreen() throws Exception {
        MainActivity main = launchAccepted();
        ViewGroup banner = main.findViewById(R.id.adView_holder_rl);
        // Before any purchase, the banner holder has exactly one child.
        assertEquals(1, banner.getChildCount());
        NavigationView drawer = main.findViewById(R.id.menu_nav);

        drawer.getMenu().performIdentifierAction(R.id.nav_rate_us, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MaterialRatingBar) dialog.findViewById(R.id.fivestar_rate)).setRating(5);
        dialog.findViewById(R.id.fivestar_rate_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SandboxSPF.getInstance().isFirstOpen());

        drawer.getMenu().performIdentifierAction(R.id.shop, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ProActivity shop = Robolectric.buildActivity(ProActivity.class, awaitStarted(main)).setup().get();
        // Hands the shop a purchase built from billing JSON for the subyear1 product, in purchase
        // state 0 and not yet acknowledged.
        shop.handlePurchase(new Purchase("{\"productId\":\"subyear1\",\"purchaseToken\":\"t\",\"purchaseState\":0,\"acknowledged\":false}", ""));
        shadowOf(Looper.getMainLooper()).idle();

        main = launchAccepted();
        assertTrue(SandboxSPF.getInstance().isFirstOpen());
        assertEquals(View.GONE, main.findViewById(R.id.adView_holder_rl).getVisibility());
    }
}
