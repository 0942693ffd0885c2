/*
 * Backs an Android list of supervision points, turning each ListBean into a row whose action
 * button, distance text and yellow and red slip links depend on the item's point status and on the
 * saved company type. setData must run before the list asks for counts or views, since getCount
 * and getView read mData directly. getView reuses recycled rows through the ViewHolder kept in the
 * view tag. It reapplies the status rules and texts on each call and sends every click to the
 * SuperOnclickListener as a position plus a label string.
 */
package com.brireria.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.SupervisionBean;
import com.brireria.listener.SuperOnclickListener;
import com.brireria.utils.PreUtils;

import java.util.List;

public class SupervisionAdapter extends BaseAdapter {

    /**
     * Rows shown by the list; getCount and getView read it without a null check, so setData has to
     * be called first.
     */
    private List<SupervisionBean.ListBean> mData;

    private Context mContext;
    private SuperOnclickListener onclickListener;
    private String type = "合格";
    /**
     * Read once in the constructor; the value 4 switches which statuses show the action button in
     * getView.
     */
    private int companyType = -1;
    public SupervisionAdapter(Context mContext, SuperOnclickListener onclickListener) {
        this.mContext = mContext;
        this.onclickListener = onclickListener;
        // Preferences return the default 0 when nothing is saved, which behaves like any company
        // type other than 4; the cast assumes the stored value is an Integer.
        Integer savedCompanyType = (Integer) PreUtils.getParam(mContext, "companyType", 0);
        companyType = savedCompanyType;
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the caller must trigger
     * the list refresh itself.
     */
    public void setData(List<SupervisionBean.ListBean> mData) {
        this.mData = mData;
    }

    public void setType(String type) {
        this.type = type;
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
        // Ids are just positions, so an id changes meaning whenever the data list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder holder;
        final SupervisionBean.ListBean item = mData.get(position);
        // A row is inflated only when no recycled view is offered; the holder stored as its tag
        // lets later calls skip the view lookups.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_supervision, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // The level list is reloaded from preferences on every getView call and captured by the
        // click handler, so a click sees the list as it was when the row was bound.
        final List levelList = PreUtils.loadArrayListByKey(mContext, "levelList");
        // A String switch throws NullPointerException when getPointStatus returns null, and a
        // status other than "1" to "6" changes none of the status-dependent views.
        switch (item.getPointStatus()) {
            case "1":
                // For statuses 1 to 3 the button shows only when the company type is 4 and the
                // level list contains cxbRedResume; for example, companyType 0 hides it whatever
                // the list holds.
                if (companyType == 4) {
                    if (levelList != null && levelList.contains("cxbRedResume")) {
                        holder.tv_kaidan.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_kaidan.setVisibility(View.GONE);
                    }
                } else {
                    holder.tv_kaidan.setVisibility(View.GONE);
                }
                // Status 1 is the only case that shows the distance and hides the slip area.
                holder.tv_distance.setVisibility(View.VISIBLE);
                holder.ll_layout.setVisibility(View.GONE);
                holder.tv_kaidan.setBackground(mContext.getResources().getDrawable(R.mipmap.button_yellow));
                holder.tv_kaidan.setText("开黄单");
                holder.tv_kaidan.setTextColor(mContext.getResources().getColor(R.color.black));
                break;
            // Status 2 shows the red-slip label on a gray background, and its click handler below
            // passes nothing to the listener.
            case "2":
                if (companyType == 4) {
                    if (levelList != null && levelList.contains("cxbRedResume")) {
                        holder.tv_kaidan.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_kaidan.setVisibility(View.GONE);
                    }
                } else {
                    holder.tv_kaidan.setVisibility(View.GONE);
                }
                holder.tv_distance.setVisibility(View.GONE);
                holder.tv_kaidan.setBackground(mContext.getResources().getDrawable(R.mipmap.button_gray));
                holder.tv_kaidan.setText("开红单");
                holder.tv_kaidan.setTextColor(mContext.getResources().getColor(R.color.white));
                // Statuses 2 and 3 open the slip area with only the yellow-slip link visible.
                holder.ll_layout.setVisibility(View.VISIBLE);
                holder.ll_yellow_dan.setVisibility(View.VISIBLE);
                holder.ll_red_dan.setVisibility(View.GONE);
                break;
            case "3":
                if (companyType == 4) {
                    if (levelList != null && levelList.contains("cxbRedResume")) {
                        holder.tv_kaidan.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_kaidan.setVisibility(View.GONE);
                    }
                } else {
                    holder.tv_kaidan.setVisibility(View.GONE);
                }
                holder.tv_distance.setVisibility(View.GONE);
                holder.tv_kaidan.setBackground(mContext.getResources().getDrawable(R.mipmap.button_red));
                holder.tv_kaidan.setText("开红单");
                holder.tv_kaidan.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.ll_layout.setVisibility(View.VISIBLE);
                holder.ll_yellow_dan.setVisibility(View.VISIBLE);
                holder.ll_red_dan.setVisibility(View.GONE);
                break;
            // Statuses 4 and 6 reverse the company rule: the button appears for every company type
            // except 4, and the level list is not consulted.
            case "4":
                if (companyType != 4) {
                    holder.tv_kaidan.setVisibility(View.VISIBLE);
                    holder.tv_kaidan.setBackground(mContext.getResources().getDrawable(R.mipmap.button_green));
                    holder.tv_kaidan.setText("申请恢复");
                    holder.tv_kaidan.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    holder.tv_kaidan.setVisibility(View.GONE);
                }
                holder.tv_distance.setVisibility(View.GONE);
                holder.ll_layout.setVisibility(View.VISIBLE);
                holder.ll_yellow_dan.setVisibility(View.VISIBLE);
                // From status 4 on, both the yellow and the red slip links are visible.
                holder.ll_red_dan.setVisibility(View.VISIBLE);
                break;
            case "5":
                // Status 5 always shows the button; only its label varies, 待审核 for type 4 with
                // cxbRedResume and 恢复待通过 in every other case.
                holder.tv_kaidan.setVisibility(View.VISIBLE);
                holder.tv_distance.setVisibility(View.GONE);
                if (companyType == 4) {
                    if (levelList != null && levelList.contains("cxbRedResume")) {
                        holder.tv_kaidan.setText("待审核");
                    } else {
                        holder.tv_kaidan.setText("恢复待通过");
                    }
                } else {
                    holder.tv_kaidan.setText("恢复待通过");
                }
                holder.tv_kaidan.setBackground(mContext.getResources().getDrawable(R.mipmap.button_green));
                holder.tv_kaidan.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.ll_layout.setVisibility(View.VISIBLE);
                holder.ll_yellow_dan.setVisibility(View.VISIBLE);
                holder.ll_red_dan.setVisibility(View.VISIBLE);
                break;
            case "6":
                if (companyType != 4) {
                    holder.tv_kaidan.setVisibility(View.VISIBLE);
                    holder.tv_kaidan.setBackground(mContext.getResources().getDrawable(R.mipmap.button_green));
                    holder.tv_kaidan.setText("再次申请");
                    holder.tv_kaidan.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    holder.tv_kaidan.setVisibility(View.GONE);
                }
                holder.tv_distance.setVisibility(View.GONE);
                holder.ll_layout.setVisibility(View.VISIBLE);
                holder.ll_yellow_dan.setVisibility(View.VISIBLE);
                holder.ll_red_dan.setVisibility(View.VISIBLE);
                break;
        }

        holder.tv_inspection_name.setText(item.getName());
        holder.tv_address.setText(item.getAddress());
        holder.tv_company_name.setText(item.getCompanyName());
        // Example: a format distance of "1.2km" is shown as 距离1.2km, while a null or empty one
        // shows 暂无距离.
        String tip3 = TextUtils.isEmpty(item.getFormatDistance()) ? "暂无距离" : "距离" + item.getFormatDistance();
        holder.tv_distance.setText(tip3);

        // A new listener is attached on each bind, so the position and item it captures belong to
        // the row's current item rather than to whatever the recycled row showed before.
        holder.tv_kaidan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label sent to picOnclick matches the button text chosen above for each
                // status, except status 2, which sends nothing.
                switch (item.getPointStatus()) {
                    case "1":
                        onclickListener.picOnclick(position, "开黄单");
                        break;
                    case "2":
                        break;
                    case "3":
                        onclickListener.picOnclick(position, "开红单");
                        break;
                    case "4":
                        onclickListener.picOnclick(position, "申请恢复");
                        break;
                    case "5":
                        // Repeats the status 5 label condition so the callback receives exactly
                        // the text the button displays.
                        if (companyType == 4) {
                            if (levelList != null && levelList.contains("cxbRedResume")) {
                                onclickListener.picOnclick(position, "待审核");
                            } else {
                                onclickListener.picOnclick(position, "恢复待通过");
                            }
                        } else {
                            onclickListener.picOnclick(position, "恢复待通过");
                        }
                        break;
                    case "6":
                        onclickListener.picOnclick(position, "再次申请");
                        break;
                }
            }
        });

        // The slip links report view actions with no status check; whether they can be tapped
        // depends only on the visibility set in the switch above.
        holder.ll_yellow_dan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickListener.picOnclick(position, "查看黄单");
            }
        });
        holder.ll_red_dan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickListener.picOnclick(position, "查看红单");
            }
        });
        return view;
    }

    /**
     * ButterKnife.bind fills these fields through the generated binding class, which assigns them
     * directly and so needs them non-private.
     */
    class ViewHolder {
        @BindView(R.id.tv_inspection_name)
        TextView tv_inspection_name;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_company_name)
        TextView tv_company_name;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_kaidan)
        TextView tv_kaidan;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;
        @BindView(R.id.ll_yellow_dan)
        LinearLayout ll_yellow_dan;
        @BindView(R.id.ll_red_dan)
        LinearLayout ll_red_dan;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.view2)
        View view2;

        public ViewHolder(View view) {
            // The Unbinder returned here is not kept, so the adapter never clears these bindings.
            ButterKnife.bind(this, view);
        }
    }
}
