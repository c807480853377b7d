/*
 * Collects typed references to the views of the layout R.layout.zm_mitel_call_forwarding, whose
 * root is a ZMPrismLinearLayout. The inflate methods build that view tree and pass its root to
 * bind. bind looks up each required id in a fixed order, then either hands every found view to the
 * private constructor or throws NullPointerException naming the first id it could not find. The
 * finished object exposes the views as public final fields plus getRoot, so callers read views
 * directly instead of searching by id. Most fields repeat one set of view kinds across nine rows,
 * whose names pair Always, Busy or NoAnswer with All, External or Internal.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.prismswitch.ZMPrismSwitch;
import us.zoom.prism.text.ZMPrismEditText;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Implements ViewBinding so the root is reachable through the shared getRoot contract. Instances
 * come only from bind, because the constructor is private, and they hold nothing beyond view
 * references fixed at construction. No method here changes a view's text, visibility, state or
 * listeners; all of that is left to whoever holds the binding.
 */
public final class ZmMitelCallForwardingBinding implements ViewBinding {
    /**
     * Typed as ZMPrismLinearLayout rather than View because bind casts the view it receives to
     * that class before storing it. Unlike every other field it is private and read only through
     * getRoot, which returns this same object.
     */
    @NonNull
    private final ZMPrismLinearLayout rootView;

    /**
     * The nine Barrier fields, one per row suffix from AlwaysAll to NoAnswerInternal, are
     * ConstraintLayout helpers that track the outer edge of the views they reference and are not
     * drawn themselves. This class only stores them and never changes their referenced ids or
     * direction.
     */
    @NonNull
    public final Barrier barrierAlwaysAll;

    @NonNull
    public final Barrier barrierAlwaysExternal;

    @NonNull
    public final Barrier barrierAlwaysInternal;

    @NonNull
    public final Barrier barrierBusyAll;

    @NonNull
    public final Barrier barrierBusyExternal;

    @NonNull
    public final Barrier barrierBusyInternal;

    @NonNull
    public final Barrier barrierNoAnswerAll;

    @NonNull
    public final Barrier barrierNoAnswerExternal;

    @NonNull
    public final Barrier barrierNoAnswerInternal;

    /**
     * Typed as the platform ImageButton, which is not a Button subclass. Click handling and
     * content description are not set here.
     */
    @NonNull
    public final ImageButton btnBack;

    /**
     * The only field typed as a plain Button. If a layout change gave this id to a widget that is
     * not a Button, the failure would be a ClassCastException at its lookup in bind, not the
     * missing-view exception.
     */
    @NonNull
    public final Button btnSave;

    /**
     * Nine ZMPrismView fields, one per row suffix. The binding tells them apart from other views
     * only by id and applies no styling or visibility of its own.
     */
    @NonNull
    public final ZMPrismView dividerAlwaysAll;

    @NonNull
    public final ZMPrismView dividerAlwaysExternal;

    @NonNull
    public final ZMPrismView dividerAlwaysInternal;

    @NonNull
    public final ZMPrismView dividerBusyAll;

    @NonNull
    public final ZMPrismView dividerBusyExternal;

    @NonNull
    public final ZMPrismView dividerBusyInternal;

    @NonNull
    public final ZMPrismView dividerNoAnswerAll;

    @NonNull
    public final ZMPrismView dividerNoAnswerExternal;

    @NonNull
    public final ZMPrismView dividerNoAnswerInternal;

    /**
     * Nine ZMPrismEditText fields, one per row suffix. The binding neither reads nor writes their
     * text, so reading, checking or clearing the entered text is up to the holder of the binding.
     */
    @NonNull
    public final ZMPrismEditText etAlwaysAll;

    @NonNull
    public final ZMPrismEditText etAlwaysExternal;

    @NonNull
    public final ZMPrismEditText etAlwaysInternal;

    @NonNull
    public final ZMPrismEditText etBusyAll;

    @NonNull
    public final ZMPrismEditText etBusyExternal;

    @NonNull
    public final ZMPrismEditText etBusyInternal;

    @NonNull
    public final ZMPrismEditText etNoAnswerAll;

    @NonNull
    public final ZMPrismEditText etNoAnswerExternal;

    @NonNull
    public final ZMPrismEditText etNoAnswerInternal;

    /**
     * Nine ZMPrismImageView fields, one per row. Each shares its suffix with one et field, one
     * tvState field and one layout container. The binding records no link among them, so the
     * shared name is the only pairing this class expresses.
     */
    @NonNull
    public final ZMPrismImageView ivNextAlwaysAll;

    @NonNull
    public final ZMPrismImageView ivNextAlwaysExternal;

    @NonNull
    public final ZMPrismImageView ivNextAlwaysInternal;

    @NonNull
    public final ZMPrismImageView ivNextBusyAll;

    @NonNull
    public final ZMPrismImageView ivNextBusyExternal;

    @NonNull
    public final ZMPrismImageView ivNextBusyInternal;

    @NonNull
    public final ZMPrismImageView ivNextNoAnswerAll;

    @NonNull
    public final ZMPrismImageView ivNextNoAnswerExternal;

    @NonNull
    public final ZMPrismImageView ivNextNoAnswerInternal;

    /**
     * The 27 ConstraintLayout fields come in threes per row: one with the bare suffix, one ending
     * in Input and one ending in Type, for example layoutBusyExternal, layoutBusyExternalInput and
     * layoutBusyExternalType. bind finds each by id anywhere below the root, so these fields say
     * nothing about which container sits inside which; that nesting comes from the layout file
     * alone.
     */
    @NonNull
    public final ConstraintLayout layoutAlwaysAll;

    /**
     * The Input ending is shared with switchAlwaysAllInput and tvAlwaysAllErrorInput. That common
     * ending is the only connection this class draws between those three views.
     */
    @NonNull
    public final ConstraintLayout layoutAlwaysAllInput;

    /**
     * The Type ending is shared with tvAlwaysAllType and tvAlwaysAllErrorType. As with the Input
     * trio, nothing but the name ties them together here.
     */
    @NonNull
    public final ConstraintLayout layoutAlwaysAllType;

    @NonNull
    public final ConstraintLayout layoutAlwaysExternal;

    @NonNull
    public final ConstraintLayout layoutAlwaysExternalInput;

    @NonNull
    public final ConstraintLayout layoutAlwaysExternalType;

    @NonNull
    public final ConstraintLayout layoutAlwaysInternal;

    @NonNull
    public final ConstraintLayout layoutAlwaysInternalInput;

    @NonNull
    public final ConstraintLayout layoutAlwaysInternalType;

    @NonNull
    public final ConstraintLayout layoutBusyAll;

    @NonNull
    public final ConstraintLayout layoutBusyAllInput;

    @NonNull
    public final ConstraintLayout layoutBusyAllType;

    @NonNull
    public final ConstraintLayout layoutBusyExternal;

    @NonNull
    public final ConstraintLayout layoutBusyExternalInput;

    @NonNull
    public final ConstraintLayout layoutBusyExternalType;

    @NonNull
    public final ConstraintLayout layoutBusyInternal;

    @NonNull
    public final ConstraintLayout layoutBusyInternalInput;

    @NonNull
    public final ConstraintLayout layoutBusyInternalType;

    @NonNull
    public final ConstraintLayout layoutNoAnswerAll;

    @NonNull
    public final ConstraintLayout layoutNoAnswerAllInput;

    @NonNull
    public final ConstraintLayout layoutNoAnswerAllType;

    @NonNull
    public final ConstraintLayout layoutNoAnswerExternal;

    @NonNull
    public final ConstraintLayout layoutNoAnswerExternalInput;

    @NonNull
    public final ConstraintLayout layoutNoAnswerExternalType;

    @NonNull
    public final ConstraintLayout layoutNoAnswerInternal;

    @NonNull
    public final ConstraintLayout layoutNoAnswerInternalInput;

    @NonNull
    public final ConstraintLayout layoutNoAnswerInternalType;

    /**
     * The only FrameLayout field. Like every field it is stored without any change to its
     * visibility, so whether it or svContent is on screen is decided by the caller.
     */
    @NonNull
    public final FrameLayout layoutNotConfigured;

    /**
     * Looked up independently of btnBack and txtTitle. Whether those two sit inside this title bar
     * depends on the layout file, not on this class, and a missing title bar is reported on its
     * own even when both are present.
     */
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    /**
     * The platform ScrollView, stored as found. No scroll position or child is set here.
     */
    @NonNull
    public final ScrollView svContent;

    /**
     * Eighteen ZMPrismSwitch fields, two per row: one with the bare suffix and one ending in
     * Input, for example switchNoAnswerAll and switchNoAnswerAllInput. The binding attaches no
     * listener and does not link the two switches of a pair.
     */
    @NonNull
    public final ZMPrismSwitch switchAlwaysAll;

    @NonNull
    public final ZMPrismSwitch switchAlwaysAllInput;

    @NonNull
    public final ZMPrismSwitch switchAlwaysExternal;

    @NonNull
    public final ZMPrismSwitch switchAlwaysExternalInput;

    @NonNull
    public final ZMPrismSwitch switchAlwaysInternal;

    @NonNull
    public final ZMPrismSwitch switchAlwaysInternalInput;

    @NonNull
    public final ZMPrismSwitch switchBusyAll;

    @NonNull
    public final ZMPrismSwitch switchBusyAllInput;

    @NonNull
    public final ZMPrismSwitch switchBusyExternal;

    @NonNull
    public final ZMPrismSwitch switchBusyExternalInput;

    @NonNull
    public final ZMPrismSwitch switchBusyInternal;

    @NonNull
    public final ZMPrismSwitch switchBusyInternalInput;

    @NonNull
    public final ZMPrismSwitch switchNoAnswerAll;

    @NonNull
    public final ZMPrismSwitch switchNoAnswerAllInput;

    @NonNull
    public final ZMPrismSwitch switchNoAnswerExternal;

    @NonNull
    public final ZMPrismSwitch switchNoAnswerExternalInput;

    @NonNull
    public final ZMPrismSwitch switchNoAnswerInternal;

    @NonNull
    public final ZMPrismSwitch switchNoAnswerInternalInput;

    /**
     * Every row has two error text views, one ending in ErrorInput and one ending in ErrorType,
     * eighteen in all. They are plain references, and nothing here sets their text or visibility.
     */
    @NonNull
    public final ZMPrismTextView tvAlwaysAllErrorInput;

    @NonNull
    public final ZMPrismTextView tvAlwaysAllErrorType;

    /**
     * Each row also has a text view ending in Type, nine in all. It shares its suffix with that
     * row's layout…Type container.
     */
    @NonNull
    public final ZMPrismTextView tvAlwaysAllType;

    @NonNull
    public final ZMPrismTextView tvAlwaysExternalErrorInput;

    @NonNull
    public final ZMPrismTextView tvAlwaysExternalErrorType;

    /**
     * Label and LabelInput text views exist only for the External and Internal rows of each group,
     * twelve in all. The three All rows (AlwaysAll, BusyAll, NoAnswerAll) have neither. Code that
     * walks the nine rows uniformly must skip these two views for the All rows.
     */
    @NonNull
    public final ZMPrismTextView tvAlwaysExternalLabel;

    @NonNull
    public final ZMPrismTextView tvAlwaysExternalLabelInput;

    @NonNull
    public final ZMPrismTextView tvAlwaysExternalType;

    /**
     * One ForwardingTitle text view per group rather than per row. tvAlwaysForwardingTitle,
     * tvBusyForwardingTitle and tvNoAnswerForwardingTitle are the only three.
     */
    @NonNull
    public final ZMPrismTextView tvAlwaysForwardingTitle;

    @NonNull
    public final ZMPrismTextView tvAlwaysInternalErrorInput;

    @NonNull
    public final ZMPrismTextView tvAlwaysInternalErrorType;

    @NonNull
    public final ZMPrismTextView tvAlwaysInternalLabel;

    @NonNull
    public final ZMPrismTextView tvAlwaysInternalLabelInput;

    @NonNull
    public final ZMPrismTextView tvAlwaysInternalType;

    @NonNull
    public final ZMPrismTextView tvBusyAllErrorInput;

    @NonNull
    public final ZMPrismTextView tvBusyAllErrorType;

    @NonNull
    public final ZMPrismTextView tvBusyAllType;

    @NonNull
    public final ZMPrismTextView tvBusyExternalErrorInput;

    @NonNull
    public final ZMPrismTextView tvBusyExternalErrorType;

    @NonNull
    public final ZMPrismTextView tvBusyExternalLabel;

    @NonNull
    public final ZMPrismTextView tvBusyExternalLabelInput;

    @NonNull
    public final ZMPrismTextView tvBusyExternalType;

    /**
     * Second of the three per-group titles. It has no External or Internal counterpart.
     */
    @NonNull
    public final ZMPrismTextView tvBusyForwardingTitle;

    @NonNull
    public final ZMPrismTextView tvBusyInternalErrorInput;

    @NonNull
    public final ZMPrismTextView tvBusyInternalErrorType;

    @NonNull
    public final ZMPrismTextView tvBusyInternalLabel;

    @NonNull
    public final ZMPrismTextView tvBusyInternalLabelInput;

    @NonNull
    public final ZMPrismTextView tvBusyInternalType;

    @NonNull
    public final ZMPrismTextView tvNoAnswerAllErrorInput;

    @NonNull
    public final ZMPrismTextView tvNoAnswerAllErrorType;

    @NonNull
    public final ZMPrismTextView tvNoAnswerAllType;

    @NonNull
    public final ZMPrismTextView tvNoAnswerExternalErrorInput;

    @NonNull
    public final ZMPrismTextView tvNoAnswerExternalErrorType;

    @NonNull
    public final ZMPrismTextView tvNoAnswerExternalLabel;

    @NonNull
    public final ZMPrismTextView tvNoAnswerExternalLabelInput;

    @NonNull
    public final ZMPrismTextView tvNoAnswerExternalType;

    /**
     * Last of the three per-group titles. It is looked up between the NoAnswer External and
     * Internal views, because bind follows name order.
     */
    @NonNull
    public final ZMPrismTextView tvNoAnswerForwardingTitle;

    @NonNull
    public final ZMPrismTextView tvNoAnswerInternalErrorInput;

    @NonNull
    public final ZMPrismTextView tvNoAnswerInternalErrorType;

    @NonNull
    public final ZMPrismTextView tvNoAnswerInternalLabel;

    @NonNull
    public final ZMPrismTextView tvNoAnswerInternalLabelInput;

    @NonNull
    public final ZMPrismTextView tvNoAnswerInternalType;

    /**
     * Nine tvState fields, one per row, with the group and row in the middle of the name
     * (tvStateBusyInternal) instead of at the front as in the other text views. Because bind looks
     * views up in name order, all nine come after every tvNoAnswer field.
     */
    @NonNull
    public final ZMPrismTextView tvStateAlwaysAll;

    @NonNull
    public final ZMPrismTextView tvStateAlwaysExternal;

    @NonNull
    public final ZMPrismTextView tvStateAlwaysInternal;

    @NonNull
    public final ZMPrismTextView tvStateBusyAll;

    @NonNull
    public final ZMPrismTextView tvStateBusyExternal;

    @NonNull
    public final ZMPrismTextView tvStateBusyInternal;

    @NonNull
    public final ZMPrismTextView tvStateNoAnswerAll;

    @NonNull
    public final ZMPrismTextView tvStateNoAnswerExternal;

    @NonNull
    public final ZMPrismTextView tvStateNoAnswerInternal;

    /**
     * The only ZMCommonTextView field and the last id bind looks up. If it is absent, every
     * earlier lookup has already run before the exception is thrown.
     */
    @NonNull
    public final ZMCommonTextView txtTitle;

    private ZmMitelCallForwardingBinding(@NonNull ZMPrismLinearLayout rootView,
            @NonNull Barrier barrierAlwaysAll, @NonNull Barrier barrierAlwaysExternal,
            @NonNull Barrier barrierAlwaysInternal, @NonNull Barrier barrierBusyAll,
            @NonNull Barrier barrierBusyExternal, @NonNull Barrier barrierBusyInternal,
            @NonNull Barrier barrierNoAnswerAll, @NonNull Barrier barrierNoAnswerExternal,
            @NonNull Barrier barrierNoAnswerInternal, @NonNull ImageButton btnBack,
            @NonNull Button btnSave, @NonNull ZMPrismView dividerAlwaysAll,
            @NonNull ZMPrismView dividerAlwaysExternal, @NonNull ZMPrismView dividerAlwaysInternal,
            @NonNull ZMPrismView dividerBusyAll, @NonNull ZMPrismView dividerBusyExternal,
            @NonNull ZMPrismView dividerBusyInternal, @NonNull ZMPrismView dividerNoAnswerAll,
            @NonNull ZMPrismView dividerNoAnswerExternal, @NonNull ZMPrismView dividerNoAnswerInternal,
            @NonNull ZMPrismEditText etAlwaysAll, @NonNull ZMPrismEditText etAlwaysExternal,
            @NonNull ZMPrismEditText etAlwaysInternal, @NonNull ZMPrismEditText etBusyAll,
            @NonNull ZMPrismEditText etBusyExternal, @NonNull ZMPrismEditText etBusyInternal,
            @NonNull ZMPrismEditText etNoAnswerAll, @NonNull ZMPrismEditText etNoAnswerExternal,
            @NonNull ZMPrismEditText etNoAnswerInternal, @NonNull ZMPrismImageView ivNextAlwaysAll,
            @NonNull ZMPrismImageView ivNextAlwaysExternal,
            @NonNull ZMPrismImageView ivNextAlwaysInternal, @NonNull ZMPrismImageView ivNextBusyAll,
            @NonNull ZMPrismImageView ivNextBusyExternal, @NonNull ZMPrismImageView ivNextBusyInternal,
            @NonNull ZMPrismImageView ivNextNoAnswerAll,
            @NonNull ZMPrismImageView ivNextNoAnswerExternal,
            @NonNull ZMPrismImageView ivNextNoAnswerInternal,
            @NonNull ConstraintLayout layoutAlwaysAll, @NonNull ConstraintLayout layoutAlwaysAllInput,
            @NonNull ConstraintLayout layoutAlwaysAllType,
            @NonNull ConstraintLayout layoutAlwaysExternal,
            @NonNull ConstraintLayout layoutAlwaysExternalInput,
            @NonNull ConstraintLayout layoutAlwaysExternalType,
            @NonNull ConstraintLayout layoutAlwaysInternal,
            @NonNull ConstraintLayout layoutAlwaysInternalInput,
            @NonNull ConstraintLayout layoutAlwaysInternalType,
            @NonNull ConstraintLayout layoutBusyAll, @NonNull ConstraintLayout layoutBusyAllInput,
            @NonNull ConstraintLayout layoutBusyAllType,
            @NonNull ConstraintLayout layoutBusyExternal,
            @NonNull ConstraintLayout layoutBusyExternalInput,
            @NonNull ConstraintLayout layoutBusyExternalType,
            @NonNull ConstraintLayout layoutBusyInternal,
            @NonNull ConstraintLayout layoutBusyInternalInput,
            @NonNull ConstraintLayout layoutBusyInternalType,
            @NonNull ConstraintLayout layoutNoAnswerAll, @NonNull ConstraintLayout layoutNoAnswerAllInput,
            @NonNull ConstraintLayout layoutNoAnswerAllType,
            @NonNull ConstraintLayout layoutNoAnswerExternal,
            @NonNull ConstraintLayout layoutNoAnswerExternalInput,
            @NonNull ConstraintLayout layoutNoAnswerExternalType,
            @NonNull ConstraintLayout layoutNoAnswerInternal,
            @NonNull ConstraintLayout layoutNoAnswerInternalInput,
            @NonNull ConstraintLayout layoutNoAnswerInternalType,
            @NonNull FrameLayout layoutNotConfigured, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull ScrollView svContent, @NonNull ZMPrismSwitch switchAlwaysAll,
            @NonNull ZMPrismSwitch switchAlwaysAllInput, @NonNull ZMPrismSwitch switchAlwaysExternal,
            @NonNull ZMPrismSwitch switchAlwaysExternalInput, @NonNull ZMPrismSwitch switchAlwaysInternal,
            @NonNull ZMPrismSwitch switchAlwaysInternalInput, @NonNull ZMPrismSwitch switchBusyAll,
            @NonNull ZMPrismSwitch switchBusyAllInput, @NonNull ZMPrismSwitch switchBusyExternal,
            @NonNull ZMPrismSwitch switchBusyExternalInput, @NonNull ZMPrismSwitch switchBusyInternal,
            @NonNull ZMPrismSwitch switchBusyInternalInput,
            @NonNull ZMPrismSwitch switchNoAnswerAll, @NonNull ZMPrismSwitch switchNoAnswerAllInput,
            @NonNull ZMPrismSwitch switchNoAnswerExternal,
            @NonNull ZMPrismSwitch switchNoAnswerExternalInput,
            @NonNull ZMPrismSwitch switchNoAnswerInternal,
            @NonNull ZMPrismSwitch switchNoAnswerInternalInput,
            @NonNull ZMPrismTextView tvAlwaysAllErrorInput, @NonNull ZMPrismTextView tvAlwaysAllErrorType,
            @NonNull ZMPrismTextView tvAlwaysAllType, @NonNull ZMPrismTextView tvAlwaysExternalErrorInput,
            @NonNull ZMPrismTextView tvAlwaysExternalErrorType,
            @NonNull ZMPrismTextView tvAlwaysExternalLabel,
            @NonNull ZMPrismTextView tvAlwaysExternalLabelInput,
            @NonNull ZMPrismTextView tvAlwaysExternalType,
            @NonNull ZMPrismTextView tvAlwaysForwardingTitle,
            @NonNull ZMPrismTextView tvAlwaysInternalErrorInput,
            @NonNull ZMPrismTextView tvAlwaysInternalErrorType,
            @NonNull ZMPrismTextView tvAlwaysInternalLabel,
            @NonNull ZMPrismTextView tvAlwaysInternalLabelInput,
            @NonNull ZMPrismTextView tvAlwaysInternalType,
            @NonNull ZMPrismTextView tvBusyAllErrorInput, @NonNull ZMPrismTextView tvBusyAllErrorType,
            @NonNull ZMPrismTextView tvBusyAllType, @NonNull ZMPrismTextView tvBusyExternalErrorInput,
            @NonNull ZMPrismTextView tvBusyExternalErrorType,
            @NonNull ZMPrismTextView tvBusyExternalLabel,
            @NonNull ZMPrismTextView tvBusyExternalLabelInput,
            @NonNull ZMPrismTextView tvBusyExternalType,
            @NonNull ZMPrismTextView tvBusyForwardingTitle,
            @NonNull ZMPrismTextView tvBusyInternalErrorInput,
            @NonNull ZMPrismTextView tvBusyInternalErrorType,
            @NonNull ZMPrismTextView tvBusyInternalLabel,
            @NonNull ZMPrismTextView tvBusyInternalLabelInput,
            @NonNull ZMPrismTextView tvBusyInternalType,
            @NonNull ZMPrismTextView tvNoAnswerAllErrorInput,
            @NonNull ZMPrismTextView tvNoAnswerAllErrorType,
            @NonNull ZMPrismTextView tvNoAnswerAllType,
            @NonNull ZMPrismTextView tvNoAnswerExternalErrorInput,
            @NonNull ZMPrismTextView tvNoAnswerExternalErrorType,
            @NonNull ZMPrismTextView tvNoAnswerExternalLabel,
            @NonNull ZMPrismTextView tvNoAnswerExternalLabelInput,
            @NonNull ZMPrismTextView tvNoAnswerExternalType,
            @NonNull ZMPrismTextView tvNoAnswerForwardingTitle,
            @NonNull ZMPrismTextView tvNoAnswerInternalErrorInput,
            @NonNull ZMPrismTextView tvNoAnswerInternalErrorType,
            @NonNull ZMPrismTextView tvNoAnswerInternalLabel,
            @NonNull ZMPrismTextView tvNoAnswerInternalLabelInput,
            @NonNull ZMPrismTextView tvNoAnswerInternalType, @NonNull ZMPrismTextView tvStateAlwaysAll,
            @NonNull ZMPrismTextView tvStateAlwaysExternal,
            @NonNull ZMPrismTextView tvStateAlwaysInternal, @NonNull ZMPrismTextView tvStateBusyAll,
            @NonNull ZMPrismTextView tvStateBusyExternal, @NonNull ZMPrismTextView tvStateBusyInternal,
            @NonNull ZMPrismTextView tvStateNoAnswerAll,
            @NonNull ZMPrismTextView tvStateNoAnswerExternal,
            @NonNull ZMPrismTextView tvStateNoAnswerInternal, @NonNull ZMCommonTextView txtTitle) {
        // Each assignment copies a reference, so the fields point at the very view objects in the
        // inflated tree, not at copies. Changes made through a field show up on screen directly.
        this.rootView = rootView;
        // Barriers first, then buttons, dividers, edit texts, images, layouts, the three single
        // views, switches and text views, in the same order as the parameters.
        this.barrierAlwaysAll = barrierAlwaysAll;
        this.barrierAlwaysExternal = barrierAlwaysExternal;
        this.barrierAlwaysInternal = barrierAlwaysInternal;
        this.barrierBusyAll = barrierBusyAll;
        this.barrierBusyExternal = barrierBusyExternal;
        this.barrierBusyInternal = barrierBusyInternal;
        this.barrierNoAnswerAll = barrierNoAnswerAll;
        this.barrierNoAnswerExternal = barrierNoAnswerExternal;
        this.barrierNoAnswerInternal = barrierNoAnswerInternal;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.dividerAlwaysAll = dividerAlwaysAll;
        this.dividerAlwaysExternal = dividerAlwaysExternal;
        this.dividerAlwaysInternal = dividerAlwaysInternal;
        this.dividerBusyAll = dividerBusyAll;
        this.dividerBusyExternal = dividerBusyExternal;
        this.dividerBusyInternal = dividerBusyInternal;
        this.dividerNoAnswerAll = dividerNoAnswerAll;
        this.dividerNoAnswerExternal = dividerNoAnswerExternal;
        this.dividerNoAnswerInternal = dividerNoAnswerInternal;
        this.etAlwaysAll = etAlwaysAll;
        this.etAlwaysExternal = etAlwaysExternal;
        this.etAlwaysInternal = etAlwaysInternal;
        this.etBusyAll = etBusyAll;
        this.etBusyExternal = etBusyExternal;
        this.etBusyInternal = etBusyInternal;
        this.etNoAnswerAll = etNoAnswerAll;
        this.etNoAnswerExternal = etNoAnswerExternal;
        this.etNoAnswerInternal = etNoAnswerInternal;
        this.ivNextAlwaysAll = ivNextAlwaysAll;
        this.ivNextAlwaysExternal = ivNextAlwaysExternal;
        this.ivNextAlwaysInternal = ivNextAlwaysInternal;
        this.ivNextBusyAll = ivNextBusyAll;
        this.ivNextBusyExternal = ivNextBusyExternal;
        this.ivNextBusyInternal = ivNextBusyInternal;
        this.ivNextNoAnswerAll = ivNextNoAnswerAll;
        this.ivNextNoAnswerExternal = ivNextNoAnswerExternal;
        this.ivNextNoAnswerInternal = ivNextNoAnswerInternal;
        this.layoutAlwaysAll = layoutAlwaysAll;
        this.layoutAlwaysAllInput = layoutAlwaysAllInput;
        this.layoutAlwaysAllType = layoutAlwaysAllType;
        this.layoutAlwaysExternal = layoutAlwaysExternal;
        this.layoutAlwaysExternalInput = layoutAlwaysExternalInput;
        this.layoutAlwaysExternalType = layoutAlwaysExternalType;
        this.layoutAlwaysInternal = layoutAlwaysInternal;
        this.layoutAlwaysInternalInput = layoutAlwaysInternalInput;
        this.layoutAlwaysInternalType = layoutAlwaysInternalType;
        this.layoutBusyAll = layoutBusyAll;
        this.layoutBusyAllInput = layoutBusyAllInput;
        this.layoutBusyAllType = layoutBusyAllType;
        this.layoutBusyExternal = layoutBusyExternal;
        this.layoutBusyExternalInput = layoutBusyExternalInput;
        this.layoutBusyExternalType = layoutBusyExternalType;
        this.layoutBusyInternal = layoutBusyInternal;
        this.layoutBusyInternalInput = layoutBusyInternalInput;
        this.layoutBusyInternalType = layoutBusyInternalType;
        this.layoutNoAnswerAll = layoutNoAnswerAll;
        this.layoutNoAnswerAllInput = layoutNoAnswerAllInput;
        this.layoutNoAnswerAllType = layoutNoAnswerAllType;
        this.layoutNoAnswerExternal = layoutNoAnswerExternal;
        this.layoutNoAnswerExternalInput = layoutNoAnswerExternalInput;
        this.layoutNoAnswerExternalType = layoutNoAnswerExternalType;
        this.layoutNoAnswerInternal = layoutNoAnswerInternal;
        this.layoutNoAnswerInternalInput = layoutNoAnswerInternalInput;
        this.layoutNoAnswerInternalType = layoutNoAnswerInternalType;
        this.layoutNotConfigured = layoutNotConfigured;
        this.panelTitleBar = panelTitleBar;
        this.svContent = svContent;
        this.switchAlwaysAll = switchAlwaysAll;
        this.switchAlwaysAllInput = switchAlwaysAllInput;
        this.switchAlwaysExternal = switchAlwaysExternal;
        this.switchAlwaysExternalInput = switchAlwaysExternalInput;
        this.switchAlwaysInternal = switchAlwaysInternal;
        this.switchAlwaysInternalInput = switchAlwaysInternalInput;
        this.switchBusyAll = switchBusyAll;
        this.switchBusyAllInput = switchBusyAllInput;
        this.switchBusyExternal = switchBusyExternal;
        this.switchBusyExternalInput = switchBusyExternalInput;
        this.switchBusyInternal = switchBusyInternal;
        this.switchBusyInternalInput = switchBusyInternalInput;
        this.switchNoAnswerAll = switchNoAnswerAll;
        this.switchNoAnswerAllInput = switchNoAnswerAllInput;
        this.switchNoAnswerExternal = switchNoAnswerExternal;
        this.switchNoAnswerExternalInput = switchNoAnswerExternalInput;
        this.switchNoAnswerInternal = switchNoAnswerInternal;
        this.switchNoAnswerInternalInput = switchNoAnswerInternalInput;
        this.tvAlwaysAllErrorInput = tvAlwaysAllErrorInput;
        this.tvAlwaysAllErrorType = tvAlwaysAllErrorType;
        this.tvAlwaysAllType = tvAlwaysAllType;
        this.tvAlwaysExternalErrorInput = tvAlwaysExternalErrorInput;
        this.tvAlwaysExternalErrorType = tvAlwaysExternalErrorType;
        this.tvAlwaysExternalLabel = tvAlwaysExternalLabel;
        this.tvAlwaysExternalLabelInput = tvAlwaysExternalLabelInput;
        this.tvAlwaysExternalType = tvAlwaysExternalType;
        this.tvAlwaysForwardingTitle = tvAlwaysForwardingTitle;
        this.tvAlwaysInternalErrorInput = tvAlwaysInternalErrorInput;
        this.tvAlwaysInternalErrorType = tvAlwaysInternalErrorType;
        this.tvAlwaysInternalLabel = tvAlwaysInternalLabel;
        this.tvAlwaysInternalLabelInput = tvAlwaysInternalLabelInput;
        this.tvAlwaysInternalType = tvAlwaysInternalType;
        this.tvBusyAllErrorInput = tvBusyAllErrorInput;
        this.tvBusyAllErrorType = tvBusyAllErrorType;
        this.tvBusyAllType = tvBusyAllType;
        this.tvBusyExternalErrorInput = tvBusyExternalErrorInput;
        this.tvBusyExternalErrorType = tvBusyExternalErrorType;
        this.tvBusyExternalLabel = tvBusyExternalLabel;
        this.tvBusyExternalLabelInput = tvBusyExternalLabelInput;
        this.tvBusyExternalType = tvBusyExternalType;
        this.tvBusyForwardingTitle = tvBusyForwardingTitle;
        this.tvBusyInternalErrorInput = tvBusyInternalErrorInput;
        this.tvBusyInternalErrorType = tvBusyInternalErrorType;
        this.tvBusyInternalLabel = tvBusyInternalLabel;
        this.tvBusyInternalLabelInput = tvBusyInternalLabelInput;
        this.tvBusyInternalType = tvBusyInternalType;
        this.tvNoAnswerAllErrorInput = tvNoAnswerAllErrorInput;
        this.tvNoAnswerAllErrorType = tvNoAnswerAllErrorType;
        this.tvNoAnswerAllType = tvNoAnswerAllType;
        this.tvNoAnswerExternalErrorInput = tvNoAnswerExternalErrorInput;
        this.tvNoAnswerExternalErrorType = tvNoAnswerExternalErrorType;
        this.tvNoAnswerExternalLabel = tvNoAnswerExternalLabel;
        this.tvNoAnswerExternalLabelInput = tvNoAnswerExternalLabelInput;
        this.tvNoAnswerExternalType = tvNoAnswerExternalType;
        this.tvNoAnswerForwardingTitle = tvNoAnswerForwardingTitle;
        this.tvNoAnswerInternalErrorInput = tvNoAnswerInternalErrorInput;
        this.tvNoAnswerInternalErrorType = tvNoAnswerInternalErrorType;
        this.tvNoAnswerInternalLabel = tvNoAnswerInternalLabel;
        this.tvNoAnswerInternalLabelInput = tvNoAnswerInternalLabelInput;
        this.tvNoAnswerInternalType = tvNoAnswerInternalType;
        this.tvStateAlwaysAll = tvStateAlwaysAll;
        this.tvStateAlwaysExternal = tvStateAlwaysExternal;
        this.tvStateAlwaysInternal = tvStateAlwaysInternal;
        this.tvStateBusyAll = tvStateBusyAll;
        this.tvStateBusyExternal = tvStateBusyExternal;
        this.tvStateBusyInternal = tvStateBusyInternal;
        this.tvStateNoAnswerAll = tvStateNoAnswerAll;
        this.tvStateNoAnswerExternal = tvStateNoAnswerExternal;
        this.tvStateNoAnswerInternal = tvStateNoAnswerInternal;
        // txtTitle is the last parameter and the last field set. Java requires every final field
        // to be assigned before the constructor returns, so dropping any of these lines would not
        // compile.
        this.txtTitle = txtTitle;
    }

    /**
     * Narrows ViewBinding's View return type to ZMPrismLinearLayout, so callers need no cast. It
     * returns the view bind received; after inflate(inflater) that view has no parent until the
     * caller attaches it.
     */
    @Override
    @NonNull
    public ZMPrismLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false). With a null parent, LayoutInflater has nothing
     * to build layout params from, so the root's own layout_ attributes are not applied until the
     * view is added to a parent that supplies params.
     */
    @NonNull
    public static ZmMitelCallForwardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the tree, optionally attaches it, then binds. A non-null parent is used during
     * inflation only to build the root's layout params; attaching happens in a separate step. When
     * attachToParent is true, parent must not be null, because parent.addView is then called on it
     * and would throw NullPointerException.
     */
    @NonNull
    public static ZmMitelCallForwardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the inflated root itself. With true it would
        // return parent instead, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.zm_mitel_call_forwarding, parent, false);
        // Attaching happens before bind, so if a required view turns out to be missing, the root
        // is already a child of parent when the exception is thrown.
        if (attachToParent) {
            // addView places the root after parent's existing children and uses the layout params
            // built during inflation.
            parent.addView(root);
        }
        // bind runs on the same root whether or not it was attached, so attaching never changes
        // which views are found.
        return bind(root);
    }

    /**
     * Works on any inflated view, not only one from inflate, as long as its subtree holds every id
     * below and the view is a ZMPrismLinearLayout. Lookups follow the order of the field names, so
     * when several ids are missing the exception names the first in that order. For example, with
     * both etBusyAll and txtTitle absent it reports etBusyAll. A view of the wrong class under a
     * correct id fails differently: findChildViewById returns a generic type that is cast to the
     * local variable's type, giving ClassCastException at that assignment.
     */
    @NonNull
    public static ZmMitelCallForwardingBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by resource name.
        int id;
        // Any failed lookup jumps straight past the return to the code after this block, with id
        // still holding the failing id. The only way to finish the block without a break is the
        // return at its end, so reaching the throw below always means a view was missing.
        missingId: {
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself, so an id placed on the root element would not be found. If rootView is not a
            // ViewGroup, this first lookup already fails and barrierAlwaysAll is the id reported.
            id = R.id.barrierAlwaysAll;
            Barrier barrierAlwaysAll = ViewBindings.findChildViewById(rootView, id);
            if (barrierAlwaysAll == null) {
                break missingId;
            }

            id = R.id.barrierAlwaysExternal;
            Barrier barrierAlwaysExternal = ViewBindings.findChildViewById(rootView, id);
            if (barrierAlwaysExternal == null) {
                break missingId;
            }

            id = R.id.barrierAlwaysInternal;
            Barrier barrierAlwaysInternal = ViewBindings.findChildViewById(rootView, id);
            if (barrierAlwaysInternal == null) {
                break missingId;
            }

            id = R.id.barrierBusyAll;
            Barrier barrierBusyAll = ViewBindings.findChildViewById(rootView, id);
            if (barrierBusyAll == null) {
                break missingId;
            }

            id = R.id.barrierBusyExternal;
            Barrier barrierBusyExternal = ViewBindings.findChildViewById(rootView, id);
            if (barrierBusyExternal == null) {
                break missingId;
            }

            id = R.id.barrierBusyInternal;
            Barrier barrierBusyInternal = ViewBindings.findChildViewById(rootView, id);
            if (barrierBusyInternal == null) {
                break missingId;
            }

            id = R.id.barrierNoAnswerAll;
            Barrier barrierNoAnswerAll = ViewBindings.findChildViewById(rootView, id);
            if (barrierNoAnswerAll == null) {
                break missingId;
            }

            id = R.id.barrierNoAnswerExternal;
            Barrier barrierNoAnswerExternal = ViewBindings.findChildViewById(rootView, id);
            if (barrierNoAnswerExternal == null) {
                break missingId;
            }

            id = R.id.barrierNoAnswerInternal;
            Barrier barrierNoAnswerInternal = ViewBindings.findChildViewById(rootView, id);
            if (barrierNoAnswerInternal == null) {
                break missingId;
            }

            // btnBack is looked up after all nine barriers because b-a sorts before b-t. Position
            // in this order matters only for which id is named when several are missing.
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // The variable's declared type Button decides the cast applied to the generic result.
            // Any Button subclass under this id is accepted; any other widget throws
            // ClassCastException here.
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // The divider lookups follow the same null check. A missing divider aborts the whole
            // binding even though no other field depends on it.
            id = R.id.dividerAlwaysAll;
            ZMPrismView dividerAlwaysAll = ViewBindings.findChildViewById(rootView, id);
            if (dividerAlwaysAll == null) {
                break missingId;
            }

            id = R.id.dividerAlwaysExternal;
            ZMPrismView dividerAlwaysExternal = ViewBindings.findChildViewById(rootView, id);
            if (dividerAlwaysExternal == null) {
                break missingId;
            }

            id = R.id.dividerAlwaysInternal;
            ZMPrismView dividerAlwaysInternal = ViewBindings.findChildViewById(rootView, id);
            if (dividerAlwaysInternal == null) {
                break missingId;
            }

            id = R.id.dividerBusyAll;
            ZMPrismView dividerBusyAll = ViewBindings.findChildViewById(rootView, id);
            if (dividerBusyAll == null) {
                break missingId;
            }

            id = R.id.dividerBusyExternal;
            ZMPrismView dividerBusyExternal = ViewBindings.findChildViewById(rootView, id);
            if (dividerBusyExternal == null) {
                break missingId;
            }

            id = R.id.dividerBusyInternal;
            ZMPrismView dividerBusyInternal = ViewBindings.findChildViewById(rootView, id);
            if (dividerBusyInternal == null) {
                break missingId;
            }

            id = R.id.dividerNoAnswerAll;
            ZMPrismView dividerNoAnswerAll = ViewBindings.findChildViewById(rootView, id);
            if (dividerNoAnswerAll == null) {
                break missingId;
            }

            id = R.id.dividerNoAnswerExternal;
            ZMPrismView dividerNoAnswerExternal = ViewBindings.findChildViewById(rootView, id);
            if (dividerNoAnswerExternal == null) {
                break missingId;
            }

            id = R.id.dividerNoAnswerInternal;
            ZMPrismView dividerNoAnswerInternal = ViewBindings.findChildViewById(rootView, id);
            if (dividerNoAnswerInternal == null) {
                break missingId;
            }

            // Each edit text is required. A layout that dropped the entry field of one row would
            // make bind fail for the whole screen rather than leave that one field null.
            id = R.id.etAlwaysAll;
            ZMPrismEditText etAlwaysAll = ViewBindings.findChildViewById(rootView, id);
            if (etAlwaysAll == null) {
                break missingId;
            }

            id = R.id.etAlwaysExternal;
            ZMPrismEditText etAlwaysExternal = ViewBindings.findChildViewById(rootView, id);
            if (etAlwaysExternal == null) {
                break missingId;
            }

            id = R.id.etAlwaysInternal;
            ZMPrismEditText etAlwaysInternal = ViewBindings.findChildViewById(rootView, id);
            if (etAlwaysInternal == null) {
                break missingId;
            }

            id = R.id.etBusyAll;
            ZMPrismEditText etBusyAll = ViewBindings.findChildViewById(rootView, id);
            if (etBusyAll == null) {
                break missingId;
            }

            id = R.id.etBusyExternal;
            ZMPrismEditText etBusyExternal = ViewBindings.findChildViewById(rootView, id);
            if (etBusyExternal == null) {
                break missingId;
            }

            id = R.id.etBusyInternal;
            ZMPrismEditText etBusyInternal = ViewBindings.findChildViewById(rootView, id);
            if (etBusyInternal == null) {
                break missingId;
            }

            id = R.id.etNoAnswerAll;
            ZMPrismEditText etNoAnswerAll = ViewBindings.findChildViewById(rootView, id);
            if (etNoAnswerAll == null) {
                break missingId;
            }

            id = R.id.etNoAnswerExternal;
            ZMPrismEditText etNoAnswerExternal = ViewBindings.findChildViewById(rootView, id);
            if (etNoAnswerExternal == null) {
                break missingId;
            }

            id = R.id.etNoAnswerInternal;
            ZMPrismEditText etNoAnswerInternal = ViewBindings.findChildViewById(rootView, id);
            if (etNoAnswerInternal == null) {
                break missingId;
            }

            // ivNext lookups run AlwaysAll, AlwaysExternal, AlwaysInternal, then the Busy and
            // NoAnswer rows. This is name order, and it matches the field order.
            id = R.id.ivNextAlwaysAll;
            ZMPrismImageView ivNextAlwaysAll = ViewBindings.findChildViewById(rootView, id);
            if (ivNextAlwaysAll == null) {
                break missingId;
            }

            id = R.id.ivNextAlwaysExternal;
            ZMPrismImageView ivNextAlwaysExternal = ViewBindings.findChildViewById(rootView, id);
            if (ivNextAlwaysExternal == null) {
                break missingId;
            }

            id = R.id.ivNextAlwaysInternal;
            ZMPrismImageView ivNextAlwaysInternal = ViewBindings.findChildViewById(rootView, id);
            if (ivNextAlwaysInternal == null) {
                break missingId;
            }

            id = R.id.ivNextBusyAll;
            ZMPrismImageView ivNextBusyAll = ViewBindings.findChildViewById(rootView, id);
            if (ivNextBusyAll == null) {
                break missingId;
            }

            id = R.id.ivNextBusyExternal;
            ZMPrismImageView ivNextBusyExternal = ViewBindings.findChildViewById(rootView, id);
            if (ivNextBusyExternal == null) {
                break missingId;
            }

            id = R.id.ivNextBusyInternal;
            ZMPrismImageView ivNextBusyInternal = ViewBindings.findChildViewById(rootView, id);
            if (ivNextBusyInternal == null) {
                break missingId;
            }

            id = R.id.ivNextNoAnswerAll;
            ZMPrismImageView ivNextNoAnswerAll = ViewBindings.findChildViewById(rootView, id);
            if (ivNextNoAnswerAll == null) {
                break missingId;
            }

            id = R.id.ivNextNoAnswerExternal;
            ZMPrismImageView ivNextNoAnswerExternal = ViewBindings.findChildViewById(rootView, id);
            if (ivNextNoAnswerExternal == null) {
                break missingId;
            }

            id = R.id.ivNextNoAnswerInternal;
            ZMPrismImageView ivNextNoAnswerInternal = ViewBindings.findChildViewById(rootView, id);
            if (ivNextNoAnswerInternal == null) {
                break missingId;
            }

            // The 27 container lookups are checked one by one. A container that is present cannot
            // stand in for a missing child id, because each id is searched for across the whole
            // tree.
            id = R.id.layoutAlwaysAll;
            ConstraintLayout layoutAlwaysAll = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlwaysAll == null) {
                break missingId;
            }

            id = R.id.layoutAlwaysAllInput;
            ConstraintLayout layoutAlwaysAllInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlwaysAllInput == null) {
                break missingId;
            }

            id = R.id.layoutAlwaysAllType;
            ConstraintLayout layoutAlwaysAllType = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlwaysAllType == null) {
                break missingId;
            }

            id = R.id.layoutAlwaysExternal;
            ConstraintLayout layoutAlwaysExternal = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlwaysExternal == null) {
                break missingId;
            }

            id = R.id.layoutAlwaysExternalInput;
            ConstraintLayout layoutAlwaysExternalInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlwaysExternalInput == null) {
                break missingId;
            }

            id = R.id.layoutAlwaysExternalType;
            ConstraintLayout layoutAlwaysExternalType = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlwaysExternalType == null) {
                break missingId;
            }

            id = R.id.layoutAlwaysInternal;
            ConstraintLayout layoutAlwaysInternal = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlwaysInternal == null) {
                break missingId;
            }

            id = R.id.layoutAlwaysInternalInput;
            ConstraintLayout layoutAlwaysInternalInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlwaysInternalInput == null) {
                break missingId;
            }

            id = R.id.layoutAlwaysInternalType;
            ConstraintLayout layoutAlwaysInternalType = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlwaysInternalType == null) {
                break missingId;
            }

            id = R.id.layoutBusyAll;
            ConstraintLayout layoutBusyAll = ViewBindings.findChildViewById(rootView, id);
            if (layoutBusyAll == null) {
                break missingId;
            }

            // Like every Input container, this one is found by its own id. Its presence does not
            // imply the matching switch or error view is present.
            id = R.id.layoutBusyAllInput;
            ConstraintLayout layoutBusyAllInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutBusyAllInput == null) {
                break missingId;
            }

            id = R.id.layoutBusyAllType;
            ConstraintLayout layoutBusyAllType = ViewBindings.findChildViewById(rootView, id);
            if (layoutBusyAllType == null) {
                break missingId;
            }

            id = R.id.layoutBusyExternal;
            ConstraintLayout layoutBusyExternal = ViewBindings.findChildViewById(rootView, id);
            if (layoutBusyExternal == null) {
                break missingId;
            }

            id = R.id.layoutBusyExternalInput;
            ConstraintLayout layoutBusyExternalInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutBusyExternalInput == null) {
                break missingId;
            }

            id = R.id.layoutBusyExternalType;
            ConstraintLayout layoutBusyExternalType = ViewBindings.findChildViewById(rootView, id);
            if (layoutBusyExternalType == null) {
                break missingId;
            }

            id = R.id.layoutBusyInternal;
            ConstraintLayout layoutBusyInternal = ViewBindings.findChildViewById(rootView, id);
            if (layoutBusyInternal == null) {
                break missingId;
            }

            id = R.id.layoutBusyInternalInput;
            ConstraintLayout layoutBusyInternalInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutBusyInternalInput == null) {
                break missingId;
            }

            id = R.id.layoutBusyInternalType;
            ConstraintLayout layoutBusyInternalType = ViewBindings.findChildViewById(rootView, id);
            if (layoutBusyInternalType == null) {
                break missingId;
            }

            id = R.id.layoutNoAnswerAll;
            ConstraintLayout layoutNoAnswerAll = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoAnswerAll == null) {
                break missingId;
            }

            id = R.id.layoutNoAnswerAllInput;
            ConstraintLayout layoutNoAnswerAllInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoAnswerAllInput == null) {
                break missingId;
            }

            id = R.id.layoutNoAnswerAllType;
            ConstraintLayout layoutNoAnswerAllType = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoAnswerAllType == null) {
                break missingId;
            }

            id = R.id.layoutNoAnswerExternal;
            ConstraintLayout layoutNoAnswerExternal = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoAnswerExternal == null) {
                break missingId;
            }

            id = R.id.layoutNoAnswerExternalInput;
            ConstraintLayout layoutNoAnswerExternalInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoAnswerExternalInput == null) {
                break missingId;
            }

            id = R.id.layoutNoAnswerExternalType;
            ConstraintLayout layoutNoAnswerExternalType = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoAnswerExternalType == null) {
                break missingId;
            }

            id = R.id.layoutNoAnswerInternal;
            ConstraintLayout layoutNoAnswerInternal = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoAnswerInternal == null) {
                break missingId;
            }

            id = R.id.layoutNoAnswerInternalInput;
            ConstraintLayout layoutNoAnswerInternalInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoAnswerInternalInput == null) {
                break missingId;
            }

            id = R.id.layoutNoAnswerInternalType;
            ConstraintLayout layoutNoAnswerInternalType = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoAnswerInternalType == null) {
                break missingId;
            }

            // layoutNotConfigured comes after the nine layoutNoAnswer ids, because NoA sorts
            // before Not.
            id = R.id.layoutNotConfigured;
            FrameLayout layoutNotConfigured = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotConfigured == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            // svContent is found by id like the rest. bind does not require the row views to lie
            // inside it, only somewhere under rootView.
            id = R.id.svContent;
            ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            // Switch lookups alternate between the bare and Input forms of each row, since the
            // Input name sorts right after its bare name.
            id = R.id.switchAlwaysAll;
            ZMPrismSwitch switchAlwaysAll = ViewBindings.findChildViewById(rootView, id);
            if (switchAlwaysAll == null) {
                break missingId;
            }

            // The two switches of a pair are found independently. One may be present while the
            // other is missing, and then only the missing one is reported.
            id = R.id.switchAlwaysAllInput;
            ZMPrismSwitch switchAlwaysAllInput = ViewBindings.findChildViewById(rootView, id);
            if (switchAlwaysAllInput == null) {
                break missingId;
            }

            id = R.id.switchAlwaysExternal;
            ZMPrismSwitch switchAlwaysExternal = ViewBindings.findChildViewById(rootView, id);
            if (switchAlwaysExternal == null) {
                break missingId;
            }

            id = R.id.switchAlwaysExternalInput;
            ZMPrismSwitch switchAlwaysExternalInput = ViewBindings.findChildViewById(rootView, id);
            if (switchAlwaysExternalInput == null) {
                break missingId;
            }

            id = R.id.switchAlwaysInternal;
            ZMPrismSwitch switchAlwaysInternal = ViewBindings.findChildViewById(rootView, id);
            if (switchAlwaysInternal == null) {
                break missingId;
            }

            id = R.id.switchAlwaysInternalInput;
            ZMPrismSwitch switchAlwaysInternalInput = ViewBindings.findChildViewById(rootView, id);
            if (switchAlwaysInternalInput == null) {
                break missingId;
            }

            id = R.id.switchBusyAll;
            ZMPrismSwitch switchBusyAll = ViewBindings.findChildViewById(rootView, id);
            if (switchBusyAll == null) {
                break missingId;
            }

            id = R.id.switchBusyAllInput;
            ZMPrismSwitch switchBusyAllInput = ViewBindings.findChildViewById(rootView, id);
            if (switchBusyAllInput == null) {
                break missingId;
            }

            id = R.id.switchBusyExternal;
            ZMPrismSwitch switchBusyExternal = ViewBindings.findChildViewById(rootView, id);
            if (switchBusyExternal == null) {
                break missingId;
            }

            id = R.id.switchBusyExternalInput;
            ZMPrismSwitch switchBusyExternalInput = ViewBindings.findChildViewById(rootView, id);
            if (switchBusyExternalInput == null) {
                break missingId;
            }

            id = R.id.switchBusyInternal;
            ZMPrismSwitch switchBusyInternal = ViewBindings.findChildViewById(rootView, id);
            if (switchBusyInternal == null) {
                break missingId;
            }

            id = R.id.switchBusyInternalInput;
            ZMPrismSwitch switchBusyInternalInput = ViewBindings.findChildViewById(rootView, id);
            if (switchBusyInternalInput == null) {
                break missingId;
            }

            id = R.id.switchNoAnswerAll;
            ZMPrismSwitch switchNoAnswerAll = ViewBindings.findChildViewById(rootView, id);
            if (switchNoAnswerAll == null) {
                break missingId;
            }

            id = R.id.switchNoAnswerAllInput;
            ZMPrismSwitch switchNoAnswerAllInput = ViewBindings.findChildViewById(rootView, id);
            if (switchNoAnswerAllInput == null) {
                break missingId;
            }

            id = R.id.switchNoAnswerExternal;
            ZMPrismSwitch switchNoAnswerExternal = ViewBindings.findChildViewById(rootView, id);
            if (switchNoAnswerExternal == null) {
                break missingId;
            }

            id = R.id.switchNoAnswerExternalInput;
            ZMPrismSwitch switchNoAnswerExternalInput = ViewBindings.findChildViewById(rootView, id);
            if (switchNoAnswerExternalInput == null) {
                break missingId;
            }

            id = R.id.switchNoAnswerInternal;
            ZMPrismSwitch switchNoAnswerInternal = ViewBindings.findChildViewById(rootView, id);
            if (switchNoAnswerInternal == null) {
                break missingId;
            }

            id = R.id.switchNoAnswerInternalInput;
            ZMPrismSwitch switchNoAnswerInternalInput = ViewBindings.findChildViewById(rootView, id);
            if (switchNoAnswerInternalInput == null) {
                break missingId;
            }

            // From here on, 51 ZMPrismTextView lookups share one type. A wrong id on any of them
            // cannot be caught by the compiler; it only shows as a missing view or as text landing
            // in the wrong view.
            id = R.id.tvAlwaysAllErrorInput;
            ZMPrismTextView tvAlwaysAllErrorInput = ViewBindings.findChildViewById(rootView, id);
            if (tvAlwaysAllErrorInput == null) {
                break missingId;
            }

            id = R.id.tvAlwaysAllErrorType;
            ZMPrismTextView tvAlwaysAllErrorType = ViewBindings.findChildViewById(rootView, id);
            if (tvAlwaysAllErrorType == null) {
                break missingId;
            }

            id = R.id.tvAlwaysAllType;
            ZMPrismTextView tvAlwaysAllType = ViewBindings.findChildViewById(rootView, id);
            if (tvAlwaysAllType == null) {
                break missingId;
            }

            id = R.id.tvAlwaysExternalErrorInput;
            ZMPrismTextView tvAlwaysExternalErrorInput = ViewBindings.findChildViewById(rootView, id);
            if (tvAlwaysExternalErrorInput == null) {
                break missingId;
            }

            id = R.id.tvAlwaysExternalErrorType;
            ZMPrismTextView tvAlwaysExternalErrorType = ViewBindings.findChildViewById(rootView, id);
            if (tvAlwaysExternalErrorType == null) {
                break missingId;
            }

            // First of the Label lookups. There is no tvAlwaysAllLabel lookup, so giving the All
            // rows labels would need a new field, parameter, argument and lookup.
            id = R.id.tvAlwaysExternalLabel;
            ZMPrismTextView tvAlwaysExternalLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAlwaysExternalLabel == null) {
                break missingId;
            }

            // LabelInput follows Label in name order. Both must exist for the External and
            // Internal rows of every group, or bind fails.
            id = R.id.tvAlwaysExternalLabelInput;
            ZMPrismTextView tvAlwaysExternalLabelInput = ViewBindings.findChildViewById(rootView, id);
            if (tvAlwaysExternalLabelInput == null) {
                break missingId;
            }

            id = R.id.tvAlwaysExternalType;
            ZMPrismTextView tvAlwaysExternalType = ViewBindings.findChildViewById(rootView, id);
            if (tvAlwaysExternalType == null) {
                break missingId;
            }

            // tvAlwaysForwardingTitle is looked up between the External and Internal views of its
            // group, because Forwarding sorts between External and Internal.
            id = R.id.tvAlwaysForwardingTitle;
            ZMPrismTextView tvAlwaysForwardingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlwaysForwardingTitle == null) {
                break missingId;
            }

            id = R.id.tvAlwaysInternalErrorInput;
            ZMPrismTextView tvAlwaysInternalErrorInput = ViewBindings.findChildViewById(rootView, id);
            if (tvAlwaysInternalErrorInput == null) {
                break missingId;
            }

            id = R.id.tvAlwaysInternalErrorType;
            ZMPrismTextView tvAlwaysInternalErrorType = ViewBindings.findChildViewById(rootView, id);
            if (tvAlwaysInternalErrorType == null) {
                break missingId;
            }

            id = R.id.tvAlwaysInternalLabel;
            ZMPrismTextView tvAlwaysInternalLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAlwaysInternalLabel == null) {
                break missingId;
            }

            id = R.id.tvAlwaysInternalLabelInput;
            ZMPrismTextView tvAlwaysInternalLabelInput = ViewBindings.findChildViewById(rootView, id);
            if (tvAlwaysInternalLabelInput == null) {
                break missingId;
            }

            id = R.id.tvAlwaysInternalType;
            ZMPrismTextView tvAlwaysInternalType = ViewBindings.findChildViewById(rootView, id);
            if (tvAlwaysInternalType == null) {
                break missingId;
            }

            id = R.id.tvBusyAllErrorInput;
            ZMPrismTextView tvBusyAllErrorInput = ViewBindings.findChildViewById(rootView, id);
            if (tvBusyAllErrorInput == null) {
                break missingId;
            }

            id = R.id.tvBusyAllErrorType;
            ZMPrismTextView tvBusyAllErrorType = ViewBindings.findChildViewById(rootView, id);
            if (tvBusyAllErrorType == null) {
                break missingId;
            }

            id = R.id.tvBusyAllType;
            ZMPrismTextView tvBusyAllType = ViewBindings.findChildViewById(rootView, id);
            if (tvBusyAllType == null) {
                break missingId;
            }

            id = R.id.tvBusyExternalErrorInput;
            ZMPrismTextView tvBusyExternalErrorInput = ViewBindings.findChildViewById(rootView, id);
            if (tvBusyExternalErrorInput == null) {
                break missingId;
            }

            id = R.id.tvBusyExternalErrorType;
            ZMPrismTextView tvBusyExternalErrorType = ViewBindings.findChildViewById(rootView, id);
            if (tvBusyExternalErrorType == null) {
                break missingId;
            }

            id = R.id.tvBusyExternalLabel;
            ZMPrismTextView tvBusyExternalLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBusyExternalLabel == null) {
                break missingId;
            }

            id = R.id.tvBusyExternalLabelInput;
            ZMPrismTextView tvBusyExternalLabelInput = ViewBindings.findChildViewById(rootView, id);
            if (tvBusyExternalLabelInput == null) {
                break missingId;
            }

            id = R.id.tvBusyExternalType;
            ZMPrismTextView tvBusyExternalType = ViewBindings.findChildViewById(rootView, id);
            if (tvBusyExternalType == null) {
                break missingId;
            }

            id = R.id.tvBusyForwardingTitle;
            ZMPrismTextView tvBusyForwardingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBusyForwardingTitle == null) {
                break missingId;
            }

            id = R.id.tvBusyInternalErrorInput;
            ZMPrismTextView tvBusyInternalErrorInput = ViewBindings.findChildViewById(rootView, id);
            if (tvBusyInternalErrorInput == null) {
                break missingId;
            }

            id = R.id.tvBusyInternalErrorType;
            ZMPrismTextView tvBusyInternalErrorType = ViewBindings.findChildViewById(rootView, id);
            if (tvBusyInternalErrorType == null) {
                break missingId;
            }

            id = R.id.tvBusyInternalLabel;
            ZMPrismTextView tvBusyInternalLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBusyInternalLabel == null) {
                break missingId;
            }

            id = R.id.tvBusyInternalLabelInput;
            ZMPrismTextView tvBusyInternalLabelInput = ViewBindings.findChildViewById(rootView, id);
            if (tvBusyInternalLabelInput == null) {
                break missingId;
            }

            id = R.id.tvBusyInternalType;
            ZMPrismTextView tvBusyInternalType = ViewBindings.findChildViewById(rootView, id);
            if (tvBusyInternalType == null) {
                break missingId;
            }

            id = R.id.tvNoAnswerAllErrorInput;
            ZMPrismTextView tvNoAnswerAllErrorInput = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAnswerAllErrorInput == null) {
                break missingId;
            }

            id = R.id.tvNoAnswerAllErrorType;
            ZMPrismTextView tvNoAnswerAllErrorType = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAnswerAllErrorType == null) {
                break missingId;
            }

            id = R.id.tvNoAnswerAllType;
            ZMPrismTextView tvNoAnswerAllType = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAnswerAllType == null) {
                break missingId;
            }

            id = R.id.tvNoAnswerExternalErrorInput;
            ZMPrismTextView tvNoAnswerExternalErrorInput = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAnswerExternalErrorInput == null) {
                break missingId;
            }

            id = R.id.tvNoAnswerExternalErrorType;
            ZMPrismTextView tvNoAnswerExternalErrorType = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAnswerExternalErrorType == null) {
                break missingId;
            }

            id = R.id.tvNoAnswerExternalLabel;
            ZMPrismTextView tvNoAnswerExternalLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAnswerExternalLabel == null) {
                break missingId;
            }

            id = R.id.tvNoAnswerExternalLabelInput;
            ZMPrismTextView tvNoAnswerExternalLabelInput = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAnswerExternalLabelInput == null) {
                break missingId;
            }

            id = R.id.tvNoAnswerExternalType;
            ZMPrismTextView tvNoAnswerExternalType = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAnswerExternalType == null) {
                break missingId;
            }

            // Same placement as the other two titles: after tvNoAnswerExternalType and before
            // tvNoAnswerInternalErrorInput.
            id = R.id.tvNoAnswerForwardingTitle;
            ZMPrismTextView tvNoAnswerForwardingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAnswerForwardingTitle == null) {
                break missingId;
            }

            id = R.id.tvNoAnswerInternalErrorInput;
            ZMPrismTextView tvNoAnswerInternalErrorInput = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAnswerInternalErrorInput == null) {
                break missingId;
            }

            id = R.id.tvNoAnswerInternalErrorType;
            ZMPrismTextView tvNoAnswerInternalErrorType = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAnswerInternalErrorType == null) {
                break missingId;
            }

            id = R.id.tvNoAnswerInternalLabel;
            ZMPrismTextView tvNoAnswerInternalLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAnswerInternalLabel == null) {
                break missingId;
            }

            id = R.id.tvNoAnswerInternalLabelInput;
            ZMPrismTextView tvNoAnswerInternalLabelInput = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAnswerInternalLabelInput == null) {
                break missingId;
            }

            id = R.id.tvNoAnswerInternalType;
            ZMPrismTextView tvNoAnswerInternalType = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAnswerInternalType == null) {
                break missingId;
            }

            // The tvState lookups come after every tvNoAnswer lookup because S sorts after N. A
            // missing state view is therefore reported only once all earlier text views were
            // found.
            id = R.id.tvStateAlwaysAll;
            ZMPrismTextView tvStateAlwaysAll = ViewBindings.findChildViewById(rootView, id);
            if (tvStateAlwaysAll == null) {
                break missingId;
            }

            id = R.id.tvStateAlwaysExternal;
            ZMPrismTextView tvStateAlwaysExternal = ViewBindings.findChildViewById(rootView, id);
            if (tvStateAlwaysExternal == null) {
                break missingId;
            }

            id = R.id.tvStateAlwaysInternal;
            ZMPrismTextView tvStateAlwaysInternal = ViewBindings.findChildViewById(rootView, id);
            if (tvStateAlwaysInternal == null) {
                break missingId;
            }

            id = R.id.tvStateBusyAll;
            ZMPrismTextView tvStateBusyAll = ViewBindings.findChildViewById(rootView, id);
            if (tvStateBusyAll == null) {
                break missingId;
            }

            id = R.id.tvStateBusyExternal;
            ZMPrismTextView tvStateBusyExternal = ViewBindings.findChildViewById(rootView, id);
            if (tvStateBusyExternal == null) {
                break missingId;
            }

            id = R.id.tvStateBusyInternal;
            ZMPrismTextView tvStateBusyInternal = ViewBindings.findChildViewById(rootView, id);
            if (tvStateBusyInternal == null) {
                break missingId;
            }

            id = R.id.tvStateNoAnswerAll;
            ZMPrismTextView tvStateNoAnswerAll = ViewBindings.findChildViewById(rootView, id);
            if (tvStateNoAnswerAll == null) {
                break missingId;
            }

            id = R.id.tvStateNoAnswerExternal;
            ZMPrismTextView tvStateNoAnswerExternal = ViewBindings.findChildViewById(rootView, id);
            if (tvStateNoAnswerExternal == null) {
                break missingId;
            }

            id = R.id.tvStateNoAnswerInternal;
            ZMPrismTextView tvStateNoAnswerInternal = ViewBindings.findChildViewById(rootView, id);
            if (tvStateNoAnswerInternal == null) {
                break missingId;
            }

            // Last lookup. If it succeeds, all 138 views have been found and none of the local
            // variables is null.
            id = R.id.txtTitle;
            ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast to ZMPrismLinearLayout happens
            // after all lookups, so a root of another class passes every null check and then fails
            // here with ClassCastException instead of the missing-view exception. The argument
            // order must match the constructor's parameter order exactly.
            return new ZmMitelCallForwardingBinding((ZMPrismLinearLayout) rootView, barrierAlwaysAll,
                    barrierAlwaysExternal, barrierAlwaysInternal, barrierBusyAll, barrierBusyExternal,
                    barrierBusyInternal, barrierNoAnswerAll, barrierNoAnswerExternal,
                    barrierNoAnswerInternal, btnBack, btnSave, dividerAlwaysAll,
                    dividerAlwaysExternal, dividerAlwaysInternal, dividerBusyAll,
                    dividerBusyExternal, dividerBusyInternal, dividerNoAnswerAll,
                    dividerNoAnswerExternal, dividerNoAnswerInternal, etAlwaysAll, etAlwaysExternal,
                    etAlwaysInternal, etBusyAll, etBusyExternal, etBusyInternal, etNoAnswerAll,
                    etNoAnswerExternal, etNoAnswerInternal, ivNextAlwaysAll, ivNextAlwaysExternal,
                    ivNextAlwaysInternal, ivNextBusyAll, ivNextBusyExternal, ivNextBusyInternal,
                    ivNextNoAnswerAll, ivNextNoAnswerExternal, ivNextNoAnswerInternal,
                    layoutAlwaysAll, layoutAlwaysAllInput, layoutAlwaysAllType,
                    layoutAlwaysExternal, layoutAlwaysExternalInput, layoutAlwaysExternalType,
                    layoutAlwaysInternal, layoutAlwaysInternalInput, layoutAlwaysInternalType,
                    layoutBusyAll, layoutBusyAllInput, layoutBusyAllType, layoutBusyExternal,
                    layoutBusyExternalInput, layoutBusyExternalType, layoutBusyInternal,
                    layoutBusyInternalInput, layoutBusyInternalType, layoutNoAnswerAll,
                    layoutNoAnswerAllInput, layoutNoAnswerAllType, layoutNoAnswerExternal,
                    layoutNoAnswerExternalInput, layoutNoAnswerExternalType, layoutNoAnswerInternal,
                    layoutNoAnswerInternalInput, layoutNoAnswerInternalType, layoutNotConfigured,
                    panelTitleBar, svContent, switchAlwaysAll, switchAlwaysAllInput,
                    switchAlwaysExternal, switchAlwaysExternalInput, switchAlwaysInternal,
                    switchAlwaysInternalInput, switchBusyAll, switchBusyAllInput,
                    switchBusyExternal, switchBusyExternalInput, switchBusyInternal,
                    switchBusyInternalInput, switchNoAnswerAll, switchNoAnswerAllInput,
                    switchNoAnswerExternal, switchNoAnswerExternalInput, switchNoAnswerInternal,
                    switchNoAnswerInternalInput, tvAlwaysAllErrorInput, tvAlwaysAllErrorType,
                    tvAlwaysAllType, tvAlwaysExternalErrorInput, tvAlwaysExternalErrorType,
                    tvAlwaysExternalLabel, tvAlwaysExternalLabelInput, tvAlwaysExternalType,
                    tvAlwaysForwardingTitle, tvAlwaysInternalErrorInput, tvAlwaysInternalErrorType,
                    tvAlwaysInternalLabel, tvAlwaysInternalLabelInput, tvAlwaysInternalType,
                    tvBusyAllErrorInput, tvBusyAllErrorType, tvBusyAllType,
                    tvBusyExternalErrorInput, tvBusyExternalErrorType, tvBusyExternalLabel,
                    tvBusyExternalLabelInput, tvBusyExternalType, tvBusyForwardingTitle,
                    tvBusyInternalErrorInput, tvBusyInternalErrorType, tvBusyInternalLabel,
                    tvBusyInternalLabelInput, tvBusyInternalType, tvNoAnswerAllErrorInput,
                    tvNoAnswerAllErrorType, tvNoAnswerAllType, tvNoAnswerExternalErrorInput,
                    tvNoAnswerExternalErrorType, tvNoAnswerExternalLabel,
                    tvNoAnswerExternalLabelInput, tvNoAnswerExternalType,
                    tvNoAnswerForwardingTitle, tvNoAnswerInternalErrorInput,
                    tvNoAnswerInternalErrorType, tvNoAnswerInternalLabel,
                    tvNoAnswerInternalLabelInput, tvNoAnswerInternalType, tvStateAlwaysAll,
                    tvStateAlwaysExternal, tvStateAlwaysInternal, tvStateBusyAll,
                    tvStateBusyExternal, tvStateBusyInternal, tvStateNoAnswerAll,
                    tvStateNoAnswerExternal, tvStateNoAnswerInternal, txtTitle);
        }
        // getResourceName turns the int id into its full name of the form package:type/entry. For
        // example, if btnSave was the first view not found, the result is <package>:id/btnSave,
        // which is more useful in a crash report than the bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // No partially filled binding is ever returned, so callers get all views or an exception.
        // The message is the fixed prefix followed by the resource name built above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
