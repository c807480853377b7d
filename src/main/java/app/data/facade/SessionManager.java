/*
 * Acts as one app-wide entry point for session values, preferences, local databases, bundled
 * assets and some direct server calls. Most of the work is delegated to the DataDownloadManager,
 * AppointmentQueries, JsonParser and PreferenceStore singletons, which are looked up from the
 * given Context on every call. Session state lives in the named store from
 * getSharedPreferenceManager and in the appointment database; logout and clearDatabase wipe both
 * while carrying a few values such as launch date, SSO session id, guid and email across. The
 * facility database has its own cycle: loadFacDB copies the bundled asset, needFacDBUpdate asks
 * the server for a newer copy and parks its URL and time in AppState, and performDBDownload
 * fetches it and swaps it in through swapFacDatabase. Several methods call getHttpResponse or
 * AppUtils.downloadFile and return only after those calls complete.
 */
package app.data.facade;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import sso.session.model.CertificateInfo;
import sso.session.callback.CertificateStore;
import app.common.util.AppUtils;
import app.common.util.DateUtils;
import app.common.util.JsonParser;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import app.common.util.ServiceResponseParser;
import app.database.AppointmentQueries;
import app.database.DatabaseHandler;
import app.database2.PharmacyCache;
import app.download.DataDownloadManager;
import app.testresults.database.TestResultStore;
import app.testresults.util.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.interrupts.model.SecretQuestionsResponse;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentDetailsInfo;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentListData;
import org.kp.tpmg.preventivecare.alpha.model.ApptCalendarInfo;
import org.kp.tpmg.preventivecare.alpha.model.ApptSpecialityReferralData;
import org.kp.tpmg.preventivecare.alpha.model.ApptSpecialityReferralScheduleData;
import org.kp.tpmg.preventivecare.alpha.model.BookApptFacDetails;
import org.kp.tpmg.preventivecare.alpha.model.DeptDetails;
import org.kp.tpmg.preventivecare.alpha.model.DeptHRDetails;
import org.kp.tpmg.preventivecare.alpha.model.DeptList;
import org.kp.tpmg.preventivecare.alpha.model.EmailSpinnerData;
import org.kp.tpmg.preventivecare.alpha.model.FacDetails;
import org.kp.tpmg.preventivecare.alpha.model.FacList;
import org.kp.tpmg.preventivecare.alpha.model.FacilityMapData;
import org.kp.tpmg.preventivecare.alpha.model.FavoriteMapData;
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;
import org.kp.tpmg.preventivecare.alpha.model.InterruptListInfo;
import org.kp.tpmg.preventivecare.alpha.model.MemberDisplayName;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.MessageDetail;
import org.kp.tpmg.preventivecare.alpha.model.NearbyPlacesData;
import org.kp.tpmg.preventivecare.alpha.model.PHPLandingPageList;
import org.kp.tpmg.preventivecare.alpha.model.PHPListData;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.preventivecare.alpha.model.PatternsListData;
import org.kp.tpmg.preventivecare.alpha.model.PhpActionListData;
import org.kp.tpmg.preventivecare.alpha.model.PhpTimelyTipData;
import org.kp.tpmg.preventivecare.alpha.model.RecipientDisplayName;
import org.kp.tpmg.preventivecare.alpha.model.ScheduleApptDocDetail;
import org.kp.tpmg.preventivecare.alpha.model.SendMessageObjectForEmail;
import org.kp.tpmg.preventivecare.alpha.model.ServiceObject;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptAvailableApptRespRootJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptAvailableApptsRespJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptConfirmRespRoot;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptConfirmServerResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptReasonRespJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptReasonRespRootJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptServerRespRoot;
import org.kp.tpmg.preventivecare.alpha.model.json.BookForSomeBodyElseResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.BookForSomeOneElseRoot;
import org.kp.tpmg.preventivecare.alpha.model.json.FacDBStatusRespJson;
import org.kp.tpmg.preventivecare.alpha.model.json.FacDBStatusRespRootJson;
import org.kp.tpmg.preventivecare.alpha.model.json.InitApptServerResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.InterruptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageCountJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.NewBabySubscriptionList;
import org.kp.tpmg.preventivecare.alpha.model.json.ProvdrJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.model.json.SignOnJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.SurgeryDetailProducts;
import org.kp.tpmg.preventivecare.alpha.model.json.TipUpdateJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.VideoApptJsonResp;
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionDataObject;
import org.kp.tpmg.ttg.model.RxRefillUserData;

/**
 * This Manager class contains all the public functions
 * that app uses for storing and retrieving data.
 */
public class SessionManager {

    /**
     * Holds the one instance, which getInstance creates lazily. The class has no other instance
     * state, so every method reads and writes through the Context-scoped singletons it looks up
     * per call.
     */
    public static SessionManager instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards. Because the
     * field is public, code elsewhere can replace it or set it to null; in the second case the
     * next call builds a fresh one.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Routes a download request for serviceId. The guarded branch is taken only when the caller is
     * not 219, 219 still needs downloading and no override is set. Even then, 227 is fetched at
     * once if it also needs downloading and the referral round trip is not complete. Every other
     * case downloads immediately and then clears the override. Example: serviceId 219 always
     * downloads; serviceId 227 while 219 is pending downloads only if its own data is stale.
     */
    public void download(final Context mContext, int serviceId, DataServiceFacade.DbEventListener listener) {
        // While the session download (219) is still pending, other services only register their listener
        if (serviceId != 219
                && AppUtils.needDownload(219, mContext)
                && !AppState.getInstance().sessionDownloadOverride) {
            if (serviceId == 227
                    && AppUtils.needDownload(227, mContext) && !AppState.getInstance().isReferralReqRespCompleted()) {
                DataDownloadManager.getInstance(mContext).downloadInfo(mContext, serviceId, listener);
                Logger.info("download referrals appData");
                // Left false right after the request starts. The condition above reads this flag,
                // so a later 227 request while 219 is still pending takes this path again until
                // something else sets the flag true.
                AppState.getInstance().setIsReferralReqRespCompleted(false);
            } else {
                DataDownloadManager.getInstance(mContext).setDownloadEventListener(serviceId, listener);
            }
        } else {
            DataDownloadManager.getInstance(mContext).downloadInfo(mContext, serviceId, listener);
            // Cleared after the call, so an override set before a request lets only that one
            // request past a pending 219.
            AppState.getInstance().sessionDownloadOverride = false;
        }

    }

    public void registerEvent(Context mContext) {
        DataDownloadManager.getInstance(mContext).registerEvent(mContext);
    }

    public void unRegisterEvent(Context mContext) {
        DataDownloadManager.getInstance(mContext).unRegisterEvent(mContext);
    }

    /**
     * Every preference read and write in this class goes through this named store, looked up per
     * call, except the facility timestamp pair; clearUserPreferences and resetPreferences act on
     * this store.
     */
    public PreferenceStore getSharedPreferenceManager(Context mContext) {
        return PreferenceStore.getInstance(mContext, "authcodePref");
    }

    /**
     * Read through the download manager, not from the access_token key that getAccessToken reads.
     */
    public String getToken(Context mContext) {
        return DataDownloadManager.getInstance(mContext).getToken(mContext);
    }

    /**
     * The Context argument is not used; JsonParser hands out one shared instance.
     */
    public JsonParser getJsonParserUtilityInstance(Context mContext) {

        return JsonParser.getInstance();
    }

    public AppointmentQueries getDataBaseUtilInstance(Context mContext) {

        return AppointmentQueries.getInstance(mContext);
    }

    /**
     * This method and getDataBaseUtilInstance only look up singletons, so calling them per
     * statement keeps no reference inside this class.
     */
    public DataDownloadManager getServiceDelegateInstance(Context mContext) {
        return DataDownloadManager.getInstance(mContext);
    }


    /**
     * Writes the scalar session values first, then saves the member list from the same sign-on
     * object to the database. signOnJsonObj must be non-null, because its getters are called
     * directly.
     */
    public void storeSessionResponse(Context mContext, SignOnJsonObj signOnJsonObj,
                                     String sessionId) {
        // Passes mrn, token, session id and deployment id in that order; the receiving method
        // assigns meaning by position, so this order must not change.
        storeSessionValues(mContext, signOnJsonObj.getMrn(), signOnJsonObj.getToken(), sessionId,
                signOnJsonObj.getDeploymentId());

        getServiceDelegateInstance(mContext).setMemberInfoDataInDB(mContext,
                signOnJsonObj.getMembers());
    }

    /**
     * Forwards the varargs unchanged, so the position of each credential is decided by
     * storeSessionValuesToPreferences and not here.
     */
    public void storeSessionValues(Context mContext, String... credentials) {
        getServiceDelegateInstance(mContext).storeSessionValuesToPreferences(mContext, credentials);
    }

    public String getMrn(Context mContext) {

        return DataDownloadManager.getInstance(mContext).getMRN(mContext);
    }

    public String getSsoSessionId(Context mContext) {

        return getServiceDelegateInstance(mContext).getSsoSessionId(mContext);
    }

    public String getGuid(Context mContext) {

        return getServiceDelegateInstance(mContext).getGuid(mContext);
    }

    /**
     * Defaults to true, so a device with no stored flag counts as a new user; checkForNewUser sets
     * the flag and updateDownloadStatus acts on it.
     */
    public boolean isNewUser(Context mContext) {
        return getSharedPreferenceManager(mContext).getBoolean("newUser", true);
    }

    public void removeLastEpicMessageId(Context mContext) {
        getServiceDelegateInstance(mContext).removeLastEpicMessageId(mContext);
    }

    /**
     * Compares the entered name with the stored userId, ignoring case. Example: USER1 against a
     * stored user1 stores newUser false. With no stored id, equalsIgnoreCase(null) returns false,
     * so newUser becomes true. username itself must not be null, because equalsIgnoreCase is
     * called on it.
     */
    public void checkForNewUser(Context mContext, String username) {
        if (username.equalsIgnoreCase(getUserId(mContext))) {
            getSharedPreferenceManager(mContext).putBoolean("newUser", false, true);
        } else {
            getSharedPreferenceManager(mContext).putBoolean("newUser", true, true);
        }
    }

    /**
     * Null when no id has been stored; resetAppToNewVersion keeps this key across a version reset.
     */
    public String getUserId(Context mContext) {
        return getSharedPreferenceManager(mContext).getString("userId", null);
    }

    /**
     * Clears the user's preferences and database tables while keeping the last launch date,
     * session id, guid and user email.
     *
     * @param context android context
     */
    public final void logout(Context context) {
        // These four values must survive the wipe, so they are read before clearUserPreferences
        // runs; reading them afterwards would return defaults and they would be lost.
        long lastLaunchDate = getLastLaunchDate(context);
        String ssoSessionId = getSsoSessionId(context);
        String guid = getGuid(context);
        String userEmail = getUserEmail(context);
        clearUserPreferences(context);
        // Written after the clear so each key ends in a known state. IFYD_HAS_HISTORY becomes the
        // string false, which matches the default its getter returns, and IS_PREGNANCY_SUBSCRIBE
        // becomes false.
        getSharedPreferenceManager(context).putString("UPDATED_TIME", null, true);
        getSharedPreferenceManager(context).putString("IFYD_LAST_RECEIVED_DATE_TIME", null, true);
        getSharedPreferenceManager(context).putString("IFYD_HAS_HISTORY", "false", true);
        getSharedPreferenceManager(context).putString("IFYD_TITLE", null, true);
        getSharedPreferenceManager(context).putString("ESTIMATED_DUE_DATE", null, true);
        getSharedPreferenceManager(context).putString("PREGNANCY_EMAIL", null, true);
        getSharedPreferenceManager(context).putBoolean("IS_PREGNANCY_SUBSCRIBE", false, true);
        // Puts the saved values back into the now empty store; the session id and guid go through
        // the download manager.
        setLastLaunchDate(context, lastLaunchDate);
        getServiceDelegateInstance(context).storeSessionId(context, ssoSessionId);
        getServiceDelegateInstance(context).storeGuid(context, guid);
        storeUserEmail(context, userEmail);
        // Tables are cleared only after preferences are restored. Then the in-memory user images
        // are dropped, and the referral state holders too, but only when that list exists.
        clearDatabase(context);
        AppState.getInstance().getUserImg().clear();
        if (AppState.getInstance().getRefApptStateHolderList() != null) {
            AppState.getInstance().getRefApptStateHolderList().clear();
        }
    }

    /**
     * If the app version code increased, clears the preferences (keeping the user id)
     * and copies the packaged facility database again.
     *
     * @param mContext android context
     */
    public void resetAppToNewVersion(final Context mContext) {
        try {
            // The stored appVersion defaults to 0, so a first run with nothing stored always
            // counts as newer. Example: stored 41 and current 42 clears preferences, keeps userId
            // and recopies fac.db; then 42 is stored below.
            if (AppUtils.getAppVersionCode(mContext) > Integer.parseInt(
                    getSharedPreferenceManager(mContext).getString("appVersion",
                            String.valueOf(0))) ) {
                // userId is read before the clear and written back only if it existed, so a
                // remembered user survives an upgrade.
                String user = getSharedPreferenceManager(mContext).getString("userId", null);
                clearUserPreferences(mContext);
                if (user != null) {
                    getSharedPreferenceManager(mContext).putString("userId", user, true);
                }

                // Overwrites the local facility database with the bundled copy. The facility
                // timestamp, kept in its own store, is not touched here.
                loadFacDB(mContext);
            }
        } catch (NumberFormatException e) {
            Logger.exception(e.getMessage());

        }
        // Runs on every path, including the no-change path and the parse-failure path.
        getSharedPreferenceManager(mContext).putString("appVersion",
                String.valueOf(AppUtils.getAppVersionCode(mContext)), false);
    }

    /**
     * Returns true if the app version code is higher than the stored one. Otherwise the
     * current version code is stored and false is returned.
     *
     * @param mContext android context
     */
    public boolean compareAppVersions(final Context mContext) {
        try {
            // Uses its own key, appliactionVersion, which is separate from appVersion in
            // resetAppToNewVersion, so each method detects an upgrade on its own. When the current
            // code is higher, this returns true without storing it. Repeated calls therefore keep
            // returning true until a caller stores the new code, as needFacDBUpdate does.
            if (AppUtils.getAppVersionCode(mContext) > Integer.parseInt(
                    getSharedPreferenceManager(mContext).getString("appliactionVersion",
                            String.valueOf(0)))) {
                return true;
            }
        } catch (NumberFormatException e) {
            // A non-numeric stored value falls through, the current code is stored and false is
            // returned.
            Logger.exception(e.getMessage());

        }
        getSharedPreferenceManager(mContext).putString("appliactionVersion",
                String.valueOf(AppUtils.getAppVersionCode(mContext)), false);

        return false;
    }

    /**
     * Copies the bundled fac.db asset over the database path every time it is called, creating the
     * database directory first because FileOutputStream cannot create missing parent folders.
     * Exceptions are only logged, so callers get no signal of success. Both streams are closed in
     * the finally block, whichever step failed.
     */
    public void loadFacDB(final Context mContext) {
        OutputStream destOS = null;
        InputStream srcIS = null;
        try {
            File dir = mContext.getDatabasePath("fac.db").getParentFile();
            if (!dir.exists()) {
                dir.mkdirs(); //create folders where write files
            }
            AssetManager assetManager = mContext.getApplicationContext().getAssets();
            destOS = new FileOutputStream(mContext.getDatabasePath("fac.db"));

            // Each read returns up to 100 bytes. Only length bytes are written, so the last,
            // shorter chunk is copied exactly.
            byte[] buffer = new byte[100];
            int length = -1;
            srcIS = assetManager.open("fac.db");
            while ((length = srcIS.read(buffer)) != -1) {
                destOS.write(buffer, 0, length);
            }

        } catch (IOException e) {
            Logger.exception(e.getMessage());
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        } finally {
            if (srcIS != null) {
                try {
                    srcIS.close();
                } catch (IOException e) {
                    Logger.exception(e.getMessage());

                }
            }
            if (destOS != null) {
                try {
                    destOS.close();
                } catch (IOException e) {
                    Logger.exception(e.getMessage());

                }
            }
        }
    }

    public void loadLocalPrivacyStatement(Context mcontext) {
        OutputStream destOS = null;
        InputStream srcIS = null;
        try {
            File fileHtmlObject = mcontext.getFileStreamPath("privacystatement.html");
            // Seeds the file only once. An existing privacystatement.html, including one written
            // by downloadPrivacyStatement, is left alone, so the bundled copy never replaces a
            // downloaded one.
            if (fileHtmlObject.exists()) {
                return;
            }

            fileHtmlObject.createNewFile();
            AssetManager assetManager = mcontext.getApplicationContext().getAssets();
            destOS = new FileOutputStream(fileHtmlObject);

            byte[] buffer = new byte[100];
            int length = -1;
            srcIS = assetManager.open("privacystatement.html");
            while ((length = srcIS.read(buffer)) != -1) {
                destOS.write(buffer, 0, length);
            }

        } catch (IOException e) {
            Logger.exception(e.getMessage());
        } finally {
            if (srcIS != null) {
                try {
                    srcIS.close();
                } catch (IOException e) {
                    Logger.exception(e.getMessage());
                }
            }
            if (destOS != null) {
                try {
                    destOS.close();
                } catch (IOException e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
    }

    /**
     * Same one-time seeding as loadLocalPrivacyStatement, applied to signinhelp.json in the app's
     * private files directory.
     */
    public void loadLocalSignInHelpData(Context mcontext) {
        OutputStream destOS = null;
        InputStream srcIS = null;
        try {
            File fileHtmlObject = mcontext.getFileStreamPath("signinhelp.json");
            if (fileHtmlObject.exists()) {
                return;
            }

            fileHtmlObject.createNewFile();
            AssetManager assetManager = mcontext.getApplicationContext().getAssets();
            destOS = new FileOutputStream(fileHtmlObject);

            byte[] buffer = new byte[100];
            int length = -1;
            srcIS = assetManager.open("signinhelp.json");
            while ((length = srcIS.read(buffer)) != -1) {
                destOS.write(buffer, 0, length);
            }

        } catch (IOException e) {
            Logger.exception(e.getMessage());
        } finally {
            if (srcIS != null) {
                try {
                    srcIS.close();
                } catch (IOException e) {
                    Logger.exception(e.getMessage());

                }
            }
            if (destOS != null) {
                try {
                    destOS.close();
                } catch (IOException e) {
                    Logger.exception(e.getMessage());

                }
            }
        }
    }

    /**
     * This Method will clear the shared preference data
     *
     * @param mContext anroid context
     */
    public void clearUserPreferences(Context mContext) {
        // logout and resetAppToNewVersion call this and then write back the keys they saved
        // beforehand.
        getSharedPreferenceManager(mContext).removePrefs();
    }

    /**
     * This Method will reset preference
     *
     * @param mContext android context
     */
    public void resetPreferences(Context mContext) {
        getSharedPreferenceManager(mContext).resetPrefs();
    }

    /**
     * This Method will return access token
     *
     * @param mContext android context
     * @return access token
     */
    public String getAccessToken(Context mContext) {
        // A missing token reads as an empty string rather than null, unlike getUserName, which
        // returns null.
        return getSharedPreferenceManager(mContext).getString("access_token", "");
    }

    /**
     * This Method will return refresh token
     *
     * @param mContext android context
     * @return refresh token
     */
    public String getRefreshToken(Context mContext) {
        return getSharedPreferenceManager(mContext).getString("refresh_token", "");
    }

    /**
     * This Method will return token type
     *
     * @param mContext android context
     * @return token type
     */
    public String getTokenType(Context mContext) {
        return getSharedPreferenceManager(mContext).getString("token_type", "");
    }

    /**
     * This Method will return user name
     *
     * @param mContext android context
     * @return user name
     */
    public String getUserName(Context mContext) {
        return getSharedPreferenceManager(mContext).getString("userName", null);
    }

    /**
     * This Method will save access token
     *
     * @param mContext   android context
     * @param tokenValue token
     */
    public void saveAccessToken(final Context mContext, final String tokenValue) {
        getSharedPreferenceManager(mContext).putString("access_token", tokenValue,
                false);
    }

    /**
     * This Method will save refresh token
     *
     * @param mContext   android context
     * @param tokenValue token
     */
    public void saveRefreshToken(final Context mContext, final String tokenValue) {
        getSharedPreferenceManager(mContext).putString("refresh_token", tokenValue,
                false);
    }

    /**
     * This Method will save token type
     *
     * @param mContext   android context
     * @param tokenValue token
     */
    public void saveTokenType(final Context mContext, final String tokenValue) {
        getSharedPreferenceManager(mContext).putString("token_type", tokenValue,
                false);
    }


    /**
     * This Method will save expiry time
     *
     * @param mContext   android context
     * @param expiryTime expire time of token
     */
    public void saveExpiryTime(final Context mContext, final String expiryTime) {
        getSharedPreferenceManager(mContext).putString("expiry_time", expiryTime,
                false);
    }

    public int getPhpBadgeCount(Context mContext) {
        return getDataBaseUtilInstance(mContext).getPhpBadgeCount();
    }

    public int getApptBadgeCount(Context mContext) {
        return getDataBaseUtilInstance(mContext).getApptBadgeCount();
    }

    public int getUnReadTipsNumber(Context mContext) {
        return getDataBaseUtilInstance(mContext).getUnReadTipsNumber();
    }

    public TipsJsonObj getLandingPageTipItem(Context mContext) {
        return getDataBaseUtilInstance(mContext).getLandingPageTipItem();
    }

    public void storeIFYDDataToSharedPreference(Context mContext, String ifydHasHistory, String ifydLastReceivedDateTime, String ifydTitle) {
        // The three IFYD values are written together. logout resets the same keys, with
        // IFYD_HAS_HISTORY set back to the string false.
        getSharedPreferenceManager(mContext).putString("IFYD_HAS_HISTORY", ifydHasHistory, false);
        getSharedPreferenceManager(mContext).putString("IFYD_LAST_RECEIVED_DATE_TIME", ifydLastReceivedDateTime, false);
        getSharedPreferenceManager(mContext).putString("IFYD_TITLE", ifydTitle, false);
    }

    public String getIFYDHasHistoryFromSharedPreference(Context mContext) {
        // Stored as text, so callers compare strings such as false rather than reading a boolean.
        return getSharedPreferenceManager(mContext).getString("IFYD_HAS_HISTORY", "false");
    }

    public String getIFYDTitleFromSharedPreference(Context mContext) {
        return getSharedPreferenceManager(mContext).getString("IFYD_TITLE", null);
    }

    /**
     * This Method will return true if the inbox member list is not empty.
     *
     * @param mContext android context
     * @return whether an extra download is needed
     */
    public boolean isExtraDownloadNeeded(Context mContext) {

        // Calls size directly on the member list, so it depends on getMemberList returning a list.
        // Example: one entry gives true, an empty list gives false.
        return getServiceDelegateInstance(mContext).getInboxMemberList(mContext).getMemberList().size() > 0;

    }

    /**
     * This Method will return MemberListCount
     *
     * @param mContext android context
     * @return Integer value
     */
    public int getMemberListCount(Context mContext) {
        return getDataBaseUtilInstance(mContext).getMemberListCount();
    }

    /**
     * This Method will return MEssageCountMemberList
     *
     * @param mContext android context
     * @return MemberList
     */
    public MemberList getMessCountMemberList(Context mContext) {
        return getDataBaseUtilInstance(mContext).getMessCountMemberList();
    }

    /**
     * This Method will return the member list for the booking flow
     *
     * @param mContext android context
     * @return MemberList
     */
    public MemberList getMemberListForBookingFlow(Context mContext, final String mrn) {
        return getDataBaseUtilInstance(mContext).getMemberListForBookingFlow(mContext, mrn);
    }

    /**
     * This Method will return getInboxData
     *
     * @param mContext android context
     * @return MessageInboxJsonObj arraylist
     */
    public List<MessageInboxJsonObj> getInboxData(Context mContext, String... mrn) {
        // The varargs MRNs are passed through unchanged, so calling with none leaves the query's
        // filtering to AppointmentQueries.
        return getDataBaseUtilInstance(mContext).getInboxData(mrn);

    }

    public List<FacDetails> getFaclityDetails(Context mContext, String facId) {
        return getDataBaseUtilInstance(mContext).getFaclityDetailsData(facId);
    }

    public List<ScheduleApptDocDetail> getBookApptDoctorDetailsbyMemberForScheduling(
            Context mContext, String mrn) {
        return getDataBaseUtilInstance(mContext).getBookApptDoctorDetailsbyMemberForScheduling(mrn);
    }

    public String getDeeplinkUserPwd(Context mContext) {
        // Read with getEncryptedString, unlike the plain token keys.
        return getSharedPreferenceManager(mContext).getEncryptedString(
                "deeplinkPwd", null);
    }

    public String getDeeplinkUserName(Context mContext) {
        return getSharedPreferenceManager(mContext).getEncryptedString(
                "deeplinkUserName", null);
    }

    public BookApptFacDetails getBookApptFacDetailsbyMember(Context mContext,
                                                            String mrn) {
        return getDataBaseUtilInstance(mContext).getBookApptFacDetailsbyMember(mrn);
    }

    public String getEconsultJSessionID(Context mContext, String mrn) {
        return getDataBaseUtilInstance(mContext).getEconsultJSessionID(mrn);
    }

    public long getLastLaunchDate(Context mContext) {
        // 0L when never set. logout saves and restores this value, so the launch date survives
        // sign-out.
        return getSharedPreferenceManager(mContext).getLong("lastLaunchDate", 0L);

    }

    public void setLastLaunchDate(Context mContext, long launchDate) {
        getSharedPreferenceManager(mContext).putLong("lastLaunchDate", launchDate, false);
    }

    public long getLastDownloadDay(Context mContext) {
        // updateDownloadStatus reads this to decide whether a new day has begun; it is 0L when no
        // download day has been stored.
        return getSharedPreferenceManager(mContext).getLong("lastDownloadDayTimeStamp",
                0L);

    }

    public boolean isProxyAccessEnabled(Context mContext, String mrn) {
        return getDataBaseUtilInstance(mContext).isProxyAccessEnabled(mrn);
    }

    public boolean isUserCanAccessOnlineBooking(Context mContext, String mrn) {
        return getDataBaseUtilInstance(mContext).isUserCanAccessOnlineBooking(mrn);
    }

    public String getEmailUserAccessability(Context mContext, String mrn) {
        return getDataBaseUtilInstance(mContext).getEmailUserAccessability(mrn);
    }

    public String getUserAccessability(Context mContext, String mrn) {
        return getDataBaseUtilInstance(mContext).getUserAccessability(mrn);
    }

    public String getRelIDForMrn(Context mContext, final String mrn) {
        return getDataBaseUtilInstance(mContext).getRelIDForMrn(mrn);
    }

    public String getEmailAddressByMrn(Context mContext, final String mrn) {
        return getDataBaseUtilInstance(mContext).getEmailAddressByMrn(mrn);
    }

    public void beginTransaction(Context mContext) {
        // beginTransaction, commit and rollback all forward to the same AppointmentQueries
        // instance, so a transaction begun here is ended through commit or rollback on that same
        // instance.
        getDataBaseUtilInstance(mContext).beginTransaction();
    }

    public void commit(Context mContext) {
        getDataBaseUtilInstance(mContext).commit();
    }

    public void rollback(Context mContext) {
        getDataBaseUtilInstance(mContext).rollback();
    }

    public void closeDB(Context mContext) {
        getDataBaseUtilInstance(mContext).closeDB();
    }

    public int getCountOFAssestOnApptId(Context mContext, String apptID) {
        return getDataBaseUtilInstance(mContext).getCountOFAssestOnApptId(apptID);
    }

    public void refreshApiWithApiManager(final Context mContext, final DataServiceFacade.DbEventListener listener, final int serviceId, final boolean forceRefresh) {

        getServiceDelegateInstance(mContext).refreshApiWithApiManager(mContext, listener, serviceId, forceRefresh);
    }

    public void downloadURLPatterns(final Context mContext, final int serviceId, DataServiceFacade.DbEventListener listener, boolean forceRefresh) {

        getServiceDelegateInstance(mContext).downloadDataFromRetrofit(mContext, serviceId, listener, forceRefresh);
    }

    public int getReferralCount(Context mContext) {
        return getDataBaseUtilInstance(mContext).getReferralCount();

    }

    public List<RxRefillUserData> getRxRefillUserData(Context mContext) {
        return getDataBaseUtilInstance(mContext).getRxRefillUserData(mContext);
    }

    public List<AppointmentListData> getAppointListViewData(Context mContext, boolean isUpcomingApptSelected) {
        return getDataBaseUtilInstance(mContext).getAppointListViewData(isUpcomingApptSelected);
    }

    public AppointmentDetailsInfo getAppointmentDetailsInfo(Context mContext, String appointmentId, String mrn,
                                                            String uniqueId) {
        return getDataBaseUtilInstance(mContext).getAppointmentDetailsInfo(appointmentId, mrn, uniqueId);
    }

    public AppointmentDetailsInfo getAppointmentDetailsReferralInfo(Context mContext, String appointmentId,
                                                                    String mrn) {
        return getDataBaseUtilInstance(mContext).getAppointmentDetailsReferralInfo(appointmentId, mrn);
    }

    public int getCountOfAppointmentsHavingSameDateAndTime(Context mContext, String apptDate, String apptTime, String mrn) {
        return getDataBaseUtilInstance(mContext).getCountOfAppointmentsHavingSameDateAndTime(mContext, apptDate, apptTime, mrn);
    }

    public List<EmailSpinnerData> getEmailSpinnerData(Context mContext) {
        return getDataBaseUtilInstance(mContext).getEmailSpinnerData();
    }

    public String getMemberName(Context mContext, String MrnNo) {
        return getDataBaseUtilInstance(mContext).getMemberName(MrnNo);
    }

    public String getMemberFirstName(Context mContext, String MrnNo) {
        return getDataBaseUtilInstance(mContext).getMemberFirstName(MrnNo);
    }

    public String getMbrFullNameByMrn(Context mContext, String mrn) {
        return getDataBaseUtilInstance(mContext).getMbrFullNameByMrn(mrn);
    }

    public MbrInfoJsonObj getRxRefillUserDataForPrimary(Context mContext) {
        return getDataBaseUtilInstance(mContext).getRxRefillUserDataForPrimary(mContext);
    }

    public String getMailCountMRN(Context mContext, String mrn, String relIDOfMRN) {
        return getDataBaseUtilInstance(mContext).getMailCountMRN(mrn, relIDOfMRN);
    }

    public String getRecepientNameById(Context mContext, final String ID) {

        return getDataBaseUtilInstance(mContext).getRecepientNameById(ID);
    }

    public int getNewEmailCount(Context mContext) {
        return getServiceDelegateInstance(mContext).getNewEmailCount(mContext);
    }

    public int getQuestionnaireListCountForLandingPage(Context mContext) {
        return getDataBaseUtilInstance(mContext).getQuestionnaireListCountForLandingPage();
    }

    public List<InterruptListInfo> fetctInterruptListWRTActionID(Context mContext, String subCatID) {
        return getDataBaseUtilInstance(mContext).fetctInterruptListWRTActionID(subCatID);
    }

    public String getDocNuidByResourceId(Context mContext, String resourceId) {
        return getDataBaseUtilInstance(mContext).getDocNuidByResourceId(resourceId);
    }

    public Map<String, List<ProvdrJsonObj>> getMyDoctorsList(Context mContext) {
        return getDataBaseUtilInstance(mContext).getMyDoctorsList();
    }

    public List<MemberDisplayName> getMemberName(Context mContext) {
        return getDataBaseUtilInstance(mContext).getMemberName();
    }

    /**
     * Performs a GET and parses the status. For status 0 it refreshes message counts with a second
     * request before returning, so the caller waits for both requests. The status is set whatever
     * the response was.
     */
    public MessageDetail getMessageDetailFromServer(Context mContext, String url, Map<String, String> headersMap, Map<String, String> bodyEntityMap) {
        MessageDetail messageDetail = new MessageDetail();

        String jsonMsgDetailString = getHttpResponse(mContext, url, "GET", headersMap, bodyEntityMap);
        int statuscode = ServiceResponseParser.parseMessageDetailsStatus(jsonMsgDetailString);
        if (statuscode == 0) {
            updateMessageCount(mContext);

        }
        messageDetail.setStatusCode(statuscode);
        // The detail object is parsed only when a body came back; otherwise MessageDetail keeps
        // whatever detail it was constructed with.
        if (jsonMsgDetailString != null) {
            messageDetail.setMessageDetailObj(ServiceResponseParser.parseMessageDetails(jsonMsgDetailString, mContext));
        }

        return messageDetail;

    }

    public AppointmentListData getApptDataFromApptId(Context mContext, String appointmentId) {
        return getDataBaseUtilInstance(mContext).getApptDataFromApptId(appointmentId);
    }

    public String getFacilityAliasesName(Context mContext, String appointmentId) {
        return getDataBaseUtilInstance(mContext).getFacilityAliasesName(appointmentId);
    }

    public List<DeptList> getFacDeptDetails(Context mContext, String appointmentId) {
        return getDataBaseUtilInstance(mContext).getFacDeptDetailsData(appointmentId);
    }

    public List<DeptDetails> getDeptDetails(Context mContext, String appointmentId, String id) {
        return getDataBaseUtilInstance(mContext).getDeptDetailsData(appointmentId, id);
    }

    public List<DeptHRDetails> getDeptHRDetails(Context mContext, String facId, String deptId) {
        return getDataBaseUtilInstance(mContext).getDeptHRDetailsData(facId, deptId);
    }

    public FacList getFacNameDetails(Context mContext, String facorgId) {
        return getDataBaseUtilInstance(mContext).getFacNameDetailsData(facorgId);
    }

    public List<FacilityMapData> getAreaFaclityDataForMap(Context mContext, String area) {
        return getDataBaseUtilInstance(mContext).getAreaFaclityForMapData(area);
    }

    public List<FacilityMapData> getAllFaclityDataForMap(Context mContext) {
        return getDataBaseUtilInstance(mContext).getAllFaclityForMapData();
    }

    public List<FacList> getAllFaclityData(Context mContext, String... facName) {
        return getDataBaseUtilInstance(mContext).getAllFaclityData(facName);
    }

    public List<FacList> getFavouriteFaclityData(Context mContext) {
        return getDataBaseUtilInstance(mContext).getFavouriteFaclityData();
    }

    public List<FavoriteMapData> getFavouriteFaclityDataForMap(Context mContext) {
        return getDataBaseUtilInstance(mContext).getFavouriteFaclityMapData();
    }

    /**
     * Reads one primary, non-deleted site per non-deleted facility, ordered by facility name, then
     * keeps those within radius miles of location. The results keep the query's name order.
     */
    public List<NearbyPlacesData> getNearbyPlaces(Context mContext, Location location, int radius) {
        double distance;
        final Cursor cursorForFacs = DatabaseHandler.getInstance(mContext).
                executeQuery("select F.facname,F.facid,A.latitude,A.longitude,'' from fac.facs F,fac.facsites A where F.facid=A.facid and A.isDeleted=0 and F.isDeleted=0 and A.pos=1 order by F.facname");
        List<FacDetails> facDetailses = new ArrayList<>();
        List<NearbyPlacesData> nearbyPlaceList = new ArrayList<NearbyPlacesData>();
        if (cursorForFacs != null && cursorForFacs.moveToFirst()) {
            do {
                FacDetails details = new FacDetails();
                details.setSiteName(cursorForFacs.getString(0));
                details.setFacId(cursorForFacs.getString(1));
                details.setSiteLat(cursorForFacs.getFloat(2));
                details.setSiteLong(cursorForFacs.getFloat(3));
                // The query's fifth column is the empty literal '', read as the starting favourite
                // value; getFavInfo then receives the details object for the same facility.
                details.setFavorite(cursorForFacs.getInt(4));
                getDataBaseUtilInstance(mContext).getFavInfo(details.getFacId(), details);
                facDetailses.add(details);
            } while (cursorForFacs.moveToNext());
        }
        // The cursor is closed before the distance pass, so all the data needed later has already
        // been copied into facDetailses.
        if (cursorForFacs != null && !cursorForFacs.isClosed()) {
            cursorForFacs.close();
        }
        int size = facDetailses.size();
        for (int counter = 0; counter < size; counter++) {
            Location toLocation = new Location("ToAddress");
            double toLatitude = facDetailses.get(counter).getSiteLat();
            double toLongitude = facDetailses.get(counter).getSiteLong();
            toLocation.setLatitude(toLatitude);
            toLocation.setLongitude(toLongitude);
            //Convert Meter in miles
            distance = location.distanceTo(toLocation) * 0.00062137119;
            // Keeps a site only when its distance is above zero and at most radius. With radius
            // 10, the 10.0-mile site is kept, while a site at distance 0 is not.
            if (distance > 0 && distance <= radius) {
                NearbyPlacesData nearPlaceData = new NearbyPlacesData();
                // Both the address and the name take the site name column; the query selects no
                // separate address.
                nearPlaceData.setAddress(facDetailses.get(counter).getSiteName());
                nearPlaceData.setFacId(facDetailses.get(counter).getFacId());
                nearPlaceData.setFacName(facDetailses.get(counter).getSiteName());
                nearPlaceData.setFacLat(facDetailses.get(counter).getSiteLat());
                nearPlaceData.setFacLong(facDetailses.get(counter).getSiteLong());
                nearPlaceData.setFavorite(facDetailses.get(counter).getFavorite());
                nearPlaceData.setDistance(distance);
                nearbyPlaceList.add(nearPlaceData);
            }
        }
        return nearbyPlaceList;
    }

    public boolean updateFavourite(Context mContext, String facid, String favOrUnfav) {
        // Raises the favourite-changed flag before the update runs, so it is set even when the
        // update returns false.
        AppState.getInstance().setFavUpdatedFlg(true);
        return getDataBaseUtilInstance(mContext).updateFavourite(facid, favOrUnfav);
    }

    public String getFacName(Context mContext, final String facid) {
        return getDataBaseUtilInstance(mContext).getFacName(facid);
    }

    public String getDBLastUpdateTimeStamp(Context mContext) {
        // Kept in a different named store from the one getSharedPreferenceManager returns. When
        // nothing is stored, the fixed baseline 1396609200000 is returned; needFacDBUpdate also
        // writes this baseline back after an upgrade.
        PreferenceStore preferenceStore = PreferenceStore.getInstance(mContext,
                "kpPropertyPref");
        return preferenceStore.getString("lastFacUpdateTime", "1396609200000");
    }

    public void setDBLastUpdateTimeStamp(Context mContext, String timeStamp) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(mContext,
                "kpPropertyPref");
        preferenceStore.putString("lastFacUpdateTime", timeStamp, true);

    }

    /**
     * Returns true only when the network is available, the server answers with status 0 and
     * hasUpdate is 1. In that case the download URL and the server's update time are parked in
     * AppState for performDBDownload, which must run after this. Offline, a null response, a body
     * that yields no root, or any other status leaves the result false and AppState untouched.
     */
    public boolean needFacDBUpdate(Context mContext) {
        boolean isNewUpdate = false;
        String url = null;
        if (AppUtils.isNetworkAvailable(mContext)) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.putAll(AppUtils.getBaseParams());
            try {
                // After an upgrade the timestamp is reset to the baseline, so the server compares
                // against the oldest copy. The new version code is stored too, so
                // compareAppVersions returns false on the next call.
                if (compareAppVersions(mContext)) {
                    Logger.info("App is updated");
                    setDBLastUpdateTimeStamp(mContext, "1396609200000");
                    getSharedPreferenceManager(mContext).
                            putString("appliactionVersion",
                                    String.valueOf(AppUtils.getAppVersionCode(mContext)), false);
                }
            } catch (NumberFormatException e) {
                DebugLog.exception(e.getMessage());
            }
            // Sends the stored time, or the baseline that was just written.
            paramsMap.put("lastUpdateTime", getDBLastUpdateTimeStamp(mContext));
            url = ServiceUrls.getFacDBChangeStatusURL();
            String response = getHttpResponse(mContext, url, "POST", paramsMap, null);
            if (response != null) {
                FacDBStatusRespRootJson docDetailsRoot = JsonParser.getInstance().parseJson(
                        response, FacDBStatusRespRootJson.class);
                if (docDetailsRoot != null) {
                    FacDBStatusRespJson response1 = docDetailsRoot.getResponse();
                    if (response1 != null && response1.getStatusCode()
                            == 0) {
                        // hasUpdate is compared as text, ignoring case; only 1 counts as an
                        // update.
                        if ("1".equalsIgnoreCase(response1.getHasUpdate())) {
                            isNewUpdate = true;
                            AppState.getInstance().setDbUrl(response1.getFacilityDBUrl());
                            AppState.getInstance().setTempLastUpdateTime(
                                    response1.getLastUpdateDateTime());
                        }
                    }
                }
            }
        }

        return isNewUpdate;
    }

    /**
     * Downloads the URL that needFacDBUpdate stored into fac_temp.db, then swaps it in. The stored
     * timestamp moves forward only when both the download and the swap succeed, so a failure keeps
     * the old time and the next check asks the server again.
     */
    public void performDBDownload(Context mContext) {
        boolean isUpdated = false;
        String destPath = mContext.getDatabasePath("fac_temp.db").getPath();
        File dbFile = new File(destPath);
        isUpdated = AppUtils.downloadFile(AppState.getInstance().getDbUrl(), null, null, dbFile,
                mContext, "GET", "application/download");
        if (isUpdated) {
            boolean rename = swapFacDatabase(mContext);
            if (rename) {
                // The time comes from AppState, set by the same needFacDBUpdate call that supplied
                // the URL.
                setDBLastUpdateTimeStamp(mContext, AppState.getInstance().getTempLastUpdateTime());
            }
        }
    }

    /**
     * Replaces fac.db with the downloaded fac_temp.db, keeping the old database as
     * fac_backup.db and restoring it if the replacement fails.
     */
    public final boolean swapFacDatabase(final Context mContext) {
        // Moves fac.db to fac_backup.db, then fac_temp.db to fac.db. If fac.db cannot be moved,
        // the temp file is deleted and false is returned with fac.db unchanged. If the final
        // rename fails, the temp file is deleted and the backup is renamed back to fac.db. On
        // success the old database stays as fac_backup.db until the next swap.
        final String facDBTemp = mContext.getDatabasePath("fac_backup.db").getPath();
        final String facDBSource = mContext.getDatabasePath("fac_temp.db").getPath();
        final String facDBDest = mContext.getDatabasePath("fac.db").getPath();
        boolean isSuccess = false;
        File fileToRename = new File(facDBDest);
        File fileDest = new File(facDBTemp);
        File fileSource = new File(facDBSource);
        // Both branches run the same rename sequence; only this branch has a backup from an
        // earlier swap to remove first, and if that removal fails the temp file is discarded.
        if (fileDest.exists()) {
            if (fileDest.delete()) {
                if (fileToRename.renameTo(new File(facDBTemp))) {
                    boolean renameresult = fileSource.renameTo(new File(facDBDest));
                    if (renameresult) {
                        isSuccess = true;
                    } else {
                        fileSource.delete();
                        // Puts the previous database back under its original name.
                        new File(facDBTemp).renameTo(new File(facDBDest));
                    }
                } else {
                    fileSource.delete();
                }
            } else {
                fileSource.delete();
            }
        } else {
            if (fileToRename.renameTo(new File(facDBTemp))) {
                boolean renameresult = fileSource.renameTo(new File(facDBDest));
                if (renameresult) {
                    isSuccess = true;
                } else {
                    fileSource.delete();
                    new File(facDBTemp).renameTo(new File(facDBDest));
                }
            } else {
                fileSource.delete();
            }

        }
        return isSuccess;
    }

    public void setAppProfileInterruptData(Context mContext, List<InterruptJsonObj> interruptJsonList) {
        getDataBaseUtilInstance(mContext).setAppProfileInterruptData(interruptJsonList);
    }

    public List<TipUpdateJsonObj> getReadOrDeletedTip(Context mContext, int mrnID) {
        // Raises the tip-changed flag before the query, so any call marks tips as updated.
        AppState.getInstance().setTipUpdatedFlg(true);
        return getDataBaseUtilInstance(mContext).getReadOrDeletedTip(mrnID);
    }

    /**
     * Posts the last login time, member list, token, MRN and base parameters to the message-count
     * URL, with SSO session id and guid headers, then stores the parsed counts.
     */
    public void updateMessageCount(Context mContext) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("lastLoginTimestamp",
                getServiceDelegateInstance(mContext).getLastLoginTimeStamp(mContext));
        // Wraps the generated member list in an object. Example: a generated list [m1] is sent as
        // {"inputData": [m1]}.
        paramsMap.put("memberList",
                "{\"inputData\": " + getServiceDelegateInstance(
                        mContext).generateMemberList(mContext, 217) + "}");
        paramsMap.put("token", getToken(mContext));
        paramsMap.put("mrn", getServiceDelegateInstance(mContext).getMRN(mContext));
        paramsMap.putAll(AppUtils.getBaseParams());
        String response = getHttpResponse(mContext, ServiceUrls.getMessageCountUrl(), "POST", paramsMap,
                AppUtils.buildGuidSsoSesionHeaders(getSsoSessionId(mContext), getGuid(mContext)));
        List<MessageCountJsonObj> messageCountList = ServiceResponseParser.parseAlertsfromString(mContext, response, "ignore125");
        // When parsing yields null, the alert data in the database is left as it was.
        if (messageCountList != null) {
            getServiceDelegateInstance(mContext).setAlertDataInDB(mContext, messageCountList);
        }

    }

    public String getVideoVisitStatus(Context mContext) {
        return getSharedPreferenceManager(mContext).getString("videoVisit", null);
    }

    public void updateDownloadStatus(Context mContext) {
        // currentDate is set to the stored last download day, not to today.
        Calendar currentDate = Calendar.getInstance();
        long previousdownloadDay = getLastDownloadDay(mContext);
        currentDate.setTimeInMillis(previousdownloadDay);
        // A new user triggers a full logout and the removal of primaryDownloadsComplete before the
        // stamp is renewed. Otherwise the stamp is renewed only when DateUtils.isNextDay accepts
        // the stored day.
        if (isNewUser(mContext)) {
            Logger.info("New user");
            logout(mContext);
            getSharedPreferenceManager(mContext).remove("primaryDownloadsComplete");
            getSharedPreferenceManager(mContext).putLong("lastDownloadDayTimeStamp",
                    System.currentTimeMillis(), true);
        } else if (DateUtils.isNextDay(currentDate)) {
            Logger.info("New day");
            getSharedPreferenceManager(mContext).putLong("lastDownloadDayTimeStamp",
                    System.currentTimeMillis(), true);
        }

        // Checks the same calendar, which still holds the old stamp, so the privacy statement is
        // fetched on that condition even when the new-user branch has already renewed the stamp.
        if (DateUtils.isNextDay(currentDate)) {
            downloadPrivacyStatement(mContext);
        }

        // Every call reaches this point: cached facility lists are emptied, per-session downloads
        // are set up, and sessionDataLoaded is cleared so session data is loaded again.
        Logger.info("New Session");
        AppState.getInstance().getMemberFacilitiesList().clear();
        AppState.getInstance().getMemberCustomFacilitiesList().clear();
        AppUtils.setDownloadsForSession(mContext);
        AppState.getInstance().sessionDataLoaded = false;

        // reset the member sync status at each session establishment
        TestResultStore.getInstance(mContext).clearDBTable("MEMBERSYNCSTATUS");
    }

    /**
     * Posts the base parameters with SSO headers and writes the response into
     * privacystatement.html, the same file loadLocalPrivacyStatement seeds once from assets. The
     * boolean from downloadFile is not used.
     */
    public final void downloadPrivacyStatement(Context context) {

        String privacy_url = ServiceUrls.getPrivacyStatementDataUrl();
        Map<String, String> bodyEntity = AppUtils.getBaseParams();
        Map<String, String> headers = AppUtils.buildGuidSsoSesionHeaders(getSsoSessionId(context), getGuid(context));
        File file = context.getFileStreamPath("privacystatement.html");
        AppUtils.downloadFile(privacy_url, bodyEntity, headers, file,
                context, "POST", null);
    }

    public void setSentMessageDataToOutboxDB(Context context, MessageSentJsonObj data) {
        // Stores the sent message under the current MRN from preferences. getOutboxMessages reads
        // with that same MRN, so writes and reads match only for the same signed-in member.
        getServiceDelegateInstance(context).setSentMessageDataToOutboxDB(context, data, getMrn(context));
    }

    public void deleteMessageFromOutBox(Context context, Integer messageId) {
        getServiceDelegateInstance(context).deleteMessageFromOutBox(context, messageId);
    }

    public Map<Integer, MessageSentJsonObj> getOutboxMessages(Context context) {
        return getDataBaseUtilInstance(context).getOutboxMessages(getMrn(context));
    }

    public boolean deleteInboxMsgFromDB(Context mContext, List<MessageInboxJsonObj> inboxMsg) {
        return getDataBaseUtilInstance(mContext).deleteInboxMsg(inboxMsg);
    }

    public String getUserEmail(Context mContext) {
        // Defaults to an empty string; logout carries this value across the wipe.
        return getSharedPreferenceManager(mContext).getString("user_email", "");

    }

    public void storeUserEmail(Context mContext, String userEmail) {
        getSharedPreferenceManager(mContext).putString("user_email", userEmail, true);
    }

    public void saveMsgBodyByMsgId(Context context, String messageId, String messageBody, String date, String subjectLine, String mrn, String senderName) {
        getDataBaseUtilInstance(context).saveMsgBodyByMsgId(messageId, messageBody, date, subjectLine, mrn, senderName);
    }

    public ReferralStateHolder getStateHolderListForMRN(Context mContext, String mrn) {
        return getDataBaseUtilInstance(mContext).getStateHolderListForMRN(mrn);
    }


    public void updateEConsultJSessionID(Context context, String sessionId, String mrn) {
        // Paired with getEconsultJSessionID, which reads the value back per MRN.
        getDataBaseUtilInstance(context).updateEConsultJSessionID(sessionId, mrn);
    }


    public List<TipsJsonObj> getTipsListData(Context context) {
        return getDataBaseUtilInstance(context).getTipsListData();
    }

    public List<PatternsListData> getPatternsDataFromDB(Context context) {
        return getDataBaseUtilInstance(context).getPatternsDataFromDB();
    }

    public boolean updateReadFieldInDB(Context context, String tipID) {
        // Raises the tip-changed flag whether or not the update succeeds.
        AppState.getInstance().setTipUpdatedFlg(true);
        return getDataBaseUtilInstance(context).updateReadFieldInDB(tipID);
    }

    public List<PackageData> getSurgeryPackageData(Context context) {
        return getDataBaseUtilInstance(context).getSurgeryPackageData();
    }

    public String getSurgeryDetailData(Context mContext, String packageID, String additemID, String mrn) {
        return getDataBaseUtilInstance(mContext).getSurgeryDetailData(packageID, additemID, mrn);
    }

    public List<NewBabySubscriptionList> getNewBabyPackageData(Context mContext) {
        return getDataBaseUtilInstance(mContext).getNewBabyListDataFromDB();
    }

    public PHPLandingPageList getPhpLandingPageItem(Context mContext) {
        return getDataBaseUtilInstance(mContext).getPhpLandingPageItem();
    }

    public List<PHPListData> getPHPItemsForFailureCase(Context mContext) {
        return getDataBaseUtilInstance(mContext).getPHPItemsForFailureCase();
    }

    public List<PhpTimelyTipData> getAdditionalReferenceListData(Context mContext, String headerId,
                                                                 String mrn) {
        return getDataBaseUtilInstance(mContext).getAdditionalReferenceListData(headerId, mrn);
    }

    public List<PhpActionListData> getActionListData(Context mContext, String actionId, String
            mrn) {
        return getDataBaseUtilInstance(mContext).getActionListData(actionId, mrn);
    }

    public boolean getIsPhpLetterRead(Context mContext, String letterID) {
        return getDataBaseUtilInstance(mContext).getIsPhpLetterRead(mContext, letterID);
    }

    public boolean getPhpItemWithEAlertLetterCSS(Context mContext) {
        // Removes v4/services/ from the configured CSS URL, so base plus v4/services/ plus a name
        // becomes base plus that name. replace removes every occurrence, not just the first. The
        // file is then downloaded to ealert_android.css in the files directory.
        String cssData = ServiceUrls.getPhpLetterCSSUrl();
        cssData = cssData.replace("v4/services/", "");
        File file = new File(mContext.getFilesDir() + File.separator + "ealert_android.css");
        boolean isDownloded = AppUtils.downloadFile(cssData, null, null, file, mContext, "GET", null);
        return isDownloded;
    }

    public PHPListData getPhpItemWithEAlertLetter(Context mContext) {
        return getDataBaseUtilInstance(mContext).getPhpItemWithEAlertLetter();
    }

    public List<PHPListData> getPhpProfileViewItems(Context mContext) {
        // Reads from DatabaseUtils instead of the AppointmentQueries instance used by the
        // neighbouring methods.
        return DatabaseUtils.getInstance(mContext).getPhpProfileViewItems();
    }

    public boolean updateeAlertReadDateInDB(Context mContext, String lettrId, String readDate) {
        return getDataBaseUtilInstance(mContext).updateeAlertReadDateInDB(lettrId, readDate);
    }

    /**
     * Builds the PUT service object that sends a message with its attachments.
     */
    public ServiceObject buildMsgServiceObjectForEmail(Context context, int serviceId, SendMessageObjectForEmail messageObj, Map<Integer, String> attachmentHashMap) {

        // Assembles everything for a PUT to the send-message URL, with status 301; nothing is sent
        // here.
        ServiceObject serviceObj = new ServiceObject();
        serviceObj.setServiceId(serviceId);
        serviceObj.setUrl(ServiceUrls.getSendMessageUrl());
        serviceObj.setStatus(301);
        serviceObj.setRequestType("PUT");
        ArrayList<String> attachmentList = new ArrayList<>();
        if (attachmentHashMap != null) {
            // hashmap contain the data as follow e.g. key= 1 , value= url of the image
            for (Map.Entry<Integer, String> hash : attachmentHashMap.entrySet()) {
                Logger.info("HASH MAP : " + hash.getKey() + " --- " + hash.getValue());
                // Values are collected in the map's iteration order. buildAttachmentsJson walks
                // the same entry set, so each URI lines up with its attachmentN content id,
                // provided the map is not changed in between.
                attachmentList.add(hash.getValue().toString());
            }
        }
        serviceObj.setAttachmentsUri(attachmentList);

        Map<String, String> params = new HashMap<String, String>();

        JSONObject json = buildEmailJson(messageObj, attachmentHashMap);
        if (null != json) {
            serviceObj.setJsonForEmail(json);
        }

        params.put("message", json.toString());

        // The headers carry the message's rel id and the attachment count from
        // attachmentList.size(), which is 0 when no map was given; the other arguments are fixed
        // strings.
        Map<String, String> headers = AppUtils.buildSessionHeadersForEmail(getSsoSessionId(context),
                "A", ServiceUrls.emailAppName, ServiceUrls.emailAppVersion, "YOUR_CLIENT_ID", "PC-1", "EPIC",
                messageObj.getRelId(), "application/json",
                "UTF-8", "Id-727f928e525a1f95020b0000 1", attachmentList.size());
        serviceObj.setHeaders(headers);

        serviceObj.setParams(params);

        return serviceObj;
    }

    /**
     * Builds the JSON body of a message to send.
     */
    public final JSONObject buildEmailJson(SendMessageObjectForEmail messageObj, final Map<Integer, String> attachmentHashMap) {
        // Fields are added in a fixed order. A JSONException stops any further puts, and the
        // partly filled object is still returned; the method never returns null.
        JSONObject json = new JSONObject();
        try {

            json.put("systemId", "EPIC");
            json.put("messageID", messageObj.getMessageID());
            json.put("subjectLine", messageObj.getSubjectLine());
            json.put("sentFlag", messageObj.getSentFlag());
            json.put("mrn", messageObj.getMrn());
            json.put("toAddress", messageObj.getToAddress());
            json.put("transactionType", messageObj.getTransactionType());
            json.put("relId", messageObj.getRelId());


            // The flag is the string true or false, not a JSON boolean. numberOfAttachments below
            // comes from messageObj and is not counted from the map.
            if (null != attachmentHashMap && !attachmentHashMap.isEmpty() && attachmentHashMap.size() > 0) {
                json.put("AttachmentsAvailableFlag", "true");
            } else {
                json.put("AttachmentsAvailableFlag", "false");
            }
            json.put("numberOfAttachments", messageObj.getNumberOfAttachments());
            json.put("messageBody", messageObj.getMessageBody());

            //Attachments can be array
            if (null != attachmentHashMap && !attachmentHashMap.isEmpty() && attachmentHashMap.size() > 0) {
                // Added only for a non-empty map, so a message without attachments has no
                // attachments key at all.
                JSONArray jsonArry = buildAttachmentsJson(attachmentHashMap);
                if (null != jsonArry) {
                    json.put("attachments", jsonArry);
                }
            }

        } catch (JSONException e) {
            Logger.exception(e.getMessage());
        }

        return json;
    }

    /**
     * Builds one JSON entry per attachment with its file name and content id.
     */
    public final JSONArray buildAttachmentsJson(final Map<Integer, String> attachmentHashMap) {
        JSONArray jsonArry = new JSONArray();
        // Content ids are numbered from 1 in iteration order and ignore the map keys. Example: if
        // {3: /x/a.jpg, 7: /y/b.png} iterates in that order, the result is a.jpg with attachment1,
        // then b.png with attachment2.
        int i = 1;
        for (Map.Entry<Integer, String> hash : attachmentHashMap.entrySet()) {
            JSONObject jsonObj = new JSONObject();
            try {
                String fileName = getFileNameFromPath(hash.getValue());
                jsonObj.put("name", fileName);
                String contentID = "attachment" + i;
                jsonObj.put("contentID", contentID);
            } catch (JSONException jsonException) {
                Logger.info("Problem in creating json format");
            }

            // The counter increments and the object is added even after a JSONException, so ids
            // stay in step with array positions and a failed entry appears as a partly filled
            // object.
            i = i + 1;
            jsonArry.put(jsonObj);

        }

        return jsonArry;
    }

    /**
     * Returns the part of the path after the last slash.
     */
    public final String getFileNameFromPath(String filePath) {


        // lastIndexOf returns -1 when there is no slash, so +1 gives 0 and the whole string is
        // returned. /a/b/c.jpg gives c.jpg, and a path ending in a slash gives an empty string. A
        // null path throws NullPointerException.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);


        return fileName;
    }

    public boolean setAddedAppointmentToDB(Context mContext, String apptDate, String apptTime,
                                           String mrn, String key, String apptId,
                                           String featureName) {
        return getServiceDelegateInstance(mContext).setAddedAppointmentToDB(mContext, apptDate,
                apptTime, mrn, key, apptId, featureName);

    }

    public boolean deleteAddedCalApptFromDB(Context mContext, String apptDateTime, String uniqueID) {
        return getServiceDelegateInstance(mContext).deleteAddedCalApptFromDB(mContext, apptDateTime,
                uniqueID);

    }

    public boolean isApptAddedToCalendar(Context mContext, String apptDateTime, String uniqueID) {
        return getServiceDelegateInstance(mContext).isApptAddedToCalendar(mContext, apptDateTime,
                uniqueID);

    }

    public String getApptIdFromAppointmentTable(Context mContext, String pvid, String apptDate,
                                                String apptTime) {
        return getDataBaseUtilInstance(mContext).getAppointmentIdFromApptTable(mContext, pvid,
                apptDate, apptTime);
    }

    public ApptCalendarInfo getAddedCalApptFromDB(Context mContext, String apptDateTime,
                                                  String uniqueID) {
        return getServiceDelegateInstance(mContext).getAddedCalApptFromDB(mContext, apptDateTime,
                uniqueID);

    }

    public int getApptCalendarRowCount(Context mContext) {
        return getServiceDelegateInstance(mContext).getApptCalendarRowCount(mContext);

    }


    public List<ApptSpecialityReferralData> getAppointmentSpecialityReferralData(Context mContext) {
        return getDataBaseUtilInstance(mContext).getAppointmentSpecialityReferralData();
    }

    public ApptSpecialityReferralScheduleData getAppointmentSpecialityReferralDataSchedule(Context mContext, String rhvID, String mrnID) {
        return getDataBaseUtilInstance(mContext).getAppointmentSpecialityReferralDataSchedule(rhvID, mrnID);
    }

    public void insertEntitlementDataToRxRefillDB(Context mContext) {
        getServiceDelegateInstance(mContext).insertEntitlementDataToRxRefillDB(mContext);
    }

    public String getMemberNameForPrimaryMember(Context mContext, String mrn) {
        return getDataBaseUtilInstance(mContext).getMemberNameForPrimaryMember(mrn);
    }

    public String getRecipientName(Context mContext, String relId) {
        return getDataBaseUtilInstance(mContext).getRecipientName(relId);
    }

    public String getRecepientIdByName(Context mContext, String name) {
        return getDataBaseUtilInstance(mContext).getRecepientIdByName(name);
    }

    public List<RecipientDisplayName> getRecepientsByNuid(Context mContext, String nuId) {
        return getDataBaseUtilInstance(mContext).getRecepientsByNuid(nuId);
    }

    public List<RecipientDisplayName> getRecipientNamesForMrn(Context mContext, String mrn) {
        return getDataBaseUtilInstance(mContext).getRecipientNamesForMrn(mrn);
    }


    /**
     * Stores the expected certificate CN and organisation values.
     */
    public void initilizeCertificateKeys(Context context) {
        // Fills a CertificateInfo with the fixed three CN values and three organisation values and
        // hands it to CertificateStore.storeCertificateInfo.
        CertificateInfo certificateInfo = new CertificateInfo();

        certificateInfo.setCnValues(getCertificateCnValues());
        certificateInfo.setOrgValues(getCertificateOrgValues());

        CertificateStore.getInstance();
        CertificateStore.storeCertificateInfo(certificateInfo);
    }


    public final ArrayList<String> getCertificateCnValues() {
        // A new list is built on each call, so a caller can change it without affecting later
        // calls; getCertificateOrgValues works the same way.
        ArrayList<String> certificateCnValues = new ArrayList<>();
        certificateCnValues.add("carenetwork.example");
        certificateCnValues.add("clinicians.example");
        certificateCnValues.add("facilities.carenetwork.example");
        return certificateCnValues;
    }

    public final ArrayList<String> getCertificateOrgValues() {
        ArrayList<String> certificateOrgValues = new ArrayList<>();
        certificateOrgValues.add("Sample Clinicians Association");
        certificateOrgValues.add("Sample Coverage Trust");
        certificateOrgValues.add("Sample Care Network");
        return certificateOrgValues;
    }


    public boolean updateFavoritesToServer(Context mContext) {
        return getServiceDelegateInstance(mContext).updateFavoritesToServer(mContext);
    }

    public int getEntitlementsCountFromDB(Context mContext) {
        // The count comes straight from the database; 0 is whatever AppointmentQueries returns
        // when the table is empty.
        int count = getDataBaseUtilInstance(mContext).getEntitlementsCountFromDB();
        return count;

    }

    public int cancelAppointment(Context mContext, String appointmentID, String mrnNo, Map<String, String> paramsMap, Map<String, String> params, String token) {

        // Both parameter maps and the token are passed through untouched; the download manager
        // decides how each map is used.
        return
                getServiceDelegateInstance(mContext).cancelAppointment(mContext, appointmentID, mrnNo, paramsMap, params, token);

    }

    public String getHttpResponse(Context mContext, String url, String method, Map<String, String> header, Map<String, String> bodyParams) {

        // getMessageDetailFromServer, needFacDBUpdate and updateMessageCount all make their
        // requests through this method; header and bodyParams are passed on in that order.
        return
                getServiceDelegateInstance(mContext).getHttpResponse(mContext, url, method, header, bodyParams);
    }

    public String getMemberLastNameFromDb(Context mContext, String mrn) {
        return getDataBaseUtilInstance(mContext).getMemberLastName(mrn);
    }

    public boolean isMRNPresentInList(Context mContext, String mrn) {
        return getDataBaseUtilInstance(mContext).isMRNPresentInList(mrn);
    }

    public SurgeryDetailProducts parseSurgeryDetailData(Context mContext, String response) {
        return ServiceResponseParser.parseSurgeryDetailData(mContext, response);
    }

    public InitApptServerResponse parseInitApptJsonResponse(Context mContext, String response) {

        // Each parse method below unwraps the response from its root type and returns null
        // whenever the parser yields no root object.
        InitApptServerResponse initApptServerRespObj = null;
        BookApptServerRespRoot docDetailsRoot = getJsonParserUtilityInstance(mContext).parseJson(response, BookApptServerRespRoot.class);
        if (docDetailsRoot != null) {
            initApptServerRespObj = docDetailsRoot.getResponse();
        }
        return initApptServerRespObj;
    }

    public SecretQuestionsResponse parseSecretQuestionsResponse(Context mContext, String response) {

        // Unlike its neighbours, this hands the whole string to a dedicated parser method and has
        // no root object to unwrap.
        return getJsonParserUtilityInstance(mContext).parseJsonForSecretQuestions(response);
    }

    public BookApptReasonRespJson parseApptReasonJsonResponse(Context mContext, String response) {

        BookApptReasonRespJson bookApptReasonRespObj = null;
        BookApptReasonRespRootJson docDetailsRoot = getJsonParserUtilityInstance(mContext).parseJson(response, BookApptReasonRespRootJson.class);
        if (docDetailsRoot != null) {
            bookApptReasonRespObj = docDetailsRoot.getResponse();
        }
        return bookApptReasonRespObj;
    }

    public BookApptAvailableApptsRespJson parseAvailableApptsJsonResponse(Context mContext, String response) {

        BookApptAvailableApptsRespJson bookApptReasonRespObj = null;
        BookApptAvailableApptRespRootJson docDetailsRoot = getJsonParserUtilityInstance(mContext).parseJson(response, BookApptAvailableApptRespRootJson.class);
        if (docDetailsRoot != null) {
            bookApptReasonRespObj = docDetailsRoot.getResponse();
        }
        return bookApptReasonRespObj;
    }

    public BookApptConfirmServerResponse parseConfirmApptJsonResponse(Context mContext, String response) {

        BookApptConfirmServerResponse bookApptReasonRespObj = null;
        BookApptConfirmRespRoot docDetailsRoot = getJsonParserUtilityInstance(mContext).parseJson(response, BookApptConfirmRespRoot.class);
        if (docDetailsRoot != null) {
            bookApptReasonRespObj = docDetailsRoot.getResponse();
        }
        return bookApptReasonRespObj;
    }

    /**
     * Parse the Json for bookforsomebodyelse functionality
     * @param mContext android context
     * @param response server response
     * @return parsed response, or null
     */
    public BookForSomeBodyElseResponse parseBookForSomeOneElseJsonResponse(Context mContext, String response) {

        BookForSomeBodyElseResponse bookForSomeBodyElseObj = null;
        BookForSomeOneElseRoot docDetailsRoot = getJsonParserUtilityInstance(mContext).parseJson(response, BookForSomeOneElseRoot.class);
        if (docDetailsRoot != null) {
            bookForSomeBodyElseObj = docDetailsRoot.getResponse();
        }
        return bookForSomeBodyElseObj;
    }

    public void stopDownloadServices(Context mcontext) {
        getServiceDelegateInstance(mcontext).stopDownloadServices(mcontext);
    }

    /**
     * Empties user tables in the appointment database one by one, so any new user table stays
     * after logout unless it is added to this list. The facility data that getNearbyPlaces queries
     * is not cleared here.
     */
    public void clearDatabase(Context mcontext) {
        getDataBaseUtilInstance(mcontext).clearDBTable("MEMBER");
        getDataBaseUtilInstance(mcontext).clearDBTable("ALLERGY");
        getDataBaseUtilInstance(mcontext).clearDBTable("APPOINTMENT");
        getDataBaseUtilInstance(mcontext).clearDBTable("TIP");
        getDataBaseUtilInstance(mcontext).clearDBTable("PHPITEM");
        getDataBaseUtilInstance(mcontext).clearDBTable("PREFERENCE");

        getDataBaseUtilInstance(mcontext).clearDBTable("MYDOCTOR");
        getDataBaseUtilInstance(mcontext).clearDBTable("FAVORITES");
        getDataBaseUtilInstance(mcontext).clearDBTable("Entitlements");
        getDataBaseUtilInstance(mcontext).clearDBTable("Alert");

        getDataBaseUtilInstance(mcontext).clearDBTable("Message_recipient");


        getDataBaseUtilInstance(mcontext).clearDBTable("Message_Inbox");
        getDataBaseUtilInstance(mcontext).clearDBTable("Message_Sent");
        getDataBaseUtilInstance(mcontext).clearDBTable("REFERRALLIST");
        getDataBaseUtilInstance(mcontext).clearDBTable("REFSTATEHOLDER");
        getDataBaseUtilInstance(mcontext).clearDBTable("REFERRALNOTES");
        getDataBaseUtilInstance(mcontext).clearDBTable("REFECONSULTJSESSIONID");
        getDataBaseUtilInstance(mcontext).clearDBTable("SURGERYPACKAGE");
        getDataBaseUtilInstance(mcontext).clearDBTable("MATERNITYPACKAGE");
        getDataBaseUtilInstance(mcontext).clearDBTable("APPTCALENDAR");
        getDataBaseUtilInstance(mcontext).clearDBTable("NEWBABYPACKAGE");
        getDataBaseUtilInstance(mcontext).clearDBTable("MESSAGESENTLISTITEM");
        getDataBaseUtilInstance(mcontext).clearDBTable("ATTACHMENTIMAGES");

        getDataBaseUtilInstance(mcontext).clearDBTable("APPOINTMENTQUESTIONNAIRE");
        getDataBaseUtilInstance(mcontext).clearDBTable("URLPATTERNSTABLE");
        getDataBaseUtilInstance(mcontext).clearDBTable("IFYD_RESOURCE");
        getDataBaseUtilInstance(mcontext).clearDBTable("IFYD_PROVIDER");
        getDataBaseUtilInstance(mcontext).clearDBTable("IFYD_ASSET");
        getDataBaseUtilInstance(mcontext).clearDBTable("APPTS_ASSET");
        getDataBaseUtilInstance(mcontext).clearDBTable("SIPPARTICIPANTS");
        getDataBaseUtilInstance(mcontext).clearDBTable("APPOINTMENTREFERRALTABLE");
        getDataBaseUtilInstance(mcontext).clearDBTable("APPTS_SURGERY_TABLE");
        getDataBaseUtilInstance(mcontext).clearDBTable("SUBSCRIPTION_TABLE");
        // Test results live in a separate store; MEMBERSYNCSTATUS is also cleared at every session
        // start by updateDownloadStatus.
        TestResultStore.getInstance(mcontext).clearDBTable("TESTRESULTS");
        TestResultStore.getInstance(mcontext).clearDBTable("MEMBERSYNCSTATUS");
        TestResultStore.getInstance(mcontext).clearDBTable("TESTRESULTPASTDATA");
        // Resets the preferred pharmacy held by PharmacyCache, which is outside both database
        // stores cleared above.
        PharmacyCache.getInstance(mcontext).resetPreferredPharmacyValue();
    }

    public Bitmap getUserPhotoOrDefault(Context mContext, String nuId) {
        // Looks for user_ plus nuId plus .jpg in the files directory, so nuId N1 gives
        // user_N1.jpg, and falls back to the bundled profile image. getUserPhoto below returns
        // null instead.
        if (new File(mContext.getFilesDir(), "user_" + nuId + ".jpg").exists()) {
            return AppUtils.loadBitMapFromFile(mContext, "user_" + nuId + ".jpg");
        }
        return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.profile_image);
    }

    public Bitmap getUserPhoto(Context mContext, String nuId) {

        File userPhotoFile = new File(mContext.getFilesDir(), "user_" + nuId + ".jpg");
        if (userPhotoFile.exists()) {
            return AppUtils.loadBitMapFromFile(mContext, "user_" + nuId + ".jpg");
        }
        return null;
    }

    public void getVVUploadRequest(final Context mContext , final String url , final String method ,final Map<String, String> bodyEntityParams , final Map<String, String> headersMap  , final File file,final String name)
    {
        // Returns nothing to the caller; the download manager receives the file, its name, both
        // maps and the method string as given.
        getServiceDelegateInstance(mContext).getVVUploadResponse(mContext, url, method, bodyEntityParams,  headersMap,  file,name);
    }

    public VideoApptJsonResp getVideoApptDetails(Context mContext, String url, String method, String mrn,
                                                 String apptId, String region, String ssoSession, String guid)
    {
        return getServiceDelegateInstance(mContext).getVideoApptDetails(mContext, url, method, mrn, apptId, region, ssoSession, guid);
    }

    public SubscriptionDataObject getPregnancySubscriptionData(Context mContext, String mrn) {
        // Calls AppointmentQueries.getInstance directly, the same lookup getDataBaseUtilInstance
        // performs.
        return AppointmentQueries.getInstance(mContext).getPregnancySubscriptionData(mContext, mrn);
    }

    public boolean isAppointHasReferral(Context context, String uniqueId) {
        return AppointmentQueries.getInstance(context).isReferralObjAvailable(uniqueId);
    }

    public boolean isUserIdRemembered(Context mContext) {
        // Defaults to false when the user never chose to remember the id.
        return getSharedPreferenceManager(mContext).getBoolean("rememberUserId", false);
    }

    public boolean isMemberAccessAllowed(Context mContext, String mrn, String featrue) {
        return AppointmentQueries.getInstance(mContext).isMemberAccessAllowed(mrn, featrue);
    }

    public boolean getPregnancyIsSubscribed(Context mContext, String mrn) {
        return getDataBaseUtilInstance(mContext).isPregnancySubscribed(mContext, mrn);
    }
    public String getMemberId(Context mContext, String mrn) {
        return getDataBaseUtilInstance(mContext).getMemberId(mrn);
    }

    // Fills the given wrapper object with the resource data from the database
    public IFYDWrapperObject getIFYDResourceData(Context context, String resourceId,
                                                 IFYDWrapperObject requestObject) {
        // Returns the same object that was passed in, not a new instance.
        getDataBaseUtilInstance(context).getIFYDResourceData(resourceId, requestObject);
        return requestObject;
    }

    public IFYDWrapperObject getIFYDProviderDataFromDb(Context context, String mrn) {
        return getDataBaseUtilInstance(context).getIFYDProviderDataFromDb(mrn);
    }

    public boolean readOrDeleteTipsFromServer(Context mContext, List<TipUpdateJsonObj> arrayList) {
        // Raises the tip-changed flag before the server call, so it is set even if that call
        // returns false.
        AppState.getInstance().setTipUpdatedFlg(true);
        return getServiceDelegateInstance(mContext).readOrDeleteTipsFromServer(mContext, arrayList);
    }

}
