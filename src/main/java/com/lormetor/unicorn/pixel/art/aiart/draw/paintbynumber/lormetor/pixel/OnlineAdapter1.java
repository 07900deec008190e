/*
 * Shows a grid of online images in square cells, each half the screen width, and loads each one
 * from a copy in the app's files directory when there is one, or else from its URL with a gray
 * transform. A tap opens EditActivity when a local copy was found. Otherwise the tap downloads the
 * image through DownLoadUtils, saves it to private storage under the URL's last path segment, and
 * then opens EditActivity. checkDownload is indexed by adapter position and records whether each
 * cell found a local file when it was bound; the click handler uses it to choose between opening
 * and downloading. One shared ProgressDialog covers a download and is dismissed when the call
 * fails or responds, or cancelled after three seconds.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.pixel;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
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
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.DownLoadUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.FileUtils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.Utils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.ProActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OnlineAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<ImageDownload> data;
    /**
     * Half the screen width, used for both width and height so the cells are square; for example,
     * a 1080 px screen gives 540 px cells.
     */
    private final int cellSize;
    /**
     * Sized from the list length at construction, so the list must keep that length while this
     * adapter uses it.
     */
    boolean[] checkDownload;
    /**
     * Passed on unchanged to EditActivity as the "TAG" extra.
     */
    String tag;
    /**
     * Null when no dialog is showing. showProgressDialog reuses a non-null dialog rather than
     * stacking a second one, and hideProgressDialog clears it.
     */
    ProgressDialog mProgressDialog;

    public OnlineAdapter1(Context context, List<ImageDownload> data, String tag) {
        this.context = context;
        this.data = data;
        this.cellSize = Utils.getScreenWidth(context) / 2;
        this.checkDownload = new boolean[data.size()];
        this.tag = tag;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_offline, viewGroup, false);
        // The cast requires the RecyclerView to use a StaggeredGridLayoutManager. Inflating
        // against the parent with attachToRoot false gives params of that manager's type, and
        // setFullSpan(false) keeps each cell within one column.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        layoutParams.height = cellSize;
        layoutParams.width = cellSize;
        layoutParams.setFullSpan(false);
        itemView.setLayoutParams(layoutParams);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoto(holder, position);
    }

    private void bindPhoto(RecyclerView.ViewHolder itemHolder, final int position) {
        final PhotoViewHolder holder = (PhotoViewHolder) itemHolder;
        // The local name is the URL's last path segment, so ".../pics/cat.png" gives "cat.png".
        // downLoadBitmap saves under the same derived name, which is how a later bind finds the
        // file.
        String file_name = Uri.parse(data.get(position).getFilename()).getLastPathSegment();
        // A copy with the "finish" suffix (e.g. "cat.pngfinish") is preferred over the plain
        // download. Both local loads bypass Glide's memory and disk caches, so a rewritten file
        // shows its new contents.
        if (FileUtils.isFileExist(context, file_name + "finish")) {
            Glide.with(context).load(context.getFilesDir()
                            .getAbsolutePath() + "/" + file_name + "finish")
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.image_view_bitmap);
            holder.image_vip.setVisibility(View.GONE);
            checkDownload[position] = true;
            holder.progressBar.setVisibility(View.GONE);
        } else if (FileUtils.isFileExist(context, file_name)) {
            Glide.with(context).load(context.getFilesDir()
                            .getAbsolutePath() + "/" + file_name)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.image_view_bitmap);
            holder.image_vip.setVisibility(View.GONE);
            checkDownload[position] = true;
            holder.progressBar.setVisibility(View.GONE);
        } else {
            // Nothing is stored locally yet, so the image comes from its URL in gray, with the
            // spinner shown until Glide reports success or failure.
            checkDownload[position] = false;
            holder.progressBar.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(data.get(position).getFilename())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .bitmapTransform(new GlideGrayTransform(context, ""))
                    .listener(new RequestListener() {
                        @Override
                        public boolean onException(Exception e, Object model, Target target, boolean isFirstRes) {
                            holder.progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide continue its normal handling of the
                            // target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemory, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.image_view_bitmap);
            holder.image_vip.setVisibility(View.GONE);
        }
        holder.image_view_bitmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read on each tap rather than at bind time, so it reflects unlocks spent on other
                // cells.
                int numUnlock = SandboxSPF.getInstance().getNumUnlock();
                // A visible VIP badge marks a locked item. If unlocks remain or unlock-all is set,
                // the tap downloads the image and spends one unlock; otherwise it opens
                // ProActivity.
                if (holder.image_vip.getVisibility() == View.VISIBLE) {
                    boolean isUnlockAll = SandboxSPF.getInstance().isUnlockAll();
                    if (numUnlock > 0 || isUnlockAll) {
                        downLoadBitmap(data.get(position).getFilename());
                        SandboxSPF.getInstance().setNumUnlock(numUnlock - 1);
                    } else {
                        Intent intent = new Intent(context, ProActivity.class);
                        context.startActivity(intent);
                    }
                } else {
                    // Reflects what was on disk when this cell was last bound.
                    if (checkDownload[position]) {
                        Intent intent = new Intent(context, EditActivity.class);
                        intent.putExtra("file_name", file_name);
                        intent.putExtra("online", true);
                        intent.putExtra("FILE", file_name);
                        intent.putExtra("TAG", tag);
                        context.startActivity(intent);
                    } else {
                        downLoadBitmap(data.get(position).getFilename());
                    }
                }

            }
        });

    }

    private void downLoadBitmap(String link_image) {
        showProgressDialog();
        DownLoadUtils.downloadPageDetail(link_image, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    hideProgressDialog();
                    // Copies the body in 1024-byte chunks until read returns -1 at the end of the
                    // stream.
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    BufferedInputStream input = new BufferedInputStream(response.body().byteStream());
                    // Written under a temporary name, renamed once complete; the rename replaces any
                    // earlier file with the same name.
                    BufferedOutputStream os = new BufferedOutputStream(context.openFileOutput(Uri.parse(link_image).getLastPathSegment() + ".tmp", Context.MODE_PRIVATE));

                    try {
                        while ((len = input.read(buffer)) != -1) {
                            os.write(buffer, 0, len);
                            os.flush();
                        }
                        // Closing before the rename makes sure all buffered bytes have reached the
                        // temporary file.
                        os.close();
                        context.getFileStreamPath(Uri.parse(link_image).getLastPathSegment() + ".tmp")
                                .renameTo(context.getFileStreamPath(Uri.parse(link_image).getLastPathSegment()));
                    } finally {
                        os.close();
                        input.close();
                        // After a successful rename the temporary name no longer exists; after a
                        // failed copy this removes the partial file.
                        context.deleteFile(Uri.parse(link_image).getLastPathSegment() + ".tmp");
                    }
                    // The same name goes under both "file_name" and "FILE", matching the extras
                    // that bindPhoto sends for an item already stored.
                    Intent intent = new Intent(context, EditActivity.class);
                    intent.putExtra("file_name", Uri.parse(link_image).getLastPathSegment());
                    intent.putExtra("online", true);
                    intent.putExtra("FILE", Uri.parse(link_image).getLastPathSegment());

                    intent.putExtra("TAG", tag);
                    context.startActivity(intent);
                } else {
                    // An unsuccessful response closes the body and saves nothing.
                    response.close();
                    hideProgressDialog();
                }

            }
        });
    }

    /**
     * Shows an indeterminate dialog that the user cannot cancel, but only when none is currently
     * held.
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(this.context, null,
                    context.getResources().getString(R.string.dialog_loading)
                            .toUpperCase(),
                    true, false);
        }

        // Cancel the loading dialog automatically after three seconds
        // Only the dialog this call shows is cancelled, not one that a later download shows.
        final ProgressDialog shown = mProgressDialog;
        Runnable progressRunnable = new Runnable() {

            @Override
            public void run() {
                // Does nothing if hideProgressDialog has already dismissed and cleared this
                // dialog, or if a different dialog is showing now.
                if (mProgressDialog != null && mProgressDialog == shown) {
                    try {
                        mProgressDialog.cancel();
                    } catch (Exception e) {
                    }
                }
            }
        };
        // A Handler built with no arguments binds to the calling thread's Looper, so this method
        // must run on a thread that has one, such as the main thread.
        Handler pdCanceller = new Handler();
        pdCanceller.postDelayed(progressRunnable, 3000);
    }


    /**
     * Clearing the field after dismissing it means the next showProgressDialog creates a fresh
     * dialog; any exception from dismiss is ignored.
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
     * Caches the three views of an item_offline cell: the image, the VIP badge and the loading
     * spinner.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView image_view_bitmap, image_vip;
        ProgressBar progressBar;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            image_view_bitmap = itemView.findViewById(R.id.image_view_bitmap);
            image_vip = itemView.findViewById(R.id.image_vip);
            progressBar = itemView.findViewById(R.id.progress);
        }
    }
}
