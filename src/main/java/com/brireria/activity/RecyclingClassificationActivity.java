/*
 * Loads recycling categories from the server into a list, lets a radio group jump to a section,
 * and returns the picked subcategory to the calling screen. onCreate binds the views, hooks the
 * radio group, creates the adapter with this activity as its click listener, then starts the
 * request. The POST carries the LocalUser token. If JsonUtil accepts the reply, it becomes a
 * ClassificationBean whose categories are handed to the adapter on the UI thread. A failed request
 * shows a toast, and a subcategory click ends the screen through classOnclick with the chosen ids
 * and names.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.adapter.ClassTitleAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.ClassificationBean;
import com.brireria.listener.ClassOnclickListener;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

public class RecyclingClassificationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ClassOnclickListener {

    /**
     * Gets an adapter only once a response has been parsed, so it stays empty while loading, after
     * a failure, or when the reply is rejected.
     */
    @BindView(R.id.lv_classes)
    ListView lv_classes;
    private List<ClassificationBean.CategoriesBean> classList = new ArrayList<>();
    private List<ClassificationBean.CategoriesBean.SubCategoriesBean> classType1 = new ArrayList<>();
    private List<ClassificationBean.CategoriesBean.SubCategoriesBean> classType2 = new ArrayList<>();
    private List<ClassificationBean.CategoriesBean.SubCategoriesBean> classType3 = new ArrayList<>();
    private List<ClassificationBean.CategoriesBean.SubCategoriesBean> classType4 = new ArrayList<>();
    /**
     * Built in onCreate with this activity passed as both arguments, since the activity is both a
     * context and a ClassOnclickListener.
     */
    private ClassTitleAdapter titleAdapter;
    @BindView(R.id.rg_recycle_type)
    RadioGroup rg_recycle_type;
    @BindView(R.id.tv_title)
    TextView tv_title;


    @OnClick(R.id.fl_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_recycling_classification);
        // Must run before tv_title or rg_recycle_type is used on the next lines, otherwise those
        // fields are still null.
        ButterKnife.bind(this);
        tv_title.setText("回收类型");
        rg_recycle_type.setOnCheckedChangeListener(this);
        // Created before getRecyclingCategories because the response callback writes into this
        // adapter.
        titleAdapter = new ClassTitleAdapter(this, this);
        getRecyclingCategories();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Scroll the category list to the section matching the selected waste type
        int radioButtonId = radioGroup.getCheckedRadioButtonId();
        // Radio buttons map to list rows: paper 0, plastics 1, metal 2, glass 3. The jump lands on
        // the right section only if the server returns categories in that order. An unmatched id
        // leaves the list where it is.
        switch (radioButtonId) {
            case R.id.rb_waste_paper:
                lv_classes.setSelection(0);
                break;
            case R.id.rb_waste_plastics:
                lv_classes.setSelection(1);
                break;
            case R.id.rb_waste_metal:
                lv_classes.setSelection(2);
                break;
            case R.id.rb_waste_glass:
                lv_classes.setSelection(3);
                break;
        }
    }

    private void getRecyclingCategories() {
        // Closed again in both onResponse and onFailure, so every path that finishes the request
        // dismisses it.
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // The endpoint is the ERP base URL from APIConstants with the categories path appended.
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetRecyclingCategories, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // Closed before the body is checked, so the dialog also goes away when the JSON is
                // rejected.
                closeLoadingDialog();

                // When this check fails, nothing is shown or reported, and the list stays empty.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    // The adapter and ListView are changed inside runOnUiThread, which runs the
                    // block at once if the caller is already on the main thread and otherwise
                    // posts it there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // fastjson maps the reply's fields onto ClassificationBean, and
                            // getCategories supplies the rows shown in the list.
                            ClassificationBean classificationBean = jsonObject.toJavaObject(ClassificationBean.class);
                            titleAdapter.setData(classificationBean.getCategories());
                            lv_classes.setAdapter(titleAdapter);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String string) {
                closeLoadingDialog();
                showToast(RecyclingClassificationActivity.this, "请检查网络，服务器连接失败");
            }
        });
    }

    /**
     * Callers read the extras "id", "name", "categoriesId" and "categoriesName". The result code
     * is 1, not RESULT_OK (-1), so a caller must compare against 1.
     */
    @Override
    public void classOnclick(int categoryPosition, int subPositon, String subId, String subName, String categoriesId, String categoriesName) {
        Intent intent = new Intent();
        intent.putExtra("id", subId);
        intent.putExtra("name", subName);
        intent.putExtra("categoriesId", categoriesId);
        intent.putExtra("categoriesName", categoriesName);

        setResult(1, intent);
        finish();
    }
}
