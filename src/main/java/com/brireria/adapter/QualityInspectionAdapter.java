/*
 * Turns a list of inspection records into rows of a list view, each inflated from
 * item_quality_inspection. getView reuses a recycled row with the ViewHolder kept in its tag. It
 * then writes the row's fields: a status label chosen by isIsQualified, the picture loaded with
 * Glide, and the pickup point, company, address and clean time. Taps on the ll_gaozhishu area go
 * to the PicOnclickListener given at construction, along with the row's position.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brireria.R;
import com.brireria.bean.QualityInspectionBean;
import com.brireria.listener.PicOnclickListener;

import java.util.List;

public class QualityInspectionAdapter extends BaseAdapter {
    /**
     * Holds the caller's list itself; setData only swaps the reference and sends no change notice.
     */
    private List<QualityInspectionBean.ListBean> mData;
    private Context mContext;
    private PicOnclickListener onclickListener;
    public QualityInspectionAdapter(Context mContext,PicOnclickListener onclickListener){
        this.mContext = mContext;
        this.onclickListener=onclickListener;
    }
    public void setData(List<QualityInspectionBean.ListBean> mData){
        this.mData = mData;
    }
    @Override
    public int getCount() {
        // Throws NullPointerException if called before setData.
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
        QualityInspectionBean.ListBean bean = mData.get(position);
        ViewHolder viewHolder = null;
        // A fresh row gets a new ViewHolder stored as its tag, and a recycled row hands back that
        // same holder, so views are looked up once per row rather than on every call.
        if (convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_quality_inspection,null,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set text and background color, so a recycled row never keeps the label of
        // the record it showed before.
        if (!bean.isIsQualified()){
            viewHolder.tv_pic_status.setText("合格");
            viewHolder.tv_pic_status.setBackgroundColor(mContext.getResources().getColor(R.color.green0db));
        }else{
            viewHolder.tv_pic_status.setText("不合格");
            viewHolder.tv_pic_status.setBackgroundColor(mContext.getResources().getColor(R.color.rede60));
        }
        // Glide ties the request to the image view, so a load started for the row's previous
        // record is replaced by this one.
        Glide.with(mContext).load(bean.getPicURL()).into(viewHolder.iv_inspection_picture);
        viewHolder.tv_inspection_name.setText(bean.getPickupPointName());
        viewHolder.tv_company_name.setText(bean.getCompanyName());
        viewHolder.tv_address_name.setText(bean.getAddress());
        viewHolder.tv_inspection_time.setText(bean.getCleanDateTime());
        // A new listener replaces the old one on each call, so a tap reports the position this row
        // now shows; the second argument is always 0 here.
        viewHolder.ll_gaozhishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickListener.picOnclick(position,0);
            }
        });

        return convertView;
    }

    /**
     * Stored in the row's tag; ButterKnife.bind fills the annotated fields from the row's children
     * by id.
     */
    class ViewHolder{
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_gaozhishu)
        TextView tv_gaozhishu;
        @BindView(R.id.ll_gaozhishu)
        LinearLayout ll_gaozhishu;
        @BindView(R.id.iv_inspection_picture)
        ImageView iv_inspection_picture;
        @BindView(R.id.tv_inspection_name)
        TextView tv_inspection_name;
        @BindView(R.id.tv_company_name)
        TextView tv_company_name;
        @BindView(R.id.tv_address_name)
        TextView tv_address_name;
        @BindView(R.id.tv_inspection_time)
        TextView tv_inspection_time;
        @BindView(R.id.tv_pic_status)
        TextView tv_pic_status;
        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
