/*
 * Feeds a staggered grid that mixes full-width date header rows with square picture cells a
 * quarter of the screen wide. Each picture cell shows a saved private file (a "finish" variant
 * first, then the plain download) or else a grayscale remote preview; positions divisible by four
 * that have no local copy are marked locked when the user has no subscription. A tap opens the
 * editor, downloads the picture and then opens the editor, spends one stored unlock, or offers a
 * rewarded interstitial ad whose reward downloads the remembered position. Downloads run through
 * an OkHttp callback that writes to private storage behind a progress dialog that cancels itself
 * after three seconds.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.EditActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.OnlineActivity2;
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

/**
 * One rewarded ad, one progress dialog and one pending reward position are shared by every cell,
 * so only one ad flow or dialog is active at a time.
 */
public class OnlineAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned by getItemViewType for picture items, while VIEW_TYPE_DATE marks header items.
     */
    public static final int VIEW_TYPE_DEFAULT = 1;
    /**
     * Side length in pixels of each square picture cell, e.g. a 1080-pixel-wide screen gives 1080
     * / 4 = 270.
     */
    private final int cellSize;
    Context context;
    List<ImageDownload> data;
    /**
     * One flag per data position, set by bindPhoto when a local copy exists; the array is sized
     * from the list when the adapter is built.
     */
    boolean[] checkDownload;
    /**
     * Passed unchanged to EditActivity under the "TAG" extra.
     */
    String tag;
    Preferences preferences;
    ProgressDialog mProgressDialog;
    /**
     * Position whose picture is downloaded when the ad pays out; it is set just before the ad
     * dialog is shown.
     */
    int positionReward = 0;

    // rewarded interstitial ad
    public static final int VIEW_TYPE_DATE = 2;
    /**
     * Set when a load request starts and cleared by either load callback.
     */
    boolean isLoadingAds;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Holds at most one loaded ad; null means none is ready, and it is cleared after each show or
     * failed show so that a new one is requested.
     */
    private RewardedInterstitialAd rewardedInterstitialAd;


    /**
     * context must be an OnlineActivity2, because the ad flow casts it to that type and to
     * Activity.
     */
    public OnlineAdapter3(Context context, List<ImageDownload> data,String tag) {
        this.context = context;
        this.data = data;
        this.cellSize = Utils.getScreenWidth(context) / 4;
        checkDownload = new boolean[data.size()];
        this.tag = tag;

        preferences = new Preferences(context);

        // Starting the request here gives the ad time to load before the first locked cell is
        // tapped.
        loadRewardedInterstitialAd(context);
    }

    /**
     * Requests an ad only when none is held; the result arrives later through the callback, so
     * rewardedInterstitialAd stays null until onAdLoaded runs.
     */
    private void loadRewardedInterstitialAd(Context context) {
        if (rewardedInterstitialAd == null) {
            isLoadingAds = true;
            AdRequest adRequest = new AdRequest.Builder().build();

            // Load the rewarded interstitial ad.
            RewardedInterstitialAd.load(context, AD_UNIT_ID,
                    adRequest, new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                            // Called when the ad is successfully loaded.
                            rewardedInterstitialAd = ad;
                            isLoadingAds = false;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            // Called when the ad is unable to load.
                            rewardedInterstitialAd = null;
                            isLoadingAds = false;
                        }
                    });
        }
    }

    /**
     * Shows a dialog asking whether to watch the ad: agreeing plays it, and declining opens
     * ProActivity instead of the picture.
     */
    private void introduceVideoAd(int adCount, String action) {
        AdDialogFragment  adDialogFragment = AdDialogFragment.newInstance(adCount, action);
        adDialogFragment.setAdDialogInteractionListener(new AdDialogFragment.AdDialogInteractionListener() {
            @Override
            public void onShowAd() {
                Log.d("testaaa", "The rewarded interstitial ad is starting.");
                showRewardedVideo();
            }

            @Override
            public void onCancelAd() {
                Log.d("testaaa", "The rewarded interstitial ad was skipped before it starts.");
                Intent intent2 = new Intent(context, ProActivity.class);
                context.startActivity(intent2);
            }
        });
        // The fragment manager comes from the hosting activity, so this cast fails if context is
        // any other type.
        adDialogFragment.show(((OnlineActivity2) context).getSupportFragmentManager(), "AdDialogFragment");
    }

    /**
     * Returns without action if no ad is loaded; otherwise it registers the full-screen callbacks
     * before showing, so a dismissed or failed ad is dropped and a fresh load begins for the next
     * tap.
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


        // show needs an Activity, so the adapter's context must be one.
        Activity activityContext = (Activity) context;
        rewardedInterstitialAd.show(
                activityContext,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // Records the reward on a static application flag before the download
                        // starts.
                        AdultColoringBookAplication.checkInterReward = true;
                        // Uses positionReward, captured when the locked cell was tapped, because
                        // this callback runs after the click listener has returned; a successful
                        // download opens the editor.
                        downLoadBitmap(data.get(positionReward).getFilename());

                        Log.d("testaaa", "The user earned the reward.");
                    }
                });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }



    /**
     * Picture cells get fixed square params without full span, while date rows span every column;
     * any other viewType yields null, but getItemViewType returns only the two known types.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_DEFAULT) {
            view = LayoutInflater.from(context).inflate(R.layout.item_offline2, parent, false);

            // The cast holds only when the RecyclerView uses a StaggeredGridLayoutManager, since
            // the params come from parent with attachToRoot false.
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            lp.height = cellSize;
            lp.width = cellSize;
            lp.setFullSpan(false);
            view.setLayoutParams(lp);

            return new PhotoViewHolder(view);
        } else if (viewType == VIEW_TYPE_DATE){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.daily_title_item, parent, false);
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            lp.setFullSpan(true); // break to new line for this item
            view.setLayoutParams(lp);
            return new DateViewHolder(view);
        }


        return null;
    }

    /**
     * An item is a header when isDate() is true; for example, a list of [date, picture, picture]
     * gives the types 2, 1, 1.
     */
    @Override
    public int getItemViewType(int position) {
        if(data.get(position).isDate()) {
            return VIEW_TYPE_DATE;
        }

        return VIEW_TYPE_DEFAULT;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == VIEW_TYPE_DATE) {
            DateViewHolder dateHolder = (DateViewHolder) holder;
            dateHolder.date.setText(data.get(position).getTime());
        } else {
            bindPhoto(holder, position);
        }
    }

    /**
     * Picks the image source by checking private files named after the URL's last path segment:
     * for a link ending in /cat.png it looks for cat.pngfinish, then cat.png, and otherwise loads
     * the remote URL.
     */
    private void bindPhoto(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final PhotoViewHolder holder = (PhotoViewHolder) viewHolder;

        Uri path = Uri.parse(data.get(position).getFilename());
        String lastPath = path.getLastPathSegment();
        if (FileUtils.isFileExist(context, lastPath + "finish")) {
            // Glide's memory and disk caches are skipped so that a file rewritten under the same
            // name is read again from disk.
            Glide.with(context).load(context.getFilesDir().getAbsolutePath() + "/" + lastPath + "finish")
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.image_view_bitmap);
            holder.image_vip.setVisibility(View.GONE);
            // A local copy counts as unlocked, so the badge is hidden and a tap goes straight to
            // the editor.
            checkDownload[position] = true;
            holder.progressBar.setVisibility(View.GONE);
        } else if (FileUtils.isFileExist(context, lastPath)) {
            Glide.with(context).load(context.getFilesDir().getAbsolutePath() + "/" + lastPath).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.image_view_bitmap);
            holder.image_vip.setVisibility(View.GONE);
            checkDownload[position] = true;
            holder.progressBar.setVisibility(View.GONE);
        } else {
            // Reset on each bind because holders are reused for other positions.
            checkDownload[position] = false;
            holder.progressBar.setVisibility(View.VISIBLE);
            // The remote preview passes through GlideGrayTransform, and the listener hides the
            // spinner on both failure and success; returning false leaves Glide's default handling
            // of the result in place.
            Glide.with(context)
                    .load(data.get(position).getFilename())
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .bitmapTransform(new GlideGrayTransform(context, ""))
                    .listener(new RequestListener() {
                        @Override
                        public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.image_view_bitmap);
            // Locks positions 0, 4, 8 and so on; header rows count toward position, so the pattern
            // follows list index rather than grid column.
            if (position % 4 == 0 && !AdultColoringBookAplication.isSubOk()) {
                holder.image_vip.setVisibility(View.VISIBLE);
            } else {
                holder.image_vip.setVisibility(View.GONE);
            }
        }
        // Lock state at tap time is read from the badge's visibility, and position and lastPath
        // are the values captured when this cell was bound.
        holder.image_view_bitmap.setOnClickListener(v -> {

            // Both values are read on every tap, so unlocks spent since binding are seen.
            int currentUnlock = preferences.getUnlockAvailable();
            boolean coinStore = preferences.isUnlockAll();

            if (holder.image_vip.getVisibility() == View.VISIBLE) {
                // Either an unlock count above zero or the unlock-all flag lets the picture
                // download without an ad.
                if (currentUnlock > 0 || coinStore) {
                    // Goi ham download
                    downLoadBitmap(data.get(position).getFilename());
                    // Tru coin khi unlock, tru 1 coin, khi click vào 1 image thì trừ 1 coin
                    SandboxSPF.getInstance().setNumUnlock(currentUnlock - 1);
                    // The count is written to both stores as soon as the download starts, whatever
                    // the download's outcome.
                    preferences.setUnlockavaible(currentUnlock - 1);
                } else {
                    //Open ad
                    if (rewardedInterstitialAd != null) {
                        // Remembered for onUserEarnedReward, which fires only after the ad plays.
                        positionReward = position;
                        introduceVideoAd(1, "open this art");
                    } else {
                        Intent intent2 = new Intent(context, ProActivity.class);
                        context.startActivity(intent2);
                    }
                }
            } else {
                // Downloaded cells open the editor with the local file name; other cells download
                // first, and downLoadBitmap opens the editor afterward.
                if (checkDownload[position]) {
                    Intent intent2 = new Intent(context, EditActivity.class);
                    intent2.putExtra("file_name", lastPath);
                    intent2.putExtra("online", true);
                    intent2.putExtra("FILE", lastPath);
                    intent2.putExtra("TAG", tag);
                    context.startActivity(intent2);
                } else {
                    downLoadBitmap(data.get(position).getFilename());
                }
            }
        });
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        ImageView image_view_bitmap;
        ImageView image_vip;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            image_view_bitmap = itemView.findViewById(R.id.image_view_bitmap);
            image_vip = itemView.findViewById(R.id.image_vip);
            progressBar = itemView.findViewById(R.id.progress);
        }
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        TextView date;

        DateViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.txt_date);
        }
    }



    /**
     * Shows the progress dialog, then fetches link_image through DownLoadUtils. On a successful
     * response the body is copied into the private file named after the URL's last segment and the
     * editor opens with that name, so the next bind finds it through the plain-file branch. A
     * network failure or an unsuccessful status only hides the dialog.
     */
    private void downLoadBitmap(String link_image) {
        showProgressDialog();
        DownLoadUtils.downloadPageDetail(link_image, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    hideProgressDialog();
                    int count;
                    byte[] buffer = new byte[1024];
                    // Closing input in the finally block releases the response body, which is read
                    // once.
                    BufferedInputStream input = new BufferedInputStream(response.body().byteStream());
                    Uri path = Uri.parse(link_image);

                    // Written to the app's private files dir under a temporary name, renamed once
                    // complete to the name bindPhoto checks. An existing file of that name is
                    // replaced.
                    BufferedOutputStream output = new BufferedOutputStream(context.openFileOutput(path.getLastPathSegment() + ".tmp", Context.MODE_PRIVATE));
                    try {
                        // read returns -1 at the end of the stream and may fill less than the
                        // 1024-byte buffer, so only count bytes are written.
                        while ((count = input.read(buffer)) != -1) {
                            output.write(buffer, 0, count);
                            output.flush();
                        }
                        // Closed before the rename so that buffered bytes reach the file first.
                        output.close();
                        context.getFileStreamPath(path.getLastPathSegment() + ".tmp")
                                .renameTo(context.getFileStreamPath(path.getLastPathSegment()));
                    } finally {
                        output.close();
                        input.close();
                        // After a successful rename there is nothing left to delete under the
                        // temporary name; after a failure this removes the partial file.
                        context.deleteFile(path.getLastPathSegment() + ".tmp");
                    }
                    // Reached only if the copy finished without throwing; an IOException leaves
                    // onResponse before the editor is launched.
                    Intent intent2 = new Intent(context, EditActivity.class);
                    intent2.putExtra("file_name", path.getLastPathSegment());
                    intent2.putExtra("online", true);
                    intent2.putExtra("FILE", path.getLastPathSegment());
                    intent2.putExtra("TAG", tag);
                    context.startActivity(intent2);
                } else {
                    response.close();
                    hideProgressDialog();
                }
            }
        });
    }

    /**
     * Reuses an open dialog instead of stacking a second one, and schedules a cancel after 3000 ms
     * so that the dialog does not stay up for the whole of a slow download.
     */
    private void showProgressDialog() {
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
        // Handler() binds to the calling thread's looper, so this method must be called from a
        // thread that has one.
        Handler pdCanceller = new Handler();
        pdCanceller.postDelayed(progressRunnable, 3000);
    }

    /**
     * Dismisses the dialog and forgets it so that the next showProgressDialog creates a new one;
     * any exception thrown while dismissing is swallowed.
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
}
