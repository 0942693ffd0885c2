/*
 * Shows a fixed list of NumberListBean entries, given to the constructor, in a ListView. Each row
 * shows the clock part of the entry's time and a figure that depends on the name of the LocalUser:
 * barrel and package counts for one name, the weight in kg for another. An entry whose isQualified
 * is 0 is drawn in red, and any other in gray.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.LinesCollectorBean;
import com.brireria.utils.LocalUser;

import java.util.List;

/**
 * Description    :收运登记账号信息适配器
 */
public class NumberListAdapter extends BaseAdapter {
    private Context mContext;
    private List<LinesCollectorBean.DataBean.ListBean.NumberListBean> numberList;

    /**
     * The list must be non-null, since getCount calls size on it directly.
     */
    public NumberListAdapter(Context context, List<LinesCollectorBean.DataBean.ListBean.NumberListBean> numberList) {
        this.mContext = context;
        this.numberList = numberList;
    }

    @Override
    public int getCount() {
        return numberList.size();
    }

    @Override
    public Object getItem(int position) {
        return numberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LinesCollectorBean.DataBean.ListBean.NumberListBean item = numberList.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_number_list, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty time shows "-/-" and the split below is skipped.
        if(item.getTime().isEmpty()){
            holder.tv_time.setText("-/-");
        }else{
            String[] st = item.getTime().split(" ");
            // Only the text after the first space is shown. A time with no space is shown as it is.
            if(st.length > 1)
                holder.tv_time.setText(st[1]);
            else
                holder.tv_time.setText(item.getTime());
        }

        // Switching on a String throws NullPointerException when the name is null, and a name
        // matching neither case sets no text here.
        switch (LocalUser.getInstance().getName()) {
            case "虹口":
                // The package number is rounded, so barrels 3 and packages 2.6 show "3 / 3".
                holder.tv_tongbao_number.setText(item.getBarrelageNumber()+" / "+Math.round(item.getPackageNumber()));
                break;
            case "松江":
                holder.tv_tongbao_number.setText(item.getWeight()+"kg");
                break;
            default:
                break;
        }
        // Only 0 means not qualified. The colour is set on every bind, so a recycled row does not
        // keep the previous row's colour.
        if(item.getIsQualified()==0) {//合规肯定大于0
            holder.tv_tongbao_number.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.tv_tongbao_number.setTextColor(mContext.getResources().getColor(R.color.gray495));
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_tongbao_number)
        TextView tv_tongbao_number;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
