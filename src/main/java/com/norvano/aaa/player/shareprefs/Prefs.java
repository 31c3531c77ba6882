/*
 * Stores and reads string values in the app's private "com.norvano.aaa.player" preferences file,
 * caching the SharedPreferences handle in a static field.
 */
package com.norvano.aaa.player.shareprefs;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {


    private static SharedPreferences prefs;
    public static void setData(Context con, String key, String data){
        prefs=con.getSharedPreferences("com.norvano.aaa.player",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key,data);
        editor.apply();
    }
    /**
     * Opens the cached handle on first use if setData has not run yet, and returns null for a
     * missing key.
     */
    public static String getData(Context con,String key){
        if (prefs==null)
        {
            prefs= con.getSharedPreferences("com.norvano.aaa.player",Context.MODE_PRIVATE);
        }
        return prefs.getString(key,null);
    }

}
