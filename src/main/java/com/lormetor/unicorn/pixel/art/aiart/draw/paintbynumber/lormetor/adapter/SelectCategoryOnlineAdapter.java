/*
 * Shows categories as a grid of square cells, each half the screen width, with a circular image
 * and the upper-cased category name. Items are bound in reverse, so the last list entry appears
 * first. A tap opens OnlineActivity with the category's id and name, and for some positions also
 * shows an ad through the application class.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.OnlineActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.glideConfig.MyTransform;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Categoty;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.Utils;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SelectCategoryOnlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<Categoty> data;
    /**
     * Side of each square cell in pixels, half the screen width; for example, a 1080 px wide
     * screen gives 540.
     */
    private final int cellSize;

    public SelectCategoryOnlineAdapter(Context context, List<Categoty> list) {
        this.context = context;
        cellSize = Utils.getScreenWidth(context) / 2;
        data = list;
    }

    public int getItemCount() {
        return data.size();
    }

    /**
     * Inflates the grid item and forces it to a cellSize square. The layout-params cast requires a
     * StaggeredGridLayoutManager.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_grid_colornumber, parent, false);
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        layoutParams.height = this.cellSize;
        layoutParams.width = this.cellSize;
        layoutParams.setFullSpan(false);
        view.setLayoutParams(layoutParams);
        return new PhotoViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Maps adapter positions to list indices in reverse. With 5 items, position 0 binds index
        // 4 and position 4 binds index 0.
        bindPhoto(viewHolder, data.size() - 1 - position);
    }


    /**
     * position here is the list index after the reversal, not the adapter position.
     */
    private void bindPhoto(final RecyclerView.ViewHolder viewHolder, final int position) {
        final PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        photoViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(context, OnlineActivity.class);
                // The "position" extra carries the category id, not the list index.
                intent.putExtra("position", data.get(position).getId());
                intent.putExtra("tag", data.get(position).getName());
                context.startActivity(intent);
                // The ad follows the activity start only for indices not divisible by 3: indices
                // 1, 2, 4 and 5 show it, while 0, 3 and 6 do not. The cast requires an Activity
                // context.
                if (position % 3 != 0) {
                    AdultColoringBookAplication.showAdsFaceBook((Activity) context);
                }
            }
        });
        String upperCase = data.get(position).getName().toUpperCase();
        String link_image = data.get(position).getLink_image();
        photoViewHolder.category.setText(upperCase);
        // The image is drawn through MyTransform with Glide's disk and memory caches skipped, so
        // it is fetched again on each bind.
        Glide.with(context).load(link_image).diskCacheStrategy(DiskCacheStrategy.NONE).bitmapTransform(new MyTransform(context, "")).skipMemoryCache(true).into(photoViewHolder.image_view);
    }

    /**
     * Holds one cell's circular image, its name label and the clickable root layout.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        CircleImageView image_view;
        TextView category;
        RelativeLayout rootView;

        public PhotoViewHolder(View view) {
            super(view);
            this.image_view = view.findViewById(R.id.image_view);
            this.category = view.findViewById(R.id.category);
            this.rootView = view.findViewById(R.id.root_view);
        }
    }
}
