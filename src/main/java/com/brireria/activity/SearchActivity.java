/*
 * Lets the user pick one entry from a server-side list filtered by search type and keyword, and
 * returns that choice to the caller. onCreate reads the type and title from the intent, wires the
 * back, search and item clicks, and runs an empty-keyword search at once. getSearchList posts the
 * query and, on a usable reply, replaces resultList and installs a fresh adapter built on it. The
 * item-click handler reads resultList by position, so it indexes the same list the current adapter
 * shows.
 */
package com.brireria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.base.BaseActivity;
import com.brireria.base.BaseListViewAdapter;
import com.brireria.bean.SearchResultBean;
import com.brireria.network.APIConstants;
import com.brireria.network.HttpUrls;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

/**
 * 按类型搜索：4 车牌号码、7 街道乡镇、8 小区单位、9 驾驶人员、10 跟车人员（extra "type"，标题为 extra "name"）。
 * 选中一项后以结果码 2 带回 "id"(int) 与 "name"。关键字为空时列出全部。
 */
public class SearchActivity extends BaseActivity {

    private ListView lv_result;
    private ImageView iv_empty;
    private EditText et_keyword;
    private int type;
    private List<SearchResultBean.SearchListBean> resultList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_register_search);
        lv_result = findViewById(R.id.lv_result);
        iv_empty = findViewById(R.id.iv_empty);
        et_keyword = findViewById(R.id.et_keyword);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("name"));
        // A missing extra gives type 0, which is sent to the server as searchType "0".
        type = getIntent().getIntExtra("type", 0);
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is trimmed, so "  abc " is sent as "abc", and a blank box behaves
                // like the initial list-all search.
                getSearchList(et_keyword.getText().toString().trim());
            }
        });
        lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Result code 2 carries the tapped entry's id and name. The position matches
                // resultList because the adapter was built on that same list.
                intent.putExtra("id", resultList.get(position).getItemId());
                intent.putExtra("name", resultList.get(position).getItemName());
                setResult(2, intent);
                finish();
            }
        });
        getSearchList("");
    }

    /**
     * 按类型与关键字搜索
     */
    private void getSearchList(String keyword) {
        // Both callback branches close this dialog, whether the call succeeds or fails.
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("searchType", String.valueOf(type)));
        params.add(new Param("keyword", keyword));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + HttpUrls.GetSearchListBySearchType, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoadingDialog();
                // Invalid JSON leaves the previous list and adapter on screen; only the dialog is
                // closed.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    Log.i("TAG", jsonObject.toString());
                    SearchResultBean bean = jsonObject.toJavaObject(SearchResultBean.class);
                    // A status other than 1 is treated as no results, so the empty image is shown.
                    resultList = bean.getStatus() == 1 ? bean.getSearchList() : new ArrayList<SearchResultBean.SearchListBean>();
                    // A new adapter is made for each response, so the view is always bound to the
                    // list just assigned to resultList.
                    lv_result.setAdapter(new BaseListViewAdapter<SearchResultBean.SearchListBean>(resultList, R.layout.item_name) {
                        @Override
                        public void bindView(ViewHolder holder, SearchResultBean.SearchListBean item) {
                            holder.setText(R.id.tv_name, item.getItemName());
                        }
                    });
                    iv_empty.setVisibility(resultList.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // On network failure the earlier results stay visible and no message is shown.
                closeLoadingDialog();
            }
        });
    }
}
