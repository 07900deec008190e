/*
 * Banner adapter that builds one page per VipFeature from item_vip_78_banner. Each page gets an
 * image and a name from resource ids, and every name is tinted with one shared colour resource.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.VipFeature;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages of the shop: one picture and one feature name per VipFeature.
 */
public class Vip78VersionBannerAdapter extends BannerAdapter<VipFeature, Vip78VersionBannerAdapter.FeatureHolder> {
    Context context;
    /**
     * A colour resource id, not a colour value; ContextCompat.getColor resolves it at each bind.
     */
    int featureNameColor = R.color.black_86alpha_db000;

    public Vip78VersionBannerAdapter(Context context, List<VipFeature> list) {
        super(list);
        this.context = context;
    }

    /**
     * Takes a colour resource id for the feature names and rebinds the pages.
     */
    public void setFeatureNameColor(int colorRes) {
        featureNameColor = colorRes;
        // Every page is rebound, so the new colour also reaches pages that already exist.
        notifyDataSetChanged();
    }

    @Override
    public FeatureHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_78_banner, parent, false);
        return new FeatureHolder(view);
    }

    @Override
    public void onBindView(FeatureHolder holder, VipFeature data, int position, int size) {
        holder.pic.setImageResource(data.getPicResId());
        // setText with an int treats the value as a string resource id.
        holder.name.setText(data.getDescResId());
        // Resolved against the adapter's context, so theme-dependent colours follow that context.
        holder.name.setTextColor(ContextCompat.getColor(context, featureNameColor));
    }

    public static class FeatureHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView name;

        public FeatureHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.vip_feature_pic);
            name = itemView.findViewById(R.id.vip_feature_name);
        }
    }
}
