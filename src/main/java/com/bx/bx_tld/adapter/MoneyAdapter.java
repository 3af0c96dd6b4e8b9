/*
 * Shows a list of ProfitInfo records with one row each: an avatar, real name, nickname, order
 * count and profit. setData replaces the list and addData appends to it, and both then trigger a
 * redraw. getView reuses the holder stored in a recycled row's tag. It then passes the position
 * and the list to bindData, which reads that record afresh.
 */
package com.bx.bx_tld.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.entity.profitlist.ProfitInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MoneyAdapter extends BaseAdapter{
	Context mContext;
	 List<ProfitInfo> list;
	LayoutInflater layoutInflater;

	public MoneyAdapter(Context context) {
		mContext = context;
		list = new ArrayList<ProfitInfo>();
		layoutInflater = LayoutInflater.from(context);
	}

	public void setData(List<ProfitInfo> list) {
		// Keeps the caller's list object itself rather than copying it, so a later addData appends
		// into that same list.
		this.list = list;
		notifyDataSetChanged();
	}

	public void addData(List<ProfitInfo> list) {
		// Appends to whichever list is held, the empty one from the constructor or the one given
		// to setData.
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
			convertView = layoutInflater.inflate(R.layout.item_money, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// bindData overwrites every view in the row, so a recycled row keeps nothing from its
		// previous record.
		holder.bindData(i, list,mContext);
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.tv_head)
		SimpleDraweeView mImgHead;
		@Bind(R.id.tvname)
		TextView mTvName;
		@Bind(R.id.tvnum)
		TextView mTvNum;
		@Bind(R.id.tvcount)
		TextView mTvCount;
		@Bind(R.id.tvmoney)
		TextView mTvMoney;
		public void bindData(int i, List<ProfitInfo> list, Context mContext) {
			// The avatar is loaded from a Uri parsed from the record's headimg string, and the
			// other four getters feed the text views directly.
			mImgHead.setImageURI(Uri.parse(list.get(i).getHeadimg()));
			mTvName.setText(list.get(i).getRealname());
			mTvNum.setText(list.get(i).getNickname());
			mTvCount.setText(list.get(i).getOrdernum());
			mTvMoney.setText(list.get(i).getProfit());
		}

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
