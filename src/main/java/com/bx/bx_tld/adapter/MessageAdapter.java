/*
 * Backs a list of message rows that can switch into a selection mode with a per-row toggle image.
 * data holds one string per row, and map holds each position's selected flag. setData, addData,
 * setMapOne and setMapAll change one or both of them and then call notifyDataSetChanged so that
 * getView redraws. getView shows the toggle image only while visibility is true and picks its
 * picture from map. A row click flips that position's flag, but only in selection mode. getMap
 * gives callers the live map for reading the selection.
 */
package com.bx.bx_tld.adapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends BaseAdapter {
	
	private boolean visibility;//控制编辑按钮是否可见还是不可见
	private final int YES = 1;
	private final int NO = 0;
	
	/**
	 * Keys are list positions, from 0 up to the data size minus one, so an entry describes
	 * whatever row currently sits at that index.
	 */
	private Map<Integer, Boolean> map;//map集合用于存储所有项的选中情况
	
	//每一个Item的数据
	private List<String> data;
	private final Context context;
	
	public MessageAdapter(Context context) {
		this.context = context;
		this.data = new ArrayList<String>();
		this.map= new HashMap<Integer, Boolean>();
	}
	
	public void setData(List<String> data) {
		this.data = data;
		// A fresh map drops selections tied to the old list's positions, and each position of the
		// new list starts unselected.
		this.map= new HashMap<Integer, Boolean>();
		for (int i = 0; i < data.size(); i++) {
			map.put(i, false);
		}
		notifyDataSetChanged();
	}
	
	public void addData(List<String> list) {
		this.data.addAll(list);
		// Loops over the whole combined list, not only the appended part, so adding a page also
		// clears every earlier selection; with 10 rows plus 5 new, keys 0 to 14 all become false.
		for(int i = 0; i < data.size(); i++) {
			map.put(i, false);
		}
		notifyDataSetChanged();
	}
	/*
	 *设置“是否编辑”按钮的可见性
	 */
	public void setViewVisibility(boolean isHideBtn) {
		this.visibility = isHideBtn;
		notifyDataSetChanged();
	}
	/*
	 *设置单个CheckBox的选中情况
	 *参数1：选中项的某个位置
	 *参数2：选中状态（是否选中）
	 */
	public void setMapOne(int position, boolean isSelected) {
		// Adds or replaces only one key, so a position beyond the data size can be stored but has
		// no row to show it.
		map.put(position, isSelected);
		notifyDataSetChanged();
	}
	/*
	 *设置全部CheckBox的选中情况
	 *参数1：选中状态（是否选中）
	 */
	public void setMapAll(boolean isSelected) {
		for (int i = 0; i < data.size(); i++) {
			map.put(i, isSelected);
		}
		notifyDataSetChanged();
	}
	/*
	 *返回选中Item的所在位置的Map集合
	 */
	public Map<Integer, Boolean> getMap() {
		// Returns the adapter's own map object, so changes a caller makes to it appear on the next
		// redraw.
		return map;
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}
	
	@Override
	public View getView(final int position, View convertView,ViewGroup parent) {
		final ViewHolder holder;
		View view = convertView;
		// A recycled row already carries its holder as its tag, so the view lookups run once per
		// inflated row rather than on every scroll.
		if(convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_message, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		//这里绑定的是固定文本
		holder.tvTitleItemMessage.setText("1");
		holder.tvContentItemMessage.setText("2");
		holder.tvTimeItemMessage.setText("3");
		holder.tvTitleItemMessage.setTextColor(context.getResources().getColor(R.color.text_blank));
		holder.tvContentItemMessage.setTextColor(context.getResources().getColor(R.color.text_blank));
		holder.tvTimeItemMessage.setTextColor(context.getResources().getColor(R.color.text_blank));
		
		//控制编辑按钮的可见性
		if (visibility) {
			holder.imgBianji.setVisibility(View.VISIBLE);
		} else {
			holder.imgBianji.setVisibility(View.GONE);
		}
		// A position with no map entry is treated as unselected instead of unboxing a null
		// Boolean.
		if ((map.get(position) != null) && map.get(position)) {
			holder.imgBianji.setImageResource(R.mipmap.radiobutton2);
		} else {
			holder.imgBianji.setImageResource(R.mipmap.radiobutton1);
		}

		// A new listener is attached on each call so it captures this call's position; a recycled
		// view never keeps an earlier row's position.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Outside selection mode the click leaves the map unchanged but still forces a
				// redraw.
				if (visibility) {
					map.put(position, !map.get(position));
				}
				notifyDataSetChanged();
			}
		});
		return view;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	//适配器内部类：减少findeViewById的时间，优化数据传递，优化ListView的滚动体验
	static class ViewHolder {
		@Bind(R.id.img_bianji)    //编辑按钮
		ImageView imgBianji;
		@Bind(R.id.tv_type_item_message)
		TextView tvTypeItemMessage;
		@Bind(R.id.tv_title_item_message)
		TextView tvTitleItemMessage;
		@Bind(R.id.tv_time_item_message)
		TextView tvTimeItemMessage;
		@Bind(R.id.llt)
		RelativeLayout llt;
		@Bind(R.id.tv_content_item_message)
		TextView tvContentItemMessage;
		@Bind(R.id.llt1)
		RelativeLayout llt1;
		@Bind(R.id.rl_zong)
		RelativeLayout rlZong;
		ViewHolder(View view) {
			ButterKnife.bind(this,view);
		}
	}
	
}
