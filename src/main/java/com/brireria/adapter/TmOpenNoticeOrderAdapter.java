/*
 * Feeds a RecyclerView with open notice order rows: community name, garbage type icon, address and
 * a street line, with item clicks passed to a listener. A list must be handed in through
 * setDataList before the view asks for items, because getItemCount and onBindViewHolder read mData
 * directly. addLoadMoer appends a page and announces only the inserted range; refresh refills the
 * same list object and redraws everything. The list is shared by reference, so getDataList and the
 * click callback expose the live data.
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

public class TmOpenNoticeOrderAdapter extends RecyclerView.Adapter<TmOpenNoticeOrderAdapter.ViewHolder> {

    private List<OpenNoticeOrderBean.ListBean> mData;

    private OnItemClickListener onItemClickListener = null;

    private Context context;
    private int status;


    public TmOpenNoticeOrderAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Stores the caller's list itself rather than a copy, so later edits on either side show up
     * here; no redraw is requested.
     */
    public void setDataList(List<OpenNoticeOrderBean.ListBean> list) {
        mData = list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     *创建ViewHolder并返回
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_open_notice_order, parent, false);
        return new ViewHolder(view);
    }

    /**
     *ViewHolder数据绑定，给对应的item添加数据
     * @param holder ViewHolder
     * @param position position
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final OpenNoticeOrderBean.ListBean bean = mData.get(position);
        holder.tv_community.setText(bean.getCommunityName());

        // Garbage type codes map to icon modes as "1"→0, "2"→1, "3"→2, "4"→4, "5"→5, "6"→3. Any
        // other code keeps -1, and the next switch then sets no image. The type must be non-null,
        // since switching on a null String throws a NullPointerException.
        int currentMode = -1;
        switch (bean.getGarbageType()) {
            case "1":
                currentMode = 0;
                break;
            case "2":
                currentMode = 1;
                break;
            case "3":
                currentMode = 2;
                break;
            case "4":
                currentMode = 4;
                break;
            case "5":
                currentMode = 5;
                break;
            case "6":
                currentMode = 3;
                break;
        }
        // Modes 1, 2 and 3 all show the image_slj icon; for example, code "6" gives mode 3 and
        // that icon.
        switch (currentMode) {
            case 0:
                holder.iv_garbage_type.setImageResource(R.mipmap.image_glj);
                break;
            case 1:
                //湿垃圾
                holder.iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case 2:
                holder.iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case 3:
                //湿垃圾
                holder.iv_garbage_type.setImageResource(R.mipmap.image_slj);
                break;
            case 4:
                //可回收
                holder.iv_garbage_type.setImageResource(R.mipmap.image_khsw);
                break;
            case 5:
                //有毒垃圾
                holder.iv_garbage_type.setImageResource(R.mipmap.image_ydlj);
                break;
        }

        // A null address is shown as a fixed placeholder text instead.
        holder.tv_address.setText(bean.getAddress() == null ? "暂无内容" : bean.getAddress());
        holder.tv_street.setText(bean.getStreetName() + "  " + bean.getCommitteeName());

        // The handler is attached only if a listener exists at bind time. It reads the field when
        // the row is clicked, so a listener set later through setOnItemClickListener takes over
        // for rows that already have a handler.
        if (onItemClickListener != null)
            holder.ll_item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position, mData);
                }

            });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     *自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_community)
        TextView tv_community;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_street)
        TextView tv_street;
        @BindView(R.id.iv_garbage_type)
        ImageView iv_garbage_type;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }

    }

    /**
     * 加载更多加载的数据
     * @param list 数据
     */
    public void addLoadMoer(List<OpenNoticeOrderBean.ListBean> list) {
        // Inserts at the current end, so pos is both the old size and the first new index. For
        // example, 10 rows plus 5 new ones report an insert of 5 items starting at position 10,
        // covering 10 to 14. A list must have been set earlier, and it must accept addAll.
        int pos = mData.size();
        mData.addAll(pos, list);
        notifyItemRangeInserted(pos, list.size());
    }
    public List<OpenNoticeOrderBean.ListBean> getDataList() {
        return mData;
    }

    /**
     * 刷新数据
     * @param list datas
     */
    public void refresh(List<OpenNoticeOrderBean.ListBean> list) {
        // Does nothing before a list is set. Otherwise the held list is emptied by calling
        // removeAll with itself as the argument and then refilled, so it stays the same object
        // that setDataList stored.
        if (mData == null) return;
        mData.removeAll(mData);
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<OpenNoticeOrderBean.ListBean> mData);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
