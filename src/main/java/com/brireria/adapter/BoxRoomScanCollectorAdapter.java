/*
 * Feeds a RecyclerView with rows of LinesCollectorBean.DataBean.ListBean and reports which row the
 * user tapped. The caller builds the adapter with a context and listener, then must call
 * setDataList before the list is shown, because getItemCount and onBindViewHolder read that list
 * directly. onCreateViewHolder inflates item_tm_lines_collector, and the ViewHolder fills its
 * fields through ButterKnife. onBindViewHolder writes the address and area text, a status-colored
 * dot, the tv_diaodu tag and a nested grid of numbers. addLoadMoer and refresh change the same
 * list object passed to setDataList, so the caller and the adapter share it.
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
import com.brireria.bean.LinesCollectorBean;

import java.util.List;

//扫码分拣收集员
public class BoxRoomScanCollectorAdapter extends RecyclerView.Adapter<BoxRoomScanCollectorAdapter.ViewHolder> {
    /**
     * Holds the caller's list reference itself rather than a copy; outside changes to that list
     * show up on the next bind or count.
     */
    private List<LinesCollectorBean.DataBean.ListBean> mData;                                                  //数据
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    public BoxRoomScanCollectorAdapter(Context mContext,OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the list and sends no change notification. It must receive a non-null list
     * before the RecyclerView asks for the item count.
     */
    public void setDataList(List<LinesCollectorBean.DataBean.ListBean> dataList) {
        this.mData = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_tm_lines_collector, parent,false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LinesCollectorBean.DataBean.ListBean bean = mData.get(position);

        holder.tv_detail_address.setText(bean.getDetailAddress());

        // Area text: village "A" with address "B" gives "A(B)"; village "A" with a null or empty
        // address gives "A"; a null or empty village gives "" even if an address exists, which
        // also clears text left over from a recycled row.
        if(bean.getVillageName()!=null && !"".equals(bean.getVillageName())){
            if(bean.getXiaoquAddress()!=null && !"".equals(bean.getXiaoquAddress())){
                holder.tv_area.setText(bean.getVillageName()+"("+bean.getXiaoquAddress()+")");
            }else{
                holder.tv_area.setText(bean.getVillageName());
            }
        }else{
            holder.tv_area.setText("");
        }

        holder.tv_community.setText(bean.getStreetName()+"  "+bean.getCommitteeName());

        // Switching on a null string would throw, hence the guard. A status other than the three
        // listed leaves the dot's background as it was.
        if(bean.getOllectorStatus()!=null){
            switch (bean.getOllectorStatus()){
                case "正常":
                    holder.view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_green));
                    break;
                case "已开黄单":
                    holder.view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_yellow));
                    break;
                case "已开红单":
                    holder.view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_oval_red));
                    break;
            }
        }

        // The tv_diaodu label is visible only for temporary items and is removed from layout
        // otherwise.
        if(bean.isIsTemporary()){
            holder.tv_diaodu.setVisibility(View.VISIBLE);
        }else{
            holder.tv_diaodu.setVisibility(View.GONE);
        }

        //条码
        if(bean.getNumberList()!=null && bean.getNumberList().size()>0){
            // When numbers exist, the grid replaces the placeholder text view; otherwise the
            // placeholder is shown and the grid hidden.
            holder.gv_number.setVisibility(View.VISIBLE);
            holder.tv_textview.setVisibility(View.GONE);

            // A new grid adapter is built on every bind, so the grid always reflects the current
            // bean's list.
            NumberListAdapter numberListAdapter = new NumberListAdapter(mContext, bean.getNumberList());
            holder.gv_number.setAdapter(numberListAdapter);

        }else{
            holder.gv_number.setVisibility(View.GONE);
            holder.tv_textview.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on each bind. It passes the position captured at bind time
        // together with the whole backing list.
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
     * Appends at the end and announces only the new range. With 10 rows and 5 loaded, items go to
     * positions 10–14 and notifyItemRangeInserted(10, 5) is sent. The list from setDataList must
     * accept addAll.
     */
    public void addLoadMoer(List<LinesCollectorBean.DataBean.ListBean> laod) {
        int size = mData.size();
        mData.addAll(size, laod);
        notifyItemRangeInserted(size, laod.size());
    }

    /**
     * Row views filled by ButterKnife.bind through
     * BoxRoomScanCollectorAdapter$ViewHolder_ViewBinding; the ids must exist in
     * item_tm_lines_collector.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_detail_address)
        TextView tv_detail_address;
        @BindView(R.id.tv_area)
        TextView tv_area;
        @BindView(R.id.tv_community)
        TextView tv_community;
        @BindView(R.id.tv_diaodu)
        TextView tv_diaodu;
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
     * Returns the live backing list, not a copy.
     */
    public List<LinesCollectorBean.DataBean.ListBean> getDataList() {
        return mData;
    }
    /**
     * Does nothing if setDataList was never called. Otherwise it empties the existing list, copies
     * the new items in and redraws all rows. The parameter shadows the field.
     */
    public void refresh(List<LinesCollectorBean.DataBean.ListBean> mData) {
        if(this.mData==null){
            return;
        }
        this.mData.removeAll(this.mData);
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }
    /**
     * Receives the tapped position and the backing list, so the handler can read the bean at that
     * index.
     */
    public interface OnItemClickListener{
        void onItemClick(int position,List<LinesCollectorBean.DataBean.ListBean> list);
    }
    /**
     * Replaces the listener given to the constructor; rows bound after this call use the new one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
