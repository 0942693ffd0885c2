/*
 * Lists approval history entries in a list view, one row per entry inflated from item_recovery.
 * getView reuses rows through the ViewHolder held in the view tag. It fills in approver company,
 * time, name and operation, hides view1 on the first row and view2 on the last, and styles a tag
 * from the approver's company type code.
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
import com.brireria.bean.InformRecoveryBean;

import java.util.List;

public class RecordAdapter extends BaseAdapter {
    /**
     * Set by setData before the list view asks for a count; getCount and getView read it without a
     * null check.
     */
    private List<InformRecoveryBean.RecoveryBean.HistoriesBean> mData;
    private Context mContext;
    public RecordAdapter(Context context){
        mContext = context;
    }
    public void setData(List<InformRecoveryBean.RecoveryBean.HistoriesBean> mData){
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
        InformRecoveryBean.RecoveryBean.HistoriesBean bean = mData.get(position);
        ViewHolder viewHolder = null;
        if (convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recovery,null,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_street_name.setText(bean.getApproverCompanyName());
        viewHolder.tv_time.setText(bean.getApproveTime());
        viewHolder.tv_name.setText(bean.getApproverName());
        viewHolder.tv_content.setText(bean.getOperationTypeName());
        // Both views are reset to VISIBLE first because rows are recycled; a row that was first or
        // last at another position would otherwise keep a hidden view. With three entries, row 0
        // hides view1, row 1 shows both and row 2 hides view2.
        viewHolder.view1.setVisibility(View.VISIBLE);
        viewHolder.view2.setVisibility(View.VISIBLE);
        if (position==0){
            viewHolder.view1.setVisibility(View.INVISIBLE);
            viewHolder.view2.setVisibility(View.VISIBLE);
        }
        // With a single entry, position 0 is also the last, and this check runs after the first
        // one, so that row ends with view1 VISIBLE and view2 INVISIBLE.
        if (position==mData.size()-1){
            viewHolder.view1.setVisibility(View.VISIBLE);
            viewHolder.view2.setVisibility(View.INVISIBLE);
        }
        // Codes 1 to 8 each set a label, background shape and text color: 5, 6 and 8 use the green
        // shape and color, and the rest use the blue ones. Any other code leaves the tag as the
        // recycled row showed it, or as the layout defines it for a new row.
        switch (bean.getApproverCompanyType()){
            case 1:
                viewHolder.tv_company_type.setText("市级");
                viewHolder.tv_company_type.setBackgroundResource(R.drawable.blue_round_shape);
                viewHolder.tv_company_type.setTextColor(mContext.getResources().getColor(R.color.blue456d));
                break;
            case 2:
                viewHolder.tv_company_type.setText("区级");
                viewHolder.tv_company_type.setBackgroundResource(R.drawable.blue_round_shape);
                viewHolder.tv_company_type.setTextColor(mContext.getResources().getColor(R.color.blue456d));
                break;
            case 3:
                viewHolder.tv_company_type.setText("街道");
                viewHolder.tv_company_type.setBackgroundResource(R.drawable.blue_round_shape);
                viewHolder.tv_company_type.setTextColor(mContext.getResources().getColor(R.color.blue456d));
                break;
            case 4:
                viewHolder.tv_company_type.setText("公司");
                viewHolder.tv_company_type.setBackgroundResource(R.drawable.blue_round_shape);
                viewHolder.tv_company_type.setTextColor(mContext.getResources().getColor(R.color.blue456d));
                break;
            case 5:
                viewHolder.tv_company_type.setText("居委");
                viewHolder.tv_company_type.setBackgroundResource(R.drawable.green_round_shape);
                viewHolder.tv_company_type.setTextColor(mContext.getResources().getColor(R.color.green08b));
                break;
            case 6:
                viewHolder.tv_company_type.setText("单位");
                viewHolder.tv_company_type.setBackgroundResource(R.drawable.green_round_shape);
                viewHolder.tv_company_type.setTextColor(mContext.getResources().getColor(R.color.green08b));
                break;
            case 7:
                viewHolder.tv_company_type.setText("小区");
                viewHolder.tv_company_type.setBackgroundResource(R.drawable.blue_round_shape);
                viewHolder.tv_company_type.setTextColor(mContext.getResources().getColor(R.color.blue456d));
                break;
            case 8:
                viewHolder.tv_company_type.setText("物业");
                viewHolder.tv_company_type.setBackgroundResource(R.drawable.green_round_shape);
                viewHolder.tv_company_type.setTextColor(mContext.getResources().getColor(R.color.green08b));
                break;
        }
        return convertView;
    }

    /**
     * Kept in the row's tag; ButterKnife.bind fills the fields from the row's children by id when
     * a row is first inflated.
     */
    class ViewHolder{
        @BindView(R.id.tv_company_type)
        TextView tv_company_type ;
        @BindView(R.id.view1)
        View view1 ;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.tv_street_name)
        TextView tv_street_name ;
        @BindView(R.id.tv_time)
        TextView tv_time ;
        @BindView(R.id.tv_name)
        TextView tv_name ;
        @BindView(R.id.tv_content)
        TextView tv_content ;
        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
