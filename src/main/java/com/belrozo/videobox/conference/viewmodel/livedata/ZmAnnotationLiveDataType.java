package com.belrozo.videobox.conference.viewmodel.livedata;

/**
 * The annotation events of the shared view that screens observe through
 * {@link AddOrRemoveConfSingleLiveDataImpl}.
 */
public enum ZmAnnotationLiveDataType {
    /** A permission asked for by the annotation came back (a RequestPermissionResult). */
    SHAREVIEW_HANDLE_REQUESTPERMISSIONRESULT,
    /** The whiteboard's page changed (a WbPageChangedInfo). */
    SHAREVIEW_ONWBPAGECHANGED,
    /** Annotation became supported (true) or not (false). */
    SHARE_ANNOTATION_SUPPORT_CHANGED,
    /** Annotation was enabled (true) or disabled (false). */
    SHAREVIEW_ANNOTATIONENABLE,
    /** The annotation's status changed (an AnnotateStatusInfo). */
    SHAREVIEW_ANNOTATE_STATUS_CHANGED,
    /** The annotation view is to be closed (true). */
    CLOSE_ANNOTATION_VIEW
}
