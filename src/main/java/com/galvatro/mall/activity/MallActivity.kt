package com.galvatro.mall.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

/**
 * Activity that only calls the superclass onCreate and sets no content view.
 */
class MallActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
