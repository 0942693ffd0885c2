/*
 * Shows collector room entries in a RecyclerView. Each row shows the room's address and a delete
 * icon that removes that entry from the list held here and redraws. The list comes from
 * setDataList and must be set before the view asks for the item count.
 */
package com.brireria.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brireria.R;
import com.brireria.bean.BoxRoomBean;
import com.brireria.bean.LinesCollectorBean;

import java.util.List;

public class BoxRoomAdapter extends RecyclerView.Adapter<BoxRoomAdapter.ViewHolder>{

    /**
     * Holds the same list object passed to setDataList, so a removal made here changes the
     * caller's list too.
     */
    private List<LinesCollectorBean.DataBean.ListBean.RoomListBean> boxRoomList;
    private Context context;

    private OnItemClickListener onItemClickListener;


    public List<LinesCollectorBean.DataBean.ListBean.RoomListBean> getDataList() {
        return this.boxRoomList;
    }

    public void setDataList(List<LinesCollectorBean.DataBean.ListBean.RoomListBean> dataList) {
        this.boxRoomList = dataList;
    }
    public BoxRoomAdapter(Context context) {
        this.onItemClickListener = null;
        this.context = context;
    }

    public BoxRoomAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BoxRoomAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passes the parent so the layout gets its params, but does not attach, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_box_room, viewGroup, false);
        return new BoxRoomAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BoxRoomAdapter.ViewHolder viewHolder , final int i) {
        LinesCollectorBean.DataBean.ListBean.RoomListBean bean
                = boxRoomList.get(i);
        viewHolder.tv_address.setText(bean.getAddress());

        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the position captured when the row was bound. notifyDataSetChanged rebinds
                // every row, so each listener captures its current position again.
                boxRoomList.remove(i);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // boxRoomList starts null, so setDataList must come first.
        return boxRoomList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_address)
        TextView tv_address;

        @BindView(R.id.iv_delete)
        ImageView iv_delete;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(int position, List<BoxRoomBean.ListBean> dataList);
    }

}
