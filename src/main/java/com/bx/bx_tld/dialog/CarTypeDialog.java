/*
 * Builds on BaseDialog, which creates the dialog_car_type window on the first show and reuses it
 * afterwards. Each show refills the left column from data, so a setData call between shows takes
 * effect. Row i of the left column is data.get(i), and that entry's list fills the right column
 * when the row is tapped.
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
 * Two-column picker: car types on the left, the cars of the tapped type on the right; tapping a
 * car closes the dialog and hands its name to getDataListener.
 */
public class CarTypeDialog extends BaseDialog {

	/**
	 * Empty by default, so calling show without setData gives an empty left column.
	 */
	private List<CarTypeEntry> data = new ArrayList<>();
	private getDataListener mGetDataListener;

	public CarTypeDialog(Context context) {
		super(context);
		layoutRid = R.layout.dialog_car_type;
		isTitle = false;
	}

	public void setData(List<CarTypeEntry> data) {
		this.data = data;
	}

	public void setOngetDataListener(getDataListener listener) {
		this.mGetDataListener = listener;
	}

	@Override
	public void show() {
		super.show();
		List<String> names = new ArrayList<>();
		for (CarTypeEntry entry : data) {
			names.add(entry.getName());
		}
		ListView lvType = (ListView) dialog.findViewById(R.id.lv_type);
		final ListView lvCar = (ListView) dialog.findViewById(R.id.lv_car);
		lvType.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
		// Clears cars left over from an earlier show, so the right column stays empty until a type
		// is tapped.
		lvCar.setAdapter(null);
		lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				lvCar.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data.get(position).getList()));
			}
		});
		lvCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The dialog closes before the listener runs. The name is read back from the right
				// column's current adapter.
				dismiss();
				if (mGetDataListener != null) {
					mGetDataListener.getData((String) parent.getItemAtPosition(position));
				}
			}
		});
	}

	public interface getDataListener {
		void getData(String data);
	}
}
