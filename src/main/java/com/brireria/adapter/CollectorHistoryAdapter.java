/*
 * Shows a RecyclerView list of OpenRedYellowOrderBean.DataBean.PointModelListBean points and
 * reports taps on a row. setDataList must supply a non-null list before display, since counting
 * and binding read it directly. onCreateViewHolder inflates item_collector_history, and the
 * ViewHolder is filled by ButterKnife. onBindViewHolder sets the address, point name and community
 * text, plus a nested grid built by HistoryNumberListAdapter. addLoadMoer and refresh modify the
 * list object that setDataList stored, so the caller's list changes with them.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.OpenRedYellowOrderBean;

import java.util.List;

public class CollectorHistoryAdapter extends RecyclerView.Adapter<CollectorHistoryAdapter.ViewHolder> {
    /**
     * Shared with the caller; setDataList stores the reference itself.
     */
    private List<OpenRedYellowOrderBean.DataBean.PointModelListBean> mData;                                                  //数据
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    public CollectorHistoryAdapter(Context mContext,OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the list without notifying the RecyclerView; the caller must trigger a redraw if the
     * adapter is already attached.
     */
    public void setDataList(List<OpenRedYellowOrderBean.DataBean.PointModelListBean> dataList) {
        this.mData = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_collector_history, parent,false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        OpenRedYellowOrderBean.DataBean.PointModelListBean bean = mData.get(position);

        holder.tv_detail_address.setText(bean.getAddress());
        holder.tv_point_name.setText(bean.getName());
        // The placeholder shows only when both names are null. Committee "C" with a null street
        // gives "C"; with both set, the names are joined with no separator, so "C" and "S" give
        // "CS".
        if(bean.getCommitteeName() == null && bean.getStreetName() == null){
            holder.tv_community.setText("暂无内容");
        }else{
            holder.tv_community.setText((bean.getCommitteeName() == null ? "" : bean.getCommitteeName())
                    + (bean.getStreetName() == null ? "" : bean.getStreetName()));
        }

        //条码
        if(bean.getJobInformationList()!=null && bean.getJobInformationList().size()>0){
            // With a non-empty job list, the grid is shown and the placeholder text hidden; an
            // empty or null list reverses this.
            holder.gv_number.setVisibility(View.VISIBLE);
            holder.tv_textview.setVisibility(View.GONE);

            // A fresh grid adapter is created per bind, so a recycled row never keeps another
            // point's entries.
            HistoryNumberListAdapter numberListAdapter = new HistoryNumberListAdapter(mContext, bean.getJobInformationList());
            holder.gv_number.setAdapter(numberListAdapter);

        }else{
            holder.gv_number.setVisibility(View.GONE);
            holder.tv_textview.setVisibility(View.VISIBLE);
        }

        // Rebound on every bind; it reports the position fixed at bind time along with the full
        // backing list.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position,mData);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends the loaded page after the current last row and notifies only that range. For
     * example, 20 rows plus 10 loaded gives notifyItemRangeInserted(20, 10). The stored list must
     * be mutable.
     */
    public void addLoadMoer(List<OpenRedYellowOrderBean.DataBean.PointModelListBean> laod) {
        int size = mData.size();
        mData.addAll(size, laod);
        notifyItemRangeInserted(size, laod.size());
    }

    /**
     * Row views are filled through CollectorHistoryAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_detail_address)
        TextView tv_detail_address;
        @BindView(R.id.tv_point_name)
        TextView tv_point_name;
        @BindView(R.id.tv_community)
        TextView tv_community;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_textview)
        TextView tv_textview;
        @BindView(R.id.gv_number)
        GridView gv_number;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
    /**
     * Hands out the live list rather than a copy.
     */
    public List<OpenRedYellowOrderBean.DataBean.PointModelListBean> getDataList() {
        return mData;
    }
    /**
     * Returns early when no list has been set. Otherwise it clears the stored list in place,
     * copies the argument's items and redraws every row.
     */
    public void refresh(List<OpenRedYellowOrderBean.DataBean.PointModelListBean> mData) {
        if(this.mData==null){
            return;
        }
        this.mData.removeAll(this.mData);
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }
    /**
     * Handlers get the tapped index and the list, and can read the point at that index.
     */
    public interface OnItemClickListener{
        void onItemClick(int position,List<OpenRedYellowOrderBean.DataBean.PointModelListBean> list);
    }
    /**
     * Overrides the listener passed to the constructor for rows bound from now on.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
