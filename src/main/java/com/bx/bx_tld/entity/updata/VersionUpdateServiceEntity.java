/*
 * Holds the reply to the version check. status and message start at failure defaults, and content,
 * version and downloadUrl start empty. parserJson overwrites any of these five from matching keys
 * in the reply, compared after trimming and lowercasing, and leaves the rest as they were. The
 * setters instead report each change through triggerAttributeChangeListener.
 */
package com.bx.bx_tld.entity.updata;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionUpdateServiceEntity extends ServiceBaseEntity {
	private String content;// 更新内容
	private String version;// 版本号
	private String downloadUrl;// 下载路径

	/**
	 * Empty strings rather than null mean the three reply fields can be read without null checks
	 * when the reply lacked them.
	 */
	public VersionUpdateServiceEntity() {
		this.status = "4100132";
		this.message = "获取失败";
		content = "";
		version = "";
		downloadUrl = "";
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		// Only the very same String object counts as unchanged; anything else is stored and
		// reported with the old value.
		if (this.content == content) {
			return;
		}

		String oldValue = this.content;
		this.content = content;
		triggerAttributeChangeListener("content", oldValue, this.content);
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		if (this.version == version) {
			return;
		}

		String oldValue = this.version;
		this.version = version;
		triggerAttributeChangeListener("version", oldValue, this.version);
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		if (this.downloadUrl == downloadUrl) {
			return;
		}

		String oldValue = this.downloadUrl;
		this.downloadUrl = downloadUrl;
		triggerAttributeChangeListener("downloadUrl", oldValue, this.downloadUrl);
	}

	public boolean parserJson(String jsonStr) {
		if (TextUtils.isEmpty(jsonStr)) {
			return false;
		}

		try {
			JSONObject json = new JSONObject(jsonStr);
			return parserJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Returns false for null. Otherwise parsed values bypass the setters, so no change listener is
	 * told about them.
	 */
	public boolean parserJson(JSONObject json) {
		if (json == null) {
			return false;
		}

		try {
			Iterator iterator = json.keys();
			while (iterator.hasNext()) {
				String key = iterator.next().toString();
				if (json.isNull(key)) {
					continue;
				}

				Object value = json.get(key);
				if (value == null) {
					continue;
				}

				String realKey = key.trim().toLowerCase();
				if (TextUtils.equals(realKey, "status")) {
					status = value.toString();
				}

				if (TextUtils.equals(realKey, "message")) {
					message = value.toString();
				}

				if (TextUtils.equals(realKey, "content")) {
					content = value.toString();
				}

				if (TextUtils.equals(realKey, "version")) {
					version = value.toString();
				}

				// The literal must stay lowercase, since every incoming key is lowercased before
				// comparing; a camel-case literal here would never match.
				if (TextUtils.equals(realKey, "downloadurl")) {
					downloadUrl = value.toString();
				}
				
			}

			return true;
		} catch (JSONException e) {
		}

		// Reached only when a JSONException interrupts the walk; fields set before that point keep
		// their new values.
		return false;
	}
}
