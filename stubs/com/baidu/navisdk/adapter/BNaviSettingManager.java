// Stand-in for the Baidu navigation settings: the stand-in navigator has no settings to change.
package com.baidu.navisdk.adapter;

public class BNaviSettingManager {

    public static void setShowTotalRoadConditionBar(int mode) {
    }

    public static void setVoiceMode(int mode) {
    }

    public static void setRealRoadCondition(int mode) {
    }
}
