/*
 * Models one image entry along with its author's profile fields, filled either from a JSON object
 * or through setters. The setters report each real change to the ServiceBaseEntity listener
 * mechanism, passing the field name and the old and new values. JSON parsing writes the fields
 * directly and raises no change events.
 */
package com.bx.bx_tld.entity;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class NewGroupImage extends ServiceBaseEntity {
	private int pid;
	private String title;
	private String describea;
	private String addtime;
	private String fileUrl;
	private String headimg;
	private String headimgabb;
	private int sex;
	private String department;
	private String jobposition;

	/**
	 * Only pid, fileUrl and describea are set; the other strings stay null and sex stays 0, unlike
	 * the no-argument constructor, which uses empty strings.
	 */
	public NewGroupImage(int pid, String fileUrl, String describea) {
		this.pid = pid;
		this.fileUrl = fileUrl;
		this.describea = describea;
	}

	public NewGroupImage() {
		pid = 0;
		title = "";
		describea = "";
		addtime = "";
		fileUrl = "";
		headimg = "";
		headimgabb = "";
		sex = 0;
		department = "";
		jobposition = "";
	}

	public int getPid() {
		return pid;
	}

	/**
	 * Skips the listener when the value is unchanged: for pid 3 set to 3 nothing fires, and for 3
	 * set to 5 the listener gets ("pid", 3, 5).
	 */
	public void setPid(int newValue) {
		if (pid == newValue)
			return;
		int oldValue = pid;
		pid = newValue;
		triggerAttributeChangeListener("pid", oldValue, newValue);
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Strings are compared by reference, so only the very same instance short-circuits; an equal
	 * but distinct string still fires the listener.
	 */
	public void setTitle(String newValue) {
		if (title == newValue)
			return;
		String oldValue = title;
		title = newValue;
		triggerAttributeChangeListener("title", oldValue, newValue);
	}

	public String getDescribea() {
		return describea;
	}

	public void setDescribea(String newValue) {
		if (describea == newValue)
			return;
		String oldValue = describea;
		describea = newValue;
		triggerAttributeChangeListener("describea", oldValue, newValue);
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String newValue) {
		if (addtime == newValue)
			return;
		String oldValue = addtime;
		addtime = newValue;
		triggerAttributeChangeListener("addtime", oldValue, newValue);
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String newValue) {
		if (fileUrl == newValue)
			return;
		String oldValue = fileUrl;
		fileUrl = newValue;
		triggerAttributeChangeListener("fileUrl", oldValue, newValue);
	}

	public String getHeadimg() {
		return headimg;
	}

	public void setHeadimg(String newValue) {
		if (headimg == newValue)
			return;
		String oldValue = headimg;
		headimg = newValue;
		triggerAttributeChangeListener("headimg", oldValue, newValue);
	}

	public String getHeadimgabb() {
		return headimgabb;
	}

	public void setHeadimgabb(String newValue) {
		if (headimgabb == newValue)
			return;
		String oldValue = headimgabb;
		headimgabb = newValue;
		triggerAttributeChangeListener("headimgabb", oldValue, newValue);
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int newValue) {
		if (sex == newValue)
			return;
		int oldValue = sex;
		sex = newValue;
		triggerAttributeChangeListener("sex", oldValue, newValue);
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String newValue) {
		if (department == newValue)
			return;
		String oldValue = department;
		department = newValue;
		triggerAttributeChangeListener("department", oldValue, newValue);
	}

	public String getJobposition() {
		return jobposition;
	}

	public void setJobposition(String newValue) {
		if (jobposition == newValue)
			return;
		String oldValue = jobposition;
		jobposition = newValue;
		triggerAttributeChangeListener("jobposition", oldValue, newValue);
	}

	/**
	 * Returns false for a null or empty string, and for text that is not a JSON object, printing
	 * the stack trace in that case; otherwise returns the result of the object overload.
	 */
	@Override
	public boolean parserJson(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return false;
		}
		boolean result = true;
		try {
			JSONObject json = new JSONObject(jsonString);
			result = parserJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	@Override
	public boolean parserJson(JSONObject json) {
		if (json == null) {
			return false;
		}

		boolean result = true;
		try {
			// Keys are matched case-insensitively after trimming, so "FileUrl" or " PID " land in
			// fileUrl and pid; unknown keys are ignored.
			Iterator<String> keys = json.keys();

			String key;
			while (keys.hasNext()) {
				key = keys.next().toString();

				// JSON null values are skipped, so a field keeps its earlier value when its key is
				// null or absent.
				if (!json.isNull(key)) {
					Object o = json.get(key);
					if (o == null) {
						continue;
					}
					String realKey = key.trim().toLowerCase();

					if (TextUtils.equals(realKey, "pid")) {
						// Numeric fields go through Integer.parseInt on the text form, so
						// {"pid":"7"} and {"pid":7} both give 7. A value of 7.5 or "x" throws
						// NumberFormatException, which this method does not catch.
						pid = Integer.parseInt(o.toString());
					}
					if (TextUtils.equals(realKey, "title")) {
						title = o.toString();
					}
					if (TextUtils.equals(realKey, "describea")) {
						describea = o.toString();
					}
					if (TextUtils.equals(realKey, "addtime")) {
						addtime = o.toString();
					}
					if (TextUtils.equals(realKey, "fileurl")) {
						fileUrl = o.toString();
					}
					if (TextUtils.equals(realKey, "headimg")) {
						headimg = o.toString();
					}
					if (TextUtils.equals(realKey, "headimgabb")) {
						headimgabb = o.toString();
					}
					if (TextUtils.equals(realKey, "sex")) {
						sex = Integer.parseInt(o.toString());
					}
					if (TextUtils.equals(realKey, "department")) {
						department = o.toString();
					}
					if (TextUtils.equals(realKey, "jobposition")) {
						jobposition = o.toString();
					}
				}
			}
		} catch (JSONException e) {
			// Fields assigned before the failing key keep their new values, so a false result can
			// leave the object partly updated.
			result = false;
		}
		return result;
	}
}
