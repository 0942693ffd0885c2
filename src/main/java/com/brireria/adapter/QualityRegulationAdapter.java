/*
 * Shows open notice orders in a RecyclerView, one card per order inflated from
 * item_quality_regulation. setDataList hands over the list, addLoadMoer appends later pages to it
 * and refresh swaps its contents; all three work on the same list object that getDataList returns
 * and that item clicks pass to the listener. onBindViewHolder combines the value from setStatus
 * with the order's organization ids to show or hide the tick row and its four icons. It also picks
 * an icon by garbage type code and fills the community, address and street text.
 */
package com.brireria.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.OpenNoticeOrderBean;

import java.util.List;

public class QualityRegulationAdapter extends RecyclerView.Adapter<QualityRegulationAdapter.ViewHolder> {
    private List<OpenNoticeOrderBean.ListBean> mData;
    private Context context;

    /**
     * May stay null; in that case onBindViewHolder sets no click handler on the card.
     */
    private OnItemClickListener onItemClickListener=null;
    /**
     * Defaults to 0 until setStatus is called, so the tick row logic runs by default.
     */
    private int status;

    public QualityRegulationAdapter(Context context, OnItemClickListener onItemClickListener){
        this.context = context;
        this.onItemClickListener=onItemClickListener;
    }

    /**
     * Keeps the caller's list itself, not a copy; addLoadMoer and refresh later change this same
     * list in place, so it has to accept addAll.
     */
    public void setDataList(List<OpenNoticeOrderBean.ListBean> mData){
        this.mData = mData;
    }
    /**
     * Status 0 or 1 shows the tick row for an item with an organization id list, and any other
     * value hides it with GONE. Changing the status does not rebind rows already on screen.
     */
    public void setStatus(int status){
        this.status = status;
    }
    @NonNull
    @Override
    public QualityRegulationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quality_regulation,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QualityRegulationAdapter.ViewHolder holder, final int position) {
        OpenNoticeOrderBean.ListBean bean = mData.get(position);
       if (status==0||status==1){
           if (bean.getOrganizationIds()!=null){
               holder.rl_tick.setVisibility(View.VISIBLE);
               // Each id controls one icon: 8 for iv_wuye, 5 for iv_juwei, 3 for iv_jiedao and 2
               // for iv_lvrongju. Absent ids give INVISIBLE, so the icon keeps its space; ids [5,
               // 2] show iv_juwei and iv_lvrongju and leave two blank slots. Every icon is set on
               // both branches because a recycled holder carries the last order's state.
               if (bean.getOrganizationIds().contains(8)){
                   holder.iv_wuye.setVisibility(View.VISIBLE);
               }else {
                   holder.iv_wuye.setVisibility(View.INVISIBLE);
               }
               if (bean.getOrganizationIds().contains(5)){
                   holder.iv_juwei.setVisibility(View.VISIBLE);
               }else {
                   holder.iv_juwei.setVisibility(View.INVISIBLE);
               }
               if (bean.getOrganizationIds().contains(3)){
                   holder.iv_jiedao.setVisibility(View.VISIBLE);
               }else {
                   holder.iv_jiedao.setVisibility(View.INVISIBLE);
               }
               if (bean.getOrganizationIds().contains(2)){
                   holder.iv_lvrongju.setVisibility(View.VISIBLE);
               }else {
                   holder.iv_lvrongju.setVisibility(View.INVISIBLE);
               }
           }else {
               // A null id list hides the whole tick row with GONE, so it takes no space.
               holder.rl_tick.setVisibility(View.GONE);
           }

       }else {
           holder.rl_tick.setVisibility(View.GONE);
       }
        // Codes 2, 3 and 6 share image_slj. Any other code sets nothing, so the holder keeps the
        // icon it showed for an earlier order, or the layout's default. A null code throws
        // NullPointerException, as any switch on a String does.
        switch (bean.getGarbageType()){
            case "1":
                holder.iv_garbage_type.setImageResource(R.mipmap.image_glj);
                break;
            case "2":
                holder.iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case "3":
                holder.iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case "4":
                holder.iv_garbage_type.setImageResource(R.mipmap.image_khsw);
                break;
            case "5":
                holder.iv_garbage_type.setImageResource(R.mipmap.image_ydlj);
                break;
            case "6":
                holder.iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
        }
        holder.tv_community.setText(bean.getCommunityName());
        // A null address shows the fixed placeholder text instead; the street and committee names
        // are joined by two spaces.
        holder.tv_address.setText(bean.getAddress()==null?"暂无内容":bean.getAddress());
        holder.tv_street.setText(bean.getStreetName()+"  "+bean.getCommitteeName());
        if (onItemClickListener!=null){
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the position captured at bind time and the whole list, not
                    // one item; appending with addLoadMoer leaves earlier positions unchanged, so
                    // the captured index still matches.
                    onItemClickListener.onItemClick(position, mData);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException until setDataList has supplied a list.
        return mData.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_community)
        TextView tv_community;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_street)
        TextView tv_street;
        @BindView(R.id.iv_garbage_type)
        ImageView iv_garbage_type;
        @BindView(R.id.rl_tick)
        RelativeLayout rl_tick;
        @BindView(R.id.iv_wuye)
        ImageView iv_wuye;
        @BindView(R.id.iv_juwei)
        ImageView iv_juwei;
        @BindView(R.id.iv_jiedao)
        ImageView iv_jiedao;
        @BindView(R.id.iv_lvrongju)
        ImageView iv_lvrongju;
        @BindView(R.id.ll_item)
        LinearLayout ll_item ;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Appends the page at the end of the list, using the old size as the insertion point. With 20
     * items and a page of 10, the new items take positions 20 to 29, and notifyItemRangeInserted
     * receives 20 and 10.
     */
    public void addLoadMoer(List<OpenNoticeOrderBean.ListBean> list){
        int size = mData.size();
        mData.addAll(size,list);
        notifyItemRangeInserted(size, list.size());
    }

    /**
     * Returns the adapter's live list rather than a copy.
     */
    public List<OpenNoticeOrderBean.ListBean> getDataList(){
        return mData;
    }

    /**
     * Does nothing before setDataList. removeAll with the list itself empties it, and then the new
     * items are copied into the same list object. Passing the adapter's own list, for example from
     * getDataList, therefore leaves it empty.
     */
    public  void refresh(List<OpenNoticeOrderBean.ListBean> mData){
        if (this.mData==null) return;
        this.mData.removeAll(this.mData);
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position, List<OpenNoticeOrderBean.ListBean> data);
    }
}
