/*
 * Drives the screens the bottom bar opens (Discover, New Feed and FavoriteActivity for saved
 * works) against GameServer, started once for the class. Its static helpers are also used by
 * AchievementsAndAnimeTest: service() for expected data, await() to pump the main looper until
 * async loads land, row() to bind a row directly, and assertShows() to read the colour Glide drew.
 * Tests first fetch what the server lists, build the screen, and wait for its adapters. They then
 * compare counts, labels, started intents and files in the app's files directory.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.util.Preferences;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.AnimeActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.EditActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.OnlineActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Categoty;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Image;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.List;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The bottom bar's screens, each started with the intent the bar builds, filled from the game-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BottomBarScreensTest {
    /**
     * The base URL the screens are expected to query, so data fetched here matches what they show.
     */
    static final String API = "http://api.example/colorpixel/public/api/v1/";

    @BeforeClass
    public static void startServer() {
        GameServer.start();
    }

    /**
     * Builds a fresh Gson-backed Service for expected data, here and in AchievementsAndAnimeTest.
     */
    static Service service() {
        return new Retrofit.Builder().baseUrl(API).addConverterFactory(GsonConverterFactory.create()).build()
                .create(Service.class);
    }

    /** Runs the main looper until the condition holds (server answers and downloads come back on it). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // 15-second deadline; each pass runs what is queued on the main looper, then sleeps 20 ms
        // so background work such as network replies can post more.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The row the list shows at position, bound by its adapter. */
    static View row(RecyclerView list, int position) {
        // Creates and binds a holder directly instead of taking a laid-out child, so rows not yet
        // on screen can be inspected and clicked.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The picture's middle cell: in the 32x32 pictures of 2x2 cells, the one from (16, 16). */
    static int middle(Bitmap picture) {
        // Integer division: for a 33-pixel side the sample falls at 16, just left of centre.
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    /**
     * Asserts that Glide puts a picture in the image of the list's row at position that has this colour in its middle
     * cell (at 17/32 of its size, clear of the cells around once scaled), give or take Glide's 16-bit colours.
     */
    static void assertShows(int colour, RecyclerView list, int position, int image) throws InterruptedException {
        // Waits until a holder is laid out at that position and Glide has set a drawable, which
        // happens asynchronously.
        await(() -> list.findViewHolderForAdapterPosition(position) != null
                && ((ImageView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(image)).getDrawable() != null);
        Drawable picture = ((ImageView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(image)).getDrawable();
        // Renders the drawable at its own intrinsic size, so the sample reads what it draws
        // whatever the ImageView's scale type.
        Bitmap drawn = Bitmap.createBitmap(picture.getIntrinsicWidth(), picture.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        picture.setBounds(0, 0, drawn.getWidth(), drawn.getHeight());
        picture.draw(new Canvas(drawn));
        // At 64 pixels, 64 * 17 / 32 = 34, inside the middle cell's span of 32 to 35; multiplying
        // before dividing keeps the integer exact for multiples of 32.
        int shown = drawn.getPixel(drawn.getWidth() * 17 / 32, drawn.getHeight() * 17 / 32);
        // Compares the bytes at shifts 0, 8, 16 and 24 one by one, each within 8 levels.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(colour >>> shift & 0xFF, shown >>> shift & 0xFF, 8);
        }
    }

    static <T extends Activity> ActivityController<T> bar(Class<T> screen) {
        // Uses an explicit intent to the screen's own class, as the bar does, and setup() takes
        // the activity to resumed.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup();
    }

    @Test
    public void discoverShowsCategoriesAndPicturesAndOpensThem() throws Exception {
        // Expected data is fetched before the screen is built, so both read the same server state.
        List<Categoty> categories = service().getCategory().execute().body().getData();
        List<Image> pictures = service().getAllImage().execute().body().getData();
        DiscoverActivity screen = bar(DiscoverActivity.class).get();
        // Both lists fill asynchronously, so the test waits for both adapters.
        await(() -> screen.categoryView.getAdapter() != null && screen.recyclerView.getAdapter() != null);

        // the categories, last first; a tap opens that category's list
        assertEquals(categories.size(), screen.categoryView.getAdapter().getItemCount());
        Categoty last = categories.get(categories.size() - 1);
        // The row label is upper-cased, while the intent carries the id under "position" and the
        // raw name under "tag".
        View category = row(screen.categoryView, 0);
        assertEquals(last.getName().toUpperCase(), ((TextView) category.findViewById(R.id.category)).getText().toString());
        category.findViewById(R.id.root_view).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnlineActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(last.getId(), opened.getIntExtra("position", -1));
        assertEquals(last.getName(), opened.getStringExtra("tag"));
        // with its round picture
        assertShows(middle(BitmapFactory.decodeStream(new URL(last.getLink_image()).openStream())), screen.categoryView, 0, R.id.image_view);

        // the pictures; a free tile is downloaded and opened in the colouring screen
        assertEquals(pictures.size(), screen.recyclerView.getAdapter().getItemCount());
        // The download is named after the link's last path segment, which the FILE extra must
        // match.
        row(screen.recyclerView, 1).findViewById(R.id.image_view_bitmap).performClick();
        String name = new File(pictures.get(1).getLink_image()).getName();
        // The editor starts only after the download finishes, so the test waits for the intent.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(name, opened.getStringExtra("FILE"));
        // A nonzero length shows the picture was written before the editor opened.
        assertTrue(new File(screen.getFilesDir(), name).length() > 0);
        // back on Discover, its tile shows the downloaded picture
        DiscoverActivity again = bar(DiscoverActivity.class).get();
        assertShows(middle(BitmapFactory.decodeFile(new File(screen.getFilesDir(), name).getPath())), again.recyclerView, 1, R.id.image_view_bitmap);
    }

    @Test
    public void discoverDownloadThatBreaksOffKeepsNoPictureUnderItsName() throws Exception {
        // Tile 2 is free; its file name is the link's last path segment.
        String link = service().getAllImage().execute().body().getData().get(2).getLink_image();
        String name = new File(link).getName();
        DiscoverActivity screen = bar(DiscoverActivity.class).get();
        await(() -> screen.recyclerView.getAdapter() != null);
        // breakOff makes the server drop the connection while serving this path; the finally
        // clears it so later downloads of it complete.
        GameServer.breakOff(new URL(link).getPath(), true);
        try {
            // the connection drops midway through the free tile's picture: OkHttp reports the failed copy
            row(screen.recyclerView, 2).findViewById(R.id.image_view_bitmap).performClick();
            // Waiting for OkHttp's "Callback failure" log keeps the checks from running before the
            // failed download has ended.
            await(() -> ShadowLog.getLogsForTag("OkHttp").stream().anyMatch(log -> log.msg.startsWith("Callback failure")));
        } finally {
            GameServer.breakOff(new URL(link).getPath(), false);
        }
        // nothing opens, and no half picture is left for the tile to take as downloaded
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Neither the final name nor a ".tmp" partial may remain, so a later visit cannot take
        // either for a finished download.
        assertFalse(new File(screen.getFilesDir(), name).exists());
        assertFalse(new File(screen.getFilesDir(), name + ".tmp").exists());
    }

    @Test
    public void discoverLockedTileSpendsACreditOrOffersTheAdThroughTheScreen() throws Exception {
        List<Image> pictures = service().getAllImage().execute().body().getData();
        DiscoverActivity screen = bar(DiscoverActivity.class).get();
        await(() -> screen.recyclerView.getAdapter() != null);
        Preferences preferences = new Preferences(screen);
        // One credit: tile 0 consumes it, and tile 4 then finds none.
        preferences.setUnlockavaible(1);

        // every fourth tile is locked: the credit opens it
        View locked = row(screen.recyclerView, 0);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.image_vip).getVisibility());
        locked.findViewById(R.id.image_view_bitmap).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(new File(pictures.get(0).getLink_image()).getName(), shadowOf(screen).getNextStartedActivity().getStringExtra("FILE"));
        // Opening the locked tile lowered the credit count from 1 to 0.
        assertEquals(0, preferences.getUnlockAvailable());

        // with none left, the rewarded ad is offered in this screen, and watching it opens the picture
        row(screen.recyclerView, 4).findViewById(R.id.image_view_bitmap).performClick();
        // The dialog is added through the fragment manager, so the looper is idled before looking
        // it up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        AdDialogFragment offer = (AdDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AdDialogFragment");
        offer.getView().findViewById(R.id.ad_dialog_watch).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(new File(pictures.get(4).getLink_image()).getName(), shadowOf(screen).getNextStartedActivity().getStringExtra("FILE"));
        // Watching the ad opens the picture without adding a credit; the count stays at 0.
        assertEquals(0, preferences.getUnlockAvailable());
    }

    @Test
    public void myArtworksListsTheWorksSavedByTheColouringScreenAndReopensThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        picture.setPixel(4, 4, Color.BLUE);
        picture.setPixel(1, 1, Color.RED);
        // Two fill tips, one spent on each work.
        SandboxSPF.getInstance().setFillTipCount(2);
        for (String name : new String[]{"other.png", "saved.png"}) {
            try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Each PNG is written to private storage first, since the colouring screen opens the
            // file named by FILE.
            Intent edit = new Intent(context, EditActivity.class).putExtra("FILE", name).putExtra("TAG", "animal");
            ActivityController<EditActivity> colouring = Robolectric.buildActivity(EditActivity.class, edit).setup();
            // the fill hint colours number 1, the blue cell
            colouring.get().findViewById(R.id.fill_tip_btn).performClick();
            // Ending the activity through pause, stop and destroy completes its lifecycle before
            // the saved works are read.
            colouring.pause().stop().destroy();
        }

        FavoriteActivity screen = bar(FavoriteActivity.class).get();
        // Row 0 is saved.png, the work edited last.
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        // Blue in the middle cell of the 8x8 picture, at (4, 4), shows the hint filled that cell
        // in both works.
        assertShows(Color.BLUE, screen.recyclerView, 0, R.id.image_view_bitmap);
        assertShows(Color.BLUE, screen.recyclerView, 1, R.id.image_view_bitmap);
        View work = row(screen.recyclerView, 0);
        // A saved work shows no progress indicator.
        assertEquals(View.GONE, work.findViewById(R.id.progress).getVisibility());
        work.findViewById(R.id.image_view_bitmap).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("saved.png", opened.getStringExtra("FILE"));
    }

    @Test
    public void eachNewScreensBarOpensTheOtherScreensAndLeaves() {
        // Each entry pairs a bar button id with the screen that button must start.
        Object[][] bar = {{R.id.content_ll, MainActivity.class}, {R.id.theme_ll, ThemeActivity.class},
                {R.id.coloring, AnimeActivity.class}, {R.id.discovery, DiscoverActivity.class},
                {R.id.new_feed, NewFeedActivity.class}, {R.id.artwork_ll, FavoriteActivity.class}};
        // Only the three screens under test host the bar here; the button for the host's own
        // screen is skipped.
        for (Class<? extends Activity> screen : new Class[]{DiscoverActivity.class, NewFeedActivity.class, FavoriteActivity.class}) {
            for (Object[] button : bar) {
                if (button[1] == screen) continue;
                // A fresh activity per button, because each click must also finish the host.
                Activity activity = bar(screen).get();
                activity.findViewById((Integer) button[0]).performClick();
                assertEquals(((Class<?>) button[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
                assertTrue(activity.isFinishing());
            }
        }
    }
}
