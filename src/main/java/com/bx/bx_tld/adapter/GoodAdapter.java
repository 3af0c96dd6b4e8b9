/*
 * Lists goods entries, and each row shows the customer, send time, route, state, price, weight,
 * vehicle length and type, plus a phone button. setData replaces the backing list and addData
 * appends to it, and both refresh the view. getView reuses rows through a tagged ViewHolder whose
 * bindData fills the texts and wires the clicks. A row whose state text equals 已受理 gets one label
 * color and an inactive phone drawable. Any other row gets another color and a button that opens
 * the dialer. Tapping any row opens GoodDetailActivity with the entry's fields as extras.
 */
package com.bx.bx_tld.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.GoodDetailActivity;
import com.bx.bx_tld.entity.good.GoodInfo;

import java.util.ArrayList;
import java.util.List;

public class GoodAdapter extends BaseAdapter {
    List<GoodInfo> list;
    Context mContext;
    LayoutInflater layoutInflater;
    public  GoodAdapter(Context context){
        this.mContext=context;
        // Starting with an empty list keeps getCount at 0 and lets addData append before any
        // setData.
        list=new ArrayList<>();
        layoutInflater=LayoutInflater.from(context);
    }
    public void setData(List<GoodInfo> list){
        // Replaces the reference, so a later addData appends into the list object the caller
        // passed here.
        this.list=list;
        notifyDataSetChanged();
    }
    public void addData(List<GoodInfo> list){
        // Appends in place, so the positions of rows already shown do not change.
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (null==convertView){
            convertView=layoutInflater.inflate(R.layout.item_good,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        // Passes the row view itself so that bindData can attach the whole-row click listener to
        // it.
        viewHolder.bindData(i,list,mContext,convertView);
        return convertView;
    }
    static  class ViewHolder{
        @Bind(R.id.good_customer)
        TextView mTvCustomer;
        @Bind(R.id.good_sendtime)
        TextView mTvSendtime;
        @Bind(R.id.good_startaddress)
        TextView mTvStartAddress;
        @Bind(R.id.good_endaddress)
        TextView mTvEndAddress;
        @Bind(R.id.good_state)
        TextView mTvState;
        @Bind(R.id.good_money)
        TextView mTvMoney;
        @Bind(R.id.good_weight)
        TextView mTvWeight;
        @Bind(R.id.good_carlength)
        TextView mTvCarlength;
        @Bind(R.id.good_cartype)
        TextView mTvCartype;
        @Bind(R.id.good_phone)
        TextView mTvPhone;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
        public void bindData(final int i,final List<GoodInfo> list, final Context mContext, View view){
            mTvCustomer.setText(list.get(i).getCustomer());
            mTvSendtime.setText(list.get(i).getSendtime());
            mTvStartAddress.setText(list.get(i).getStartaddress());
            mTvEndAddress.setText(list.get(i).getEndaddress());
            mTvState.setText(list.get(i).getState());
            mTvMoney.setText(list.get(i).getMoney());
            mTvWeight.setText(list.get(i).getWeight());
            // The literal 不限 is shown as it is. Any other length gets 米 appended, so "9.6" is
            // shown as "9.6米".
            if (list.get(i).getCarlength().equals("不限")){
                mTvCarlength.setText(list.get(i).getCarlength());
            }else {
                mTvCarlength.setText(list.get(i).getCarlength()+"米");
            }
            mTvCartype.setText(list.get(i).getCartype());
            // Reads the state back from the TextView just filled, so this compares the same string
            // that getState returned.
            if (mTvState.getText().toString().equals("已受理")){
                mTvState.setTextColor(Color.parseColor("#cccccc"));
                mTvPhone.setBackground(mContext.getResources().getDrawable(R.drawable.phonegray));
                // a recycled row may still carry the dial listener of an earlier item
                mTvPhone.setOnClickListener(null);
            }else {
                mTvState.setTextColor(Color.parseColor("#58AF8F"));
                mTvPhone.setBackground(mContext.getResources().getDrawable(R.drawable.phone));
                // A fresh listener is set on each bind, capturing the list and the index of that
                // bind. A recycled row therefore dials the number of the entry it now shows.
                mTvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        // Builds a tel: URI for ACTION_DIAL, which opens the dialer with the
                        // number filled in rather than placing the call.
                        Uri data=Uri.parse("tel:"+list.get(i).getPhone());
                        intent.setData(data);
                        mContext.startActivity(intent);
                    }
                });
            }
            // Set on the whole row on every bind, so a tap opens the details of the entry the row
            // currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext,GoodDetailActivity.class);
                    intent.putExtra("customer",list.get(i).getCustomer());
                    intent.putExtra("sendtime",list.get(i).getSendtime());
                    intent.putExtra("start",list.get(i).getStartaddress());
                    intent.putExtra("end",list.get(i).getEndaddress());
                    intent.putExtra("state",list.get(i).getState());
                    intent.putExtra("money",list.get(i).getMoney());
                    intent.putExtra("weight",list.get(i).getWeight());
                    // The receiving screen must read the length under the key "lenght" exactly as
                    // it is spelled here.
                    intent.putExtra("lenght",list.get(i).getCarlength());
                    intent.putExtra("type",list.get(i).getCartype());
                    intent.putExtra("phone",list.get(i).getPhone());
                    intent.putExtra("note",list.get(i).getNote());
                    intent.putExtra("source",list.get(i).getSource());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
