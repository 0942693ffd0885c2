/*
 * Shows guidance-price entries, each row with its title and a second line combining the staff name
 * and create date. setData replaces the held list and redraws. getView reuses a recycled row when
 * one is given and refills both text views by id lookup each time.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireria.R;
import com.brireria.bean.GuidingPriceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 指导价格：标题、上报人、时间
 */
public class GuidingPriceAdapter extends BaseAdapter {
    private Context mContext;
    private List<GuidingPriceBean.GuidancesBean> list = new ArrayList<>();

    public GuidingPriceAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<GuidingPriceBean.GuidancesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_guiding_price, parent, false);
        }
        // Staff name and date are joined with two spaces into one TextView, e.g. name A and date D
        // give "A  D"; a null getter result is concatenated as the text "null".
        GuidingPriceBean.GuidancesBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_price_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_create_date)).setText(item.getStaffName() + "  " + item.getCreateDate());
        return convertView;
    }
}
