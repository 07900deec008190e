/*
 * Checks each Retrofit call of Service against GameServer, which is started once before any test.
 * Each list is checked against the others rather than against fixed values. Tests build a fresh
 * Gson-backed Service per base URL through service(). The category and picture lists supply what
 * the top, tag and follow lists should hold. The follow test relies on the server keeping state
 * between calls: it follows a user, checks both sides, then repeats the same call to undo it, and
 * drives the application's own follow loader on the main looper.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Categoty;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Data;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Image;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownload;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.TopUserItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gameserver.GameServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Service calls, built as the screens build them, against the game-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    /**
     * Both base URLs end in a slash, which Retrofit's baseUrl requires for relative endpoint
     * paths.
     */
    static final String API = "http://api.example/colorpixel/public/api/v1/";
    static final String PIXELART_API = "http://pixelart-api.example/colorpixel/public/api/v1/";

    /**
     * Runs once per class, so the tests share whatever the server stores, such as follows.
     */
    @BeforeClass
    public static void startServer() {
        GameServer.start();
    }

    /**
     * Builds a new Service on each call with a Gson converter, so response bodies are parsed into
     * the model classes.
     */
    static Service service(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
                .create(Service.class);
    }

    @Test
    public void appListComesOverHttpsWithThisAppActive() throws Exception {
        // execute() runs synchronously on the test thread; body() is null on a non-2xx response,
        // so such an answer fails here with a NullPointerException rather than an assertion.
        List<Data> apps = service("https://s3.us-east-2.amazonaws.com/devlop-coloringbook/").getDataApp().execute().body().getData();
        // found makes the test fail when this app's entry is missing, which the loop alone would
        // let pass.
        boolean found = false;
        for (Data app : apps) {
            if (app.getPackageName().equals("com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber")) {
                found = true;
                assertEquals("yes", app.getActive());
            }
            assertNotNull(app.getLink_image());
        }
        assertTrue(found);
    }

    @Test
    public void categoryListsItsPicturesWhichDownloadAsPixelArt() throws Exception {
        // Category 361 is compared with 368: each picture of 361 must name 361's category and
        // carry a spaced time, and no picture of 361 may share a file name with one of 368.
        Service service = service(API);
        String pixelName = null;
        for (Categoty category : service.getCategory().execute().body().getData()) {
            // pixelName stays null if 361 is not listed, so the category assertion then fails on
            // the first picture.
            if (category.getId() == 361) pixelName = category.getName();
        }
        List<ImageDownload> pixel = service.getImageFromCategory(361).execute().body().getData();
        List<ImageDownload> anime = service.getImageFromCategory(368).execute().body().getData();
        assertFalse(pixel.isEmpty());
        for (ImageDownload picture : pixel) {
            assertEquals(pixelName, picture.getCategory());
            // indexOf(" ") > 0 requires a space that is not the first character, as between a date
            // and a clock time.
            assertTrue(picture.getTime().indexOf(" ") > 0);
            for (ImageDownload other : anime) assertFalse(other.getFilename().equals(picture.getFilename()));
        }
        // The first picture's filename is a full URL; it is fetched with a plain OkHttpClient, and
        // try-with-resources closes the response.
        try (Response png = new OkHttpClient().newCall(new Request.Builder().url(pixel.get(0).getFilename()).build()).execute()) {
            byte[] bytes = png.body().bytes();
            // decodeByteArray returns null for bytes it cannot decode, which would surface as a
            // NullPointerException on the width check.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            assertEquals(32, bitmap.getWidth());
        }
    }

    @Test
    public void topListsFollowTheLikesWithinTheirWindows() throws Exception {
        Service service = service(API);
        // Maps each picture's file name to its upload time in epoch milliseconds, across every
        // category, so checkTop can tell which pictures fall inside a window.
        Map<String, Long> times = new HashMap<>();
        // The pattern has no zone, so times are parsed in the JVM's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Categoty category : service.getCategory().execute().body().getData()) {
            for (ImageDownload picture : service.getImageFromCategory(category.getId()).execute().body().getData()) {
                times.put(picture.getFilename(), format.parse(picture.getTime()).getTime());
            }
        }
        // One day is 86,400,000 ms, so the week window starts 604,800,000 ms back and the month
        // window 30 days back; since = 0 for the all-time list admits every picture dated after
        // the epoch.
        long now = System.currentTimeMillis(), day = 24 * 3600_000L;
        checkTop(service.getTopImageDay().execute().body().getData(), times, now - day);
        checkTop(service.getTopImageWeek().execute().body().getData(), times, now - 7 * day);
        checkTop(service.getTopImageMonth().execute().body().getData(), times, now - 30 * day);
        checkTop(service.getTopImage().execute().body().getData(), times, 0);
    }

    /** The list holds exactly the pictures newer than since, most liked first. */
    static void checkTop(List<Image> top, Map<String, Long> times, long since) {
        // Counts pictures strictly newer than since; a file listed under two categories counts
        // once, because times is keyed by file name.
        int expected = 0;
        for (long time : times.values()) if (time > since) expected++;
        assertEquals(expected, top.size());
        for (int i = 0; i < top.size(); i++) {
            // Entries are matched on link_image against the gathered filenames; an entry missing
            // from times yields a null Long, and unboxing it throws.
            assertTrue(times.get(top.get(i).getLink_image()) > since);
            if (i > 0) {
                // Likes arrive as strings; only non-increasing order is required, so equal counts
                // may come in either order.
                assertTrue(Integer.parseInt(top.get(i - 1).getLike()) >= Integer.parseInt(top.get(i).getLike()));
            }
        }
    }

    @Test
    public void tagSearchFindsOnlyAndAllPicturesWithThatTag() throws Exception {
        // The expected count comes from scanning the pixel-art host's full list for an exact,
        // case-sensitive "cat" tag.
        Service service = service(PIXELART_API);
        List<Image> found = service.getImageByTag("cat").execute().body().getData();
        int cats = 0;
        for (Image image : service.getAllImage().execute().body().getData()) {
            if (image.getTag().equals("cat")) cats++;
        }
        // Guards against both counts being zero, which would let the size check pass on empty
        // lists.
        assertTrue(cats > 0);
        assertEquals(cats, found.size());
        for (Image image : found) assertEquals("cat", image.getTag());
    }

    @Test
    public void topUsersAreRankedByScoreFromTheirPicturesAndLikes() throws Exception {
        List<TopUserItem> top = service(PIXELART_API).getTopUser().execute().body().getData();
        for (int i = 0; i < top.size(); i++) {
            TopUserItem user = top.get(i);
            // Score must be 10 per image plus one per like: 3 images and 7 likes give 37; the list
            // must also be non-increasing by score.
            assertEquals(10 * user.getNoImages() + user.getNoLikes(), Integer.parseInt(user.getScore()));
            if (i > 0) assertTrue(Integer.parseInt(top.get(i - 1).getScore()) >= Integer.parseInt(user.getScore()));
        }
    }

    @Test
    public void followIsStoredAndTheSameCallUnfollows() throws Exception {
        // followUser toggles on the server: the first call adds the link and the same call removes
        // it. Both the follower's list on the api host and the target's count on the pixel-art
        // host are checked.
        Service service = service(API);
        String me = "follow-test-user";
        // The user id must start with no follows, since server state lasts across the tests of
        // this class.
        assertEquals(0, followedIds(service, me).size());
        // The target is the top-ranked user, so the top-user list must not be empty.
        String target = service(PIXELART_API).getTopUser().execute().body().getData().get(0).getUserId();
        int followers = followers(target);

        assertTrue(service.followUser(me, target).execute().isSuccessful());
        assertEquals(target, followedIds(service, me).get(0));
        assertEquals(followers + 1, followers(target));
        // The loader's answer is read after the main looper runs; the loop idles it and sleeps 50
        // ms, up to 100 times, until the target shows up in listFollow.
        AdultColoringBookAplication.getUserFollowColorPixel(me);
        for (int i = 0; i < 100 && !AdultColoringBookAplication.listFollow.contains(target); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Comparing with a one-element list also checks that listFollow holds no other id.
        assertEquals(Collections.singletonList(target), AdultColoringBookAplication.listFollow);

        // The repeat call unfollows; only its effect on both counts is checked, not its success
        // flag.
        service.followUser(me, target).execute();
        assertEquals(0, followedIds(service, me).size());
        assertEquals(followers, followers(target));
    }

    /**
     * Keeps the ids in server order; the follow test reads index 0 after a single follow.
     */
    static List<String> followedIds(Service service, String userId) throws Exception {
        List<String> ids = new ArrayList<>();
        for (TopUserItem user : service.getUserFollow(userId).execute().body().getData()) ids.add(user.getUserId());
        return ids;
    }

    /**
     * The user must appear in the top-user list; an id that is not found fails with an
     * AssertionError carrying the id, and numFollow is parsed from a string.
     */
    static int followers(String userId) throws Exception {
        for (TopUserItem user : service(PIXELART_API).getTopUser().execute().body().getData()) {
            if (user.getUserId().equals(userId)) return Integer.parseInt(user.getNumFollow());
        }
        throw new AssertionError(userId);
    }
}
