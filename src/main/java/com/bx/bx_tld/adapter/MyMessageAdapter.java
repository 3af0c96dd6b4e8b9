/*
 * Shows the user's messages from a list of UserMessageList records, one row each. setData replaces
 * the list and addData appends to it, and getData returns that same list. getView binds the title,
 * time and content, setting the text colour from viewflag. Tapping the content opens
 * MessageDetailActivity with the record. Tapping the delete view passes the position to the
 * listener registered through setOnItemListener and then redraws.
 */
package com.bx.bx_tld.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.MessageDetailActivity;
import com.bx.bx_tld.R;
import com.bx.bx_tld.entity.message.UserMessageList;

import java.util.ArrayList;
import java.util.List;

public class MyMessageAdapter extends BaseAdapter {
	Context context;
	LayoutInflater layoutInflater;
	List<UserMessageList> list;

	public MyMessageAdapter(Context context) {
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		list = new ArrayList<>();
	}

	public void setData(List<UserMessageList> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public void addData(List<UserMessageList> list) {
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Returns the held list itself, so a caller that removes an entry here changes what getCount
	 * and getView see.
	 */
	public List<UserMessageList> getData() {
		return list;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Uses the same item_message layout as MessageAdapter, whose ids this holder binds.
			convertView = layoutInflater.inflate(R.layout.item_message, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.bindData(list, position);
		// Listeners are set again on every call so each captures this row's position; the record
		// is put in the intent under the key item, which the Intent overloads accept only for a
		// Parcelable or Serializable type.
		holder.mTvContentItemMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(context, MessageDetailActivity.class);
				intent.putExtra("item", list.get(position));
				context.startActivity(intent);
			}
		});
		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The adapter does not remove the row itself: the registered listener must change
				// the list, such as the one from getData, before the redraw that follows shows the
				// change.
				onItemListener.deleteClick(position);
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	public interface OnItemListener {
		void deleteClick(int position);
	}
	/**
	 * Must be set through setOnItemListener before a delete tap, since the click handler calls it
	 * directly.
	 */
	private OnItemListener onItemListener;

	public void setOnItemListener(OnItemListener onItemListener) {
		this.onItemListener = onItemListener;
	}

	static class ViewHolder {
		@Bind(R.id.img_bianji)
		ImageView mImgBianji;
		@Bind(R.id.tv_title_item_message)
		TextView mTvTitleItemMessage;
		@Bind(R.id.tv_time_item_message)
		TextView mTvTimeItemMessage;
		@Bind(R.id.tv_content_item_message)
		TextView mTvContentItemMessage;
		@Bind(R.id.rl_delete)
		View delete;
		public void bindData(List<UserMessageList> list, int position) {
			UserMessageList userMessageList=list.get(position);
			mTvTitleItemMessage.setText(userMessageList.getTitle());
			mTvTimeItemMessage.setText(userMessageList.getSendtime());
			mTvContentItemMessage.setText(userMessageList.getContent());
			// A viewflag of 0 gives one text colour and any other value gives the other; both
			// branches set all three texts, so a recycled row never keeps its previous colour.
			if (userMessageList.getViewflag()==0){
				mTvTitleItemMessage.setTextColor(Color.parseColor("#7B7B7B"));
				mTvTimeItemMessage.setTextColor(Color.parseColor("#7B7B7B"));
				mTvContentItemMessage.setTextColor(Color.parseColor("#7B7B7B"));
			}else {
				mTvTitleItemMessage.setTextColor(Color.parseColor("#323232"));
				mTvTimeItemMessage.setTextColor(Color.parseColor("#323232"));
				mTvContentItemMessage.setTextColor(Color.parseColor("#323232"));
			}
		}
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
