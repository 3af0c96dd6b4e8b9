/*
 * Keeps verification form data in the private SharedPreferences file "saveinfo", with one string
 * key per field, named like the field. Each setter writes its key through the editor the instance
 * shares and commits at once. Each getter reads its key back, returning the empty string when the
 * key is absent, and caches the result in the matching field. The fields therefore hold only the
 * value last read. Separate instances see the same data because they open the same file.
 */
package com.bx.bx_tld.activity.renzheng;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 认证的暂存类
 */
public class RenZhengEntity {
    //地址
    private String address = "";
    //名称
    private String realName = "";
    //车牌号
    private String carNum = "";
    //车牌类型
    private String carType = "";
    //注册时间
    private String carregistertime = "";
    //身份证号
    private String idNum = "";
    //身份证照片
    private String imgShenfenzheng = "";

    /**
     * Like every field here, this is only a cache of the last getter result; setters never update
     * it.
     */
    private String imgXingshiZheng = "";

    private String imgJiaShiZheng = "";
    //车辆照片
    private String imgCheLiangZhaoPian = "";
    //车辆类型
    private String type = "";
    //车辆长度
    private String length = "";
    //车辆重量
    private String weight = "";

    /**
     * Set once in the constructor. The single editor is reused by every setter of this instance.
     */
    Context mContext;
    SharedPreferences mSharedPreferences;
    SharedPreferences.Editor mEditor;

    /**
     * Needs a non-null context. Opening the file here lets every accessor use it without further
     * setup.
     */
    public RenZhengEntity(Context context) {
        mContext = context;
        // 获取SharedPreferences 参数是保存在哪里
        mSharedPreferences = mContext.getSharedPreferences("saveinfo", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    /**
     * Returns the stored value, or the empty string when nothing was saved, and overwrites the
     * field on each call.
     */
    public String getAddress() {
        address = mSharedPreferences.getString("address", "");
        return address;
    }

    public void setAddress(String address) {
        mEditor.putString("address", address);
        // commit writes synchronously; its boolean result is not used. The address field is not
        // updated, so a getter call is needed to refresh it.
        mEditor.commit();
    }

    public String getRealName() {
        realName = mSharedPreferences.getString("realName", "");
        return realName;
    }

    public void setRealName(String realName) {
        mEditor.putString("realName", realName);
        mEditor.commit();
    }

    public String getCarNum() {
        carNum = mSharedPreferences.getString("carNum", "");
        return carNum;
    }

    public void setCarNum(String carNum) {
        mEditor.putString("carNum", carNum);
        mEditor.commit();
    }

    /**
     * Same read-through pattern under the key "carType".
     */
    public String getCarType() {
        carType = mSharedPreferences.getString("carType", "");
        return carType;
    }

    public void setCarType(String carType) {
        mEditor.putString("carType", carType);
        mEditor.commit();
    }

    public String getCarregistertime() {
        carregistertime = mSharedPreferences.getString("carregistertime", "");
        return carregistertime;
    }

    public void setCarregistertime(String carregistertime) {
        mEditor.putString("carregistertime", carregistertime);
        mEditor.commit();
    }

    public String getIdNum() {
        idNum = mSharedPreferences.getString("idNum", "");
        return idNum;
    }

    public void setIdNum(String idNum) {
        mEditor.putString("idNum", idNum);
        mEditor.commit();
    }

    public String getImgShenfenzheng() {
        imgShenfenzheng = mSharedPreferences.getString("imgShenfenzheng", "");
        return imgShenfenzheng;
    }

    public void setImgShenfenzheng(String imgShenfenzheng) {
        mEditor.putString("imgShenfenzheng", imgShenfenzheng);
        mEditor.commit();
    }

    /**
     * Image getters return whatever string was stored; this class does not interpret it.
     */
    public String getImgJiaShiZheng() {
        imgJiaShiZheng = mSharedPreferences.getString("imgJiaShiZheng", "");
        return imgJiaShiZheng;
    }

    public void setImgJiaShiZheng(String imgJiaShiZheng) {
        mEditor.putString("imgJiaShiZheng", imgJiaShiZheng);
        mEditor.commit();
    }

    public String getImgXingshiZheng() {
        imgXingshiZheng = mSharedPreferences.getString("imgXingshiZheng", "");
        return imgXingshiZheng;
    }

    public void setImgXingshiZheng(String imgXingshiZheng) {
        mEditor.putString("imgXingshiZheng", imgXingshiZheng);
        mEditor.commit();
    }

    public String getImgCheLiangZhaoPian() {
        imgCheLiangZhaoPian = mSharedPreferences.getString("imgCheLiangZhaoPian", "");
        return imgCheLiangZhaoPian;
    }

    public void setImgCheLiangZhaoPian(String imgCheLiangZhaoPian) {
        mEditor.putString("imgCheLiangZhaoPian", imgCheLiangZhaoPian);
        mEditor.commit();
    }

    public String getType() {
        type = mSharedPreferences.getString("type", "");
        return type;
    }

    /**
     * The key "type" is separate from "carType", so the two values are stored independently.
     */
    public void setType(String type) {
        mEditor.putString("type", type);
        mEditor.commit();
    }

    public String getLength() {
        length = mSharedPreferences.getString("length", "");
        return length;
    }

    public void setLength(String length) {
        mEditor.putString("length", length);
        mEditor.commit();
    }

    public String getWeight() {
        weight = mSharedPreferences.getString("weight", "");
        return weight;
    }

    /**
     * putString with null removes the key, so the next getWeight returns the empty string.
     */
    public void setWeight(String weight) {
        mEditor.putString("weight", weight);
        mEditor.commit();
    }

}
