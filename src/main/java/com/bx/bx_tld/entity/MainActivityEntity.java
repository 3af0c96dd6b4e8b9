/*
 * Keeps the current MainActivity, LoginActivity and PayLonelyActivity in static fields so other
 * code can reach those screens directly.
 */
package com.bx.bx_tld.entity;

import com.bx.bx_tld.LoginActivity;
import com.bx.bx_tld.MainActivity;
import com.bx.bx_tld.activity.PayLonelyActivity;

public class MainActivityEntity {

    /**
     * Each of the three references stays null until its setter runs, then holds the last instance
     * passed in until replaced.
     */
    public static MainActivity mainActivity;
    public static MainActivity getMainActivity(){
        return mainActivity;
    }

    public static void setMainActivity(MainActivity activity){
        mainActivity = activity;
    }

    public static LoginActivity loginActivity;
    public static LoginActivity getLoginActivity(){
        return loginActivity;
    }

    public static void setLoginActivity(LoginActivity activity){
        loginActivity = activity;
    }

    public static PayLonelyActivity payLonelyActivity;
    public static PayLonelyActivity getPayLonelyActivity(){
        return payLonelyActivity;
    }
    public static void setPayLonelyActivity(PayLonelyActivity activity){
        payLonelyActivity = activity;
    }
}
