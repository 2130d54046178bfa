/*
 * Shows a banner page's photo. initView keeps the item view only when it is an ImageView, and
 * updateUI loads the bean's photo string into that view, doing nothing if the photo or the view is
 * missing.
 */
package com.galvatro.mall.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bigkoo.convenientbanner.holder.Holder
import com.galvatro.common.utils.Utils
import com.galvatro.mall.model.PhotoInfoBean

class NetWorkImageHolderView(itemView: View?, val context: Context) : Holder<PhotoInfoBean>(itemView) {

    var imageView: ImageView? = null

    override fun updateUI(data: PhotoInfoBean?) {
        data?.photo?.let {
            imageView?.run { Utils.LoadStrPicture(context, it, this) }
        }
    }

    override fun initView(itemView: View?) {
        itemView?.let {
            if (it is ImageView) imageView = it
        }
    }
}
