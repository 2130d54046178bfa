/*
 * Hosts the app's tab screen. On create it drops fragments restored into the container, then
 * fetches the app info whose module list builds the bottom bar and its fragments, fetches the
 * startup ad list into Hawk storage, and fetches WeChat keys for sharing. Bottom-bar taps arrive
 * through onClick, which calls switchFragment to show the chosen fragment and hide the current
 * one; for order and web tabs it opens the login screen instead when the user is not logged in.
 * mFragments and mHomeFragment are filled only when the app-info stream completes, so tab
 * switching depends on that having happened. Both Rx subscriptions are added to
 * compositeDisposable and cleared in onDestroy.
 */
package com.galvatro.waimai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galvatro.common.model.AdvBean;
import com.galvatro.common.model.Data_Get_WeChat;
import com.galvatro.common.model.Response_Get_WeChat;
import com.galvatro.common.utils.Auth;
import com.galvatro.common.utils.BaseResponse;
import com.galvatro.common.utils.HttpUtils;
import com.galvatro.common.utils.OnRequestSuccessCallback;
import com.galvatro.shequ.activity.LoginActivity;
import com.galvatro.waimai.MyApplication;
import com.galvatro.waimai.R;
import com.galvatro.waimai.fragment.WaiMai_OrderFragment;
import com.galvatro.waimai.home.fragment.WebFragment;
import com.galvatro.waimai.home.widget.AppBottomBar;
import com.galvatro.waimai.model.Module10Bean;
import com.galvatro.waimai.model.ModuleBean;
import com.galvatro.waimai.utils.GsonConvertForRx;
import com.galvatro.waimai.utils.RawJsonParser;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MainActivity extends AppCompatActivity implements AppBottomBar.OnItemClickListener {

    @BindView(R.id.appbar_bottom)
    AppBottomBar mBottomBar;
    @BindView(R.id.fl_placeholder)
    FrameLayout flPlaceholder;
    private FragmentManager mFragmentManager;
    /**
     * Replaced by the bar's fragment list when the app-info request completes; index 0 is treated
     * as home.
     */
    private List<Fragment> mFragments;
    private CompositeDisposable compositeDisposable;
    /**
     * The fragment now visible in fl_container; the next switch hides it.
     */
    private Fragment mCurrentFragment;
    private Fragment mHomeFragment;
    public static final String TAG = "MainActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Reads the JPush registration id before JPushInterface.init, which runs at the end of
        // this method.
        Log.e("Jpush", JPushInterface.getRegistrationID(this));
        // Binding comes after setContentView so the bar and placeholder already exist in the
        // inflated layout.
        ButterKnife.bind(this);
        // Created before initApp and initAd, whose subscribers add their subscriptions to it.
        compositeDisposable = new CompositeDisposable();
        mFragmentManager = getSupportFragmentManager();
        // The tabs' fragments are made anew from the app info, so those restored from a saved
        // state go.
        FragmentTransaction restored = mFragmentManager.beginTransaction();
        for (Fragment fragment : mFragmentManager.getFragments()) {
            if (fragment.getId() == R.id.fl_container) {
                restored.remove(fragment);
            }
        }
        // commitNow applies the removal at once, so the container is empty before initApp later
        // adds the home fragment to it.
        restored.commitNow();
        mBottomBar.setListener(this);
        mFragments = new ArrayList<>();
        //初始化底部菜单
        initApp();
        initAd();
        getWechat();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * Stores the WeChat app id and secret in MyApplication and the share config, but only when
     * error is "0". Any exception while parsing or reading a field is printed, and the earlier
     * values stay in place.
     */
    public void getWechat() {
        HttpUtils.postUrl(this, "client/data/get_wechat", null, false, new OnRequestSuccessCallback() {
            @Override
            public void onSuccess(String url, String data) {
                try {
                    Gson gson = new Gson();
                    Response_Get_WeChat response_get_weChat = gson.fromJson(data, Response_Get_WeChat.class);
                    // error is compared as a string; a null body or null error throws here and
                    // ends in the catch with nothing stored.
                    if (response_get_weChat.error.equals("0")) {
                        Data_Get_WeChat weChatData = response_get_weChat.data;
                        MyApplication.WX_APP_ID = weChatData.data.app_appid;
                        MyApplication.WX_APP_APPSECRET = weChatData.data.app_appsecret;
                        PlatformConfig.setWeixin(weChatData.data.app_appid, weChatData.data.app_appsecret);
                        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBeforeAnimate() {

            }

            @Override
            public void onErrorAnimate() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so analytics records when this screen is in front.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending app-info or ad request so its callbacks don't run against this
        // destroyed activity.
        compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Shows the first tab and resets the bar's selection; it relies on mHomeFragment, which is set
     * only after initApp completes.
     */
    public void selectHomePage() {
        switchFragment(mCurrentFragment, mHomeFragment);
        mBottomBar.reset();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Brings a running MainActivity back to the home tab; putting the constant first means a
        // null action simply doesn't match.
        if ("com.android.app.home".equals(intent.getAction())) {
            selectHomePage();
        }
    }

    private void initApp() {
        HttpUtils.postWithObserver("client/app/info", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Cancelled with the activity.
                        compositeDisposable.add(Disposables.fromSubscription(s));
                        // Asks for every item at once, so the stream is never held back.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(String s) {
                        // The raw response is parsed into a JsonObject and then mapped to
                        // ModuleBean; only its module10 list reaches the bar.
                        JsonObject jsonObject = RawJsonParser.parser(s);
                        ModuleBean moduleBean = new Gson().fromJson(jsonObject, ModuleBean.class);
                        mBottomBar.setItemList(moduleBean.getModule10());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After onError, onComplete is never called, so no tab fragments are set
                        // up and the home fragment stays null.
                        Log.e("onError", "" + t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Runs after setItemList has built the bar's fragments; the first one
                        // becomes home and is added to the container.
                        mFragments = mBottomBar.getFragments();
                        mHomeFragment = mFragments.get(0);
                        // commitAllowingStateLoss lets the add go through even if the response
                        // arrives after the activity has saved its state.
                        mFragmentManager.beginTransaction().add(R.id.fl_container, mHomeFragment).commitAllowingStateLoss();
                        mCurrentFragment = mHomeFragment;
                        Log.e("onComplete", "init bottom bar successful.");
                    }
                });
    }

    private void initAd() {
        //广告弹框
        HttpUtils.postWithObserver("client/adv/start", "")
                .map(new GsonConvertForRx<BaseResponse<AdvBean>>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<AdvBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        compositeDisposable.add(Disposables.fromSubscription(s));
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(BaseResponse<AdvBean> advBeanBaseResponse) {
                        // Only stores the items under advkey; nothing is shown from here.
                        Hawk.put("advkey", advBeanBaseResponse.getData().items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.e("onError", "printStackTrace:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.e("initAd", "successful");
                    }
                });
    }

    @Override
    public boolean onClick(View v, int index, Module10Bean.ContentBean bean) {
        // index picks from the list the bar supplied, so bar positions and list positions must
        // match. A false result makes the bar restore its previous selection, for example when a
        // login-gated tab opens LoginActivity instead.
        boolean result = switchFragment(mCurrentFragment, mFragments.get(index));
        if (!result) {
            mBottomBar.restoreStated();
        }
        return result;
    }

    /**
     * Returns true when to ends up shown and false when login is needed or nothing changes.
     * Example: tapping the current tab again gives from == to, no transaction runs and the result
     * is false, except that order and web tabs return true in that case.
     */
    private boolean switchFragment(Fragment from, Fragment to) {
        Log.e("switchFragment", "fragment");
        if (to instanceof WaiMai_OrderFragment) {
            if (!Auth.hasLogin()) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                return false;
            } else {
                if (from != to) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // A fragment is added on its first visit and only shown afterwards, so each
                    // tab keeps its state while hidden.
                    if (!to.isAdded()) {
                        transaction.add(R.id.fl_container, to);
                    } else {
                        transaction.show(to);
                    }
                    if (from != null) {
                        transaction.hide(from);
                    }
                    transaction.commit();
                    mCurrentFragment = to;
                }
                return true;
            }
        } else if (to instanceof WebFragment) {
            if (!Auth.hasLogin()) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                return false;
            } else {
                if (from != to) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    if (!to.isAdded()) {
                        transaction.add(R.id.fl_container, to);
                    } else {
                        transaction.show(to);
                    }
                    if (from != null) {
                        transaction.hide(from);
                    }
                    transaction.commit();
                    mCurrentFragment = to;
                }
                return true;
            }
        }
        if (from != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // A null target still commits an empty transaction, sets mCurrentFragment to null and
            // returns true.
            if (to != null) {
                if (!to.isAdded()) {
                    transaction.add(R.id.fl_container, to);
                } else {
                    transaction.show(to);
                }
                if (from != null) {
                    transaction.hide(from);
                }
            }

            transaction.commit();
            mCurrentFragment = to;
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the launcher instead of finishing, so this activity and its tabs
        // stay alive in the task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void initialSuccessful() {
        // GONE rather than INVISIBLE, so the placeholder also stops taking up space in the layout.
        flPlaceholder.setVisibility(View.GONE);
    }
}
