/*
 * Lists selected SearchListBean entries by item name, using a ViewHolder kept in each row's tag.
 * getDataList returns the same list that setData received, so the screen can read back or change
 * the riders shown.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.SearchResultBean;

import java.util.List;

/**
 * 出车登记：已选跟车人员
 */
public class RunRiderAdapter extends BaseAdapter {
    private Context mContext;
    private List<SearchResultBean.SearchListBean> dataList;

    public RunRiderAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<SearchResultBean.SearchListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, possibly null; edits to it need notifyDataSetChanged before
     * they appear.
     */
    public List<SearchResultBean.SearchListBean> getDataList() {
        return dataList;
    }

    @Override
    public int getCount() {
        // Null data, as before the first setData, counts as an empty list.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_name, parent, false);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            // Keeping the holder in the tag lets recycled rows skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(dataList.get(position).getItemName());
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
    }
}
