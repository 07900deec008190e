/*
 * Lists preset colors as swatches and reports the tapped color to a listener. Colors arrive as hex
 * strings and are parsed on each bind, and the parsed int is the value handed to
 * IConvertColorOnClick.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.appInterface.IConvertColorOnClick;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view.CustomImageView;

import java.util.ArrayList;

public class AdapterSelectColor extends RecyclerView.Adapter<AdapterSelectColor.SelectColorHolder> {

    IConvertColorOnClick iConvertColorOnClick;

    /**
     * Entries are hex digits without the leading '#', which onBindViewHolder adds.
     */
    ArrayList<String> colorList;

    public AdapterSelectColor(ArrayList<String> colorList) {
        this.colorList = colorList;
    }

    @Override
    public SelectColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_color, parent, false);
        return new SelectColorHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectColorHolder holder, int position) {
        // For example "FF0000" becomes "#FF0000" and parses to opaque red; a string
        // Color.parseColor cannot read throws IllegalArgumentException during binding.
        final int color = Color.parseColor("#" + colorList.get(position));
        holder.colorDisplayImageView.setColor(color);
        holder.colorDisplayImageView.setDrawColor(false);
        holder.colorDisplayImageView.setDrawSelectColor(true);
        holder.colorDisplayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if(iConvertColorOnClick!=null){
                    iConvertColorOnClick.onConvertColorClick(color);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    /**
     * Can be set after binding, since each click reads the field at tap time.
     */
    public void setiConvertColorOnClick(IConvertColorOnClick iConvertColorOnClick) {
        this.iConvertColorOnClick = iConvertColorOnClick;
    }

    class SelectColorHolder extends RecyclerView.ViewHolder {

        CustomImageView colorDisplayImageView;

        public SelectColorHolder(View itemView) {
            super(itemView);
            colorDisplayImageView = itemView.findViewById(R.id.color_display);
        }

    }
}
