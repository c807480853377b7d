package us.zoom.uicommon.fragment;

/**
 * The base of the meeting library's action sheets, the dialogs that list actions to pick from.
 */
public class ZmBaseActionSheet extends ZMDialogFragment {
}
