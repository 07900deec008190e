/*
 * Binds a list of TopUserItem to rows of item_top_user and numbers the rows from 1 by list
 * position, so the rank follows the order of the list as passed.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.TopUserItem;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Ranked users in the order given: rank, avatar, name, and the score, pictures, likes and
 * followers line.
 */
public class TopUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Held by reference; changes to the list show only after the owner notifies the adapter.
     */
    List<TopUserItem> data;

    public TopUserAdapter(Context context, List<TopUserItem> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_top_user, parent, false);
        return new TopUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopUserViewHolder vh = (TopUserViewHolder) holder;
        TopUserItem item = data.get(position);
        // The rank is taken from the position, not from the item, so position 0 shows 1.
        vh.rank.setText(String.valueOf(position + 1));
        vh.username.setText(item.getUserName());
        // top_user_detail is formatted with four arguments in the order score, images, likes,
        // followers, so its placeholders must match that order and count.
        vh.detail.setText(context.getString(R.string.top_user_detail, item.getScore(), item.getNoImages(),
                item.getNoLikes(), item.getNumFollow()));
        // Both branches set the avatar, so a reused holder does not keep the previous row's
        // picture. A null link and an empty link both fall back to ic_avatar.
        if (!TextUtils.isEmpty(item.getLink_profile())) {
            Picasso.with(context).load(item.getLink_profile()).resize(100, 100).centerCrop().into(vh.avatar);
        } else {
            vh.avatar.setImageResource(R.drawable.ic_avatar);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class TopUserViewHolder extends RecyclerView.ViewHolder {
        TextView rank;
        ImageView avatar;
        TextView username;
        TextView detail;

        TopUserViewHolder(View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.rank);
            avatar = itemView.findViewById(R.id.avatar);
            username = itemView.findViewById(R.id.username);
            detail = itemView.findViewById(R.id.detail);
        }
    }
}
