/*
 * A city node in the province, city and district tree, holding its districts and a link back to
 * its province.
 */
package com.bx.bx_tld.dialog.choosedialog.area;

import java.util.ArrayList;
import java.util.List;

public final class CityEntity extends AreaEntity {
	private List<DistrictEntity> districtItems = new ArrayList<DistrictEntity>();
	private ProvinceEntity province = null;
	
	public CityEntity() {
		this("", "");
	}

	public CityEntity(String name, String code) {
		super(name, code);
	}

	/**
	 * Nulls and districts already present per List.contains are skipped; an added district gets
	 * this city as its parent.
	 */
	public void addDistrict(DistrictEntity district) {
		if ((district != null) && (!this.districtItems.contains(district))) {
			this.districtItems.add(district);
			district.setCity(this);
		}
	}

	public void clear() {
		this.districtItems.clear();
	}

	public ProvinceEntity getProvince() {
		return this.province;
	}

	public void setProvince(ProvinceEntity province) {
		this.province = province;
	}

	/**
	 * Returns the live list, so callers that change it change this city's districts.
	 */
	public List<DistrictEntity> getDistrictItems() {
		return this.districtItems;
	}
}
