/*
 * Gives typed, non-null access to the child views of the R.layout.zm_sip_dialpad tree. Both
 * inflate overloads build that tree and pass its root to bind. bind looks each required child up
 * by id in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Only when every lookup succeeds does the private constructor store the references, so a binding
 * never exists with a missing field. The object keeps no state beyond those final references, and
 * getRoot hands back the same root view that bind received, which wholeLayout also points to.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.uicommon.widget.view.DialKeyboardView;
import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.ConnectAlertView;

public final class ZmSipDialpadBinding implements ViewBinding {
    /**
     * The exact view passed to bind, cast to ConstraintLayout; getRoot returns this reference and
     * wholeLayout holds the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final ImageView btnDial;
    /**
     * Looked up under R.id.btn_phone_tablet_aic_plus, so this field name and the id differ;
     * renaming one in the layout or here does not rename the other.
     */
    @NonNull
    public final AppCompatImageView btnPhoneTabletAicPlus;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ConstraintLayout firstDialUserLayout;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final ImageView imgSearch;
    /**
     * Found under R.id.iv_no_emergency_call; like ivOutOfRange below, its id uses underscores
     * while the field uses camel case.
     */
    @NonNull
    public final ImageView ivNoEmergencyCall;
    @NonNull
    public final ImageView ivOutOfRange;
    @NonNull
    public final LinearLayout layoutBelowTopBar;
    @NonNull
    public final ZMPrismLinearLayout layoutError;
    @NonNull
    public final LinearLayout panelCallBtns;
    @NonNull
    public final ConnectAlertView panelConnectionAlert;
    /**
     * Declared as DialKeyboardView, so the view under R.id.panelKeybord must be that class or a
     * subclass, or bind fails with a ClassCastException rather than a NullPointerException.
     */
    @NonNull
    public final DialKeyboardView panelKeybord;
    @NonNull
    public final ZMPrismLinearLayout panelRegisterSipNo;
    @NonNull
    public final LinearLayout titleBar;
    /**
     * Refers to the ViewStub object itself. Inflating a ViewStub removes it from its parent, so
     * bind has to run on a tree where the stub is still in place for a ViewStub to be found under
     * R.id.titlebarStub.
     */
    @NonNull
    public final ViewStub titlebarStub;
    /**
     * Declared as EditText, so the view under R.id.txtDialNum must be an EditText or subclass; a
     * plain TextView there would make bind throw ClassCastException.
     */
    @NonNull
    public final EditText txtDialNum;
    @NonNull
    public final TextView txtDialUserName;
    @NonNull
    public final TextView txtDialUserNumber;
    @NonNull
    public final ZMPrismTextView txtRegisterSipNo;
    @NonNull
    public final TextView txtSearchMore;
    /**
     * Typed as ZMAlertView although its name starts with txt; the declared type, not the prefix,
     * is what bind casts the found view to.
     */
    @NonNull
    public final ZMAlertView txtSipUnavailable;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final View viewDivider;
    /**
     * Not looked up by id: bind passes the root view here too, so it is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout wholeLayout;

    /**
     * Private, so instances come only from bind or the inflate overloads that call it, and bind
     * checks every argument for null first; the constructor itself stores the references without
     * any check.
     */
    private ZmSipDialpadBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView btnClose, @NonNull final ImageView btnDial, @NonNull final AppCompatImageView btnPhoneTabletAicPlus, @NonNull final LinearLayout content, @NonNull final ConstraintLayout firstDialUserLayout, @NonNull final ImageView imgDelete, @NonNull final ImageView imgSearch, @NonNull final ImageView ivNoEmergencyCall, @NonNull final ImageView ivOutOfRange, @NonNull final LinearLayout layoutBelowTopBar, @NonNull final ZMPrismLinearLayout layoutError, @NonNull final LinearLayout panelCallBtns, @NonNull final ConnectAlertView panelConnectionAlert, @NonNull final DialKeyboardView panelKeybord, @NonNull final ZMPrismLinearLayout panelRegisterSipNo, @NonNull final LinearLayout titleBar, @NonNull final ViewStub titlebarStub, @NonNull final EditText txtDialNum, @NonNull final TextView txtDialUserName, @NonNull final TextView txtDialUserNumber, @NonNull final ZMPrismTextView txtRegisterSipNo, @NonNull final TextView txtSearchMore, @NonNull final ZMAlertView txtSipUnavailable, @NonNull final TextView txtTitle, @NonNull final View viewDivider, @NonNull final ConstraintLayout wholeLayout) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDial = btnDial;
        this.btnPhoneTabletAicPlus = btnPhoneTabletAicPlus;
        this.content = content;
        this.firstDialUserLayout = firstDialUserLayout;
        this.imgDelete = imgDelete;
        this.imgSearch = imgSearch;
        this.ivNoEmergencyCall = ivNoEmergencyCall;
        this.ivOutOfRange = ivOutOfRange;
        this.layoutBelowTopBar = layoutBelowTopBar;
        this.layoutError = layoutError;
        this.panelCallBtns = panelCallBtns;
        this.panelConnectionAlert = panelConnectionAlert;
        this.panelKeybord = panelKeybord;
        this.panelRegisterSipNo = panelRegisterSipNo;
        this.titleBar = titleBar;
        this.titlebarStub = titlebarStub;
        this.txtDialNum = txtDialNum;
        this.txtDialUserName = txtDialUserName;
        this.txtDialUserNumber = txtDialUserNumber;
        this.txtRegisterSipNo = txtRegisterSipNo;
        this.txtSearchMore = txtSearchMore;
        this.txtSipUnavailable = txtSipUnavailable;
        this.txtTitle = txtTitle;
        this.viewDivider = viewDivider;
        this.wholeLayout = wholeLayout;
    }

    /**
     * Inflates with no parent, so the root's own layout_ attributes are not turned into layout
     * params and nothing is attached; the caller must add getRoot() to a container.
     */
    @NonNull
    public static ZmSipDialpadBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSipDialpadBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflating with viewGroup but attachToRoot false lets the inflater build layout params
        // from the parent while still returning the layout's own root; passing true here would
        // return viewGroup instead, and bind would then look for children under the parent.
        final View inflate = layoutInflater.inflate(R.layout.zm_sip_dialpad, viewGroup, false);
        // Attaching is a separate addView call, so attachToParent true needs a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding runs after attaching, so if a required child is missing the view is already in
        // viewGroup when bind throws.
        return bind(inflate);
    }

    @NonNull
    public static ZmSipDialpadBinding bind(@NonNull final View view) {
        // id always holds the id last tried. When any lookup returns null, the remaining nested
        // ifs are skipped and control falls to the throw at the end, which reports that id; since
        // lookups run top to bottom, only the first missing view is named.
        int id = R.id.btnClose;
        // findChildViewById searches only the descendants of view, not view itself, and its
        // generic result is cast to the declared type on assignment, so a child of the wrong class
        // under this id throws ClassCastException here.
        final TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.btnDial;
            final ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.btn_phone_tablet_aic_plus;
                final AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, id);
                if (appCompatImageView != null) {
                    id = R.id.content;
                    final LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.firstDialUserLayout;
                        final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
                        if (constraintLayout != null) {
                            id = R.id.imgDelete;
                            final ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                            if (imageView2 != null) {
                                id = R.id.imgSearch;
                                final ImageView imageView3 = ViewBindings.findChildViewById(view, id);
                                if (imageView3 != null) {
                                    id = R.id.iv_no_emergency_call;
                                    final ImageView imageView4 = ViewBindings.findChildViewById(view, id);
                                    if (imageView4 != null) {
                                        id = R.id.iv_out_of_range;
                                        final ImageView imageView5 = ViewBindings.findChildViewById(view, id);
                                        if (imageView5 != null) {
                                            id = R.id.layoutBelowTopBar;
                                            final LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
                                            if (linearLayout2 != null) {
                                                id = R.id.layoutError;
                                                final ZMPrismLinearLayout zmPrismLinearLayout = ViewBindings.findChildViewById(view, id);
                                                if (zmPrismLinearLayout != null) {
                                                    id = R.id.panelCallBtns;
                                                    final LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout3 != null) {
                                                        id = R.id.panelConnectionAlert;
                                                        final ConnectAlertView connectAlertView = ViewBindings.findChildViewById(view, id);
                                                        if (connectAlertView != null) {
                                                            id = R.id.panelKeybord;
                                                            final DialKeyboardView dialKeyboardView = ViewBindings.findChildViewById(view, id);
                                                            if (dialKeyboardView != null) {
                                                                id = R.id.panelRegisterSipNo;
                                                                final ZMPrismLinearLayout zmPrismLinearLayout2 = ViewBindings.findChildViewById(view, id);
                                                                if (zmPrismLinearLayout2 != null) {
                                                                    id = R.id.titleBar;
                                                                    final LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, id);
                                                                    if (linearLayout4 != null) {
                                                                        id = R.id.titlebarStub;
                                                                        // Matches only while the stub is uninflated; see the
                                                                        // titlebarStub field.
                                                                        final ViewStub viewStub = ViewBindings.findChildViewById(view, id);
                                                                        if (viewStub != null) {
                                                                            id = R.id.txtDialNum;
                                                                            final EditText editText = ViewBindings.findChildViewById(view, id);
                                                                            if (editText != null) {
                                                                                id = R.id.txtDialUserName;
                                                                                final TextView textView2 = ViewBindings.findChildViewById(view, id);
                                                                                if (textView2 != null) {
                                                                                    id = R.id.txtDialUserNumber;
                                                                                    final TextView textView3 = ViewBindings.findChildViewById(view, id);
                                                                                    if (textView3 != null) {
                                                                                        id = R.id.txtRegisterSipNo;
                                                                                        final ZMPrismTextView zmPrismTextView = ViewBindings.findChildViewById(view, id);
                                                                                        if (zmPrismTextView != null) {
                                                                                            id = R.id.txtSearchMore;
                                                                                            final TextView textView4 = ViewBindings.findChildViewById(view, id);
                                                                                            if (textView4 != null) {
                                                                                                id = R.id.txtSipUnavailable;
                                                                                                final ZMAlertView zmAlertView = ViewBindings.findChildViewById(view, id);
                                                                                                if (zmAlertView != null) {
                                                                                                    id = R.id.txtTitle;
                                                                                                    final TextView textView5 = ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView5 != null) {
                                                                                                        id = R.id.viewDivider;
                                                                                                        // Typed only as View, so any view class under
                                                                                                        // R.id.viewDivider passes the cast; only its absence
                                                                                                        // fails.
                                                                                                        final View viewById = ViewBindings.findChildViewById(view, id);
                                                                                                        if (viewById != null) {
                                                                                                            // The root is cast to ConstraintLayout and passed
                                                                                                            // twice, as rootView and as wholeLayout; a layout
                                                                                                            // whose root is another class fails here with
                                                                                                            // ClassCastException even after every child was
                                                                                                            // found.
                                                                                                            return new ZmSipDialpadBinding((ConstraintLayout)view, textView, imageView, appCompatImageView, linearLayout, constraintLayout, imageView2, imageView3, imageView4, imageView5, linearLayout2, zmPrismLinearLayout, linearLayout3, connectAlertView, dialKeyboardView, zmPrismLinearLayout2, linearLayout4, viewStub, editText, textView2, textView3, zmPrismTextView, textView4, zmAlertView, textView5, viewById, (ConstraintLayout)view);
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
        // Reached only when a lookup returned null. getResourceName yields the full
        // package:type/entry name, so if btnClose were found but the view for R.id.btnDial were
        // not, id would still be R.id.btnDial and the message would end in id/btnDial.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the root given to bind, typed as ConstraintLayout through the covariant override of
     * ViewBinding.getRoot; no lookup happens on later calls.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
