/*
 * Shows search results as a grid of square cells, each a quarter of the screen width, with each
 * cell backed by an image URL in the list. Binding looks in app-private storage for a finished
 * copy, then a downloaded copy, and otherwise shows the remote image in gray, recording in
 * checkDownload whether a local copy exists. A tap opens EditActivity for a stored item, or first
 * runs downLoadBitmap, which saves the file under a temporary name, renames it and then opens the
 * editor. Cells with the VIP badge showing either spend one stored unlock or offer a rewarded
 * interstitial through AdDialogFragment, and earning the reward downloads the item whose position
 * was saved in positionReward. A shared progress dialog covers each download and is also cancelled
 * by a timer.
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.EditActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.SearchByTagActivity;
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

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SearchByTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One flag per list position, filled in by bindPhoto: true when a local copy exists, so a tap
     * opens the editor instead of downloading.
     */
    boolean[] checkDownload;
    /**
     * Side length in pixels of every cell, a quarter of the screen width; for example, a 1080 px
     * wide screen gives 270.
     */
    private final int cellSize;
    Context context;
    List<ImageDownload> data;

    Preferences preferences;

    /**
     * True while a rewarded interstitial load is in flight; both load callbacks set it back to
     * false.
     */
    boolean isLoadingAds;
    /**
     * The one progress dialog for downloads, or null when none is held; showProgressDialog reuses
     * it and hideProgressDialog clears it.
     */
    ProgressDialog mProgressDialog;


    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    /**
     * The loaded ad ready to show, or null; it is cleared after it is dismissed or fails to show,
     * so each ad is shown at most once.
     */
    private RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Position of the cell that opened the ad dialog. The reward callback runs later and reads
     * this field to know which item to download.
     */
    int positionReward = 0;

    /**
     * The context must be an Activity, in fact the SearchByTagActivity, because the ad dialog and
     * the ad display both cast it. The first ad load starts here so an ad may be ready by the
     * first locked tap.
     */
    public SearchByTagAdapter(Context context, List<ImageDownload> list) {
        this.context = context;
        this.data = list;
        this.cellSize = Utils.getScreenWidth(context) / 4;
        // The array length is fixed to the list size at construction, and the flags are written
        // later as cells are bound.
        this.checkDownload = new boolean[list.size()];
        preferences = new Preferences(context);

        loadRewardedInterstitialAd(context);
    }

    /**
     * Offers a video ad through AdDialogFragment. Choosing to watch plays the loaded rewarded ad.
     * Declining opens ProActivity instead. The context is cast to SearchByTagActivity to reach its
     * fragment manager.
     */
    private void introduceVideoAd(int adCount, String action) {
        AdDialogFragment videoAdFragment = AdDialogFragment.newInstance(adCount, action);
        videoAdFragment.setAdDialogInteractionListener(new AdDialogFragment.AdDialogInteractionListener() {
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

        videoAdFragment.show(((SearchByTagActivity) context).getSupportFragmentManager(), "AdDialogFragment");
    }

    /**
     * Starts a load only when no ad is held. The callbacks either store the new ad or leave the
     * field null, and in both cases clear isLoadingAds.
     */
    private void loadRewardedInterstitialAd(Context context) {

        if (rewardedInterstitialAd == null) {
            isLoadingAds = true;
            RewardedInterstitialAd.load(context, AD_UNIT_ID,
                    new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                            rewardedInterstitialAd = ad;
                            isLoadingAds = false;

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            rewardedInterstitialAd = null;
                            isLoadingAds = false;

                        }
                    }
            );
        }
    }

    /**
     * Returns without doing anything when no ad is loaded. Otherwise it installs callbacks that
     * drop the used ad and request a new one on dismissal or on a show failure, then shows the ad
     * on the context cast to Activity.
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
                        // An ad that failed to show is discarded instead of being retried, and a
                        // replacement load is requested.
                        rewardedInterstitialAd = null;

                        loadRewardedInterstitialAd(context);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // A shown ad cannot be reused, so the reference is cleared before the next
                        // load; loadRewardedInterstitialAd only loads while the field is null.
                        rewardedInterstitialAd = null;
                        Log.d("testaaa", "onAdDismissedFullScreenContent");
                        loadRewardedInterstitialAd(context);
                    }
                });

        Activity activityContext = (Activity) context;
        rewardedInterstitialAd.show(
                activityContext,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // On reward, a shared application flag is set and the item saved in
                        // positionReward is downloaded, which in turn opens the editor.
                        AdultColoringBookAplication.checkInterReward = true;
                        downLoadBitmap(data.get(positionReward).getFilename(), positionReward);

                    }
                });
    }

    public int getItemCount() {
        return this.data.size();
    }

    /**
     * Inflates item_offline2 and forces it to a cellSize square. The layout-params cast requires
     * the RecyclerView to use a StaggeredGridLayoutManager. setFullSpan(false) keeps each item
     * within one column.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_offline2, parent, false);
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        layoutParams.height = this.cellSize;
        layoutParams.width = this.cellSize;
        layoutParams.setFullSpan(false);
        view.setLayoutParams(layoutParams);
        return new PhotoViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindPhoto(viewHolder, position);
    }

    /**
     * Holds one cell's image, VIP badge and loading spinner.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView image_view_bitmap;
        ImageView image_vip;
        ProgressBar progressBar;

        public PhotoViewHolder(View view) {
            super(view);
            this.image_view_bitmap = view.findViewById(R.id.image_view_bitmap);
            this.image_vip = view.findViewById(R.id.image_vip);
            this.progressBar = view.findViewById(R.id.progress);
        }
    }

    /**
     * The local file name is the last path segment of the item's URL. For example, a URL ending in
     * "/cat.png" gives "cat.png", and the finished artwork is stored as "cat.pngfinish" in the
     * files directory.
     */
    private void bindPhoto(RecyclerView.ViewHolder viewHolder, final int position) {
        final PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        final String lastPathSegment = Uri.parse(this.data.get(position).getFilename()).getLastPathSegment();
        // The finished artwork takes priority over the plain download. Glide's disk and memory
        // caches are skipped so a file saved again under the same name shows its current content.
        if (FileUtils.isFileExist(this.context, lastPathSegment + "finish")) {
            Glide.with(this.context).load(this.context.getFilesDir().getAbsolutePath() + "/" + lastPathSegment + "finish").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(photoViewHolder.image_view_bitmap);
            photoViewHolder.image_vip.setVisibility(View.GONE);
            this.checkDownload[position] = true;
            photoViewHolder.progressBar.setVisibility(View.GONE);
        } else if (FileUtils.isFileExist(this.context, lastPathSegment)) {
            Glide.with(this.context).load(this.context.getFilesDir().getAbsolutePath() + "/" + lastPathSegment).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(photoViewHolder.image_view_bitmap);
            photoViewHolder.image_vip.setVisibility(View.GONE);
            this.checkDownload[position] = true;
            photoViewHolder.progressBar.setVisibility(View.GONE);
        } else {
            // With no local copy, the remote image is drawn through GlideGrayTransform, and a
            // spinner stays visible until Glide reports success or failure.
            this.checkDownload[position] = false;
            photoViewHolder.progressBar.setVisibility(View.VISIBLE);
            Glide.with(this.context).load(this.data.get(position).getFilename()).bitmapTransform(new GlideGrayTransform(this.context, "")).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).listener(new RequestListener<String, GlideDrawable>() {
                // Both listener methods only hide the spinner and return false, so Glide still
                // applies the result or error to the view itself.
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    photoViewHolder.progressBar.setVisibility(View.GONE);
                    return false;
                }

                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    photoViewHolder.progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(photoViewHolder.image_view_bitmap);
            photoViewHolder.image_vip.setVisibility(View.GONE);
        }
        // The listener captures this bind's position and file name. Recycled holders are bound
        // again, and each bind replaces the listener.
        photoViewHolder.image_view_bitmap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Preferences are read on every tap so unlocks changed elsewhere take effect.
                boolean isUnlockAll = preferences.isUnlockAll();
                int num = preferences.getUnlockAvailable();
                // Without a visible badge, a stored item opens in the editor directly, and an item
                // not yet on disk is downloaded first.
                if (photoViewHolder.image_vip.getVisibility() != View.VISIBLE) {
                    if (!checkDownload[position]) {
                        downLoadBitmap(data.get(position).getFilename(), position);
                    } else {
                        Intent intent = new Intent(context, EditActivity.class);
                        intent.putExtra("file_name", lastPathSegment);
                        intent.putExtra("online", true);
                        intent.putExtra("FILE", lastPathSegment);
                        intent.putExtra("TAG", data.get(position).getCategory());
                        context.startActivity(intent);
                    }
                } else if (num > 0 || isUnlockAll) {
                    downLoadBitmap(data.get(position).getFilename(), position);
                    SandboxSPF.getInstance().setNumUnlock(num - 1);
                    preferences.setUnlockavaible(num - 1);
                } else if (rewardedInterstitialAd != null) {
                    positionReward = position;
                    introduceVideoAd(1, "open this art");
                }

            }
        });
    }

    /**
     * Fetches link_image through DownLoadUtils with an OkHttp Callback. The dialog is shown first
     * and hidden on failure, on a non-successful response, or as soon as a successful response
     * starts copying.
     */
    private void downLoadBitmap(final String link_image, final int position) {
        showProgressDialog();
        DownLoadUtils.downloadPageDetail(link_image, new Callback() {
            // A network failure only hides the dialog; there is no retry and no message.
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();

            }

            // Only a successful response is saved and opened. Any other response is closed without
            // writing a file.
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    hideProgressDialog();
                    // Copies in 1024-byte chunks until read returns -1, under a temporary name that
                    // replaces any existing file with the final name only once complete.
                    byte[] buffer = new byte[1024];
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(response.body().byteStream());
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(context.openFileOutput(Uri.parse(link_image).getLastPathSegment() + ".tmp", Context.MODE_PRIVATE));
                    try {
                        while (true) {
                            int count = bufferedInputStream.read(buffer);
                            if (count == -1) {
                                break;
                            }
                            bufferedOutputStream.write(buffer, 0, count);
                            bufferedOutputStream.flush();
                        }
                        // The output is closed before the rename so every buffered byte is on disk
                        // when the file gets its final name.
                        bufferedOutputStream.close();
                        context.getFileStreamPath(Uri.parse(link_image).getLastPathSegment() + ".tmp")
                                .renameTo(context.getFileStreamPath(Uri.parse(link_image).getLastPathSegment()));
                    } finally {
                        // The finally block closes both streams and deletes the temporary name.
                        // After a successful rename nothing is left under that name. After an
                        // exception mid-copy, the partial file is removed and the exception leaves
                        // onResponse.
                        bufferedOutputStream.close();
                        bufferedInputStream.close();
                        context.deleteFile(Uri.parse(link_image).getLastPathSegment() + ".tmp");
                    }
                    // The editor opens only when the copy finishes without an exception; the
                    // extras match those sent for an item already stored.
                    Intent intent = new Intent(context, EditActivity.class);
                    intent.putExtra("file_name", Uri.parse(link_image).getLastPathSegment());
                    intent.putExtra("online", true);
                    intent.putExtra("FILE", Uri.parse(link_image).getLastPathSegment());
                    intent.putExtra("TAG", data.get(position).getCategory());
                    context.startActivity(intent);
                    return;
                }
                // Closing the non-successful response releases its body.
                response.close();
                hideProgressDialog();
            }
        });
    }

   

    /**
     * Show a progress dialog box
     */
    private void showProgressDialog() {
        // An existing dialog is reused instead of stacking a second one. A new one is
        // indeterminate and cannot be cancelled by the user, with upper-cased loading text.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(context, null, context.getResources().getString(R.string.dialog_loading).toUpperCase(), true, false);
        }
        // Only the dialog this call shows is cancelled, not one that a later download shows.
        final ProgressDialog shown = mProgressDialog;
        Runnable progressRunnable = new Runnable() {

            @Override
            public void run() {
                if (mProgressDialog != null && mProgressDialog == shown) {
                    try {
                        mProgressDialog.cancel();
                    } catch (Exception e) {
                    }

                }
            }
        };

        // Handler() binds to the calling thread's Looper, so this method must be called on a
        // thread that has one, such as the main thread.
        Handler pdCanceller = new Handler();
        // After 3000 ms the dialog is cancelled even if the download is still running. The try in
        // the runnable swallows errors such as a window that is already gone.
        pdCanceller.postDelayed(progressRunnable, 3000);

    }

    /**
     * Hide the progress dialog box
     */
    private void hideProgressDialog() {

        // Dismissing and then nulling the field lets the next showProgressDialog create a fresh
        // dialog. Exceptions from dismiss, such as a detached window, are ignored.
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
