/*
 * Shows system messages with a title, send time and content, greying the text of messages whose
 * viewflag is 0. setData replaces the backing list and addData appends to it, and both refresh the
 * view. getData returns the same list object the adapter reads from. getView reuses rows through a
 * ButterKnife holder, binds text and colours, and hides the back container. Tapping the content
 * opens MessageDetailActivity with the tapped message passed as the "item" extra.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.MessageDetailActivity;
import com.bx.bx_tld.R;
import com.bx.bx_tld.entity.message.UserMessageList;

import java.util.ArrayList;
import java.util.List;

public class SystemAdapter extends BaseAdapter {


    Context context;
    List<UserMessageList> list;
    LayoutInflater layoutInflater;

    public SystemAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // Starting with an empty list makes getCount return 0 and lets addData work before any
        // setData call.
        list = new ArrayList<>();
    }

    /**
     * The caller's list is kept by reference, so later addData calls append into that same list,
     * which must then accept addAll.
     */
    public void setData(List<UserMessageList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to whichever list is current, the initial ArrayList or the one last passed to
     * setData.
     */
    public void addData(List<UserMessageList> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<UserMessageList> getData() {
        return list;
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
            convertView = layoutInflater.inflate(R.layout.item_message_system, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bindData(list, position);

        holder.mTvContentItemMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MessageDetailActivity.class);
                // The message is read at tap time, so it is whatever sits at this position then.
                // This putExtra overload needs UserMessageList to be Serializable or Parcelable.
                intent.putExtra("item", list.get(position));
                context.startActivity(intent);
            }
        });

        // Hidden on every bind, so the back container never shows in these rows, including
        // recycled ones.
        holder.mLlBack.setVisibility(View.GONE);

        return convertView;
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
        @Bind(R.id.back)
        LinearLayout mLlBack;

        public void bindData(List<UserMessageList> list, int position) {
            UserMessageList item = list.get(position);
            mTvTitleItemMessage.setText(item.getTitle());
            mTvTimeItemMessage.setText(item.getSendtime());
            mTvContentItemMessage.setText(item.getContent());
            // A viewflag of 0 uses the lighter grey #7B7B7B and any other value the darker
            // #323232. Both branches set all three colours, so a recycled row never keeps the
            // previous message's shade.
            if (list.get(position).getViewflag() == 0) {
                mTvTitleItemMessage.setTextColor(Color.parseColor("#7B7B7B"));
                mTvTimeItemMessage.setTextColor(Color.parseColor("#7B7B7B"));
                mTvContentItemMessage.setTextColor(Color.parseColor("#7B7B7B"));
            } else {
                mTvTitleItemMessage.setTextColor(Color.parseColor("#323232"));
                mTvTimeItemMessage.setTextColor(Color.parseColor("#323232"));
                mTvContentItemMessage.setTextColor(Color.parseColor("#323232"));
            }
        }


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void deleteClick(int position);
    }


}
