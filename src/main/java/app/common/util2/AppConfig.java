/*
 * Holds one shared, eagerly created set of app settings: a Context plus three timing values kept
 * as strings with fixed defaults. Callers reach it through getInstance, and the context stays null
 * until setContext is called.
 */
package app.common.util2;

import android.content.Context;

import java.util.List;

public class AppConfig {
    public static final AppConfig instance = new AppConfig();
    public Context context;
    /**
     * The timing values are strings, so callers that need numbers must parse them.
     */
    public String reqTokenTimeOut = "32000";
    public String refDefaultInterval = "40000";
    public String refRetryInterval = "2000";

    public static AppConfig getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setReqTokenTimeOut(String timeOut) {
        reqTokenTimeOut = timeOut;
    }

    public void setRefTokenTimeOut(String timeOut) {
    }

    public  void setUserAgeAndGender(List<String> patientDetails){

    }

    public String getReqTokenTimeOut() {
        return reqTokenTimeOut;
    }

    public String getRefDefaultInterval() {
        return refDefaultInterval;
    }

    public String getRefRetryInterval() {
        return refRetryInterval;
    }
}
