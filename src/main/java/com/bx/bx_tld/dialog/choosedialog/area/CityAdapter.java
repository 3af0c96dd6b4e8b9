/*
 * Turns a list of cities into rows for a list view and styles one row, chosen by index, as
 * selected.
 */
package com.bx.bx_tld.dialog.choosedialog.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bx.bx_tld.R;
import com.bx.frame.utils.FontUtils;

import java.util.List;

public class CityAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context context;
	protected List<CityEntity> items;
	private int selectedItems;

	public CityAdapter(Context context, List<CityEntity> items) {
		// The list is kept by reference, so when the caller clears and refills it, the rows follow
		// after notifyDataSetChanged.
		this.items = items;
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.selectedItems = 0;
	}

	@Override
	public int getCount() {
		// A null list shows as zero rows.
		if (this.items == null) {
			return 0;
		}
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		if (this.items == null) {
			return null;
		}
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityEntity vo = this.items.get(position);
		// Recycled rows are reused as they are; the custom font is applied only to freshly
		// inflated rows.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.ui_city_item, null);
			FontUtils.logingViewFont(convertView);
		}
		TextView tvCity = (TextView) convertView.findViewById(R.id.tvCityItem);
		tvCity.setText(vo.getName());
		// The tag carries the entity so a click handler can read the city back from the row.
		convertView.setTag(vo);
		// Both branches set every style so a recycled row drops its old look: the selected row
		// gets text size 18 in the system color, the others size 16 in the plain text color.
		if (this.selectedItems == position) {
			convertView.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			tvCity.setTextSize(18);
			tvCity.setTextColor(context.getResources().getColor(
					R.color.systemcolor));
		} else {
			convertView.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			tvCity.setTextSize(16);
			tvCity.setTextColor(context.getResources().getColor(
					R.color.text_blank));
		}
		return convertView;
	}

	public int getSelectedItems() {
		return this.selectedItems;
	}

	public void setSelectedItems(int selectedItems) {
		this.selectedItems = selectedItems;
	}
}
