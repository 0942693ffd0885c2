/*
 * Lists room search results in a RecyclerView, building each row's address, type, area and street
 * text from a BoxRoomBean.ListBean. A row click passes its position and the whole list to the
 * OnItemClickListener given at construction. Data arrives through setDataList. After that,
 * addLoadMoer appends a page, or refresh replaces the contents in place, so the list object set
 * first stays the one shown.
 */
package com.brireria.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.BoxRoomBean;

import java.util.List;

public class BoxRoomResultAdapter extends RecyclerView.Adapter<BoxRoomResultAdapter.ViewHolder> {

    /**
     * Null until setDataList; getItemCount and addLoadMoer need it set.
     */
    private List<BoxRoomBean.ListBean> mData;
    private Context mContext;

    private OnItemClickListener onItemClickListener;

    public BoxRoomResultAdapter(Context context,OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void setDataList(List<BoxRoomBean.ListBean> dataList) {
        this.mData = dataList;
    }

    @Override
    public BoxRoomResultAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_box_room_result, viewGroup, false);
        return new BoxRoomResultAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BoxRoomResultAdapter.ViewHolder viewHolder , final int i) {
        BoxRoomBean.ListBean bean = mData.get(i);
        // A non-empty number is appended in brackets and shows the binding icon; for example,
        // address A with number 12 reads A(12). Without a number the icon is hidden, which also
        // resets it on a recycled row.
        if(bean.getNo() != null && !bean.getNo().isEmpty()){
            viewHolder.tv_address.setText(bean.getAddress() + "(" + bean.getNo() + ")");
            viewHolder.iv_binding.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_address.setText(bean.getAddress());
            viewHolder.iv_binding.setVisibility(View.GONE);
        }
        viewHolder.tv_type.setText(bean.getRoomTypeName());
        // The area shows the estate name, with its address in brackets when that is also
        // non-empty. Both checks treat null and empty the same way.
        if(bean.getXiaoquName() != null && !"".equals(bean.getXiaoquName())){
            if(bean.getXiaoquAddress() != null && !"".equals(bean.getXiaoquAddress())){
                viewHolder.tv_area.setText(bean.getXiaoquName() + "(" + bean.getXiaoquAddress() + ")");
            }else {
                viewHolder.tv_area.setText(bean.getXiaoquName());
            }
        }else {
            // clear text left over from a recycled row
            viewHolder.tv_area.setText("");
        }

        viewHolder.tv_street.setText(bean.getStreetName());
        viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind and the live list. The listener from the
                // constructor is called without a null check, so it must be non-null.
                onItemClickListener.onItemClick(i,mData);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        @BindView(R.id.tv_address)
        TextView tv_address;

        @BindView(R.id.tv_type)
        TextView tv_type;

        @BindView(R.id.tv_area)
        TextView tv_area;

        @BindView(R.id.tv_street)
        TextView tv_street;

        @BindView(R.id.iv_binding)
        ImageView iv_binding;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void addLoadMoer(List<BoxRoomBean.ListBean> moreList) {
        // Appends at the end and notifies only the new range; for example, 20 rows plus 10 more
        // inserts positions 20 to 29. mData must be a list that supports addAll.
        int size = mData.size();
        mData.addAll(size, moreList);
        notifyItemRangeInserted(size, moreList.size());
    }
    public List<BoxRoomBean.ListBean> getDataList() {
        return this.mData;
    }

    public void refresh(List<BoxRoomBean.ListBean> moreList) {
        // Does nothing before setDataList.
        if (mData == null) {
            return;
        }
        // Empties the list in place, keeping the same object, then fills it from moreList and
        // redraws every row.
        mData.removeAll(mData);
        mData.addAll(moreList);
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(int position, List<BoxRoomBean.ListBean> dataList);

    }
}
