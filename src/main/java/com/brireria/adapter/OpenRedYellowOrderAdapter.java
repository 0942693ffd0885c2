/*
 * Lists collection points, one row per point with its name and address, each followed by one
 * clickable line per collection job showing clean time, licence plate and a qualified or
 * unqualified label. setData only replaces the list reference without notifying, so the caller
 * must refresh the widget. Job lines are rebuilt on every bind. A tap on one reports the point's
 * row index and the job's index within that point to the OpenOrderOnclickListener.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.OpenRedYellowOrderBean;
import com.brireria.listener.OpenOrderOnclickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收运记录：每个收集点一行，下面列出该点的每次收运，点击某次收运查看详情
 */
public class OpenRedYellowOrderAdapter extends BaseAdapter {
    private Context mContext;
    private OpenOrderOnclickListener listener;
    /**
     * Starts empty so getCount works before setData.
     */
    private List<OpenRedYellowOrderBean.DataBean.PointModelListBean> pointList = new ArrayList<>();

    public OpenRedYellowOrderAdapter(Context mContext, OpenOrderOnclickListener listener) {
        this.mContext = mContext;
        this.listener = listener;
    }

    public void setData(List<OpenRedYellowOrderBean.DataBean.PointModelListBean> pointList) {
        this.pointList = pointList;
    }

    @Override
    public int getCount() {
        return pointList.size();
    }

    @Override
    public Object getItem(int position) {
        return pointList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_open_red_yellow_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OpenRedYellowOrderBean.DataBean.PointModelListBean bean = pointList.get(position);
        holder.tv_point_name.setText(bean.getName());
        // A null address falls back to the placeholder text 暂无内容 instead of printing "null".
        holder.tv_point_address.setText(bean.getAddress() == null ? "暂无内容" : bean.getAddress());
        //收运记录，不合格的标红
        holder.ll_records.removeAllViews();
        // The recycled row's old job lines are removed just before this loop, so each bind starts
        // from an empty container and inflates one TextView per job.
        for (int i = 0; i < bean.getJobInformationList().size(); i++) {
            OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean job = bean.getJobInformationList().get(i);
            // The root of item_name is cast to TextView, so that layout must have a TextView as
            // its root.
            TextView record = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_name, holder.ll_records, false);
            // For example, an unqualified job reads "<time>  <plate>  不合格" in red, and a qualified
            // one reads "<time>  <plate>  合格" in green.
            record.setText(job.getCleanTime() + "  " + job.getLicensePlate() + "  " + (job.getIsQualified() == 0 ? "不合格" : "合格"));
            record.setTextColor(mContext.getResources().getColor(job.getIsQualified() == 0 ? R.color.red : R.color.green08b));
            // A final copy of the loop index lets each click handler report its own job; e.g.
            // tapping the second job under row 4 reports (4, 1).
            final int index = i;
            record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.openOrderOnclick(position, index);
                }
            });
            holder.ll_records.addView(record);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_point_name;
        TextView tv_point_address;
        LinearLayout ll_records;

        ViewHolder(View view) {
            tv_point_name = view.findViewById(R.id.tv_point_name);
            tv_point_address = view.findViewById(R.id.tv_point_address);
            ll_records = view.findViewById(R.id.ll_records);
        }
    }
}
