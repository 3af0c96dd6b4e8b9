package com.bx.frame.parser;

import com.bx.frame.http.HttpParams;

import org.json.JSONObject;

/** Base of the request entities: an action number plus fields, sent as JSON. */
public abstract class ClientBaseEntity {

	protected String action = "";

	protected void triggerAttributeChangeListener(String name, Object oldValue, Object newValue) {
	}

	public abstract HttpParams getHttpParams();

	public abstract String getJsonString();

	public abstract JSONObject getJson();

	public abstract boolean parserJson(String json);

	public abstract boolean parserJson(JSONObject json);
}
