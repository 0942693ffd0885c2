/*
 * Lists report entries in a RecyclerView, one row per JobInformationReportModelBean, showing a
 * name, two count pairs and a pass rate. The caller hands in a list with setDataList. It then
 * empties and refills that same list object with refresh, or appends to it with addLoadMoer. Row
 * taps go to the OnItemClickListener given to the constructor or to setOnItemClickListener, which
 * receives the tapped position and the whole list.
 */
package com.brireria.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.DailyMonthlyPaperBean;

import java.util.List;
import java.util.Locale;

/**
 * @描述 分拣日报月报 适配器
 */

public class DailyMonthlyPaperAdapter extends RecyclerView.Adapter<DailyMonthlyPaperAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener = null;
    private Context context;
    /**
     * The backing list, stored by reference. setDataList must run before the RecyclerView asks for
     * a count, because getItemCount, refresh and addLoadMoer all read it directly.
     */
    private List<DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean> mData;

    public DailyMonthlyPaperAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void setDataList(List<DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean> dataList) {
        this.mData = dataList;
    }

    @Override
    public DailyMonthlyPaperAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_refresh, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DailyMonthlyPaperAdapter.ViewHolder holder, final int position) {
        DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean item = mData.get(position);
        holder.tv_name.setText(item.getName());
        // Both totals are rounded to whole numbers and joined with a slash, so 12.6 buckets and
        // 40.2 packets show "13/40".
        holder.tv_bucket_number.setText(String.valueOf(Math.round(item.getTotalBucket()) + "/" + Math.round(item.getTotalPacket())));
        // Uses the same rounded "a/b" format for the unqualified counts.
        holder.tv_unqualified.setText(String.valueOf(Math.round(item.getUnQualifiedCount()) + "/" + Math.round(item.getUnqualifiedPacket())));
        // The pass rate is rounded to two decimals and shown as a whole percent, so 0.87 shows
        // "87%". Locale.US keeps a dot as the decimal mark so Float.parseFloat can read the text
        // back.
        float fl = Float.parseFloat(String.format(Locale.US, "%.2f", item.getPassRate()));
        holder.tv_percent_of_pass.setText(Math.round(fl * 100) + "%");

        // With no listener set, the row gets no click handler. With one, each bind installs a new
        // handler that reports the position captured at bind time together with the current list.
        if (onItemClickListener != null) {
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position, mData);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 上拉加载添加数据
     */
    public void addLoadMoer(List<DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean> mData) {
        // New items go after the existing ones. With 10 rows and 5 new items, they are inserted at
        // index 10, and rows 10 to 14 are announced. Here mData is the parameter, so the range
        // size is the count of new items.
        int oldStartNum = this.mData.size();
        this.mData.addAll(oldStartNum, mData);
        notifyItemRangeInserted(oldStartNum, mData.size());
    }

    /**
     * 下拉刷新
     */
    public void refresh(List<DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean> mData) {
        // Removing every element of the list from itself empties it while keeping the same list
        // object. The new items are then copied in and every row is redrawn.
        this.mData.removeAll(this.mData);
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }


    /**
     * Holds the five row views, which ButterKnife.bind fills through
     * DailyMonthlyPaperAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_bucket_number)
        TextView tv_bucket_number;
        @BindView(R.id.tv_unqualified)
        TextView tv_unqualified;
        @BindView(R.id.tv_percent_of_pass)
        TextView tv_percent_of_pass;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Callback for row taps. It receives the tapped position and the adapter's backing list.
     */
    public interface OnItemClickListener {

        void onItemClick(int position, List<DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean> dataBean);

    }
}
