/*
 * Holds typed references to every view of one inflated screen layout, so callers reach them as
 * fields instead of repeated ID lookups. Either inflate overload creates the layout from resources
 * and passes its root to bind, and bind can also be called directly on a view inflated elsewhere.
 * bind looks up 38 descendant views by ID in a fixed order, each lookup nested inside the success
 * of the previous one, and only when all succeed does it call the private constructor, which
 * stores them in final fields. The first missing ID stops the process with a NullPointerException
 * naming that ID, so a binding object never exists with a gap. getRoot exposes the root view,
 * which bind casts to ZMPrismConstraintLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.image.ZMPrismImageButton;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.prismswitch.ZMPrismSwitch;
import us.zoom.prism.text.ZMPrismEditText;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot.
 * The object cannot change once built: every field is final and is set only by the private
 * constructor.
 */
public final class ZmAvayaEnhancedCallForwardingBinding implements ViewBinding {
    @NonNull
    public final ZMPrismImageButton btnClose;
    @NonNull
    public final ZMPrismButton btnSave;
    /**
     * btnSave and btnTurnOnAll share the ZMPrismButton type while btnClose is a
     * ZMPrismImageButton. bind casts each to its own declared type, so giving one of these IDs a
     * view of another class in the layout makes binding fail with a ClassCastException.
     */
    @NonNull
    public final ZMPrismButton btnTurnOnAll;
    /**
     * The six edit texts, like the six switches and the six ConstraintLayouts, are separate views
     * looked up by distinct IDs. Nothing in this class links one to another, so any pairing
     * between them is left to the calling code.
     */
    @NonNull
    public final ZMPrismEditText etNoAnswerExternal;
    @NonNull
    public final ZMPrismEditText etNoAnswerInternal;
    @NonNull
    public final ZMPrismEditText etUnconditionalExternal;
    @NonNull
    public final ZMPrismEditText etUnconditionalInternal;
    @NonNull
    public final ZMPrismEditText etWhenBusyExternal;
    @NonNull
    public final ZMPrismEditText etWhenBusyInternal;
    /**
     * These containers are stored as the androidx ConstraintLayout base type. A layout that
     * declares a subclass under these IDs still casts cleanly, while a different view type under
     * them fails the cast in bind.
     */
    @NonNull
    public final ConstraintLayout layoutNoAnswerExternal;
    @NonNull
    public final ConstraintLayout layoutNoAnswerInternal;
    @NonNull
    public final ConstraintLayout layoutUnconditionalExternal;
    @NonNull
    public final ConstraintLayout layoutUnconditionalInternal;
    @NonNull
    public final ConstraintLayout layoutWhenBusyExternal;
    @NonNull
    public final ConstraintLayout layoutWhenBusyInternal;
    /**
     * Private, unlike the other fields. Callers reach it through getRoot, which returns this same
     * instance with its concrete ZMPrismConstraintLayout type.
     */
    @NonNull
    private final ZMPrismConstraintLayout rootView;
    /**
     * Looked up like any other child, so it must be a descendant of the root and cannot be the
     * root itself.
     */
    @NonNull
    public final NestedScrollView svContent;
    /**
     * Six switches, each found under its own ID. bind resolves them after svContent and before any
     * text view, so when several views are missing, the exception names the earliest one in that
     * order.
     */
    @NonNull
    public final ZMPrismSwitch switchNoAnswerExternal;
    @NonNull
    public final ZMPrismSwitch switchNoAnswerInternal;
    @NonNull
    public final ZMPrismSwitch switchUnconditionalExternal;
    @NonNull
    public final ZMPrismSwitch switchUnconditionalInternal;
    @NonNull
    public final ZMPrismSwitch switchWhenBusyExternal;
    @NonNull
    public final ZMPrismSwitch switchWhenBusyInternal;
    /**
     * Sixteen text views follow, the last group bind resolves. tvTitle sits in the middle of this
     * group because both the declarations and the lookups in bind follow alphabetical order of
     * field name.
     */
    @NonNull
    public final ZMPrismTextView tvNoAnswerExternalError;
    @NonNull
    public final ZMPrismTextView tvNoAnswerExternalLabel;
    @NonNull
    public final ZMPrismTextView tvNoAnswerForwardingTitle;
    @NonNull
    public final ZMPrismTextView tvNoAnswerInternalError;
    @NonNull
    public final ZMPrismTextView tvNoAnswerInternalLabel;
    @NonNull
    public final ZMPrismTextView tvTitle;
    @NonNull
    public final ZMPrismTextView tvUnconditionalExternalError;
    @NonNull
    public final ZMPrismTextView tvUnconditionalExternalLabel;
    @NonNull
    public final ZMPrismTextView tvUnconditionalForwardingTitle;
    @NonNull
    public final ZMPrismTextView tvUnconditionalInternalError;
    @NonNull
    public final ZMPrismTextView tvUnconditionalInternalLabel;
    @NonNull
    public final ZMPrismTextView tvWhenBusyExternalError;
    @NonNull
    public final ZMPrismTextView tvWhenBusyExternalLabel;
    @NonNull
    public final ZMPrismTextView tvWhenBusyForwardingTitle;
    @NonNull
    public final ZMPrismTextView tvWhenBusyInternalError;
    @NonNull
    public final ZMPrismTextView tvWhenBusyInternalLabel;

    /**
     * Convenience overload for callers that need no parent. It delegates with a null parent and
     * attachToParent false, so no addView happens and the null parent is never used. Without a
     * parent, LayoutInflater does not build layout params for the layout's root view, so its own
     * layout_ attributes have no effect until the caller adds it somewhere with params.
     */
    @NonNull
    public static ZmAvayaEnhancedCallForwardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and returns its binding. parent must be non-null when attachToParent is
     * true, since addView is then called on it. With attachToParent false, parent only guides the
     * layout params and may be null.
     */
    @NonNull
    public static ZmAvayaEnhancedCallForwardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed here even when attaching. With true, LayoutInflater would return the
        // parent rather than the layout's root, and bind would then cast and search the wrong
        // view. With a non-null parent and false, it still builds layout params suited to that
        // parent.
        View root = inflater.inflate(R.layout.zm_avaya_enhanced_call_forwarding, parent, false);
        // Attaching in a separate step keeps root pointing at the layout's own top view, and
        // addView then uses the layout params prepared by the inflate call above.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws a NullPointerException if the inflated layout lacks a required ID, or a
        // ClassCastException if a view has an unexpected type. Because addView ran first, in the
        // attach case the view is already in the parent when bind fails.
        return bind(root);
    }

    /**
     * Satisfies ViewBinding.getRoot with a covariant return type, so callers get the
     * ZMPrismConstraintLayout without a cast. The value is the same view that was passed to bind.
     */
    @Override
    @NonNull
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to build a binding, and bind guarantees that all 39
     * arguments are non-null. The constructor only stores them and makes no checks of its own.
     */
    private ZmAvayaEnhancedCallForwardingBinding(@NonNull ZMPrismConstraintLayout rootView, @NonNull ZMPrismImageButton btnClose, @NonNull ZMPrismButton btnSave, @NonNull ZMPrismButton btnTurnOnAll, @NonNull ZMPrismEditText etNoAnswerExternal, @NonNull ZMPrismEditText etNoAnswerInternal, @NonNull ZMPrismEditText etUnconditionalExternal, @NonNull ZMPrismEditText etUnconditionalInternal, @NonNull ZMPrismEditText etWhenBusyExternal, @NonNull ZMPrismEditText etWhenBusyInternal, @NonNull ConstraintLayout layoutNoAnswerExternal, @NonNull ConstraintLayout layoutNoAnswerInternal, @NonNull ConstraintLayout layoutUnconditionalExternal, @NonNull ConstraintLayout layoutUnconditionalInternal, @NonNull ConstraintLayout layoutWhenBusyExternal, @NonNull ConstraintLayout layoutWhenBusyInternal, @NonNull NestedScrollView svContent, @NonNull ZMPrismSwitch switchNoAnswerExternal, @NonNull ZMPrismSwitch switchNoAnswerInternal, @NonNull ZMPrismSwitch switchUnconditionalExternal, @NonNull ZMPrismSwitch switchUnconditionalInternal, @NonNull ZMPrismSwitch switchWhenBusyExternal, @NonNull ZMPrismSwitch switchWhenBusyInternal, @NonNull ZMPrismTextView tvNoAnswerExternalError, @NonNull ZMPrismTextView tvNoAnswerExternalLabel, @NonNull ZMPrismTextView tvNoAnswerForwardingTitle, @NonNull ZMPrismTextView tvNoAnswerInternalError, @NonNull ZMPrismTextView tvNoAnswerInternalLabel, @NonNull ZMPrismTextView tvTitle, @NonNull ZMPrismTextView tvUnconditionalExternalError, @NonNull ZMPrismTextView tvUnconditionalExternalLabel, @NonNull ZMPrismTextView tvUnconditionalForwardingTitle, @NonNull ZMPrismTextView tvUnconditionalInternalError, @NonNull ZMPrismTextView tvUnconditionalInternalLabel, @NonNull ZMPrismTextView tvWhenBusyExternalError, @NonNull ZMPrismTextView tvWhenBusyExternalLabel, @NonNull ZMPrismTextView tvWhenBusyForwardingTitle, @NonNull ZMPrismTextView tvWhenBusyInternalError, @NonNull ZMPrismTextView tvWhenBusyInternalLabel) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSave = btnSave;
        this.btnTurnOnAll = btnTurnOnAll;
        this.etNoAnswerExternal = etNoAnswerExternal;
        this.etNoAnswerInternal = etNoAnswerInternal;
        this.etUnconditionalExternal = etUnconditionalExternal;
        this.etUnconditionalInternal = etUnconditionalInternal;
        this.etWhenBusyExternal = etWhenBusyExternal;
        this.etWhenBusyInternal = etWhenBusyInternal;
        this.layoutNoAnswerExternal = layoutNoAnswerExternal;
        this.layoutNoAnswerInternal = layoutNoAnswerInternal;
        this.layoutUnconditionalExternal = layoutUnconditionalExternal;
        this.layoutUnconditionalInternal = layoutUnconditionalInternal;
        this.layoutWhenBusyExternal = layoutWhenBusyExternal;
        this.layoutWhenBusyInternal = layoutWhenBusyInternal;
        this.svContent = svContent;
        this.switchNoAnswerExternal = switchNoAnswerExternal;
        this.switchNoAnswerInternal = switchNoAnswerInternal;
        this.switchUnconditionalExternal = switchUnconditionalExternal;
        this.switchUnconditionalInternal = switchUnconditionalInternal;
        this.switchWhenBusyExternal = switchWhenBusyExternal;
        this.switchWhenBusyInternal = switchWhenBusyInternal;
        this.tvNoAnswerExternalError = tvNoAnswerExternalError;
        this.tvNoAnswerExternalLabel = tvNoAnswerExternalLabel;
        this.tvNoAnswerForwardingTitle = tvNoAnswerForwardingTitle;
        this.tvNoAnswerInternalError = tvNoAnswerInternalError;
        this.tvNoAnswerInternalLabel = tvNoAnswerInternalLabel;
        this.tvTitle = tvTitle;
        this.tvUnconditionalExternalError = tvUnconditionalExternalError;
        this.tvUnconditionalExternalLabel = tvUnconditionalExternalLabel;
        this.tvUnconditionalForwardingTitle = tvUnconditionalForwardingTitle;
        this.tvUnconditionalInternalError = tvUnconditionalInternalError;
        this.tvUnconditionalInternalLabel = tvUnconditionalInternalLabel;
        this.tvWhenBusyExternalError = tvWhenBusyExternalError;
        this.tvWhenBusyExternalLabel = tvWhenBusyExternalLabel;
        this.tvWhenBusyForwardingTitle = tvWhenBusyForwardingTitle;
        this.tvWhenBusyInternalError = tvWhenBusyInternalError;
        // After this last assignment every field has been set once. There is no setter or reset,
        // so a newly inflated layout needs a new binding from bind.
        this.tvWhenBusyInternalLabel = tvWhenBusyInternalLabel;
    }

    /**
     * Resolves each required view under rootView by ID, in alphabetical order of field name, and
     * builds the binding only if all 38 are found. ViewBindings.findChildViewById searches the
     * children of rootView and their descendants, not rootView itself. It returns null when
     * rootView is not a ViewGroup, in which case the first lookup fails and the method throws for
     * btnClose. Each result is cast to its field type, so a view with the right ID but the wrong
     * class throws ClassCastException at that step instead of reaching the NullPointerException
     * below.
     */
    @NonNull
    public static ZmAvayaEnhancedCallForwardingBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup and read only by the throw at the end. When a
        // lookup returns null and control falls out of the nested ifs, id still holds the ID that
        // failed. For example, if btnClose and btnSave exist but btnTurnOnAll does not, id is
        // R.id.btnTurnOnAll when the throw runs.
        int id = R.id.btnClose;
        // findChildViewById returns null rather than throwing when nothing matches, which is what
        // lets each step be a plain null check.
        ZMPrismImageButton btnClose = (ZMPrismImageButton) ViewBindings.findChildViewById(rootView, id);
        // The nested ifs act as early exits: a null here skips every remaining lookup and drops
        // straight to the throw. Only one missing ID is ever reported, even if several are absent.
        if (btnClose != null) {
            id = R.id.btnSave;
            ZMPrismButton btnSave = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSave != null) {
                id = R.id.btnTurnOnAll;
                ZMPrismButton btnTurnOnAll = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
                if (btnTurnOnAll != null) {
                    id = R.id.etNoAnswerExternal;
                    ZMPrismEditText etNoAnswerExternal = (ZMPrismEditText) ViewBindings.findChildViewById(rootView, id);
                    if (etNoAnswerExternal != null) {
                        id = R.id.etNoAnswerInternal;
                        ZMPrismEditText etNoAnswerInternal = (ZMPrismEditText) ViewBindings.findChildViewById(rootView, id);
                        if (etNoAnswerInternal != null) {
                            id = R.id.etUnconditionalExternal;
                            ZMPrismEditText etUnconditionalExternal = (ZMPrismEditText) ViewBindings.findChildViewById(rootView, id);
                            if (etUnconditionalExternal != null) {
                                id = R.id.etUnconditionalInternal;
                                ZMPrismEditText etUnconditionalInternal = (ZMPrismEditText) ViewBindings.findChildViewById(rootView, id);
                                if (etUnconditionalInternal != null) {
                                    id = R.id.etWhenBusyExternal;
                                    ZMPrismEditText etWhenBusyExternal = (ZMPrismEditText) ViewBindings.findChildViewById(rootView, id);
                                    if (etWhenBusyExternal != null) {
                                        id = R.id.etWhenBusyInternal;
                                        ZMPrismEditText etWhenBusyInternal = (ZMPrismEditText) ViewBindings.findChildViewById(rootView, id);
                                        if (etWhenBusyInternal != null) {
                                            id = R.id.layoutNoAnswerExternal;
                                            // The same lookup-then-null-check step repeats for
                                            // every field. Adding a view means one more nested
                                            // level and one more constructor argument, placed so
                                            // that the lookup order and the argument order still
                                            // agree.
                                            ConstraintLayout layoutNoAnswerExternal = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (layoutNoAnswerExternal != null) {
                                                id = R.id.layoutNoAnswerInternal;
                                                ConstraintLayout layoutNoAnswerInternal = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (layoutNoAnswerInternal != null) {
                                                    id = R.id.layoutUnconditionalExternal;
                                                    ConstraintLayout layoutUnconditionalExternal = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutUnconditionalExternal != null) {
                                                        id = R.id.layoutUnconditionalInternal;
                                                        ConstraintLayout layoutUnconditionalInternal = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (layoutUnconditionalInternal != null) {
                                                            id = R.id.layoutWhenBusyExternal;
                                                            ConstraintLayout layoutWhenBusyExternal = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (layoutWhenBusyExternal != null) {
                                                                id = R.id.layoutWhenBusyInternal;
                                                                ConstraintLayout layoutWhenBusyInternal = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (layoutWhenBusyInternal != null) {
                                                                    id = R.id.svContent;
                                                                    // findChildViewById walks the whole subtree. Views
                                                                    // placed inside this scroll container are therefore
                                                                    // found the same way as views outside it.
                                                                    NestedScrollView svContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (svContent != null) {
                                                                        id = R.id.switchNoAnswerExternal;
                                                                        ZMPrismSwitch switchNoAnswerExternal = (ZMPrismSwitch) ViewBindings.findChildViewById(rootView, id);
                                                                        if (switchNoAnswerExternal != null) {
                                                                            id = R.id.switchNoAnswerInternal;
                                                                            ZMPrismSwitch switchNoAnswerInternal = (ZMPrismSwitch) ViewBindings.findChildViewById(rootView, id);
                                                                            if (switchNoAnswerInternal != null) {
                                                                                id = R.id.switchUnconditionalExternal;
                                                                                ZMPrismSwitch switchUnconditionalExternal = (ZMPrismSwitch) ViewBindings.findChildViewById(rootView, id);
                                                                                if (switchUnconditionalExternal != null) {
                                                                                    id = R.id.switchUnconditionalInternal;
                                                                                    ZMPrismSwitch switchUnconditionalInternal = (ZMPrismSwitch) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (switchUnconditionalInternal != null) {
                                                                                        id = R.id.switchWhenBusyExternal;
                                                                                        ZMPrismSwitch switchWhenBusyExternal = (ZMPrismSwitch) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (switchWhenBusyExternal != null) {
                                                                                            id = R.id.switchWhenBusyInternal;
                                                                                            ZMPrismSwitch switchWhenBusyInternal = (ZMPrismSwitch) ViewBindings.findChildViewById(rootView, id);
                                                                                            // This is the last switch. Every remaining lookup
                                                                                            // expects a ZMPrismTextView, so a view of another
                                                                                            // class under one of those IDs fails its cast.
                                                                                            if (switchWhenBusyInternal != null) {
                                                                                                id = R.id.tvNoAnswerExternalError;
                                                                                                ZMPrismTextView tvNoAnswerExternalError = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvNoAnswerExternalError != null) {
                                                                                                    id = R.id.tvNoAnswerExternalLabel;
                                                                                                    ZMPrismTextView tvNoAnswerExternalLabel = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvNoAnswerExternalLabel != null) {
                                                                                                        id = R.id.tvNoAnswerForwardingTitle;
                                                                                                        ZMPrismTextView tvNoAnswerForwardingTitle = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvNoAnswerForwardingTitle != null) {
                                                                                                            id = R.id.tvNoAnswerInternalError;
                                                                                                            ZMPrismTextView tvNoAnswerInternalError = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvNoAnswerInternalError != null) {
                                                                                                                id = R.id.tvNoAnswerInternalLabel;
                                                                                                                ZMPrismTextView tvNoAnswerInternalLabel = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvNoAnswerInternalLabel != null) {
                                                                                                                    id = R.id.tvTitle;
                                                                                                                    ZMPrismTextView tvTitle = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvTitle != null) {
                                                                                                                        id = R.id.tvUnconditionalExternalError;
                                                                                                                        ZMPrismTextView tvUnconditionalExternalError = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvUnconditionalExternalError != null) {
                                                                                                                            id = R.id.tvUnconditionalExternalLabel;
                                                                                                                            ZMPrismTextView tvUnconditionalExternalLabel = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvUnconditionalExternalLabel != null) {
                                                                                                                                id = R.id.tvUnconditionalForwardingTitle;
                                                                                                                                ZMPrismTextView tvUnconditionalForwardingTitle = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvUnconditionalForwardingTitle != null) {
                                                                                                                                    id = R.id.tvUnconditionalInternalError;
                                                                                                                                    ZMPrismTextView tvUnconditionalInternalError = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvUnconditionalInternalError != null) {
                                                                                                                                        id = R.id.tvUnconditionalInternalLabel;
                                                                                                                                        ZMPrismTextView tvUnconditionalInternalLabel = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (tvUnconditionalInternalLabel != null) {
                                                                                                                                            id = R.id.tvWhenBusyExternalError;
                                                                                                                                            ZMPrismTextView tvWhenBusyExternalError = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tvWhenBusyExternalError != null) {
                                                                                                                                                id = R.id.tvWhenBusyExternalLabel;
                                                                                                                                                ZMPrismTextView tvWhenBusyExternalLabel = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tvWhenBusyExternalLabel != null) {
                                                                                                                                                    id = R.id.tvWhenBusyForwardingTitle;
                                                                                                                                                    ZMPrismTextView tvWhenBusyForwardingTitle = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tvWhenBusyForwardingTitle != null) {
                                                                                                                                                        id = R.id.tvWhenBusyInternalError;
                                                                                                                                                        ZMPrismTextView tvWhenBusyInternalError = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tvWhenBusyInternalError != null) {
                                                                                                                                                            id = R.id.tvWhenBusyInternalLabel;
                                                                                                                                                            ZMPrismTextView tvWhenBusyInternalLabel = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            // This is the last lookup, and passing it is the
                                                                                                                                                            // only path to the constructor call.
                                                                                                                                                            if (tvWhenBusyInternalLabel != null) {
                                                                                                                                                                // Reached only when all 38 lookups returned
                                                                                                                                                                // non-null. rootView itself is cast here, so a
                                                                                                                                                                // layout whose root is not a ZMPrismConstraintLayout
                                                                                                                                                                // fails with ClassCastException only after every
                                                                                                                                                                // child was found. The arguments must follow the
                                                                                                                                                                // constructor's parameter order exactly: many
                                                                                                                                                                // neighbours share a type, so swapping two of them
                                                                                                                                                                // would still compile.
                                                                                                                                                                return new ZmAvayaEnhancedCallForwardingBinding((ZMPrismConstraintLayout) rootView, btnClose, btnSave, btnTurnOnAll, etNoAnswerExternal, etNoAnswerInternal, etUnconditionalExternal, etUnconditionalInternal, etWhenBusyExternal, etWhenBusyInternal, layoutNoAnswerExternal, layoutNoAnswerInternal, layoutUnconditionalExternal, layoutUnconditionalInternal, layoutWhenBusyExternal, layoutWhenBusyInternal, svContent, switchNoAnswerExternal, switchNoAnswerInternal, switchUnconditionalExternal, switchUnconditionalInternal, switchWhenBusyExternal, switchWhenBusyInternal, tvNoAnswerExternalError, tvNoAnswerExternalLabel, tvNoAnswerForwardingTitle, tvNoAnswerInternalError, tvNoAnswerInternalLabel, tvTitle, tvUnconditionalExternalError, tvUnconditionalExternalLabel, tvUnconditionalForwardingTitle, tvUnconditionalInternalError, tvUnconditionalInternalLabel, tvWhenBusyExternalError, tvWhenBusyExternalLabel, tvWhenBusyForwardingTitle, tvWhenBusyInternalError, tvWhenBusyInternalLabel);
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
        // Reached from whichever null check failed first. getResourceName turns the numeric ID
        // into its package:type/entry form, so a missing btnSave gives a message ending in
        // id/btnSave. If the ID has no resource name, getResourceName throws
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
