package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.TopUserItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The drawer's list screens, each opened with the intent the drawer builds, filled from the game-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    static final String PIXELART_API = "http://pixelart-api.example/colorpixel/public/api/v1/";

    @BeforeClass
    public static void startServer() {
        GameServer.start();
    }

    static Service service(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
                .create(Service.class);
    }

    /** Runs the main looper until the condition holds (server answers come back on it). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The row the list shows at position, bound by its adapter. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void followLeaderboardPutsTheMostFollowedFirst() throws Exception {
        Service service = service(PIXELART_API);
        List<TopUserItem> byScore = service.getTopUser().execute().body().getData();
        TopUserItem last = byScore.get(byScore.size() - 1);
        for (int i = 0; i < byScore.size() + 1; i++) {
            service.followUser("fan" + i, last.getUserId()).execute();
        }

        LeaderBoardActivityFollow screen = open(LeaderBoardActivityFollow.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaderBoardActivityFollow.class));
        await(() -> screen.rvFeed.getAdapter() != null);

        assertEquals(last.getUserName(), text(row(screen.rvFeed, 0), R.id.username));
        List<Integer> followers = new ArrayList<>();
        for (TopUserItem item : screen.data) followers.add(Integer.parseInt(item.getNumFollow()));
        for (int i = 1; i < followers.size(); i++) assertTrue(followers.get(i - 1) >= followers.get(i));
        assertEquals(service.getTopUser().execute().body().getData().size(), screen.rvFeed.getAdapter().getItemCount());
    }
}
