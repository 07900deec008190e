/*
 * Shows a grid of online images, each named by a remote URL, and opens one in EditActivity once
 * its file is in app storage. bindPhoto checks each item for a finished or plain local copy. It
 * shows that copy or a gray remote preview, and it locks positions divisible by four when no copy
 * exists and no subscription is active. A click on a locked item spends an unlock credit, offers a
 * rewarded interstitial ad through a confirmation dialog, or opens ProActivity. Both the reward
 * and unlocked clicks call downLoadBitmap, which streams the file to a temporary name, renames it
 * and starts the editor, while the ad field, positionReward and the shared progress dialog carry
 * state between these callbacks.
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.EditActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.glideConfig.GlideGrayTransform;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.AdDialogFragment;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.DiscoverActivity;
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

/**
 * The context must be an Activity, and a DiscoverActivity for the ad dialog, because the code
 * casts it to both.
 */
public class OnlineAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private final int cellSize;
    List<String> data;
    ProgressDialog mProgressDialog;

    /**
     * One flag per position, set by bindPhoto when a local copy exists; it is sized once from
     * data, so positions must stay below the size data had at construction.
     */
    boolean[] checkDownload;
    /**
     * True from the start of an ad load until either load callback runs.
     */
    boolean isLoadingAds;
    /**
     * Passed to EditActivity as the "TAG" extra each time the editor is started.
     */
    String tag;

    /**
     * Source of the unlock credits and the unlock-all flag, read on each click of a locked item.
     */
    Preferences preferences;


    /**
     * Holds at most one loaded ad; null means none is ready, which the click handler and
     * showRewardedVideo both check before showing it.
     */
    private RewardedInterstitialAd rewardedInterstitialAd;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Position of the locked item whose click opened the ad dialog; the reward callback downloads
     * the URL at this index.
     */
    int positionReward = 0;


    public OnlineAdapter4(Context context, List<String> data) {
        this.context = context;
        this.data = data;
        // Four equal cells per screen width; a 1080 px wide screen gives 270 px square cells, and
        // integer division drops any remainder.
        cellSize = Utils.getScreenWidth(context) / 4;
        checkDownload = new boolean[data.size()];
        tag = "discovery";
        preferences = new Preferences(context);
        // Starts an ad load at once so one may be ready by the first click on a locked item.
        loadRewardedInterstitialAd(context);

    }
    private void loadRewardedInterstitialAd(Context context) {
        // Skips the request while an ad is held, so a loaded ad is never replaced.
        if (rewardedInterstitialAd == null) {
            isLoadingAds = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loads asynchronously; the callback stores the ad or null and clears isLoadingAds, so
            // a failed load leaves the field null and the next call tries again.
            RewardedInterstitialAd.load(
                    context,
                    AD_UNIT_ID,
                    adRequest,
                    new RewardedInterstitialAdLoadCallback() {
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
                    });
        }
    }
    //Gọi quảng cáo lên
    private void introduceVideoAd(int adCount, String action) {
        // The cast requires the context to be a DiscoverActivity; the dialog's confirm path plays
        // the ad, and its cancel path opens ProActivity instead.
        FragmentManager fm = ((DiscoverActivity) context).getSupportFragmentManager();
        AdDialogFragment myAdDialog = AdDialogFragment.newInstance(adCount, action);
        myAdDialog.setAdDialogInteractionListener(new AdDialogFragment.AdDialogInteractionListener() {
            @Override
            public void onShowAd() {
                // Người dùng đã xác nhận chơi quảng cáo
                Log.d("testaaa", "The rewarded interstitial ad is starting.");
                showRewardedVideo(); // Hiển thị quảng cáo
            }

            @Override
            public void onCancelAd() {
                // Người dùng đã yêu cầu không chơi quảng cáo, thực hiện lựa chọn khác
                Log.d("testaaa", "The rewarded interstitial ad was skipped before it starts.");
                // Chuyển người dùng đến màn hình mua hàng
                Intent intent = new Intent(context, ProActivity.class);
                context.startActivity(intent);
            }
        });
        myAdDialog.show(fm, "AdDialogFragment");
    }
    //Phát quảng cáo
    private void showRewardedVideo() {
        // Handles the case where the ad was used up or never loaded between the click and the
        // confirmation.
        if (rewardedInterstitialAd == null) {
            Log.d("testaaa", "The rewarded interstitial ad wasn't ready yet.");
            return;
        }
        // Failure and dismissal both drop the reference and start a new load, so the next locked
        // click can offer a fresh ad.
        rewardedInterstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d("testaaa", "onAdShowedFullScreenContent");

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        Log.d("testaaa", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        rewardedInterstitialAd = null;
                        loadRewardedInterstitialAd(context);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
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
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // Reward the user by unlocking the chosen art.
                        AdultColoringBookAplication.checkInterReward = true;
                        downLoadBitmap(data.get(positionReward));
                        Log.d("testaaa", "The user earned the reward.");
                    }
                });
    }
    /**
     * The count follows the current size of data, while checkDownload keeps the size it had at
     * construction.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView image_view_bitmap;
        ImageView image_vip;
        ProgressBar progressBar;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            image_view_bitmap = itemView.findViewById(R.id.image_view_bitmap);
            image_vip = itemView.findViewById(R.id.image_vip);
            progressBar = itemView.findViewById(R.id.progress);
        }
    }

    /**
     * Forces each item into a square of cellSize by cellSize; the cast assumes a
     * StaggeredGridLayoutManager, and setFullSpan(false) keeps each item within one column.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_offline2, parent, false);

        final StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        lp.height = this.cellSize;
        lp.width = this.cellSize;
        lp.setFullSpan(false);
        view.setLayoutParams(lp);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        bindPhoto(holder, position);


    }

    private void bindPhoto(RecyclerView.ViewHolder viewHolder, final int position) {
        PhotoViewHolder photoHolder = (PhotoViewHolder) viewHolder;
        // The URL's last path segment names the local files: for a URL ending in /cat.png, the
        // code looks for "cat.pngfinish" and then "cat.png" in the app's files directory.
        Uri uri = Uri.parse(data.get(position));
        String lastPathSegment = uri.getLastPathSegment();
        // A finished copy takes priority over the plain download; either way the item is shown
        // unlocked and marked as downloaded.
        if (FileUtils.isFileExist(context, lastPathSegment + "finish")) {
            final String path = context.getFilesDir().getAbsolutePath() + "/" + lastPathSegment + "finish";
            // Memory and disk caches are skipped so each bind reads the file itself and shows its
            // current content after the file is replaced under the same name.
            Glide.with(context)
                    .load(path)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(photoHolder.image_view_bitmap);
            photoHolder.image_vip.setVisibility(View.GONE);
            checkDownload[position] = true;
            photoHolder.progressBar.setVisibility(View.GONE);
        } else if (FileUtils.isFileExist(context, lastPathSegment)) {
            final String path = context.getFilesDir().getAbsolutePath() + "/" + lastPathSegment;
            Glide.with(context)
                    .load(path)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(photoHolder.image_view_bitmap);
            photoHolder.image_vip.setVisibility(View.GONE);
            checkDownload[position] = true;
            photoHolder.progressBar.setVisibility(View.GONE);
        } else {
            // With no local file, the remote image goes through GlideGrayTransform, and the
            // spinner stays visible until the request ends.
            checkDownload[position] = false;
            photoHolder.progressBar.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(data.get(position))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .bitmapTransform(new GlideGrayTransform(context,""))
                    .listener(new RequestListener() {
                        // Both callbacks only hide the spinner and return false, so Glide still
                        // applies the result or the failure to the target.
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

            // Only items without a local copy can be locked: positions 0, 4, 8 and so on, and only
            // while isSubOk is false. The explicit GONE resets a recycled holder that showed a
            // lock before.
            if(position % 4 == 0 && !AdultColoringBookAplication.isSubOk()){
                photoHolder.image_vip.setVisibility(View.VISIBLE);
            } else {
                photoHolder.image_vip.setVisibility(View.GONE);
            }
        }

        // The listener captures position and lastPathSegment from this bind and decides the lock
        // state from image_vip's visibility at click time.
        photoHolder.image_view_bitmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int getData = preferences.getUnlockAvailable();
                boolean checkUnlockAll = preferences.isUnlockAll();

                if(photoHolder.image_vip.getVisibility() == View.VISIBLE) {
                    // The download starts first, then both the SandboxSPF and the Preferences
                    // stores are set to one less than the value read, for example 3 to 2, also
                    // when only unlock-all allowed the click.
                    if(getData > 0 || checkUnlockAll){
                        downLoadBitmap(data.get(position));
                        SandboxSPF.getInstance().setNumUnlock(getData - 1);
                        preferences.setUnlockavaible(getData-1);
                    } else {
                        // The dialog is offered only when an ad is already loaded; otherwise the
                        // user goes straight to ProActivity.
                        if(rewardedInterstitialAd != null){
                            positionReward = position;
                            introduceVideoAd(1,"open this art");
                        } else {
                            Intent gopremium = new Intent(context, ProActivity.class);
                            context.startActivity(gopremium);
                        }
                    }

                } else {
                    // Downloaded items open the editor directly with the same extras
                    // downLoadBitmap sets; other items are downloaded first, and the download then
                    // opens the editor.
                    if (checkDownload[position]) {
                        Intent intent2 = new Intent(context, EditActivity.class);
                        intent2.putExtra("file_name", lastPathSegment);
                        intent2.putExtra("online", true);
                        intent2.putExtra("FILE", lastPathSegment);
                        intent2.putExtra("TAG", tag);
                        context.startActivity(intent2);
                    } else {
                        downLoadBitmap(data.get(position));
                    }
                }
            }
        });
    }

    /**
     * The callback runs when OkHttp finishes the request; on failure the code only hides the
     * dialog and writes nothing.
     */
    private void downLoadBitmap(String link_image) {
        showProgressDialog();
        DownLoadUtils.downloadPageDetail(link_image, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is hidden before streaming starts, so the copy runs without it on
                // screen.
                if (response.isSuccessful()) {
                    hideProgressDialog();

                    // Copies in chunks of 1024 bytes and flushes after each write.
                    byte[] bytes = new byte[1024];
                    int n;
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(response.body().byteStream());
                    // The body goes to a temporary name, which
                    // replaces any existing file of the final name only once complete.
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(context.openFileOutput(Uri.parse(link_image).getLastPathSegment() + ".tmp", Context.MODE_PRIVATE));
                    // If reading or writing throws, the finally block removes the partial
                    // temporary file and the exception leaves onResponse.
                    try {
                        while (true) {
                            n = bufferedInputStream.read(bytes);
                            // -1 marks the end of the body. The streams are closed and the file
                            // renamed before the editor opens, so it reads the complete file.
                            if (n == -1) {
                                bufferedOutputStream.close();
                                bufferedInputStream.close();
                                context.getFileStreamPath(Uri.parse(link_image).getLastPathSegment() + ".tmp")
                                        .renameTo(context.getFileStreamPath(Uri.parse(link_image).getLastPathSegment()));
                                Intent intent2 = new Intent(context, EditActivity.class);
                                intent2.putExtra("file_name", Uri.parse(link_image).getLastPathSegment());
                                intent2.putExtra("online", true);
                                intent2.putExtra("FILE", Uri.parse(link_image).getLastPathSegment());
                                intent2.putExtra("TAG", tag);
                                context.startActivity(intent2);
                                return;
                            }
                            bufferedOutputStream.write(bytes, 0, n);
                            bufferedOutputStream.flush();
                        }
                    } finally {
                        // Also runs after the return above; after a successful rename, deleting
                        // the temporary name finds nothing to remove.
                        bufferedOutputStream.close();
                        bufferedInputStream.close();
                        context.deleteFile(Uri.parse(link_image).getLastPathSegment() + ".tmp");
                    }
                }
                // A non-successful response writes nothing; it is closed, and so is the dialog.
                response.close();
                hideProgressDialog();

            }
        });

    }

    /**
     * Reuses the current dialog if there is one, so at most one is shown, and schedules a cancel
     * after 3000 ms in case no hide call arrives.
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(context, null,
                    context.getResources().getString(R.string.dialog_loading).toUpperCase(),
                    true, false);
        }
        // Only the dialog this call shows is cancelled, not one that a later download shows.
        final ProgressDialog shown = mProgressDialog;
        Runnable progressRunnable = new Runnable() {
            @Override
            public void run() {
                // For example, a download at 0 s shows dialog A and ends at 1 s, then a second
                // download at 2 s shows B; A's timer at 3 s finds B and leaves it open.
                if (mProgressDialog != null && mProgressDialog == shown) {
                    try {
                        mProgressDialog.cancel();
                    } catch (Exception ignored) {
                    }
                }
            }
        };
        // The Handler binds to the Looper of the calling thread, so the delayed cancel runs on
        // that thread.
        Handler pdCanceller = new Handler();
        pdCanceller.postDelayed(progressRunnable, 3000);
    }

    /**
     * Hiding progress dialog
     */
    private void hideProgressDialog() {
        // Clearing the field makes the next showProgressDialog create a new dialog; if dismiss
        // throws, the exception is dropped and the field keeps its value.
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        } catch (Exception e) {

        }
    }
}
