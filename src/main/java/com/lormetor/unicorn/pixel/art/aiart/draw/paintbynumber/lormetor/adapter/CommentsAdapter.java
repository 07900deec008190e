/*
 * Shows a list of comments, with each row holding a user name and the comment text, and slides
 * each position up into view the first time it is bound. Tapping a name opens that user's profile
 * through one of two screens, chosen by the imageshow flag, so the context must be the matching
 * activity. Once any enter animation has finished, the lock stops all later ones until
 * setAnimationsLocked(false) is called.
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
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.CommentsActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.ImageUserShow;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.UserProfileActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Comment;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


  private Context context;

  private int avatarSize;
  List<Comment> data;
  private int itemsCount = 0;
  /**
   * This is the highest position that has run its enter animation. Rows at or below it are bound
   * without animating, so scrolling back up does not replay the effect.
   */
  private int lastAnimatedPosition = -1;
  private boolean animationsLocked = false;
  private boolean delayEnterAnimation = true;
  boolean imageshow = false;

  public CommentsAdapter(Context context, List<Comment> data) {
    this.context = context;
    avatarSize = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
    this.data = data;
  }

  public CommentsAdapter(Context context, List<Comment> data, boolean imageshow) {
    this.context = context;
    avatarSize = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
    this.data = data;
    this.imageshow = true;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
    return new CommentViewHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


    runEnterAnimation(holder.itemView, position);

    final CommentViewHolder vh = ((CommentViewHolder) holder);
    vh.tvComment.setText(data.get(position).getComment());
    vh.username.setText(data.get(position).getUsername());
    vh.username.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        int[] startingLocation = new int[2];
        // The start point handed to the profile screen is x=500, y=0, because the array starts as
        // {0, 0} and only x is raised.
        startingLocation[0] += 500;

        // When imageshow is false the context is cast to CommentsActivity, and when true to
        // ImageUserShow. Any other context makes the cast throw ClassCastException.
        if (!imageshow)
          UserProfileActivity.startUserProfileFromLocation(startingLocation, (CommentsActivity) context,
              data.get(position).getUser_id(), data.get(position).getUsername());
        else
          UserProfileActivity.startUserProfileFromLocation(startingLocation, (ImageUserShow) context,
              data.get(position).getUser_id(), data.get(position).getUsername());
      }
    });
  }

  public static class CommentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.username) TextView username;
    @BindView(R.id.tvComment) TextView tvComment;

    public CommentViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  private void runEnterAnimation(View view, int position) {
    if (animationsLocked) return;

    if (position > lastAnimatedPosition) {
      lastAnimatedPosition = position;
      view.setTranslationY(100);
      view.setAlpha(0.f);
      // With the delay on, each row waits 20 ms per position before it starts. For example,
      // position 5 starts after 100 ms, so the rows fade in as a staggered cascade of 300 ms
      // slides.
      view.animate()
          .translationY(0)
          .alpha(1.f)
          .setStartDelay(delayEnterAnimation ? 20 * (position) : 0)
          .setInterpolator(new DecelerateInterpolator(2.f))
          .setDuration(300)
          .setListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
              animationsLocked = true;
            }
          })
          .start();
    }
  }

  @Override public int getItemCount() {
    return data.size();
  }

  /**
   * Rebinds every row from the current list and records its size as the base count that addItem
   * grows from.
   */
  public void updateItems() {
    itemsCount = data.size();
    notifyDataSetChanged();
  }


  /**
   * Takes the new list and reports one row inserted just after the counted items. For example,
   * with a count of 3 it reports position 3 as inserted and the count becomes 4.
   */
  public void addItem(List<Comment> data) {
    this.data = data;
    itemsCount++;
    notifyItemInserted(itemsCount - 1);
  }

  public void setAnimationsLocked(boolean animationsLocked) {
    this.animationsLocked = animationsLocked;
  }

  public void setDelayEnterAnimation(boolean delayEnterAnimation) {
    this.delayEnterAnimation = delayEnterAnimation;
  }
}
