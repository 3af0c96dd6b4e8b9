/*
 * Shows orders with the user nickname, order time, route, a state label and a selection box used
 * in an edit mode. setData replaces the list, addData appends to it, and getData hands the same
 * list back. isCompile(boolean) shows or hides the selection box on every row and then refreshes.
 * Each tap stores the selection on its OrderList through setIsSelect, so a caller can read getData
 * afterward to find the chosen orders.
 */
package com.bx.bx_tld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.entity.myorder.OrderList;

import java.util.ArrayList;
import java.util.List;

public class LoadingAdapter extends BaseAdapter {
    List<OrderList> list;
    Context mContext;
    LayoutInflater layoutInflater;
    /**
     * Shared by all rows: while true, every row shows its selection box. It is public, so callers
     * can also read it directly.
     */
    public boolean isCompile = false;
    public LoadingAdapter(Context mContext){
        this.mContext=mContext;
        layoutInflater= LayoutInflater.from(mContext);
        list=new ArrayList<>();
    }
    public void setData(List<OrderList> list){
        this.list=list;
        notifyDataSetChanged();
    }

    public void addData(List<OrderList> list1) {
        this.list.addAll(list1);
        notifyDataSetChanged();
    }
    /**
     * Returns the live list, not a copy, so the flags set by taps are visible to the caller.
     */
    public List<OrderList> getData(){
        return this.list;
    }
    /**
     * Changing the mode refreshes the view so that each visible row redraws with its box shown or
     * hidden.
     */
    public void isCompile(boolean b){
        isCompile=b;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(null==convertView){
            convertView=layoutInflater.inflate(R.layout.item_order,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        bindData(position,viewHolder);
        return convertView;
    }
    static  class  ViewHolder{
        @Bind(R.id.tv_userName)
        TextView mTvUserName;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_state)
        TextView mTvState;
        @Bind(R.id.tv_start)
        TextView mTvStart;
        @Bind(R.id.tv_end)
        TextView mTvEnd;
        @Bind(R.id.tv_order_state)
        TextView tv_order_state;
        @Bind(R.id.tv_compile)
        TextView tv_compile;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
    private void bindData(final int position, final ViewHolder viewHolder) {
        viewHolder.mTvUserName.setText(list.get(position).getNickname());
        viewHolder.mTvTime.setText(list.get(position).getOrdertime());
        viewHolder.mTvStart.setText(list.get(position).getStartaddress());
        viewHolder.mTvEnd.setText(list.get(position).getEndaddress());
        // A state outside 0 to 5 matches no case, so s stays empty and the label shows blank text.
        String s="";
        switch (list.get(position).getState()){
            case 0:
                s="待接单";
                break;
            case 1:
                s="已接单";
                break;
            case 2:
                s="配送中";
                break;
            case 3:
                s="完成";
                break;
            case 4:
                s="待评价";
                break;
            case 5:
                s="订单取消";
                break;
        }
        viewHolder.mTvState.setText(s);
        // Order type 1 hides the extra state marker and any other type shows it. Both branches are
        // set because the row may be recycled.
        if (list.get(position).getOrdertype() == 1) {
            viewHolder.tv_order_state.setVisibility(View.GONE);
        } else {
            viewHolder.tv_order_state.setVisibility(View.VISIBLE);
        }
        if (isCompile){
            viewHolder.tv_compile.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_compile.setVisibility(View.GONE);
        }
        // Redraws the box from the stored flag on each bind, so a selection survives scrolling
        // even though the click below changes only one view.
        if (list.get(position).isSelect()){
            viewHolder.tv_compile.setBackgroundResource(R.mipmap.xuanze04);
        }else{
            viewHolder.tv_compile.setBackgroundResource(R.mipmap.xuanze03);
        }
        // Toggles the flag on the OrderList and redraws only this box, without a
        // notifyDataSetChanged. The position and holder it captures belong to this bind, and
        // rebinding the row replaces the listener.
        viewHolder.tv_compile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!list.get(position).isSelect()){
                    list.get(position).setIsSelect(true);
                    viewHolder.tv_compile.setBackgroundResource(R.mipmap.xuanze04);
                }else{
                    list.get(position).setIsSelect(false);
                    viewHolder.tv_compile.setBackgroundResource(R.mipmap.xuanze03);
                }
            }
        });
    }
}
