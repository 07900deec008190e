/*
 * Backs a two-column staggered grid of square picture cells that load from remote URLs, with a
 * promotion tile in slot 2 and a full-width banner ad in slot 10. Each tap on a picture either
 * opens the editor on a local copy, or downloads the file into app-private storage and then opens
 * the editor. Locked tiles use an unlock credit, or offer a rewarded interstitial ad through a
 * dialog, or open the purchase screen. The rewarded ad object is shared between the loader, the
 * tap handler and the show routine, and is reloaded after each show. positionReward must be set
 * before the ad is shown so the reward callback knows which picture to download. The progress
 * dialog field is shared by the download, the show and hide helpers, and a delayed cancel.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.EditActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.glideConfig.GlideGrayTransform;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownload;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.AdDialogFragment;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.LibraryFragment;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.DownLoadUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.FileUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.Utils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.ProActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.util.Preferences;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

public class OnlineAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Holds at most one dialog; hideProgressDialog nulls it so the next showProgressDialog builds
     * a fresh one.
     */
    ProgressDialog mProgressDialog;
    /**
     * Stays -1 when there is no app to promote; otherwise it indexes
     * AdultColoringBookAplication.listApp for the slot-2 tile and its store link.
     */
    int appIndex = -1;
    Context context;
    List<ImageDownload> data;
    /**
     * Used as both width and height of picture cells and as the Picasso resize target, so tiles
     * are square.
     */
    private final int cellSize;
    /**
     * One flag per data position, set on each bind to whether a local copy exists. A tap reads it
     * to choose between opening the editor and downloading. It is sized once here from the initial
     * list.
     */
    boolean[] checkDownload;
    public static final int VIEW_TYPE_DEFAULT = 1;
    public static final int VIEW_AD = 2;
    String tag;
    LibraryFragment fragment;
    Preferences preferences;
    /**
     * Written just before the rewarded ad is offered, and read in the reward callback to pick
     * which picture to download.
     */
    int positionReward = 0;

    public OnlineAdapter2(Context context, LibraryFragment fragment, List<ImageDownload> data, String tag) {
        this.context = context;
        this.data = data;

        // A 1080-pixel-wide screen gives 540-pixel cells, two per row.
        cellSize = Utils.getScreenWidth(context) / 2;
        checkDownload = new boolean[data.size()];
        this.tag = tag;
        this.fragment = fragment;
        preferences = new Preferences(context);
        if (AdultColoringBookAplication.listApp.size() > 0) {
            // The random value lies in 2..81 and the modulo maps it into the list. For example,
            // with 5 apps and nextInt returning 10, the index is 12 % 5 = 2.
            appIndex = (new Random().nextInt(80) + 2) % AdultColoringBookAplication.listApp.size();
        }
        // Starts the ad load at construction so an ad may be ready by the first locked tap. The
        // banner request is built once and reused by every ad row.
        this.loadRewardedInterstitialAd(context);
        adRequest = new AdRequest.Builder().build();
    }

    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private RewardedInterstitialAd rewardedInterstitialAd;
    boolean isLoadingAds;
    AdRequest adRequest;

    /**
     * Loads only when no ad is held, so repeated calls do not stack loads. Both callbacks clear
     * isLoadingAds, and a failed load leaves the field null, which sends later locked taps to the
     * purchase screen.
     */
    private void loadRewardedInterstitialAd(Context context) {
        if (this.rewardedInterstitialAd == null) {
            this.isLoadingAds = true;

            RewardedInterstitialAd.load(
                    context,
                    AD_UNIT_ID,
                    new AdRequest.Builder().build(),
                    new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            rewardedInterstitialAd = ad;
                            isLoadingAds = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            rewardedInterstitialAd = null;
                            isLoadingAds = false;
                        }
                    });
        }
    }

    /**
     * Shows a dialog carrying the ad count and action text. Confirming plays the rewarded ad;
     * cancelling opens ProActivity. The dialog is attached through the fragment's manager, so the
     * fragment must still be attached.
     */
    private void introduceVideoAd(int adCount, String action) {

        AdDialogFragment adDialogFragment = AdDialogFragment.newInstance(adCount, action);
        adDialogFragment.setAdDialogInteractionListener(new AdDialogFragment.AdDialogInteractionListener() {
            @Override
            public void onShowAd() {
                Log.d("testaaa", "The rewarded interstitial ad is starting.");

                showRewardedVideo();
            }

            @Override
            public void onCancelAd() {
                Log.d("testaaa", "The rewarded interstitial ad was skipped before it starts.");
                Intent i = new Intent(context, ProActivity.class);
                context.startActivity(i);
            }
        });

        adDialogFragment.show(fragment.getFragmentManager(), "AdDialogFragment");
    }

    /**
     * Returns without effect when no ad is held. Once shown, an ad object is dropped on dismissal
     * or failure and a new load starts, so each ad is shown at most once.
     */
    private void showRewardedVideo() {

        if (rewardedInterstitialAd == null) {
            Log.d("testaaa", "The rewarded interstitial ad wasn't ready yet.");
            return;
        }
        rewardedInterstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("testaaa", "onAdShowedFullScreenContent");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("testaaa", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        rewardedInterstitialAd = null;
                        loadRewardedInterstitialAd(context);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        rewardedInterstitialAd = null;
                        Log.d("testaaa", "onAdDismissedFullScreenContent");
                        loadRewardedInterstitialAd(context);
                    }
                });
        // The adapter must be built with an Activity context, or this cast throws.
        Activity activityContext = (Activity) context;
        rewardedInterstitialAd.show(
                activityContext,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // Earning the reward downloads the remembered picture, and the download
                        // then opens the editor. No unlock credit is spent on this path.
                        downLoadBitmap(data.get(positionReward).getFilename());

                        AdultColoringBookAplication.checkInterReward =true;

                        Log.d("testaaa", "The user earned the reward.");
                    }
                });
    }



    @Override
    public int getItemCount() {
        // Slots 2 and 10 are counted too, but their data entries are replaced by the promotion
        // tile and the banner.
        return data.size();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Picture cells get fixed square size and span a single column.
        if (viewType == VIEW_TYPE_DEFAULT) {
            view = LayoutInflater.from(context).inflate(R.layout.item_offline, parent, false);

            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.height = cellSize;
            layoutParams.width = cellSize;
            layoutParams.setFullSpan(false);
            view.setLayoutParams(layoutParams);
            return new PhotoViewHolder(view);
        } else if (viewType == VIEW_AD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_row, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // Full span stretches the banner across both grid columns.
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            return new MyAdViewHolder(view);

        }
        // getItemViewType yields only the two types handled above.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_AD) {
            // If any one of the three remove-ads flags is set, no banner is created and the
            // holder's view is left as it is.
            if (!(SandboxSPF.getInstance().isRemoveAds() || AdultColoringBookAplication.isSubOk()|| preferences.isRemoveAds())) {
                final MyAdViewHolder adViewHolder = (MyAdViewHolder) holder;
                // Requests an inline adaptive banner 320 dp wide for the current orientation.
                AdSize adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, 320);

                AdView adView = new AdView(context);
                adView.setAdUnitId(context.getResources().getString(R.string.inline_banner));
                adView.setAdSize(adSize);
                adView.loadAd(adRequest);

                ViewGroup adCardView = (ViewGroup) adViewHolder.itemView;
                // Holders are reused, so the previous AdView is destroyed and removed first. Each
                // bind creates and loads a fresh banner.
                if (adCardView.getChildCount() > 0) {
                    ((AdView) adCardView.getChildAt(0)).destroy();
                    adCardView.removeAllViews();
                }
                adCardView.addView(adView);
            }
        } else {
            bindPhoto(holder, position);

        }
    }

    private void bindPhoto(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        String link_image = data.get(position).getFilename();
        Uri uri = Uri.parse(link_image);
        String filename = uri.getLastPathSegment();
        // Slot 2 promotes another app instead of showing a picture
        if (position == 2) {
            photoViewHolder.image_new.setVisibility(View.GONE);
            if (appIndex != -1) {
                // The promoted app is skipped when it is this app itself. appIndex is then reset
                // so the click handler also falls back to the fixed store id.
                if (!AdultColoringBookAplication.listApp.get(appIndex).getPackageName().equals(context.getPackageName())) {
                    link_image = AdultColoringBookAplication.listApp.get(appIndex).getLink_image();
                } else {
                    appIndex = -1;
                    link_image = "http://cdn.example/logo.png";
                }


            } else {
                link_image = "http://cdn.example/logo.png";
            }

            photoViewHolder.image_vip.setVisibility(View.GONE);
            photoViewHolder.progressBar.setVisibility(View.VISIBLE);
            // The progress bar is hidden whether the load succeeds or fails.
            Picasso.with(context).load(link_image).resize(cellSize, cellSize).centerCrop()
                    .into(photoViewHolder.image_view_bitmap, new Callback() {
                        @Override
                        public void onSuccess() {
                            photoViewHolder.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            photoViewHolder.progressBar.setVisibility(View.GONE);

                        }
                    });

        } else {
            // Positions 0 to 9, other than slot 2, get the "new" badge.
            if (position < 10 ) {
                photoViewHolder.image_new.setVisibility(View.VISIBLE);
            } else {
                photoViewHolder.image_new.setVisibility(View.GONE);
            }
            // A finished coloring takes precedence over the plain download. Memory and disk caches
            // are skipped so a rewritten file with the same path shows its new content.
            if (FileUtils.isFileExist(context, filename + "finish")) {
                Glide.with(context)
                        .load(context.getFilesDir().getAbsolutePath() + "/" + filename + "finish")
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(photoViewHolder.image_view_bitmap);
                photoViewHolder.image_vip.setVisibility(View.GONE);
                checkDownload[position] = true;
                photoViewHolder.progressBar.setVisibility(View.GONE);
            } else if (FileUtils.isFileExist(context, filename)) {
                Glide.with(context)
                        .load(context.getFilesDir().getAbsolutePath() + "/" + filename)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(photoViewHolder.image_view_bitmap);

                photoViewHolder.image_vip.setVisibility(View.GONE);
                checkDownload[position] = true;
                photoViewHolder.progressBar.setVisibility(View.GONE);
            } else {
                // Without a local copy, the remote image is drawn in grayscale and a tap triggers
                // a download.
                checkDownload[position] = false;
                photoViewHolder.progressBar.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(data.get(position).getFilename())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .bitmapTransform(new GlideGrayTransform(context,""))
                        .listener(new RequestListener() {
                            @Override
                            public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                                photoViewHolder.progressBar.setVisibility(View.GONE);

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                                photoViewHolder.progressBar.setVisibility(View.GONE);

                                return false;
                            }
                        })
                        .into(photoViewHolder.image_view_bitmap);
                // Every fourth picture is locked for non-subscribers
                if (position % 4 == 0 && !AdultColoringBookAplication.isSubOk()) {
                    photoViewHolder.image_vip.setVisibility(View.VISIBLE);
                } else {
                    photoViewHolder.image_vip.setVisibility(View.GONE);
                }

            }
        }
        // The listener captures the bind-time position and filename; it is replaced on every bind.
        photoViewHolder.image_view_bitmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The slot-2 tile opens the Play Store page of the promoted app, or of a fixed
                // package when none was chosen.
                if (position == 2) {
                    String url = "";
                    if (appIndex != -1) {
                        url = "https://play.google.com/store/apps/details?id="
                                + AdultColoringBookAplication.listApp.get(appIndex).getPackageName();
                    } else {
                        url = "https://play.google.com/store/apps/details?id="
                                + "com.lormetor.unicorn.pixel.art.pokepix.draw.paintbynumber";
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(intent);


                } else {
                    int unlockAvalible = preferences.getUnlockAvailable();
                    boolean checkUnlockAll = preferences.isUnlockAll();

                    // Lock state is read from the badge visibility set during bind, rather than
                    // being recomputed.
                    if (photoViewHolder.image_vip.getVisibility() == View.VISIBLE) {
                        // The credit count is lowered in both stores as soon as the download
                        // starts, not when it finishes.
                        if (unlockAvalible > 0 || checkUnlockAll) {

                            downLoadBitmap(data.get(position).getFilename());
                            SandboxSPF.getInstance().setNumUnlock(unlockAvalible - 1);
                            preferences.setUnlockavaible(unlockAvalible - 1);
                        } else if (rewardedInterstitialAd != null) {
                            // Without credits the loaded rewarded ad is offered, as in the
                            // sibling adapters; the shop opens only when no ad has loaded.
                            positionReward = position;
                            introduceVideoAd(1, "open this art");
                        } else {
                            Intent i = new Intent(context, ProActivity.class);
                            context.startActivity(i);
                        }
                    } else {
                        // Opens the editor on the existing local file. The name goes under both
                        // "file_name" and "FILE", along with the online flag and this adapter's
                        // tag.
                        if (checkDownload[position]) {
                            Intent i = new Intent(context, EditActivity.class);
                             i.putExtra("file_name", filename);
                            i.putExtra("online", true);
                            i.putExtra("FILE", filename);
                            i.putExtra("TAG", tag);
                            context.startActivity(i);
                        } else {

                            downLoadBitmap(data.get(position).getFilename());
                        }

                    }
                }
            }
        });


    }


    /**
     * Shows the loading dialog, then fetches the link through DownLoadUtils. The dialog is hidden
     * on failure, on a non-success status, or once headers arrive on success.
     */
    private void downLoadBitmap(String link) {
        showProgressDialog();
        DownLoadUtils.downloadPageDetail(link, new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                // A network failure only hides the dialog; no file is written and the editor is
                // not opened.
                hideProgressDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    hideProgressDialog();

                    // Copies the body in 1 KB chunks.
                    byte[] buffer = new byte[1024];
                    BufferedInputStream stream = new BufferedInputStream(response.body().byteStream());
                    // Private mode overwrites. The body goes to a temporary name, renamed
                    // once complete to the one bindPhoto checks, so the next bind finds the file and
                    // shows the colored image, and a broken-off download leaves nothing there.
                    BufferedOutputStream outStream = new BufferedOutputStream(context.openFileOutput(Uri.parse(link).getLastPathSegment() + ".tmp", Context.MODE_PRIVATE));

                    try {
                        int count = 0;
                        while ((count = stream.read(buffer)) != -1) {
                            outStream.write(buffer, 0, count);
                            outStream.flush();

                        }
                        // Closing before the rename writes all buffered bytes to disk, so the
                        // renamed file is complete.
                        outStream.close();
                        context.getFileStreamPath(Uri.parse(link).getLastPathSegment() + ".tmp")
                                .renameTo(context.getFileStreamPath(Uri.parse(link).getLastPathSegment()));
                    } finally {
                        outStream.close();
                        stream.close();
                        // After a successful rename the temporary file no longer exists. If the
                        // copy throws, this removes the partial file, and the exception leaves
                        // onResponse before the editor starts.
                        context.deleteFile(Uri.parse(link).getLastPathSegment() + ".tmp");
                    }
                    // Reached only after a complete copy, so the editor always finds the file
                    // under its final name.
                    Intent i = new Intent(context, EditActivity.class);
                    i.putExtra("file_name", Uri.parse(link).getLastPathSegment());
                    i.putExtra("online", true);
                    i.putExtra("FILE", Uri.parse(link).getLastPathSegment());
                    i.putExtra("TAG", tag);
                    context.startActivity(i);

                } else {
                    // The unsuccessful response is closed so its connection is released.
                    response.close();
                    hideProgressDialog();
                }
            }
        });
    }

    /**
     * Caches the four views from item_offline that bindPhoto toggles and loads into.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView image_view_bitmap;
        ImageView image_vip;
        ProgressBar progressBar;
        ImageView image_new;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            image_view_bitmap = itemView.findViewById(R.id.image_view_bitmap);
            image_vip = itemView.findViewById(R.id.image_vip);
            progressBar = itemView.findViewById(R.id.progress);
            image_new = itemView.findViewById(R.id.image_new);
        }


    }

    /**
     * The holder's itemView is itself the ViewGroup that receives each freshly created AdView.
     */
    public class MyAdViewHolder extends RecyclerView.ViewHolder {
        MyAdViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Reuses an open dialog; otherwise it shows an indeterminate, non-cancelable one with the
     * loading text in upper case. Handler() binds to the calling thread's looper, so callers must
     * be on a looper thread such as the main thread.
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(context, null,
                    context.getResources().getString(R.string.dialog_loading)
                            .toUpperCase(), true, false);
        }
        // Close the dialog after 3 seconds at the latest
        // Only the dialog this call shows is cancelled, not one that a later download shows.
        final ProgressDialog shown = mProgressDialog;
        Runnable runnable = new Runnable() {
            public void run() {
                // Comparing with the captured dialog stops a stale timer from cancelling a dialog
                // created by a later call.
                if (mProgressDialog != null && mProgressDialog == shown) {
                    try {
                        mProgressDialog.cancel();
                    } catch (Exception e) {
                    }
                }
            }
        };
        Handler handler = new Handler();
        handler.postDelayed(runnable, 3000);
    }

    /**
     * Dismisses and clears the shared dialog. Exceptions are swallowed, for example when the
     * dialog's window is already gone.
     */
    private void hideProgressDialog() {

        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only position 10 is a banner; every other position, including the slot-2 tile, is a picture
     * cell.
     */
    @Override
    public int getItemViewType(int position) {
        // A banner ad takes the full row at position 10
        if (position == 10) {
            return VIEW_AD;

        }
        return VIEW_TYPE_DEFAULT;
    }


}
