/*
 * Shows feedback entries in a RecyclerView, inflating one vip_feedback_item row per entry and
 * filling it from four parallel lists that share an index.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R

/**
 * All four lists are read with the same position, and the count comes from titles. Each of
 * details, userNames and userAvatar must therefore be at least as long as titles. For example, 5
 * titles with 4 names fail when the row at index 4 binds.
 */
class FeedbackAdapter(
    private val isWidth: Boolean,
    private val context: Activity,
    private val titles: List<String>,
    private val details: List<String>,
    private val userNames: List<String>,
    private val userAvatar: List<Int>
) : RecyclerView.Adapter<FeedbackAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.vip_feedback_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemTitle.text = titles[position]
        holder.itemDetail.text = details[position]
        holder.itemUserInfo.text = userNames[position]
        // userAvatar holds drawable resource ids, which are applied directly with
        // setImageResource.
        holder.itemUserAvatar.setImageResource(userAvatar[position])

        // The detail text is bound, but the view is hidden on every bind, so no row shows it.
        holder.itemDetail.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemTitle: TextView = view.findViewById(R.id.feed_summ)
        val itemUserInfo: TextView = view.findViewById(R.id.avator)
        val itemUserAvatar: ImageView = view.findViewById(R.id.icon)
        val itemDetail: TextView = view.findViewById(R.id.feed_detail)
    }
}
