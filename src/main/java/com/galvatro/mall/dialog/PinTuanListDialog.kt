/*
 * Shows a square dialog that lists PintuanGroupInfo entries in a RecyclerView. Tapping an entry
 * closes the dialog and hands that entry to joinGroupListener, which the caller sets after
 * constructing the dialog.
 */
package com.galvatro.mall.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.galvatro.common.listener.BaseListener
import com.galvatro.mall.adapter.PintuanInfoAdapter
import com.galvatro.mall.model.PintuanInfoBean
import com.galvatro.mall.widget.dp2px
import com.galvatro.waimai.R

class PinTuanListDialog(context: Context, val data: List<PintuanInfoBean.PintuanGroupInfo>) : Dialog(context, R.style.mall_base_dialog) {
    /**
     * This is optional. While it is null, a tap only closes the dialog.
     */
    var joinGroupListener: ((PintuanInfoBean.PintuanGroupInfo) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_dialog_pintuan_list_layout)
        window.attributes.apply {
            // The width is the screen width minus dp2px(22) on each side. For example, a 1080px
            // screen with dp2px returning 66 gives 1080 − 132 = 948. The height is then copied
            // from the width, which makes the window square.
            width = (context.resources.displayMetrics.widthPixels - 2 * dp2px(22, context)).toInt()
            height = width
            window.attributes = this
        }
        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(context)
        val adapter = PintuanInfoAdapter(context).apply {
            addData(this@PinTuanListDialog.data)
        }
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        adapter.setOnItemClickListener(object : BaseListener<PintuanInfoBean.PintuanGroupInfo>() {
            override fun onItemClick(position: Int, data: PintuanInfoBean.PintuanGroupInfo) {
                // The dialog is dismissed before the listener runs, so the listener acts after the
                // list has been closed.
                dismiss()
                joinGroupListener?.invoke(data)
            }

        })
    }
}
