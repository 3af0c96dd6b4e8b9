/*
 * Shows cancellation reasons as rows with a radio-style icon and a title, and highlights the rows
 * whose Reason reports itself selected. setData swaps in the list and refreshes the view. getView
 * reuses rows through a ViewHolder kept in the row's tag and then binds the Reason at that
 * position. A tap on a row only passes its position to the listener given to setOnSelectListener.
 * Any change of selection therefore has to be made on the Reason objects outside this adapter and
 * shown through setData or a refresh.
 */
package com.bx.bx_tld.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.entity.cancelorder.Reason;

import java.util.ArrayList;
import java.util.List;

public class CancelAdapter  extends BaseAdapter {
    List<Reason> list;
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Starts with an empty list, so getCount returns 0 until setData is called.
     */
    public  CancelAdapter(Context context){
        this.context=context;
        layoutInflater= LayoutInflater.from(context);
        list=new ArrayList<>();
    }
    public void setData(List<Reason> list){
        // Keeps the caller's list object itself, so changes the caller later makes to it show up
        // on the next refresh.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse, so one is inflated and its holder is
        // kept in the tag. Otherwise the holder stored when that row was first built is reused.
        if (null==convertView){
            convertView=layoutInflater.inflate(R.layout.item_cancel,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        viewHolder.bindData(list,position);
        // A new listener is set on every bind so that a recycled row reports the position it now
        // shows, not the one it was built for.
        viewHolder.mRlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectClickListener.select(position);
            }
        });
        return convertView;
    }
    static class ViewHolder{
        @Bind(R.id.tv_title_item)
        TextView mTvTitleItem;
        @Bind(R.id.img_selecter_item)
        ImageView mImgSelecterItem;
        @Bind(R.id.rl_item)
        RelativeLayout mRlItem;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
        public void bindData(List<Reason> list,int position){
            mTvTitleItem.setText(list.get(position).getReasonname());
            // Both branches set the icon and the text color, so a recycled row never keeps the
            // look of an item it showed before.
            if (list.get(position).isSelect()){
                mImgSelecterItem.setImageResource(R.mipmap.radiobutton2);
                mTvTitleItem.setTextColor(Color.parseColor("#FFC600"));
            }else {
                mImgSelecterItem.setImageResource(R.mipmap.radiobutton1);
                mTvTitleItem.setTextColor(Color.parseColor("#323232"));
            }
        }
    }
    /**
     * Callback that receives the adapter position of the tapped row.
     */
    public interface SelectClickListener{
        void select(int position);
    }
    public SelectClickListener mSelectClickListener;
    public void setOnSelectListener(SelectClickListener listener){
        this.mSelectClickListener=listener;
    }
}
