/*
 * Shows a list of bargain items for one order type, passed in as a fragment argument, and asks for
 * the first page once its activity is created. It fills the adapter from the view model's pageData
 * and shows the view model's tip as a toast. Both observers are tied to the view's lifecycle, and
 * the request is sent only after both are attached.
 */
package com.galvatro.mall.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galvatro.common.utils.ToastUtil
import com.galvatro.mall.adapter.BargainListAdapter
import com.galvatro.waimai.R

class BargainListFragment : Fragment() {

    companion object {
        const val ARG_ORDER_TYPE = "orderType"

        /**
         * Build the fragment through this method so the order type is stored in its arguments,
         * because onActivityCreated reads it with arguments!! and fails when none were set.
         */
        fun newInstance(@BargainOrderType type: Int): BargainListFragment {
            val fragment = BargainListFragment()
            val args = Bundle()
            args.putInt(ARG_ORDER_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var viewModel: BargainListViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.bargain_list_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(BargainListViewModel::class.java)
        val adapter = BargainListAdapter(requireContext())
        val rvList = view!!.findViewById<RecyclerView>(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.adapter = adapter
        viewModel.pageData.observe(viewLifecycleOwner, Observer {
            // Page 1 replaces what the adapter holds, and any later page is appended. For example,
            // page 2 returning 10 items after a first page of 10 leaves 20 items.
            if (it!!.page == 1) adapter.data.clear()
            adapter.addData(it.t!!)
        })
        viewModel.tip.observe(viewLifecycleOwner, Observer { ToastUtil.show(it) })
        viewModel.requestPageData(context, 1, arguments!!.getInt(ARG_ORDER_TYPE))
    }

}
