package com.galvatro.waimai.mine.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.galvatro.common.widget.RoundImageView;

/** An avatar: an ImageView clipped to a circle. */
public class CircleImage extends RoundImageView {
    public CircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
