/*
 * Displays a RecyclerView list of badges, inflating one item_badge row per BadgeItem and filling
 * the row's icon, title and detail from that item.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.BadgeItem;

import java.util.List;

public class BadgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<BadgeItem> list;

    /**
     * The list is kept by reference, so changes to it appear once the caller notifies the adapter.
     */
    public BadgeAdapter(Context context, List<BadgeItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_badge, parent, false);
        return new CellFeedViewHolder(view,context);
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast to CellFeedViewHolder always holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CellFeedViewHolder) holder).bindView(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the icon view and the two text views once per inflated row.
     */
    public static class CellFeedViewHolder extends RecyclerView.ViewHolder {
        public ImageView ic_badge;
        public TextView title;
        public TextView detail;

        public CellFeedViewHolder(View itemView, Context context) {
            super(itemView);
            ic_badge = itemView.findViewById(R.id.ic_badge);
            title = itemView.findViewById(R.id.title);
            detail = itemView.findViewById(R.id.detail);
        }
        /**
         * Sets the icon from the badge's drawable resource id, then the title and detail texts.
         */
        public void bindView(BadgeItem badge, int position) {
            ic_badge.setImageResource(badge.getPicResId());
            title.setText(badge.getTitle());
            detail.setText(badge.getDetail());
        }
    }
}
