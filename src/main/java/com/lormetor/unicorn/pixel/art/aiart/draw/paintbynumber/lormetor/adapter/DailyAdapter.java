/*
 * Fills a staggered grid with daily coloring pictures, split up by full-width date header rows,
 * and lets the user open or unlock each picture. A picture cell shows a finished local file, a
 * downloaded local file or a grayed remote preview, and checkDownload records whether a local copy
 * was found. A locked cell opens by spending an unlock credit, by watching a rewarded interstitial
 * ad offered in a dialog, or else leads to the pro screen. A picture with no local copy is
 * downloaded first and then opened in the edit screen.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.DailyActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.EditActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.ProActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.glideConfig.GlideGrayTransform;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.ImageDownload;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.AdDialogFragment;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.DownLoadUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.FileUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.Utils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DailyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * These are the row types returned by getItemViewType: picture cells and full-width date
   * headers.
   */
  public static final int VIEW_TYPE_DEFAULT = 1;
  public static final int VIEW_TYPE_DATE = 2;
  // The ad unit ID for a rewarded interstitial ad.
  private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

  List<ImageDownload> data;
  Context context;
  String tag;
  /**
   * This is the side length of each square picture cell, a quarter of the screen width. For
   * example, a screen 1080 px wide gives 270 px cells, and integer division drops any remainder,
   * so 1082 px also gives 270.
   */
  private final int cellSize;
  /**
   * Holds one flag per list position, sized to the list at construction, and set true when the
   * last bind found a local copy of that picture.
   */
  boolean[] checkDownload;
  /**
   * Holds at most one loaded ad. It is null while none is ready, after a failed load, and after
   * the ad has been shown and closed.
   */
  private RewardedInterstitialAd rewardedInterstitialAd;
  boolean isLoadingAds;
  /**
   * This is the position whose picture is downloaded when the user earns the ad reward. It is set
   * just before the ad dialog opens.
   */
  int positionReward = 0;

  ProgressDialog mProgressDialog;

  Preferences preferences;

  public DailyAdapter(Context context, List<ImageDownload> list, String tag) {
    this.context = context;
    this.data = list;
    cellSize = Utils.getScreenWidth(context) / 4;
    checkDownload = new boolean[list.size()];
    this.tag = tag;
    preferences = new Preferences(context);
    // Starts loading an ad right away so one may be ready by the first tap on a locked cell.
    loadRewardedInterstitialAd(context);
  }

  private void loadRewardedInterstitialAd(Context context) {
    // The request is skipped if an ad is already held. A call made while a load is still in flight
    // sends another request.
    if (rewardedInterstitialAd == null) {
      isLoadingAds = true;
      AdRequest adRequest = new AdRequest.Builder().build();
      RewardedInterstitialAd.load(
          context,
          AD_UNIT_ID,
          adRequest,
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
   * Shows the ad offer dialog with an ad count and an action label. Accepting plays the ad, and
   * cancelling sends the user to the pro screen. The context must be a DailyActivity, since its
   * fragment manager hosts the dialog.
   */
  private void introduceVideoAd(int adCount, String action) {
    AdDialogFragment adDialog = AdDialogFragment.newInstance(adCount, action);
    adDialog.setAdDialogInteractionListener(new AdDialogFragment.AdDialogInteractionListener() {
      @Override public void onShowAd() {
        Log.d("testaaa", "The rewarded interstitial ad is starting.");
        showRewardedVideo();
      }

      @Override public void onCancelAd() {
        Log.d("testaaa", "The rewarded interstitial ad was skipped before it starts.");

        Intent intent = new Intent(DailyAdapter.this.context, ProActivity.class);
        context.startActivity(intent);
      }
    });
    adDialog.show(((DailyActivity) context).getSupportFragmentManager(), "AdDialogFragment");
  }

  /**
   * Plays the held ad on the activity, or only logs if no ad is loaded. The content callback
   * clears the ad and loads a fresh one after it either fails to show or is dismissed, so a shown
   * ad object is never reused.
   */
  private void showRewardedVideo() {
    if (rewardedInterstitialAd == null) {
      Log.d("testaaa", "The rewarded interstitial ad wasn't ready yet.");
    } else {
      rewardedInterstitialAd.setFullScreenContentCallback(
          new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {

              // Called when fullscreen content is shown.
              Log.d("testaaa", "onAdShowedFullScreenContent");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {

              Log.d("testaaa", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
              // Called when fullscreen content failed to show.
              rewardedInterstitialAd = null;
              loadRewardedInterstitialAd(context);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
              rewardedInterstitialAd = null;
              // Called when fullscreen content is dismissed.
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

              // Handle the reward.
              AdultColoringBookAplication.checkInterReward = true;
              // On reward the shared app flag is set, and the picture at positionReward is
              // downloaded and opened, the same path a credit unlock takes.
              downLoadBitmap( data.get(positionReward).getFilename());
              Log.d("testaaa", "The user earned the reward.");
            }
          });
    }
  }


  @Override
  public int getItemCount() {
    return data.size();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    // Picture cells are forced square at cellSize and take one column, while date rows span the
    // full grid width.
    if (viewType == VIEW_TYPE_DEFAULT) {
      View itemView =
          LayoutInflater.from(context).inflate(R.layout.item_offline2, parent, false);

      StaggeredGridLayoutManager.LayoutParams layoutParams =
          (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();

      layoutParams.height = cellSize;
      layoutParams.width = cellSize;
      layoutParams.setFullSpan(false);
      itemView.setLayoutParams(layoutParams);

      return new PhotoViewHolder(itemView);
    } else if (viewType == VIEW_TYPE_DATE) {

      View itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.daily_title_item, parent, false);
      StaggeredGridLayoutManager.LayoutParams layoutParams =
          (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();

      layoutParams.setFullSpan(true);

      itemView.setLayoutParams(layoutParams);
      return new DateViewHolder(itemView);
    }
    return null;
  }

  @Override
  public int getItemViewType(int position) {
    // Date headers are entries in the same list, flagged by isDate, so positions count headers and
    // pictures alike.
    if (data.get(position).isDate()) {
      return VIEW_TYPE_DATE;
    }
    return VIEW_TYPE_DEFAULT;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    int viewType = getItemViewType(position);

    if (viewType == VIEW_TYPE_DATE) {

      final DateViewHolder dateHolder = (DateViewHolder) holder;
      dateHolder.date.setText(data.get(position).getTime());
    } else {
      bindPhoto(holder, position);
    }
  }

  private void bindPhoto(final RecyclerView.ViewHolder viewHolder, final int position) {

    final PhotoViewHolder holder = (PhotoViewHolder) viewHolder;

    // The local file name is the last path segment of the item's filename. For example, a path
    // ending in cat.png gives cat.png, and its finished version is cat.pngfinish in the app's
    // files directory.
    Uri uri = Uri.parse(data.get(position).getFilename());

    final String fileName = uri.getLastPathSegment();

    String finishedName = fileName + "finish";

    // A finished coloring takes priority over the plain download. Either one counts as downloaded
    // and hides the lock and the spinner.
    if (FileUtils.isFileExist(context, finishedName)) {
      // Memory and disk caching are off, so each bind reads the file as it is on disk now rather
      // than an earlier cached image.
      Glide.with(context)
          .load(context.getFilesDir().getAbsolutePath() + "/" + finishedName)
          .skipMemoryCache(true)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .into(holder.image_view_bitmap);
      holder.image_vip.setVisibility(View.GONE);
      checkDownload[position] = true;
      holder.progressBar.setVisibility(View.GONE);
    } else if (FileUtils.isFileExist(context, fileName)) {
      Glide.with(context)
          .load(context.getFilesDir().getAbsolutePath() + "/" + fileName)
          .skipMemoryCache(true)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .into(holder.image_view_bitmap);
      holder.image_vip.setVisibility(View.GONE);
      checkDownload[position] = true;
      holder.progressBar.setVisibility(View.GONE);
    } else {

      // Only pictures with no local copy can show the lock. Once a picture is saved, later binds
      // treat it as unlocked.
      checkDownload[position] = false;
      holder.progressBar.setVisibility(View.VISIBLE);
      Glide.with(context)
          .load(data.get(position).getFilename())
          .skipMemoryCache(true)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .bitmapTransform(new GlideGrayTransform(context, ""))
          .listener(new RequestListener() {
            @Override
            public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
              holder.progressBar.setVisibility(View.GONE);

              // Returning false leaves Glide to deliver the image or the error to the image view
              // itself.
              return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
              holder.progressBar.setVisibility(View.GONE);

              return false;
            }
          })
          .into(holder.image_view_bitmap);

      // every second image is locked for non-subscribers
      if (position % 2 == 0 && !AdultColoringBookAplication.isSubOk()) {

        // The even positions 0, 2, 4 and so on show the lock to non-subscribers. Header rows share
        // this numbering, so a picture's lock depends on its overall position.
        holder.image_vip.setVisibility(View.VISIBLE);
      } else {
        holder.image_vip.setVisibility(View.GONE);
      }
    }
    holder.image_view_bitmap.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int currentAmounthUnlock = preferences.getUnlockAvailable();
        boolean unlockAll = preferences.isUnlockAll();
        // The lock icon's visibility decides the path, so a row is judged by what its last bind
        // showed.
        if (holder.image_vip.getVisibility() == View.VISIBLE) {
          // A stored credit or the unlock-all setting opens the picture at once and writes one
          // credit fewer to both stores, so 3 credits become 2.
          if (currentAmounthUnlock > 0 || unlockAll) {
            downLoadBitmap(data.get(position).getFilename());
            SandboxSPF.getInstance().setNumUnlock(currentAmounthUnlock -1);
            preferences.setUnlockavaible(currentAmounthUnlock - 1);
          } else {

            // Without credits the ad is offered only if one is loaded. Otherwise the pro screen
            // opens.
            if (rewardedInterstitialAd != null) {
              positionReward = position;
              introduceVideoAd(1, "open this art");
            }
            else {
              Intent intent = new Intent(context, ProActivity.class);
              context.startActivity(intent);
            }
          }

        } else {
          // An unlocked row with a local copy goes straight to the edit screen by its local name.
          // Any other row is downloaded first.
          if (checkDownload[position]) {
            Intent intent = new Intent(context, EditActivity.class);
            intent.putExtra("file_name", fileName);
            intent.putExtra("online", true);
            intent.putExtra("FILE", fileName);
            intent.putExtra("TAG", tag);
            context.startActivity(intent);
          } else {
            downLoadBitmap(data.get(position).getFilename());
          }
        }
      }
    });
  }

  /**
   * Downloads the picture and, on success, saves it in private app storage under its last path
   * segment, then opens the edit screen as an unlocked local picture would. The loading dialog is
   * hidden on failure, on an unsuccessful response, and before the body is read.
   */
  private void downLoadBitmap(final String link_image) {
    showProgressDialog();
    DownLoadUtils.downloadPageDetail(link_image, new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        hideProgressDialog();
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        int BUFFER_SIZE = 1024;
        if (!response.isSuccessful()) {
          response.close();
          hideProgressDialog();
        } else {
          hideProgressDialog();

          byte[] buffer = new byte[BUFFER_SIZE];
          InputStream inputStream = response.body().byteStream();

          BufferedInputStream input = new BufferedInputStream(inputStream);
          // Written under a temporary name and renamed once complete, so a broken-off download
          // leaves nothing under the name bindPhoto checks.
          FileOutputStream fos = context.openFileOutput(
              Uri.parse(link_image).getLastPathSegment() + ".tmp", Context.MODE_PRIVATE);
          BufferedOutputStream output = new BufferedOutputStream(fos);
          try {
            int lengthFile;
            while ((lengthFile = input.read(buffer)) != -1) {
              output.write(buffer, 0, lengthFile);
              output.flush();
            }
            // The stream is closed before the rename so all buffered bytes are in the file first.
            output.close();
            context.getFileStreamPath(Uri.parse(link_image).getLastPathSegment() + ".tmp")
                .renameTo(context.getFileStreamPath(Uri.parse(link_image).getLastPathSegment()));

            Intent intent = new Intent(context, EditActivity.class);
            intent.putExtra("file_name", Uri.parse(link_image).getLastPathSegment());
            intent.putExtra("online", true);
            intent.putExtra("FILE", Uri.parse(link_image).getLastPathSegment());
            intent.putExtra("TAG", tag);
            context.startActivity(intent);
          }
          finally {
            output.close();
            input.close();
            // After a successful rename the temporary name no longer exists, so this delete only
            // removes a partial file left by a failed copy.
            context.deleteFile(Uri.parse(link_image).getLastPathSegment() + ".tmp");
          }
        }
      }
    });
  }

  /**
   * Shows the loading dialog unless one is already held, then schedules a cancel of that dialog
   * after 3000 ms. The new Handler() is tied to the calling thread's Looper, so this must run on a
   * thread that has one, such as the main thread.
   */
  private void showProgressDialog() {

    if (mProgressDialog == null) {
      mProgressDialog = ProgressDialog.show(context, null,
          context.getResources().getString(R.string.dialog_loading).toUpperCase(), true, false);
    }


    // Only the dialog this call shows is cancelled, not one that a later download shows.
    final ProgressDialog shown = mProgressDialog;
    final Runnable r = new Runnable() {
      public void run() {
        if (mProgressDialog != null && mProgressDialog == shown) {
          try {
            mProgressDialog.cancel();
          } catch (Exception e) {
          }
        }
      }
    };

    Handler handler = new Handler();
    handler.postDelayed(r, 3000);
  }

  /**
   * Dismisses the held dialog and clears the field so the next showProgressDialog creates a new
   * one. Errors from dismissing are ignored.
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
   * Holds a picture cell's image, lock icon and spinner, each looked up by id once per inflated
   * row.
   */
  static class PhotoViewHolder extends RecyclerView.ViewHolder {
    ImageView image_vip;
    ImageView image_view_bitmap;
    ProgressBar progressBar;

    public PhotoViewHolder(View itemView) {
      super(itemView);
      image_view_bitmap = itemView.findViewById(R.id.image_view_bitmap);
      image_vip = itemView.findViewById(R.id.image_vip);
      progressBar = itemView.findViewById(R.id.progress);
    }
  }

  /**
   * The date header row.
   */
  public class DateViewHolder extends RecyclerView.ViewHolder {
    TextView date;

    DateViewHolder(View v) {
      super(v);

      date = v.findViewById(R.id.txt_date);
    }
  }
}
