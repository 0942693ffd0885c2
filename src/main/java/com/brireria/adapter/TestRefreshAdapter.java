/*
 * Binds report rows for a RecyclerView, showing each entry's name, total bucket count (dry plus
 * wet), unqualified count and pass percentage. setDataList must come before the RecyclerView asks
 * for the item count. addLoadMoer appends a page and refresh replaces the contents; both change
 * the list object the caller passed in and then notify the adapter.
 */
package com.brireria.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.DailyMonthlyPaperBean;

import java.util.List;

public class TestRefreshAdapter extends RecyclerView.Adapter<TestRefreshAdapter.ViewHolder> {

    private Context context;
    private List<DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean> mData;
    private OnItemClickListener onItemClickListener;

    public TestRefreshAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean> mData) {
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent means the row root's XML layout width and height are not
        // applied as layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_refresh, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean mBean = mData.get(position);
        holder.tv_name.setText(mBean.getName());

        // The sum is rounded once, so fractional counts such as 2.4 and 1.3 show as 4 rather than
        // 2 + 1.
        holder.tv_bucket_number.setText(String.valueOf(Math.round(mBean.getDryGarbageCount() + mBean.getWetGarbageCount())));
        holder.tv_unqualified.setText(String.valueOf(Math.round(mBean.getUnQualifiedCount())));

        // Checking the total first avoids dividing by zero; a row with no buckets shows 0%.
        if ((mBean.getDryGarbageCount() + mBean.getWetGarbageCount()) > 0) {
            // Example: a total of 20 with 3 unqualified gives (20 - 3) * 100 / 20 = 85, shown as
            // 85%.
            holder.tv_percent_of_pass.setText(Math.round((mBean.getDryGarbageCount() + mBean.getWetGarbageCount() - mBean.getUnQualifiedCount()) * 100 /
                    (mBean.getDryGarbageCount() + mBean.getWetGarbageCount())) + "%");
        } else {
            holder.tv_percent_of_pass.setText("0%");
        }

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void addLoadMoer(List<DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean> newList) {
        // New rows start at the old size; for example, 10 existing rows plus 5 new ones are
        // announced as positions 10 to 14.
        int posSatrt = mData.size();//获取已经添加数量的末尾
        //NOTE：mData.addAll()不会自动刷新adpter,可以查看源码，可以看addAll里面是mData.add操作，不是adpter.add.
        mData.addAll(posSatrt, newList);//向列表的末尾加载数据
        notifyItemRangeInserted(posSatrt, newList.size());
    }

    public void refresh(List<DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean> newList) {
        // removeAll on itself empties the same list object instead of swapping in a new one, so
        // the caller's reference sees the new contents too.
        mData.removeAll(mData);//清空列表数据
        mData.addAll(newList);//NOTE：mData.addAll()不会自动刷新adpter,可以查看源码，可以看addAll里面是mData.add操作，不是adpter.add.
        // A full change notice is used because every position may now hold a different entry.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ButterKnife.bind assigns these fields through the generated binding class; the Unbinder it
     * returns is not kept.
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
