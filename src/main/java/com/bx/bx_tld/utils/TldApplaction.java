/*
 * The Application subclass holding process-wide state: Fresco setup, lazily created login, user
 * and certification entities, static certification image paths and page, and a static list of open
 * activities. Screens register with add so that finishActivities and loginState can close them
 * all. loginState takes a server reply and, when its status is 4000001, clears the stored
 * authCode, finishes every registered screen and starts LoginActivity.
 */
package com.bx.bx_tld.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.bx.bx_tld.LoginActivity;
import com.bx.bx_tld.activity.renzheng.RenZhengEntity;
import com.bx.bx_tld.entity.LoginStateEntity;
import com.bx.bx_tld.entity.UserInfoEntity;
import com.bx.frame.parser.ServiceBaseEntity;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;

public class TldApplaction extends Application {

    /** Status the server answers when the authCode no longer names a logged-in driver. */
    public static final String STATUS_LOGIN_INVALID = "4000001";

    //认证图片路径
    public static String img1 = "";
    public static String img2 = "";
    public static String img3 = "";
    //认证当前页
    public static int authTag = 0;

    /**
     * Static and kept in insertion order without duplicates; getActivities hands out this same
     * list, not a copy.
     */
    private static List<Activity> activities = new ArrayList<>();

    private LoginStateEntity loginState;
    private UserInfoEntity userInfoEntity;
    private RenZhengEntity renZhengEntity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Fresco has to be initialised before any of its image views are inflated, so it is done
        // in onCreate.
        Fresco.initialize(this);
    }

    public static TldApplaction get(Context context) {
        // The cast succeeds only when this class is the process's Application.
        return (TldApplaction) context.getApplicationContext();
    }

    public static void add(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static List<Activity> getActivities() {
        return activities;
    }

    /** Closes every open screen. */
    public static void finishActivities() {
        // The list is cleared after the loop rather than inside it, so it is never changed while
        // being iterated.
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    /** On a lost login: forgets the authCode, closes the open screens and opens the login screen. */
    public static void loginState(Context context, ServiceBaseEntity entity) {
        // A null entity or any other status leaves everything as it is, so callers can pass every
        // reply.
        if (entity == null || !STATUS_LOGIN_INVALID.equals(entity.getStatus())) {
            return;
        }
        get(context).getLoginState().setAuthCode("");
        finishActivities();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK allows a context that is not an activity, such as the application, to start the
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public LoginStateEntity getLoginState() {
        // Created on first use with this Application, then reused. getUserInfoEntity and
        // getRenZhengEntity below work the same way.
        if (loginState == null) {
            loginState = new LoginStateEntity(this);
        }
        return loginState;
    }

    public UserInfoEntity getUserInfoEntity() {
        if (userInfoEntity == null) {
            userInfoEntity = new UserInfoEntity(this);
        }
        return userInfoEntity;
    }

    public RenZhengEntity getRenZhengEntity() {
        if (renZhengEntity == null) {
            renZhengEntity = new RenZhengEntity(this);
        }
        return renZhengEntity;
    }
}
