/*
 * Sends audit records for a video visit's join and leave events and uploads the visit's log file.
 * Join audits go through handleCallStartedCallBack, which picks a guest or secure URL, fills the
 * request with fillJoinParams and runs an AuditJoinTrackingTask. Leave audits start a new thread
 * for auditGuestLeave or auditMemberLeave; each makes a blocking POST and reports a failure to
 * Analytics. The end callbacks then call upLoadVideoVisitLogs, which stores targetMrn and
 * meetingId before UploadLogsTask reads them in uploadVVLogs, so those fields must be set before
 * the task runs.
 */
package app.common.util;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;
import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.common.util2.AuditLog;
import app.data.facade.DataServiceFacade;
import app.net.task.AuditJoinTrackingTask;

import org.json.JSONObject;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.view.LoginActivity;

public class VideoVisitAudit {
    /**
     * Used by every request builder; each audit method returns early when it is null.
     */
    public Context context;
    public DataServiceFacade memberService;
    public String targetMrn;
    /**
     * Set by upLoadVideoVisitLogs; uploadVVLogs sends a member-style upload when it is non-null
     * and a guest-style upload when it is null.
     */
    public String meetingId;
    /**
     * The data service facade is looked up once here and shared by all the request builders.
     */
    public VideoVisitAudit(Context context)
    {
        this.context = context;
        memberService =  DataServiceFacade.getInstance(context);
    }
    /**
     * Posts the guest leave audit with no auth headers; the call blocks on the network, so the
     * callers run it on a new thread.
     */
    public final void auditGuestLeave(String mrn, String meeting, String memName){

        final boolean isGuestLite = AppState.getInstance().isVVGuestFlag();
        if(context == null)
        {
            return;
        }
        // The stored MRN is used only to look up a display name when none was passed in.
        String memberMrn = memberService.getMRN(context);
        String memberName = memName;
        if(AppUtils.isEmpty(memberName))
        {
            memberName = memberService.getMemberNameForPrimaryMember(context, memberMrn);
        }
        Map<String, String> params = new HashMap<String, String>();
        // Guests carry no credentials, so the mrn, token and targetMrn keys are sent blank.
        params.put("mrn", "");
        params.put("token", "");
        params.put("targetMrn", "");
        params.put("meetingId", meeting);
        params.put("memberName", memberName);
        // When the guest-lite flag is set, isMember is "0"; otherwise it is "1".
        params.put("isMember", isGuestLite?"0":"1");
        params.put("deviceType", AppUtils.isTablet(context)? "tablet": "phone");
        // Merge the base params.
        params.putAll(AppUtils.getBaseParams());
        String jsonStringResponse = memberService.getHttpResponse(context, ServiceUrls.getAuditGuestLeaveVideoVisitUrl(), "POST", params, null);
        // now check the json response whether request is SUCCESS or FAILURE

        if ((jsonStringResponse == null) || (jsonStringResponse.equalsIgnoreCase("ERROR"))) {
            Analytics.getInstance().logEvent(context, "AuditLeave_VideoVisit_Failure", "Failure", "noresponse");
        } else {
            try {
                // Reads response.statusCode; any nonzero value, such as 5, is logged as
                // "respcode:5". Malformed JSON or a missing key throws, and the catch below only
                // logs the exception.
                int statusCode = new JSONObject(jsonStringResponse).getJSONObject("response").getInt("statusCode");
                if(statusCode != 0 ) {
                    Logger.info("error tracking for audit leave"+statusCode);
                    Analytics.getInstance().logEvent(context, "AuditLeave_VideoVisit_Failure", "Failure", "respcode:"+statusCode);
                }
            }catch (Exception e){
                Logger.exception(e.getMessage());
            }
        }

        Logger.info("Audit Lite auth Guest Leaving response......." + jsonStringResponse);
    }

    /**
     * The third argument becomes meetingId and the second is not stored; if AuditLog.openFile
     * returns null, nothing is uploaded.
     */
    public void upLoadVideoVisitLogs(String currentMRN, String meeetingID, String pid) {
        targetMrn = currentMRN;
        meetingId = pid;
        final File logs = AuditLog.openFile(context);
        if(logs != null){
            Logger.info("Vidyo File is : "+logs.getName());
            new UploadLogsTask().execute(logs);
        }
    }
    /**
     * Uploads on a background thread; onPostExecute closes the audit log on the main thread even
     * when the upload threw, because doInBackground catches the exception.
     */
    public class UploadLogsTask extends AsyncTask<File, Void, Void> {
        @Override
        public Void doInBackground(File... params) {
            try{
                // Only the first file passed to execute is uploaded.
                uploadVVLogs(params[0]);
            }catch (Exception e){
                Logger.exception(e.getMessage());
            }

            return null;
        }
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            AuditLog.closeFile();
        }
    }
    public void uploadVVLogs(File params){
        String url = ServiceUrls.getVVLogsUploadUrl();

        // The session id and GUID headers authenticate the upload for both the member and the
        // guest form.
        Map<String, String> httpHeaders = AppUtils.buildGuidSsoSesionHeaders(memberService.getSsoSessionId(context),memberService.getGuid(context));
        httpHeaders.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        String httpMethod = "POST";
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("deviceType", (AppUtils.isTablet(context))?"tablet": "phone");
        // With meetingId non-null, the upload carries the target MRN and the user's own MRN;
        // otherwise the meeting id and member name come from AppState and guest=true is added.
        if(meetingId != null) {
            postParams.put("meetingId", meetingId == null ? "1" : meetingId);
            postParams.put("targetMrn", targetMrn);
            postParams.put("mrn", memberService.getMRN(context));
        }else{
            postParams.put("meetingId", AppState.getInstance().getVVMeetingId());
            postParams.put("guest", "true");
            postParams.put("memberName", AppState.getInstance().getVVMemberName());
        }
        // The token is added in both branches.
        postParams.put("token", memberService.getToken(context));
        postParams.putAll(AppUtils.getBaseParams());
        memberService.getVVUploadRequest(context, url, httpMethod, postParams, httpHeaders,params, AppUtils.getDeviceId(context));
    }

    /**
     * Takes the guest path when isGuest is true, or when AppState holds both a non-empty room key
     * and a non-empty member name; handleCallEndCallBack applies the same room-key check.
     */
    public void handleCallStartedCallBack(String currentMRN, String pid, boolean isGuest, String memberName) {

        HashMap<String, String> postParams = new HashMap<>();
        HashMap<String, String> httpHeaders = new HashMap<>();
        if(isGuest|| (AppState.getInstance().getmVvRoomkeyStr() != null && AppState.getInstance().getmVvRoomkeyStr().length() > 0 && AppState.getInstance().getVVMemberName() != null && AppState.getInstance().getVVMemberName().length() > 0 )){
            // In the guest path the empty header map is sent to the non-secure join URL.
            fillJoinParams(true, postParams, httpHeaders, currentMRN, pid, memberName);
            new AuditJoinTrackingTask(context, ServiceUrls.getAuditJoinVideoVisitUrl(), "POST", postParams, httpHeaders).execute();
        }else {
            // The member path sends the session and GUID headers to the secure join URL.
            Map<String, String> authHeaders = AppUtils.buildGuidSsoSesionHeaders(memberService.getSsoSessionId(context), memberService.getGuid(context));
            fillJoinParams(false, postParams, authHeaders, currentMRN, pid, memberName);
            new AuditJoinTrackingTask(context, ServiceUrls.getAuditJoinVideoVisitSecureUrl(), "POST", postParams, authHeaders).execute();
        }
    }
    /**
     * Fills only postParams and leaves httpHeaders as given. With a null context it returns with
     * both maps untouched, and the caller still runs the task.
     */
    public final void fillJoinParams(boolean isGuest, Map<String, String> postParams,Map<String,String> httpHeaders, String currentMRN,String pid,String memberName) {
        if(context == null)
            return;
        final String memberMrn = memberService.getMRN(context);
        String memberNamea = memberName;
        boolean isThisPid = false;
        boolean isLite = AppState.getInstance().isVVGuestFlag();
        String isMember = "0";
        String currentmrnStr = "";
        String mrn2 = "";
        String token2 = "";
        // Member branch: if currentMRN is the primary member, targetMrn is the user's own MRN and
        // isMember is "1". Otherwise targetMrn is currentMRN, isMember stays "0", and the name
        // gets the dummy_email string resource appended.
        if(!isGuest)
        {
            currentmrnStr = memberService.getMRN(context.getApplicationContext());
            mrn2 = memberMrn;
            token2 = memberService.getToken(context);
            isThisPid = memberService.isPrimaryMember(context, currentMRN);
            String primaryName;
            if(isThisPid)
            {
                mrn2 =  memberMrn;
                primaryName = memberService.getMemberNameForPrimaryMember(context, memberMrn);
                isMember = "1";

            }else
            {
                primaryName = memberService.getMemberNameForPrimaryMember(context, memberMrn) + context.getResources().getString(R.string.dummy_email);
                mrn2 =  currentMRN;

            }
            // A non-empty looked-up name replaces the name passed in by the caller.
            if(!AppUtils.isEmpty(primaryName))
                memberNamea = primaryName;
        }else
        {
            // Guest branch: MRN, target and token stay blank, and isMember follows the guest-lite
            // flag as in auditGuestLeave.
            mrn2 =  "";
            currentmrnStr = "";
            isMember = (isLite)?"0":"1";
            token2 = "";
        }
        postParams.put("mrn", currentmrnStr);
        postParams.put("token", token2);
        postParams.put("targetMrn", mrn2);
        postParams.put("meetingId", pid);
        postParams.put("memberName", memberNamea);
        postParams.put("isMember", isMember);
        postParams.put("deviceType", (AppUtils.isTablet(context))?"tablet": "phone");
        // Merge the base params.
        postParams.putAll(AppUtils.getBaseParams());
    }

    /**
     * The guest leave audit runs on its own thread while the log upload starts at once. browerMrn
     * becomes meetingId, so a null value sends the guest-style upload.
     */
    public void handleCallEndCallBackForGuest(String currentMRN, String pid, String browerMrn , String bName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                auditGuestLeave(currentMRN, pid,bName);
            }
        }).start();
        upLoadVideoVisitLogs(currentMRN,pid,browerMrn);

    }

    /**
     * Audits leaving the video visit and uploads the log file to the server.
     *
     * @param newTargetMrn : the Target MRN.
     * @param currentMRN   : the Current MRN
     */
    public void handleCallEndCallBack(String newTargetMrn, String currentMRN, String videoVisitMeetingId, String memberName ) {

        // These copies are what the anonymous Runnables below capture.
        final String tempNewTargetMrn = newTargetMrn;
        final String tempcurrentMRN = currentMRN;
        final String tempMemberName  = memberName ;

        System.currentTimeMillis();
        // Marks the session as ended in AppState and turns on the ServiceUrls debug logging before
        // any audit is sent.
        AppState.getInstance().setVVSessionEnd(true);
        ServiceUrls.enableDebugLogging = true;


        // A non-empty room key and member name mean a guest session, so the guest leave audit is
        // sent; otherwise the member leave audit is sent.
        if(AppState.getInstance().getmVvRoomkeyStr() != null && AppState.getInstance().getmVvRoomkeyStr().length() > 0 && AppState.getInstance().getVVMemberName() != null && AppState.getInstance().getVVMemberName().length() > 0 ){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    auditGuestLeave(tempNewTargetMrn, tempcurrentMRN,tempMemberName);
                }
            }).start();
            // Guest-lite users are also sent back to LoginActivity with the performExit_ShowError
            // extra.
            if (AppState.getInstance().isVVGuestFlag()) {
                Intent intent = new Intent();
                intent.setClass(context, LoginActivity.class);
                intent.putExtra("performExit_ShowError", "showPromoAlert");
                // NEW_TASK is needed to start an activity from a non-Activity context, and
                // CLEAR_TASK, which works only with NEW_TASK, removes the existing back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        }else{
            new Thread(new Runnable() {
                @Override
                public void run() {
                    auditMemberLeave(tempNewTargetMrn, tempcurrentMRN, tempMemberName);
                }
            }).start();
        }
        // videoVisitMeetingId becomes the meetingId field; when it is null, uploadVVLogs sends the
        // guest-style upload.
        upLoadVideoVisitLogs(newTargetMrn,currentMRN,videoVisitMeetingId);
    }

    /**
     * Sends the audit leave request for a member.
     *
     * @param newTargetMrn : the Target MRN.
     * @param currentMRN   : sent as the meeting id
     * @param memberName   : used when no primary member name is found
     */
    public final void auditMemberLeave(String newTargetMrn, String currentMRN, String memberName) {
        if(context == null)
            return;
        String currentmrnStr = memberService.getMRN(context);
        String mrn2 = newTargetMrn;
        String memberNamea = memberName ;
        String isMember = "0";
        // If newTargetMrn is the primary member, targetMrn becomes the user's own MRN and isMember
        // is "1". Otherwise targetMrn stays newTargetMrn and the dummy_email resource string is
        // appended to the looked-up name.
        boolean isThisPid = memberService.isPrimaryMember(context, newTargetMrn);
        if(isThisPid)
        {
            mrn2 =  currentmrnStr;
            memberNamea = memberService.getMemberNameForPrimaryMember(context, currentmrnStr);
            isMember = "1";

        }else
        {
            memberNamea = memberService.getMemberNameForPrimaryMember(context, currentmrnStr) + context.getResources().getString(R.string.dummy_email);
            mrn2 =  newTargetMrn;
        }
        // An empty looked-up name falls back to the name passed in.
        if(memberNamea.isEmpty())
            memberNamea = memberName;

        // Unlike the guest leave audit, this request is sent with session and GUID headers to the
        // secure leave URL.
        Map<String, String> authHeaders = AppUtils.buildGuidSsoSesionHeaders(memberService.getSsoSessionId(context),memberService.getGuid(context));
        Map<String, String> params = new HashMap<String, String>();
        params.put("mrn", memberService.getMRN(context));
        params.put("token", memberService.getToken(context));
        params.put("targetMrn", mrn2);
        params.put("meetingId", currentMRN);
        params.put("memberName", memberNamea);
        params.put("isMember", isMember);
        params.put("deviceType", AppUtils.isTablet(context)? "tablet": "phone");
        // Merge the base params.
        params.putAll(AppUtils.getBaseParams());
        String jsonStringResponse = memberService.getHttpResponse(context, ServiceUrls.getAuditLeaveVideoVisitUrl(), "POST", params, authHeaders);
        // now check the json response whether request is SUCCESS or FAILURE

        if ((jsonStringResponse == null) || (jsonStringResponse.equalsIgnoreCase("ERROR"))) {
            Analytics.getInstance().logEvent(context, "AuditLeave_VideoVisit_Failure", "Failure", "noresponse");

        } else {
            try {
                // The status check and failure logging match auditGuestLeave, so both leave paths
                // report the same Analytics event name.
                int statusCode = new JSONObject(jsonStringResponse).getJSONObject("response").getInt("statusCode");
                if(statusCode != 0 ) {
                    Logger.info("error tracking for audit leave"+statusCode);
                    Analytics.getInstance().logEvent(context, "AuditLeave_VideoVisit_Failure", "Failure", "respcode:"+statusCode);
                }
            }catch (Exception e){
                Logger.exception(e.getMessage());
            }
        }

        Logger.info("Audit MemberLeaveVVResponse is ...." + jsonStringResponse);
    }

}
