/*
 * Wraps the view tree of the zm_dialog_qa_more layout in one object whose public fields point
 * straight at its 26 child views, so callers avoid repeated lookups. A caller either inflates the
 * layout through one of the two inflate methods or hands an already inflated root to bind. Both
 * paths end in bind, which finds every child by id and only then calls the private constructor. If
 * any child is missing, bind throws instead of returning a partly filled object, so every public
 * field of a returned instance is non-null. The object holds view references only and keeps no
 * other state.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Implements ViewBinding, so code written against that interface can reach the root through
 * getRoot without knowing this concrete type.
 */
public final class ZmDialogQaMoreBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; it is private and reached only through
     * getRoot, unlike the child fields below.
     */
    private final LinearLayout rootView;
    /**
     * Each public child field is final and set once in the constructor, so a caller may read them
     * directly but cannot replace them.
     */
    public final ImageButton btnBack;
    /**
     * The four ZMCheckedTextView fields are cast from the looked-up views in bind, so a view with
     * a matching id but a different class ends in a ClassCastException rather than the
     * missing-view exception.
     */
    public final ZMCheckedTextView chkAllowAskAnonymousQA;
    public final ZMCheckedTextView chkAllowSubmitQA;
    public final ZMCheckedTextView chkCanComment;
    public final ZMCheckedTextView chkCanUpVote;
    /**
     * The two ImageView fields are the sixth and seventh lookups in bind.
     */
    public final ImageView imgSelectedAllQuestions;
    public final ImageView imgSelectedAnswerQaOnly;
    /**
     * These LinearLayout fields are found by id beneath the root, not taken from the root itself,
     * even though they share its class.
     */
    public final LinearLayout llAllQuestions;
    public final LinearLayout llAnswerQaOnly;
    public final LinearLayout optionAllowSubmitQA;
    public final LinearLayout optionAutoReply;
    public final LinearLayout optionChkAllowAskAnonymousQA;
    public final LinearLayout optionChkCanComment;
    public final LinearLayout optionChkCanUpVote;
    /**
     * The cast to this custom title bar type in bind fails with ClassCastException if the layout
     * uses another class for this id.
     */
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    /**
     * The nine ZMCommonTextView fields are looked up one after another in bind, in the order they
     * are declared here; the whole of bind follows the field order.
     */
    public final ZMCommonTextView txtAllQuestions;
    public final ZMCommonTextView txtAllowAskAnonymousQA;
    public final ZMCommonTextView txtAllowSubmitQA;
    public final ZMCommonTextView txtAllowView;
    public final ZMCommonTextView txtAnswerQaOnly;
    public final ZMCommonTextView txtAutoReply;
    public final ZMCommonTextView txtCanComment;
    public final ZMCommonTextView txtCanUpVote;
    public final ZMCommonTextView txtTitle;
    /**
     * Typed as plain View, so bind stores whatever view carries this id without a cast and any
     * view class is accepted.
     */
    public final View viewDivider;
    public final View viewRight;

    /**
     * Shorthand for inflating with no parent and no attach; without a parent, LayoutInflater
     * creates no LayoutParams for the root from its layout attributes until the caller adds it
     * somewhere.
     */
    public static ZmDialogQaMoreBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Builds a fresh view tree on each call, so two calls give two independent bindings over
     * separate views.
     */
    public static ZmDialogQaMoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets LayoutInflater build LayoutParams suited
        // to that parent while still returning the inflated view itself; with true it would return
        // the parent, which could not be handed to bind as this layout's root.
        View root = layoutInflater.inflate(R.layout.zm_dialog_qa_more, viewGroup, false);
        // Attaching happens after inflation and before bind; with attachToParent true the parent
        // must not be null, or addView throws NullPointerException, and if bind then throws, the
        // root stays added to the parent.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Any missing child surfaces here as the exception thrown by bind.
        return bind(root);
    }

    /**
     * Narrows the interface's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, which passes only views it has already checked
     * for null.
     */
    private ZmDialogQaMoreBinding(LinearLayout rootView, ImageButton btnBack, ZMCheckedTextView chkAllowAskAnonymousQA, ZMCheckedTextView chkAllowSubmitQA, ZMCheckedTextView chkCanComment, ZMCheckedTextView chkCanUpVote, ImageView imgSelectedAllQuestions, ImageView imgSelectedAnswerQaOnly, LinearLayout llAllQuestions, LinearLayout llAnswerQaOnly, LinearLayout optionAllowSubmitQA, LinearLayout optionAutoReply, LinearLayout optionChkAllowAskAnonymousQA, LinearLayout optionChkCanComment, LinearLayout optionChkCanUpVote, ZMIOSStyleTitlebarLayout panelTitleBar, ZMCommonTextView txtAllQuestions, ZMCommonTextView txtAllowAskAnonymousQA, ZMCommonTextView txtAllowSubmitQA, ZMCommonTextView txtAllowView, ZMCommonTextView txtAnswerQaOnly, ZMCommonTextView txtAutoReply, ZMCommonTextView txtCanComment, ZMCommonTextView txtCanUpVote, ZMCommonTextView txtTitle, View viewDivider, View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.chkAllowAskAnonymousQA = chkAllowAskAnonymousQA;
        this.chkAllowSubmitQA = chkAllowSubmitQA;
        this.chkCanComment = chkCanComment;
        this.chkCanUpVote = chkCanUpVote;
        this.imgSelectedAllQuestions = imgSelectedAllQuestions;
        this.imgSelectedAnswerQaOnly = imgSelectedAnswerQaOnly;
        this.llAllQuestions = llAllQuestions;
        this.llAnswerQaOnly = llAnswerQaOnly;
        this.optionAllowSubmitQA = optionAllowSubmitQA;
        this.optionAutoReply = optionAutoReply;
        this.optionChkAllowAskAnonymousQA = optionChkAllowAskAnonymousQA;
        this.optionChkCanComment = optionChkCanComment;
        this.optionChkCanUpVote = optionChkCanUpVote;
        this.panelTitleBar = panelTitleBar;
        this.txtAllQuestions = txtAllQuestions;
        this.txtAllowAskAnonymousQA = txtAllowAskAnonymousQA;
        this.txtAllowSubmitQA = txtAllowSubmitQA;
        this.txtAllowView = txtAllowView;
        this.txtAnswerQaOnly = txtAnswerQaOnly;
        this.txtAutoReply = txtAutoReply;
        this.txtCanComment = txtCanComment;
        this.txtCanUpVote = txtCanUpVote;
        this.txtTitle = txtTitle;
        this.viewDivider = viewDivider;
        this.viewRight = viewRight;
    }

    /**
     * Also works on a view inflated elsewhere; the view must be a LinearLayout whose subtree holds
     * every listed id.
     */
    public static ZmDialogQaMoreBinding bind(View view) {
        // id holds the view currently looked up, so a missing one can be reported by name
        int id = R.id.btnBack;
        // ViewBindings.findChildViewById returns null when no child carries the id, which the
        // check below sends to the throw; a view of the wrong class fails earlier, at this cast,
        // with ClassCastException.
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        // Each lookup sits one level deeper, so a later id is searched only after all earlier ones
        // were found, and only the first absent view in declaration order is reported.
        if (btnBack != null) {
            id = R.id.chkAllowAskAnonymousQA;
            ZMCheckedTextView chkAllowAskAnonymousQA = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
            if (chkAllowAskAnonymousQA != null) {
                id = R.id.chkAllowSubmitQA;
                ZMCheckedTextView chkAllowSubmitQA = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                if (chkAllowSubmitQA != null) {
                    id = R.id.chkCanComment;
                    ZMCheckedTextView chkCanComment = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                    if (chkCanComment != null) {
                        id = R.id.chkCanUpVote;
                        ZMCheckedTextView chkCanUpVote = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                        if (chkCanUpVote != null) {
                            id = R.id.imgSelectedAllQuestions;
                            ImageView imgSelectedAllQuestions = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imgSelectedAllQuestions != null) {
                                id = R.id.imgSelectedAnswerQaOnly;
                                ImageView imgSelectedAnswerQaOnly = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imgSelectedAnswerQaOnly != null) {
                                    id = R.id.llAllQuestions;
                                    LinearLayout llAllQuestions = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (llAllQuestions != null) {
                                        id = R.id.llAnswerQaOnly;
                                        LinearLayout llAnswerQaOnly = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (llAnswerQaOnly != null) {
                                            id = R.id.optionAllowSubmitQA;
                                            LinearLayout optionAllowSubmitQA = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (optionAllowSubmitQA != null) {
                                                id = R.id.optionAutoReply;
                                                LinearLayout optionAutoReply = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (optionAutoReply != null) {
                                                    id = R.id.optionChkAllowAskAnonymousQA;
                                                    LinearLayout optionChkAllowAskAnonymousQA = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (optionChkAllowAskAnonymousQA != null) {
                                                        id = R.id.optionChkCanComment;
                                                        LinearLayout optionChkCanComment = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (optionChkCanComment != null) {
                                                            id = R.id.optionChkCanUpVote;
                                                            LinearLayout optionChkCanUpVote = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (optionChkCanUpVote != null) {
                                                                // Example: if every view up to optionChkCanUpVote
                                                                // exists but panelTitleBar does not, id is left at
                                                                // R.id.panelTitleBar and the exception message names
                                                                // that entry.
                                                                id = R.id.panelTitleBar;
                                                                ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                                                if (panelTitleBar != null) {
                                                                    id = R.id.txtAllQuestions;
                                                                    ZMCommonTextView txtAllQuestions = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (txtAllQuestions != null) {
                                                                        id = R.id.txtAllowAskAnonymousQA;
                                                                        ZMCommonTextView txtAllowAskAnonymousQA = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (txtAllowAskAnonymousQA != null) {
                                                                            id = R.id.txtAllowSubmitQA;
                                                                            ZMCommonTextView txtAllowSubmitQA = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (txtAllowSubmitQA != null) {
                                                                                id = R.id.txtAllowView;
                                                                                ZMCommonTextView txtAllowView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (txtAllowView != null) {
                                                                                    id = R.id.txtAnswerQaOnly;
                                                                                    ZMCommonTextView txtAnswerQaOnly = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (txtAnswerQaOnly != null) {
                                                                                        id = R.id.txtAutoReply;
                                                                                        ZMCommonTextView txtAutoReply = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (txtAutoReply != null) {
                                                                                            id = R.id.txtCanComment;
                                                                                            ZMCommonTextView txtCanComment = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (txtCanComment != null) {
                                                                                                id = R.id.txtCanUpVote;
                                                                                                ZMCommonTextView txtCanUpVote = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (txtCanUpVote != null) {
                                                                                                    id = R.id.txtTitle;
                                                                                                    ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (txtTitle != null) {
                                                                                                        id = R.id.viewDivider;
                                                                                                        // No cast here, because the field is a plain View.
                                                                                                        View viewDivider = ViewBindings.findChildViewById(view, id);
                                                                                                        if (viewDivider != null) {
                                                                                                            id = R.id.viewRight;
                                                                                                            View viewRight = ViewBindings.findChildViewById(view, id);
                                                                                                            if (viewRight != null) {
                                                                                                                // Reached only when all 26 lookups succeeded; the
                                                                                                                // argument is cast to LinearLayout last, so a root
                                                                                                                // of another class still throws ClassCastException
                                                                                                                // even with every child present.
                                                                                                                return new ZmDialogQaMoreBinding((LinearLayout) view, btnBack, chkAllowAskAnonymousQA, chkAllowSubmitQA, chkCanComment, chkCanUpVote, imgSelectedAllQuestions, imgSelectedAnswerQaOnly, llAllQuestions, llAnswerQaOnly, optionAllowSubmitQA, optionAutoReply, optionChkAllowAskAnonymousQA, optionChkCanComment, optionChkCanUpVote, panelTitleBar, txtAllQuestions, txtAllowAskAnonymousQA, txtAllowSubmitQA, txtAllowView, txtAnswerQaOnly, txtAutoReply, txtCanComment, txtCanUpVote, txtTitle, viewDivider, viewRight);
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
        // Reached when any check fails; id then holds the failed lookup, and getResourceName turns
        // it into a name of the form package:id/entry for the message, raised as
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
