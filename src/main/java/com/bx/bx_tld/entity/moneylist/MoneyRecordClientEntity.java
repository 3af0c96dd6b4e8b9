/*
 * Builds the request for action 1203013, a paged query carrying an auth code and a page number,
 * and can read those fields back from JSON. getHttpParams takes the text from getJsonString, which
 * serializes getJson, optionally encodes it through BxDes, and sends it as the one form parameter
 * bxjson. Setters report each change to attribute listeners, while parserJson assigns fields
 * directly without reporting.
 */
package com.bx.bx_tld.entity.moneylist;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资金记录	1203013
 */
public class MoneyRecordClientEntity extends ClientBaseEntity {
	
	public MoneyRecordClientEntity() {
		action = "1203013";
		authCode = "";
		// Page numbering starts at 1 for a new request.
		page = 1;
	}
	
	/**
	 * 登录验证码
	 */
	private String authCode;

	public String getAuthCode() {
		return this.authCode;
	}

	public void setAuthCode(String authCode) {
		
		// Reference comparison, so an equal but separate string still counts as a change and fires
		// the listener.
		if ( this.authCode == authCode ) {
			return;
		}
		
		String befAuthCode = this.authCode;
		this.authCode = authCode;
		this.triggerAttributeChangeListener("authCode", befAuthCode, this.authCode);
	}

	/**
	 * 页码
	 */
	private int page;

	public int getPage() {
		return this.page;
	}

	public void setPage(int page) {
		
		// The int comparison is by value, so setting the same page twice fires the listener only
		// once.
		if ( this.page == page ) {
			return;
		}
		
		int befPage = this.page;
		this.page = page;
		this.triggerAttributeChangeListener("page", befPage, this.page);
	}


	
    @Override
    public HttpParams getHttpParams() {

        String strJson = this.getJsonString();
        // Empty text means getJson returned null or serializing failed, so the caller gets null
        // instead of params.
        if ( TextUtils.isEmpty(strJson) == true ) {
            return null;
        }

        String strParams = null;
        try {
            if ( BxDes.getSingleton().isEnable() == true ) {
                strParams = BxDes.getSingleton().encode(strJson);
            } else {
                strParams = strJson;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // When encoding throws, bxjson is still added below, with a null value.
            strParams = null;
        }

        HttpParams params = new HttpParams();
        params.put("bxjson", strParams);

        return params;
    }

    @Override
    public String getJsonString() {
        String strResult = "";
        try {
            JSONObject jsonObj = this.getJson();
            if ( jsonObj == null ) {
                return strResult;
            }

            strResult = jsonObj.toString();
        } catch (Exception e) {
            strResult = "";
        }

        return strResult;
    }

    @Override
    public JSONObject getJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("action", this.action);
            json.put("authCode", this.authCode);
            // page goes in as a JSON number, so a new instance yields action "1203013", an empty
            // authCode and page 1.
            json.put("page", this.page);

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public boolean parserJson(String jsonString) {
    	if ( TextUtils.isEmpty(jsonString) == true ) {
    		return false;
    	}
    	
    	try {
			JSONObject jsonObj = new JSONObject(jsonString);
			return this.parserJson(jsonObj);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
    }

    @Override
    public boolean parserJson(JSONObject jsonObject) {
        if ( jsonObject == null ) {
            return false;
        }

        try {
            Iterator<?> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String attrName = iterator.next().toString();
                if (jsonObject.isNull(attrName) == true) {
                    continue;
                }

                Object obj = jsonObject.get(attrName);
                if (obj == null) {
                    continue;
                }

                // Keys are trimmed and lowercased, so "AuthCode" or "PAGE" still match; keys with
                // null values were skipped above and keep their prior field value.
                attrName = attrName.trim().toLowerCase();
                if (TextUtils.equals(attrName, "action") == true) {
                    this.action = obj.toString();
                }
                if ( TextUtils.equals(attrName, "authcode") == true ) {
                    this.authCode = obj.toString();
                }
                if ( TextUtils.equals(attrName, "page") == true ) {
                    // The value is parsed from its string form, so both 2 and "2" give page 2.
                    this.page = Integer.parseInt(obj.toString());
                }
            }

            return true;

        } catch (JSONException e) {
            return false;
        }
    }

}
