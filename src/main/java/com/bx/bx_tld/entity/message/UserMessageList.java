/*
 * Represents one message in a list reply: an id, title, content and send time as strings, plus an
 * integer view flag. Instances are filled by parserJson from a single JSON object whose keys are
 * trimmed and lowercased before matching. Each setter notifies the change listener only when given
 * a different reference or value. Although it extends the reply base class, it reads no status or
 * message keys of its own.
 */
package com.bx.bx_tld.entity.message;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户消息实体
 */
public class UserMessageList extends ServiceBaseEntity{
    /**
     * 消息id
     */
    private String mid;
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 发送时间
     */
    private String sendtime;
    /**
     * 查看状态
     */
    private int viewflag;
    /**
     * The text fields default to empty strings and viewflag to 1; these values are kept when a
     * parsed object lacks a key or holds null for it.
     */
    public UserMessageList() {
        this.mid = "";
        this.title = "";
        this.content = "";
        this.sendtime = "";
        this.viewflag = 1;

    }

    public String getMid() { return this.mid; }
    public void setMid(String mid) {
        if(this.mid == mid) {
            return;
        }

        String oldValue = this.mid;
        this.mid = mid;
        this.triggerAttributeChangeListener("mid", oldValue, this.mid);
    }

    public String getTitle() { return this.title; }
    public void setTitle(String title) {
        if(this.title == title) {
            return;
        }

        String oldValue = this.title;
        this.title = title;
        this.triggerAttributeChangeListener("title", oldValue, this.title);
    }

    public String getContent() { return this.content; }
    public void setContent(String content) {
        if(this.content == content) {
            return;
        }

        String oldValue = this.content;
        this.content = content;
        this.triggerAttributeChangeListener("content", oldValue, this.content);
    }

    public String getSendtime() { return this.sendtime; }
    public void setSendtime(String sendtime) {
        if(this.sendtime == sendtime) {
            return;
        }

        String oldValue = this.sendtime;
        this.sendtime = sendtime;
        this.triggerAttributeChangeListener("sendtime", oldValue, this.sendtime);
    }

    public int getViewflag() { return this.viewflag; }
    /**
     * Ints compare by value, so setting 1 when the flag already is 1 calls no listener.
     */
    public void setViewflag(int viewflag) {
        if(this.viewflag == viewflag) {
            return;
        }

        int oldValue = this.viewflag;
        this.viewflag = viewflag;
        this.triggerAttributeChangeListener("viewflag", oldValue, this.viewflag);
    }


    @Override
    public boolean parserJson(String jsonStr) {
        if(TextUtils.isEmpty(jsonStr)) {
            return false;
        }

        JSONObject jo;
        try {
            jo = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return this.parserJson(jo);
    }

    @Override
    public boolean parserJson(JSONObject jo) {
        if(jo == null) {
            return false;
        }

        try {
            Iterator<?> iterator = jo.keys();
            while(iterator.hasNext()) {
                String keyStr = iterator.next().toString();
                if(jo.isNull(keyStr)) {    //跳过值为null的字段
                    continue;
                }
                Object valueObj = jo.get(keyStr);
                if(valueObj == null) {
                    continue;
                }

                // Lowercasing means a reply key spelled sendTime or SENDTIME still fills sendtime.
                keyStr = keyStr.trim().toLowerCase();

                if(TextUtils.equals(keyStr, "mid")) {
                    this.mid = valueObj.toString();
                }
                if(TextUtils.equals(keyStr, "title")) {
                    this.title = valueObj.toString();
                }
                if(TextUtils.equals(keyStr, "content")) {
                    this.content = valueObj.toString();
                }
                if(TextUtils.equals(keyStr, "sendtime")) {
                    this.sendtime = valueObj.toString();
                }
                // The value is read through its text form, so both a JSON number 0 and a JSON
                // string "0" give viewflag 0.
                if(TextUtils.equals(keyStr, "viewflag")) {
                    this.viewflag = Integer.parseInt(valueObj.toString());
                }

            }
        } catch(JSONException e) {
            return false;
        }

        return true;
    }

}
