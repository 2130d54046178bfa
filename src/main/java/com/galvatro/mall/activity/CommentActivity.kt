/*
 * Customer review screen with a back button that finishes the activity and four filter tabs (good,
 * average, bad, with pictures) whose highlight is shown through alpha.
 */
package com.galvatro.mall.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.galvatro.waimai.R
import kotlinx.android.synthetic.main.activity_comment.*

/**
 * des:顾客评价Activity
 */
class CommentActivity:AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment)
        //返回
        comment_back.setOnClickListener {
            finish()
        }
    }

    // Dims all four tabs to half alpha, then restores full alpha on the tapped view so only that
    // tab stands out.
    fun onClick(view: View?) {
        comment_good.setAlpha(0.5f)
        comment_common.setAlpha(0.5f)
        comment_bad.setAlpha(0.5f)
        comment_picture.setAlpha(0.5f)

        view?.setAlpha(1.0f)
        val id = view?.id
        when(id){
            R.id.comment_good ->{"好评"}
            R.id.comment_common ->{"中评"}
            R.id.comment_bad ->{"差评"}
            R.id.comment_picture ->{"有图"}
            else->{}
        }

    }
}
