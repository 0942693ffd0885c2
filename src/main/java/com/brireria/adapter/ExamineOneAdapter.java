/*
 * Lists check items from CxbUnusualBean, each with a name and a three-way radio group for not
 * examined, normal and abnormal. getView reuses recycled rows through a ViewHolder in the view's
 * tag. It first restores the radio choice from the item's status, then installs a listener. A user
 * choice writes the new status back into the item in the caller's list and reports the position
 * and status to the SuperOnclickListener.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.CxbUnusualBean;
import com.brireria.listener.SuperOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @描述 检查项适配器
 */

public class ExamineOneAdapter extends BaseAdapter {

    private Context mContext;
    private SuperOnclickListener onclickListener;
    /**
     * The list passed to setData, stored by reference. Status changes made in getView land in
     * these same item objects.
     */
    private List<CxbUnusualBean.ListBean> oneList;
    private CheckBox cb_name;

    private HashMap<String, Boolean> mExamineSaveMap = new HashMap<>();
    private List<LinearLayout> layoutList = new ArrayList<LinearLayout>();

    public ExamineOneAdapter(Context context, SuperOnclickListener onclickListener) {
        this.mContext = context;
        this.onclickListener = onclickListener;
    }

    /**
     * Stores the list and redraws all rows. It must be called before getCount runs, which reads
     * the list's size.
     */
    public void setData(List<CxbUnusualBean.ListBean> list) {
        this.oneList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return oneList.size();
    }

    @Override
    public Object getItem(int position) {
        return oneList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CxbUnusualBean.ListBean item = oneList.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_examine_one, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_examine_name.setText(item.getName());
        // Restores the radio buttons from the item's status without reporting it as a new choice.
        viewHolder.rg_radiogroup.setOnCheckedChangeListener(null);
        // Status 2 checks abnormal and 1 checks normal; any other value, such as 0 or 5, checks
        // not examined.
        viewHolder.rg_radiogroup.check(item.getStatus() == 2 ? R.id.rbt_abnormality : item.getStatus() == 1 ? R.id.rbt_normal : R.id.rbt_not_examined);

        // The listener is attached after check, so restoring the state reports nothing. It
        // captures this bind's item and position, so a recycled row reports changes for the item
        // it currently shows.
        viewHolder.rg_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbt_not_examined:
                        // Updates the item before calling the listener, so the status survives
                        // when the row is scrolled away and bound again. The listener gets the
                        // status as the text "0", "1" or "2".
                        item.setStatus(0);
                        onclickListener.picOnclick(position, "0");
                        break;
                    case R.id.rbt_normal:
                        item.setStatus(1);
                        onclickListener.picOnclick(position, "1");
                        break;
                    case R.id.rbt_abnormality:
                        item.setStatus(2);
                        onclickListener.picOnclick(position, "2");
                        break;
                }
            }
        });

        if (item.getStatus() == 0) {

        } else {

        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_examine_name)
        TextView tv_examine_name;
        @BindView(R.id.rg_radiogroup)
        RadioGroup rg_radiogroup;
        @BindView(R.id.rbt_not_examined)
        RadioButton rbt_not_examined;
        @BindView(R.id.rbt_normal)
        RadioButton rbt_normal;
        @BindView(R.id.rbt_abnormality)
        RadioButton rbt_abnormality;

        public ViewHolder(View convertView) {
            //绑定控件
            ButterKnife.bind(this, convertView);
        }
    }
}
