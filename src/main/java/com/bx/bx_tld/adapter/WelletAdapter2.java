/*
 * Lists money records with a name, a time, an amount and a processing-state label, binding rows
 * the same way as WalletAdapter but inflating the item_blance2 layout. setData replaces the list
 * by reference and addData appends to the current one, and both refresh the view. getView reuses
 * rows through a ButterKnife-bound holder kept as the tag and passes the position and list to
 * bindData.
 */
package com.bx.bx_tld.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.entity.moneylist.Record;

import java.util.ArrayList;
import java.util.List;

public class WelletAdapter2 extends BaseAdapter {

    Context mContext;
    List<Record>list;
    LayoutInflater layoutInflater;

    //余额
    public WelletAdapter2(Context context) {

        // Starting with an empty list makes getCount return 0 and lets addData work before any
        // data is set.
        this.mContext=context;
        list=new ArrayList<>();
        layoutInflater=LayoutInflater.from(mContext);

    }

    public void setData(List<Record> list){
        this.list=list;
        notifyDataSetChanged();
    }

    /**
     * Appends to whichever list is current, including a caller's list stored by setData, which
     * must then support addAll.
     */
    public void addData(List<Record> list){
        this.list.addAll(list);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView==null){
            convertView=layoutInflater.inflate(R.layout.item_blance2,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);

        }else {
            holder= (ViewHolder) convertView.getTag();
        }

        // bindData reads the record at this position from the adapter's current list on every
        // bind, so recycled rows always show fresh data.
        holder.bindData(position,list);

        return convertView;

    }

    /**
     * Built once per inflated row by ButterKnife.bind and reused through the row's tag.
     */
    static class ViewHolder {


        @Bind(R.id.tv_state)
        TextView mTvState;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_money)
        TextView mTvMoney;
        @Bind(R.id.tv_loading_or_over)
        TextView tv_loading_or_over;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(int position,List<Record> list) {
            mTvState.setText(list.get(position).getName());
            mTvTime.setText(list.get(position).getAddtime());
            mTvMoney.setText(list.get(position).getMongey());
            // State 1 shows "处理中" in yellow and 2 shows "已完成" in green. Any other value
            // leaves the label empty.
            int number=list.get(position).getState();
            if (number==1){
                tv_loading_or_over.setText("处理中");
                tv_loading_or_over.setTextColor(Color.parseColor("#ffc600"));
            }else if(number==2){
                tv_loading_or_over.setText("已完成");
                tv_loading_or_over.setTextColor(Color.parseColor("#00b770"));
            }else{
                // Clearing the text matters because rows are recycled; without it, a reused row
                // would keep the previous record's label.
                tv_loading_or_over.setText("");
            }
        }
    }
}
