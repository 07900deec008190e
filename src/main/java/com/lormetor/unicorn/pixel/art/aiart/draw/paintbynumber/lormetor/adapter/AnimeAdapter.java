/*
 * Fills a grid of square cells with line-art images from a list of download records. Each cell
 * shows a finished or downloaded copy from app-private storage when one exists, and otherwise a
 * gray-tinted remote preview. Tapping a cell opens EditActivity on the local file, or downloads
 * the file first. For non-subscribers every fourth cell is locked and needs a stored unlock, the
 * unlock-all flag, a watched rewarded interstitial ad or the ProActivity screen. The ad is loaded
 * in the constructor and reloaded after each show, positionReward carries the chosen cell from the
 * click to the reward callback, and all downloads share one progress dialog.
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
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.AnimeActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.EditActivity;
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
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AnimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context context;
    private final int cellSize;
    List<ImageDownload> data;
    ProgressDialog mProgressDialog;
    /**
     * One flag per list position, sized once from the list length in the constructor. bindPhoto
     * sets it true when it finds a local copy, so a tap on an unlocked cell can open the editor
     * without downloading.
     */
    boolean[] checkDownload;
    String tag;
    Preferences preferences;
    private RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * True from the start of an ad load until its callback reports success or failure.
     */
    boolean isLoadingAds;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    public AnimeAdapter(Context context,List<ImageDownload> data,String tag){
        this.context=context;
        this.data=data;
        // Cells are a quarter of the screen width: a 1080 px wide screen gives 270 px square
        // cells.
        cellSize = Utils.getScreenWidth(context)/4;
        checkDownload=new boolean[data.size()];
        this.tag=tag;
        preferences=new Preferences(context);
        // Loading starts here so an ad may be ready when a locked cell is tapped; until it loads,
        // such taps go to ProActivity.
        loadRewardedInterstitialAd(context);
    }

    /**
     * Starts a load only when no ad is held, so repeated calls never replace a loaded ad. The
     * callbacks either store the ad or clear it, and both end the loading state.
     */
    private void loadRewardedInterstitialAd(Context context) {
        if (rewardedInterstitialAd == null) {
            isLoadingAds = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedInterstitialAd.load(context, AD_UNIT_ID, adRequest,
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
     * Shows AdDialogFragment asking the user to watch adCount ads to do action; accepting plays
     * the ad and declining opens ProActivity. context must be an AnimeActivity, since that
     * activity's fragment manager hosts the dialog.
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
                Intent intent = new Intent(context, ProActivity.class);
                context.startActivity(intent);
            }
        });
        adDialogFragment.show(((AnimeActivity)context).getSupportFragmentManager(),
                "AdDialogFragment");
    }
    /**
     * Plays the held ad if one is loaded and otherwise does nothing. A rewarded interstitial can
     * be shown only once, so the dismissed callback and the failed-to-show callback both drop it
     * and start loading the next one.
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

        // The ad can only be shown when context is an Activity, although the constructor accepts
        // any Context.
        Activity activityContext = (Activity) context;
        rewardedInterstitialAd.show(
                activityContext,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // The reward unlocks the cell saved in positionReward by downloading its
                        // image, and the download then opens the editor; the app-wide
                        // checkInterReward flag is set first.
                        AdultColoringBookAplication.checkInterReward=true;
                        downLoadBitmap(data.get(positionReward).getFilename());
                        String rewardMessage =
                                "The user earned the reward.";
                        Log.d("testaaa", rewardMessage);
                    }
                });
    }
    /**
     * Position of the locked cell whose ad dialog was opened. It is written on click before
     * introduceVideoAd and read when the reward is earned.
     */
    int positionReward=0;
    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)  {
        // Inflating with the parent gives layout params from the RecyclerView's layout manager, so
        // the cast below holds only when the list uses a StaggeredGridLayoutManager.
        View view = LayoutInflater.from(context).inflate(R.layout.item_offline2, parent, false);

        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        layoutParams.height = cellSize;
        layoutParams.width = cellSize;
        // Each cell takes a single span rather than a full row.
        layoutParams.setFullSpan(false);
        view.setLayoutParams(layoutParams);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindPhoto(viewHolder,position);
    }

    /**
     * Picks the image source from local files named after the last path segment of the item's
     * link: first the name plus finish, then the bare name, otherwise the remote link with a gray
     * transform. Memory and disk caches are skipped, so a file rewritten under the same name is
     * read fresh.
     */
    private void bindPhoto(RecyclerView.ViewHolder viewHolder,final int i) {
        final PhotoViewHolder photoHolder = (PhotoViewHolder) viewHolder;
        Uri file = Uri.parse(data.get(i).getFilename());
        String lastName=file.getLastPathSegment();
        // For a link ending in cat.png, a file named cat.pngfinish takes precedence over cat.png.
        if (FileUtils.isFileExist(context, lastName+ "finish")){
            Glide.with(context)
                    .load(context.getFilesDir().getAbsolutePath()+"/"+lastName+ "finish")
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(photoHolder.image_view_bitmap);
            photoHolder.image_vip.setVisibility(View.GONE);
            checkDownload[i]=true;
            photoHolder.progressBar.setVisibility(View.GONE);
        }else if (FileUtils.isFileExist(context,lastName)){
            Glide.with(context)
                    .load(context.getFilesDir().getAbsolutePath()+"/"+lastName)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(photoHolder.image_view_bitmap);
            photoHolder.image_vip.setVisibility(View.GONE);
            checkDownload[i]=true;
            photoHolder.progressBar.setVisibility(View.GONE);
        }else{
            // With no local copy, the progress bar stays visible until the remote preview loads or
            // fails. Each listener returns false so Glide still applies its default handling.
            checkDownload[i]=false;
            photoHolder.progressBar.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(data.get(i).getFilename())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .bitmapTransform(new GlideGrayTransform(context, ""))
                    .listener(new RequestListener() {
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

                    }).into(photoHolder.image_view_bitmap);
            // The locked badge marks positions 0, 4, 8 and so on when there is no subscription.
            // Cells with a local copy never show it, since the branches above hide it.
            if (i%4==0&&!AdultColoringBookAplication.isSubOk()){
                photoHolder.image_vip.setVisibility(View.VISIBLE);
            }else{
                photoHolder.image_vip.setVisibility(View.GONE);
            }
        }
        // The handler reads state at tap time: the badge visibility set above decides whether the
        // cell is locked, and checkDownload[i] decides between editing directly and downloading.
        photoHolder.image_view_bitmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int reward = preferences.getUnlockAvailable();
                boolean unlockAll=preferences.isUnlockAll();
                if (photoHolder.image_vip.getVisibility()==View.VISIBLE){
                    // A locked cell opens with a stored unlock or with unlock-all. The stored
                    // unlock count is then lowered by one in both SandboxSPF and preferences, e.g.
                    // 3 becomes 2.
                    if(reward>0||unlockAll){
                        downLoadBitmap(data.get(i).getFilename());
                        int numUnlockes= reward  - 1;
                        SandboxSPF.getInstance().setNumUnlock(numUnlockes);
                        preferences.setUnlockavaible(numUnlockes);
                    }else{
                        // Without unlocks, the ad route is offered only when an ad is already
                        // loaded; otherwise the user is sent to ProActivity.
                        if (rewardedInterstitialAd!=null){
                            positionReward=i;
                            introduceVideoAd(1, "open this art");
                        }else{
                            Intent intent = new Intent(context, ProActivity.class);
                            context.startActivity(intent);
                        }
                    }
                }else{
                    if(checkDownload[i]){
                        // Both file_name and FILE carry the local file name, matching the extras
                        // downLoadBitmap sends after a download.
                        Intent intent2 = new Intent(context, EditActivity.class);
                        intent2.putExtra("file_name", lastName);
                        intent2.putExtra("online", true);
                        intent2.putExtra("FILE", lastName);
                        intent2.putExtra("TAG", tag);
                        context.startActivity(intent2);
                    }else{
                        downLoadBitmap(data.get(i).getFilename());
                    }
                }
            }
        });
    }

    /**
     * Downloads link_image into app-private storage under its last path segment, then opens
     * EditActivity on it. On a network failure or a non-success HTTP status it only hides the
     * progress dialog.
     */
    private void downLoadBitmap(String link_image){
        showProgressDialog();
        DownLoadUtils.downloadPageDetail(link_image, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The dialog is hidden before the body is copied, so it is not shown during
                    // the transfer.
                    hideProgressDialog();
                    // Copies in 1 KB chunks, under a temporary name renamed once complete, so a
                    // broken-off download leaves nothing under the name bindPhoto checks.
                    byte[] bytes = new byte[1024];
                    InputStream inputStream = new BufferedInputStream(response.body().byteStream());
                    OutputStream outputStream = new BufferedOutputStream(
                            context.openFileOutput(Uri.parse(link_image).getLastPathSegment() + ".tmp", Context.MODE_PRIVATE));
                    try {
                        int count;
                        while ((count = inputStream.read(bytes)) != -1) {
                            outputStream.write(bytes, 0, count);
                            outputStream.flush();
                        }
                        outputStream.close();
                        context.getFileStreamPath(Uri.parse(link_image).getLastPathSegment() + ".tmp")
                                .renameTo(context.getFileStreamPath(Uri.parse(link_image).getLastPathSegment()));
                    } finally {
                        outputStream.close();
                        inputStream.close();
                        context.deleteFile(Uri.parse(link_image).getLastPathSegment() + ".tmp");
                    }
                    // The editor opens only after the copy completes; an IOException from the copy
                    // propagates out of onResponse and skips this step.
                    Intent intent = new Intent(context, EditActivity.class);
                    intent.putExtra("file_name", Uri.parse(link_image).getLastPathSegment());
                    intent.putExtra("online", true);
                    intent.putExtra("FILE", Uri.parse(link_image).getLastPathSegment());
                    intent.putExtra("TAG", tag);
                    context.startActivity(intent);
                } else {
                    response.close();
                    hideProgressDialog();
                }
            }
        });
    }
    /**
     * Creates the shared indeterminate, non-cancelable loading dialog only when none is held, so
     * overlapping downloads share one dialog.
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(context, null,
                    context.getResources().getString(R.string.dialog_loading).toUpperCase(), true, false);
        }

        // Auto-dismiss the loading dialog after 3 seconds, e.g. when the connection is missing or slow
        // Only the dialog this call shows is cancelled, not one that a later download shows.
        final ProgressDialog shown = mProgressDialog;
        Runnable runnable = new Runnable() {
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
        // new Handler() binds to the calling thread's Looper, so this method must be called on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(runnable, 3000);
    }

    /**
     * Dismisses and forgets the shared dialog so the next showProgressDialog creates a new one.
     * Exceptions from dismissing are swallowed.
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
     * Holds the cell's image, its locked badge and its loading spinner, looked up once per
     * inflated view.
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
