/*
 * Screen for applying for a refund: four reason icons act as a single-choice group, and a vertical
 * list hosts a photo-adding adapter. The activity is the click listener for all four icons, so
 * each tap on one of them resets the whole group.
 */
package com.galvatro.mall.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.galvatro.mall.adapter.AddPhotoAdapter
import com.galvatro.waimai.R
import kotlinx.android.synthetic.main.activity_apply_refund.*

/**
 * des:申请退款
 */
class ApplyRefundActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var addPhotoAdapter: AddPhotoAdapter

    override fun onClick(v: View) {
        // Each assignment compares against the clicked view, so exactly the tapped icon ends up
        // selected and the previous choice is cleared.
        ivReason1.isSelected = (ivReason1 == v)
        ivReason2.isSelected = (ivReason2 == v)
        ivReason3.isSelected = (ivReason3 == v)
        ivReason4.isSelected = (ivReason4 == v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_refund)
        initView()
    }

    private fun initView() {
        ivReason1.setOnClickListener(this)
        ivReason2.setOnClickListener(this)
        ivReason3.setOnClickListener(this)
        ivReason4.setOnClickListener(this)

        rvPhotos.layoutManager = LinearLayoutManager(this)
        addPhotoAdapter = AddPhotoAdapter(this)
        rvPhotos.adapter = addPhotoAdapter
    }
}
