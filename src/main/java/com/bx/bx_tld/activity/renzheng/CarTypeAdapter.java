/*
 * Shows CarShuXingEntity names, tinting with systemcolor the row whose index equals clickPosition
 * and leaving every other row white. A tap only reports its position through contentListener. The
 * caller decides whether to call setSelection and then refresh the list, because setSelection
 * alone redraws nothing.
 */
package com.bx.bx_tld.activity.renzheng;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bx.bx_tld.R;
import com.bx.bx_tld.entity.CarShuXingEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of car lengths or weights; the row at setSelection is highlighted. A new list clears the
 * selection.
 */
public class CarTypeAdapter extends BaseAdapter {

    /**
     * -1 matches no row, so nothing is highlighted until setSelection is given an index of 0 or
     * more.
     */
    private int clickPosition = -1;
    Context context;
    List<CarShuXingEntity> list;
    LayoutInflater layoutInflater;

    public CarTypeAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    public void setData(List<CarShuXingEntity> list) {
        this.list = list;
        // The old index points into the previous list, so keeping it would highlight an unrelated
        // row.
        clickPosition = -1;
        notifyDataSetChanged();
    }

    /*记录选中位置，不刷新列表*/
    public void setSelection(int position) {
        this.clickPosition = position;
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
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_car_type, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_car_shuxing);
        tvName.setText(list.get(position).getName());
        // Both colours are set on every bind because a recycled convertView may still carry
        // another row's highlight.
        if (clickPosition == position) {
            tvName.setBackgroundColor(context.getResources().getColor(R.color.systemcolor));
        } else {
            tvName.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // The listener is set on every bind so that the captured position belongs to the row now
        // shown. A contentListener has to be registered before any row is tapped.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContentListener.onClick(position);
            }
        });
        return convertView;
    }

    private contentListener mContentListener;

    public void setContentCoClickListener(contentListener contentListener) {
        this.mContentListener = contentListener;
    }

    public interface contentListener {
        void onClick(int position);
    }
}
