/*
 * A RecyclerView adapter that reports zero items, so RecyclerView never asks it to create or bind
 * a row.
 */
package com.galvatro.mall.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

class MallRvRushBuyAdapter : RecyclerView.Adapter<MallRvRushBuyAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }
}
