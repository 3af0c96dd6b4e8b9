package com.bx.bx_tld.dialog.choosedialog.area;

import android.text.TextUtils;

/**
 * A named area with its code; two areas are equal when name and code are.
 */
public class AreaEntity {
	private String name;
	private String code;

	public AreaEntity(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return this.name;
	}

	public String getCode() {
		return this.code;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof AreaEntity)) {
			return false;
		}
		AreaEntity area = (AreaEntity) o;
		return TextUtils.equals(name, area.name) && TextUtils.equals(code, area.code);
	}

	@Override
	public int hashCode() {
		return (name + "|" + code).hashCode();
	}
}
