/*
 * Robolectric tests of three screens reached from the home screen's drawer. The daily test starts
 * GameServer, opens MainActivity with the daily item unlocked, triggers that drawer item and
 * builds DailyActivity from the intent it started. It then rebuilds the expected list from the
 * same API through ListScreensTest.service, compares it row by row and exercises a locked tile.
 * The other two tests build MoreActivity and ChangeIdActivity directly and rely on the user id
 * that setUp stores before every test.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.DailyAdapter;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownload;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.MainActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import gameserver.GameServer;

/**
 * The drawer's daily, more and setting screens: daily opened from the home screen's drawer, the others started
 * with the intents the drawer builds.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {
    /**
     * Base URL handed to ListScreensTest.service to fetch the list the daily screen is expected to
     * show.
     */
    static final String API = "http://api.example/colorpixel/public/api/v1/";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Stored before each test; the more screen's last row and the change-id screen show it,
        // and the change-id test overwrites it.
        SandboxSPF.getInstance().setUserId("4242");
    }

    @Test
    public void dailyFromTheDrawerShowsDateHeadersAndALockedTileOffersTheAdThenTheShop() throws Exception {
        GameServer.start();
        // the drawer's daily item needs a badge or more than three login days
        SandboxSPF.getInstance().setPolicyAccept(true);
        SandboxSPF.getInstance().setDaylogin(4);
        // setup drives MainActivity through create, start and resume before its drawer is used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.menu_nav)).getMenu().performIdentifierAction(R.id.daily, 0);
        // Advances the main looper by 300 ms so that work the drawer item posts with a delay runs
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DailyActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the intent MainActivity produced, so DailyActivity sees the same extras.
        DailyActivity activity = Robolectric.buildActivity(DailyActivity.class, opened).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        ListScreensTest.await(() -> list.getAdapter() != null);

        // the server's daily pictures, a header before the first of each day
        List<String> expected = new ArrayList<>();
        String day = "";
        // Category 378 is fetched synchronously. A day marker is added whenever a picture's day
        // differs from the previous one, so a day that comes back later in the list would get a
        // second header.
        for (ImageDownload photo : ListScreensTest.service(API).getImageFromCategory(378).execute().body().getData()) {
            // The day is the time text up to its first space; a time with no space makes indexOf
            // return -1 and substring throw.
            String photoDay = photo.getTime().substring(0, photo.getTime().indexOf(' '));
            if (!photoDay.equals(day)) expected.add("day " + photoDay);
            day = photoDay;
            expected.add(photo.getFilename());
        }
        // More than two rows guarantees that position 2, tapped below, exists.
        assertTrue(expected.size() > 2);
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < expected.size(); i++) {
            boolean header = expected.get(i).startsWith("day ");
            assertEquals(header ? DailyAdapter.VIEW_TYPE_DATE : DailyAdapter.VIEW_TYPE_DEFAULT, list.getAdapter().getItemViewType(i));
            // substring(4) strips the "day " prefix to get the text the header row shows.
            if (header) assertEquals(expected.get(i).substring(4), ListScreensTest.text(ListScreensTest.row(list, i), R.id.txt_date));
        }

        // the first day's second picture is locked (every second position); with no unlock left, a tap on it
        // offers the rewarded ad, and declining it opens the shop
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 is the second picture only if the first day has at least two, with the header
        // at 0 and the first, unlocked picture at 1.
        View tile = ListScreensTest.row(list, 2);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.image_vip).getVisibility());
        assertEquals(View.GONE, ListScreensTest.row(list, 1).findViewById(R.id.image_vip).getVisibility());
        tile.findViewById(R.id.image_view_bitmap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AdDialogFragment");
        assertTrue(dialog.getDialog().isShowing());
        // Nothing is started while the ad offer is up; the shop opens only after cancel.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        dialog.getView().findViewById(R.id.ad_dialog_cancel).performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreListsTheNewAppAndThePlayersId() {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class, new Intent(context, MoreActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        shadowOf(Looper.getMainLooper()).idle();
        // Six rows, with the daily entry at 1 and the id line, built from the stored user id, at
        // 5.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(context.getString(R.string.daily), lineText(list, 1));
        assertEquals("Paste this id in New App: 4242", lineText(list, 5));
    }

    private static String lineText(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measuring with zero specs and laying out at 1080 by 10000 px makes the list bind the
        // scrolled-to row without a real window, so its view holder can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void pastedIdIsStoredAndAnEmptyOneRefused() {
        ChangeIdActivity activity = Robolectric.buildActivity(ChangeIdActivity.class, new Intent(context, ChangeIdActivity.class)).setup().get();
        TextView shown = activity.findViewById(R.id.user_id);
        EditText paste = activity.findViewById(R.id.paste_id);
        assertEquals(context.getString(R.string.your_id, "4242"), shown.getText().toString());

        // Whitespace only counts as empty: it is refused with the id_empty toast, and the stored
        // id stays.
        paste.setText("  ");
        activity.findViewById(R.id.save_id).performClick();
        assertEquals(context.getString(R.string.id_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("4242", SandboxSPF.getInstance().getUserid());

        // Surrounding spaces are trimmed before the id is stored and shown.
        paste.setText(" 98765 ");
        activity.findViewById(R.id.save_id).performClick();
        assertEquals("98765", SandboxSPF.getInstance().getUserid());
        assertEquals(context.getString(R.string.your_id, "98765"), shown.getText().toString());
    }
}
