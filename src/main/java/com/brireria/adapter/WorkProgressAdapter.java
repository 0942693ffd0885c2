/*
 * Supplies list rows of work progress: line name, vehicle plate, driver, staff names, a completion
 * bar and a done/total count. setData must provide a list before the adapter is used, because
 * getCount, getItem and getView all read mData directly. Item ids are simply the positions.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.WorkProgressBean;
import com.brireria.utils.BigDecimalUtils;

import java.util.List;

public class WorkProgressAdapter extends BaseAdapter {

    private List<WorkProgressBean.ListBean> mData;
    private Context mContext;

    public WorkProgressAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<WorkProgressBean.ListBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkProgressAdapter.ViewHolder vh = null;
        final WorkProgressBean.ListBean bean = mData.get(position);
        // A fresh row is inflated and its holder stored in the view's tag. A recycled convertView
        // brings its holder back through getTag, so each row looks up its views only once.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_work_progress, null, false);
            vh = new WorkProgressAdapter.ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (WorkProgressAdapter.ViewHolder) convertView.getTag();
        }

        vh.tv_lines_name.setText(bean.getLineName());
        vh.tv_work_vehicle.setText(bean.getLicensePlate());
        vh.tv_driver.setText(bean.getDriverName());
        vh.tv_run_rider.setText(bean.getEmployeeNames());
        // The completed/total ratio is requested with 2 decimals, parsed as a float and scaled to
        // a percent. For example, if the quotient comes back as "0.67", divide is 67.0 and
        // Math.round sets the progress to 67.
        float divide = Float.parseFloat(BigDecimalUtils.divide(bean.getCompletePointCount(), bean.getTotalPointCount(), 2)) * 100;
        vh.pb_degree_completion.setProgress(Math.round(divide));
        // Shows the raw counts next to the bar, for example 2/3.
        vh.tv_made_progress.setText(bean.getCompletePointCount() + "/" + bean.getTotalPointCount());

        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.tv_lines_name)
        TextView tv_lines_name;
        @BindView(R.id.tv_garbage_type)
        TextView tv_garbage_type;
        @BindView(R.id.tv_work_vehicle)
        TextView tv_work_vehicle;
        @BindView(R.id.tv_driver)
        TextView tv_driver;
        @BindView(R.id.tv_run_rider)
        TextView tv_run_rider;
        @BindView(R.id.pb_degree_completion)
        ProgressBar pb_degree_completion;
        @BindView(R.id.tv_made_progress)
        TextView tv_made_progress;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
