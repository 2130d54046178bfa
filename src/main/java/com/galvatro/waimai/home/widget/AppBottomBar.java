/*
 * Builds a row of equal-width tabs from a list of beans and keeps one fragment per tab, at the
 * same index, for the host to show. setItemList rebuilds the views and fragments together and then
 * selects tab 0. A tap saves the current tab in previous, selects the tapped one and then tells
 * the listener, which can return to the saved tab through restoreStated(). Selecting a tab only
 * sets each tab's selected state and its icon; it does not swap fragments.
 */
package com.galvatro.waimai.home.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvatro.waimai.R;
import com.galvatro.waimai.fragment.WaiMai_OrderFragment;
import com.galvatro.waimai.home.fragment.HomeFragment;
import com.galvatro.waimai.home.fragment.WebFragment;
import com.galvatro.waimai.mine.fragment.NewMineFragment;
import com.galvatro.waimai.model.Module10Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: one item per module10 entry, each with the fragment it shows.
 */
public class AppBottomBar extends LinearLayout {
    public interface OnItemClickListener {
        /** False when the switch was refused; the listener then calls restoreStated(). */
        boolean onClick(View v, int index, Module10Bean.ContentBean bean);
    }

    private OnItemClickListener listener;
    private List<Module10Bean.ContentBean> items = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * selected and previous are indexes into items, the child views and fragments alike; all three
     * stay the same length because setItemList fills them in one loop.
     */
    private int selected;
    private int previous;

    public AppBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItemList(List<Module10Bean.ContentBean> list) {
        items = list;
        removeAllViews();
        fragments.clear();
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            final Module10Bean.ContentBean bean = list.get(i);
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_bar, this, false);
            ((TextView) item.findViewById(R.id.tv_tab)).setText(bean.title);
            // The new tab is selected before the listener runs, so a listener that refuses the
            // switch has to call restoreStated() to show the old tab again.
            item.setOnClickListener(v -> {
                previous = selected;
                select(index);
                if (listener != null) {
                    listener.onClick(v, index, bean);
                }
            });
            // Width 0 with weight 1 splits the bar's width evenly between the tabs.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            fragments.add(newFragment(bean));
        }
        select(0);
    }

    private static Fragment newFragment(Module10Bean.ContentBean bean) {
        // type must not be null, since a switch on a String calls its hashCode; any value other
        // than the three names, "web" included, gets a WebFragment for link.
        switch (bean.type) {
            case "home":
                return new HomeFragment();
            case "order":
                return new WaiMai_OrderFragment();
            case "mine":
                return new NewMineFragment();
            default:
                return WebFragment.newInstance(bean.link);
        }
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    /** Back to the home tab. */
    public void reset() {
        select(0);
    }

    /** Back to the tab selected before the last tap. */
    public void restoreStated() {
        select(previous);
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            item.setSelected(i == index);
            Module10Bean.ContentBean bean = items.get(i);
            // Every tab's icon is reloaded on each selection: the chosen tab gets icon_active and
            // the rest get icon. With an empty list, select(0) touches no child.
            Glide.with(getContext()).load(i == index ? bean.icon_active : bean.icon)
                    .into((ImageView) item.findViewById(R.id.iv_tab));
        }
    }
}
