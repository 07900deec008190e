/*
 * Feeds a grid of online artworks, and chooses for each square cell whether to show a locally
 * saved file, a grayscale remote preview with a lock badge, or a promotion tile at position 2.
 * Tapping an unlocked item that is already saved opens EditActivity. Any other unlocked item goes
 * through downLoadBitmap, which writes it into app-private storage and then opens EditActivity. A
 * locked item spends a stored unlock credit. With no credit left, it offers a rewarded
 * interstitial through AdDialogFragment, and the reward callback downloads the item recorded in
 * positionReward; the held ad is reloaded after each show or failed show.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.EditActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.OnlineActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.glideConfig.GlideGrayTransform;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownload;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.AdDialogFragment;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.DownLoadUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.FileUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.Utils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.ProActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.util.Preferences;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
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
import java.io.InputStream;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

public class OnlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Side length in pixels of each square cell, which is half the screen width: 540 on a
     * 1080-pixel-wide screen.
     */
    private final int cellSize;
    Context context;
    List<ImageDownload> data;
    /**
     * One flag per item of data, sized when the adapter is built. bindPhoto sets a flag true when
     * that image already sits in app storage, and the click handler reads it to choose between
     * opening the editor and downloading.
     */
    boolean[] checkDownload;
    ProgressDialog mProgressDialog;
    String tag;
    Preferences preferences;
    /**
     * Index into AdultColoringBookAplication.listApp of the app promoted in cell 2. It stays -1
     * when that list was empty at construction, and then a fixed fallback image and store link are
     * used.
     */
    int appIndex = -1;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * True while an ad load request is outstanding; either load callback clears it.
     */
    boolean isLoadingAds;
    /**
     * The one ad ready to show, or null. It is nulled after it is dismissed or fails to show, so
     * that loadRewardedInterstitialAd will fetch a fresh one.
     */
    private RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Position of the locked item whose reward download is pending. It is set just before the ad
     * dialog is shown and read in onUserEarnedReward.
     */
    int positionReward = 0;


    public OnlineAdapter(Context context, List<ImageDownload> data, String tag) {
        this.context = context;
        this.data = data;
        this.cellSize = Utils.getScreenWidth(context) / 2;
        this.checkDownload = new boolean[data.size()];
        this.tag = tag;
        this.preferences = new Preferences(context);
        // The random offset lies in 2..81 and is reduced modulo the list size: five apps and an
        // offset of 13 give appIndex 3. The size check keeps the modulo from dividing by zero.
        if (AdultColoringBookAplication.listApp.size() > 0) {
            Random rd = new Random();
            int randomOffset = rd.nextInt(80) + 2;
            appIndex = randomOffset % AdultColoringBookAplication.listApp.size();
        }

        // Starts fetching an ad at once, so one may be ready by the time a locked item is tapped.
        loadRewardedInterstitialAd(context);


    }

    private void loadRewardedInterstitialAd(Context context) {
        // A request is made only while no ad is held, so a ready ad is not replaced.
        if (rewardedInterstitialAd == null) {
            isLoadingAds = true;
            // Load a new rewarded interstitial ad.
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
     * Shows AdDialogFragment offering adCount ads for the given action text. Agreeing plays the
     * held ad, and declining opens ProActivity. The context must be an OnlineActivity, because the
     * fragment manager comes from that cast.
     */
    private void introduceVideoAd(int adCount, String action) {
        AdDialogFragment dialogFragment = AdDialogFragment.newInstance(adCount, action);
        dialogFragment.setAdDialogInteractionListener(new AdDialogFragment.AdDialogInteractionListener() {
            @Override
            public void onShowAd() {
                Log.d("testaaa", "The rewarded interstitial ad is starting.");
                showRewardedVideo();

            }

            @Override
            public void onCancelAd() {
                Log.d("testaaa", "The rewarded interstitial ad was skipped before it starts.");
                Intent intent = new Intent(context, ProActivity.class);
                context.startActivity(intent);
            }
        });
        dialogFragment.show(((OnlineActivity) context).getSupportFragmentManager(), "AdDialogFragment");
    }

    /** Shows the rewarded ad if one is loaded; on reward, downloads the selected image. */
    private void showRewardedVideo() {
        // The click handler opens the dialog only when an ad is held, but the field may have been
        // cleared by the time the user agrees; nothing is downloaded in that case.
        if (rewardedInterstitialAd == null) {
            Log.d("testaaa", "The rewarded interstitial ad wasn't ready yet.");
            return;
        }

        // The callback is installed before show so that dismissal or a failed show both lead to a
        // new load.
        rewardedInterstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("testaaa", "onAdShowedFullScreenContent");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("testaaa", "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                        // Drops the unusable ad and requests another, so the next locked tap can
                        // offer one.
                        rewardedInterstitialAd = null;

                        loadRewardedInterstitialAd(context);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // An ad that has been shown is not shown again, so it is dropped and a new
                        // one is requested.
                        rewardedInterstitialAd = null;
                        Log.d("testaaa", "onAdDismissedFullScreenContent");
                        loadRewardedInterstitialAd(context);

                    }
                });


        // The show call needs an Activity, so the adapter's context must be one.
        Activity activityContext = (Activity) context;
        rewardedInterstitialAd.show(
                activityContext,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {

                        AdultColoringBookAplication.checkInterReward = true;
                        // Downloads the item tapped before the dialog, as recorded in
                        // positionReward; downLoadBitmap then opens it in EditActivity.
                        downLoadBitmap(data.get(positionReward).getFilename());

                        Log.d("testaaa", "The user earned the reward.");
                    }
                });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_offline, parent, false);
        // The layout params are cast to the staggered-grid type, so this adapter must be attached
        // to a StaggeredGridLayoutManager. Each cell is forced square at cellSize and occupies a
        // single span.
        StaggeredGridLayoutManager.LayoutParams layout = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        layout.height = cellSize;
        layout.width = cellSize;
        layout.setFullSpan(false);
        view.setLayoutParams(layout);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPhoto(holder, position);
    }


    private void bindPhoto(RecyclerView.ViewHolder holder, final int position) {
        final PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        // lastName is the last path segment of the remote URL, such as cat.png for a link ending
        // in /art/cat.png. It doubles as the local file name in app storage.
        String url = data.get(position).getFilename();
        String lastName = Uri.parse(url).getLastPathSegment();
        // Position 2 is always the promotion tile, whatever data holds there. It loads the chosen
        // app's image with Picasso, hides the lock badge and leaves checkDownload untouched.
        if (position == 2) {
            String urlLogoColoringsBook = appIndex != -1 ? AdultColoringBookAplication.listApp.get(appIndex).getLink_image() : "http://cdn.example/logo_coloringbook_1.png";

            photoHolder.image_vip.setVisibility(View.GONE);
            photoHolder.progressBar.setVisibility(View.VISIBLE);
            Picasso.with(context).load(urlLogoColoringsBook).resize(cellSize, cellSize).centerCrop().into(photoHolder.image_view_bitmap, new Callback() {
                @Override
                public void onSuccess() {
                    photoHolder.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    photoHolder.progressBar.setVisibility(View.GONE);
                }
            });
        } else if (FileUtils.isFileExist(context, lastName + "finish")) {
            // A file named lastName plus "finish" is preferred over the plain download. Both
            // caches are skipped, so a file rewritten under the same path is read again rather
            // than served from cache.
            Glide.with(context)
                    .load(context.getFilesDir().getAbsolutePath() + "/" + lastName + "finish")
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(photoHolder.image_view_bitmap);
            photoHolder.image_vip.setVisibility(View.GONE);
            checkDownload[position] = true;
            photoHolder.progressBar.setVisibility(View.GONE);

        } else if (FileUtils.isFileExist(context, lastName)) {
            // The plain downloaded file is shown as it is and marked as downloaded, so a tap opens
            // the editor directly.
            Glide.with(context)
                    .load(context.getFilesDir().getAbsolutePath() + "/" + lastName)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(photoHolder.image_view_bitmap);
            photoHolder.image_vip.setVisibility(View.GONE);
            checkDownload[position] = true;
            photoHolder.progressBar.setVisibility(View.GONE);

        } else {
            // The image is not stored locally, so the remote image is loaded in grayscale as a
            // preview. The spinner hides whether Glide succeeds or fails.
            checkDownload[position] = false;
            photoHolder.progressBar.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(data.get(position).getFilename())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .bitmapTransform(new GlideGrayTransform(context, ""))
                    .listener(new RequestListener() {
                        // Returning false from both listener methods leaves Glide to finish its
                        // own handling of the result.
                        @Override
                        public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                            photoHolder.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                            photoHolder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(photoHolder.image_view_bitmap);
            // Even positions are locked for users without a subscription: position 4 shows the
            // badge and position 3 does not. Downloaded items never reach this branch, so they are
            // never locked.
            if (position % 2 == 0 && !AdultColoringBookAplication.isSubOk()) {
                photoHolder.image_vip.setVisibility(View.VISIBLE);
            } else {
                photoHolder.image_vip.setVisibility(View.GONE);
            }
        }

        photoHolder.image_view_bitmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The promotion tile opens the promoted app's store page through ACTION_VIEW
                // instead of an artwork.
                if (position == 2) {
                    String linkPlayStore = appIndex != -1 ? "https://play.google.com/store/apps/details?id=" + AdultColoringBookAplication.listApp.get(appIndex).getPackageName() : "https://play.google.com/store/apps/details?id=com.nobody.coloringbooks";

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((linkPlayStore)));

                    context.startActivity(intent);
                } else {
                    int numberUnlock = preferences.getUnlockAvailable();
                    boolean isUnlockAll = preferences.isUnlockAll();
                    // The lock state is read from the badge's visibility, so it follows whatever
                    // bindPhoto last set for this holder.
                    if (photoHolder.image_vip.getVisibility() == View.VISIBLE) {
                        // With no credit left and no unlock-all, an ad is offered only if one is
                        // loaded; otherwise the user is sent to ProActivity.
                        if (numberUnlock <= 0 && !isUnlockAll) {
                            if (rewardedInterstitialAd != null) {
                                positionReward = position;
                                introduceVideoAd(1, "open this art");
                            } else {
                                Intent intent = new Intent(context, ProActivity.class);
                                context.startActivity(intent);
                            }
                        } else {
                            // Spends one credit, so 3 available becomes 2, and writes the new
                            // count both to SandboxSPF and to preferences. The download starts
                            // before the count is written.
                            downLoadBitmap(data.get(position).getFilename());
                            SandboxSPF.getInstance().setNumUnlock(numberUnlock - 1);
                            preferences.setUnlockavaible(numberUnlock - 1);
                        }
                    } else if (checkDownload[position]) {
                        // The item is already saved, so the editor opens on it, with the same name
                        // under both the file_name and FILE keys.
                        Intent intent = new Intent(context, EditActivity.class);
                        intent.putExtra("file_name", lastName);
                        intent.putExtra("online", true);
                        intent.putExtra("FILE", lastName);
                        intent.putExtra("TAG", tag);
                        context.startActivity(intent);
                    } else {
                        // The item is unlocked but not yet stored, so it is fetched, and
                        // downLoadBitmap opens the editor afterwards.
                        downLoadBitmap(data.get(position).getFilename());
                    }
                }

            }
        });
    }


    /**
     * Fetches link_image through DownLoadUtils, saves it in app-private storage under its last
     * path segment and then opens it in EditActivity. A failed request or an unsuccessful response
     * only hides the progress dialog.
     */
    private void downLoadBitmap(String link_image) {
        showProgressDialog();
        DownLoadUtils.downloadPageDetail(link_image, new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    hideProgressDialog();

                    final int BUFFER_SIZE = 1024;
                    byte[] buffer = new byte[BUFFER_SIZE];
                    InputStream inputStream = response.body().byteStream();
                    BufferedInputStream bin = new BufferedInputStream(inputStream);
                    String lastPath = Uri.parse(link_image).getLastPathSegment();
                    // Written under a temporary name and renamed once complete, so a broken-off
                    // download leaves nothing under the name bindPhoto checks.
                    BufferedOutputStream bout = new BufferedOutputStream(context.openFileOutput(lastPath + ".tmp", Context.MODE_PRIVATE));
                    try {
                        // Copies in chunks of up to 1024 bytes until read returns -1 at the end of
                        // the stream.
                        for (int n = bin.read(buffer); n != -1; n = bin.read(buffer)) {
                            bout.write(buffer, 0, n);
                            bout.flush();
                        }
                        bout.close();
                        context.getFileStreamPath(lastPath + ".tmp").renameTo(context.getFileStreamPath(lastPath));
                    } finally {
                        bout.close();
                        bin.close();
                        // After a successful rename no .tmp file remains, so this only removes a
                        // partial file left by a failed copy.
                        context.deleteFile(lastPath + ".tmp");
                    }
                    // The editor gets the saved name under both file_name and FILE, plus the
                    // online flag and the adapter's tag.
                    Intent intent = new Intent(context, EditActivity.class);
                    intent.putExtra("file_name", Uri.parse(link_image).getLastPathSegment());
                    intent.putExtra("online", true);
                    intent.putExtra("FILE", Uri.parse(link_image).getLastPathSegment());
                    intent.putExtra("TAG", tag);
                    context.startActivity(intent);
                } else {
                    // An unsuccessful response is closed without its body being read.
                    response.close();
                    hideProgressDialog();
                }
            }
        });
    }

    private void showProgressDialog() {
        // A dialog already on screen is reused, so overlapping downloads share one.
        if (mProgressDialog == null) {

            mProgressDialog = ProgressDialog.show(context, null, context.getResources().getString(R.string.dialog_loading).toUpperCase(), true, false);
        }

        // Cancel the dialog automatically after 3 seconds.
        // Only the dialog this call shows is cancelled, not one that a later download shows.
        final ProgressDialog shown = mProgressDialog;
        Runnable progressRunnable = new Runnable() {

            @Override
            public void run() {
                // hideProgressDialog sets the field to null and a later call creates a new dialog.
                // A stale timer therefore finds a different object, or null, and does nothing.
                if (mProgressDialog != null && mProgressDialog == shown)
                    try {
                        mProgressDialog.cancel();
                    } catch (Exception e) {

                    }
            }
        };
        // The no-argument Handler binds to the calling thread's looper, so showProgressDialog must
        // run on a thread that has one, such as the main thread.
        Handler pdCanceller = new Handler();
        pdCanceller.postDelayed(progressRunnable, 3000);
    }

    /**
     * Dismisses and forgets the shared dialog so that the next showProgressDialog builds a new
     * one. Any exception thrown while dismissing is ignored.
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
     * Holds the cell's artwork view, lock badge and spinner, looked up once for each inflated
     * item_offline view.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView image_view_bitmap;
        ImageView image_vip;
        ProgressBar progressBar;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            image_view_bitmap = itemView.findViewById(R.id.image_view_bitmap);
            image_vip = itemView.findViewById(R.id.image_vip);
            progressBar = itemView.findViewById(R.id.progress);
        }
    }
}
