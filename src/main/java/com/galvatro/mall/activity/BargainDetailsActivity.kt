/*
 * Bargain details screen: callers open it through buildIntent with a log id extra, and onCreate
 * reads that id back and asks a BargainDetailsViewModel to request data for it.
 */
package com.galvatro.mall.activity

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.galvatro.mall.viewmodel.BargainDetailsViewModel
import com.galvatro.waimai.R

/**
 * des:砍价详情
 */
class BargainDetailsActivity : AppCompatActivity(){
    var logId: String? = null
    lateinit var detailsViewModel: BargainDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bargain_details)

        logId = intent.getStringExtra(INTENT_PARAM_LOGID)
        // ViewModelProviders scopes the view model to this activity, so the same instance is
        // returned across configuration changes.
        detailsViewModel = ViewModelProviders.of(this).get(BargainDetailsViewModel::class.java)
        // Without the extra, logId stays null and no request is made.
        logId?.let { detailsViewModel.requestBargainId(it) }
    }

    companion object {
        const val INTENT_PARAM_LOGID = "logId"
        fun buildIntent(context: Context, logId: String): Intent {
            val intent = Intent(context, BargainDetailsActivity::class.java)
            intent.putExtra(INTENT_PARAM_LOGID, logId)
            return intent
        }
    }
}
