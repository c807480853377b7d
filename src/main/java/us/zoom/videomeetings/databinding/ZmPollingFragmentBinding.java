/*
 * Wraps the view tree of the zm_polling_fragment layout so callers reach its 22 named views
 * through typed final fields instead of repeated ID lookups. Callers get an instance from inflate,
 * which builds the tree and passes it to bind, or from bind alone when the tree already exists.
 * bind resolves every view by ID in a fixed order and calls the private constructor only after all
 * of them were found, so a binding never holds a null field. The root must be a ConstraintLayout,
 * and the fields are set once and never reassigned.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.uicommon.widget.view.ZmLegelNoticeQuestionPanel;
import us.zoom.videomeetings.R;

// Strongly typed View wrapper for layout file zm_polling_fragment
public final class ZmPollingFragmentBinding implements ViewBinding {

    /**
     * Each public field is final and is set once by the constructor to the view found under the
     * root by the ID of the same name.
     */
    @NonNull
    public final ZMCommonTextView banner;

    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
     * references, so setting those views one by one can be overridden by it.
     */
    @NonNull
    public final Group bottomBar;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnPrevious;

    @NonNull
    public final Button btnRight;

    @NonNull
    public final View divider;

    @NonNull
    public final ZMKeyboardDetector keyboardDetector;

    @NonNull
    public final ZMCommonTextView maxlengthTip;

    @NonNull
    public final ZmLegelNoticeQuestionPanel panelLegalNotice;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMRecyclerView pollRecyclerView;

    @NonNull
    public final ZMCommonTextView pollTypeText;

    @NonNull
    public final ZMCommonTextView pollingTitle;

    @NonNull
    public final LinearLayout previewBanner;

    @NonNull
    public final ZMCommonTextView progress;

    @NonNull
    public final ZMCommonTextView questionCountTip;

    @NonNull
    public final ZMCommonTextView requiredTip;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final ZMCommonTextView txtTitle;

    /**
     * Also a Group, so the same visibility rule applies to the views it references.
     */
    @NonNull
    public final Group verticalBottomBar;

    @NonNull
    public final ZMCommonTextView verticalProgress;

    /**
     * The object bind received, kept private and exposed only through getRoot with the narrower
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, after checking every view. Many parameters share a type, so a swapped
     * argument would still compile but wire a field to the wrong view; keep the call in bind in
     * the same order as this list.
     */
    private ZmPollingFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ZMCommonTextView banner, @NonNull Group bottomBar,
            @NonNull Button btnClose, @NonNull Button btnNext, @NonNull Button btnPrevious,
            @NonNull Button btnRight, @NonNull View divider,
            @NonNull ZMKeyboardDetector keyboardDetector, @NonNull ZMCommonTextView maxlengthTip,
            @NonNull ZmLegelNoticeQuestionPanel panelLegalNotice,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull ZMRecyclerView pollRecyclerView, @NonNull ZMCommonTextView pollTypeText,
            @NonNull ZMCommonTextView pollingTitle, @NonNull LinearLayout previewBanner,
            @NonNull ZMCommonTextView progress, @NonNull ZMCommonTextView questionCountTip,
            @NonNull ZMCommonTextView requiredTip, @NonNull Button submitBtn,
            @NonNull ZMCommonTextView txtTitle, @NonNull Group verticalBottomBar,
            @NonNull ZMCommonTextView verticalProgress) {
        this.rootView = rootView;
        this.banner = banner;
        this.bottomBar = bottomBar;
        this.btnClose = btnClose;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.btnRight = btnRight;
        this.divider = divider;
        this.keyboardDetector = keyboardDetector;
        this.maxlengthTip = maxlengthTip;
        this.panelLegalNotice = panelLegalNotice;
        this.panelTitleBar = panelTitleBar;
        this.pollRecyclerView = pollRecyclerView;
        this.pollTypeText = pollTypeText;
        this.pollingTitle = pollingTitle;
        this.previewBanner = previewBanner;
        this.progress = progress;
        this.questionCountTip = questionCountTip;
        this.requiredTip = requiredTip;
        this.submitBtn = submitBtn;
        this.txtTitle = txtTitle;
        this.verticalBottomBar = verticalBottomBar;
        this.verticalProgress = verticalProgress;
    }

    /**
     * Returns the top of the tree whose descendants the fields point to; it is the view to place
     * in a hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout parameters from a parent and is not
     * attached anywhere; the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static ZmPollingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes attachToRoot false, so the returned View is the layout's own root
     * and not the parent. When a parent is given, it only supplies layout parameters.
     * attachToParent may be true only with a non-null parent, because addView is then called on
     * it.
     */
    @NonNull
    public static ZmPollingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_polling_fragment, parent, false);
        // Attaching happens before bind runs, so if bind throws, the root stays added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in a fixed order and stops at the first one that is absent; the labelled
     * block sends every failure to the single throw below. id is updated before each lookup, so
     * after a break it still holds the ID that failed. For example, if btnNext is missing, id
     * equals R.id.btnNext, the earlier views have been found, and the later lookups never run.
     */
    @NonNull
    public static ZmPollingFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banner;
            // findChildViewById searches only the root's descendants, not the root itself. Its
            // generic result is cast to the local's type, so a view with the right ID but another
            // class throws ClassCastException here rather than breaking to the throw below.
            ZMCommonTextView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.bottomBar;
            Group bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnPrevious;
            Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = R.id.btnRight;
            Button btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.keyboardDetector;
            ZMKeyboardDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
            if (keyboardDetector == null) {
                break missingId;
            }

            id = R.id.maxlengthTip;
            ZMCommonTextView maxlengthTip = ViewBindings.findChildViewById(rootView, id);
            if (maxlengthTip == null) {
                break missingId;
            }

            id = R.id.panelLegalNotice;
            ZmLegelNoticeQuestionPanel panelLegalNotice = ViewBindings.findChildViewById(rootView, id);
            if (panelLegalNotice == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.pollRecyclerView;
            ZMRecyclerView pollRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (pollRecyclerView == null) {
                break missingId;
            }

            id = R.id.pollTypeText;
            ZMCommonTextView pollTypeText = ViewBindings.findChildViewById(rootView, id);
            if (pollTypeText == null) {
                break missingId;
            }

            id = R.id.pollingTitle;
            ZMCommonTextView pollingTitle = ViewBindings.findChildViewById(rootView, id);
            if (pollingTitle == null) {
                break missingId;
            }

            id = R.id.previewBanner;
            LinearLayout previewBanner = ViewBindings.findChildViewById(rootView, id);
            if (previewBanner == null) {
                break missingId;
            }

            id = R.id.progress;
            ZMCommonTextView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.questionCountTip;
            ZMCommonTextView questionCountTip = ViewBindings.findChildViewById(rootView, id);
            if (questionCountTip == null) {
                break missingId;
            }

            id = R.id.requiredTip;
            ZMCommonTextView requiredTip = ViewBindings.findChildViewById(rootView, id);
            if (requiredTip == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            Button submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.verticalBottomBar;
            Group verticalBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (verticalBottomBar == null) {
                break missingId;
            }

            id = R.id.verticalProgress;
            ZMCommonTextView verticalProgress = ViewBindings.findChildViewById(rootView, id);
            if (verticalProgress == null) {
                break missingId;
            }

            // Reached only when all 22 lookups succeeded; the root cast throws ClassCastException
            // if the layout's top element is not a ConstraintLayout.
            return new ZmPollingFragmentBinding((ConstraintLayout) rootView, banner, bottomBar,
                    btnClose, btnNext, btnPrevious, btnRight, divider, keyboardDetector,
                    maxlengthTip, panelLegalNotice, panelTitleBar, pollRecyclerView, pollTypeText,
                    pollingTitle, previewBanner, progress, questionCountTip, requiredTip, submitBtn,
                    txtTitle, verticalBottomBar, verticalProgress);
        }
        // getResourceName turns the failing numeric ID into its full resource name, so the message
        // says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked and also propagates out of inflate. If a layout variant lacks
        // any one of these IDs, every binding of that variant throws.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
