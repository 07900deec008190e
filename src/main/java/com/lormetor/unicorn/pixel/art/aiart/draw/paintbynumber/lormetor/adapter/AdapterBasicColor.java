/*
 * Shows the picture's palette as a list of numbered color cells and reports taps back to
 * listeners. Each row reads its color from colorList and its state from two flag lists indexed in
 * parallel with it, plus the chosen and long-pressed positions. The setters change this state
 * without refreshing rows, so the caller must notify the adapter to redraw. A finished color gets
 * a done marker and plays the finish animation once, and the long-pressed row shows a convert
 * button whose taps go to a separate listener.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.appInterface.IColorConvertImageOnClick;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.appInterface.IColorLongClick;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.appInterface.IColorOnClick;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.view.CustomImageView;

import java.util.ArrayList;

public class AdapterBasicColor extends RecyclerView.Adapter<AdapterBasicColor.ColorHolder> {

    private IColorConvertImageOnClick iColorConvertImageOnClick;
    private IColorLongClick iColorLongClick;
    private IColorOnClick iColorOnClick;

    private ArrayList<Integer> colorList;
    /**
     * Whether each color is finished, by the same index as colorList; callers set entries through
     * getIsFinishBooleanList.
     */
    private ArrayList<Boolean> isFinishBooleanList;
    /**
     * Whether the finish animation has already played for each index, so rebinding a finished row
     * does not replay it.
     */
    private ArrayList<Boolean> isFinishAnimationList;
    private int clickPosition = 0;
    private Animation colorFinishAnimation;
    /**
     * -1 means no row is long-pressed, so no convert button shows.
     */
    private int longClickPosition = -1;

    /**
     * Both flag lists are sized to colorList here and this adapter does not resize them, so
     * colorList must not grow afterwards or the flag lookups in onBindViewHolder go out of range.
     */
    public AdapterBasicColor(ArrayList<Integer> colorList) {
        this.colorList = colorList;
        this.isFinishBooleanList = new ArrayList<>();
        this.isFinishAnimationList = new ArrayList<>();
        for (int i = 0; i < colorList.size(); i++) {
            isFinishBooleanList.add(false);
            isFinishAnimationList.add(false);
        }
    }

    public void setiColorConvertImageOnClick(IColorConvertImageOnClick iColorConvertImageOnClick) {
        this.iColorConvertImageOnClick = iColorConvertImageOnClick;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public void setiColorOnClick(IColorOnClick iColorOnClick) {
        this.iColorOnClick = iColorOnClick;
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_color, parent, false);
        return new ColorHolder(view);
    }

    @Override
    public void onBindViewHolder(final ColorHolder holder, final int position) {
        if (position < colorList.size()) {
            holder.customImageView.setColor(colorList.get(position));
            // Cells are numbered from one: position 0 shows 1, position 4 shows 5.
            holder.customImageView.setCount(position + 1);
            holder.customImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (iColorOnClick != null) {
                        // Passes the index, the color value and the number the cell shows; the
                        // first argument is always 0 here.
                        iColorOnClick.onColorClick(0, position, colorList.get(position), holder.customImageView.getCount());
                    }
                }
            });
            //set longClick
            if (position == longClickPosition) {
                holder.convertColorImageView.setVisibility(View.VISIBLE);
            } else {
                holder.convertColorImageView.setVisibility(View.GONE);
            }
            //set color chosen
            if (position == clickPosition && !isFinishBooleanList.get(position)) {
                holder.customImageView.setClick(true);
            } else {
                holder.customImageView.setClick(false);
            }

            //set color finish
            if (isFinishBooleanList.get(position)) {
                holder.newColorFinishImageView.setVisibility(View.VISIBLE);
                holder.customImageView.setFinish(true);
                // With no animation set, finished rows still show the marker, but nothing plays
                // and the played flag stays unchanged.
                if (colorFinishAnimation != null) {
                    if (!isFinishAnimationList.get(position)) {
                        isFinishAnimationList.set(position, true);
                        holder.color_rl.startAnimation(colorFinishAnimation);
                    }
                }
            } else {
                // Clearing the flag lets the animation play again if this color later becomes
                // finished once more.
                isFinishAnimationList.set(position, false);
                holder.newColorFinishImageView.setVisibility(View.GONE);
                holder.customImageView.setFinish(false);
            }
            //Set onClick cho convertColor
            holder.convertColorImageView.setOnClickListener(new ConvertImageClickListener());
        } else {
            holder.customImageView.setColor(Color.GRAY);
            holder.colorFinishImageView.setVisibility(View.GONE);
        }


    }

    /**
     * Returns the adapter's own list, not a copy, so a caller's changes show on the next bind.
     */
    public ArrayList<Boolean> getIsFinishBooleanList() {
        return isFinishBooleanList;
    }

    public void setLongClickPosition(int longClickPosition) {
        this.longClickPosition = longClickPosition;
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    public void setiColorLongClick(IColorLongClick iColorLongClick) {
        this.iColorLongClick = iColorLongClick;
    }

    class ColorHolder extends RecyclerView.ViewHolder {
        CustomImageView customImageView;
        ImageView colorFinishImageView;
        ImageView convertColorImageView;

        RelativeLayout color_rl;
        ImageView newColorFinishImageView;


        public ColorHolder(View itemView) {
            super(itemView);
            this.customImageView = itemView.findViewById(R.id.color_iv);
            this.colorFinishImageView = itemView.findViewById(R.id.color_finish_iv);
            this.convertColorImageView = itemView.findViewById(R.id.convert_color_iv);
            this.color_rl = itemView.findViewById(R.id.color_rl);
            this.newColorFinishImageView = itemView.findViewById(R.id.new_color_finish_iv);
        }
    }

    class ConvertImageClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (iColorConvertImageOnClick != null) {
                iColorConvertImageOnClick.onConvertImageClick();
            }
        }
    }

    public void setColorFinishAnimation(Animation colorFinishAnimation) {
        this.colorFinishAnimation = colorFinishAnimation;
    }

    public int getLongClickPosition() {
        return longClickPosition;
    }
}
