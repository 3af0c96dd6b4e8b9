/*
 * Shows a list of ProfitRecord entries, one row each, with name, time, amount and a state label.
 * setData replaces the list and addData appends to it, and both then trigger a redraw. getView
 * inflates item_money2 or reuses a recycled row's holder from its tag. It then calls bindData,
 * which sets every text from the record at that position and picks the state label's text and
 * colour from the record's state value.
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
import com.bx.bx_tld.entity.profitRecord.ProfitRecord;

import java.util.ArrayList;
import java.util.List;

public class MoneyAdapter2 extends BaseAdapter{
	Context mContext;
	List<ProfitRecord> list;
	LayoutInflater layoutInflater;

	public MoneyAdapter2(Context context) {
		mContext = context;
		list = new ArrayList<ProfitRecord>();
		layoutInflater = LayoutInflater.from(context);
	}

	public void setData(List<ProfitRecord> list) {
		// Holds the caller's list object itself, so addData later appends into it.
		this.list = list;
		notifyDataSetChanged();
	}

	public void addData(List<ProfitRecord> list) {
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_money2, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every text view is set on each bind, so a recycled row shows only the current record.
		holder.bindData(i, list);
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.tv_state)
		TextView mTvState;
		@Bind(R.id.tv_time)
		TextView mTvTime;
		@Bind(R.id.tv_money)
		TextView mTvMoney;
		@Bind(R.id.tv_loading_or_over)
		TextView tv_loading_or_over;

		public void bindData(int i, List<ProfitRecord> list) {
			mTvState.setText(list.get(i).getName());
			mTvTime.setText(list.get(i).getAddtime());
			// The amount comes from the getter spelled getMongey, and its value goes straight into
			// the text view.
			mTvMoney.setText(list.get(i).getMongey());
			// State 1 shows as processing in amber and 2 as completed in green. Any other value
			// leaves the label empty.
			int state = list.get(i).getState();
			if(state == 1){
				tv_loading_or_over.setText("处理中");
				tv_loading_or_over.setTextColor(Color.parseColor("#ffc600"));
			}else if(state == 2){
				tv_loading_or_over.setText("已完成");
				tv_loading_or_over.setTextColor(Color.parseColor("#00b770"));
			}else{
				// Clearing the text matters because the row may be recycled from a record with
				// state 1 or 2; the colour stays as that previous row set it, but empty text hides
				// it.
				tv_loading_or_over.setText("");
			}
		}

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
