/*
 * Feeds a ListView with one row per NumberListBean: the clock part of its time, its garbage type
 * name and weight coloured by whether it qualified, and a delete area. Rows are inflated once and
 * then reused through a ViewHolder kept in the view's tag. A tap on the delete area passes the row
 * position and the item id to the SuperOnclickListener given to the constructor. setData must come
 * before the list is shown, because mData starts null and getCount calls size on it.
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
 * Description    :收运登记司机收运信息适配器
 */
public class LinesCollectorRegSjAdapter extends BaseAdapter {
    private Context mContext;
    private List<LinesCollectorBean.DataBean.ListBean.NumberListBean> mData;
    private SuperOnclickListener onclickListener;

    public LinesCollectorRegSjAdapter(Context mContext, SuperOnclickListener onclickListener) {
        this.mContext = mContext;
        this.onclickListener = onclickListener;
    }

    /**
     * Keeps the given list itself, and nothing here notifies the ListView, so the caller does that
     * after a change.
     */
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collector_reg, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if(item.getTime().isEmpty()){
            holder.tv_time.setText("-");
        }else{
            // With a time like "day 08:30" the split gives two parts and only "08:30" is shown;
            // any parts after the second are dropped.
            String[] split = item.getTime().split(" ");
            // A time with no space is shown as it is.
            if(split.length > 1){
                holder.tv_time.setText(split[1]);
            }else{
                holder.tv_time.setText(item.getTime());
            }
        }
        holder.tv_number.setText(item.getGarbageTypeName()+"  "+item.getWeight()+"kg");
        // Only 0 counts as not qualified and turns the text red; every other value uses gray.
        if(item.getIsQualified()==0) {//合规肯定大于0
            holder.tv_number.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.tv_number.setTextColor(mContext.getResources().getColor(R.color.gray495));
        }
        // A new listener is set on each bind, so a recycled row reports its current position and
        // id, not those of the row it showed before.
        holder.fl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickListener.picOnclick(position,item.getId());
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
            ButterKnife.bind(this, view);
        }
    }
}
