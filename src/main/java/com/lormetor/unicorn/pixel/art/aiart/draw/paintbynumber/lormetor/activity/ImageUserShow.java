/*
 * Shows one shared picture with its author, like count, tag, optional level badge and comments,
 * and lets the viewer color it, follow the author, open the comments or buy coloring credits.
 * Callers open the screen through startUserProfileFromLocation, which packs every value into
 * intent extras; onCreate reads them back, binds listeners, starts the billing connection and the
 * image loads, and requests the comments. The color button opens a local copy straight away;
 * otherwise it spends a credit kept in SandboxSPF to download the page into private storage before
 * opening EditActivity, or opens the shop popup when there is no credit and no subscription. The
 * shop's buy button runs buyColorArt, whose result reaches handlePurchase through
 * purchasesUpdatedListener, which adds 100 credits and consumes the purchase. Comments are fetched
 * again on every onResume.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter.CommentsAdapter;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.glideConfig.MyTransform;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Comment;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.CommentResponse;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.DownLoadUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.FileUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.LevelUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.Utils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.view.RevealBackgroundView;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.prefs.Preferences;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ImageUserShow extends BaseActivity implements RevealBackgroundView.OnStateChangeListener {
    /**
     * Intent extra keys written by startUserProfileFromLocation and read back in onCreate; both
     * sides must use these same constants or the values arrive as null.
     */
    private static final String LINK = "link";
    private static final String LIKE = "like";
    private static final String USERNAME = "username";
    private static final String USERID = "userid";
    private static final String IMAGE_ID = "image_id";
    private static final String AVATAR = "avatar";
    private static final String TAG = "tag";
    private static final String VIP = "vip";
    /**
     * Display values copied from the intent extras in onCreate and read later by the click
     * listeners and network callbacks.
     */
    String avatar;
    String username;
    String userid;
    String link;
    String tag;

    @BindView(R.id.isVip)
    ImageView isVip;

    /**
     * Level as a decimal string; a positive value n shows the badge LevelUtils.resLevel[n - 1], so
     * "3" picks index 2, while 0, a negative number or null hides the badge.
     */
    String vip;

    String like;
    int image_id;
    Preferences preferences;

    @BindView(R.id.openShop)
    ImageView openShop;
    @BindView(R.id.progess_color)
    ProgressBar progess_color;

    @BindView(R.id.content)
    CoordinatorLayout content;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.btnMore)
    ImageButton btnMore;

    @BindView(R.id.vRevealBackground)
    RevealBackgroundView vRevealBackground;

    @BindView(R.id.avatar)
    com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.view.CircleImageView avatarImage;

    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.colorArt)
    TextView colorArt;

    @BindView(R.id.ivUserProfile)
    LinearLayout ivUserProfile;
    @BindView(R.id.ivFeedCenter)
    ImageView ivFeedCenter;
    @BindView(R.id.follow_me)
    ImageView follow_me;
    @BindView(R.id.like)
    TextView likeTotal;
    @BindView(R.id.username)
    TextView nameUser;

    @BindView(R.id.txtTag)
    TextView txtTag;


    @BindView(R.id.comment)
    ImageButton comment;

    @BindView(R.id.rvComments)
    RecyclerView rvComments;


    /**
     * Comment list from the latest successful loadComment response; it is replaced on each load
     * and handed to a new adapter in setupComments.
     */
    List<Comment> data;
    CommentsAdapter commentsAdapter;


    private static final int ANIM_DURATION_TOOLBAR = 300;

    /**
     * Set to true only on a fresh launch (no saved state) and cleared again in
     * onCreateOptionsMenu.
     */
    private boolean pendingIntroAnimation;

    /**
     * The extras hold the reveal start point (the int array setupRevealBackground passes to the
     * reveal view) and the picture's values; image_id is stored as an int and the rest as strings.
     */
    public static void startUserProfileFromLocation(int[] startingLocation, Context context, String link, String username, String like, String userid, int image_id, String avatar, String tag
            , String vip) {
        Intent intent = new Intent(context, ImageUserShow.class);
        intent.putExtra("reveal_start_location", startingLocation);
        intent.putExtra(LIKE, like);
        intent.putExtra(LINK, link);
        intent.putExtra(USERNAME, username);
        intent.putExtra(USERID, userid);
        intent.putExtra(IMAGE_ID, image_id);
        intent.putExtra(AVATAR, avatar);
        intent.putExtra(TAG, tag);
        intent.putExtra(VIP, vip);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_image_user_show);
        // getExtras() must not be null, so the activity must be started with extras, as
        // startUserProfileFromLocation does.
        link = getIntent().getExtras().getString(LINK);
        username = getIntent().getExtras().getString(USERNAME);
        like = getIntent().getExtras().getString(LIKE);
        userid = getIntent().getExtras().getString(USERID);
        image_id = getIntent().getExtras().getInt(IMAGE_ID);
        avatar = getIntent().getExtras().getString(AVATAR);
        tag = getIntent().getExtras().getString(TAG);
        vip = getIntent().getExtras().getString(VIP);

        // Registers the reveal listener before anything is drawn; onStateChange keeps the card
        // hidden until the reveal finishes.
        setupRevealBackground(savedInstanceState);
        if (savedInstanceState == null) {
            pendingIntroAnimation = true;
        }
        // The toolbar comes from BaseActivity; its back arrow runs onBackPressed, which also
        // finishes the activity.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A vip that is not a number, or that is larger than the badge table, throws and is
        // caught, so the badge keeps the visibility set by the layout.
        try {
            if (this.vip != null) {

                int vipInt = Integer.parseInt(this.vip);
                if (vipInt > 0) {
                    isVip.setVisibility(View.VISIBLE);
                    isVip.setImageResource(LevelUtils.resLevel[vipInt - 1]);
                } else {
                    isVip.setVisibility(View.GONE);
                }
            } else {
                isVip.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }


        // A tag needs at least two characters to be shown, so "a" shows nothing and "cats" shows
        // "#cats".
        if (this.tag != null && this.tag.length() > 1) {
            txtTag.setText("#" + this.tag);
        } else {
            txtTag.setText("");
        }

        // The "pokeColor" tag hides the color button and also makes the picture load through
        // Picasso rather than Glide further down.
        if ("pokeColor".equals(this.tag)) {
            colorArt.setVisibility(View.GONE);
        } else {
            colorArt.setVisibility(View.VISIBLE);
        }
        // The listener passed here delivers the results of buyColorArt's purchase flow to
        // handlePurchase.
        billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener)
                .enablePendingPurchases().build();

        // The connection is opened once here; buyColorArt and handlePurchase use this same client,
        // and a disconnect restarts it with this same listener instance.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();

            }

            @Override
            public void onBillingServiceDisconnected() {
                // Reconnect right away.
                billingClient.startConnection(this);
            }
        });


        // handlePurchase passes this listener to acknowledgePurchase, so it must be set before any
        // purchase result arrives; the result is not inspected.
        acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

            }
        };


        colorArt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The balance is read at click time; the same value decides whether the shop opens
                // and what is written back after a download.
                int numColorthis = SandboxSPF.getInstance().getNumColorthis();
                // The last path segment names the local file, so ".../pages/cat.png" gives
                // "cat.png"; if that name or the name with "finish" appended exists, the page
                // opens with no download and no credit spent.
                final String filename = Uri.parse(link).getLastPathSegment();
                if (!FileUtils.isFileExist(getApplicationContext(), filename + "finish") && !FileUtils.isFileExist(getApplicationContext(), filename)) {

                    // The shop opens only when the balance is exactly 0 and there is no
                    // subscription, so a subscriber with 0 credits still downloads.
                    if (numColorthis == 0 && !AdultColoringBookAplication.isSubOk()) {
                        openShop();
                    } else {
                        // The button is replaced by the spinner while the download runs; onFailure
                        // swaps them back.
                        colorArt.setVisibility(View.GONE);
                        progess_color.setVisibility(View.VISIBLE);
                        DownLoadUtils.downloadPageDetail(link, new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // The colour button comes back in place of the spinner.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        colorArt.setVisibility(View.VISIBLE);
                                        progess_color.setVisibility(View.GONE);
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // An error status is a failed download: its body is no picture.
                                if (!response.isSuccessful()) {
                                    response.close();
                                    onFailure(call, new IOException("HTTP " + response.code()));
                                    return;
                                }
                                // Streams the body in 1024-byte chunks, writing and flushing each
                                // chunk into a file in the app's private files directory.
                                InputStream input = response.body().byteStream();

                                byte data[] = new byte[1024];
                                int count;
                                BufferedInputStream bis = new BufferedInputStream(input);
                                // The copy goes to a temporary file that takes the picture's name only once complete.
                                String temp = Uri.parse(link).getLastPathSegment() + ".tmp";
                                // openFileOutput and getFileStreamPath both resolve names inside
                                // the same private files directory, so the rename below stays
                                // inside that directory.
                                BufferedOutputStream bos = new BufferedOutputStream(getApplicationContext().openFileOutput(temp, Context.MODE_PRIVATE));

                                try {
                                    while ((count = bis.read(data)) != -1) {

                                        bos.write(data, 0, count);
                                        bos.flush();
                                    }
                                    // Closing first pushes the buffered bytes to disk, so the
                                    // final name only ever points at a complete file that the next
                                    // click's existence check can rely on.
                                    bos.close();
                                    // A failed rename is turned into an IOException so it takes
                                    // the same cleanup path as a read or write error.
                                    if (!getFileStreamPath(temp).renameTo(getFileStreamPath(Uri.parse(link).getLastPathSegment()))) {
                                        throw new IOException("Could not rename " + temp);
                                    }
                                } catch (IOException e) {
                                    // The partial temp file is removed, the button comes back
                                    // through onFailure, and the return skips the editor launch
                                    // and the credit change.
                                    deleteFile(temp);
                                    onFailure(call, e);
                                    return;
                                } finally {
                                    // The response is closed on every path, including success.
                                    bos.close();
                                    response.close();
                                }
                                // The editor gets the file name under both "file_name" and "FILE",
                                // with "online" set to true; in this branch TAG is always added,
                                // even when it is null.
                                Intent editIntent = new Intent(ImageUserShow.this, EditActivity.class);
                                editIntent.putExtra("file_name", Uri.parse(link).getLastPathSegment());
                                editIntent.putExtra("online", true);
                                editIntent.putExtra("FILE", Uri.parse(link).getLastPathSegment());
                                editIntent.putExtra("TAG", tag);
                                startActivity(editIntent);
                                // A credit is spent only after a complete download, so a balance
                                // of 5 becomes 4, a failure leaves it at 5, and a subscriber at 0
                                // stays at 0.
                                if (numColorthis != 0) {
                                    SandboxSPF.getInstance().setNumcolorthis(numColorthis - 1);
                                }
                            }
                        });
                    }
                } else {

                    // A local copy already exists, so the editor opens at once without charging a
                    // credit, and TAG is added only when it is non-null.
                    Intent editIntent = new Intent(ImageUserShow.this, EditActivity.class);
                    editIntent.putExtra("file_name", filename);
                    editIntent.putExtra("online", true);
                    editIntent.putExtra("FILE", filename);
                    if (tag != null) {
                        editIntent.putExtra("TAG", tag);
                    }
                    startActivity(editIntent);
                }
            }
        });

        // The spinner starts hidden; onResume hides it again when the user returns.
        progess_color.setVisibility(View.GONE);
        openShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openShop();
            }
        });

        // Opens the gallery for this tag; the start location array is {500, 0}.
        txtTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int[] startingLocation = new int[2];
                startingLocation[0] += 500;
                ImageByTagActivity.startFromLocation(startingLocation, ImageUserShow.this, tag);
                overridePendingTransition(0, 0);
            }
        });
        if (savedInstanceState == null) {
            pendingIntroAnimation = true;
        }
        follow_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean follow = true;
                // The follow state is read from the icon on screen: if it matches ic_follow the
                // user is following, so the icon switches to ic_unfollow and false is passed.
                if (follow_me.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.ic_follow).getConstantState())) {
                    follow_me.setImageResource(R.drawable.ic_unfollow);
                    follow = false;
                } else {
                    follow_me.setImageResource(R.drawable.ic_follow);
                }
                // The flag only picks the Snackbar text in followUser; the same followUser request
                // is sent in both cases.
                followUser(follow);
            }
        });
        nameUser.setText(username);
        likeTotal.setText("" + like);
        progress_bar.setVisibility(View.VISIBLE);
        // Refreshes the application's follow list for the current user; the image-load callbacks
        // below read AdultColoringBookAplication.listFollow to choose the follow icon, so that
        // icon is set only once the picture has loaded or failed.
        AdultColoringBookAplication.getUserFollowColorPixel(SandboxSPF.getInstance().getUserid());
        if (avatar != null) {
            // The avatar is center-cropped to 100 by 100 pixels; its callbacks do nothing.
            Picasso.with(this).load(avatar).centerCrop().resize(100, 100).into(avatarImage, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                }
            });
        }
        if ("pokeColor".equals(this.tag)) {
            // Loads a square image as wide as the screen, so a 1080-pixel-wide screen gets a 1080
            // by 1080 picture.
            Picasso.with(this).load(link).centerCrop().resize(Utils.getScreenWidth(this), Utils.getScreenWidth(this)).into(ivFeedCenter, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    progress_bar.setVisibility(View.GONE);
                    if (AdultColoringBookAplication.listFollow.contains(userid)) {
                        follow_me.setImageResource(R.drawable.ic_follow);
                    } else {
                        follow_me.setImageResource(R.drawable.ic_unfollow);
                    }
                }

                @Override
                public void onError() {
                    progress_bar.setVisibility(View.GONE);
                }
            });
        } else {
            // Other tags load through Glide with both memory and disk caching turned off, so each
            // opening fetches the picture again, and the image passes through MyTransform first.
            com.bumptech.glide.Glide.with(this).load(link)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .bitmapTransform(new MyTransform(this, "")).listener(new com.bumptech.glide.request.RequestListener() {
                @Override
                public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                    progress_bar.setVisibility(View.GONE);
                    // Returning false lets Glide carry on with its normal handling of the error.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                    progress_bar.setVisibility(View.GONE);
                    if (AdultColoringBookAplication.listFollow.contains(userid)) {
                        follow_me.setImageResource(R.drawable.ic_follow);
                    } else {
                        follow_me.setImageResource(R.drawable.ic_unfollow);
                    }
                    // Returning false lets Glide set the image into ivFeedCenter itself.
                    return false;
                }
            }).into(ivFeedCenter);

        }
        // Opens the author's profile with the start location {500, 0}.
        ivUserProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int[] startingLocation = new int[2];
                startingLocation[0] += 500;
                UserProfileActivity.startUserProfileFromLocation(startingLocation, ImageUserShow.this, userid, username);
                overridePendingTransition(0, 0);
            }
        });

        // onResume also calls loadComment, so a first launch sends two comment requests and each
        // successful one rebuilds the list.
        loadComment();
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int[] startingLocation = new int[2];
                Intent commentsIntent = new Intent(ImageUserShow.this, CommentsActivity.class);

                // startingLocation is never filled, so its second element sends 0.
                commentsIntent.putExtra("arg_drawing_start_location", startingLocation[1]);
                commentsIntent.putExtra("image_id", image_id);

                Random rand = new Random();
                int max = 50;
                int min = 1;
                // A random number from 1 to 50 shows an ad when it is a multiple of 9 (9, 18, 27,
                // 36 or 45), which is 5 chances in 50, or 10%.
                if (((rand.nextInt((max - min) + 1) + min) % 9) == 0) {
                    AdultColoringBookAplication.showAds(ImageUserShow.this);
                }
                startActivity(commentsIntent);
                overridePendingTransition(0, 0);
            }
        });

    }

    private PopupWindow mShopPopupWindow;
    private View mShopView;

    /**
     * Each call inflates a new full-screen popup and replaces both fields; the title shows the
     * current balance, and each of its three buttons dismisses the popup after acting.
     */
    public void openShop() {
        mShopView = LayoutInflater.from(this).inflate(R.layout.popupwindow_color_art, null);
        mShopPopupWindow = new PopupWindow(mShopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mShopPopupWindow.setAnimationStyle(R.style.anim_popupWindow);
        TextView title = mShopView.findViewById(R.id.title);
        title.setText("ColorArt Balance: " + SandboxSPF.getInstance().getNumColorthis());
        mShopView.findViewById(R.id.location_tip_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a video ad through the application class and then closes the popup.
                AdultColoringBookAplication.showVideoAds(ImageUserShow.this, 2);

                if (mShopPopupWindow != null && mShopPopupWindow.isShowing()) {
                    mShopPopupWindow.dismiss();
                }
            }
        });
        mShopView.findViewById(R.id.location_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShopPopupWindow != null && mShopPopupWindow.isShowing()) {
                    mShopPopupWindow.dismiss();
                }
            }
        });
        mShopView.findViewById(R.id.location_tip_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase continues asynchronously after the popup closes; any credit is
                // added later in handlePurchase.
                buyColorArt();
                if (mShopPopupWindow != null && mShopPopupWindow.isShowing()) {
                    mShopPopupWindow.dismiss();
                }
            }
        });
        if (mShopPopupWindow != null) {
            // The popup is centered over the root content view.
            mShopPopupWindow.showAtLocation((View) findViewById(R.id.content), Gravity.CENTER, 0, 0);
        }

    }

    /**
     * The store product id used both to query the product in buyColorArt and to recognize it in
     * handlePurchase.
     */
    String SKU_COLOR = "color_art";

    private BillingClient billingClient;
    private AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener;

    /**
     * Only an OK result with a non-null list is processed, each purchase going through
     * handlePurchase; cancellations and errors are dropped without feedback.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
            int responseCode = billingResult.getResponseCode();
            if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            } else {
            }
        }
    };

    /** Starts the store's purchase of SKU_COLOR; handlePurchase credits it once it is paid. */
    void buyColorArt() {
        // Asks for the details of this single in-app product and launches the purchase flow with
        // the first result; a non-OK or empty answer launches nothing.
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(SKU_COLOR)).setType(BillingClient.SkuType.INAPP).build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                    billingClient.launchBillingFlow(ImageUserShow.this, BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build());
                }
            }
        });
    }

    /**
     * A purchase is credited only when it is PURCHASED and not yet acknowledged, so one that comes
     * back already acknowledged adds nothing; each matching sku adds 100, so a balance of 3
     * becomes 103.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                for (final String sku : purchase.getSkus()) {
                    if (sku.equals(SKU_COLOR)) {
                        int numColorthis = SandboxSPF.getInstance().getNumColorthis();
                        SandboxSPF.getInstance().setNumcolorthis(numColorthis + 100);
                    }
                }
            }
        }
        // The consume request runs for every purchase passed in, whatever its state, so the
        // product can be bought again.
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                int responseCode = billingResult.getResponseCode();
            }
        };

        billingClient.consumeAsync(consumeParams, listener);

    }


    /**
     * Builds a fresh Retrofit client on every call and sends image_id as a string; a success
     * replaces data and rebuilds the list, while a failure is only logged.
     */
    public void loadComment() {
        Retrofit apiAdapter = new Retrofit.Builder().baseUrl("http://api.example/colorpixel/public/api/v1/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        Service service = apiAdapter.create(Service.class);
        retrofit2.Call<CommentResponse> call = service.getCommentByImage(image_id + "");
        call.enqueue(new retrofit2.Callback<CommentResponse>() {
            @Override
            public void onResponse(retrofit2.Call<CommentResponse> call, retrofit2.Response<CommentResponse> response) {
                if (response.isSuccessful()) {
                    // response.body() is assumed non-null for a successful response.
                    data = response.body().getData();
                    setupComments();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommentResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (progess_color != null) {
            progess_color.setVisibility(View.GONE);
        }
        loadComment();
    }


    /**
     * Sends the current user's id from SandboxSPF together with the author's id; the Snackbar
     * appears for any HTTP response, because onResponse does not check the status.
     */
    private void followUser(final boolean follow) {
        Retrofit apiAdapter = new Retrofit.Builder().baseUrl("http://api.example/colorpixel/public/api/v1/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        Service service = apiAdapter.create(Service.class);
        retrofit2.Call<ResponseBody> call = service.followUser(SandboxSPF.getInstance().getUserid(), userid);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if (follow) {
                    Snackbar.make(content, "You just follow " + username, Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(content, "You just unfollow " + username, Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Creates a new adapter over data on every call; after the user's first drag the adapter's
     * animations stay locked, since nothing here unlocks them.
     */
    private void setupComments() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvComments.setLayoutManager(linearLayoutManager);
        rvComments.setHasFixedSize(true);
        commentsAdapter = new CommentsAdapter(this, data, true);
        rvComments.setAdapter(commentsAdapter);
        rvComments.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvComments.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    commentsAdapter.setAnimationsLocked(true);
                }
            }
        });
    }

    private void setupRevealBackground(Bundle savedInstanceState) {
        vRevealBackground.setOnStateChangeListener(this);
        if (savedInstanceState == null) {
            // On a fresh start the reveal begins from the location in the intent at the first
            // pre-draw; the listener removes itself so the reveal starts only once, and returning
            // true lets that frame draw.
            final int[] startingLocation = getIntent().getIntArrayExtra("reveal_start_location");
            vRevealBackground.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    vRevealBackground.getViewTreeObserver().removeOnPreDrawListener(this);
                    vRevealBackground.startFromLocation(startingLocation);
                    return true;
                }
            });
        } else {
            // After a restore the reveal jumps to its finished frame, which makes onStateChange
            // show the card immediately.
            vRevealBackground.setToFinishedFrame();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The flag is only cleared here; returning true keeps the options menu shown.
        if (pendingIntroAnimation) {
            pendingIntroAnimation = false;

        }
        return true;
    }


    @Override
    public void onStateChange(int state) {
        // The card stays invisible, keeping its layout space, until the reveal reports
        // STATE_FINISHED.
        if (RevealBackgroundView.STATE_FINISHED == state) {
            cardView.setVisibility(View.VISIBLE);
        } else {
            cardView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finish() closes this activity.
        super.onBackPressed();
        finish();
    }
}
