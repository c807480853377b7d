/*
 * Binds the zm_display_name layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up twenty child views by ID in a fixed sequence and passes them, with
 * the root, to the private constructor. The sequence stops at the first view it cannot find and
 * throws a NullPointerException naming it. Because the constructor is private and bind checks
 * every reference before calling it, each public field of a returned binding is non-null and
 * refers to a view inside rootView's tree.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

public final class ZmDisplayNameBinding implements ViewBinding {
    public final Button btnSave;
    public final ZMCommonTextView contactAdmin;
    public final ZMSettingsLayout displayNamePanel;
    public final ZMCommonTextView enterNameHint;
    public final EditText firstName;
    public final ZMSettingsLayout hintPanel;
    public final ImageView imgClearDisplayName;
    public final ImageView imgClearFirstName;
    public final ImageView imgClearLastName;
    public final EditText lastName;
    public final EditText mDisplayName;
    public final ZMSettingsCategory meetingCategory;
    public final ZMSettingsLayout meetingSetting;
    public final LinearLayout optionMeeting;
    public final ScrollView panelOptions;
    /**
     * The top-level view of the inflated layout, returned by getRoot. The other fields all refer
     * to views found beneath it.
     */
    private final LinearLayout rootView;
    public final ZMPrismDefaultTopBar topBar;
    public final ZMCommonTextView txtCategoryTitleMeeting;
    public final ZMCommonTextView txtOptionTitleUC;
    public final ZMSettingsCategory ucCategory;
    public final ZMSettingsLayout ucSettings;

    public static ZmDisplayNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToParent fixed to false, so parent only supplies layout
     * parameters. The view is then attached manually when requested. With attachToParent true,
     * parent must not be null, since addView is called on it.
     */
    public static ZmDisplayNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.zm_display_name, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this constructor, after every argument has been checked for null. Callers
     * outside the class cannot create a binding with missing views.
     */
    private ZmDisplayNameBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull ZMCommonTextView contactAdmin, @NonNull ZMSettingsLayout displayNamePanel, @NonNull ZMCommonTextView enterNameHint, @NonNull EditText firstName, @NonNull ZMSettingsLayout hintPanel, @NonNull ImageView imgClearDisplayName, @NonNull ImageView imgClearFirstName, @NonNull ImageView imgClearLastName, @NonNull EditText lastName, @NonNull EditText mDisplayName, @NonNull ZMSettingsCategory meetingCategory, @NonNull ZMSettingsLayout meetingSetting, @NonNull LinearLayout optionMeeting, @NonNull ScrollView panelOptions, @NonNull ZMPrismDefaultTopBar topBar, @NonNull ZMCommonTextView txtCategoryTitleMeeting, @NonNull ZMCommonTextView txtOptionTitleUC, @NonNull ZMSettingsCategory ucCategory, @NonNull ZMSettingsLayout ucSettings) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.contactAdmin = contactAdmin;
        this.displayNamePanel = displayNamePanel;
        this.enterNameHint = enterNameHint;
        this.firstName = firstName;
        this.hintPanel = hintPanel;
        this.imgClearDisplayName = imgClearDisplayName;
        this.imgClearFirstName = imgClearFirstName;
        this.imgClearLastName = imgClearLastName;
        this.lastName = lastName;
        this.mDisplayName = mDisplayName;
        this.meetingCategory = meetingCategory;
        this.meetingSetting = meetingSetting;
        this.optionMeeting = optionMeeting;
        this.panelOptions = panelOptions;
        this.topBar = topBar;
        this.txtCategoryTitleMeeting = txtCategoryTitleMeeting;
        this.txtOptionTitleUC = txtOptionTitleUC;
        this.ucCategory = ucCategory;
        this.ucSettings = ucSettings;
    }

    @NonNull
    public static ZmDisplayNameBinding bind(@NonNull View rootView) {
        // id is reassigned to the ID about to be searched before every lookup. Whichever lookup
        // first returns null leaves its ID in id for the message at the end. For example, if
        // btnSave and contactAdmin are found but displayNamePanel is not, the error names
        // displayNamePanel and the remaining seventeen lookups never run.
        int id = R.id.btnSave;
        Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnSave != null) {
            // Each lookup searches the root's descendants, not the root itself, through
            // findChildViewById.
            id = R.id.contactAdmin;
            ZMCommonTextView contactAdmin = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (contactAdmin != null) {
                id = R.id.displayNamePanel;
                ZMSettingsLayout displayNamePanel = (ZMSettingsLayout) ViewBindings.findChildViewById(rootView, id);
                if (displayNamePanel != null) {
                    id = R.id.enterNameHint;
                    ZMCommonTextView enterNameHint = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                    if (enterNameHint != null) {
                        // The found view is cast to EditText, so a layout element with this ID but
                        // an incompatible class fails with a ClassCastException, not with the
                        // missing-view error.
                        id = R.id.firstName;
                        EditText firstName = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (firstName != null) {
                            id = R.id.hintPanel;
                            ZMSettingsLayout hintPanel = (ZMSettingsLayout) ViewBindings.findChildViewById(rootView, id);
                            if (hintPanel != null) {
                                // The three clear-button lookups run back to back. If only the
                                // last-name one is absent, id ends at imgClearLastName when
                                // control falls through.
                                id = R.id.imgClearDisplayName;
                                ImageView imgClearDisplayName = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imgClearDisplayName != null) {
                                    id = R.id.imgClearFirstName;
                                    ImageView imgClearFirstName = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imgClearFirstName != null) {
                                        id = R.id.imgClearLastName;
                                        ImageView imgClearLastName = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imgClearLastName != null) {
                                            id = R.id.lastName;
                                            EditText lastName = (EditText) ViewBindings.findChildViewById(rootView, id);
                                            if (lastName != null) {
                                                // Together with firstName and lastName, this is the
                                                // third EditText bound from the layout.
                                                id = R.id.mDisplayName;
                                                EditText mDisplayName = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                if (mDisplayName != null) {
                                                    // meetingCategory, meetingSetting and optionMeeting
                                                    // are looked up in sequence. A gap in any of them
                                                    // prevents panelOptions and everything after it from
                                                    // being searched.
                                                    id = R.id.meetingCategory;
                                                    ZMSettingsCategory meetingCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
                                                    if (meetingCategory != null) {
                                                        id = R.id.meetingSetting;
                                                        ZMSettingsLayout meetingSetting = (ZMSettingsLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (meetingSetting != null) {
                                                            id = R.id.optionMeeting;
                                                            LinearLayout optionMeeting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (optionMeeting != null) {
                                                                // panelOptions is cast to ScrollView and topBar to
                                                                // ZMPrismDefaultTopBar. Both casts assume those are
                                                                // the classes declared in the layout.
                                                                id = R.id.panelOptions;
                                                                ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                if (panelOptions != null) {
                                                                    id = R.id.topBar;
                                                                    ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(rootView, id);
                                                                    if (topBar != null) {
                                                                        id = R.id.txtCategoryTitleMeeting;
                                                                        ZMCommonTextView txtCategoryTitleMeeting = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (txtCategoryTitleMeeting != null) {
                                                                            id = R.id.txtOptionTitleUC;
                                                                            ZMCommonTextView txtOptionTitleUC = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (txtOptionTitleUC != null) {
                                                                                id = R.id.ucCategory;
                                                                                ZMSettingsCategory ucCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
                                                                                if (ucCategory != null) {
                                                                                    // This is the last lookup, so ucSettings is named
                                                                                    // only when all nineteen earlier views were found.
                                                                                    id = R.id.ucSettings;
                                                                                    ZMSettingsLayout ucSettings = (ZMSettingsLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (ucSettings != null) {
                                                                                        // The root is cast to LinearLayout, so a layout
                                                                                        // whose root has another type fails here with a
                                                                                        // ClassCastException even after all twenty children
                                                                                        // were found. The argument order must match the
                                                                                        // constructor's parameter list, because several
                                                                                        // parameters share a type and a swap would still
                                                                                        // compile.
                                                                                        return new ZmDisplayNameBinding((LinearLayout) rootView, btnSave, contactAdmin, displayNamePanel, enterNameHint, firstName, hintPanel, imgClearDisplayName, imgClearFirstName, imgClearLastName, lastName, mDisplayName, meetingCategory, meetingSetting, optionMeeting, panelOptions, topBar, txtCategoryTitleMeeting, txtOptionTitleUC, ucCategory, ucSettings);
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
        }
        // Control only reaches this line when some lookup returned null. getResourceName converts
        // the integer in id into a resource name so the message identifies the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
