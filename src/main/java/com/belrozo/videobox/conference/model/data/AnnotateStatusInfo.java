package com.belrozo.videobox.conference.model.data;

/**
 * The annotation status of the shared view, as the annotation engine would post it on
 * {@link com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType#SHAREVIEW_ANNOTATE_STATUS_CHANGED};
 * nothing in the build posts one yet.
 */
public class AnnotateStatusInfo {
}
