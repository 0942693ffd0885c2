/*
 * Loads the message list for the current login token and shows each message's title, time and
 * content, with an icon when there are none. Butter Knife binds the views and the back button, and
 * onCreate starts the single request. The response handler exits early on bad JSON or a status
 * other than 1; only a good response fills the list.
 */
package com.brireria.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brireria.R;
import com.brireria.base.BaseActivity;
import com.brireria.base.BaseListViewAdapter;
import com.brireria.bean.MessageBean;
import com.brireria.network.APIConstants;
import com.brireria.utils.LocalUser;
import com.brireria.utils.manage.JsonUtil;
import com.brireria.utils.manage.OkHttpManager;
import com.brireria.utils.manage.Param;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MessageActivity extends BaseActivity {

    /**
     * A path appended to the ERP base URL from APIConstants when the request is posted.
     */
    private static final String GetMessageList = "appapi/app/GetMessageList";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_message)
    ListView lv_message;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;

    @OnClick(R.id.fl_back)
    public void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_message);
        // Binding has to follow setContentView, because the fields are found in the inflated
        // layout, and precede the tv_title use on the next line.
        ButterKnife.bind(this);
        tv_title.setText("消息");
        getMessageList();
    }

    private void getMessageList() {
        showLoadingDialog();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        OkHttpManager.getInstance().post(params, APIConstants.getErpUrl() + GetMessageList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoadingDialog();
                // Bad JSON returns silently, with the list left empty and the empty icon in its
                // layout state.
                if (!JsonUtil.isGoodJson(jsonObject.toString())) {
                    return;
                }
                MessageBean bean = jsonObject.toJavaObject(MessageBean.class);
                // Any status other than 1 shows the server's msg as a toast and leaves the list
                // untouched.
                if (bean.getStatus() != 1) {
                    showToast(MessageActivity.this, bean.getMsg());
                    return;
                }
                // A null or empty list shows the empty icon; a list of one or more messages hides
                // it.
                iv_empty.setVisibility(bean.getList() == null || bean.getList().isEmpty() ? View.VISIBLE : View.GONE);
                lv_message.setAdapter(new BaseListViewAdapter<MessageBean.ListBean>(bean.getList(), R.layout.item_message) {
                    @Override
                    public void bindView(ViewHolder holder, MessageBean.ListBean item) {
                        holder.setText(R.id.tv_title, item.getTitle());
                        holder.setText(R.id.tv_time, item.getDateTime());
                        holder.setText(R.id.tv_content, item.getContent());
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                // Failure only closes the dialog; the user sees no message and the list stays as
                // it was.
                closeLoadingDialog();
            }
        });
    }
}
