package com.bx.frame.parser;

import java.io.Serializable;

import org.json.JSONObject;

/** Base of the response entities: status and message, filled from the JSON answer. */
public abstract class ServiceBaseEntity implements Serializable {

	protected String status = "";
	protected String message = "";

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	protected void triggerAttributeChangeListener(String name, Object oldValue, Object newValue) {
	}

	public abstract boolean parserJson(String json);

	public abstract boolean parserJson(JSONObject json);
}
