/*
 * Shows inspection groups as expandable rows, each with a three-way radio status, and their
 * sub-items as checkable children, keeping the state in the beans so recycled rows can be redrawn
 * from them. setDataList must supply the group list before the list view asks for counts or rows.
 * A group's radio change writes its status back into the bean and reports the position with a 0 or
 * 1 flag to the listener. A child's click flips the bean's isChecked and records the checked child
 * id per group id in the static map, which every instance shares.
 */
package com.brireria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.CxbUnusualBean;
import com.brireria.listener.ExpandableListOnclickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExpandableListViewAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<CxbUnusualBean.ListBean> groupList;
    private ExpandableListOnclickListener onclickListener;
    /**
     * Maps group id to one checked child id; put replaces an earlier child of the same group, so a
     * group holds at most one entry, and being static the map outlives any single adapter.
     */
    public static Map<Integer,Integer> mExamineSaveMap = new LinkedHashMap<>();
    private List<CxbUnusualBean.ListBean.UnusualTwoListBean> mData = new ArrayList<>();

    public ExpandableListViewAdapter(Context context, ExpandableListOnclickListener onclickListener) {
        this.context = context;
        this.onclickListener = onclickListener;
    }

    /**
     * Stores the list reference as is and does not refresh the view; getGroupCount and the other
     * lookups fail while it is unset.
     */
    public void setDataList(List<CxbUnusualBean.ListBean> groupList) {
        this.groupList = groupList;
    }

    @Override
    public Object getChild(final int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getUnusualTwoList().get(childPosition);
    }

    @Override
    public long getChildId(final int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        final ChildViewHolder viewHolder;
        if (null == convertView) {
            // Inflates without a parent; the holder is kept in the tag so a recycled row skips the
            // id lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_examine_two, null,false);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        viewHolder.cb_name.setText(groupList.get(groupPosition).getUnusualTwoList().get(childPosition).getName());
        // Drops any checked-change listener so the setChecked calls below and in onClick don't
        // trigger one; toggling is done in onClick instead.
        viewHolder.cb_name.setOnCheckedChangeListener(null);
        viewHolder.cb_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean, not the checkbox, decides the new state: a checked bean is unchecked
                // and vice versa, then the box is set to match.
                boolean check = groupList.get(groupPosition).getUnusualTwoList().get(childPosition).isChecked;
                Integer integer = groupList.get(groupPosition).getUnusualTwoList().get(childPosition).getId();
                if (check){
                    groupList.get(groupPosition).getUnusualTwoList().get(childPosition).isChecked = false;
                    viewHolder.cb_name.setChecked(false);
                    // Removes the whole entry for this group, whichever child id it held, then
                    // puts back a child of this group that is still checked.
                    mExamineSaveMap.remove(groupList.get(groupPosition).getId());
                    // Example: group 7 has children 3 and 5 checked, map {7=5}; unchecking 5
                    // removes key 7, then the loop finds 3 and puts {7=3}; if none stay checked
                    // the key is gone.
                    for (CxbUnusualBean.ListBean.UnusualTwoListBean child : groupList.get(groupPosition).getUnusualTwoList()) {
                        if (child.isChecked) mExamineSaveMap.put(groupList.get(groupPosition).getId(), child.getId());
                    }
                }else {
                    groupList.get(groupPosition).getUnusualTwoList().get(childPosition).isChecked = true;
                    viewHolder.cb_name.setChecked(true);
                    // Replaces any child id this group held, so the last child checked wins.
                    mExamineSaveMap.put(groupList.get(groupPosition).getId(),integer);
                }
            }
        });
        // Runs after the listener setup so a reused row shows this child's bean state, not the
        // previous row's.
        viewHolder.cb_name.setChecked(groupList.get(groupPosition).getUnusualTwoList().get(childPosition).isChecked);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupList.get(groupPosition).getUnusualTwoList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        final GroupViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_examine_one, null,false);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        viewHolder.tv_examine_name.setText(groupList.get(groupPosition).getName());
        // Restores the radio buttons from the bean's status without reporting it as a new choice.
        viewHolder.rg_radiogroup.setOnCheckedChangeListener(null);
        // Status 0 selects not examined, 1 normal, 2 abnormality; any other value leaves no button
        // checked.
        switch (groupList.get(groupPosition).getStatus()){
            case 0:
                viewHolder.rg_radiogroup.check(R.id.rbt_not_examined);
                break;
            case 1:
                viewHolder.rg_radiogroup.check(R.id.rbt_normal);
                break;
            case 2:
                viewHolder.rg_radiogroup.check(R.id.rbt_abnormality);
                break;
            default:
                viewHolder.rg_radiogroup.clearCheck();
                break;
        }
        viewHolder.rg_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Reports before saving: not examined and normal both pass flag 0, abnormality
                // passes 1, and the bean gets status 0, 1 or 2 so getGroupView can restore it. Any
                // other id, such as the -1 of a cleared group, changes nothing.
                switch (checkId){
                    case R.id.rbt_not_examined:
                        onclickListener.expandableListOnclick(groupPosition,0);
                        groupList.get(groupPosition).setStatus(0);
                        break;
                    case R.id.rbt_normal:
                        onclickListener.expandableListOnclick(groupPosition,0);
                        groupList.get(groupPosition).setStatus(1);

                        break;
                    case R.id.rbt_abnormality:
                        onclickListener.expandableListOnclick(groupPosition,1);
                        groupList.get(groupPosition).setStatus(2);
                        break;
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Declares ids stable; group ids here are positions, so they stay with an item only while
        // the list order stays the same.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children can be selected, so the list's child click events reach them.
        return true;
    }

    /**
     * Built once per inflated group row; ButterKnife fills the annotated fields by id.
     */
    class GroupViewHolder {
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
        public GroupViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
    class ChildViewHolder {
        @BindView(R.id.cb_name)
        CheckBox cb_name;
        public ChildViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
