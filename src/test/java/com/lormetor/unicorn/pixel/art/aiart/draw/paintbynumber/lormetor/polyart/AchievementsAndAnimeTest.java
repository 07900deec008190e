/*
 * Checks the achievements screen (ThemeActivity) and AnimeActivity as the bottom bar starts them,
 * with GameServer started once for the class. Achievement counters live in the SandboxSPF
 * singleton, so each test sets the values it reads before building the screen. The achievements
 * test seeds local works and a day-login count and reads the progress labels. It then waits for
 * the server totals in screen.data and claims the day-login reward twice. The anime test checks
 * the access gate first, then that the grid holds category 368's pictures.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart;

import static com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.BottomBarScreensTest.await;
import static com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.BottomBarScreensTest.bar;
import static com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.BottomBarScreensTest.service;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.util.Preferences;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.AnimeActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao.GreenDaoUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao.UserColorProperty;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.UserRespone;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.skydoves.progressview.ProgressView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import gameserver.GameServer;

/**
 * Achievements and Anime, the two bottom-bar screens with the drawer, started with the intents the bar builds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AchievementsAndAnimeTest {
    /**
     * Before the screens issue their first request.
     */
    @BeforeClass
    public static void startServer() {
        GameServer.start();
    }

    /**
     * Reads a ProgressView's label; the cast fails if the id names another kind of view.
     */
    static String label(ThemeActivity screen, int id) {
        return ((ProgressView) screen.findViewById(id)).getLabelText().toString();
    }

    @Test
    public void achievementsShowServerTotalsAndLocalWorksAndPayAReachedMilestoneOnce() throws Exception {
        SandboxSPF spf = SandboxSPF.getInstance();
        spf.setUserId("u1");
        // The totals are fetched from the same server the screen queries, so the expected labels
        // match what it shows.
        UserRespone totals = service().getUserImage("u1").execute().body();
        // Three works carry the finish suffix, but only a and b are flagged finished below, so the
        // label reads 2 against the first milestone of 4.
        for (String work : new String[]{"a.pngfinish", "b.pngfinish", "c.pngfinish"}) {
            GreenDaoUtils.insertUserPage(new UserColorProperty(true, work, "{}", true, "", "", "[]"));
        }
        spf.setFinishPic("a.pngfinish", true);
        spf.setFinishPic("b.pngfinish", true);
        // the milestone of 4 logins is stored, and 5 days are counted
        spf.setDaylogin(5);
        spf.setDayloginPos(1);
        // the other milestones not yet placed (SandboxSPF outlives a test)
        spf.setComplePic(-1);
        spf.setLikeAchi(-1);
        spf.setUploadPic(-1);

        // bar() runs the activity through setup(), so the labels are already set when read.
        ThemeActivity screen = bar(ThemeActivity.class).get();
        assertEquals("Complete :2/4", label(screen, R.id.progressPicComplete));
        assertEquals("Day Login : 5/4", label(screen, R.id.progressDayLogin));
        // screen.data is set when the server answer arrives, and await idles the main looper until
        // then.
        await(() -> screen.data != null);
        // counted once the totals are in (200 likes or more pay their own one-time bonus on arrival)
        int fillTips = spf.getFillTipCount();
        int likes = Integer.parseInt(totals.getTotalLike());
        assertEquals("Get Likes : " + likes + "/200", label(screen, R.id.progressget200like));
        assertEquals("Upload pic : " + totals.getTotalImage() + "/100", label(screen, R.id.progressUpload100Pic));
        String likePic = label(screen, R.id.progressViewLike);
        // Only the text up to the slash is compared, so the like-pic target is not fixed by the
        // test.
        assertEquals("Like pic : " + totals.getTotalLikeImage() + "/", likePic.substring(0, likePic.indexOf('/') + 1));

        // reached: paid once (5 fill tips per milestone index, one unlock) and the bar moves to the next milestone
        screen.findViewById(R.id.reward_dayLogin).performClick();
        // With the stored index 1 the payout is 10 fill tips, and the index moves to 2, whose
        // target is 6 days.
        assertEquals("Day Login : 5/6", label(screen, R.id.progressDayLogin));
        assertEquals(fillTips + 10, spf.getFillTipCount());
        assertEquals(1, new Preferences(screen).getUnlockAvailable());
        // not reached: refused
        screen.findViewById(R.id.reward_dayLogin).performClick();
        // 5 days is below the new target of 6, so a toast refuses the claim and neither the tips
        // nor the index change.
        assertEquals("Complete the achievement", ShadowToast.getTextOfLatestToast());
        assertEquals(fillTips + 10, spf.getFillTipCount());
        assertEquals(2, spf.getDayLoginPos());
    }

    @Test
    public void pastTheLastMilestoneTheBarMeasuresAgainstIt() {
        // With index -1 and 1500 days, the label measures against the last milestone, 1000.
        SandboxSPF.getInstance().setDaylogin(1500);
        SandboxSPF.getInstance().setDayloginPos(-1);
        ThemeActivity screen = bar(ThemeActivity.class).get();
        assertEquals("Day Login : 1500/1000", label(screen, R.id.progressDayLogin));
    }

    @Test
    public void animeNeedsABadgeOrFourLoginDaysThenShowsItsGrid() throws Exception {
        // Badge 0 with 3 login days is below the gate, so a toast is shown and no adapter is set.
        SandboxSPF.getInstance().setTitleBadge(0);
        SandboxSPF.getInstance().setDaylogin(3);
        AnimeActivity refused = bar(AnimeActivity.class).get();
        assertEquals("Need at least newbie badge to access this feature", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) refused.findViewById(R.id.recyclerview)).getAdapter());

        // Four login days pass the gate without a badge; the grid must then hold as many items as
        // the server lists for category 368.
        SandboxSPF.getInstance().setDaylogin(4);
        AnimeActivity screen = bar(AnimeActivity.class).get();
        RecyclerView grid = screen.findViewById(R.id.recyclerview);
        await(() -> grid.getAdapter() != null);
        assertEquals(service().getImageFromCategory(368).execute().body().getData().size(), grid.getAdapter().getItemCount());
    }
}
