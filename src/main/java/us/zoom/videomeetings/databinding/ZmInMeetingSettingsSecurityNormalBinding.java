/*
 * Binds the in-meeting security settings layout to typed view references. inflate builds the tree
 * from R.layout.zm_in_meeting_settings_security_normal and hands its root to bind. bind looks up
 * each required child by id and passes them to the private constructor. The result holds four
 * ZMCheckedTextView toggles, four ZMSettingsCategory rows, two text labels and the root, all in
 * final fields that are fixed at construction. If any child is absent, binding stops with an
 * exception naming the first missing id, so a caller gets either a fully populated binding or
 * none.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmInMeetingSettingsSecurityNormalBinding implements ViewBinding {
    /**
     * Returned through getRoot; bind stores this same LinearLayout in hostSecurityPanel as well.
     */
    private final LinearLayout rootView;

    public final ZMCheckedTextView chkEnableQA;

    public final ZMCheckedTextView chkEnableWaitingRoom;

    public final ZMCheckedTextView chkHideProfilePictures;

    public final ZMCheckedTextView chkLockMeeting;

    /**
     * Not looked up by id: bind passes the root layout here, so this is the same object that
     * getRoot returns.
     */
    public final LinearLayout hostSecurityPanel;

    public final ZMSettingsCategory optionEnableQA;

    public final ZMSettingsCategory optionEnableWaitingRoom;

    public final ZMSettingsCategory optionHideProfilePictures;

    public final ZMSettingsCategory panelOptionLockMeeting;

    public final ZMCommonTextView txtLockMeeting;

    public final ZMCommonTextView txtSecurity;

    public static ZmInMeetingSettingsSecurityNormalBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached; the caller has to add it to a hierarchy.
        return inflate(layoutInflater, null, false);
    }

    public static ZmInMeetingSettingsSecurityNormalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the new root rather than the parent,
        // while a non-null parent is still used to build layout params. When attachToParent is
        // true the view is added explicitly below, so viewGroup must be non-null in that case.
        View root = layoutInflater.inflate(R.layout.zm_in_meeting_settings_security_normal, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any addView, so when a child is missing the exception is thrown with the
        // root already attached to viewGroup.
        return bind(root);
    }

    /**
     * Private, so instances come only from bind, which has null-checked every looked-up child;
     * rootView and hostSecurityPanel receive the same object.
     */
    private ZmInMeetingSettingsSecurityNormalBinding(LinearLayout rootView, ZMCheckedTextView chkEnableQA, ZMCheckedTextView chkEnableWaitingRoom, ZMCheckedTextView chkHideProfilePictures, ZMCheckedTextView chkLockMeeting, LinearLayout hostSecurityPanel, ZMSettingsCategory optionEnableQA, ZMSettingsCategory optionEnableWaitingRoom, ZMSettingsCategory optionHideProfilePictures, ZMSettingsCategory panelOptionLockMeeting, ZMCommonTextView txtLockMeeting, ZMCommonTextView txtSecurity) {
        this.rootView = rootView;
        this.chkEnableQA = chkEnableQA;
        this.chkEnableWaitingRoom = chkEnableWaitingRoom;
        this.chkHideProfilePictures = chkHideProfilePictures;
        this.chkLockMeeting = chkLockMeeting;
        this.hostSecurityPanel = hostSecurityPanel;
        this.optionEnableQA = optionEnableQA;
        this.optionEnableWaitingRoom = optionEnableWaitingRoom;
        this.optionHideProfilePictures = optionHideProfilePictures;
        this.panelOptionLockMeeting = panelOptionLockMeeting;
        this.txtLockMeeting = txtLockMeeting;
        this.txtSecurity = txtSecurity;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks the children in a fixed order and stops at the first null. For example, if
     * chkEnableQA is found but chkEnableWaitingRoom is not, missingId becomes
     * R.id.chkEnableWaitingRoom and the later ids are never looked up. The root is cast to
     * LinearLayout only after the four checkboxes are found, so a root of another type throws
     * ClassCastException at that point instead.
     */
    public static ZmInMeetingSettingsSecurityNormalBinding bind(View view) {
        // Set by exactly one failing branch; the success path returns before this variable is
        // read.
        int missingId;
        ZMCheckedTextView chkEnableQA = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.chkEnableQA);
        if (chkEnableQA != null) {
            ZMCheckedTextView chkEnableWaitingRoom = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.chkEnableWaitingRoom);
            if (chkEnableWaitingRoom != null) {
                ZMCheckedTextView chkHideProfilePictures = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.chkHideProfilePictures);
                if (chkHideProfilePictures != null) {
                    ZMCheckedTextView chkLockMeeting = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.chkLockMeeting);
                    if (chkLockMeeting != null) {
                        // The root layout doubles as the host security panel
                        LinearLayout rootLayout = (LinearLayout) view;
                        ZMSettingsCategory optionEnableQA = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.optionEnableQA);
                        if (optionEnableQA != null) {
                            ZMSettingsCategory optionEnableWaitingRoom = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.optionEnableWaitingRoom);
                            if (optionEnableWaitingRoom != null) {
                                ZMSettingsCategory optionHideProfilePictures = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.optionHideProfilePictures);
                                if (optionHideProfilePictures != null) {
                                    ZMSettingsCategory panelOptionLockMeeting = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.panelOptionLockMeeting);
                                    if (panelOptionLockMeeting != null) {
                                        ZMCommonTextView txtLockMeeting = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtLockMeeting);
                                        if (txtLockMeeting != null) {
                                            ZMCommonTextView txtSecurity = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtSecurity);
                                            if (txtSecurity != null) {
                                                // The root layout fills two arguments, rootView and
                                                // hostSecurityPanel.
                                                return new ZmInMeetingSettingsSecurityNormalBinding(rootLayout, chkEnableQA, chkEnableWaitingRoom, chkHideProfilePictures, chkLockMeeting, rootLayout, optionEnableQA, optionEnableWaitingRoom, optionHideProfilePictures, panelOptionLockMeeting, txtLockMeeting, txtSecurity);
                                            }
                                            missingId = R.id.txtSecurity;
                                        } else {
                                            missingId = R.id.txtLockMeeting;
                                        }
                                    } else {
                                        missingId = R.id.panelOptionLockMeeting;
                                    }
                                } else {
                                    missingId = R.id.optionHideProfilePictures;
                                }
                            } else {
                                missingId = R.id.optionEnableWaitingRoom;
                            }
                        } else {
                            missingId = R.id.optionEnableQA;
                        }
                    } else {
                        missingId = R.id.chkLockMeeting;
                    }
                } else {
                    missingId = R.id.chkHideProfilePictures;
                }
            } else {
                missingId = R.id.chkEnableWaitingRoom;
            }
        } else {
            missingId = R.id.chkEnableQA;
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the layout entry rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
