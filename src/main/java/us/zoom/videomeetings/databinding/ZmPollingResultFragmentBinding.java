/*
 * Inflates the zm_polling_result_fragment layout and resolves 22 of its child views by id into
 * public final fields next to the ConstraintLayout root. Both inflate overloads end in bind, which
 * looks the ids up one after another in field order and calls the private constructor only when
 * every lookup has returned a view. bind can also be run on a view that was inflated from this
 * layout elsewhere. The holder stores references only; each call produces a new, independent
 * instance.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Exposes every bound child as a public final field, so callers work on the views directly; the
 * set of fields is fixed by bind's lookups, and adding a field means adding a lookup and a
 * constructor argument in matching positions.
 */
public final class ZmPollingResultFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox actionChecker;

    @NonNull
    public final ZMCommonTextView actionName;

    /**
     * Cast to ZMCommonTextView in bind, so the view with this id must be that class or a subclass
     * of it.
     */
    @NonNull
    public final ZMCommonTextView banner;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final View divider;

    /**
     * divider, divider1 and divider2 are three distinct ids, each kept as a plain View with no
     * cast, so any view type is accepted for each.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final Button endBtn;

    @NonNull
    public final ImageButton launchMore;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    /**
     * A ConstraintLayout Placeholder, which can take over the position of another view in the same
     * ConstraintLayout when given that view's id; bind only resolves the reference and assigns no
     * content to it.
     */
    @NonNull
    public final Placeholder particiPlaceHolder;

    @NonNull
    public final ZMCommonTextView participatedPercent;

    @NonNull
    public final ZMCommonTextView pollCountText;

    /**
     * A Group, whose visibility setting is applied to every view it references, so one call on
     * this field toggles all of them together.
     */
    @NonNull
    public final Group pollQuestionCountGroup;

    @NonNull
    public final RecyclerView pollRecyclerView;

    @NonNull
    public final ZMCommonTextView pollStateText;

    @NonNull
    public final ZMCommonTextView pollingTitle;

    /**
     * Another Group; its visibility is set independently of the other two groups.
     */
    @NonNull
    public final Group shareResultInfoGroup;

    /**
     * Also a Group; like the others, it changes only the views listed as its references.
     */
    @NonNull
    public final Group showCorrectAnswerGroup;

    /**
     * Declared as ImageView, so bind's cast rejects a view of an unrelated class that carries this
     * id.
     */
    @NonNull
    public final ImageView timeLabel;

    @NonNull
    public final ZMCommonTextView txtTitle;

    /**
     * Kept as a plain View with no cast; it is the last id bind looks up, so it is checked only
     * after all 21 other children are found.
     */
    @NonNull
    public final View viewRight;

    @NonNull
    public static ZmPollingResultFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Gives no parent, so the root gets no container layout params and stays detached until
        // the caller adds getRoot() somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPollingResultFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is kept false because an attaching inflate returns the parent, not the
        // layout root bind needs; viewGroup, when non-null, still supplies layout params for the
        // root.
        View inflate = layoutInflater.inflate(R.layout.zm_polling_result_fragment, viewGroup, false);
        // Requires a non-null viewGroup whenever attachToParent is true, since addView is called
        // on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding follows attachment, so a missing child throws after the view has already been
        // added to viewGroup.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind was given, the root of the whole result layout.
        return this.rootView;
    }

    /**
     * Private, and called only from bind once all 22 lookups are non-null, so no field is ever
     * null; argument order must match the field order bind passes, because several parameters
     * share a type, for example four Views and four Groups-or-text types, which the compiler
     * cannot tell apart if swapped.
     */
    private ZmPollingResultFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox actionChecker,
            @NonNull ZMCommonTextView actionName,
            @NonNull ZMCommonTextView banner,
            @NonNull Button btnClose,
            @NonNull View divider,
            @NonNull View divider1,
            @NonNull View divider2,
            @NonNull Button endBtn,
            @NonNull ImageButton launchMore,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull Placeholder particiPlaceHolder,
            @NonNull ZMCommonTextView participatedPercent,
            @NonNull ZMCommonTextView pollCountText,
            @NonNull Group pollQuestionCountGroup,
            @NonNull RecyclerView pollRecyclerView,
            @NonNull ZMCommonTextView pollStateText,
            @NonNull ZMCommonTextView pollingTitle,
            @NonNull Group shareResultInfoGroup,
            @NonNull Group showCorrectAnswerGroup,
            @NonNull ImageView timeLabel,
            @NonNull ZMCommonTextView txtTitle,
            @NonNull View viewRight) {
        this.rootView = rootView;
        this.actionChecker = actionChecker;
        this.actionName = actionName;
        this.banner = banner;
        this.btnClose = btnClose;
        this.divider = divider;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.endBtn = endBtn;
        this.launchMore = launchMore;
        this.panelTitleBar = panelTitleBar;
        this.particiPlaceHolder = particiPlaceHolder;
        this.participatedPercent = participatedPercent;
        this.pollCountText = pollCountText;
        this.pollQuestionCountGroup = pollQuestionCountGroup;
        this.pollRecyclerView = pollRecyclerView;
        this.pollStateText = pollStateText;
        this.pollingTitle = pollingTitle;
        this.shareResultInfoGroup = shareResultInfoGroup;
        this.showCorrectAnswerGroup = showCorrectAnswerGroup;
        this.timeLabel = timeLabel;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    /**
     * Resolves the children in the same order as the fields, one nested null check per view, and
     * stops at the first null. With 22 children the deepest path makes 22 lookups before the
     * constructor runs.
     */
    @NonNull
    public static ZmPollingResultFragmentBinding bind(@NonNull View view) {
        // id always holds the view being looked up, so a missing one can be reported
        int id = R.id.actionChecker;
        // Each lookup is cast to its field's type; a view with the right id but an incompatible
        // class throws ClassCastException here, not the missing-view error.
        CheckBox actionChecker = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (actionChecker != null) {
            id = R.id.actionName;
            ZMCommonTextView actionName = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (actionName != null) {
                id = R.id.banner;
                ZMCommonTextView banner = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (banner != null) {
                    id = R.id.btnClose;
                    Button btnClose = (Button) ViewBindings.findChildViewById(view, id);
                    if (btnClose != null) {
                        id = R.id.divider;
                        View divider = ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                            id = R.id.divider1;
                            View divider1 = ViewBindings.findChildViewById(view, id);
                            if (divider1 != null) {
                                id = R.id.divider2;
                                View divider2 = ViewBindings.findChildViewById(view, id);
                                if (divider2 != null) {
                                    id = R.id.endBtn;
                                    Button endBtn = (Button) ViewBindings.findChildViewById(view, id);
                                    if (endBtn != null) {
                                        id = R.id.launchMore;
                                        ImageButton launchMore = (ImageButton) ViewBindings.findChildViewById(view, id);
                                        if (launchMore != null) {
                                            id = R.id.panelTitleBar;
                                            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                            if (panelTitleBar != null) {
                                                id = R.id.particiPlaceHolder;
                                                // Cast to the ConstraintLayout Placeholder class, so
                                                // a plain view at this id fails the cast.
                                                Placeholder particiPlaceHolder = (Placeholder) ViewBindings.findChildViewById(view, id);
                                                if (particiPlaceHolder != null) {
                                                    id = R.id.participatedPercent;
                                                    ZMCommonTextView participatedPercent = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                    if (participatedPercent != null) {
                                                        id = R.id.pollCountText;
                                                        ZMCommonTextView pollCountText = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                        if (pollCountText != null) {
                                                            id = R.id.pollQuestionCountGroup;
                                                            Group pollQuestionCountGroup = (Group) ViewBindings.findChildViewById(view, id);
                                                            if (pollQuestionCountGroup != null) {
                                                                id = R.id.pollRecyclerView;
                                                                RecyclerView pollRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                if (pollRecyclerView != null) {
                                                                    id = R.id.pollStateText;
                                                                    ZMCommonTextView pollStateText = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (pollStateText != null) {
                                                                        id = R.id.pollingTitle;
                                                                        ZMCommonTextView pollingTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (pollingTitle != null) {
                                                                            id = R.id.shareResultInfoGroup;
                                                                            Group shareResultInfoGroup = (Group) ViewBindings.findChildViewById(view, id);
                                                                            if (shareResultInfoGroup != null) {
                                                                                id = R.id.showCorrectAnswerGroup;
                                                                                Group showCorrectAnswerGroup = (Group) ViewBindings.findChildViewById(view, id);
                                                                                if (showCorrectAnswerGroup != null) {
                                                                                    id = R.id.timeLabel;
                                                                                    ImageView timeLabel = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                    if (timeLabel != null) {
                                                                                        id = R.id.txtTitle;
                                                                                        ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (txtTitle != null) {
                                                                                            id = R.id.viewRight;
                                                                                            View viewRight = ViewBindings.findChildViewById(view, id);
                                                                                            if (viewRight != null) {
                                                                                                // The root is cast last, so a layout whose top
                                                                                                // element is not a ConstraintLayout fails here even
                                                                                                // when every child exists.
                                                                                                return new ZmPollingResultFragmentBinding((ConstraintLayout) view,
                                                                                                        actionChecker, actionName, banner, btnClose,
                                                                                                        divider, divider1, divider2, endBtn,
                                                                                                        launchMore, panelTitleBar, particiPlaceHolder, participatedPercent, pollCountText,
                                                                                                        pollQuestionCountGroup, pollRecyclerView, pollStateText, pollingTitle, shareResultInfoGroup,
                                                                                                        showCorrectAnswerGroup, timeLabel, txtTitle, viewRight);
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

        // Reached only when a lookup returned null; id still holds that view's id. Example: if
        // divider and divider1 are found but divider2 is not, the chain exits with id equal to
        // R.id.divider2 and getResourceName names it.
        String illegalArgumentExceptionStr = view.getResources().getResourceName(id);
        // Only the first missing view is reported, because later ids are never looked up once one
        // returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(illegalArgumentExceptionStr));
    }
}
