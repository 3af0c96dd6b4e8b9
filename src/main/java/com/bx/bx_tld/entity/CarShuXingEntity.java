package com.bx.bx_tld.entity;

/**
 * One choice on the car screen: a car type (with its id) or a length or weight (id -1).
 */
public class CarShuXingEntity {

	private String name;
	private int typeid;

	public CarShuXingEntity(String name, int typeid) {
		this.name = name;
		this.typeid = typeid;
	}

	public String getName() {
		return name;
	}

	public int getTypeid() {
		return typeid;
	}
}
