/*
 * Lists the collection records already submitted for a point, each row with the time of day,
 * garbage type, bucket and packet counts, and a delete control. setData only stores the list, so
 * the caller must notify or re-set the adapter, and getCount needs the list set first. Views are
 * bound through ButterKnife in the holder. A tap on the delete area reports the row position and
 * the record id to the SuperOnclickListener.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.LinesCollectorBean;
import com.brireria.listener.SuperOnclickListener;

import java.util.List;

/**
 * Description    :收运登记已提交收运信息适配器（桶数/包数）
 */
public class LinesCollectorRegAdapter extends BaseAdapter {
    private Context mContext;
    private List<LinesCollectorBean.DataBean.ListBean.NumberListBean> mData;
    private SuperOnclickListener onclickListener;

    public LinesCollectorRegAdapter(Context mContext, SuperOnclickListener onclickListener) {
        this.mContext = mContext;
        this.onclickListener = onclickListener;
    }

    public void setData(List<LinesCollectorBean.DataBean.ListBean.NumberListBean> mData) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LinesCollectorBean.DataBean.ListBean.NumberListBean item = mData.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout params declared on the XML root are not
            // applied to the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collector_reg, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Keeps the part after the first space, so "<date> <time>" shows the time; a null or
        // single-token value shows "-".
        String[] split = item.getTime() == null ? new String[0] : item.getTime().split(" ");
        holder.tv_time.setText(split.length > 1 ? split[1] : "-");
        //垃圾类型  桶数 / 包数
        holder.tv_number.setText(item.getGarbageTypeName() + "  " + item.getBarrelageNumber() + " / " + Math.round(item.getPackageNumber()));
        // Both branches set the colour, so a reused row never keeps the previous record's red.
        if (item.getIsQualified() == 0) {//不合格标红
            holder.tv_number.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.tv_number.setTextColor(mContext.getResources().getColor(R.color.gray495));
        }
        // A new listener is attached on each bind, so the captured position and id belong to the
        // current record and not the one the recycled row last showed.
        holder.fl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickListener.picOnclick(position, item.getId());
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.fl_delete)
        FrameLayout fl_delete;

        public ViewHolder(View view) {
            // Runs the generated binding, which fills the three annotated fields or throws if a
            // view is missing.
            ButterKnife.bind(this, view);
        }
    }
}
