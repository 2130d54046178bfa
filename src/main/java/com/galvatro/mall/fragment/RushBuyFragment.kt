/*
 * Sets up a title bar and an empty product list. The back button finishes the host activity, the
 * title is set in code, and the RecyclerView gets a vertical layout manager but no adapter or
 * data.
 */
package com.galvatro.mall.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.galvatro.waimai.R

class RushBuyFragment: Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mall_rush_buy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            activity?.finish()
        }
        view.findViewById<TextView>(R.id.tvTitle).text = "抢购商品"
        view.findViewById<RecyclerView>(R.id.rvProducts).layoutManager = LinearLayoutManager(context)
    }

}
