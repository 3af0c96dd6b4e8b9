/*
 * Shows a three-column picker in which the user chooses a province, then a city, then a district,
 * and keeps the chosen names for the caller. The first show parses the area tree once through
 * CityParsers and keeps the provinces for later shows. Every show then stretches the window across
 * the screen, wires the three lists to this click handler, and either restores the preset names or
 * falls back to the first entry of each level. A click on a city or district records it, closes
 * the dialog and notifies the listener, after which the getters return the choice.
 */
package com.bx.bx_tld.dialog.choosedialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bx.bx_tld.R;
import com.bx.bx_tld.dialog.BaseDialog;
import com.bx.bx_tld.dialog.choosedialog.area.CityAdapter;
import com.bx.bx_tld.dialog.choosedialog.area.CityEntity;
import com.bx.bx_tld.dialog.choosedialog.area.DistrictAdapter;
import com.bx.bx_tld.dialog.choosedialog.area.DistrictEntity;
import com.bx.bx_tld.dialog.choosedialog.area.ProvinceAdapter;
import com.bx.bx_tld.dialog.choosedialog.area.ProvinceEntity;
import com.bx.bx_tld.parser.CityParsers;

import java.util.ArrayList;
import java.util.List;

public final class SelectDistrictDialog extends BaseDialog implements
		AdapterView.OnItemClickListener {

	private ProvinceAdapter provinceAdapter;
	private CityAdapter cityAdapter;
	private DistrictAdapter districtAdapter;
	/**
	 * Set once the area data has been parsed, so later calls to show reuse provinces instead of
	 * parsing again and appending duplicates.
	 */
	private boolean isParserFinish;

	private ListView lvProvince;
	private ListView lvCity;
	private ListView lvDistrict;
	private String currentDistrict;
	private String currentCity;
	private String currentProvince;
	private List<ProvinceEntity> provinces;
	/**
	 * Cleared and refilled in place on each change of province or city; the district adapter is
	 * always built on districts itself, so a click position indexes it directly.
	 */
	private List<CityEntity> citys;
	private List<DistrictEntity> districts;

	public SelectDistrictDialog(Context context) {
		super(context);
		layoutRid = R.layout.ui_select_district;
		isTitle = false;
		isParserFinish = false;
		provinces = new ArrayList<ProvinceEntity>();
		citys = new ArrayList<CityEntity>();
		districts = new ArrayList<DistrictEntity>();
	}

	@Override
	public void show() {
		super.show();
		// With no dialog there is no window to find the lists in, so nothing else is set up.
		if (dialog == null) {
			return;
		}
		if (!isParserFinish) {
			// 解析
			CityParsers parsers = new CityParsers(context);
			parsers.parser();
			provinces.addAll(parsers.getProvinceItems());
			isParserFinish = true;
		}
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.dialog_anim2); // 设置窗口弹出动画
		WindowManager.LayoutParams wl = window.getAttributes();
		// 以下这两句是为了保证按钮可以水平满屏
		WindowManager windowManager = (WindowManager) context
				.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		wl.width = windowManager.getDefaultDisplay().getWidth();

		// 设置显示位置
		wl.y = windowManager.getDefaultDisplay().getHeight() / 2; // 设置显示位置
		window.setAttributes(wl);
		
		lvProvince = (ListView) window.findViewById(R.id.lvProvince);
		provinceAdapter = new ProvinceAdapter(context, provinces);
		lvProvince.setAdapter(provinceAdapter);
		lvProvince.setOnItemClickListener(this);
		lvProvince.setSelection(0);

		lvCity = (ListView) window.findViewById(R.id.lvCity);
		lvCity.setOnItemClickListener(this);

		lvDistrict = (ListView) window.findViewById(R.id.lvDistrict);
		lvDistrict.setOnItemClickListener(this);

		// Restore path: each level is matched by name and searched only among the children of the
		// matched parent, so a preset city is looked up only in the cities of the matching
		// province; each loop stops at its first match.
		if (!TextUtils.isEmpty(currentProvince)) {
			// 省
			for (int i = 0; i < provinces.size(); i++) {
				if (TextUtils.equals(currentProvince, provinces.get(i)
						.getName())) {
					provinceAdapter.setSelectedItems(i);
					// 市
					ProvinceEntity province = provinces.get(i);
					citys.clear();
					citys.addAll(province.getCityItems());
					cityAdapter = new CityAdapter(context, citys);
					lvCity.setAdapter(cityAdapter);
					for (int j = 0; j < citys.size(); j++) {
						if (TextUtils.equals(currentCity, citys.get(j)
								.getName())) {
							cityAdapter.setSelectedItems(j);
							// 区县
							CityEntity city = citys.get(j);
							districts.clear();
							districts.addAll(city.getDistrictItems());
							districtAdapter = new DistrictAdapter(context,
									districts);
							lvDistrict.setAdapter(districtAdapter);
							for (int k = 0; k < districts.size(); k++) {
								if (TextUtils.equals(currentDistrict,
										districts.get(k).getName())) {
									districtAdapter.setSelectedItems(k);
									break;
								}
							}
							break;
						}
					}
					break;
				}
			}
		} else {
			// Default path when no province is preset: the first province, its first city and that
			// city's first district are selected and their names stored, so the getters give a
			// full choice without any click; the data must hold at least one entry at each of
			// these levels.
			provinceAdapter.setSelectedItems(0);

			ProvinceEntity province = provinces.get(0);
			currentProvince = province.getName();
			citys.clear();
			citys.addAll(province.getCityItems());
			cityAdapter = new CityAdapter(context, citys);
			lvCity.setAdapter(cityAdapter);
			cityAdapter.setSelectedItems(0);

			CityEntity city = citys.get(0);
			currentCity = city.getName();
			districts.clear();
			districts.addAll(city.getDistrictItems());
			districtAdapter = new DistrictAdapter(context, districts);
			lvDistrict.setAdapter(districtAdapter);
			districtAdapter.setSelectedItems(0);

			currentDistrict = districts.get(0).getName();
		}

		// Adapters redraw only on notify, so the selection indexes set above appear only after
		// these calls.
		provinceAdapter.notifyDataSetChanged();
		cityAdapter.notifyDataSetChanged();
		districtAdapter.notifyDataSetChanged();

	}

	/**
	 * 确定
	 */
	@Override
	protected void dialogOk() {
		super.dialogOk();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The three lists share this handler, so the clicked list is told apart by comparing
		// parent with each field.
		if (parent == lvProvince) {
			ProvinceEntity province = (ProvinceEntity) view.getTag();
			if (province != null) {
				currentProvince = province.getName();
				citys.clear();
				citys.addAll(province.getCityItems());
				provinceAdapter.setSelectedItems(position);

				// This adapter reads the province's own city list rather than citys; both hold the
				// same entries at this point.
				cityAdapter = new CityAdapter(context, province.getCityItems());
				lvCity.setAdapter(cityAdapter);
				lvCity.setSelection(0);
				cityAdapter.setSelectedItems(0);

				// A new province resets the lower levels to their first entries, e.g. picking the
				// province at position 2 selects its city 0 and that city's district 0.
				CityEntity city = (CityEntity) cityAdapter.getItem(0);
				currentCity = city.getName();
				districts.clear();
				districts.addAll(city.getDistrictItems());
				districtAdapter = new DistrictAdapter(context, districts);
				lvDistrict.setAdapter(districtAdapter);
				districtAdapter.setSelectedItems(0);

				currentDistrict = districts.get(0).getName();

				provinceAdapter.notifyDataSetChanged();
				cityAdapter.notifyDataSetChanged();
				districtAdapter.notifyDataSetChanged();
			}
		} else if (parent == lvCity) {
			CityEntity city = (CityEntity) view.getTag();
			if (city != null) {
				currentCity = city.getName();
				districts.clear();
				districts.addAll(city.getDistrictItems());
				districtAdapter = new DistrictAdapter(context, districts);
				lvDistrict.setAdapter(districtAdapter);

				cityAdapter.setSelectedItems(position);
				// Choosing a city takes its first district and ends the pick without waiting for a
				// district click.
				currentDistrict = districts.get(0).getName();
				districtAdapter.setSelectedItems(0);

				cityAdapter.notifyDataSetChanged();
				districtAdapter.notifyDataSetChanged();

				dialog.dismiss();
				if (listener != null) {
					listener.onClick(this);
				}
			}
		} else if (parent == lvDistrict) {
			districtAdapter.setSelectedItems(position);
			currentDistrict = districts.get(position).getName();
			districtAdapter.notifyDataSetChanged();
			dialog.dismiss();
			if (listener != null) {
				listener.onClick(this);
			}
		}
	}

	public String getCurrentDistrict() {
		return currentDistrict;
	}

	public void setCurrentDistrict(String currentDistrict) {
		this.currentDistrict = currentDistrict;
	}

	public String getCurrentCity() {
		return currentCity;
	}

	public void setCurrentCity(String currentCity) {
		this.currentCity = currentCity;
	}

	public String getCurrentProvince() {
		return currentProvince;
	}

	/**
	 * Preset before show to restore a selection by name; a null or empty province name makes show
	 * use the first entries instead.
	 */
	public void setCurrentProvince(String currentProvince) {
		this.currentProvince = currentProvince;
	}
	
	/**
	 * Hides the province and city columns, leaving only the district list; the lists are looked up
	 * in show, so this must be called after show.
	 */
	public void setenable(){
		lvProvince.setVisibility(View.GONE);
		lvCity.setVisibility(View.GONE);
	}

}
