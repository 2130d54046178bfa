/*
 * Lists picked photo files and, while there are fewer than totalPhotoCount, adds one extra cell at
 * the end that shows an add image.
 */
package com.galvatro.mall.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.galvatro.common.adapter.BaseRvAdapter
import com.galvatro.common.adapter.BaseViewHolder
import com.galvatro.waimai.R
import java.io.File

class AddPhotoAdapter(context: Context,private val totalPhotoCount:Int=6): BaseRvAdapter<String>(context) {
        companion object {
            const val VIEW_TYPE_NORMAL = 0x12
            const val VIEW_TYPE_ADD = 0x13
        }

        override fun getLayoutResourceId(viewType: Int): Int {
            return R.layout.mall_list_item_add_photo_layout
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val iv = holder.getView(R.id.ivPhoto) as ImageView
            if (getItemViewType(position) == VIEW_TYPE_ADD) {
                iv.setImageResource(R.mipmap.mall_tianjiazhaop)
            } else {
                // Each data entry is treated as a local file path.
                Glide.with(context).load(File(data[position])).asBitmap().into(iv)
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Only the last position can be the add cell, and only while below the limit; e.g. 3
            // photos with a limit of 6 give 4 items, and position 3 is VIEW_TYPE_ADD.
            return if (position >= itemCount - 1 && data.size < totalPhotoCount) VIEW_TYPE_ADD else VIEW_TYPE_NORMAL
        }

        override fun getItemCount(): Int {
            // With 6 of 6 photos the count stays at 6 and no add cell appears.
            return if (super.getItemCount() < totalPhotoCount)super.getItemCount()+1 else super.getItemCount()
        }
}
