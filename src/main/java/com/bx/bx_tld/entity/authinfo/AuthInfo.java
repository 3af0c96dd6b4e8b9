/*
 * Holds one record of verification data and fills it from JSON. The data covers region, identity,
 * licence and vehicle numbers, image paths with matching abb variants, four integer states, a real
 * name and a reject note. Values come in two ways. parserJson walks every key of a JSONObject,
 * normalises it and copies matching values straight into the fields. The setters instead report
 * each real change by name, with the old and new values, through the inherited
 * triggerAttributeChangeListener.
 */
package com.bx.bx_tld.entity.authinfo;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Values stay in their fields until another parse or setter call replaces them; nothing here
 * resets a field between parses.
 */
public class AuthInfo extends ServiceBaseEntity {

    /**
     * Every String field starts as the empty string, so a getter returns "" rather than null until
     * a value is set or parsed; a key missing from the JSON leaves the current value in place.
     */
    private String province = "";
    private String city = "";
    private String identityid = "";
    private String identityimg = "";
    private String identityimgabb = "";
    private String licenceid = "";
    private String licenceimg = "";
    private String licenceimgabb = "";
    private String carnum = "";
    private String cartype = "";
    private String carregistertime = "";
    private String driveimg = "";
    private String driveimgabb = "";
    /**
     * The four state fields are ints starting at 0; parserJson fills them with Integer.parseInt on
     * the value's text, so a JSON 2 and a JSON "2" both store 2.
     */
    private int identitystate = 0;
    private int licensestate = 0;
    private int drivestate = 0;
    private String realname = "";
    private String carimg = "";
    private String carimgabb = "";
    private String rejectnote = "";
    private int carstate = 0;

    public String getProvince() {
        return province;
    }

    /**
     * Each String setter follows one pattern: return early if unchanged, swap in the new value,
     * then notify with the field name plus old and new values.
     */
    public void setProvince(String province) {
        // The test is reference equality, so a distinct String with the same text still counts as
        // a change and fires the listener, while passing the very same object does not.
        if(this.province == province){
            return;
        }
        // The previous value is kept before assignment because the notification needs both the old
        // and the current value.
        String tempprovince = this.province;
        this.province = province;
        // The name passed is the field name in lower case, the same text parserJson compares
        // normalised keys against.
        triggerAttributeChangeListener("province", tempprovince, this.province);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        if(this.city == city){
            return;
        }
        String tempcity = this.city;
        this.city = city;
        triggerAttributeChangeListener("city", tempcity, this.city);
    }

    public String getIdentityid() {
        return identityid;
    }

    public void setIdentityid(String identityid) {
        if(this.identityid == identityid){
            return;
        }
        String tempidentityid = this.identityid;
        this.identityid = identityid;
        triggerAttributeChangeListener("identityid", tempidentityid, this.identityid);
    }

    public String getIdentityimg() {
        return identityimg;
    }

    public void setIdentityimg(String identityimg) {
        if(this.identityimg == identityimg){
            return;
        }
        String tempidentityimg = this.identityimg;
        this.identityimg = identityimg;
        triggerAttributeChangeListener("identityimg", tempidentityimg, this.identityimg);
    }

    public String getIdentityimgabb() {
        return identityimgabb;
    }

    public void setIdentityimgabb(String identityimgabb) {
        if(this.identityimgabb == identityimgabb){
            return;
        }
        String tempidentityimgabb = this.identityimgabb;
        this.identityimgabb = identityimgabb;
        triggerAttributeChangeListener("identityimgabb", tempidentityimgabb, this.identityimgabb);
    }

    public String getLicenceid() {
        return licenceid;
    }

    public void setLicenceid(String licenceid) {
        if(this.licenceid == licenceid){
            return;
        }
        String templicenceid = this.licenceid;
        this.licenceid = licenceid;
        triggerAttributeChangeListener("licenceid", templicenceid, this.licenceid);
    }

    public String getLicenceimg() {
        return licenceimg;
    }

    public void setLicenceimg(String licenceimg) {
        if(this.licenceimg == licenceimg){
            return;
        }
        String templicenceimg = this.licenceimg;
        this.licenceimg = licenceimg;
        triggerAttributeChangeListener("licenceimg", templicenceimg, this.licenceimg);
    }

    public String getLicenceimgabb() {
        return licenceimgabb;
    }

    public void setLicenceimgabb(String licenceimgabb) {
        if(this.licenceimgabb == licenceimgabb){
            return;
        }
        String templicenceimgabb = this.licenceimgabb;
        this.licenceimgabb = licenceimgabb;
        triggerAttributeChangeListener("licenceimgabb", templicenceimgabb, this.licenceimgabb);
    }

    public String getCarnum() {
        return carnum;
    }

    public void setCarnum(String carnum) {
        if(this.carnum == carnum){
            return;
        }
        String tempcarnum = this.carnum;
        this.carnum = carnum;
        triggerAttributeChangeListener("carnum", tempcarnum, this.carnum);
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        if(this.cartype == cartype){
            return;
        }
        String tempcartype = this.cartype;
        this.cartype = cartype;
        triggerAttributeChangeListener("cartype", tempcartype, this.cartype);
    }

    public String getCarregistertime() {
        return carregistertime;
    }

    public void setCarregistertime(String carregistertime) {
        if(this.carregistertime == carregistertime){
            return;
        }
        String tempcarregistertime = this.carregistertime;
        this.carregistertime = carregistertime;
        triggerAttributeChangeListener("carregistertime", tempcarregistertime, this.carregistertime);
    }

    public String getDriveimg() {
        return driveimg;
    }

    public void setDriveimg(String driveimg) {
        if(this.driveimg == driveimg){
            return;
        }
        String tempdriveimg = this.driveimg;
        this.driveimg = driveimg;
        triggerAttributeChangeListener("driveimg", tempdriveimg, this.driveimg);
    }

    public String getDriveimgabb() {
        return driveimgabb;
    }

    public void setDriveimgabb(String driveimgabb) {
        if(this.driveimgabb == driveimgabb){
            return;
        }
        String tempdriveimgabb = this.driveimgabb;
        this.driveimgabb = driveimgabb;
        triggerAttributeChangeListener("driveimgabb", tempdriveimgabb, this.driveimgabb);
    }

    public int getIdentitystate() {
        return identitystate;
    }

    /**
     * Int setters compare by value, so setting the same number again sends no notification.
     */
    public void setIdentitystate(int identitystate) {
        if(this.identitystate == identitystate){
            return;
        }
        int tempidentitystate = this.identitystate;
        this.identitystate = identitystate;
        triggerAttributeChangeListener("identitystate", tempidentitystate, this.identitystate);
    }

    public int getLicensestate() {
        return licensestate;
    }

    public void setLicensestate(int licensestate) {
        if(this.licensestate == licensestate){
            return;
        }
        int templicensestate = this.licensestate;
        this.licensestate = licensestate;
        triggerAttributeChangeListener("licensestate", templicensestate, this.licensestate);
    }

    public int getDrivestate() {
        return drivestate;
    }

    public void setDrivestate(int drivestate) {
        if(this.drivestate == drivestate){
            return;
        }
        int tempdrivestate = this.drivestate;
        this.drivestate = drivestate;
        triggerAttributeChangeListener("drivestate", tempdrivestate, this.drivestate);
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        if(this.realname == realname){
            return;
        }
        String temprealname = this.realname;
        this.realname = realname;
        triggerAttributeChangeListener("realname", temprealname, this.realname);
    }

    public String getCarimg() {
        return carimg;
    }

    public void setCarimg(String carimg) {
        if(this.carimg == carimg){
            return;
        }
        String tempcarimg = this.carimg;
        this.carimg = carimg;
        triggerAttributeChangeListener("carimg", tempcarimg, this.carimg);
    }

    public String getCarimgabb() {
        return carimgabb;
    }

    public void setCarimgabb(String carimgabb) {
        if(this.carimgabb == carimgabb){
            return;
        }
        String tempcarimgabb = this.carimgabb;
        this.carimgabb = carimgabb;
        triggerAttributeChangeListener("carimgabb", tempcarimgabb, this.carimgabb);
    }

    public String getRejectnote() {
        return rejectnote;
    }

    public void setRejectnote(String rejectnote) {
        if(this.rejectnote == rejectnote){
            return;
        }
        String temprejectnote = this.rejectnote;
        this.rejectnote = rejectnote;
        triggerAttributeChangeListener("rejectnote", temprejectnote, this.rejectnote);
    }

    public int getCarstate() {
        return carstate;
    }

    public void setCarstate(int carstate) {
        if(this.carstate == carstate){
            return;
        }
        int tempcarstate = this.carstate;
        this.carstate = carstate;
        triggerAttributeChangeListener("carstate", tempcarstate, this.carstate);
    }

    /**
     * Empty or null text returns false without touching any field; malformed JSON is logged and
     * also returns false.
     */
    @Override
    public boolean parserJson(String json) {

        if(TextUtils.isEmpty(json)){
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            // Delegates to the JSONObject overload and returns its result unchanged.
            return parserJson(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Copies every recognised key into its field and returns true once all keys are seen. Unknown
     * keys are ignored, and fields whose key is absent or null keep their current values.
     * Assignments go straight to the fields, so unlike the setters no change listener fires while
     * parsing.
     */
    @Override
    public boolean parserJson(JSONObject jsonObject) {
        if(jsonObject == null){
            return false;
        }

        try{
            Iterator<?> sIterator = jsonObject.keys();
            while(sIterator.hasNext()){
                String key = sIterator.next().toString();

                // isNull is true for an explicit JSON null as well as a missing key, so a null in
                // the payload never clears a field.
                if(jsonObject.isNull(key)){
                    continue;
                }

                Object objValue = jsonObject.get(key);
                if(objValue == null){
                    continue;
                }

                // Keys are trimmed and lower-cased before matching, so " CarNum" and "carnum" both
                // land in carnum; if two keys normalise to the same name, the one iterated later
                // wins.
                key = key.trim().toLowerCase();

                // These are separate ifs rather than else-if, so each key is compared against
                // every name; at most one matches because all the names differ.
                if(TextUtils.equals(key, "province")){
                    // String fields take toString of whatever value type arrived, so a number 5
                    // becomes "5" and a nested object becomes its JSON text.
                    province = objValue.toString();
                }
                if(TextUtils.equals(key, "city")){
                    city = objValue.toString();
                }
                if(TextUtils.equals(key, "identityid")){
                    identityid = objValue.toString();
                }
                if(TextUtils.equals(key, "identityimg")){
                    identityimg = objValue.toString();
                }
                if(TextUtils.equals(key, "identityimgabb")){
                    identityimgabb = objValue.toString();
                }
                if(TextUtils.equals(key, "licenceid")){
                    licenceid = objValue.toString();
                }
                if(TextUtils.equals(key, "licenceimg")){
                    licenceimg = objValue.toString();
                }

                if(TextUtils.equals(key, "licenceimgabb")){
                    licenceimgabb = objValue.toString();
                }
                if(TextUtils.equals(key, "carnum")){
                    carnum = objValue.toString();
                }
                if(TextUtils.equals(key, "cartype")){
                    cartype = objValue.toString();
                }
                if(TextUtils.equals(key, "carregistertime")){
                    carregistertime = objValue.toString();
                }
                if(TextUtils.equals(key, "driveimg")){
                    driveimg = objValue.toString();
                }
                if(TextUtils.equals(key, "driveimgabb")){
                    driveimgabb = objValue.toString();
                }
                // Example: {"identityState":1} normalises to identitystate, 1 becomes "1", and
                // parseInt stores 1. A value such as "1.0" or "abc" throws NumberFormatException,
                // which the JSONException handler below does not catch, so it leaves the method
                // while fields already copied stay set.
                if(TextUtils.equals(key, "identitystate")){
                    identitystate = Integer.parseInt(objValue.toString());
                }
                if(TextUtils.equals(key, "licensestate")){
                    licensestate = Integer.parseInt(objValue.toString());
                }
                if(TextUtils.equals(key, "drivestate")){
                    drivestate = Integer.parseInt(objValue.toString());
                }
                if(TextUtils.equals(key, "realname")){
                    realname = objValue.toString();
                }
                if(TextUtils.equals(key, "carimg")){
                    carimg = objValue.toString();
                }
                if(TextUtils.equals(key, "carimgabb")){
                    carimgabb = objValue.toString();
                }
                if(TextUtils.equals(key, "rejectnote")){
                    rejectnote = objValue.toString();
                }
                // carstate is parsed the same way as the other three state fields, with the same
                // exception behaviour for non-integer text.
                if(TextUtils.equals(key, "carstate")){
                    carstate = Integer.parseInt(objValue.toString());
                }
            }
            // Reached only after every key has been examined.
            return true;

        }catch(JSONException e) {
            // A JSONException ends parsing early with false; fields assigned before it keep their
            // new values.
            return false;
        }

    }
}
