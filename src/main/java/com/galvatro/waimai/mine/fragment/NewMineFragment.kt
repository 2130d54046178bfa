/*
 * Builds a "mine" page with a user header, four counters, a row of shortcut icons and two function
 * lists. Each time the fragment starts, and on every pull-to-refresh, the header is filled in one
 * of two ways. If the user is logged in it comes from the member info request, otherwise it gets
 * placeholder values; the function layout always comes from the app info request. The profile
 * reply stores a withdraw flag and three page URLs in fields, and the app info reply stores the
 * sign-in link. onClick reads these fields to open screens, sending logged-out users to login
 * instead. Only the function request's success or failure ends the refresh spinner.
 */
package com.galvatro.waimai.mine.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.galvatro.common.utils.Auth
import com.galvatro.common.utils.BaseResponse
import com.galvatro.common.utils.HttpUtils
import com.galvatro.common.utils.JHRoute
import com.galvatro.common.utils.OnRequestSuccess
import com.galvatro.shequ.activity.LoginActivity
import com.galvatro.shequ.activity.PersonalActivity
import com.galvatro.waimai.R
import com.galvatro.waimai.activity.WaimaiBalanceActivity
import com.galvatro.waimai.activity.WebViewActivity
import com.galvatro.waimai.mine.adapter.RvNewMineFunctionAdapter
import com.galvatro.waimai.model.MineFunctionBean
import com.galvatro.waimai.model.MineProfileBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_mine_new.*

class NewMineFragment : Fragment(), OnRefreshListener, View.OnClickListener {

    // The synthetic view references used in onViewCreated resolve against the layout inflated
    // here.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_mine_new, container, false)

    // Load-more is turned off, so pull-to-refresh is the only gesture that reaches onRefresh.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        srlMain.setEnableLoadMore(false)
        srlMain.setOnRefreshListener(this)

        // Layout managers are set here, once, so loadFunctions only has to swap adapters on each
        // reload.
        rvFunction1.layoutManager = LinearLayoutManager(context)
        rvFunction2.layoutManager = LinearLayoutManager(context)

        clLogin.setOnClickListener(this)
        ivSettings.setOnClickListener(this)
        llBalance.setOnClickListener(this)
        llRedPacket.setOnClickListener(this)
        llCoupons.setOnClickListener(this)
        llIntegral.setOnClickListener(this)
        llSignIn.setOnClickListener(this)
    }

    // onStart also runs when the user comes back from the login or personal screen, so a fresh
    // login shows up in the header without a manual refresh.
    override fun onStart() {
        super.onStart()

        if (Auth.hasLogin()) loadProfile() else loadDefault()
        loadFunctions()
    }

    // Each branch checks login again on its own. If the profile reply has not arrived yet, the
    // extra sent is the field's initial empty string.
    override fun onClick(v: View) {
        val intent = Intent()

        when (v.id) {
            // The login area and the settings icon share one branch and open the same screen.
            R.id.clLogin, R.id.ivSettings -> if (Auth.hasLogin()) {
                intent.setClass(context, PersonalActivity::class.java)
                startActivity(intent)
            } else goLogin()

            R.id.llBalance ->
                if (Auth.hasLogin()) {
                    intent.setClass(context, WaimaiBalanceActivity::class.java)
                    // The flag is passed on as the raw string from the profile reply.
                    intent.putExtra("allow_tixian", mAllowWithdraw)
                    startActivity(intent)
                } else goLogin()

            R.id.llRedPacket -> if (Auth.hasLogin()) {
                intent.setClass(context, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.URL, mRedPacketUrl)
                startActivity(intent)
            } else goLogin()

            R.id.llCoupons -> if (Auth.hasLogin()) {
                intent.setClass(context, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.URL, mCouponsUrl)
                startActivity(intent)
            } else goLogin()

            R.id.llIntegral -> if (Auth.hasLogin()) {
                intent.setClass(context, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.URL, mIntegralUrl)
                startActivity(intent)
            } else goLogin()

            R.id.llSignIn -> if (Auth.hasLogin()) {
                intent.setClass(context, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.URL, mSignInUrl)
                startActivity(intent)
            } else goLogin()
        }
    }

    // Every logged-out branch of onClick ends here.
    private fun goLogin() {
        LoginActivity.goLogin(context)
    }

    // Counters are set back to "0" so that values from an earlier logged-in load do not stay on
    // screen after logout.
    private fun loadDefault() {
        Glide.with(context)
            .load(R.mipmap.ic_default_avatar)
            .asBitmap()
            .into(ivAvatar)

        tvName.text = getString(R.string.str_now_login)
        tvPhone.text = getString(R.string.str_login_vip)

        tvBalance.text = "0"
        tvRedPacket.text = "0"
        tvCoupons.text = "0"
        tvIntegral.text = "0"
    }

    // Posts an empty body to the member info endpoint and fills the header from the reply's data
    // object.
    private fun loadProfile() {
        HttpUtils.postUrlWithBaseResponse(context, "client/member/info", "", false,
            object : OnRequestSuccess<BaseResponse<MineProfileBean>>() {
                override fun onSuccess(url: String, data: BaseResponse<MineProfileBean>) {
                    super.onSuccess(url, data)
                    // A reply that comes after the view is gone has nothing to show.
                    if (view == null) return

                    Glide.with(context)
                        .load(data.data.face)
                        .asBitmap()
                        .into(ivAvatar)

                    tvName.text = data.data.nickname
                    tvPhone.text = data.data.mobile

                    tvBalance.text = data.data.money
                    tvRedPacket.text = data.data.hongbao_count
                    tvCoupons.text = data.data.coupon_count
                    tvIntegral.text = data.data.jifen

                    // These fields are what onClick later puts into the intents for balance and
                    // the three web pages.
                    mAllowWithdraw = data.data.allow_tixian
                    mRedPacketUrl = data.data.hongbao_url
                    mCouponsUrl = data.data.coupon_url
                    mIntegralUrl = data.data.jifen_url
                }
            })
    }

    // Uses customModule as three groups: index 0 is the shortcut row and indexes 1 and 2 feed the
    // two lists, so the reply must hold at least three groups.
    private fun loadFunctions() {
        HttpUtils.postUrlWithBaseResponse(context, "client/app/info", "", false,
            object : OnRequestSuccess<BaseResponse<MineFunctionBean>>() {
                override fun onSuccess(url: String, data: BaseResponse<MineFunctionBean>) {
                    super.onSuccess(url, data)
                    if (view == null) return

                    val customModule = data.data.customModule

                    // Only the exact string "1" shows sign-in. Any other value hides it and leaves
                    // mSignInUrl as it was.
                    if ("1" == data.data.have_signin) {
                        llSignIn.visibility = View.VISIBLE
                        mSignInUrl = data.data.signin_link
                    } else llSignIn.visibility = View.GONE

                    // Clearing first keeps repeated loads (onStart plus refreshes) from stacking
                    // duplicate shortcuts.
                    llFunctions.removeAllViews()

                    for (function in customModule[0]) {
                        // Width 0 with weight 1 splits the row equally; for example, four
                        // shortcuts each get a quarter of the width.
                        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                        params.weight = 1f

                        val view = mkFunc(function.photo, function.title)
                        // Each shortcut's tap goes to JHRoute with that item's link, not through
                        // onClick.
                        view.setOnClickListener { JHRoute.route(function.link) }
                        llFunctions.addView(view, params)
                    }

                    // New adapters replace the old ones on every load, so the lists show only the
                    // latest reply.
                    rvFunction1.adapter = RvNewMineFunctionAdapter(context!!, customModule[1])
                    rvFunction2.adapter = RvNewMineFunctionAdapter(context!!, customModule[2])

                    // The function request ends the refresh spinner, whatever the profile request
                    // does.
                    srlMain.finishRefresh()
                }

                // A failed request still stops the spinner, unless the view is already gone.
                override fun onFailure(url: String, message: String?) {
                    super.onFailure(url, message)
                    if (view != null) srlMain.finishRefresh()
                }
            })
    }

    // The layout is inflated with no parent, so the caller's addView supplies the layout params.
    private fun mkFunc(picUrl: String, label: String): View {
        val view = layoutInflater.inflate(R.layout.layout_functions, null)

        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
        Glide.with(context)
            .load(picUrl)
            .asBitmap()
            .into(ivIcon)

        val tvLabel = view.findViewById<TextView>(R.id.tvLabel)
        tvLabel.text = label

        return view
    }

    // Empty until the profile (or the app info, for sign-in) arrives.
    private var mAllowWithdraw = ""
    private var mRedPacketUrl = ""
    private var mCouponsUrl = ""
    private var mIntegralUrl = ""
    private var mSignInUrl = ""
    // A pull reloads the header, as onStart does, and the function lists together.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (Auth.hasLogin()) loadProfile() else loadDefault()
        loadFunctions()
    }

}
