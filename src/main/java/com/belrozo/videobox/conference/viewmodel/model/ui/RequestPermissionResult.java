package com.belrozo.videobox.conference.viewmodel.model.ui;

/**
 * The result of a permission request made for the annotation, as the meeting screen would post it on
 * {@link com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType#SHAREVIEW_HANDLE_REQUESTPERMISSIONRESULT};
 * nothing in the build posts one yet.
 */
public class RequestPermissionResult {
}
