/*
 * Shows a page whose title bar starts transparent and turns opaque as the app bar is scrolled
 * away, with a web view below it that loads a fixed address. The offset listener computes one
 * alpha value and applies it to the status bar, the title text and the toolbar.
 */
package com.galvatro.mall.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.app.AppCompatActivity
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.galvatro.waimai.R
import kotlinx.android.synthetic.main.activity_mall_yellow_page.*

class YellowPageActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mall_yellow_page)

        // Fade in the title bar colours as the app bar collapses
        appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // verticalOffset runs from 0 when expanded down to -totalScrollRange when
                // collapsed, so alpha runs from 0 to 255; e.g. with a range of 200 and an offset
                // of -100 it is 127.5, which is applied as 127.
                var alpha= Math.abs(verticalOffset * 1f)/appBar.totalScrollRange *255
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) window.statusBarColor=Color.argb(alpha.toInt(),252,88,87)
                tvTitle.setTextColor(Color.argb(alpha.toInt(),255,255,255))
                toolBar.setBackgroundColor(Color.argb(alpha.toInt(),252,88,87))
            }
        })
        wvProductDetails.webViewClient= WebViewClient()
        wvProductDetails.webChromeClient= WebChromeClient()
        wvProductDetails.loadUrl("https://www.baidu.com")



    }


}
