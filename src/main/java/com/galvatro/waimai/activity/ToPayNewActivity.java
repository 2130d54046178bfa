/*
 * Shows an order's payment screen: it reads the order id, amount, origin and optional deadline
 * from the launching intent, loads the member's balance, and lets the user choose balance, Alipay
 * or WeChat Pay before posting the payment. The selection lives only in the selected flags of
 * ivMoney, ivAli and ivWechat. The click handlers change those flags, and changeTextStatus,
 * checkValide and getPayCode read them. Both server replies come back through onSuccess, told
 * apart by request path. The balance reply picks single-choice mode, where the balance covers the
 * whole amount, or combined mode, where the balance is added to one external method. Back presses,
 * a successful payment and a WeChat success event all leave through goBack, which may open a
 * follow-up screen before finishing.
 */
package com.galvatro.waimai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galvatro.common.model.Data_WaiMai_PayOrder;
import com.galvatro.common.model.RefreshEvent;
import com.galvatro.common.model.Response_Mine;
import com.galvatro.common.model.Response_WaiMai_PayOrder;
import com.galvatro.common.utils.Api;
import com.galvatro.common.utils.HttpUtils;
import com.galvatro.common.utils.NumberFormatUtils;
import com.galvatro.common.utils.OnRequestSuccessCallback;
import com.galvatro.common.utils.ToastUtil;
import com.galvatro.common.utils.Utils;
import com.galvatro.common.utils.WaiMaiPay;
import com.galvatro.waimai.MyApplication;
import com.galvatro.waimai.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.NumberFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 付款
 */

public class ToPayNewActivity extends PayActivity implements OnRequestSuccessCallback {
    public final static String TAG = ToPayNewActivity.class.getSimpleName();
    /**
     * Extra holding the payment deadline as an absolute epoch-millisecond time; its mere presence
     * turns the countdown on.
     */
    public static final String INTENT_PARAM_COUNTDOWN_TIME = "countdownTime";
    /**
     * Intent extra key; FROM carries one of the TO_ values, of which goBack acts on TO_WAIMAI and
     * TO_WEBVIEW.
     */
    public static String ORDER_ID = "ORDER_ID";
    public static String MONEY = "MONEY";
    public static String FROM = "FROM";
    public static String TO_OFFER = "TO_OFFER";
    public static String TO_WAIMAI = "TO_WAIMAI";
    public static String TO_PAOTUI = "TO_PAOTUI";
    public static String TO_GROUP = "TO_GROUP";
    public static String TO_WEBVIEW = "TO_WEBVIEW";
    public static String BACK_URL = "BACK_URL";
    private String orderId;
    private double money;
    private NumberFormat nf;
    /**
     * Payment channel sent to the server; getPayCode replaces it on each confirm, and onSuccess
     * reads it again to decide whether the balance alone settled the order ("money") or a
     * third-party payment must follow.
     */
    private String code = "alipay";
    private boolean isBalance = false;
    private int use_money = 1;
    /**
     * Member balance as the server's string; stays null until the member-info request succeeds,
     * which the cl_money click handler checks for.
     */
    private String balance;
    private String from;
    private String backUrl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.v_bg)
    View vBg;
    @BindView(R.id.tv_payment_amount)
    TextView tvPaymentAmount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.iv_money)
    ImageView ivMoney;
    @BindView(R.id.cl_money)
    ConstraintLayout clMoney;

    @BindView(R.id.tv_money_tip)
    TextView tvMoneyTip;

    @BindView(R.id.tag3)
    TextView tag3;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.cl_ali)
    ConstraintLayout clAli;
    @BindView(R.id.tv_ali_tip)
    TextView tvAliTip;


    @BindView(R.id.tag4)
    TextView tag4;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.cl_wechat)
    ConstraintLayout clWechat;

    @BindView(R.id.tv_wechat_tip)
    TextView tvWechatTip;

    @BindView(R.id.v_bg2)
    View vBg2;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.tv_cover)
    TextView tvCover;

    /**
     * Sets only the order id, amount and origin, so a screen opened this way shows no countdown
     * and has no back URL.
     */
    public static void startActivity(Context context,String orderId,double money,String from){
        Log.e("startActivity", "startActivity: "+orderId+money+from);
        Intent intent = new Intent(context,ToPayNewActivity.class);
        intent.putExtra(ORDER_ID,orderId);
        intent.putExtra(MONEY,money);
        intent.putExtra(FROM,from);
        context.startActivity(intent);
    }

    @Override
    public void onBeforeAnimate() {

    }

    @Override
    public void onErrorAnimate() {

    }
    /**
     * Countdown subscription, disposed in onDestroy so the timer stops writing to views after the
     * screen is gone.
     */
    private Disposable subscribe;
    private long endTimestamp;
    @Override
    protected void initData() {
        tvTitle.setText(R.string.支付页面);
        ivBack.setOnClickListener(view -> {
            goBack();
        });
        nf = NumberFormatUtils.getInstance();
        // Starts loading the balance; the reply handled in onSuccess sets the selection mode and
        // the default choices.
        getuserInfo();
        Intent intent = getIntent();
        orderId = intent.getStringExtra(ORDER_ID);
        money = intent.getDoubleExtra(MONEY, 0);
        from = intent.getStringExtra(FROM);
        backUrl = intent.getStringExtra(BACK_URL);
        endTimestamp = intent.getLongExtra(INTENT_PARAM_COUNTDOWN_TIME, 0);
        tvPaymentAmount.setText(nf.format(money));
        // 倒计时
        if (intent.hasExtra(INTENT_PARAM_COUNTDOWN_TIME)) {
            // Whole seconds left, truncated toward zero: 125,400 ms left gives 125, and anything
            // from -999 to 999 ms gives 0, which still shows zero for one tick before timing out.
            long delta = (endTimestamp - System.currentTimeMillis()) / 1000;
            if (delta < 0) {
                doOnTimeout();
                return;
            }
            // Emits 0, 1, … once a second starting at once, so take(1 + delta) shows every
            // remaining value down to 0; with delta 125 the first tick formats minute 2, second 5,
            // the last minute 0, second 0, and completion then calls doOnTimeout.
            subscribe = Observable.interval(0, 1, TimeUnit.SECONDS).take(1 + delta)
                    .map(aLong -> {
                        long minute = (delta - aLong) / 60;
                        long second = (delta - aLong) % 60;
                        return getString(R.string.pay_time_format, minute, second);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> tvTime.setText(s), Throwable::printStackTrace,
                            ToPayNewActivity.this::doOnTimeout);
        }
    }

    private void doOnTimeout() {
        tvTime.setText(R.string.支付超时);
        // A View holds a single OnClickListener, so this replaces the one RxView.clicks put on the
        // button, and confirm now only repeats the timeout message.
        btConfirm.setOnClickListener(view -> ToastUtil.show(R.string.支付超时));
    }

    private void getuserInfo() {
        try {
            // No body is sent; the reply is routed by its path to onSuccess.
            HttpUtils.postUrl(this, "client/member/info", null, true, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay_order_layout);
        ButterKnife.bind(this);
        // Needed for onMessageEvent to receive the WeChat payment result; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        // At most one confirm per second gets through, and only when checkValide accepts the
        // choice; invalid choices are dropped without a message.
        clickDisposable = RxView.clicks(btConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(o -> checkValide())
                .subscribe(o -> {
                    code = getPayCode();
                    payOrder("client/payment/order");
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (clickDisposable != null && !clickDisposable.isDisposed()) {
            clickDisposable.dispose();
        }
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    public void payOrder(String url) {
        // Body holds orderId and the current code; use_money is added only in combined mode, as 1
        // when the balance is also ticked, because single-choice mode names the balance through
        // code itself.
        JSONObject object = new JSONObject();
        try {
            object.put("order_id", orderId);
            object.put("code", code);
            if (!singleSelectMode) {
                object.put("use_money", ivMoney.isSelected() ? 1 : 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = object.toString();
        HttpUtils.postUrl(this, url, jsonString, true, this);
        Log.e(TAG, jsonString);
    }

    @Override
    public void onSuccess(String url, String result) {
        // Any exception while parsing or applying either reply, including a null or non-numeric
        // balance reaching Double.parseDouble, ends in the parse-error toast.
        try {
            Gson gson = new Gson();
            Response_WaiMai_PayOrder modelPayOrder;
            Response_Mine modelMine;
            switch (url) {
                case "client/payment/order":
                    modelPayOrder = gson.fromJson(result, Response_WaiMai_PayOrder.class);
                    if (modelPayOrder.error.equals("0")) {
                        // A go_order_detail of "1" closes the screen even when a third-party
                        // channel was chosen, so no payment is started through DealWithPayOrder.
                        if (modelPayOrder.data.go_order_detail != null && "1".equals(modelPayOrder.data.go_order_detail)) {
                            ToastUtil.show(modelPayOrder.message);
                            goBack();
                            return;
                        }
                        // A balance-only payment is done once the server accepts it; other
                        // channels pass the returned data on to DealWithPayOrder.
                        if (code.equals("money")) {
                            ToastUtil.show(modelPayOrder.message);
                            goBack();
                        } else {
                            Data_WaiMai_PayOrder PayData = modelPayOrder.data;
                            PayOrder(code, PayData);
                        }
                    } else {
                        ToastUtil.show(modelPayOrder.message);
                    }
                    break;
                case "client/member/info":
                    modelMine = gson.fromJson(result, Response_Mine.class);
                    if (modelMine.error.equals("0")) {
                        balance = modelMine.getData().getMoney();
                        // Balance 50 against amount 30 gives single-choice mode; balance 12.5
                        // gives combined mode, where the balance can only be added to Alipay or
                        // WeChat.
                        singleSelectMode = Utils.parseDouble(balance) >= money;
                        if (singleSelectMode) {
                            //单选模式已选选第一个
                            if (Double.parseDouble(balance) > 0) {
                                clMoney.setClickable(true);
                                ivMoney.setSelected(true);
                                tvCover.setVisibility(View.GONE);
                            } else {
                                ivMoney.setSelected(false);
                                clMoney.setClickable(false);
                                tvCover.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //多选模式默认选中1,2
                            if (Double.parseDouble(balance) > 0) {
                                ivMoney.setSelected(true);
                                clMoney.setClickable(true);
                                tvCover.setVisibility(View.GONE);
                            } else {
                                ivMoney.setSelected(false);
                                clMoney.setClickable(false);
                                tvCover.setVisibility(View.VISIBLE);
                            }
                            // Combined mode needs one external method, so Alipay is preselected.
                            ivAli.setSelected(true);
                        }
                        // The balance icon gets a different selector drawable in each mode.
                        ivMoney.setBackgroundResource(singleSelectMode? R.drawable.btn_dx_selector:R.drawable.btn_fx_selector);
                        changeTextStatus();
                    } else {
                        ToastUtil.show(modelMine.message);
                    }
                    break;
            }
        } catch (Exception e) {
            ToastUtil.show("解析错误！");
        }
    }

    private void PayOrder(String code, Data_WaiMai_PayOrder data) {
        // Only a reported success leaves the screen; on failure the user stays here and can
        // confirm again.
        DealWithPayOrder(code, data, new WaiMaiPay.OnPayListener() {
            @Override
            public void onFinish(boolean isSuccess) {
                if (isSuccess){
                    goBack();
                }
            }
        });
    }

    @Subscribe
    public void onMessageEvent(RefreshEvent message) {
        // Any other message is ignored.
        if (message.getmMsg().equals("weixin_pay_success")) {
            goBack();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * TO_WAIMAI opens the order-details screen that matches the configured map provider, passing
     * the order id; TO_WEBVIEW reopens the web view at backUrl; finish runs in every case.
     */
    private void goBack() {
        if (!TextUtils.isEmpty(from)) {
            Intent intent = new Intent();
            if (from.equals(TO_WAIMAI)) {
                if (MyApplication.MAP.equals(Api.GAODE)) {
                    intent.setClass(ToPayNewActivity.this, OrderDetailsActivity.class);
                } else if (MyApplication.MAP.equals(Api.GOOGLE)) {
                    intent.setClass(ToPayNewActivity.this, OrderDetailsGMSActivity.class);
                }
                intent.putExtra(SwipeBaseActivity.ORDER_ID, orderId);
            }
            if (!TextUtils.isEmpty(from) && TO_WEBVIEW.equals(from)) {
                intent.setClass(ToPayNewActivity.this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.URL, backUrl);
            }
            // A FROM without a screen in this app (or an unknown map) only finishes.
            if (intent.getComponent() != null) {
                startActivity(intent);
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Starts true, so until the balance arrives payOrder omits use_money and taps follow
     * single-choice rules.
     */
    private boolean singleSelectMode = true;
    private Disposable clickDisposable;

    @OnClick({R.id.iv_back, R.id.cl_money, R.id.cl_ali, R.id.cl_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.cl_money:
                // 余额尚未加载时按无余额处理
                if (TextUtils.isEmpty(balance) || Double.parseDouble(balance) <= 0) {
                    tvCover.setVisibility(View.VISIBLE);
                    ivMoney.setSelected(false);
                    return;
                } else {
                    // With a positive balance there is no break, so control falls through to the
                    // shared mode handling below.
                    tvCover.setVisibility(View.GONE);
                }
            case R.id.cl_ali:
            case R.id.cl_wechat:
                if (singleSelectMode) {
                    changeSelectStatusForSingleMode(view);
                } else {
                    changeSelectStatusForMultipleMode(view);
                }
                break;
        }
    }

    /**
     * 检查支付方式的选择是否有效
     */
    private boolean checkValide() {
        // In single-choice mode money ^ ali ^ wechat holds when exactly one flag is set. In
        // combined mode the balance flag is ignored, and exactly one of Alipay and WeChat must be
        // set.
        boolean alipay = singleSelectMode ?
                ivMoney.isSelected() ^ ivAli.isSelected() :
                ivAli.isSelected();
        boolean wxpay = ivWechat.isSelected();
        return alipay ^ wxpay;
    }

    private String getPayCode() {
        // In single-choice mode the balance wins, then Alipay, then WeChat. In combined mode only
        // the external method decides, and the balance travels as use_money.
        String code = "alipay";
        if (singleSelectMode) {
            if (ivMoney.isSelected()) {
                code = "money";
            } else if (ivAli.isSelected()) {
                code = "alipay";
            } else {
                code = "wxpay";
            }
        } else {
            if (ivAli.isSelected()) {
                code = "alipay";
            } else {
                code = "wxpay";
            }
        }
        return code;
    }

    /**
     * 单选模式
     */
    private void changeSelectStatusForSingleMode(View view) {
        ivMoney.setSelected(view.getId() == R.id.cl_money);
        ivAli.setSelected(view.getId() == R.id.cl_ali);
        ivWechat.setSelected(view.getId() == R.id.cl_wechat);
        changeTextStatus();
    }

    /**
     * 复选模式
     */
    private void changeSelectStatusForMultipleMode(View view) {
        // Toggling the balance never leaves both external methods off: with neither set, Alipay is
        // chosen.
        if (view.getId() == R.id.cl_money) {
            ivMoney.setSelected(!ivMoney.isSelected());
            if (!ivAli.isSelected() && !ivWechat.isSelected()) {
                ivAli.setSelected(true);
            }
            changeTextStatus();
        } else {
            // Tapping the external method already chosen does nothing, so exactly one of Alipay
            // and WeChat stays set; tapping the other one switches.
            if (view.getId() == R.id.cl_ali && ivAli.isSelected()) {
                return;
            }
            if (view.getId() == R.id.cl_wechat && ivWechat.isSelected()) {
                return;
            }
            ivAli.setSelected(view.getId() == R.id.cl_ali);
            ivWechat.setSelected(view.getId() == R.id.cl_wechat);
            changeTextStatus();
        }
    }

    private void changeTextStatus() {
        if (singleSelectMode) {
            String text = getString(R.string.pay_tip_format, NumberFormatUtils.getInstance().format(money));
            tvMoneyTip.setText(ivMoney.isSelected() ? text : "");
            tvAliTip.setText(ivAli.isSelected() ? text : "");
            tvWechatTip.setText(ivWechat.isSelected() ? text : "");
        } else {
            SpannableString moneyTip = getMoneyTip();
            tvMoneyTip.setText(moneyTip);

            // Amount left for the external method: order 30 with balance 12.5 ticked gives 17.5;
            // unticked it stays 30.
            double moneyToPay = money - (ivMoney.isSelected() ? Utils.parseDouble(balance) : 0.0);
            String text = getString(R.string.pay_tip_format2, NumberFormatUtils.getInstance().format(moneyToPay));
            tvAliTip.setText(ivAli.isSelected() ? text : "");
            tvWechatTip.setText(ivWechat.isSelected() ? text : "");
        }

    }

    private SpannableString getMoneyTip() {
        if (!ivMoney.isSelected()) return new SpannableString("");
        String balanceText = NumberFormatUtils.getInstance().format(Utils.parseDouble(balance));
        String text = getString(R.string.pay_tip_format3, balanceText);
        SpannableString ss = new SpannableString(text);
        // Colours from the formatted balance to the end of the text; the span is skipped when the
        // balance text is not found (-1) or starts at position 0.
        int start = text.indexOf(balanceText);
        if (start > 0) {
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF725C)), start, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

}
