/*
 * Wraps the app's default SharedPreferences. saveBoolean commits with apply, so a read right
 * afterwards sees the new value in memory while the disk write may still be pending.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences {
    public static Preferences instance;

    public SharedPreferences prefs;


    public void saveBoolean(String key, boolean item) {
        this.prefs.edit().putBoolean(key, item).apply();
    }

    public Preferences(Context context) {
        SharedPreferences PrefMan=PreferenceManager.getDefaultSharedPreferences(context);

        prefs=PrefMan;

    }
}
