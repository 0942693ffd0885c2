/*
 * Drives a RecyclerView of open notice orders. Each bound row shows the community, an image picked
 * by the garbage type code, the address or a placeholder when it is null, and the street with the
 * committee name. A tap on the row hands the position and the whole list to the
 * OnItemClickListener. The list comes from setDataList and is then changed in place: addLoadMoer
 * appends a page, refresh swaps its contents, and both notify the RecyclerView.
 */
package com.brireria.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.OpenNoticeOrderBean;

import java.util.List;

public class OpenNoticeOrderAdapter extends RecyclerView.Adapter<OpenNoticeOrderAdapter.ViewHolder> {

    private Context context;
    private List<OpenNoticeOrderBean.ListBean> mData;

    private int status;                   //状态

    /**
     * While this stays null, onBindViewHolder sets no click listener on the rows.
     */
    private OnItemClickListener onItemClickListener = null;

    public OpenNoticeOrderAdapter(Context context,OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is stored, not copied, and addLoadMoer and refresh later add to it and clear it, so
     * it has to be a modifiable list, and the caller's own list changes with it.
     */
    public void setDataList(List<OpenNoticeOrderBean.ListBean> mData) {
        this.mData = mData;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public OpenNoticeOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_open_notice_order, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final OpenNoticeOrderAdapter.ViewHolder viewHolder, final int position) {
        final OpenNoticeOrderBean.ListBean priceListBean = mData.get(position);

        viewHolder.tv_community.setText(priceListBean.getCommunityName());

        //根据登记的垃圾类型展示对应的图片
        switch (priceListBean.getGarbageType()){
            case "1":
                viewHolder.iv_garbage_type.setImageResource(R.mipmap.image_glj);
                break;
            case "2":
                viewHolder.iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case "3":
                viewHolder.iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case "6":
                viewHolder.iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case "4":
                viewHolder.iv_garbage_type.setImageResource(R.mipmap.image_khsw);
                break;
            case "5":
                viewHolder.iv_garbage_type.setImageResource(R.mipmap.image_ydlj);
                break;
        }

        viewHolder.tv_address.setText(priceListBean.getAddress() == null ? "暂无内容" : priceListBean.getAddress());
        // String concatenation turns a null street or committee name into the text "null".
        viewHolder.tv_street.setText(priceListBean.getStreetName()+"  "+priceListBean.getCommitteeName());

        if (onItemClickListener != null) {
            viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position,mData);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // mData is null until setDataList runs, so that call must come before the RecyclerView
        // asks for the count.
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.tv_community)
        TextView tv_community;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_street)
        TextView tv_street;
        @BindView(R.id.iv_garbage_type)
        ImageView iv_garbage_type;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, List<OpenNoticeOrderBean.ListBean> dataList);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addLoadMoer(List<OpenNoticeOrderBean.ListBean> addList) {
        // Appends at the end: with 10 rows and 5 new ones, notifyItemRangeInserted(10, 5) marks
        // rows 10 to 14 as new, so the existing rows are not bound again.
        int val = mData.size();
        mData.addAll(val, addList);
        this.notifyItemRangeInserted(val, addList.size());
    }

    public List<OpenNoticeOrderBean.ListBean> getDataList(){
        return mData;
    }

    /**
     * Does nothing while mData is null, so refresh cannot supply the first list, and setDataList
     * has to do that.
     */
    public void refresh(List<OpenNoticeOrderBean.ListBean> refreshList) {
        if (mData == null) {
            return;
        }
        // Removing every element the list contains empties it but keeps the same list object,
        // which getDataList callers also hold. Passing that same list as refreshList leaves it
        // empty.
        mData.removeAll(mData);
        mData.addAll(refreshList);
        this.notifyDataSetChanged();
    }

}
