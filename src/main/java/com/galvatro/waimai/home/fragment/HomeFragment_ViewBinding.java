/*
 * Binds the layout views of a HomeFragment to its view fields and sends clicks from thirteen views
 * to the fragment's single onClick method, and can later undo all of that. The constructor looks
 * up every view by id under the source root, casts it and stores it on the fragment. For each
 * clickable view it also keeps the view itself here, so unbind can detach the listener. unbind
 * must be called once, after the constructor and before the fragment's views are dropped. It
 * clears every fragment field set in the constructor, then each stored listener.
 */
package com.galvatro.waimai.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvatro.waimai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment between construction and unbind; a null target means the bindings have
 * already been cleared.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Each click listener below captures this same fragment as a final local, so the views keep it
   * reachable until their listeners are removed in unbind.
   */
  private HomeFragment target;

  /**
   * Each of these thirteen fields holds a view that got a click listener, kept only so that unbind
   * can call setOnClickListener(null) on it. Views with a listener but no fragment field, such as
   * the sort and filter containers, are tracked only here.
   */
  private View tvAddressView;
  private View tvLittleAddressView;
  private View rlFloatingSmallSearchView;
  private View rlSmallSearchBarView;
  private View rlSearchBarView;
  private View rlFloatingSearchView;
  private View llAllCategoriesView;
  private View fbShopCarView;
  private View llSortView;
  private View llFilterView;
  private View llFloatingAllCategoriesView;
  private View llFloatingSortView;
  private View llFloatingFilterView;

  /**
   * Must run on the UI thread, and source must already hold the full layout. Any required id not
   * found under source, or not of the requested class, makes Butter Knife's Utils throw an
   * IllegalStateException. The quoted description is put into that message.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // A single local, reused for each clickable view so it can be cast into the fragment field and
    // also stored for unbinding.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. For example, a layout
    // without R.id.tv_degree fails at the tvDegree line, and the error message names field
    // 'tvDegree'.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.nsvMain = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'nsvMain'", NestedScrollView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.ivFloatingLocation = Utils.findRequiredViewAsType(source, R.id.iv_floating_little_location, "field 'ivFloatingLocation'", ImageView.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    target.ivFloatingArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_floating_little_arrow, "field 'ivFloatingArrowDown'", ImageView.class);
    target.rlAppBar = Utils.findRequiredViewAsType(source, R.id.rl_appbar, "field 'rlAppBar'", RelativeLayout.class);
    target.rlAddressWeather = Utils.findRequiredViewAsType(source, R.id.rl_address_weather, "field 'rlAddressWeather'", RelativeLayout.class);
    // Clickable views are fetched uncast first, because the same View object is needed three
    // times: for the typed fragment field, for the stored field used in unbind, and as the
    // listener's owner.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous accepted
    // click has been re-enabled on the main thread. A fast double tap therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners forward to the same method, so HomeFragment.onClick has to tell
        // them apart, by the view passed in p0.
        target.onClick(p0);
      }
    });
    target.rlWeather = Utils.findRequiredViewAsType(source, R.id.rl_weather, "field 'rlWeather'", RelativeLayout.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvAirQuality = Utils.findRequiredViewAsType(source, R.id.tv_air_quality, "field 'tvAirQuality'", TextView.class);
    target.rlLittleSearch = Utils.findRequiredViewAsType(source, R.id.rl_address_little_search, "field 'rlLittleSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_little_address, "field 'tvLittleAddress' and method 'onClick'");
    target.tvLittleAddress = Utils.castView(view, R.id.tv_little_address, "field 'tvLittleAddress'", TextView.class);
    tvLittleAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFloatingLittleSearch = Utils.findRequiredViewAsType(source, R.id.rl_floating_address_little_search, "field 'rlFloatingLittleSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_floating_small_search, "field 'rlFloatingSmallSearch' and method 'onClick'");
    target.rlFloatingSmallSearch = Utils.castView(view, R.id.rl_floating_small_search, "field 'rlFloatingSmallSearch'", RelativeLayout.class);
    rlFloatingSmallSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFloatingLittleAddress = Utils.findRequiredViewAsType(source, R.id.tv_floating_little_address, "field 'tvFloatingLittleAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_small_search_bar, "field 'rlSmallSearchBar' and method 'onClick'");
    target.rlSmallSearchBar = Utils.castView(view, R.id.rl_small_search_bar, "field 'rlSmallSearchBar'", RelativeLayout.class);
    rlSmallSearchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_bar, "field 'rlSearchBar' and method 'onClick'");
    target.rlSearchBar = Utils.castView(view, R.id.rl_search_bar, "field 'rlSearchBar'", RelativeLayout.class);
    rlSearchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'llHotSearch'", LinearLayout.class);
    target.llModule = Utils.findRequiredViewAsType(source, R.id.ll_module, "field 'llModule'", LinearLayout.class);
    target.rlFloatingHeader = Utils.findRequiredViewAsType(source, R.id.rl_floating_header, "field 'rlFloatingHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_floating_search_bar, "field 'rlFloatingSearch' and method 'onClick'");
    target.rlFloatingSearch = Utils.castView(view, R.id.rl_floating_search_bar, "field 'rlFloatingSearch'", RelativeLayout.class);
    rlFloatingSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ids use a ly_ prefix, but the cast is to RelativeLayout here and to LinearLayout on the
    // next line. Changing the layout's root types would fail this cast when the binding is built.
    target.rlFloatingCategories = Utils.findRequiredViewAsType(source, R.id.ly_floating_categories, "field 'rlFloatingCategories'", RelativeLayout.class);
    target.llItemCategories = Utils.findRequiredViewAsType(source, R.id.ly_item_categories, "field 'llItemCategories'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_all_categories, "field 'llAllCategories' and method 'onClick'");
    target.llAllCategories = Utils.castView(view, R.id.ll_all_categories, "field 'llAllCategories'", LinearLayout.class);
    llAllCategoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvNearby = Utils.findRequiredViewAsType(source, R.id.rv_nearby, "field 'rvNearby'", RecyclerView.class);
    target.rlPlaceholder = Utils.findRequiredViewAsType(source, R.id.rl_placeholder, "field 'rlPlaceholder'", RelativeLayout.class);
    // This view is cast to CardView, so the layout element for ly_index_barrage must be a CardView
    // or a subclass of it.
    target.cvIndexBarrage = Utils.findRequiredViewAsType(source, R.id.ly_index_barrage, "field 'cvIndexBarrage'", CardView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.tvBarrage = Utils.findRequiredViewAsType(source, R.id.tv_barrage, "field 'tvBarrage'", TextView.class);
    target.tvCommodityCount = Utils.findRequiredViewAsType(source, R.id.tv_commodity_count, "field 'tvCommodityCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fb_shop_car, "field 'fbShopCar' and method 'onClick'");
    target.fbShopCar = Utils.castView(view, R.id.fb_shop_car, "field 'fbShopCar'", RelativeLayout.class);
    fbShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAppbarBackground = Utils.findRequiredViewAsType(source, R.id.iv_appbar_background, "field 'ivAppbarBackground'", ImageView.class);
    target.ivScale = Utils.findRequiredViewAsType(source, R.id.iv_scale, "field 'ivScale'", ImageView.class);
    target.tvFloatingAllCategories = Utils.findRequiredViewAsType(source, R.id.tv_floating_all_categories, "field 'tvFloatingAllCategories'", TextView.class);
    target.tvFloatingSort = Utils.findRequiredViewAsType(source, R.id.tv_floating_sort, "field 'tvFloatingSort'", TextView.class);
    target.tvAllCategories = Utils.findRequiredViewAsType(source, R.id.tv_all_categories, "field 'tvAllCategories'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    // Only the method is bound here, so the description mentions no field and the fragment gets no
    // reference to this view. The same holds for the four containers below, the floating ones
    // included; the fragment gets only their TextView children, bound earlier by field.
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onClick'");
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_floating_all_categories, "method 'onClick'");
    llFloatingAllCategoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_floating_sort, "method 'onClick'");
    llFloatingSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_floating_filter, "method 'onClick'");
    llFloatingFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fields below can still
    // be nulled through it.
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of failing later on the now-null
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a repeat call is refused even if an exception
    // interrupts the cleanup that follows.
    this.target = null;

    // Every one of the forty-two view fields assigned in the constructor is nulled, so the
    // fragment holds no views after this.
    target.mRefreshLayout = null;
    target.nsvMain = null;
    target.rlHeader = null;
    target.ivLocation = null;
    target.ivFloatingLocation = null;
    target.ivArrowDown = null;
    target.ivFloatingArrowDown = null;
    target.rlAppBar = null;
    target.rlAddressWeather = null;
    target.tvAddress = null;
    target.rlWeather = null;
    target.ivWeather = null;
    target.tvDegree = null;
    target.tvWeather = null;
    target.tvAirQuality = null;
    target.rlLittleSearch = null;
    target.tvLittleAddress = null;
    target.rlFloatingLittleSearch = null;
    target.rlFloatingSmallSearch = null;
    target.tvFloatingLittleAddress = null;
    target.rlSmallSearchBar = null;
    target.rlSearchBar = null;
    target.llHotSearch = null;
    target.llModule = null;
    target.rlFloatingHeader = null;
    target.rlFloatingSearch = null;
    target.rlFloatingCategories = null;
    target.llItemCategories = null;
    target.llAllCategories = null;
    target.rvNearby = null;
    target.rlPlaceholder = null;
    target.cvIndexBarrage = null;
    target.ivShopLogo = null;
    target.tvBarrage = null;
    target.tvCommodityCount = null;
    target.fbShopCar = null;
    target.ivAppbarBackground = null;
    target.ivScale = null;
    target.tvFloatingAllCategories = null;
    target.tvFloatingSort = null;
    target.tvAllCategories = null;
    target.tvSort = null;

    // Removing each listener breaks the view-to-fragment link made by the anonymous listener
    // classes. After that the views no longer keep the fragment reachable. The stored view is then
    // dropped as well.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvLittleAddressView.setOnClickListener(null);
    tvLittleAddressView = null;
    rlFloatingSmallSearchView.setOnClickListener(null);
    rlFloatingSmallSearchView = null;
    rlSmallSearchBarView.setOnClickListener(null);
    rlSmallSearchBarView = null;
    rlSearchBarView.setOnClickListener(null);
    rlSearchBarView = null;
    rlFloatingSearchView.setOnClickListener(null);
    rlFloatingSearchView = null;
    llAllCategoriesView.setOnClickListener(null);
    llAllCategoriesView = null;
    fbShopCarView.setOnClickListener(null);
    fbShopCarView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llFloatingAllCategoriesView.setOnClickListener(null);
    llFloatingAllCategoriesView = null;
    llFloatingSortView.setOnClickListener(null);
    llFloatingSortView = null;
    // This is the last of the thirteen pairs; every field set to a view in the constructor is now
    // null.
    llFloatingFilterView.setOnClickListener(null);
    llFloatingFilterView = null;
  }
}
