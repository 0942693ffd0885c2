/*
 * Shows one list row per recovery entry. Each row has the community, the company, the dates, a
 * garbage-type icon and an action button whose text, colour and visibility depend on the entry's
 * status and on the stored company type. A caller builds the adapter with a click listener and
 * passes the entries through setData; the list view then calls getCount and getView. Each click on
 * the button or on either slip area goes back to that listener as the row position plus a fixed
 * label string. Rows are recycled through ViewHolder objects kept as view tags.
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

import com.brireria.R;
import com.brireria.bean.QrRecoveryDanBean;
import com.brireria.listener.SuperOnclickListener;
import com.brireria.utils.PreUtils;

import java.util.List;

public class QrRecoveryDanAdapter extends BaseAdapter {
    private Context mContext;
    private List<QrRecoveryDanBean.RecoveriesBean> mData;
    private SuperOnclickListener onclickListener;
    /**
     * Read once in the constructor from the stored preference, with 0 as the fallback passed in,
     * so the -1 here is always replaced and a later change to the preference only shows in a newly
     * built adapter.
     */
    private int companyType = -1;//物管类型

    public QrRecoveryDanAdapter(Context mContext, SuperOnclickListener onclickListener) {
        this.mContext = mContext;
        this.onclickListener = onclickListener;
        companyType = (int) PreUtils.getParam(mContext,"companyType",0);
    }

    /**
     * Keeps a reference to the caller's list and does not notify the list view. It must be called
     * before the first getCount, which reads the list directly.
     */
    public void setData(List<QrRecoveryDanBean.RecoveriesBean> mData) {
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
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        final QrRecoveryDanBean.RecoveriesBean item = mData.get(position);
        // A null view means there is no row to recycle, so a new one is inflated and its holder is
        // stored as the tag. Otherwise the holder saved earlier is reused.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_qr_recovery_dan, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_inspection_name.setText(item.getCommunityName());
        // Because rows are reused, each branch below sets its property again rather than leaving a
        // value from another entry: a community number of A12 shows as [A12], and an empty one
        // clears the text. getCommunityNo must not return null here.
        if(!item.getCommunityNo().isEmpty()){
            holder.tv_encoding.setText("["+item.getCommunityNo()+"]");
        }else {
            holder.tv_encoding.setText("");
        }
        holder.tv_company_name.setText(item.getCleanCompanyName());
        holder.tv_red_time.setText(item.getRedDateTime());
        holder.tv_apply_date.setText(item.getApplyDateTime());

        // Garbage types "1" to "4" each pick an icon. Any other value sets resource 0, which
        // removes an icon left by a recycled row.
        switch (item.getGarbageType()){
            case "1":
                holder.iv_garbage_type.setBackgroundResource(R.mipmap.image_glj);
                break;
            case "2":
                holder.iv_garbage_type.setBackgroundResource(R.mipmap.image_khsw);
                break;
            case "3":
                holder.iv_garbage_type.setBackgroundResource(R.mipmap.image_slj);
                break;
            case "4":
                holder.iv_garbage_type.setBackgroundResource(R.mipmap.image_ydlj);
                break;
            default:
                holder.iv_garbage_type.setBackgroundResource(0);
                break;
        }
        //3 不批准【再次申请】||||2 同意开单【查看】||||1 已开单【查看】
        if("3".equals(item.getStatus())){
            holder.tv_chakan.setText("再次申请");
            // Only company types 5, 6 and 8 see the re-apply button. For other types it is hidden,
            // and its colours are left as they are because the other branch sets them again
            // whenever the button is shown.
            if(companyType==5 ||companyType==6 ||companyType==8){
                holder.tv_chakan.setVisibility(View.VISIBLE);
                holder.tv_chakan.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tv_chakan.setBackgroundResource(R.drawable.green_two_shape);
            }else {
                holder.tv_chakan.setVisibility(View.GONE);
            }
        }else {
            holder.tv_chakan.setText("查看");
            holder.tv_chakan.setVisibility(View.VISIBLE);
            holder.tv_chakan.setTextColor(mContext.getResources().getColor(R.color.green08b));
            holder.tv_chakan.setBackgroundResource(R.drawable.green_one_shape);
        }
        // Listeners are replaced on every call so that a recycled row reports its current position
        // and entry. The label follows the same status test as the button text, so status "3"
        // sends "再次申请" and any other status sends "查看".
        holder.tv_chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (item.getStatus()){
                    case "3":
                        onclickListener.picOnclick(position,"再次申请");
                        break;
                    default:
                        onclickListener.picOnclick(position,"查看");
                        break;
                }
            }
        });
        // Both slip areas are wired the same way whatever the status. They differ only in the
        // label handed to picOnclick.
        holder.ll_yellow_dan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickListener.picOnclick(position,"查看黄单");
            }
        });
        holder.ll_red_dan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickListener.picOnclick(position,"查看红单");
            }
        });
        return view;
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
        @BindView(R.id.tv_red_time)
        TextView tv_red_time;
        @BindView(R.id.tv_apply_date)
        TextView tv_apply_date;
        @BindView(R.id.tv_chakan)
        TextView tv_chakan;
        @BindView(R.id.ll_yellow_dan)
        LinearLayout ll_yellow_dan;
        @BindView(R.id.ll_red_dan)
        LinearLayout ll_red_dan;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
