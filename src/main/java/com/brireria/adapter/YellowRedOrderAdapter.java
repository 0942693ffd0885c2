package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.RedDanBean;
import com.brireria.listener.SuperOnclickListener;
import com.brireria.utils.PreUtils;

import java.util.List;

/**
 * Shows red order rows for communities: name, bracketed community number and a background icon
 * picked from a garbage type code. setData must supply the list first, because getCount, getItem
 * and getView read mData directly. Each row comes from item_yellow_dan_xq, the same layout
 * YellowDanAdapter uses, and is reused through a holder stored in the view's tag.
 */
public class YellowRedOrderAdapter extends BaseAdapter {

    private List<RedDanBean.ListBean> mData;
    private Context mContext;
    private SuperOnclickListener onclickListener;
    private int companyType = -1;

    public YellowRedOrderAdapter(Context mContext, SuperOnclickListener onclickListener) {
        this.mContext = mContext;
        this.onclickListener = onclickListener;
        // Replaces the -1 initializer with the stored companyType preference, passing 0 as the
        // default. The cast requires PreUtils to return an Integer for this key; any other type
        // throws a ClassCastException.
        this.companyType = (Integer) PreUtils.getParam(mContext, "companyType", 0);
    }

    public void setData(List<RedDanBean.ListBean> mData) {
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
        ViewHolder vh = null;
        final RedDanBean.ListBean bean = mData.get(position);
        // Inflates and tags a new holder only when no recycled view is offered; otherwise the
        // holder comes back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_yellow_dan_xq, null, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.tv_inspection_name.setText(bean.getCommunityName());

        // The number is always wrapped in brackets. Unlike YellowDanAdapter there is no empty
        // check, so an empty number shows as "[]".
        vh.tv_encoding.setText("[" + bean.getCommunityNo() + "]");

        int currentMode = -1;

        // Needs a non-null garbage type. Codes 1 to 4 map to modes 0 to 3 in order. Any other code
        // keeps -1 and clears the background.
        switch (bean.getGarbageType()) {
            case "1":
                currentMode = 0;
                break;
            case "2":
                currentMode = 1;
                break;
            case "3":
                currentMode = 2;
                break;
            case "4":
                currentMode = 3;
                break;
        }

        // Codes "1" to "4" pick image_glj, image_khsw, image_slj and image_ydlj in turn, set as
        // the background; for example, "2" gives mode 1 and image_khsw.
        switch (currentMode) {
            case 0:
                vh.iv_garbage_type.setBackgroundResource(R.mipmap.image_glj);
                break;
            case 1:
                vh.iv_garbage_type.setBackgroundResource(R.mipmap.image_khsw);
                break;
            case 2:
                vh.iv_garbage_type.setBackgroundResource(R.mipmap.image_slj);
                break;
            case 3:
                vh.iv_garbage_type.setBackgroundResource(R.mipmap.image_ydlj);
                break;
            // Resource 0 removes the background, so a recycled row does not keep a previous item's
            // icon.
            default:
                vh.iv_garbage_type.setBackgroundResource(0);
                break;
        }
        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.tv_inspection_name)
        TextView tv_inspection_name;
        @BindView(R.id.tv_encoding)
        TextView tv_encoding;
        @BindView(R.id.tv_company_name)
        TextView tv_company_name;
        @BindView(R.id.iv_garbage_type)
        ImageView iv_garbage_type;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
