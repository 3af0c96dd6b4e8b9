/*
 * Root of the area tree: a province owning its cities, each linked back to it when added.
 */
package com.bx.bx_tld.dialog.choosedialog.area;

import java.util.ArrayList;
import java.util.List;

public final class ProvinceEntity extends AreaEntity {
	private List<CityEntity> cityItems = new ArrayList<CityEntity>();

	public ProvinceEntity() {
		this("", "");
	}

	public ProvinceEntity(String name, String code) {
		super(name, code);
	}

	/**
	 * Null and already-contained cities are skipped, so adding the same city twice keeps one
	 * entry.
	 */
	public void addCity(CityEntity city) {
		if (city != null && !this.cityItems.contains(city)) {
			this.cityItems.add(city);
			city.setProvince(this);
		}
	}

	public List<CityEntity> getCityItems() {
		return this.cityItems;
	}

	public void clear() {
		this.cityItems.clear();
	}
}
