/*
 * Leaf of the area tree: a district with a link to its parent city, which CityEntity.addDistrict
 * sets, plus a selection flag with accessors.
 */
package com.bx.bx_tld.dialog.choosedialog.area;

/**
 * 地区
 * 
 */
public final class DistrictEntity extends AreaEntity {
	private CityEntity city;
	public boolean isSelect;
	
	public boolean isSelect() {
		return isSelect;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public DistrictEntity() {
		super("", "");
	}

	public DistrictEntity(String name, String code) {
		super(name, code);
		this.city = null;
	}

	public CityEntity getCity() {
		return this.city;
	}

	public void setCity(CityEntity city) {
		this.city = city;
	}
}
