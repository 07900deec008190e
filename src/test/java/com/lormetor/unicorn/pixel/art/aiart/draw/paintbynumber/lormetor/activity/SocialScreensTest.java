/*
 * Follows the social screens the way a player reaches them. A tap on a tile in the newest-pictures
 * feed opens ImageUserShow, which leads on to a profile, comments, a tag's pictures, the editor or
 * the chat room. Each screen is checked against answers fetched straight from GameServer through
 * Retrofit. setUp clears SandboxSPF's singleton by reflection and sets the user to "player9" /
 * "Player Nine", so each test runs against its own application with the same user. next picks up
 * the intent the last tap handed to the application and builds that activity from it, while await
 * idles the main looper until server answers or download threads have landed.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Comment;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Image;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.TopUserItem;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.UserRespone;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.NewFeedActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The social screens as a player reaches them: a shared picture opened from a grid tile, and what
 * it leads to, against the game-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialScreensTest {
    Service service;
    Application app;

    @BeforeClass
    public static void startServer() {
        GameServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // SandboxSPF keeps the first test's application: start each test from this one.
        Field instance = SandboxSPF.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulling the static instance makes the next getInstance call build a fresh one for the
        // current test's application.
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        service = new Retrofit.Builder().baseUrl("http://api.example/colorpixel/public/api/v1/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(Service.class);
        // Comments, chat messages and follows posted by the screens are expected under this id and
        // name.
        SandboxSPF.getInstance().setUserId("player9");
        SandboxSPF.getInstance().setUserName("Player Nine");
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Same loop as ListScreensTest.await: a 15-second deadline, idling the main looper, then a
        // 20 ms sleep.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Binds the row outside layout, using the view type for that position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The activity that the last tap started, built from the intent it was given. */
    <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity consumes the recorded intent, so each started activity can be
        // taken only once. If no activity was started, the intent is null and the next line
        // throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The newest pictures' grid (the bottom bar's new feed), then a tap on the tile at position. */
    ImageUserShow openFromNewest(int position) throws Exception {
        RecyclerView grid = newest();
        row(grid, position).findViewById(R.id.ivPhoto).performClick();
        ImageUserShow show = next(ImageUserShow.class);
        // The picture screen is ready when its progress bar is gone and its comments adapter is
        // set.
        await(() -> show.progress_bar.getVisibility() == View.GONE && show.commentsAdapter != null);
        return show;
    }

    RecyclerView newest() throws Exception {
        // Every call builds a new NewFeedActivity and waits for its grid's adapter.
        NewFeedActivity feed = Robolectric.buildActivity(NewFeedActivity.class, new Intent(app, NewFeedActivity.class)).setup().get();
        RecyclerView grid = feed.findViewById(R.id.rvUserProfile);
        await(() -> grid.getAdapter() != null);
        return grid;
    }

    int pictureOtherThanPokeColor(List<Image> images) {
        // Returns the first index whose tag is not "pokeColor", the tag that hides the colour
        // button. The loop has no bound, so a list with only "pokeColor" pictures ends in
        // IndexOutOfBoundsException. The index is used on the feed grid, so the grid must share
        // the server's order.
        for (int i = 0; ; i++) {
            if (!"pokeColor".equals(images.get(i).getTag())) return i;
        }
    }

    @Test
    public void sharedPictureFromANewestTileShowsPictureOwnerAndComments() throws Exception {
        List<Image> newest = service.getAllImage().execute().body().getData();
        int position = pictureOtherThanPokeColor(newest);
        Image image = newest.get(position);
        // The comment is posted before the screen opens, so the screen loads it; the test expects
        // it as the last row.
        service.postComment("" + image.getId(), "u1", "pixelfox", "Lovely shading").execute();
        List<Comment> comments = service.getCommentByImage("" + image.getId()).execute().body().getData();

        ImageUserShow show = openFromNewest(position);
        // Idling one second of looper time lets the picture load into ivFeedCenter.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertNotNull(show.ivFeedCenter.getDrawable());
        assertEquals(image.getUsername(), show.nameUser.getText().toString());
        assertEquals("#" + image.getTag(), show.txtTag.getText().toString());
        assertEquals(View.VISIBLE, show.cardView.getVisibility());
        assertEquals(comments.size(), show.rvComments.getAdapter().getItemCount());
        assertEquals("Lovely shading", text(row(show.rvComments, comments.size() - 1), R.id.tvComment));
    }

    @Test
    public void followThenUnfollowIsStoredOnTheServer() throws Exception {
        ImageUserShow show = openFromNewest(0);
        String owner = show.userid;

        show.follow_me.performClick();
        // follow_me toggles. Each tap is confirmed by reading player9's follow list back from the
        // server.
        await(() -> follows("player9").contains(owner));
        show.follow_me.performClick();
        await(() -> !follows("player9").contains(owner));
    }

    List<String> follows(String userId) {
        List<String> ids = new ArrayList<>();
        try {
            for (TopUserItem user : service.getUserFollow(userId).execute().body().getData()) ids.add(user.getUserId());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return ids;
    }

    @Test
    public void ownerHeaderOpensTheOwnersProfileWithTheirPictures() throws Exception {
        ImageUserShow show = openFromNewest(0);
        UserRespone owner = service.getUserImage(show.userid).execute().body();

        show.ivUserProfile.performClick();
        UserProfileActivity profile = next(UserProfileActivity.class);
        await(() -> profile.rvUserProfile.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertEquals(show.username, profile.userNameText.getText().toString());
        // startsWith is used because the screen adds text after the server's count.
        assertTrue(profile.totalPic.getText().toString().startsWith(owner.getTotalImage()));
        assertTrue(profile.followTotal.getText().toString().startsWith(owner.getTotal_followed()));
        assertEquals(owner.getData().size(), profile.rvUserProfile.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, profile.rvUserProfile.getVisibility());
    }

    @Test
    public void commentsScreenPostsACommentThatThenShows() throws Exception {
        ImageUserShow show = openFromNewest(1);
        show.comment.performClick();
        CommentsActivity screen = next(CommentsActivity.class);
        await(() -> screen.commentsAdapter != null);
        int before = screen.commentsAdapter.getItemCount();

        ((EditText) screen.findViewById(R.id.etComment)).setText("My first comment");
        screen.findViewById(R.id.btnSendComment).performClick();
        await(() -> screen.commentsAdapter.getItemCount() == before + 1);

        View last = row(screen.rvComments, before);
        assertEquals("My first comment", text(last, R.id.tvComment));
        assertEquals("Player Nine", text(last, R.id.username));
        // The server must hold the new comment as well, not only the adapter.
        assertEquals(before + 1, service.getCommentByImage("" + show.image_id).execute().body().getData().size());

        // A comment's user name opens that user's profile.
        last.findViewById(R.id.username).performClick();
        UserProfileActivity profile = next(UserProfileActivity.class);
        assertEquals(text(last, R.id.username), profile.userNameText.getText().toString());
    }

    @Test
    public void twoCommentsPostedOnAPictureWithoutCommentsShowOneUnderTheOther() throws Exception {
        int id = 0;
        for (Image image : service.getAllImage().execute().body().getData()) {
            // Keeps the last picture with no comments. If every picture has comments, id stays 0.
            if (service.getCommentByImage("" + image.getId()).execute().body().getData().isEmpty()) id = image.getId();
        }
        CommentsActivity screen = Robolectric.buildActivity(CommentsActivity.class,
                new Intent(app, CommentsActivity.class).putExtra("image_id", id)).setup().get();
        assertEquals(app.getString(R.string.comments_title), screen.toolbar.getTitle().toString());
        await(() -> screen.commentsAdapter != null);
        for (String comment : new String[]{"First", "Second"}) {
            int before = screen.commentsAdapter.getItemCount();
            ((EditText) screen.findViewById(R.id.etComment)).setText(comment);
            screen.findViewById(R.id.btnSendComment).performClick();
            await(() -> screen.commentsAdapter.getItemCount() == before + 1);
        }
        // Two seconds of looper time let RecyclerView lay out both rows before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        View first = screen.rvComments.getChildAt(0), second = screen.rvComments.getChildAt(1);
        assertEquals(0, first.getY(), 0);
        // The second row must start right below the first: its y equals the first row's height.
        assertEquals(first.getHeight(), second.getY(), 0);
    }

    @Test
    public void tagDecidesTheTagLinkAndTheColourButton() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String link = "http://cdn.example/pictures/1.png";
        // Opens a picture directly with tag null. The tag text must then be empty and the colour
        // button shown. The call below passes "pokeColor" and expects the button hidden.
        ImageUserShow.startUserProfileFromLocation(new int[2], from, link, "mira", "3", "u2", 1, null, null, "0");
        ImageUserShow untagged = next(ImageUserShow.class);
        assertEquals("", untagged.txtTag.getText().toString());
        assertEquals(View.VISIBLE, untagged.colorArt.getVisibility());

        ImageUserShow.startUserProfileFromLocation(new int[2], from, link, "mira", "3", "u2", 1, null, "pokeColor", "0");
        assertEquals(View.GONE, next(ImageUserShow.class).colorArt.getVisibility());
    }

    @Test
    public void colouringSpendsOneColorArtCredit() throws Exception {
        List<Image> newest = service.getAllImage().execute().body().getData();
        ImageUserShow show = openFromNewest(pictureOtherThanPokeColor(newest));
        // Gives exactly one ColorArt credit, so a successful colouring must bring it to 0.
        SandboxSPF.getInstance().setNumcolorthis(1);
        String file = android.net.Uri.parse(show.link).getLastPathSegment();

        show.colorArt.performClick();
        // The download's thread starts the editor, then spends the credit.
        await(() -> shadowOf(app).peekNextStartedActivity() != null && SandboxSPF.getInstance().getNumColorthis() != 1);

        assertEquals(EditActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The download is saved in filesDir under the last segment of the link and must not be
        // empty.
        assertTrue(new File(app.getFilesDir(), file).length() > 0);
        assertEquals(0, SandboxSPF.getInstance().getNumColorthis());
    }

    @Test
    public void failedDownloadBringsTheColourButtonBackAndKeepsNoFile() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SandboxSPF.getInstance().setNumcolorthis(1);
        // The stand-in answers 404 for a picture path without .png; the hosts file has no offline.example.
        for (String link : new String[]{"http://cdn.example/pictures/none", "http://offline.example/pictures/none"}) {
            ImageUserShow.startUserProfileFromLocation(new int[2], from, link, "mira", "3", "u2", 1, null, null, "0");
            ImageUserShow show = next(ImageUserShow.class);

            show.colorArt.performClick();
            await(() -> show.colorArt.getVisibility() == View.VISIBLE);

            assertEquals(View.GONE, show.progess_color.getVisibility());
            assertFalse(new File(app.getFilesDir(), "none").exists());
            assertNull(shadowOf(app).getNextStartedActivity());
            assertEquals(1, SandboxSPF.getInstance().getNumColorthis());
        }
    }

    @Test
    public void withoutCreditsThePopupsVideoGrantsOneAndItsBuyAnswersUnpaid() throws Exception {
        List<Image> newest = service.getAllImage().execute().body().getData();
        ImageUserShow show = openFromNewest(pictureOtherThanPokeColor(newest));

        // With no credits, the tap shows a popup with the balance instead of downloading.
        show.colorArt.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("ColorArt Balance: 0", text(popup.getContentView(), R.id.title));
        // The buy option must close the popup while adding no credit and starting no activity.
        popup.getContentView().findViewById(R.id.location_tip_buy).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(popup.isShowing());
        assertEquals(0, SandboxSPF.getInstance().getNumColorthis());
        assertNull(shadowOf(app).getNextStartedActivity());

        show.colorArt.performClick();
        popup = shadowOf(app).getLatestPopupWindow();
        // The other option must add exactly one credit.
        popup.getContentView().findViewById(R.id.location_tip_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SandboxSPF.getInstance().getNumColorthis());
    }

    @Test
    public void chatRoomShowsTheMessagesAndPostsOne() throws Exception {
        // The chat room must show exactly as many messages as the server held before the new post.
        int before = service.getChat().execute().body().getData().size();
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, new Intent(app, ChatRoomActivity.class)).setup().get();
        await(() -> chat.chatRoomAdapter != null);
        assertEquals(app.getString(R.string.chat_room_title), chat.toolbar.getTitle().toString());
        assertEquals(before, chat.chatRoomAdapter.getItemCount());

        ((EditText) chat.findViewById(R.id.etComment)).setText("Hello room");
        chat.findViewById(R.id.btnSendComment).performClick();
        await(() -> chat.chatRoomAdapter.getItemCount() == before + 1);
        assertEquals("Hello room", text(row(chat.rvComments, before), R.id.tvComment));
        // The new message is at position before, shown under the signed-in user's name.
        assertEquals("Player Nine", text(row(chat.rvComments, before), R.id.username));
    }

    @Test
    public void tagOnASharedPictureOpensThatTagsPictures() throws Exception {
        ImageUserShow show = openFromNewest(0);
        show.txtTag.performClick();
        ImageByTagActivity byTag = next(ImageByTagActivity.class);
        await(() -> byTag.data != null);
        assertEquals("#" + show.tag, byTag.toolbar.getTitle().toString());

        // The tag screen's data must match the server's tag search in size, and every picture must
        // carry the same tag.
        assertEquals(service.getImageByTag(show.tag).execute().body().getData().size(), byTag.data.size());
        for (Image image : byTag.data) assertEquals(show.tag, image.getTag());
    }

    @Test
    public void followedUsersPicturesAndTheDrawersNewest() throws Exception {
        // After player9 follows u3, the following screen must list only u3's pictures.
        service.followUser("player9", "u3").execute();
        ImageBookActivity2 following = Robolectric.buildActivity(ImageBookActivity2.class, new Intent(app, ImageBookActivity2.class)).setup().get();
        await(() -> following.data != null);
        assertEquals(app.getString(R.string.following_title), following.toolbar.getTitle().toString());

        assertFalse(following.data.isEmpty());
        for (Image image : following.data) assertEquals("u3", image.getUser_id());

        // The bottom bar's news item starts NewFeedActivity, whose grid must hold every picture
        // the server returns.
        following.vNavigation.getMenu().performIdentifierAction(R.id.menu_news, 0);
        assertEquals(NewFeedActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(service.getAllImage().execute().body().getData().size(), newest().getAdapter().getItemCount());
    }
}
