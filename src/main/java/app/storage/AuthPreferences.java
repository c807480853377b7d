/*
 * Reads and writes three strings in the "authcodePref" secure preferences: the locations database
 * file name, a download time stamp and a last-modified string. Each getter returns the caller's
 * default when its entry is unset. In every save method, the parameter named key is the value that
 * gets stored.
 */
package app.storage;

import android.content.Context;

import app.common.SecurePreferences;

public class AuthPreferences {

    /**
     * Created eagerly, so the null check in getInstance only matters if this field is set to null;
     * the context argument there is unused.
     */
    public static AuthPreferences instance = new AuthPreferences();

    public static AuthPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AuthPreferences();
        }
        return instance;
    }


    public void saveLocationDbName(Context context, String key) {
        SecurePreferences.getInstance(context, "authcodePref").putString("location_db", key, false);
    }


    public String getLocationDbName(Context context, String defValue) {
        return SecurePreferences.getInstance(context, "authcodePref").getString("location_db", defValue);
    }

    public void saveDownloadTimeStamp(Context context, String key){
        SecurePreferences.getInstance(context, "authcodePref").putString("download_time", key, false);


    }

    public String getDownloadTimeStamp(Context context,String defaultValue){
        return SecurePreferences.getInstance(context, "authcodePref").getString("download_time",defaultValue);

    }

    public void saveLastModifiedString(Context context, String key){
        SecurePreferences.getInstance(context, "authcodePref").putString("Last_Modified_Time", key, false);


    }

    public String getLastModifiedString(Context context,String defaultValue){
        return SecurePreferences.getInstance(context, "authcodePref").getString("Last_Modified_Time",defaultValue);

    }


}
