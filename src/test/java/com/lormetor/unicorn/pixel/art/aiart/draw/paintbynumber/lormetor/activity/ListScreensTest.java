/*
 * Checks each list screen against GameServer, which is started once for the class and queried
 * directly through a Retrofit Service to get the expected answer. Every test opens its screen with
 * Robolectric and then waits with await until the screen's RecyclerView has an adapter, because
 * the screen's own requests answer on the main looper. Rows are then bound on demand with row and
 * read through text, so positions off screen can be checked too. ProActivityTest reuses the base
 * URLs, await and row.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.util.Preferences;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao.GreenDaoUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao.UserColorProperty;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Categoty;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Image;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownload;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.TopUserItem;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.DiscoverActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The drawer's list screens, each opened with the intent the drawer builds, filled from the game-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Base URL for categories, top images and category pictures; PIXELART_API serves the top-user
     * list and tag search.
     */
    static final String API = "http://api.example/colorpixel/public/api/v1/";
    static final String PIXELART_API = "http://pixelart-api.example/colorpixel/public/api/v1/";

    @BeforeClass
    public static void startServer() {
        // Runs before any test, so the screens' first requests already have a server to answer
        // them.
        GameServer.start();
    }

    /**
     * Builds a new client on every call, with Gson turning JSON bodies into the model classes.
     * Tests call execute() on it synchronously to get the list a screen should show.
     */
    static Service service(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
                .create(Service.class);
    }

    /** Runs the main looper until the condition holds (server answers come back on it). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 15 seconds. The condition is tested before any idling, so one that
        // already holds returns at once.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Idling runs callbacks that network threads have posted to the main looper. The 20 ms
            // sleep gives those threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The row the list shows at position, bound by its adapter. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Asking the adapter for the view type at this position makes header rows and picture rows
        // get their own layout. Binding by hand skips RecyclerView layout, so any position can be
        // read.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so views and listeners
        // exist when it returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void topUsersShowInTheServersScoreOrder() throws Exception {
        Activity drawer = Robolectric.buildActivity(Activity.class).setup().get();
        // The drawer only asks for the screen to start. The test takes that intent back with
        // getNextStartedActivity and builds the screen from it, so any extras the caller sets are
        // kept.
        TopUserActivity.startFromLocation(new int[2], drawer);
        TopUserActivity screen = open(TopUserActivity.class, shadowOf(drawer).getNextStartedActivity());
        await(() -> screen.rvFeed.getAdapter() != null);

        // The expected order is the server's own order. The rank text is the 1-based position, so
        // row 0 must read "1".
        List<TopUserItem> top = service(PIXELART_API).getTopUser().execute().body().getData();
        assertEquals(top.size(), screen.rvFeed.getAdapter().getItemCount());
        for (int i = 0; i < top.size(); i++) {
            View row = row(screen.rvFeed, i);
            assertEquals(String.valueOf(i + 1), text(row, R.id.rank));
            assertEquals(top.get(i).getUserName(), text(row, R.id.username));
            if (i > 0) {
                // Scores arrive as strings and are parsed here; each score must be no greater than
                // the one above it.
                assertTrue(Integer.parseInt(top.get(i - 1).getScore()) >= Integer.parseInt(top.get(i).getScore()));
            }
        }
    }

    @Test
    public void followLeaderboardPutsTheMostFollowedFirst() throws Exception {
        Service service = service(PIXELART_API);
        List<TopUserItem> byScore = service.getTopUser().execute().body().getData();
        // The last entry in the score order gets byScore.size() + 1 follows from distinct ids
        // "fan0", "fan1", and so on. The test expects that to be enough to put it first on the
        // follow board.
        TopUserItem last = byScore.get(byScore.size() - 1);
        for (int i = 0; i < byScore.size() + 1; i++) {
            service.followUser("fan" + i, last.getUserId()).execute();
        }

        LeaderBoardActivityFollow screen = open(LeaderBoardActivityFollow.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaderBoardActivityFollow.class));
        await(() -> screen.rvFeed.getAdapter() != null);

        // The follow board must order by numFollow, not by score, so the lowest-scored user now
        // leads.
        assertEquals(last.getUserName(), text(row(screen.rvFeed, 0), R.id.username));
        List<Integer> followers = new ArrayList<>();
        for (TopUserItem item : screen.data) followers.add(Integer.parseInt(item.getNumFollow()));
        for (int i = 1; i < followers.size(); i++) assertTrue(followers.get(i - 1) >= followers.get(i));
        // The follow board must still hold every user from the score list.
        assertEquals(service.getTopUser().execute().body().getData().size(), screen.rvFeed.getAdapter().getItemCount());
    }

    @Test
    public void badgesShowFinishedCountAndCurrentBadge() {
        // Stores three pages and marks only badge0 and badge1 finished (i < 2), so the finished
        // count shown must be "2".
        for (int i = 0; i < 3; i++) {
            GreenDaoUtils.insertUserPage(new UserColorProperty(true, "works/badge" + i, "{}", true, "", "", "{}"));
            SandboxSPF.getInstance().setFinishPic("works/badge" + i, i < 2);
        }
        // The test expects title badge 3 to show as "Gold" with the VIP mark visible.
        SandboxSPF.getInstance().setTitleBadge(3);

        BadgeActivity screen = open(BadgeActivity.class, new Intent(RuntimeEnvironment.getApplication(), BadgeActivity.class));

        assertEquals("2", screen.numPic.getText().toString());
        assertEquals("Gold", screen.myBadge.getText().toString());
        assertEquals(View.VISIBLE, screen.isVip.getVisibility());
        // The badge list must always hold 9 entries, whatever the count; the entry at position 3
        // is titled "Captain".
        assertEquals(9, screen.rvComments.getAdapter().getItemCount());
        assertEquals("Captain", text(row(screen.rvComments, 3), R.id.title));
    }

    @Test
    public void popularPeriodsSwitchTheList() throws Exception {
        PopularActivity screen = open(PopularActivity.class, new Intent(RuntimeEnvironment.getApplication(), PopularActivity.class));
        await(() -> screen.rvUserProfile.getAdapter() != null);
        Service service = service(API);
        // periods and answers share their order, so index i of one matches index i of the other.
        // Index 3, the day list, is what the screen shows first.
        int[] periods = {R.id.topweek, R.id.topmonth, R.id.topall, R.id.topday};
        List<List<Image>> answers = List.of(service.getTopImageWeek().execute().body().getData(),
                service.getTopImageMonth().execute().body().getData(), service.getTopImage().execute().body().getData(),
                service.getTopImageDay().execute().body().getData());
        assertEquals(answers.get(3).size(), screen.rvUserProfile.getAdapter().getItemCount());
        // The sizes must be strictly increasing: day < week < month < all. Only then does each
        // switch change the item count, so await cannot pass before the list is replaced.
        assertTrue(answers.get(3).size() < answers.get(0).size() && answers.get(0).size() < answers.get(1).size()
                && answers.get(1).size() < answers.get(2).size());
        for (int i = 0; i < periods.length; i++) {
            int expected = answers.get(i).size();
            screen.segmented.check(periods[i]);
            // expected is a fresh local for each pass so the lambda can capture it. Ending on
            // topday puts the day list back, so row 0 below is answers.get(3).get(0).
            await(() -> screen.rvUserProfile.getAdapter().getItemCount() == expected);
        }

        // A row bound outside layout still runs its click listener, which hands the next activity
        // to the screen.
        row(screen.rvUserProfile, 0).performClick();
        Intent show = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageUserShow.class.getName(), show.getComponent().getClassName());
        assertEquals(answers.get(3).get(0).getLink_image(), show.getStringExtra("link"));
        assertEquals(answers.get(3).get(0).getId(), show.getIntExtra("image_id", -1));
    }

    @Test
    public void tagSearchFindsOnlyThatTagAndRefusesAShortWord() throws Exception {
        SearchByTagActivity screen = open(SearchByTagActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchByTagActivity.class));
        await(() -> screen.recyclerview.getAdapter() != null);
        RecyclerView.Adapter discover = screen.recyclerview.getAdapter();
        assertTrue(discover.getItemCount() > 0);

        // The test expects spaces to be dropped before the length check. "c a" counts as two
        // letters and is refused, while "c at" is searched as "cat".
        screen.searc_edit.setText("c a");
        enter(screen.searc_edit);
        assertEquals("keyword is at least 3 word", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // After a refusal the discover adapter must stay in place, the very same instance.
        assertSame(discover, screen.recyclerview.getAdapter());

        screen.searc_edit.setText("c at");
        enter(screen.searc_edit);
        await(() -> !screen.imageSearch.isEmpty());
        Set<String> links = new HashSet<>();
        // Links are collected in a set, so duplicate pictures from the server count once in the
        // expected size.
        for (Image image : service(PIXELART_API).getImageByTag("cat").execute().body().getData()) links.add(image.getLink_image());
        assertEquals(links.size(), screen.recyclerview.getAdapter().getItemCount());
        for (ImageDownload found : screen.imageSearch) {
            assertEquals("cat", found.getCategory());
            assertTrue(links.contains(found.getFilename()));
        }
    }

    static void enter(View field) {
        // Only ACTION_DOWN is sent; the screen's field must react to the key press itself.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void newWorksAreGroupedUnderDateHeaders() throws Exception {
        OnlineActivity2 screen = open(OnlineActivity2.class, new Intent(RuntimeEnvironment.getApplication(), OnlineActivity2.class));
        await(() -> screen.recyclerView.getAdapter() != null);
        // This category's pictures are the expected order of the picture items on the screen.
        List<ImageDownload> pixel = service(API).getImageFromCategory(361).execute().body().getData();
        Set<String> days = new HashSet<>();
        String day = null;
        int pictures = 0;
        // itemsWithDates mixes date headers (isDate) with pictures. The first item must be a
        // header, or day stays null and the prefix check fails. For example, after a header with
        // time "D", the pictures that follow must have times like "D hh:mm" until the next header.
        for (int i = 0; i < screen.itemsWithDates.size(); i++) {
            ImageDownload item = screen.itemsWithDates.get(i);
            if (item.isDate()) {
                day = item.getTime();
                // add returns false for a day seen before, so each date may head only one group.
                assertTrue(days.add(day));
                assertEquals(day, text(row(screen.recyclerView, i), R.id.txt_date));
            } else {
                assertTrue(item.getTime().startsWith(day + " "));
                assertEquals(pixel.get(pictures++).getFilename(), item.getFilename());
            }
        }
        // Every server picture must appear once, in order, with none left over.
        assertEquals(pixel.size(), pictures);
        // At least two headers are required, so the test really covers grouping.
        assertTrue(days.size() > 1);
    }

    @Test
    public void categoryLockedTileSpendsExactlyOneCredit() throws Exception {
        DiscoverActivity discover = open(DiscoverActivity.class, new Intent(RuntimeEnvironment.getApplication(), DiscoverActivity.class));
        RecyclerView grid = discover.findViewById(R.id.category_list);
        await(() -> grid.getAdapter() != null);
        List<Categoty> categories = service(API).getCategory().execute().body().getData();
        // The tapped tile is the first in the grid, yet its "position" extra must be the id of the
        // last server category.
        row(grid, 0).findViewById(R.id.root_view).performClick();
        Intent intent = shadowOf(discover).getNextStartedActivity();
        Categoty category = categories.get(categories.size() - 1);
        assertEquals(category.getId(), intent.getIntExtra("position", -1));

        // Grants exactly one unlock credit before the category screen opens.
        new Preferences(discover).setUnlockavaible(1);
        OnlineActivity screen = open(OnlineActivity.class, intent);
        await(() -> screen.recyclerView.getAdapter() != null);
        List<ImageDownload> pictures = service(API).getImageFromCategory(category.getId()).execute().body().getData();
        // The adapter holds one more item than the pictures. Going by the later checks, row 0 is
        // picture 0 and row 4 is picture 3.
        assertEquals(pictures.size() + 1, screen.recyclerView.getAdapter().getItemCount());

        View first = row(screen.recyclerView, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.image_vip).getVisibility());
        first.findViewById(R.id.image_view_bitmap).performClick();
        // The first locked tap spends the only credit. The picture is then downloaded into
        // filesDir under the last segment of its URL.
        assertEquals(0, new Preferences(screen).getUnlockAvailable());
        String firstFile = Uri.parse(pictures.get(0).getFilename()).getLastPathSegment();
        await(() -> new File(screen.getFilesDir(), firstFile).exists());

        View second = row(screen.recyclerView, 4);
        assertEquals(View.VISIBLE, second.findViewById(R.id.image_vip).getVisibility());
        second.findViewById(R.id.image_view_bitmap).performClick();
        // With no credit left, the tap is given time to act: idle, sleep 500 ms, idle again. The
        // credit must stay at 0 and no file may appear for picture 3.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, new Preferences(screen).getUnlockAvailable());
        assertFalse(new File(screen.getFilesDir(), Uri.parse(pictures.get(3).getFilename()).getLastPathSegment()).exists());
    }
}
