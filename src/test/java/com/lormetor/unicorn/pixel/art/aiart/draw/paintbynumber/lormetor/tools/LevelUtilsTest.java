/*
 * Checks how LevelUtils.checkLevel reacts to a user's saved works and stored title badge, under
 * Robolectric. Each test sets its own user id and calls checkLevel. It then reads the latest toast
 * and polls the stored badge through awaitBadge, since the expected badge is only stored after the
 * main looper handles the server's answer.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao.GreenDaoUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao.UserColorProperty;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class LevelUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * BeforeClass so one start covers both tests; GameServer.start returns the existing address
     * when this JVM already runs a server.
     */
    @BeforeClass
    public static void startServer() {
        GameServer.start();
    }

    @Test
    public void finishedWorksRaiseTheBadgeWithAToastAndTheServerAnswerStoresIt() throws Exception {
        SandboxSPF.getInstance().setUserId("level-user");
        // six finished works make a Newbie; five more saved but unfinished don't count
        for (int i = 0; i < 11; i++) {
            String path = "works/picture" + i;
            GreenDaoUtils.insertUserPage(new UserColorProperty(true, path, "{}", true, "", "", "{}"));
            // Only pictures 0 to 5 are marked finished, so 6 of the 11 saved works count, which is
            // the Newbie threshold this test expects.
            SandboxSPF.getInstance().setFinishPic(path, i < 6);
        }

        LevelUtils.checkLevel(context);

        assertEquals("Congratulation, you just upgrade to Newbie member", ShadowToast.getTextOfLatestToast());
        assertEquals(1, awaitBadge(1));
    }

    @Test
    public void badgeAboveTheWorksFallsBackQuietlyOnTheServerAnswer() throws Exception {
        SandboxSPF.getInstance().setUserId("lapsed-user");
        // Badge 4 is stored while this test inserts no works, so the badge is above what the works
        // support.
        SandboxSPF.getInstance().setTitleBadge(4);

        LevelUtils.checkLevel(context);

        // A badge that drops is expected to change silently: no toast at all.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(0, awaitBadge(0));
    }

    /** The server's answer comes back on the main looper: runs it for up to ten seconds until the badge is stored. */
    private static int awaitBadge(int expected) throws InterruptedException {
        // The loop returns whatever badge is stored when time runs out, so a failing assert shows
        // the real value rather than a timeout.
        for (int i = 0; i < 100 && SandboxSPF.getInstance().getTitleBadge() != expected; i++) {
            // Sleeping first gives the server's reply time to arrive; idle then runs every task
            // posted to the main looper so far.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return SandboxSPF.getInstance().getTitleBadge();
    }
}
