/*
 * Reuses BaseDialog's dialog_one_line window and on each show refills the list from data as
 * single-choice rows. showOne is updated on every pick, so the next show opens with the last
 * picked item checked.
 */
package com.bx.bx_tld.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bx.bx_tld.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One-column picker: the item given to setShowOne starts checked; tapping an item closes the
 * dialog and hands that item and the tag given with the listener to getDataListener.
 */
public class OneLineDialog extends BaseDialog {

	private List<String> data = new ArrayList<>();
	private String showOne;
	private getDataListener mGetDataListener;
	private int tag;

	public OneLineDialog(Context context) {
		super(context);
		layoutRid = R.layout.dialog_one_line;
		isTitle = false;
	}

	public void setData(List<String> data) {
		this.data = data;
	}

	public void setShowOne(String showOne) {
		this.showOne = showOne;
	}

	/**
	 * The tag is handed back with each pick, so one listener serving several dialogs can tell
	 * which dialog made the choice.
	 */
	public void setOngetDataListener(getDataListener listener, int tag) {
		this.mGetDataListener = listener;
		this.tag = tag;
	}

	@Override
	public void show() {
		super.show();
		ListView lvOneLine = (ListView) dialog.findViewById(R.id.lv_one_line);
		lvOneLine.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, data));
		// indexOf returns -1 when showOne is null or not in data, and in that case no row is
		// checked.
		int index = data.indexOf(showOne);
		if (index >= 0) {
			lvOneLine.setItemChecked(index, true);
			// Scrolls the checked row into view.
			lvOneLine.setSelection(index);
		}
		lvOneLine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showOne = data.get(position);
				dismiss();
				if (mGetDataListener != null) {
					mGetDataListener.getData(showOne, tag);
				}
			}
		});
		dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel closes the dialog without a callback and leaves showOne unchanged.
				dismiss();
			}
		});
	}

	public interface getDataListener {
		void getData(String data, int tag);
	}
}
