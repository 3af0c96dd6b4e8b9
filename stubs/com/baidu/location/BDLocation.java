// Stand-in for a Baidu location fix: a point with the address Android's Geocoder gave for it
// (address parts are null when none was asked for or found).
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    float direction;
    String province;
    String city;
    String district;
    String addrStr;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getDirection() {
        return direction;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
