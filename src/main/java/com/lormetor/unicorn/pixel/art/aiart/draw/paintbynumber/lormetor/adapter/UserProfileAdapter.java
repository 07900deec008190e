/*
 * Shows a user's shared pictures as square cells a third of the screen width, loaded with Glide.
 * Each position higher than any shown before scales in from zero, with a delay that grows with the
 * position, until setLockedAnimations(true) stops this. Tapping a cell opens ImageUserShow with
 * the picture's fields and the cell's screen position.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.ImageUserShow;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Image;

import java.util.List;

/**
 * Square tiles of shared pictures, three to a row, each growing in the first time it shows until
 * the animations are locked. A tap opens the picture's screen from the tile.
 */
public class UserProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Base delay in ms before the first cell grows; each later position adds 30 ms.
     */
    private static final int PHOTO_ANIMATION_DELAY = 600;
    private final Context context;
    private final int cellSize;
    private final List<Image> photos;
    private boolean lockedAnimations = false;
    /**
     * Highest position animated so far. Only positions above it animate, so scrolling back does
     * not replay the effect.
     */
    private int lastAnimatedItem = -1;

    public UserProfileAdapter(Context context, List<Image> photos) {
        this.context = context;
        // Fixed when the adapter is built from the display width, so 1080 px gives 360 px cells;
        // it is not recomputed afterwards.
        this.cellSize = context.getResources().getDisplayMetrics().widthPixels / 3;
        this.photos = photos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_photo, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width and height are both forced to cellSize, overriding the item layout's own size.
        layoutParams.height = cellSize;
        layoutParams.width = cellSize;
        view.setLayoutParams(layoutParams);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        final Image image = photos.get(position);
        Glide.with(context).load(image.getLink_image()).into(photoHolder.ivPhoto);
        photoHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] startingLocation = new int[2];
                v.getLocationOnScreen(startingLocation);
                // The start point's x moves to the cell's horizontal centre, while y stays at the
                // cell's top edge.
                startingLocation[0] += v.getWidth() / 2;
                ImageUserShow.startUserProfileFromLocation(startingLocation, context, image.getLink_image(),
                        image.getUsername(), image.getLike(), image.getUser_id(), image.getId(), image.getAvatar(),
                        image.getTag(), image.getIs_vip());
            }
        });
        animatePhoto(photoHolder.ivPhoto, position);
    }

    private void animatePhoto(View view, int position) {
        if (!lockedAnimations && position > lastAnimatedItem) {
            lastAnimatedItem = position;
            view.setScaleY(0);
            view.setScaleX(0);
            view.animate()
                    .scaleY(1)
                    .scaleX(1)
                    .setDuration(200)
                    .setInterpolator(new DecelerateInterpolator())
                    .setStartDelay(PHOTO_ANIMATION_DELAY + position * 30L);
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Once true, no further cell animates; cells already animating still finish.
     */
    public void setLockedAnimations(boolean lockedAnimations) {
        this.lockedAnimations = lockedAnimations;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;

        PhotoViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.ivPhoto);
        }
    }
}
