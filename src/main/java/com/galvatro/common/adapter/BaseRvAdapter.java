/*
 * Abstract list adapter: subclasses choose a row layout per view type and still bind rows, while
 * this class inflates each row into a BaseViewHolder and counts rows from data.
 */
package com.galvatro.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galvatro.common.listener.BaseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of T whose rows are inflated from {@link #getLayoutResourceId(int)}.
 */
public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Starts empty and is the only source of the item count.
     */
    public List<T> data = new ArrayList<>();
    public BaseListener<T> listener;

    public BaseRvAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(BaseListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Appends instead of replacing, e.g. two pages of 10 give 20 rows, then redraws the whole
     * list.
     */
    public void addData(List<? extends T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public abstract int getLayoutResourceId(int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // row itself.
        return new BaseViewHolder(inflater.inflate(getLayoutResourceId(viewType), parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
