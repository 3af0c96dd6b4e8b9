/*
 * Holds one vehicle-type category taken from a server response: a name, two image strings, a
 * numeric type id and the list of CarList entries under that category. parserJson(String) turns
 * text into a JSONObject and hands it to parserJson(JSONObject). That method walks every key,
 * fills the fields directly and builds one CarList per element of a "car" array. The setters
 * instead report each change through triggerAttributeChangeListener from ServiceBaseEntity, so
 * only changes made through a setter are announced, while parsing is silent. The selection flag
 * lives only in this object and is never read from JSON.
 */
package com.bx.bx_tld.entity.getcartype;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartypeList extends ServiceBaseEntity {
    /**
     * Not part of the JSON mapping; it starts false and changes only through setIsSelected, which
     * fires no change listener.
     */
    private boolean isSelected = false;
    /**
     * 分类名称
     */
    private String name;

    /**
     * 分类图片(选中、未选中图标)
     */
    private String imgabb;

    /**
     * 车背景图
     */
    private String backimgabb;

    /**
     * 车类型Id
     */
    private int typeId;

    /**
     * 在base车型分类下的车辆列表
     */
    private List<CarList> car;


    /**
     * Strings start empty and the car list starts empty rather than null, so getters return usable
     * values even if parsing never ran or the response left a key out.
     */
    public CartypeList() {
        this.isSelected = false;
        this.name = "";
        this.imgabb = "";
        this.backimgabb = "";
        this.typeId = 0;
        this.car = new ArrayList<CarList>();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * 获取分类名称
     *
     * @return 分类名称
     */
    public java.lang.String getName() {
        return name;
    }

    /**
     * 设置分类名称
     *
     * @param name 分类名称
     */
    public void setName(java.lang.String name) {
        // Compares references, so passing the very same String object returns without notifying;
        // any other reference is stored and reported together with the old value.
        if (this.name == name) {
            return;
        }
        String oldName = this.name;
        this.name = name;
        triggerAttributeChangeListener("name", oldName,
                this.name);
    }

    /**
     * 获取分类图片(选中、未选中图标)
     */
    public java.lang.String getImgabb() {
        return imgabb;
    }

    /**
     * 设置分类图片(选中、未选中图标)
     */
    public void setImgabb(java.lang.String imgabb) {
        if (this.imgabb == imgabb) {
            return;
        }
        String oldImgabb = this.imgabb;
        this.imgabb = imgabb;
        triggerAttributeChangeListener("imgabb",
                oldImgabb, this.imgabb);
    }

    /**
     * 获取车背景图
     */
    public java.lang.String getBackimgabb() {
        return backimgabb;
    }

    /**
     * 设置车背景图
     */
    public void setBackimgabb(java.lang.String backimgabb) {
        if (this.backimgabb == backimgabb) {
            return;
        }
        String oldBackimgabb = this.backimgabb;
        this.backimgabb = backimgabb;
        triggerAttributeChangeListener("backimgabb",
                oldBackimgabb, this.backimgabb);
    }

    /**
     * 获取车类型Id
     */
    public int getTypeId() {
        return typeId;
    }

    /**
     * 设置车类型Id
     */
    public void setTypeId(int typeId) {
        if (this.typeId == typeId) {
            return;
        }
        int oldTypeId = this.typeId;
        this.typeId = typeId;
        triggerAttributeChangeListener("typeId", oldTypeId, this.typeId);
    }

    /**
     * 获取在base车型分类下的车辆列表
     */
    public List<CarList> getCar() {
        return car;
    }

    /**
     * 设置在base车型分类下的车辆列表
     */
    public void setCar(List<CarList> car) {
        // Replaces the list reference itself; the list passed in is stored as given, so later
        // changes made to it show through getCar.
        if (this.car == car) {
            return;
        }
        List<CarList> oldCar = this.car;
        this.car = car;
        triggerAttributeChangeListener("car", oldCar, this.car);
    }

    /**
     * 解析Jsontring数据
     *
     * @param jsonStr json格式字符串
     * @return 成功返回true, 否则返回false
     */
    @Override
    public boolean parserJson(String jsonStr) {
        // Null or empty text fails at once; text that is not a JSON object makes the JSONObject
        // constructor throw, which is logged and also reported as false.
        if (TextUtils.isEmpty(jsonStr)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            return parserJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 解析Jsontring数据
     *
     * @param jsonObj JSONObject
     * @return 成功返回true, 否则返回false
     */
    @Override
    public boolean parserJson(JSONObject jsonObj) {
        if (null == jsonObj) {
            return false;
        }
        try {
            Iterator<?> keys = jsonObj.keys();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                // isNull is true for absent keys and for JSON null values, so a null in the
                // response leaves the field's current value in place.
                if (!jsonObj.isNull(key)) {
                    Object objValue = jsonObj.get(key);
                    if (null == objValue) {
                        continue;
                    }
                    // Keys are trimmed and lower-cased before matching, so "TypeId" or " typeId "
                    // both reach the typeid branch; unknown keys are ignored.
                    key = key.trim().toLowerCase();
                    if (TextUtils.equals(key, "name")) {
                        name = objValue.toString();
                    }
                    if (TextUtils.equals(key, "imgabb")) {
                        imgabb = objValue.toString();
                    }
                    if (TextUtils.equals(key, "backimgabb")) {
                        backimgabb = objValue.toString();
                    }
                    if (TextUtils.equals(key, "typeid")) {
                        // The value is read through its text, so both 3 and "3" give typeId 3.
                        typeId = Integer.parseInt(objValue.toString());
                    }
                    if (TextUtils.equals(key, "car")
                            && objValue instanceof JSONArray) {
                        JSONArray jsonArray = (JSONArray) objValue;
                        int length = jsonArray.length();
                        // Entries are appended to the existing list, so parsing twice into the
                        // same object keeps both sets of cars; an element that is not an object
                        // throws JSONException, which ends the parse with false after earlier
                        // fields were already assigned.
                        for (int i = 0; i < length; i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            CarList info = new CarList();
                            info.parserJson(obj);
                            car.add(info);
                        }
                    }
                }
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
