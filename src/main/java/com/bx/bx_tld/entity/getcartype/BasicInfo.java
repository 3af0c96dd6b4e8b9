/*
 * Holds the text settings returned by the basic information call: user rules, a disclaimer, an
 * about text, online service, recommendation text, common questions and a share url. All of them
 * are strings that default to empty. parserJson fills them by comparing each trimmed, lowercased
 * key against lowercase literals. The setters fire the base class change listener with the old and
 * new values. BasicServiceEntity holds one instance and parses its "results" object into it.
 */
package com.bx.bx_tld.entity.getcartype;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基本信息
 */
public class BasicInfo  extends ServiceBaseEntity {

    // 条约用户规则 	string
    private String userRule = "";
    //免责条款与声明 	string
    private String freerule = "";
    //关于我们 	string
    private String abountus = "";
    //在线客服 	string
    private String onlineservice = "";
    //推荐好友 	string
    private String recommend = "";
    //常见问题 	string
    private String problems = "";
    //分享url 	string
    private String shareurl = "";

    public String getUserRule() {
        return userRule;
    }

    public void setUserRule(String userRule){
        // Returns early only when the same reference is passed again, so any other string, even an
        // equal one, fires the listener.
        if(this.userRule == userRule) return;
        String olduserRule = this.userRule;
        this.userRule = userRule;
        triggerAttributeChangeListener("userRule", olduserRule, this.userRule);
    }

    public String getFreerule() {
        return freerule;
    }

    public void setFreerule(String freerule){
        if(this.freerule == freerule) return;
        String oldfreerule = this.freerule;
        this.freerule = freerule;
        triggerAttributeChangeListener("freerule", oldfreerule, this.freerule);
    }

    public String getAbountus() {
        return abountus;
    }

    public void setAbountus(String abountus){
        if(this.abountus == abountus) return;
        String oldabountus = this.abountus;
        this.abountus = abountus;
        triggerAttributeChangeListener("abountus", oldabountus, this.abountus);
    }

    public String getOnlineservice() {
        return onlineservice;
    }

    public void setOnlineservice(String onlineservice){
        if(this.onlineservice == onlineservice) return;
        String oldonlineservice = this.onlineservice;
        this.onlineservice = onlineservice;
        triggerAttributeChangeListener("onlineservice", oldonlineservice, this.onlineservice);
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend){
        if(this.recommend == recommend) return;
        String oldrecommend = this.recommend;
        this.recommend = recommend;
        triggerAttributeChangeListener("recommend", oldrecommend, this.recommend);
    }

    public String getProblems() {
        return problems;
    }

    public void setProblems(String problems){
        if(this.problems == problems) return;
        String oldproblems = this.problems;
        this.problems = problems;
        triggerAttributeChangeListener("problems", oldproblems, this.problems);
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl){
        if(this.shareurl == shareurl) return;
        String oldshareurl = this.shareurl;
        this.shareurl = shareurl;
        triggerAttributeChangeListener("shareurl", oldshareurl, this.shareurl);
    }

    @Override
    public boolean parserJson(String jsonString) {
        // Null or empty text gives false at once.
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }

        try {
            // Text that is not a JSON object throws here, and the exception is printed and turned
            // into false.
            return parserJson(new JSONObject(jsonString));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean parserJson(JSONObject json){
        if(json == null) return false;

        try {
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = it.next().toString();

                // JSON null values are skipped, so a field keeps its previous text instead of
                // becoming "null".
                if(json.isNull(key)){
                    continue;
                }

                Object valueobj = json.get(key);
                if(valueobj == null){
                    continue;
                }

                // Lowercasing lets the camel-case key "userRule" match the literal "userrule"
                // below; the other literals are already lowercase.
                key = key.trim().toLowerCase();
                if (TextUtils.equals(key, "userrule")) {
                    // Any non-null value is stored through toString, so a number or a nested
                    // object is kept as its text form.
                    this.userRule = valueobj.toString();
                }
                if (TextUtils.equals(key, "freerule")) {
                    this.freerule = valueobj.toString();
                }
                // The key is matched exactly as spelled, "abountus", after lowercasing.
                if (TextUtils.equals(key, "abountus")) {
                    this.abountus = valueobj.toString();
                }
                if (TextUtils.equals(key, "onlineservice")) {
                    this.onlineservice = valueobj.toString();
                }
                if (TextUtils.equals(key, "recommend")) {
                    this.recommend = valueobj.toString();
                }
                if (TextUtils.equals(key, "problems")) {
                    this.problems = valueobj.toString();
                }
                if (TextUtils.equals(key, "shareurl")) {
                    this.shareurl = valueobj.toString();
                }
            }
        }catch(JSONException e){
            // A JSONException returns false, and fields set from earlier keys stay set.
            return false;
        }

        // Keys that match no field are ignored and do not change the result.
        return true;
    }
}
