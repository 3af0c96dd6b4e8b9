package com.bx.bx_tld.dialog;

import java.util.List;

/**
 * A car type with the names of its cars, one row of CarTypeDialog.
 */
public class CarTypeEntry {

	private String name;
	private List<String> list;

	public CarTypeEntry(String name, List<String> list) {
		this.name = name;
		this.list = list;
	}

	public String getName() {
		return name;
	}

	public List<String> getList() {
		return list;
	}
}
