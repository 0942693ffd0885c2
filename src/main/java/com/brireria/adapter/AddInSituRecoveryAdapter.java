/*
 * Backs a list of recovery entries. Each row shows a 1-based number, a category-subcategory name,
 * two editable fields for weight and amount, and a delete button. TextWatchers write typed text
 * straight back into the row's AddInSituRecoveryBean, so the beans, not the recycled views, keep
 * what was entered. Focus is kept as per-bean markers: tapping a field calls check or checkTwo to
 * mark just that field, and every getView call restores focus from those markers. setData must
 * supply the list before the list view asks for rows.
 */
package com.brireria.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.activity.AddInSituRecoveryActivity;
import com.brireria.bean.AddInSituRecoveryBean;

import java.util.List;

public class AddInSituRecoveryAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until setData; getCount, getItem, getView and both check methods read it directly.
     */
    private List<AddInSituRecoveryBean> mData;

    public AddInSituRecoveryAdapter(Context context){
        this.mContext = context;
    }

    public void setData(List<AddInSituRecoveryBean> data){
        this.mData = data;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final AddInSituRecoveryBean item = mData.get(i);
        final ViewHolder holder;
        // Inflates only when no recycled view is offered. The holder is stored in the view's tag,
        // so a reused view skips the id lookups.
        if(view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_add_insitu_recovery,null,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        // Numbering is 1-based: position 0 shows the label followed by 1:.
        holder.tv_number.setText("回收物品"+(i+1)+":");
        holder.tv_name.setText(item.getCategoryName() + "-" + item.getSubCategoryName());
        // The watcher added on an earlier bind is kept in the field's tag. It is removed before
        // setText; otherwise filling in this bean's weight would fire the old watcher and
        // overwrite the bean this recycled view showed before.
        if(holder.et_weight.getTag() instanceof TextWatcher){
            holder.et_weight.removeTextChangedListener((TextWatcher) holder.et_weight.getTag());
        }
        // An empty or null weight clears the field, so no text from a recycled row stays.
        if(TextUtils.isEmpty(item.getWeight())){
            holder.et_weight.setText("");
        }else{
            holder.et_weight.setText(item.getWeight());
        }

        // Focus follows the bean's marker, so the one marked field keeps focus after the list
        // rebinds its rows.
        if(item.isFocus()){
            if(!holder.et_weight.isFocused()){
                holder.et_weight.requestFocus();
            }
        }else {
            if(holder.et_weight.isFocused()){
                holder.et_weight.clearFocus();
            }
        }

        holder.et_weight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only when the finger lifts. The marker is read before check(i) changes it,
                // so focus is requested only if this field was not already marked and does not
                // hold focus. Returning false lets the EditText still handle the touch itself.
                if(event.getAction() == MotionEvent.ACTION_UP){
                    boolean focus = item.isFocus();
                    check(i);
                    if(!focus && !holder.et_weight.isFocused()){
                        holder.et_weight.requestFocus();
                        holder.et_weight.onWindowFocusChanged(true);
                    }
                }

                return false;
            }
        });
        // A new watcher is made on each bind and captures this row's item, so typed text always
        // goes into the bean now shown.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores an empty string rather than null when the field is cleared.
                if(TextUtils.isEmpty(editable)){
                    item.setWeight("");
                }else {
                    item.setWeight(String.valueOf(editable));
                }
            }
        };
        holder.et_weight.addTextChangedListener(watcher);
        // Saved in the tag so the next bind of this view can detach it.
        holder.et_weight.setTag(watcher);

        // Amount follows the same detach, fill and watch order as weight, for the same reason.
        if(holder.et_amount.getTag() instanceof TextWatcher){
            holder.et_amount.removeTextChangedListener((TextWatcher) holder.et_amount.getTag());
        }
        if(TextUtils.isEmpty(item.getAmount())){
            holder.et_amount.setText("");
        }else {
            holder.et_amount.setText(item.getAmount());
        }

        // Amount focus has its own marker, set by checkTwo(), which clears the weight marker.
        if(item.isFocusTwo()){
            if(!holder.et_amount.isFocused()){
                holder.et_amount.requestFocus();
            }
        }else {
            if(holder.et_amount.isFocused()){
                holder.et_amount.clearFocus();
            }
        }

        holder.et_amount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP){
                    // Like the weight field, the amount marker is read before checkTwo(i) changes
                    // it.
                    boolean focusTwo = item.isFocusTwo();
                    checkTwo(i);
                    if(!focusTwo && !holder.et_amount.isFocused()){
                        holder.et_amount.requestFocus();
                        holder.et_amount.onWindowFocusChanged(true);
                    }
                }
                return false;
            }
        });
        TextWatcher amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(TextUtils.isEmpty(editable)){
                    item.setAmount("");
                }else {
                    item.setAmount(String.valueOf(editable));
                }
            }
        };
        holder.et_amount.addTextChangedListener(amountWatcher);
        holder.et_amount.setTag(amountWatcher);
        
        // Deletes index i from AddInSituRecoveryActivity.recoveryBeanList, not from mData. The
        // redraw shows the removal when mData is that same list. i is the position captured at
        // bind time.
        holder.fl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddInSituRecoveryActivity.recoveryBeanList.remove(i);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Clears both markers on every bean, then sets the weight marker on one, so at most one field
     * is marked. position must be a valid index.
     */
    private void check(int position){
        for (AddInSituRecoveryBean bean : mData) {
            bean.setFocus(false);
            bean.setFocusTwo(false);
        }
        mData.get(position).setFocus(true);
    }

    /**
     * Mirrors check for the amount field: it clears both markers on every bean, then sets focusTwo
     * on position, so at most one field is marked.
     */
    private void checkTwo(int position){
        for (AddInSituRecoveryBean bean : mData) {
            bean.setFocusTwo(false);
            bean.setFocus(false);
        }
        mData.get(position).setFocusTwo(true);
    }
    /**
     * Holds one row's views; ButterKnife fills the fields from the annotated ids when the holder
     * is created.
     */
    class ViewHolder{

        @BindView(R.id.tv_number)
        TextView tv_number;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.et_weight)
        EditText et_weight;

        @BindView(R.id.et_amount)
        EditText et_amount;
        
        @BindView(R.id.fl_delete)
        FrameLayout fl_delete;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this,itemView);
        }
    }
}
