/*
 * Keeps the form inputs of three verification flows in static strings, so values entered on one
 * screen stay readable from others for the life of the process. Each field starts as an empty
 * string and has a plain static getter and setter with no checks. Nothing here clears or persists
 * the values.
 */
package com.bx.bx_tld.entity;

public class AuthEntity {

    //个人认证
    public static String city = "";
    public static String name = "";
    public static String IdCard = "";
    public static String image1 = "";

    //能源认证
    public static String city1 = "";
    public static String name2 = "";
    public static String image2 = "";
    public static String IdCard2 = "";

    //车队认证
    public static String plateNumber = "";
    public static String CarType = "";
    public static String time = "";
    public static String image3 = "";

    /**
     * Any setter here accepts null and stores it, after which the matching getter returns null
     * instead of the initial empty string.
     */
    public static String getCity() {
        return city;
    }

    public static void setCity(String city) {
        AuthEntity.city = city;
    }

    public static String getName() {
        return name;
    }

    public static void setName(String name) {
        AuthEntity.name = name;
    }

    public static String getIdCard() {
        return IdCard;
    }

    /**
     * The parameter is named idCard, which differs from the field only in case, so the bare
     * assignment already reaches the static IdCard.
     */
    public static void setIdCard(String idCard) {
        IdCard = idCard;
    }

    public static String getImage1() {
        return image1;
    }

    public static void setImage1(String image1) {
        AuthEntity.image1 = image1;
    }

    /**
     * city1, name2, image2 and IdCard2 form the second group; their suffixes are all that tell
     * them apart from city, name, image1 and IdCard.
     */
    public static String getCity1() {
        return city1;
    }

    public static void setCity1(String city1) {
        AuthEntity.city1 = city1;
    }

    public static String getName2() {
        return name2;
    }

    public static void setName2(String name2) {
        AuthEntity.name2 = name2;
    }

    public static String getImage2() {
        return image2;
    }

    public static void setImage2(String image2) {
        AuthEntity.image2 = image2;
    }

    public static String getIdCard2() {
        return IdCard2;
    }

    public static void setIdCard2(String idCard2) {
        IdCard2 = idCard2;
    }

    public static String getPlateNumber() {
        return plateNumber;
    }

    public static void setPlateNumber(String plateNumber) {
        AuthEntity.plateNumber = plateNumber;
    }

    public static String getCarType() {
        return CarType;
    }

    public static void setCarType(String carType) {
        CarType = carType;
    }

    public static String getTime() {
        return time;
    }

    public static void setTime(String time) {
        AuthEntity.time = time;
    }

    public static String getImage3() {
        return image3;
    }

    public static void setImage3(String image3) {
        AuthEntity.image3 = image3;
    }
}
