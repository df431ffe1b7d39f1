/*
 * Base RecyclerView adapter that holds a list of items, with view holders that inflate against the
 * attached RecyclerView and report clicks to one shared listener. setData replaces the whole list
 * and redraws every row, while addData appends items and announces only the new range.
 */
package com.zensario.ahkh.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器业务基类
 */
public abstract class AppAdapter<T> extends RecyclerView.Adapter<AppAdapter<?>.ViewHolder> {

    private final Context mContext;
    private RecyclerView mRecyclerView;
    private List<T> mDataSet = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public AppAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(mContext, id);
    }

    public void setData(List<T> data) {
        // Null becomes an empty list; a non-null list is stored as given, not copied, so later
        // edits to it by the caller reach the adapter without any notify.
        mDataSet = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void addData(List<T> data) {
        // The start index is taken before appending: with 3 items and 2 new ones, rows 3 and 4 are
        // announced as inserted.
        int start = mDataSet.size();
        mDataSet.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public List<T> getData() {
        return mDataSet;
    }

    public T getItem(int position) {
        return mDataSet.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    @Override
    public void onBindViewHolder(AppAdapter<?>.ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The RecyclerView is held only while attached; it serves as the inflation parent and as
        // the value given to the click listener, which therefore gets null after detach.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@LayoutRes int id) {
            // Inflates against the RecyclerView so the layout params are correct, but does not
            // attach, because the RecyclerView adds item views itself.
            this(LayoutInflater.from(getContext()).inflate(id, mRecyclerView, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // The listener field is read at click time, so a listener set after the holders exist
            // still receives clicks.
            itemView.setOnClickListener(view -> {
                if (mItemClickListener != null) {
                    // getLayoutPosition gives the position as currently laid out, which can differ
                    // from the adapter position while updates are pending.
                    mItemClickListener.onItemClick(mRecyclerView, view, getLayoutPosition());
                }
            });
        }

        public abstract void onBindView(int position);

        public final <V extends View> V findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }
    }

    /**
     * 条目点击监听器
     */
    public interface OnItemClickListener {

        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
}
