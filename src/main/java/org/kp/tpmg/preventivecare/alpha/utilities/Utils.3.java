package org.kp.tpmg.preventivecare.alpha.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import fireBaseServices.AnalyticsTracker;
import java.util.HashMap;
import java.util.Map;
import org.kp.tpmg.preventivecare.alpha.AppConstants;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.SsoEnvironmentMapper;
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService;
import org.kp.tpmg.preventivecare.alpha.controller.SessionController;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.json.CareManagementCardRootResponse;
import org.kp.tpmg.preventivecare.alpha.mychart.util.MDOMyChartLauncher;
import org.kp.tpmg.preventivecare.alpha.notification.NotificationSettingsHelper;
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils;
import org.kp.tpmg.preventivecare.alpha.service.ServiceFactory;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;
import org.kp.tpmg.ttg.networklib.tpmg.NetworkConfigKeys;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Utils {
  public static androidx.appcompat.app.b alertDialog;


  /**
   * Values are read from itemMap by fixed keys, and a missing key gives a null header value.
   * Authorization joins token_type and the value under "tpmgAPIManagerBaseURL" with one space. A
   * null on either side becomes the text "null" in it.
   */
  public static Map<String, String> buildHeadersForIFYD(Context context, MemberList mMemberList, HashMap<String, String> itemMap) {

    String token = itemMap.get("token");
    String ssoSessionId = itemMap.get("ssoSessionId");
    String mrn = itemMap.get("mrn");
    String url = itemMap.get("params");
    String guid = itemMap.get("guid");
    String token_type = itemMap.get("token_type");
    String bearerToken = itemMap.get("tpmgAPIManagerBaseURL");

    Map<String, String> headers = new HashMap();
    headers.put("X-deviceInfo", getDeviceInfoHeader());
    headers.put("X-memberInfo",buildMemberListString(mrn,mMemberList));
    headers.put("X-token", token);
    headers.put("X-ssosession", ssoSessionId);
    headers.put("guid", guid);
    headers.put("Authorization", token_type + " " + bearerToken);
    // The correlation id header is added only when the stored id is non-empty. The same check
    // appears in most builders below.
    if (!isEmpty(SessionController.getInstance().getMBLCorrelationId(context)))
    {
      headers.put("X-mbl-correlationId", SessionController.getInstance().getMBLCorrelationId(context));
    }
    headers.put("X-appVersion", getAppVersion(context));
    return headers;
  }


  /**
   * listType must not be null, since equals is called on it. X-myChart is sent only for "INBOX",
   * as "true" or "false".
   */
  public static Map<String, String> buildHeadersForInboxAndSentMessageList(Context context, String listType) {
    Map<String, String> headers = new HashMap();
    headers.put("ssoSession", SessionController.getInstance().getSsoSessionId(context));
    headers.put("X-useragentcategory", "A");
    headers.put("User-Agent", AppConstants.userAgent);
    headers.put("X-useragenttype", AppConstants.userAgentType);
    headers.put("X-osVersion", AppConstants.osVersion);
    headers.put("X-S", "1");
    headers.put("X-apiKey", "YOUR_API_KEY");
    headers.put("X-guid", SessionController.getInstance().getGuid(context));
    headers.put("X-appName", "MDOApp " + getAppVersion(context));
    headers.put("X-sourceApplication", "MDOMOBILE-BFF");
    // Unlike buildHeadersForMessageRecipientList, x-env is always put here, even when the mapped
    // environment is empty.
    headers.put("x-env",
        SsoEnvironmentMapper.getMappedSSOEnvironment(getKeyValueFromConFigMapAppProfile(NetworkConfigKeys.ENVIRONMENT)));
    // The Bearer header is sent only when an OAM access token is stored.
    if (!isEmpty(SessionController.getInstance().getOAMAccessToken(context))) {
      headers.put("Authorization", "Bearer " + SessionController.getInstance().getOAMAccessToken(context));
    }
    if (!isEmpty(SessionController.getInstance().getMBLCorrelationId(context)))
    {
      headers.put("X-mbl-correlationId", SessionController.getInstance().getMBLCorrelationId(context));
    }
    if (listType.equals("INBOX")) {
      headers.put("X-myChart",
          String.valueOf(MDOMyChartLauncher.Companion.getInstance().isMyChartFeatureEnabled(context)));
    }
    return headers;
  }


  /**
   * x-env is added only when the mapped environment is non-empty. X-relId is added only for a
   * non-empty relId.
   */
  public static Map<String, String> buildHeadersForMessageRecipientList(Context context, String clientId, String relId) {
    Map<String, String> headers = new HashMap();
    headers.put("X-CorrelationID", getCorrelationID());
    headers.put("x-ibm-client-id", clientId);
    headers.put("X-osVersion", AppConstants.osVersion);
    headers.put("X-useragentcategory", "A");
    headers.put("X-useragentType", AppConstants.userAgentType);
    headers.put("X-S", "1");
    headers.put("X-sourceApplication", "MDOMOBILE-BFF");
    if (!isEmpty(SsoEnvironmentMapper.getMappedSSOEnvironment(getKeyValueFromConFigMapAppProfile(NetworkConfigKeys.ENVIRONMENT)))) {
      headers.put("x-env",
          SsoEnvironmentMapper.getMappedSSOEnvironment(getKeyValueFromConFigMapAppProfile(NetworkConfigKeys.ENVIRONMENT)));
    }
    headers.put("X-appName", "MDOApp " + getAppVersion(context));
    headers.put("X-apiKey", "YOUR_API_KEY");
    headers.put("ssoSession", SessionController.getInstance().getSsoSessionId(context));
    if (!isEmpty(relId)) {
      headers.put("X-relId", relId);
    }
    if (!isEmpty(SessionController.getInstance().getMBLCorrelationId(context)))
    {
      headers.put("X-mbl-correlationId", SessionController.getInstance().getMBLCorrelationId(context));
    }
    if (!isEmpty(SessionController.getInstance().getOAMAccessToken(context))) {
      headers.put("Authorization", "Bearer " + SessionController.getInstance().getOAMAccessToken(context));
    }
    return headers;
  }


  /**
   * Null userName, mrn and notification id pass through handleStrNull before being stored.
   */
  public static Map<String, String> buildHeadersForRegisterMemberAndDeviceAPI(Context context, String guid,
                                                                              String regionCode, String userName,
                                                                              String mrn) {
    Map<String, String> headers = new HashMap<>();
    headers.put("X-appId", "PC-1");
    headers.put("X-appVersion", getAppVersion(context));
    String userAgentType = AppConstants.userAgentType;
    headers.put("X-useragentType", userAgentType);
    headers.put("X-guid", guid);
    headers.put("X-regionCode", regionCode);
    headers.put("X-clientId", "PC-1");
    headers.put("X-deviceId", getDeviceId(context));
    headers.put("X-deviceMake", AppConstants.deviceMake);
    headers.put("X-deviceModel", userAgentType);
    headers.put("X-debugMode", String.valueOf(2));
    headers.put("X-bundleId", "org.kp.tpmg.preventivecare");
    // With notifications disabled the server receives "no_token" in place of a device notification
    // id.
    if (new NotificationSettingsHelper(context).isNotificationEnabled()) {
      headers.put("X-notificationId", handleStrNull(NotificationTokenHelper.getNotificationId(context)));
    } else {
      headers.put("X-notificationId", "no_token");
    }
    headers.put("X-username", handleStrNull(userName));
    headers.put("X-osVersion", AppConstants.osVersion);
    headers.put("X-os", "android");
    headers.put("X-useragentCategory", "A");
    headers.put("X-mrn", handleStrNull(mrn));
    return headers;
  }


  /**
   * X-memberInfo here is built from the mrn alone, with no member list.
   */
  public static Map<String, String> buildHeadersForSubscription(Context context, HashMap<String, String> itemMap) {

    String uRL = itemMap.get("params");
    String mrn = itemMap.get("mrn");
    String bearerToken = itemMap.get("tpmgAPIManagerBaseURL");
    String token_type = itemMap.get("token_type");
    String token = itemMap.get("token");
    String ssoSessionId = itemMap.get("ssoSessionId");
    String guid = itemMap.get("guid");
    Map<String, String> headers = new HashMap();
    headers.put("X-deviceInfo", getDeviceInfoHeader());
    headers.put("X-memberInfo", buildMrnParam(mrn));
    headers.put("Authorization", token_type + " " + bearerToken);
    headers.put("X-token", token);
    headers.put("X-ssosession", ssoSessionId);
    headers.put("guid", guid);
    if (!isEmpty(SessionController.getInstance().getMBLCorrelationId(context)))
    {
      headers.put("X-mbl-correlationId", SessionController.getInstance().getMBLCorrelationId(context));
    }
    headers.put("X-appVersion", getAppVersion(context));
    return headers;
  }


  /**
   * The guid is carried inside X-memberInfo. No separate guid header is sent.
   */
  public static Map<String, String> buildHeadersForSurgery(Context context, MemberList mMemberList,
                                                           HashMap<String, String> itemMap) {

    String mrn = itemMap.get("mrn");
    String bearerToken = itemMap.get("tpmgAPIManagerBaseURL");
    String guid = itemMap.get("guid");
    String uRL = itemMap.get("params");
    String token_type = itemMap.get("token_type");
    String token = itemMap.get("token");
    String ssoSessionId = itemMap.get("ssoSessionId");
    Map<String, String> headers = new HashMap();
    headers.put("X-deviceInfo", getDeviceInfoHeader());
    headers.put("X-memberInfo", buildMemberListWithGuid(mrn, mMemberList, guid));
    headers.put("X-token", token);
    headers.put("X-ssosession", ssoSessionId);
    headers.put("Authorization", token_type + " " + bearerToken);
    if (!isEmpty(SessionController.getInstance().getMBLCorrelationId(context)))
    {
      headers.put("X-mbl-correlationId", SessionController.getInstance().getMBLCorrelationId(context));
    }
    headers.put("X-appVersion", getAppVersion(context));
    return headers;
  }


  /**
   * Only app and OS identity headers are sent, with no session or authorization values.
   */
  public static Map<String, String> buildHeadersForSystemStatusAPI(Context context) {
    Map<String, String> headers = new HashMap<>();
    headers.put("X-os", "android");
    headers.put("X-osVersion", AppConstants.osVersion);
    headers.put("X-appId", "PC-1");
    headers.put("X-appVersion", getAppVersion(context));
    return headers;
  }


  /**
   * mrn and queueName headers are left out when empty. Authorization is tokenType and bearerToken
   * joined by one space.
   */
  public static Map<String, String> buildHeadersForTickets(Context context,
                                                           String summary,
                                                           String mrn,
                                                           String queueName,
                                                           String tokenType,
                                                           final String bearerToken) {
    Map<String, String> headers = new HashMap();
    headers.put("Authorization", tokenType + " " + bearerToken);
    if (!isEmpty(mrn)) {
      headers.put("mrn", mrn);
    }

    if (!isEmpty(queueName)) {
      headers.put("queueName", queueName);
    }
    if (!isEmpty(SessionController.getInstance().getMBLCorrelationId(context)))
    {
      headers.put("X-mbl-correlationId", SessionController.getInstance().getMBLCorrelationId(context));
    }

    return headers;
  }




  public static Map<String, String> buildHeadersForUrlPatternMatcher(Context context, String mrn, final String r,
                                                                     String primaryMemberAge, String sourceActType) {

    Map<String, String> headers = new HashMap<>();
    // Authorization is sent only when an access token is stored. Without one, the request carries
    // only app and OS headers.
    if(!isEmpty(SessionController.getInstance().getAccessToken(context))) {
      headers.put("Authorization", "Bearer "+
          SessionController.getInstance().getAccessToken(context));
    }
    headers.put("X-appVersion",
        getAppVersion(context));
    headers.put("X-os", "android");
    headers.put("X-appId", "PC-1");
    headers.put("X-osVersion", AppConstants.osVersion);
    return headers;
  }


  // Dialog action: shows the transparent frame, then loads care management data.
  public static void openTransparentFrameThenCareManagement(Context context, Activity activity, Map<String, String> params, DialogInterface dialog, int id) {
    Intent transparentIntent = new Intent(context, TransparentFrameActivity.class);
    ((AppCompatActivity) context).startActivityForResult(transparentIntent, 0);
    callCareManagementApiWithToken(context, activity, params);
  }

  public static void callAPIForChooseDoctor(Context context) {
    // Without a network connection this does nothing and shows no message.
    if (checkNetworkAvailablity(context)) {
      AppointmentTypeChecker checker = AppointmentTypeChecker.INSTANCE;
      String updatedURL = "https://mydoctor.provider.example/cyd/displayLogin.action?index=1";
      // The URL is rewritten by updateUrlAsPerHash only when the host check passes. Otherwise the
      // fixed URL is opened unchanged.
      if (checker.isUrlHasKasierPermanenteHost(updatedURL, context)) {
        updatedURL = checker.updateUrlAsPerHash(updatedURL);
      }
      try {
        Utilities.openUrlInBrowser(updatedURL, context);
      } catch (Exception e) {
        AppLogger.exception("Unable to load view");
      }
    }
  }

  public  static void callApiWithToken(final Context context, final Activity activity,
                                       int errorcode, final String updatedURL) {

    TokenService.startGetAccessTokenService(context, errorcode,

        true, new TokenService.TokenRefreshCallback() {
          @Override
          public void tokenRefreshSuccess(final int errorcode, boolean buildCodeChanged) {
            // Only code 229 leads on to the surgery packages call. Other codes end here with
            // nothing more done.
            if (errorcode == 229) {
              callSurgeryPackagesApi(context, activity, updatedURL);
            }

          }

          @Override
          public void tokenRefreshError(int i, boolean buildCodeChanged) {
            ((AppCompatActivity) context).finishActivity(0);
            if (i == 229) {

              loadExternalBrowser(context, updatedURL, "");
            }
          }
        });

  }


  public static void callCareManagementApi(final Context context, final Activity activity, Map<String, String> params){

    MemberList mMemberList = DatabaseUtils.getInstance(context).getMemberList();

    String uRL = AppConstants.getCovidCareUrl();

    // The "tpmgAPIManagerBaseURL" key holds the access token. The header builders read it back as
    // the bearer part of Authorization.
    HashMap<String, String> itemMap = new HashMap<>();
    itemMap.put("params", uRL);
    itemMap.put("mrn", SessionController.getInstance().getMRN(context));
    itemMap.put("primaryMemberAge", SessionController.getInstance().getPrimaryUserAge(context));
    itemMap.put("tpmgAPIManagerBaseURL", SessionController.getInstance().getAccessToken(context));
    itemMap.put("token_type", SessionController.getInstance().getTokenType(context));
    itemMap.put("token", SessionController.getInstance().getToken(context));
    itemMap.put("ssoSessionId", SessionController.getInstance().getSsoSessionId(context));
    itemMap.put("guid", SessionController.getInstance().getGuid(context));

    ServiceFactory.getNetworkServiceInstance().getAPI()
        .getCarePathManagement(AppConstants.getCovidCareUrl(), buildHeadersForCareManagement(context,mMemberList,itemMap))
        .enqueue(new Callback<CareManagementCardRootResponse>() {
          @Override
          public void onResponse(Call<CareManagementCardRootResponse> call, Response<CareManagementCardRootResponse> response) {
            ((AppCompatActivity) context).finishActivity(0);
            // Any status other than 200 takes the same failure path as a bad body. It marks the
            // session error, logs the event, clears flag 242 and shows the covid dialog.
            if (response.code() != 200) {
              RunTimeData.getInstance().setErrorInCurrentSession(context);
              AnalyticsTracker.AnalyticsTrackerProvider.getInstance().logAPICJAEvent(context,
                  "api_call",String.valueOf(""),
                      "Care Management","Care Management",
                  "Failure",
                  "Care Management","caremanagement/covid19","request_body","request_header",
                  "401","","401","401");
              updateDownloadFlg(242, context, false);
              genericAlertDialogForCovid(context, activity, params);
            } else {
            CareManagementCardRootResponse mResponse;
            // A 200 response still fails if the body, its response, the status code or the
            // carepath is null.
            if (response.body() != null && response.body().getResponse() != null) {
              mResponse = response.body();
              if (mResponse.getResponse() != null && mResponse.getResponse().getStatusCode() != null && mResponse.getResponse().getCarepath() != null) {
                // Only a numeric status code of 0 counts as success. A non-numeric status code
                // makes parseInt throw inside onResponse, and then none of the failure steps below
                // run.
                int statusCode = Integer.parseInt(mResponse.getResponse().getStatusCode());
                if (statusCode == 0) {
                  // The carepath is stored before code 242 is flagged as downloaded and before
                  // navigation. So along this path the flag is never true without stored data.
                  DatabaseUtils.getInstance(context).
                                insertCarePathManagementDataInDB(context, mResponse.getResponse().getCarepath());
                  updateDownloadFlg(242, context, true);
                  navigateToCareManagementScreen(activity, context, 21);
                  AnalyticsTracker.AnalyticsTrackerProvider.getInstance().logAPICJAEvent(context,
                      "api_call",String.valueOf(""),
                      "Care Management","Care Management",
                      "Success",
                      "Care Management","caremanagement/covid19","request_body","request_header",
                      String.valueOf(response.body().toString()),"","401","401");
                } else {
                  
                  RunTimeData.getInstance().setErrorInCurrentSession(context);
                  AnalyticsTracker.AnalyticsTrackerProvider.getInstance().logAPICJAEvent(context,
                      "api_call", String.valueOf(""),
                      "Care Management","Care Management",
                      "Failure",
                      "Care Management","caremanagement/covid19","request_body","request_header",
                      "401","","401","401");
                updateDownloadFlg(242, context, false);
                genericAlertDialogForCovid(context, activity, params);
                }
              } else {
                
                RunTimeData.getInstance().setErrorInCurrentSession(context);
                AnalyticsTracker.AnalyticsTrackerProvider.getInstance().logAPICJAEvent(context,
                    "api_call", String.valueOf(""),
                    "Care Management","Care Management",
                    "Failure",
                    "Care Management","caremanagement/covid19","request_body","request_header",
                    "401","","401","401");

                updateDownloadFlg(242, context, false);
                genericAlertDialogForCovid(context, activity, params);
              }
            } else {
              
              RunTimeData.getInstance().setErrorInCurrentSession(context);
              AnalyticsTracker.AnalyticsTrackerProvider.getInstance().logAPICJAEvent(context,
                  "api_call",String.valueOf(""),
                      "Care Management","Care Management",
                  "Failure",
                  "Care Management","caremanagement/covid19","request_body","request_header",
                  "401","","401","401");
              updateDownloadFlg(242, context, false);
              genericAlertDialogForCovid(context, activity, params);
            }

            }
          }
          @Override
          public void onFailure(Call<CareManagementCardRootResponse> call, Throwable t) {
            RunTimeData.getInstance().setErrorInCurrentSession(context);

            updateDownloadFlg(242, context, false);
            ((AppCompatActivity)context).finishActivity(0);
            genericAlertDialogForCovid(context, activity, params);
          }
        });
  }

  /**
   * Entry point after the transparent frame opens. Every path ends by closing that frame, either
   * here or in callCareManagementApi.
   */
  public static void callCareManagementApiWithToken(final Context context, final Activity activity, final Map<String, String> params) {
    // A stored access token skips the token service. Only an empty or null token triggers a
    // refresh with code 242.
    if (!TextUtils.isEmpty(SessionController.getInstance().getAccessToken(context))) {
      callCareManagementApi(context, activity, params);
    } else {
  TokenService.startGetAccessTokenService(context, 242,
      true, new TokenService.TokenRefreshCallback() {
        @Override
        public void tokenRefreshSuccess(final int mrn, boolean buildCodeChanged) {
          callCareManagementApi(context, activity, params);
        }

        @Override
        public void tokenRefreshError(int errorcode, boolean buildCodeChanged) {
          ((AppCompatActivity) context).finishActivity(0);
          genericAlertDialogForCovid(context, activity, params);
        }
      });
    }
  }


}
