/*
 * Holds typed references to the views of one inflated layout resource, so callers can reach them
 * without repeated lookups. Creation always runs one way: either inflate method inflates the
 * layout, optionally adds it to a parent, and passes the new view to bind. bind finds every
 * required child by id, casts each one to its declared type and hands them all to the private
 * constructor. The result is read-only, with forty final fields, one of them the root that getRoot
 * returns. A missing child stops bind with a NullPointerException that names that child's
 * resource.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Besides the root, the public fields fall into three groups that share suffixes: eleven ImageView
 * fields prefixed img, eleven LinearLayout fields prefixed opt and eleven TextView fields prefixed
 * tv. The suffixes are Calendar, Chat, ContactCenter, Docs, Mail, Meeting, Notes, Others, Phone,
 * Webinar and Whiteboard, and six single views make up the rest. There is no setter, so each field
 * keeps the view that bind found for the life of the binding.
 */
public final class ZmSipDiagnosticsTypeBinding implements ViewBinding {

    /**
     * This is the inflated view itself rather than a child. bind casts it to LinearLayout, so the
     * layout's root element must be that type or bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is resolved first in bind, so an inflated view that lacks it fails before any other
     * lookup is tried.
     */
    @NonNull
    public final Button btnBack;

    /**
     * First of the eleven img fields; bind resolves them in the alphabetical order of their
     * suffixes, before any opt field.
     */
    @NonNull
    public final ImageView imgCalendar;

    @NonNull
    public final ImageView imgChat;

    @NonNull
    public final ImageView imgContactCenter;

    @NonNull
    public final ImageView imgDocs;

    @NonNull
    public final ImageView imgMail;

    @NonNull
    public final ImageView imgMeeting;

    @NonNull
    public final ImageView imgNotes;

    @NonNull
    public final ImageView imgOthers;

    @NonNull
    public final ImageView imgPhone;

    @NonNull
    public final ImageView imgWebinar;

    @NonNull
    public final ImageView imgWhiteboard;

    /**
     * Typed as LinearLayout rather than View, because bind casts each view it finds. Changing the
     * element type in the layout without changing this field makes bind throw ClassCastException
     * instead of the missing-view NullPointerException.
     */
    @NonNull
    public final LinearLayout optCalendar;

    @NonNull
    public final LinearLayout optChat;

    @NonNull
    public final LinearLayout optContactCenter;

    @NonNull
    public final LinearLayout optDocs;

    @NonNull
    public final LinearLayout optMail;

    @NonNull
    public final LinearLayout optMeeting;

    @NonNull
    public final LinearLayout optNotes;

    @NonNull
    public final LinearLayout optOthers;

    @NonNull
    public final LinearLayout optPhone;

    @NonNull
    public final LinearLayout optWebinar;

    @NonNull
    public final LinearLayout optWhiteboard;

    /**
     * Declared with the widget package's own view class; the cast in bind ties this field to that
     * class, so the layout element and this type must change together.
     */
    @NonNull
    public final ZMSettingsCategory panelReason;

    /**
     * Like panelReason, this is held as its widget class, so bind's cast requires that class for
     * the matching layout element.
     */
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    /**
     * Filled from the view with resource id sv_content; the field name is that id in camel case,
     * as zmProductTipView is for zm_product_tip_view.
     */
    @NonNull
    public final ScrollView svContent;

    /**
     * First of the eleven tv fields, resolved after panelReason, panelTitleBar and svContent in
     * the same suffix order as the img and opt groups.
     */
    @NonNull
    public final TextView tvCalendar;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvContactCenter;

    @NonNull
    public final TextView tvDocs;

    @NonNull
    public final TextView tvMail;

    @NonNull
    public final TextView tvMeeting;

    @NonNull
    public final TextView tvNotes;

    @NonNull
    public final TextView tvOthers;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvWebinar;

    @NonNull
    public final TextView tvWhiteboard;

    /**
     * Declared with a text view class from the widget package; it is the last lookup but one in
     * bind.
     */
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Resolved last, so once it is found every other lookup has already succeeded and bind builds
     * the binding.
     */
    @NonNull
    public final TextView zmProductTipView;

    /**
     * Shortcut for inflating with no parent and no attachment. With no parent, the inflater cannot
     * turn the root's layout_ attributes into LayoutParams, so callers that need them should pass
     * a parent to the three-argument form.
     */
    @NonNull
    public static ZmSipDiagnosticsTypeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout and returns its binding, attaching the root to viewGroup only when
     * attachToParent is true. In that case viewGroup must be non-null, because addView is called
     * on it directly.
     */
    @NonNull
    public static ZmSipDiagnosticsTypeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup lets the inflater build LayoutParams for the root from that parent,
        // while attachToRoot false leaves attachment to this method. It also makes inflate return
        // the new root rather than viewGroup, which is the view bind needs.
        View view = layoutInflater.inflate(R.layout.zm_sip_diagnostics_type, viewGroup, false);
        if (attachToParent) {
            // addView without a params argument keeps the LayoutParams set during inflation, so
            // the root keeps the attributes its layout declares.
            viewGroup.addView(view);
        }
        // The binding is built after attachment, so a missing child throws only after the view has
        // already been added to viewGroup.
        return bind(view);
    }

    /**
     * Returns the same LinearLayout on every call; each other field holds a view that bind found
     * below it.
     */
    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to create an instance. It copies the references without
     * checks and relies on bind having verified that each one is non-null.
     */
    private ZmSipDiagnosticsTypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull ImageView imgCalendar, @NonNull ImageView imgChat, @NonNull ImageView imgContactCenter, @NonNull ImageView imgDocs, @NonNull ImageView imgMail, @NonNull ImageView imgMeeting, @NonNull ImageView imgNotes, @NonNull ImageView imgOthers, @NonNull ImageView imgPhone, @NonNull ImageView imgWebinar, @NonNull ImageView imgWhiteboard, @NonNull LinearLayout optCalendar, @NonNull LinearLayout optChat, @NonNull LinearLayout optContactCenter, @NonNull LinearLayout optDocs, @NonNull LinearLayout optMail, @NonNull LinearLayout optMeeting, @NonNull LinearLayout optNotes, @NonNull LinearLayout optOthers, @NonNull LinearLayout optPhone, @NonNull LinearLayout optWebinar, @NonNull LinearLayout optWhiteboard, @NonNull ZMSettingsCategory panelReason, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ScrollView svContent, @NonNull TextView tvCalendar, @NonNull TextView tvChat, @NonNull TextView tvContactCenter, @NonNull TextView tvDocs, @NonNull TextView tvMail, @NonNull TextView tvMeeting, @NonNull TextView tvNotes, @NonNull TextView tvOthers, @NonNull TextView tvPhone, @NonNull TextView tvWebinar, @NonNull TextView tvWhiteboard, @NonNull ZMDynTextSizeTextView txtTitle, @NonNull TextView zmProductTipView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.imgCalendar = imgCalendar;
        this.imgChat = imgChat;
        this.imgContactCenter = imgContactCenter;
        this.imgDocs = imgDocs;
        this.imgMail = imgMail;
        this.imgMeeting = imgMeeting;
        this.imgNotes = imgNotes;
        this.imgOthers = imgOthers;
        this.imgPhone = imgPhone;
        this.imgWebinar = imgWebinar;
        this.imgWhiteboard = imgWhiteboard;
        this.optCalendar = optCalendar;
        this.optChat = optChat;
        this.optContactCenter = optContactCenter;
        this.optDocs = optDocs;
        this.optMail = optMail;
        this.optMeeting = optMeeting;
        this.optNotes = optNotes;
        this.optOthers = optOthers;
        this.optPhone = optPhone;
        this.optWebinar = optWebinar;
        this.optWhiteboard = optWhiteboard;
        this.panelReason = panelReason;
        this.panelTitleBar = panelTitleBar;
        this.svContent = svContent;
        this.tvCalendar = tvCalendar;
        this.tvChat = tvChat;
        this.tvContactCenter = tvContactCenter;
        this.tvDocs = tvDocs;
        this.tvMail = tvMail;
        this.tvMeeting = tvMeeting;
        this.tvNotes = tvNotes;
        this.tvOthers = tvOthers;
        this.tvPhone = tvPhone;
        this.tvWebinar = tvWebinar;
        this.tvWhiteboard = tvWhiteboard;
        this.txtTitle = txtTitle;
        this.zmProductTipView = zmProductTipView;
    }

    /**
     * Binds an already inflated view by checking each required child in a fixed order through
     * nested null checks. The local id is reassigned before each lookup, so when a lookup returns
     * null, control falls out of every nested block with id still holding that lookup's resource
     * id. For example, if imgChat is absent, btnBack and imgCalendar are found and id is then set
     * to imgChat's id. The third check then fails, and the exception message ends with the full
     * resource name of imgChat.
     */
    @NonNull
    public static ZmSipDiagnosticsTypeBinding bind(@NonNull View view) {
        // Seeds id with the first lookup's resource, so the message is right even when btnBack
        // itself is the absent view.
        int id = R.id.btnBack;
        // findChildViewById searches only below view, not view itself, and returns null when
        // nothing matches. A match of another class fails the cast with ClassCastException
        // instead.
        Button btnBack = (Button) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            // Each later step follows the same pattern: update id first, then look up, then go one
            // level deeper only on a non-null result.
            id = R.id.imgCalendar;
            ImageView imgCalendar = (ImageView) ViewBindings.findChildViewById(view, R.id.imgCalendar);
            if (imgCalendar != null) {
                id = R.id.imgChat;
                ImageView imgChat = (ImageView) ViewBindings.findChildViewById(view, R.id.imgChat);
                if (imgChat != null) {
                    id = R.id.imgContactCenter;
                    ImageView imgContactCenter = (ImageView) ViewBindings.findChildViewById(view, R.id.imgContactCenter);
                    if (imgContactCenter != null) {
                        id = R.id.imgDocs;
                        ImageView imgDocs = (ImageView) ViewBindings.findChildViewById(view, R.id.imgDocs);
                        if (imgDocs != null) {
                            id = R.id.imgMail;
                            ImageView imgMail = (ImageView) ViewBindings.findChildViewById(view, R.id.imgMail);
                            if (imgMail != null) {
                                id = R.id.imgMeeting;
                                ImageView imgMeeting = (ImageView) ViewBindings.findChildViewById(view, R.id.imgMeeting);
                                if (imgMeeting != null) {
                                    id = R.id.imgNotes;
                                    ImageView imgNotes = (ImageView) ViewBindings.findChildViewById(view, R.id.imgNotes);
                                    if (imgNotes != null) {
                                        id = R.id.imgOthers;
                                        ImageView imgOthers = (ImageView) ViewBindings.findChildViewById(view, R.id.imgOthers);
                                        if (imgOthers != null) {
                                            id = R.id.imgPhone;
                                            ImageView imgPhone = (ImageView) ViewBindings.findChildViewById(view, R.id.imgPhone);
                                            if (imgPhone != null) {
                                                id = R.id.imgWebinar;
                                                ImageView imgWebinar = (ImageView) ViewBindings.findChildViewById(view, R.id.imgWebinar);
                                                if (imgWebinar != null) {
                                                    id = R.id.imgWhiteboard;
                                                    ImageView imgWhiteboard = (ImageView) ViewBindings.findChildViewById(view, R.id.imgWhiteboard);
                                                    if (imgWhiteboard != null) {
                                                        // The opt group starts here, after all eleven img
                                                        // views have been found.
                                                        id = R.id.optCalendar;
                                                        LinearLayout optCalendar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optCalendar);
                                                        if (optCalendar != null) {
                                                            id = R.id.optChat;
                                                            LinearLayout optChat = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optChat);
                                                            if (optChat != null) {
                                                                id = R.id.optContactCenter;
                                                                LinearLayout optContactCenter = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optContactCenter);
                                                                if (optContactCenter != null) {
                                                                    id = R.id.optDocs;
                                                                    LinearLayout optDocs = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optDocs);
                                                                    if (optDocs != null) {
                                                                        id = R.id.optMail;
                                                                        LinearLayout optMail = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optMail);
                                                                        if (optMail != null) {
                                                                            id = R.id.optMeeting;
                                                                            LinearLayout optMeeting = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optMeeting);
                                                                            if (optMeeting != null) {
                                                                                id = R.id.optNotes;
                                                                                LinearLayout optNotes = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optNotes);
                                                                                if (optNotes != null) {
                                                                                    id = R.id.optOthers;
                                                                                    LinearLayout optOthers = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optOthers);
                                                                                    if (optOthers != null) {
                                                                                        id = R.id.optPhone;
                                                                                        LinearLayout optPhone = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optPhone);
                                                                                        if (optPhone != null) {
                                                                                            id = R.id.optWebinar;
                                                                                            LinearLayout optWebinar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optWebinar);
                                                                                            if (optWebinar != null) {
                                                                                                id = R.id.optWhiteboard;
                                                                                                LinearLayout optWhiteboard = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optWhiteboard);
                                                                                                if (optWhiteboard != null) {
                                                                                                    // panelReason, panelTitleBar and svContent are
                                                                                                    // checked between the opt and tv groups, and
                                                                                                    // txtTitle and zmProductTipView come after the tv
                                                                                                    // group.
                                                                                                    id = R.id.panelReason;
                                                                                                    ZMSettingsCategory panelReason = (ZMSettingsCategory) ViewBindings.findChildViewById(view, R.id.panelReason);
                                                                                                    if (panelReason != null) {
                                                                                                        id = R.id.panelTitleBar;
                                                                                                        ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, R.id.panelTitleBar);
                                                                                                        if (panelTitleBar != null) {
                                                                                                            // id receives R.id.sv_content, so a missing scroll
                                                                                                            // view is reported under that underscore name rather
                                                                                                            // than as svContent.
                                                                                                            id = R.id.sv_content;
                                                                                                            ScrollView svContent = (ScrollView) ViewBindings.findChildViewById(view, R.id.sv_content);
                                                                                                            if (svContent != null) {
                                                                                                                id = R.id.tvCalendar;
                                                                                                                TextView tvCalendar = (TextView) ViewBindings.findChildViewById(view, R.id.tvCalendar);
                                                                                                                if (tvCalendar != null) {
                                                                                                                    id = R.id.tvChat;
                                                                                                                    TextView tvChat = (TextView) ViewBindings.findChildViewById(view, R.id.tvChat);
                                                                                                                    if (tvChat != null) {
                                                                                                                        id = R.id.tvContactCenter;
                                                                                                                        TextView tvContactCenter = (TextView) ViewBindings.findChildViewById(view, R.id.tvContactCenter);
                                                                                                                        if (tvContactCenter != null) {
                                                                                                                            id = R.id.tvDocs;
                                                                                                                            TextView tvDocs = (TextView) ViewBindings.findChildViewById(view, R.id.tvDocs);
                                                                                                                            if (tvDocs != null) {
                                                                                                                                id = R.id.tvMail;
                                                                                                                                TextView tvMail = (TextView) ViewBindings.findChildViewById(view, R.id.tvMail);
                                                                                                                                if (tvMail != null) {
                                                                                                                                    id = R.id.tvMeeting;
                                                                                                                                    TextView tvMeeting = (TextView) ViewBindings.findChildViewById(view, R.id.tvMeeting);
                                                                                                                                    if (tvMeeting != null) {
                                                                                                                                        id = R.id.tvNotes;
                                                                                                                                        TextView tvNotes = (TextView) ViewBindings.findChildViewById(view, R.id.tvNotes);
                                                                                                                                        if (tvNotes != null) {
                                                                                                                                            id = R.id.tvOthers;
                                                                                                                                            TextView tvOthers = (TextView) ViewBindings.findChildViewById(view, R.id.tvOthers);
                                                                                                                                            if (tvOthers != null) {
                                                                                                                                                id = R.id.tvPhone;
                                                                                                                                                TextView tvPhone = (TextView) ViewBindings.findChildViewById(view, R.id.tvPhone);
                                                                                                                                                if (tvPhone != null) {
                                                                                                                                                    id = R.id.tvWebinar;
                                                                                                                                                    TextView tvWebinar = (TextView) ViewBindings.findChildViewById(view, R.id.tvWebinar);
                                                                                                                                                    if (tvWebinar != null) {
                                                                                                                                                        id = R.id.tvWhiteboard;
                                                                                                                                                        TextView tvWhiteboard = (TextView) ViewBindings.findChildViewById(view, R.id.tvWhiteboard);
                                                                                                                                                        if (tvWhiteboard != null) {
                                                                                                                                                            id = R.id.txtTitle;
                                                                                                                                                            ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                                                                                                                                                            if (txtTitle != null) {
                                                                                                                                                                // id receives the underscore resource name
                                                                                                                                                                // zm_product_tip_view; this is the final lookup, so
                                                                                                                                                                // a missing tip view is the last failure bind can
                                                                                                                                                                // report.
                                                                                                                                                                id = R.id.zm_product_tip_view;
                                                                                                                                                                TextView zmProductTipView = (TextView) ViewBindings.findChildViewById(view, R.id.zm_product_tip_view);
                                                                                                                                                                if (zmProductTipView != null) {
                                                                                                                                                                    // Reached only when all thirty-nine child lookups
                                                                                                                                                                    // have succeeded. The root is cast to LinearLayout
                                                                                                                                                                    // here, so a different root type still throws
                                                                                                                                                                    // ClassCastException even though every child was
                                                                                                                                                                    // found.
                                                                                                                                                                    return new ZmSipDiagnosticsTypeBinding((LinearLayout) view, btnBack, imgCalendar, imgChat, imgContactCenter, imgDocs, imgMail, imgMeeting, imgNotes, imgOthers, imgPhone, imgWebinar, imgWhiteboard, optCalendar, optChat, optContactCenter, optDocs, optMail, optMeeting, optNotes, optOthers, optPhone, optWebinar, optWhiteboard, panelReason, panelTitleBar, svContent, tvCalendar, tvChat, tvContactCenter, tvDocs, tvMail, tvMeeting, tvNotes, tvOthers, tvPhone, tvWebinar, tvWhiteboard, txtTitle, zmProductTipView);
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
        // Reached only after some lookup returned null, since the innermost block returns.
        // getResourceName turns id into its package:type/entry form for the message, and the
        // exception is a NullPointerException even though no null was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
