/*
 * Binds a bottom sheet dialog layout with a ConstraintLayout root and twenty required children:
 * four ZMPrismButton views, eight ZMCommonTextView views, four AppCompatImageView views and four
 * Group helpers. The inflate overloads load the layout and pass its root to bind. bind looks up
 * the children one at a time in field order and builds the binding through the private constructor
 * only when every one exists. A ConstraintLayout Group applies its visibility to all the views it
 * references, so each of the four groups can show or hide its views with one call. Which views
 * each group references is set in the layout, not in this binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPttHeadsetDetectBottomSheetDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * cancelOrRetestBtn and restartOrDoneBtn are each a single button. This binding fixes neither
     * their text nor their click handling.
     */
    @NonNull
    public final ZMPrismButton cancelOrRetestBtn;
    @NonNull
    public final ZMCommonTextView content;
    /**
     * initGroup and the other three Group fields are ConstraintLayout helpers. Setting a group's
     * visibility changes every view it references, which can override visibility set on those
     * views one by one.
     */
    @NonNull
    public final Group initGroup;
    /**
     * kleinHeadset and normalHeadsetImage are separate image views. Both must exist in the layout
     * for bind to succeed.
     */
    @NonNull
    public final AppCompatImageView kleinHeadset;
    @NonNull
    public final AppCompatImageView normalHeadsetImage;
    @NonNull
    public final ZMCommonTextView pressTxt;
    @NonNull
    public final ZMPrismButton restartOrDoneBtn;
    @NonNull
    public final ZMPrismButton runTestBtn;
    @NonNull
    public final ZMPrismButton skipBtn;
    @NonNull
    public final ZMCommonTextView testFailContent;
    @NonNull
    public final Group testFailGroup;
    @NonNull
    public final ZMCommonTextView testFailTitle;
    @NonNull
    public final AppCompatImageView testFailedImage;
    @NonNull
    public final ZMCommonTextView testSuccessContent;
    @NonNull
    public final Group testSuccessGroup;
    @NonNull
    public final AppCompatImageView testSuccessImage;
    @NonNull
    public final ZMCommonTextView testSuccessTitle;
    @NonNull
    public final Group testingGroup;
    @NonNull
    public final ZMCommonTextView testingTxt;
    @NonNull
    public final ZMCommonTextView title;

    @NonNull
    public static ZmPttHeadsetDetectBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the sheet's root gets no layout params from a parent.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmPttHeadsetDetectBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the layout root is returned. The parent, if given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.zm_ptt_headset_detect_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to build an instance. Parameters follow the field order,
     * and each one is assigned to its final field.
     */
    private ZmPttHeadsetDetectBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ZMPrismButton cancelOrRetestBtn, @NonNull ZMCommonTextView content, @NonNull Group initGroup,
            @NonNull AppCompatImageView kleinHeadset, @NonNull AppCompatImageView normalHeadsetImage,
            @NonNull ZMCommonTextView pressTxt, @NonNull ZMPrismButton restartOrDoneBtn,
            @NonNull ZMPrismButton runTestBtn, @NonNull ZMPrismButton skipBtn,
            @NonNull ZMCommonTextView testFailContent, @NonNull Group testFailGroup,
            @NonNull ZMCommonTextView testFailTitle, @NonNull AppCompatImageView testFailedImage,
            @NonNull ZMCommonTextView testSuccessContent, @NonNull Group testSuccessGroup,
            @NonNull AppCompatImageView testSuccessImage, @NonNull ZMCommonTextView testSuccessTitle,
            @NonNull Group testingGroup, @NonNull ZMCommonTextView testingTxt, @NonNull ZMCommonTextView title) {
        this.rootView = rootView;
        this.cancelOrRetestBtn = cancelOrRetestBtn;
        this.content = content;
        this.initGroup = initGroup;
        this.kleinHeadset = kleinHeadset;
        this.normalHeadsetImage = normalHeadsetImage;
        this.pressTxt = pressTxt;
        this.restartOrDoneBtn = restartOrDoneBtn;
        this.runTestBtn = runTestBtn;
        this.skipBtn = skipBtn;
        this.testFailContent = testFailContent;
        this.testFailGroup = testFailGroup;
        this.testFailTitle = testFailTitle;
        this.testFailedImage = testFailedImage;
        this.testSuccessContent = testSuccessContent;
        this.testSuccessGroup = testSuccessGroup;
        this.testSuccessImage = testSuccessImage;
        this.testSuccessTitle = testSuccessTitle;
        this.testingGroup = testingGroup;
        this.testingTxt = testingTxt;
        this.title = title;
    }

    @NonNull
    public static ZmPttHeadsetDetectBottomSheetDialogBinding bind(@NonNull View rootView) {
        // id starts unassigned. Every path to the throw sets it first: the first lookup through
        // the outermost else, and every later lookup just before its own search.
        int id;
        // The first lookup does not set id beforehand. That is why the outermost else assigns
        // R.id.cancelOrRetestBtn when this lookup fails.
        ZMPrismButton cancelOrRetestBtn = (ZMPrismButton) ViewBindings.findChildViewById(rootView, R.id.cancelOrRetestBtn);
        if (cancelOrRetestBtn != null) {
            // Lookups follow field order. If the layout lacked both test_fail_group and title, id
            // would hold R.id.test_fail_group when the search stopped, and title would never be
            // queried.
            id = R.id.content;
            ZMCommonTextView content = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, R.id.content);
            if (content != null) {
                // The four group IDs are snake_case (init_group, test_fail_group,
                // test_success_group, testing_group), while their fields are camelCase. Search the
                // layout by the ID, not the field name.
                id = R.id.init_group;
                Group initGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.init_group);
                if (initGroup != null) {
                    id = R.id.kleinHeadset;
                    AppCompatImageView kleinHeadset = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.kleinHeadset);
                    if (kleinHeadset != null) {
                        id = R.id.normalHeadsetImage;
                        AppCompatImageView normalHeadsetImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.normalHeadsetImage);
                        if (normalHeadsetImage != null) {
                            id = R.id.pressTxt;
                            // pressTxt and the other text fields are ZMCommonTextView, so a layout
                            // that declares a plain TextView for one of them fails with
                            // ClassCastException here, not with the missing-view message.
                            ZMCommonTextView pressTxt = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, R.id.pressTxt);
                            if (pressTxt != null) {
                                id = R.id.restartOrDoneBtn;
                                ZMPrismButton restartOrDoneBtn = (ZMPrismButton) ViewBindings.findChildViewById(rootView, R.id.restartOrDoneBtn);
                                if (restartOrDoneBtn != null) {
                                    id = R.id.runTestBtn;
                                    ZMPrismButton runTestBtn = (ZMPrismButton) ViewBindings.findChildViewById(rootView, R.id.runTestBtn);
                                    if (runTestBtn != null) {
                                        id = R.id.skipBtn;
                                        ZMPrismButton skipBtn = (ZMPrismButton) ViewBindings.findChildViewById(rootView, R.id.skipBtn);
                                        if (skipBtn != null) {
                                            id = R.id.testFailContent;
                                            ZMCommonTextView testFailContent = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, R.id.testFailContent);
                                            if (testFailContent != null) {
                                                id = R.id.test_fail_group;
                                                // Groups are found by ID like ordinary views, so a
                                                // group absent from the layout stops the search
                                                // exactly as a missing text or image view would.
                                                Group testFailGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.test_fail_group);
                                                if (testFailGroup != null) {
                                                    id = R.id.testFailTitle;
                                                    ZMCommonTextView testFailTitle = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, R.id.testFailTitle);
                                                    if (testFailTitle != null) {
                                                        id = R.id.testFailedImage;
                                                        AppCompatImageView testFailedImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.testFailedImage);
                                                        if (testFailedImage != null) {
                                                            id = R.id.testSuccessContent;
                                                            ZMCommonTextView testSuccessContent = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, R.id.testSuccessContent);
                                                            if (testSuccessContent != null) {
                                                                id = R.id.test_success_group;
                                                                Group testSuccessGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.test_success_group);
                                                                if (testSuccessGroup != null) {
                                                                    id = R.id.testSuccessImage;
                                                                    AppCompatImageView testSuccessImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.testSuccessImage);
                                                                    if (testSuccessImage != null) {
                                                                        id = R.id.testSuccessTitle;
                                                                        ZMCommonTextView testSuccessTitle = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, R.id.testSuccessTitle);
                                                                        if (testSuccessTitle != null) {
                                                                            id = R.id.testing_group;
                                                                            Group testingGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.testing_group);
                                                                            if (testingGroup != null) {
                                                                                id = R.id.testingTxt;
                                                                                ZMCommonTextView testingTxt = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, R.id.testingTxt);
                                                                                if (testingTxt != null) {
                                                                                    id = R.id.title;
                                                                                    ZMCommonTextView title = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                                                    if (title != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null. The root is cast to ConstraintLayout
                                                                                        // here.
                                                                                        return new ZmPttHeadsetDetectBottomSheetDialogBinding((ConstraintLayout) rootView,
                                                                                                cancelOrRetestBtn, content, initGroup, kleinHeadset, normalHeadsetImage, pressTxt,
                                                                                                restartOrDoneBtn, runTestBtn, skipBtn, testFailContent, testFailGroup, testFailTitle,
                                                                                                testFailedImage, testSuccessContent, testSuccessGroup, testSuccessImage, testSuccessTitle,
                                                                                                testingGroup, testingTxt, title);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // This branch covers only a failed first lookup. Later failures already set id before
            // their own search.
            id = R.id.cancelOrRetestBtn;
        }

        // getResourceName converts the failing ID into its package:type/name form for the
        // exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
