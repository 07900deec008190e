/*
 * Lists chat comments, each row showing a username and the comment text; tapping a username opens
 * that user's profile through UserProfileActivity from the hosting screen. Each row slides up and
 * fades in the first time a new, higher position is bound, with the start staggered by position.
 * Animation stops once the first animation ends. itemsCount tracks the count used for insertion
 * notices, while getItemCount reads the list directly.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.ChatRoomActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.ImageUserShow;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.UserProfileActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Comment;

import java.util.List;

public class ChatRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int avatarSize;
    List<Comment> data;
    private Context context;
    private int itemsCount = 0;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate first.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Once true, runEnterAnimation does nothing. It is set by the first finished animation or by
     * setAnimationsLocked.
     */
    private boolean animationsLocked = false;
    private boolean delayEnterAnimation = true;
    boolean imageshow = false;

    public ChatRoomAdapter(Context context, List<Comment> data) {
        this.context = context;
        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
        this.data = data;
    }
    /**
     * Sets imageshow to true, so username taps cast context to ImageUserShow instead of
     * ChatRoomActivity.
     */
    public ChatRoomAdapter(Context context, List<Comment> data, boolean imageshow) {
        this.context = context;
        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
        this.data = data;
        this.imageshow=true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        runEnterAnimation(holder.itemView, position);
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        viewHolder.tvComment.setText(data.get(position).getComment());
        viewHolder.username.setText(data.get(position).getUsername());
        viewHolder.username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the x start is changed, to 500; y stays 0, giving {500, 0}.
                int[] startingLocation = new int[2];
                startingLocation[0] = startingLocation[0] + 500;
                // The context cast must match the host: ImageUserShow when imageshow is set,
                // otherwise ChatRoomActivity, or a ClassCastException follows.
                if (imageshow){
                    UserProfileActivity.startUserProfileFromLocation(startingLocation, (ImageUserShow) context, data.get(position).getUser_id(),data.get(position).getUsername());
                }else{
                    UserProfileActivity.startUserProfileFromLocation(startingLocation, (ChatRoomActivity) context, data.get(position).getUser_id(),data.get(position).getUsername());
                }
            }
        });
    }

    /**
     * Animates the item view on scroll
     */
    private void runEnterAnimation(View view, int position) {
        if (animationsLocked) {
            return;
        }

        // Positions at or below the last animated one, e.g. when scrolling back, are bound without
        // animation. The start delay is 20 ms per position, so position 5 waits 100 ms;
        // setDelayEnterAnimation(false) removes the delay.
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            view.setTranslationY(100);
            view.setAlpha(0.f);
            view.animate()
                    .translationY(0).alpha(1.f)
                    .setStartDelay(delayEnterAnimation ? 20 * (position) : 0)
                    .setInterpolator(new DecelerateInterpolator(2.f))
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The first animation to finish locks all later ones, so only rows
                            // bound before that moment animate.
                            animationsLocked = true;
                        }
                    })
                    .start();
        }
    }

    @Override
    public int getItemCount() {return data.size();}

    /**
     * Syncs itemsCount with the list size and redraws every row; call it before addItem so the
     * insertion position is correct.
     */
    public void updateItems() {
        itemsCount = data.size();
        notifyDataSetChanged();
    }

    /**
     * Takes the new list and reports one row inserted at the end: itemsCount 3 becomes 4 and
     * position 3 is reported. The new list is expected to be exactly one item longer than before.
     */
    public void addItem(List<Comment> list) {
        data = list;
        ++itemsCount;
        notifyItemInserted(itemsCount - 1);
    }

    public void setAnimationsLocked(boolean animationsLocked) {
        this.animationsLocked = animationsLocked;
    }

    public void setDelayEnterAnimation(boolean delayEnterAnimation) {
        this.delayEnterAnimation = delayEnterAnimation;
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.tvComment)
        TextView tvComment;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
