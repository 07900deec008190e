/*
 * Lists six fixed lines of text in a RecyclerView, one item_more_app row each, with the last line
 * appending the user id read from SandboxSPF.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF

class MoreAppAdapter(
    private val context: Context) :
    RecyclerView.Adapter<MoreAppAdapter.ViewHolder>() {
    /**
     * Built once in init, so the text, including the user id, is a snapshot taken at construction.
     * A later change to the stored id shows up only in a newly created adapter.
     */
    private var listName : List<String>
    init {
        listName = listOf(
                context.getResources().getString(R.string.autumn_90off_context1),
                context.getResources().getString(R.string.daily),
                context.getResources().getString(R.string.autumn_90off_context3),
                context.getResources().getString(R.string.unlimited_paint),
                context.getResources().getString(R.string.same_account),
                "Paste this id in New App: " + SandboxSPF.getInstance().getUserid()
        )
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_more_app, parent, false))
    }
    /**
     * This is always 6, the length of the list built in init.
     */
    override fun getItemCount(): Int {
        return listName.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each row shows one string, and the position maps straight to the list index.
        holder.name.setText(listName.get(position))
    }

    inner class ViewHolder(
        itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name:TextView
        init {
            name = itemView.findViewById<TextView>(R.id.name)
        }
    }
}
