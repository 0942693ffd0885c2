/*
 * Lists each collection job at one point, showing the time-of-day part of its clean time and a
 * quantity whose form depends on the current user's name: rounded bucket/packet counts, weight in
 * kg, or the garbage type name. The job list is fixed at construction and there is no setter, so
 * new data needs a new adapter. Rows where isQualified is 0 are drawn in red, all others in gray.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.OpenRedYellowOrderBean;
import com.brireria.utils.LocalUser;

import java.util.List;

/**
 * 收运历史中一个点位的各次收运：时间与桶/包数（或重量），不合格的标红
 */
public class HistoryNumberListAdapter extends BaseAdapter {
    private Context mContext;
    private List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean> jobList;

    public HistoryNumberListAdapter(Context context, List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean> jobList) {
        this.mContext = context;
        this.jobList = jobList;
    }

    @Override
    public int getCount() {
        return jobList.size();
    }

    @Override
    public Object getItem(int position) {
        return jobList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean item = jobList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout params declared on the XML root are not
            // applied to the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_number, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 只显示时分
        String[] st = item.getCleanTime() == null ? new String[0] : item.getCleanTime().split(" ");
        // Splitting a value of the form "<date> <time>" on a space leaves the time as the second
        // part; a null or space-free value yields fewer than two parts and shows "-/-".
        holder.tv_time.setText(st.length > 1 ? st[1] : "-/-");
        // The branch is chosen by LocalUser's name: "虹口" shows rounded counts such as "3 / 2",
        // "松江" shows the weight with kg, and any other name shows the garbage type name. The name
        // must not be null, because a switch on a String calls hashCode on it.
        switch (LocalUser.getInstance().getName()) {
            case "虹口":
                holder.tv_tongbao_number.setText(Math.round(item.getBucketNumber()) + " / " + Math.round(item.getPacketNumber()));
                break;
            case "松江":
                holder.tv_tongbao_number.setText(item.getWeight() + "kg");
                break;
            default:
                holder.tv_tongbao_number.setText(item.getGarbageTypeName());
                break;
        }
        // The colour is set on every bind, not only for failures, so a recycled row that was red
        // returns to gray for a qualified job.
        holder.tv_tongbao_number.setTextColor(mContext.getResources().getColor(item.getIsQualified() == 0 ? R.color.red : R.color.gray495));
        return convertView;
    }

    class ViewHolder {
        TextView tv_time;
        TextView tv_tongbao_number;

        ViewHolder(View view) {
            tv_time = view.findViewById(R.id.tv_time);
            tv_tongbao_number = view.findViewById(R.id.tv_tongbao_number);
        }
    }
}
