package com.galvatro.mall.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates getLayoutRes(), runs initViews() on each new view and lazyLoads() once that view is first visible. */
abstract class LazyFragment : Fragment() {
    private var loaded = false

    abstract fun getLayoutRes(): Int
    abstract fun initViews()
    abstract fun lazyLoads()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(getLayoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        loadIfVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view gets a new adapter, so it loads again.
        loaded = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        loadIfVisible()
    }

    private fun loadIfVisible() {
        if (!loaded && userVisibleHint && view != null) {
            loaded = true
            lazyLoads()
        }
    }
}
