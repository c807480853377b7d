/*
 * Binds the views of the zm_fragment_presence layout to typed fields: check marks, icons, row
 * panels, a top bar and four text views. Both inflate overloads inflate the layout and then call
 * bind, and bind can also be called directly on a root inflated elsewhere. bind looks up
 * twenty-five ids in a fixed order, throws a NullPointerException naming the first one that is
 * missing, and otherwise builds the binding through the private constructor. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

/**
 * Built only through bind, because the constructor is private; the references it holds are set
 * once, so rebinding a re-inflated layout means calling bind again.
 */
public final class ZmFragmentPresenceBinding implements ViewBinding {
    /**
     * The View passed to bind, cast to LinearLayout; it is what getRoot returns and what callers
     * attach or set as content.
     */
    private final LinearLayout rootView;
    /**
     * Five of the six chk fields are ImageView, but chkPsDndScheduled is a ZMCheckedTextView, so
     * code that treats them alike must allow for that type.
     */
    public final ImageView chkNotedOOOIV;
    public final ImageView chkPsAvailable;
    public final ImageView chkPsAway;
    public final ImageView chkPsBusy;
    public final ZMCheckedTextView chkPsDndScheduled;
    public final ImageView chkPsOffline;
    /**
     * The five img fields are ImageView lookups; like every public field here, bind guarantees
     * each is non-null before the binding exists.
     */
    public final ImageView imgPsAvailable;
    public final ImageView imgPsAway;
    public final ImageView imgPsBusy;
    public final ImageView imgPsDnd;
    public final ImageView imgPsOOO;
    /**
     * The nine panel fields are all LinearLayout, and the cast in bind fails with
     * ClassCastException if the layout declares another ViewGroup type under one of their ids.
     */
    public final LinearLayout panelDndFrom;
    public final LinearLayout panelDndTo;
    public final LinearLayout panelNotedOutOfOffice;
    public final LinearLayout panelPsAvailable;
    public final LinearLayout panelPsAway;
    public final LinearLayout panelPsBusy;
    public final LinearLayout panelPsDnd;
    public final LinearLayout panelPsDndScheduled;
    public final LinearLayout panelPsOffline;
    /**
     * A ZMPrismDefaultTopBar, not a plain view, so the layout must declare that exact type, or a
     * subtype of it, under the topBar id.
     */
    public final ZMPrismDefaultTopBar topBar;
    /**
     * The four txt fields close the lookup order; a missing one is only reported after every
     * earlier id was found.
     */
    public final TextView txtRemainingScheduledDndTime;
    public final TextView txtRemainingSnoozeTime;
    public final TextView txtScheduledDndFrom;
    public final TextView txtScheduledDndTo;

    /**
     * Stores the views bind has already resolved; several parameters share the types ImageView,
     * LinearLayout or TextView, so a reordering here would compile and silently bind the wrong
     * view to a field.
     */
    private ZmFragmentPresenceBinding(LinearLayout rootView, ImageView chkNotedOOOIV, ImageView chkPsAvailable, ImageView chkPsAway, ImageView chkPsBusy, ZMCheckedTextView chkPsDndScheduled, ImageView chkPsOffline, ImageView imgPsAvailable, ImageView imgPsAway, ImageView imgPsBusy, ImageView imgPsDnd, ImageView imgPsOOO, LinearLayout panelDndFrom, LinearLayout panelDndTo, LinearLayout panelNotedOutOfOffice, LinearLayout panelPsAvailable, LinearLayout panelPsAway, LinearLayout panelPsBusy, LinearLayout panelPsDnd, LinearLayout panelPsDndScheduled, LinearLayout panelPsOffline, ZMPrismDefaultTopBar topBar, TextView txtRemainingScheduledDndTime, TextView txtRemainingSnoozeTime, TextView txtScheduledDndFrom, TextView txtScheduledDndTo) {
        this.rootView = rootView;
        this.chkNotedOOOIV = chkNotedOOOIV;
        this.chkPsAvailable = chkPsAvailable;
        this.chkPsAway = chkPsAway;
        this.chkPsBusy = chkPsBusy;
        this.chkPsDndScheduled = chkPsDndScheduled;
        this.chkPsOffline = chkPsOffline;
        this.imgPsAvailable = imgPsAvailable;
        this.imgPsAway = imgPsAway;
        this.imgPsBusy = imgPsBusy;
        this.imgPsDnd = imgPsDnd;
        this.imgPsOOO = imgPsOOO;
        this.panelDndFrom = panelDndFrom;
        this.panelDndTo = panelDndTo;
        this.panelNotedOutOfOffice = panelNotedOutOfOffice;
        this.panelPsAvailable = panelPsAvailable;
        this.panelPsAway = panelPsAway;
        this.panelPsBusy = panelPsBusy;
        this.panelPsDnd = panelPsDnd;
        this.panelPsDndScheduled = panelPsDndScheduled;
        this.panelPsOffline = panelPsOffline;
        this.topBar = topBar;
        this.txtRemainingScheduledDndTime = txtRemainingScheduledDndTime;
        this.txtRemainingSnoozeTime = txtRemainingSnoozeTime;
        this.txtScheduledDndFrom = txtScheduledDndFrom;
        this.txtScheduledDndTo = txtScheduledDndTo;
    }

    /**
     * Returns the root typed as LinearLayout, meeting the ViewBinding contract without a cast at
     * the call site.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut with no parent: the inflated root gets no parent layout params and is not attached
     * anywhere.
     */
    public static ZmFragmentPresenceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null viewGroup, because the root is added to it with
     * addView; with false, viewGroup is used only for layout params during inflation.
     */
    public static ZmFragmentPresenceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false means this call returns the layout root, not
        // viewGroup, which is the view bind needs.
        View root = layoutInflater.inflate(R.layout.zm_fragment_presence, viewGroup, false);
        // Adding the view here instead of in inflate keeps root pointing at the inflated layout,
        // so the binding's getRoot is not the parent.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Any id missing from the inflated layout makes bind throw, so a layout edit that drops a
        // bound view fails here on first inflation.
        return bind(root);
    }

    /**
     * Looks up each required descendant of view and returns a binding only when all twenty-five
     * are present; if view is not a ViewGroup, the first lookup already returns null and the
     * method throws.
     */
    public static ZmFragmentPresenceBinding bind(View view) {
        // id always holds the id currently being looked up, so the exception at the end can name
        // the exact view that was not found.
        int id = R.id.chkNotedOOOIV;
        // findChildViewById searches beneath the root, not the root itself, and returns null on no
        // match; the cast then assumes the layout uses the declared widget type for this id.
        ImageView chkNotedOOOIV = (ImageView) ViewBindings.findChildViewById(view, id);
        // Every success nests one level deeper, so a single null skips all remaining lookups; for
        // example, if panelDndTo is missing, the lookups from panelNotedOutOfOffice onward never
        // run.
        if (chkNotedOOOIV != null) {
            id = R.id.chkPsAvailable;
            ImageView chkPsAvailable = (ImageView) ViewBindings.findChildViewById(view, id);
            if (chkPsAvailable != null) {
                id = R.id.chkPsAway;
                ImageView chkPsAway = (ImageView) ViewBindings.findChildViewById(view, id);
                if (chkPsAway != null) {
                    id = R.id.chkPsBusy;
                    ImageView chkPsBusy = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (chkPsBusy != null) {
                        id = R.id.chkPsDndScheduled;
                        ZMCheckedTextView chkPsDndScheduled = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                        if (chkPsDndScheduled != null) {
                            id = R.id.chkPsOffline;
                            ImageView chkPsOffline = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (chkPsOffline != null) {
                                id = R.id.imgPsAvailable;
                                ImageView imgPsAvailable = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imgPsAvailable != null) {
                                    id = R.id.imgPsAway;
                                    ImageView imgPsAway = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imgPsAway != null) {
                                        id = R.id.imgPsBusy;
                                        ImageView imgPsBusy = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imgPsBusy != null) {
                                            id = R.id.imgPsDnd;
                                            ImageView imgPsDnd = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imgPsDnd != null) {
                                                id = R.id.imgPsOOO;
                                                ImageView imgPsOOO = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (imgPsOOO != null) {
                                                    id = R.id.panelDndFrom;
                                                    LinearLayout panelDndFrom = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (panelDndFrom != null) {
                                                        id = R.id.panelDndTo;
                                                        LinearLayout panelDndTo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (panelDndTo != null) {
                                                            id = R.id.panelNotedOutOfOffice;
                                                            LinearLayout panelNotedOutOfOffice = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (panelNotedOutOfOffice != null) {
                                                                id = R.id.panelPsAvailable;
                                                                LinearLayout panelPsAvailable = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (panelPsAvailable != null) {
                                                                    id = R.id.panelPsAway;
                                                                    LinearLayout panelPsAway = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (panelPsAway != null) {
                                                                        id = R.id.panelPsBusy;
                                                                        LinearLayout panelPsBusy = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (panelPsBusy != null) {
                                                                            id = R.id.panelPsDnd;
                                                                            LinearLayout panelPsDnd = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (panelPsDnd != null) {
                                                                                id = R.id.panelPsDndScheduled;
                                                                                LinearLayout panelPsDndScheduled = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (panelPsDndScheduled != null) {
                                                                                    id = R.id.panelPsOffline;
                                                                                    LinearLayout panelPsOffline = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (panelPsOffline != null) {
                                                                                        id = R.id.topBar;
                                                                                        ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                                                                                        if (topBar != null) {
                                                                                            id = R.id.txtRemainingScheduledDndTime;
                                                                                            TextView txtRemainingScheduledDndTime = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (txtRemainingScheduledDndTime != null) {
                                                                                                id = R.id.txtRemainingSnoozeTime;
                                                                                                TextView txtRemainingSnoozeTime = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (txtRemainingSnoozeTime != null) {
                                                                                                    id = R.id.txtScheduledDndFrom;
                                                                                                    TextView txtScheduledDndFrom = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (txtScheduledDndFrom != null) {
                                                                                                        id = R.id.txtScheduledDndTo;
                                                                                                        TextView txtScheduledDndTo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (txtScheduledDndTo != null) {
                                                                                                            // Reached only after all lookups succeed; the root
                                                                                                            // is cast to LinearLayout last, so a wrongly typed
                                                                                                            // root fails with ClassCastException, not with the
                                                                                                            // missing-view message.
                                                                                                            return new ZmFragmentPresenceBinding((LinearLayout) view, chkNotedOOOIV, chkPsAvailable, chkPsAway, chkPsBusy, chkPsDndScheduled, chkPsOffline, imgPsAvailable, imgPsAway, imgPsBusy, imgPsDnd, imgPsOOO, panelDndFrom, panelDndTo, panelNotedOutOfOffice, panelPsAvailable, panelPsAway, panelPsBusy, panelPsDnd, panelPsDndScheduled, panelPsOffline, topBar, txtRemainingScheduledDndTime, txtRemainingSnoozeTime, txtScheduledDndFrom, txtScheduledDndTo);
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
        // Builds the message from the fixed prefix plus the full resource name of id; with the
        // panelDndTo case above, that name is the one for R.id.panelDndTo.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
