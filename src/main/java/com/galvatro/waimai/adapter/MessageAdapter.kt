/*
 * Binds message list rows. Each row shows the title and content, shows an unread dot unless
 * is_read is "1", passes row clicks to the adapter's listener with the position and bean, and
 * turns the dateline, a count of seconds, into a time label.
 */
package com.galvatro.waimai.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.galvatro.common.adapter.BaseRvAdapter
import com.galvatro.common.adapter.BaseViewHolder
import com.galvatro.common.utils.Utils
import com.galvatro.waimai.R
import com.galvatro.waimai.model.MessageBean
import java.util.Date

class MessageAdapter constructor(context:Context) : BaseRvAdapter<MessageBean>(context) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val messageBean = data.get(position)
        holder.getView<TextView>(R.id.tvTitle).apply {
            text = messageBean.title
        }
        holder.getView<TextView>(R.id.tvMessage).apply {
            text = messageBean.content
        }

        // Any is_read value other than "1", including null, keeps the dot visible.
        holder.getView<View>(R.id.vPoint).visibility = if("1" == messageBean.is_read) View.GONE else View.VISIBLE
        // The lambda captures the position and bean as they were when this row was bound.
        holder.itemView.setOnClickListener { listener?.onItemClick(position,messageBean) }

        // Only numeric timestamps (in seconds) are shown; today's messages use the short date format
        holder.getView<TextView>(R.id.tvTime).text = ""
        // tvTime is cleared first so that a recycled row does not keep the previous message's
        // time; a null, empty or non-digit dateline leaves the label blank.
        messageBean.dateline?.takeIf { it.isNotEmpty() && TextUtils.isDigitsOnly(it) }?.let {
            // Seconds become the milliseconds Date expects, e.g. 1500000000 becomes 1500000000000.
            val timeStamp:Long = it.toLong()*1000
            val date = Date(timeStamp)
            // Both dates are formatted with the same yyyyMMdd pattern, so equal strings mean the
            // message is from today's calendar day.
            val dateline = if(Utils.formatTime(Date(),"yyyyMMdd") == Utils.formatTime(date,"yyyyMMdd")){
                Utils.formatTime(date,context.getString(R.string.date_format))
            }else{
                Utils.formatTime(date,"yyyy-MM-dd HH:mm")
            }
            holder.getView<TextView>(R.id.tvTime).apply { text = dateline }
        }

    }

    override fun getLayoutResourceId(viewType: Int): Int {
        return R.layout.list_item_message_layout;
    }

}
