/*
 * RecyclerView adapter listing the points on a collection line; each card shows the point name,
 * the detail address, and either a grid of its submitted collection records or a fallback text
 * when there are none. setDataList must run before the RecyclerView asks for a count, since mData
 * starts null. addLoadMoer appends a page and refresh replaces the contents in place. Tapping a
 * card passes its position and the whole backing list to the OnItemClickListener.
 */
package com.brireria.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.LinesCollectorBean;

import java.util.List;

/**
 * 线路收运：线路上的点位及其已提交的收运单
 */
public class LinesCollectorAdapter extends RecyclerView.Adapter<LinesCollectorAdapter.ViewHolder> {
    /**
     * Unset until setDataList; after that, addLoadMoer and refresh edit the caller's list object
     * directly.
     */
    private List<LinesCollectorBean.DataBean.ListBean> mData;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public LinesCollectorAdapter(Context mContext, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the reference and sends no change notice, so the caller must notify or set the
     * adapter afterwards for the view to update.
     */
    public void setDataList(List<LinesCollectorBean.DataBean.ListBean> dataList) {
        this.mData = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_lines_collector, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        LinesCollectorBean.DataBean.ListBean bean = mData.get(position);
        holder.tv_point_name.setText(bean.getPointName());
        holder.tv_detail_address.setText(bean.getDetailAddress());
        // Null and empty record lists are treated alike: the grid is hidden and tv_textview is
        // shown. Both visibilities are set in each branch, so a recycled holder never keeps the
        // other state.
        if (bean.getNumberList() != null && bean.getNumberList().size() > 0) {
            holder.gv_number.setVisibility(View.VISIBLE);
            holder.tv_textview.setVisibility(View.GONE);
            // A new NumberListAdapter is built on each bind because each point carries its own
            // record list.
            holder.gv_number.setAdapter(new NumberListAdapter(mContext, bean.getNumberList()));
        } else {
            holder.gv_number.setVisibility(View.GONE);
            holder.tv_textview.setVisibility(View.VISIBLE);
        }
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the bound position together with the live backing list,
                // not a copy.
                onItemClickListener.onItemClick(position, mData);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends after the current end and announces only that range; e.g. with 10 items and a page
     * of 5, positions 10 to 14 are inserted and notified.
     */
    public void addLoadMoer(List<LinesCollectorBean.DataBean.ListBean> laod) {
        int size = mData.size();
        mData.addAll(size, laod);
        notifyItemRangeInserted(size, laod.size());
    }

    /**
     * Does nothing while no list has been set. Otherwise it empties and refills the same list
     * object, so any other holder of that reference sees the new contents.
     */
    public void refresh(List<LinesCollectorBean.DataBean.ListBean> list) {
        if (mData == null) {
            return;
        }
        mData.removeAll(mData);
        mData.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        TextView tv_point_name;
        TextView tv_detail_address;
        TextView tv_textview;
        GridView gv_number;

        ViewHolder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            tv_point_name = view.findViewById(R.id.tv_point_name);
            tv_detail_address = view.findViewById(R.id.tv_detail_address);
            tv_textview = view.findViewById(R.id.tv_textview);
            gv_number = view.findViewById(R.id.gv_number);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<LinesCollectorBean.DataBean.ListBean> list);
    }
}
