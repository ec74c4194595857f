/*
 * Reads and writes app settings in one private SharedPreferences file named userPref. Each setter
 * opens the file through the application context, writes one key and commits synchronously. Each
 * getter reads its key with a fixed default. Setters and getters pair up through the key
 * constants, so a value is seen only by the getter that uses the same key.
 */
package com.albevio.compressphoto.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPref {

    /**
     * These file and key names are what is stored on the device, so renaming any of them makes
     * earlier saved values unreachable.
     */
    static final String MyPref = "userPref";

    static final String SAVED_URI = "savedUri";
    static final String IS_TERMS_ACCEPT = "IS_TERMS_ACCEPT";
    static final String IS_RATE_US = "IS_RATE_US";
    static final String IS_ADS_FREE = "IS_ADS_FREE";
    static final String IS_RATE_US_ACTION = "IS_RATE_US_ACTION";

    /**
     * Stores saved uri in settings
     *
     * @param uri
     */
    public static void setSavedUri(Context context, String uri) {
        // Going through the application context means every Activity or Service that passes in a
        // context reaches the same preferences file.
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = sp.edit();
        edt.putString(SAVED_URI, uri);
        // commit writes to disk before returning and blocks the calling thread while it does; its
        // boolean result is ignored.
        edt.commit();
    }

    public static String getSavedUri(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Returns null when no uri has been saved yet.
        return sp.getString(SAVED_URI, null);
    }

    /**
     * Stores terms acceptance status in settings
     *
     * @param isTermsAccept
     */
    public static void setIsTermsAccept(Context context, boolean isTermsAccept) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = sp.edit();
        edt.putBoolean(IS_TERMS_ACCEPT, isTermsAccept);
        edt.commit();
    }

    public static boolean IsTermsAccept(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Reads false until setIsTermsAccept(context, true) has been stored.
        return sp.getBoolean(IS_TERMS_ACCEPT, false);
    }

    /**
     * Stores rate us status in settings
     *
     * @param isRateUs
     */
    public static void setRateUs(Context context, boolean isRateUs) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = sp.edit();
        edt.putBoolean(IS_RATE_US, isRateUs);
        edt.commit();
    }

    public static boolean IsRateUs(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Reads false when the key was never stored.
        return sp.getBoolean(IS_RATE_US, false);
    }


    /**
     * Stores remove ads status in settings
     *
     * @param isAdsFree
     */
    public static void setIsAdsFree(Context context, boolean isAdsFree) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = sp.edit();
        edt.putBoolean(IS_ADS_FREE, isAdsFree);
        edt.commit();
    }

    public static boolean IsAdsFree(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // An unset key reads as false, meaning not ads-free.
        return sp.getBoolean(IS_ADS_FREE, false);
    }

    /**
     * Stores rate us action status in settings
     *
     * @param isRateUsAction
     */
    public static void setRateUsAction(Context context, boolean isRateUsAction) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = sp.edit();
        edt.putBoolean(IS_RATE_US_ACTION, isRateUsAction);
        edt.commit();
    }

    public static boolean IsRateUsAction(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Reads false when the key was never stored.
        return sp.getBoolean(IS_RATE_US_ACTION, false);
    }

}
