/*
 * Lists the addresses of a route. The first entry gets the qi01 icon and the [发] prefix, and every
 * later entry gets zhong01 and [收]. setData replaces the list and refreshes the view. getView
 * reuses rows through a tagged ViewHolder and calls bindData for the position.
 */
package com.bx.bx_tld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.entity.main.GrabOrderAddressInfo;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends BaseAdapter {
    List<GrabOrderAddressInfo> list;
    Context mContext;
    LayoutInflater layoutInflater;
    public LocationAdapter(Context mContext){
        this.mContext=mContext;
        // The empty starting list gives a getCount of 0 until setData is called.
        list=new ArrayList<>();
        layoutInflater=LayoutInflater.from(mContext);
    }
    public void setData(List<GrabOrderAddressInfo> list){
        this.list=list;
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
        if (null==convertView){
            convertView=layoutInflater.inflate(R.layout.item_loaction,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        bindData(position,viewHolder);
        return convertView;
    }
    static  class ViewHolder{
        @Bind(R.id.tv_state_loaction)
        TextView mTvStateLoaction;
        @Bind(R.id.tv_address)
        TextView mTvAddress;
        @Bind(R.id.imageView)
        ImageView imageView;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
    public void bindData(int position,ViewHolder viewHolder){
        // Only the position decides the marker. In a three-item list, position 0 shows [发], and
        // positions 1 and 2 show [收]. Both branches set the image, so a recycled row switches
        // correctly between the two looks.
        if (position==0){
            viewHolder.imageView.setBackgroundResource(R.drawable.qi01);
            viewHolder.mTvAddress.setText("[发]"+list.get(position).getAddress());
        }else{
            viewHolder.imageView.setBackgroundResource(R.drawable.zhong01);
            viewHolder.mTvAddress.setText("[收]"+list.get(position).getAddress());
        }
    }
}
