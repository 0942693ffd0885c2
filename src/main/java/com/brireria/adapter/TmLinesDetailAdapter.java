/*
 * Shows line detail rows with the values of getAddress, getXiaoquName and getRoomTypeName. A
 * ViewHolder is built once per inflated row and kept in its tag. setData only swaps the list, so
 * the caller must refresh the view.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.TmLinesDetailBean;

import java.util.List;

/**
 * 扫码收运线路详情：箱房地址、小区、箱房类型
 */
public class TmLinesDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<TmLinesDetailBean.ListBean> mData;

    public TmLinesDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<TmLinesDetailBean.ListBean> mData) {
        // No notifyDataSetChanged here; call it after setData, or the list keeps showing the old
        // rows and count.
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list, the state before setData, gives zero rows.
        return mData == null ? 0 : mData.size();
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
        // The bean is fetched before the view is prepared. Only getCount guards against null, so
        // getView relies on positions within that count.
        TmLinesDetailBean.ListBean item = mData.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tm_lines_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_address.setText(item.getAddress());
        holder.tv_name.setText(item.getXiaoquName());
        holder.tv_type.setText(item.getRoomTypeName());
        return convertView;
    }

    class ViewHolder {
        TextView tv_address;
        TextView tv_name;
        TextView tv_type;

        ViewHolder(View view) {
            tv_address = view.findViewById(R.id.tv_address);
            tv_name = view.findViewById(R.id.tv_name);
            tv_type = view.findViewById(R.id.tv_type);
        }
    }
}
