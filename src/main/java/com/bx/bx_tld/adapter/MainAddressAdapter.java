/*
 * Fills one item_main_address row for each CurrentOrder, copying its four text fields into the
 * row's views. A ViewHolder stored as the row's tag means the four TextView lookups are not
 * repeated when the list recycles a row.
 */
package com.bx.bx_tld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bx.bx_tld.R;
import com.bx.bx_tld.entity.currentOrderInfo.CurrentOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-off points of the current order: address, then the receiver's name, phone and address.
 */
public class MainAddressAdapter extends BaseAdapter {
    List<CurrentOrder> list;
    LayoutInflater layoutInflater;

    public MainAddressAdapter(Context mContext) {
        // Starts empty, so getCount returns 0 until setData is called.
        list = new ArrayList<>();
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<CurrentOrder> list) {
        // Keeps the caller's list object itself, so later changes to it appear at the next
        // refresh.
        this.list = list;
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
        // A new row is inflated and its holder is made once; a recycled row brings its holder back
        // through getTag.
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.item_main_address, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CurrentOrder item = list.get(position);
        // All four fields are written on every bind, because a recycled row still holds the text
        // of the order it showed before.
        viewHolder.mTvAddress.setText(item.getAddress());
        viewHolder.mTvOthername.setText(item.getOthername());
        viewHolder.mTvOtherphone.setText(item.getOtherphone());
        viewHolder.mTvOtheraddress.setText(item.getOtheraddress());
        return convertView;
    }

    static class ViewHolder {
        TextView mTvAddress;
        TextView mTvOthername;
        TextView mTvOtherphone;
        TextView mTvOtheraddress;

        ViewHolder(View view) {
            mTvAddress = (TextView) view.findViewById(R.id.tv_address);
            mTvOthername = (TextView) view.findViewById(R.id.tv_othername);
            mTvOtherphone = (TextView) view.findViewById(R.id.tv_otherphone);
            mTvOtheraddress = (TextView) view.findViewById(R.id.tv_otheraddress);
        }
    }
}
