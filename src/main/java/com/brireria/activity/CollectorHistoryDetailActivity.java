/*
 * Shows the collection jobs of one point, taken from the bean that `CollectorHistoryActivity` puts
 * in the intent under "historyList". The account name decides which jobs are listed and which
 * amount is copied. "虹口" keeps jobs with more than 0.1 buckets or packets and copies those counts.
 * "松江" keeps jobs with more than 0.1 weight and copies the weight. Any other name lists nothing.
 */
package com.brireria.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brireria.R;
import com.brireria.adapter.CollectorHistoryDetailAdapter;
import com.brireria.base.BaseActivity;
import com.brireria.bean.OpenRedYellowOrderBean;
import com.brireria.utils.LocalUser;

import java.util.ArrayList;
import java.util.List;

public class CollectorHistoryDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_history_detail)
    ListView lv_history_detail;
    /**
     * Holds new job beans built from the kept jobs; it is filled once in `onCreate` and then given
     * to the list adapter.
     */
    private List<OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean> informationList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_collector_history_detail);
        ButterKnife.bind(this);
        tv_title.setText("收运详情");
        // The extra must be present and its job list non-null for the two named accounts, since
        // the loops call `size()` on it.
        OpenRedYellowOrderBean.DataBean.PointModelListBean pointModelListBean = (OpenRedYellowOrderBean.DataBean.PointModelListBean) getIntent().getSerializableExtra("historyList");
        switch (LocalUser.getInstance().getName()){
            case "虹口":
                for (int i = 0; i < pointModelListBean.getJobInformationList().size(); i++) {
                    // A job is kept when either count is above 0.1: bucket 0 with packet 0.05 is
                    // skipped, while bucket 1 with packet 0 is kept.
                    if (pointModelListBean.getJobInformationList().get(i).getBucketNumber() > 0.1 || pointModelListBean.getJobInformationList().get(i).getPacketNumber() > 0.1) {
                        OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean list = new OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean();
                        list.setCleanTime(pointModelListBean.getJobInformationList().get(i).getCleanTime());
                        list.setLicensePlate(pointModelListBean.getJobInformationList().get(i).getLicensePlate());
                        list.setGarbageTypeName(pointModelListBean.getJobInformationList().get(i).getGarbageTypeName());
                        list.setCompanyName(pointModelListBean.getJobInformationList().get(i).getCompanyName());
                        list.setDriverName(pointModelListBean.getJobInformationList().get(i).getDriverName());
                        list.setEmployeeList(pointModelListBean.getJobInformationList().get(i).getEmployeeList());
                        // Only the bucket and packet counts are copied here, not the weight.
                        list.setBucketNumber(pointModelListBean.getJobInformationList().get(i).getBucketNumber());
                        list.setPacketNumber(pointModelListBean.getJobInformationList().get(i).getPacketNumber());
                        list.setQualifiedPictureList(pointModelListBean.getJobInformationList().get(i).getQualifiedPictureList());
                        list.setUnQualifiedPictureList(pointModelListBean.getJobInformationList().get(i).getUnQualifiedPictureList());
                        informationList.add(list);
                    }
                }
                break;
            case "松江":
                for (int i = 0; i < pointModelListBean.getJobInformationList().size(); i++) {
                    // Only weight matters here: 0.05 is skipped, and 2.5 is kept.
                    if (pointModelListBean.getJobInformationList().get(i).getWeight() > 0.1) {
                        OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean list = new OpenRedYellowOrderBean.DataBean.PointModelListBean.JobInformationListBean();
                        list.setCleanTime(pointModelListBean.getJobInformationList().get(i).getCleanTime());
                        list.setLicensePlate(pointModelListBean.getJobInformationList().get(i).getLicensePlate());
                        list.setGarbageTypeName(pointModelListBean.getJobInformationList().get(i).getGarbageTypeName());
                        list.setCompanyName(pointModelListBean.getJobInformationList().get(i).getCompanyName());
                        list.setDriverName(pointModelListBean.getJobInformationList().get(i).getDriverName());
                        list.setEmployeeList(pointModelListBean.getJobInformationList().get(i).getEmployeeList());
                        // Only the weight is copied here, not the bucket or packet counts.
                        list.setWeight(pointModelListBean.getJobInformationList().get(i).getWeight());
                        list.setQualifiedPictureList(pointModelListBean.getJobInformationList().get(i).getQualifiedPictureList());
                        list.setUnQualifiedPictureList(pointModelListBean.getJobInformationList().get(i).getUnQualifiedPictureList());
                        informationList.add(list);
                    }
                }
                break;
        }
        // The adapter is set even when no job passed the filter, in which case the list shows no
        // rows.
        lv_history_detail.setAdapter(new CollectorHistoryDetailAdapter(this, informationList));
    }

    @OnClick(R.id.fl_back)
    public void onClick() {
        // The back button closes this screen like the system back key.
        onBackPressed();
    }
}
