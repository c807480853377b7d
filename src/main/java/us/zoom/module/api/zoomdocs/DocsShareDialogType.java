package us.zoom.module.api.zoomdocs;

/**
 * The tip dialogs shown when a doc is shared in a meeting.
 */
public enum DocsShareDialogType {
    NO_HOST_FOR_DOCS_TO_NORMAL
}
