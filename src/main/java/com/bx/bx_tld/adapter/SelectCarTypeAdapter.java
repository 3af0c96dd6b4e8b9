/*
 * Lists car types with an image, a name and a selection marker, and reports row taps to a
 * listener. setData replaces the list and refreshes the view. setSelection only records which
 * position gets the selected marker, so the caller must trigger a refresh, for example with
 * notifyDataSetChanged, before the marker moves. getView reuses rows through a ButterKnife-bound
 * holder and attaches a click listener that forwards the row position.
 */
package com.bx.bx_tld.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.entity.finalcartype.CarTypeInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SelectCarTypeAdapter extends BaseAdapter {

    /**
     * -1 means no row is selected, because positions start at 0.
     */
    private int clickPosition = -1;
    Context context;
    List<CarTypeInfo> list;
    LayoutInflater layoutInflater;

    public SelectCarTypeAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    /**
     * The list is kept by reference, not copied, so later changes to it appear at the next
     * refresh.
     */
    public void setData(List<CarTypeInfo> list) {
        this.list = list;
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
        final ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_car_type, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvCar.setText(list.get(position).getCartypename());
        holder.imgCar.setImageURI(Uri.parse(list.get(position).getCarimg()));

        // Both branches set a drawable, so a recycled row never keeps the previous row's marker.
        if (clickPosition == position) {
            holder.imgSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.select_car_xuanze2x));
        } else {
            holder.imgSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.xuanze03));
        }
        // A new listener replaces the old one on each bind, so a recycled view reports its current
        // position rather than the one it was built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContentListener.onClick(position);
            }
        });

        return convertView;
    }


    /**
     * Its fields are filled by ButterKnife.bind in the constructor, once per inflated row.
     */
    static class ViewHolder {

        @Bind(R.id.img_type_car)
        SimpleDraweeView imgCar;
        @Bind(R.id.tv_car_type)
        TextView mTvCar;
        @Bind(R.id.img_select)
        ImageView imgSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the position of each tapped row.
     */
    private contentListener mContentListener;

    public void setContentCoClickListener(contentListener contentListener) {
        /*mContentListener必须赋初值*/
        this.mContentListener = contentListener;
    }

    public interface contentListener {
        void onClick(int position);
    }
}
