/*
 * Gives typed, ready-made references to the widgets of the create-fax screen layout, so callers
 * never look views up by ID themselves. Both inflate methods inflate
 * R.layout.zm_pbx_fax_create_fax_fragment and pass the root to bind. bind looks up all 42 required
 * child views by ID in a fixed order and hands them to the private constructor. If any lookup
 * comes back null, bind throws and names the first ID it could not find, so a binding object
 * exists only when every view is present. All fields are final, so one instance stays tied to the
 * single view tree it was bound to.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.indicators.ZMPrismProgressIndicatorView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.recyclerview.ZMPrismRecyclerView;
import us.zoom.prism.text.ZMPrismEditText;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.PBXDirectorySearchListView;

/**
 * Implements ViewBinding, whose getRoot contract returns the top view of the bound tree; here the
 * return type is narrowed to the concrete layout class.
 */
public final class ZmPbxFaxCreateFaxFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, so callers cannot swap the root after
     * binding.
     */
    @NonNull
    private final ZMPrismConstraintLayout rootView;

    /**
     * Despite the btn prefix this is a ZMPrismTextView, not a button, so button-only APIs are not
     * available on it.
     */
    @NonNull
    public final ZMPrismTextView btnAddAttachment;

    /**
     * btnCancel, btnClose, btnEdit, btnMore and btnSend are all ZMPrismButton instances found
     * below the root in bind; none of them is wired to any behaviour here.
     */
    @NonNull
    public final ZMPrismButton btnCancel;

    @NonNull
    public final ZMPrismButton btnClose;

    @NonNull
    public final ZMPrismButton btnEdit;

    @NonNull
    public final ZMPrismButton btnMore;

    @NonNull
    public final ZMPrismButton btnSend;

    /**
     * A nested ZMPrismConstraintLayout found by ID below the root; it is a separate view from
     * rootView even though both share the same class.
     */
    @NonNull
    public final ZMPrismConstraintLayout content;

    /**
     * A PBXDirectorySearchListView held as-is; its search and list behaviour lives in that class,
     * not in this binding.
     */
    @NonNull
    public final PBXDirectorySearchListView directoryListView;

    /**
     * The five divider fields are typed as plain View, so only base View operations such as
     * visibility are available without a cast.
     */
    @NonNull
    public final View dividerAttachment;

    @NonNull
    public final View dividerCover;

    @NonNull
    public final View dividerFrom;

    @NonNull
    public final View dividerNote;

    @NonNull
    public final View dividerTo;

    /**
     * edtTo and etEnterNote are the two editable fields in this layout; callers read or watch
     * their text directly through these references.
     */
    @NonNull
    public final ZMPrismEditText edtTo;

    @NonNull
    public final ZMPrismEditText etEnterNote;

    /**
     * gpAddAttachmentsList and gpAddAttachmentsNormal are ConstraintLayout Group helpers. Setting
     * visibility on a Group applies it to every view the Group references in the layout, so
     * callers can switch a whole set of views at once.
     */
    @NonNull
    public final Group gpAddAttachmentsList;

    @NonNull
    public final Group gpAddAttachmentsNormal;

    /**
     * ivAttachment through ivProfile are ZMPrismImageView instances, each looked up separately by
     * its own ID.
     */
    @NonNull
    public final ZMPrismImageView ivAttachment;

    @NonNull
    public final ZMPrismImageView ivCover;

    @NonNull
    public final ZMPrismImageView ivNotes;

    @NonNull
    public final ZMPrismImageView ivNumber;

    @NonNull
    public final ZMPrismImageView ivProfile;

    /**
     * A ZMKeyboardDetector view that is part of the layout tree; bind treats it as required like
     * every other child.
     */
    @NonNull
    public final ZMKeyboardDetector keyboardDetector;

    /**
     * labelAttachments, labelCover, labelNotes, labelNumber and labelTo are ZMPrismTextView
     * labels, distinct from the tv-prefixed text views further down.
     */
    @NonNull
    public final ZMPrismTextView labelAttachments;

    @NonNull
    public final ZMPrismTextView labelCover;

    @NonNull
    public final ZMPrismTextView labelNotes;

    @NonNull
    public final ZMPrismTextView labelNumber;

    @NonNull
    public final ZMPrismTextView labelTo;

    /**
     * Typed as ZMPrismLinearLayout, unlike the option rows, which are constraint layouts.
     */
    @NonNull
    public final ZMPrismLinearLayout layoutUploading;

    /**
     * The five option fields are ZMPrismConstraintLayout containers, so a caller can attach a
     * click listener or toggle visibility on a whole row through one reference.
     */
    @NonNull
    public final ZMPrismConstraintLayout optionAddAttachment;

    @NonNull
    public final ZMPrismConstraintLayout optionCover;

    @NonNull
    public final ZMPrismConstraintLayout optionMyNumber;

    @NonNull
    public final ZMPrismConstraintLayout optionNotes;

    @NonNull
    public final ZMPrismConstraintLayout optionTo;

    /**
     * A ZMPrismProgressIndicatorView, separate from layoutUploading; each is bound by its own ID.
     */
    @NonNull
    public final ZMPrismProgressIndicatorView progressBar;

    /**
     * A ZMPrismRecyclerView; it needs an adapter and layout manager set by the caller, since this
     * binding configures neither.
     */
    @NonNull
    public final ZMPrismRecyclerView rvAttachments;

    /**
     * A NestedScrollView that is itself a child of the root, not the root, so getRoot and
     * scrollView are different objects.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * titleBar is another nested ZMPrismConstraintLayout, distinct from both rootView and content.
     */
    @NonNull
    public final ZMPrismConstraintLayout titleBar;

    /**
     * tvAddAttachment, tvSelectCover, tvSelectMyNumber and tvTitle are ZMPrismTextView instances
     * bound after titleBar, in the same order as the fields.
     */
    @NonNull
    public final ZMPrismTextView tvAddAttachment;

    @NonNull
    public final ZMPrismTextView tvSelectCover;

    @NonNull
    public final ZMPrismTextView tvSelectMyNumber;

    @NonNull
    public final ZMPrismTextView tvTitle;

    /**
     * Private, so the only way to get an instance is through bind, which passes a constructor
     * argument only after its lookup returned non-null.
     */
    private ZmPbxFaxCreateFaxFragmentBinding(@NonNull ZMPrismConstraintLayout rootView, @NonNull ZMPrismTextView btnAddAttachment, @NonNull ZMPrismButton btnCancel, @NonNull ZMPrismButton btnClose, @NonNull ZMPrismButton btnEdit, @NonNull ZMPrismButton btnMore, @NonNull ZMPrismButton btnSend, @NonNull ZMPrismConstraintLayout content, @NonNull PBXDirectorySearchListView directoryListView, @NonNull View dividerAttachment, @NonNull View dividerCover, @NonNull View dividerFrom, @NonNull View dividerNote, @NonNull View dividerTo, @NonNull ZMPrismEditText edtTo, @NonNull ZMPrismEditText etEnterNote, @NonNull Group gpAddAttachmentsList, @NonNull Group gpAddAttachmentsNormal, @NonNull ZMPrismImageView ivAttachment, @NonNull ZMPrismImageView ivCover, @NonNull ZMPrismImageView ivNotes, @NonNull ZMPrismImageView ivNumber, @NonNull ZMPrismImageView ivProfile, @NonNull ZMKeyboardDetector keyboardDetector, @NonNull ZMPrismTextView labelAttachments, @NonNull ZMPrismTextView labelCover, @NonNull ZMPrismTextView labelNotes, @NonNull ZMPrismTextView labelNumber, @NonNull ZMPrismTextView labelTo, @NonNull ZMPrismLinearLayout layoutUploading, @NonNull ZMPrismConstraintLayout optionAddAttachment, @NonNull ZMPrismConstraintLayout optionCover, @NonNull ZMPrismConstraintLayout optionMyNumber, @NonNull ZMPrismConstraintLayout optionNotes, @NonNull ZMPrismConstraintLayout optionTo, @NonNull ZMPrismProgressIndicatorView progressBar, @NonNull ZMPrismRecyclerView rvAttachments, @NonNull NestedScrollView scrollView, @NonNull ZMPrismConstraintLayout titleBar, @NonNull ZMPrismTextView tvAddAttachment, @NonNull ZMPrismTextView tvSelectCover, @NonNull ZMPrismTextView tvSelectMyNumber, @NonNull ZMPrismTextView tvTitle) {
        this.rootView = rootView;
        this.btnAddAttachment = btnAddAttachment;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnEdit = btnEdit;
        this.btnMore = btnMore;
        this.btnSend = btnSend;
        this.content = content;
        this.directoryListView = directoryListView;
        this.dividerAttachment = dividerAttachment;
        this.dividerCover = dividerCover;
        this.dividerFrom = dividerFrom;
        this.dividerNote = dividerNote;
        this.dividerTo = dividerTo;
        this.edtTo = edtTo;
        this.etEnterNote = etEnterNote;
        this.gpAddAttachmentsList = gpAddAttachmentsList;
        this.gpAddAttachmentsNormal = gpAddAttachmentsNormal;
        this.ivAttachment = ivAttachment;
        this.ivCover = ivCover;
        this.ivNotes = ivNotes;
        this.ivNumber = ivNumber;
        this.ivProfile = ivProfile;
        this.keyboardDetector = keyboardDetector;
        this.labelAttachments = labelAttachments;
        this.labelCover = labelCover;
        this.labelNotes = labelNotes;
        this.labelNumber = labelNumber;
        this.labelTo = labelTo;
        this.layoutUploading = layoutUploading;
        this.optionAddAttachment = optionAddAttachment;
        this.optionCover = optionCover;
        this.optionMyNumber = optionMyNumber;
        this.optionNotes = optionNotes;
        this.optionTo = optionTo;
        this.progressBar = progressBar;
        this.rvAttachments = rvAttachments;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.tvAddAttachment = tvAddAttachment;
        this.tvSelectCover = tvSelectCover;
        this.tvSelectMyNumber = tvSelectMyNumber;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the exact view passed to bind; for the inflate paths that is the freshly inflated
     * layout root.
     */
    @Override
    @NonNull
    public ZMPrismConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument inflate with no parent and no attaching, so the root gets no
     * layout params from a parent.
     */
    @NonNull
    public static ZmPbxFaxCreateFaxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ZmPbxFaxCreateFaxFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the layout root itself
        // rather than the parent; parent, when given, only supplies layout params for that root.
        View root = inflater.inflate(R.layout.zm_pbx_fax_create_fax_fragment, parent, false);
        // Attaching is done by hand after inflating, so root still points at the layout's own top
        // view when it reaches bind.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends in bind, so a layout missing any required ID fails here rather
        // than later at the call site.
        return bind(root);
    }

    /**
     * Works on any already-inflated view, for example one given by a RecyclerView holder or by a
     * Fragment's onViewCreated, as long as it is a ZMPrismConstraintLayout with all required
     * children.
     */
    @NonNull
    public static ZmPbxFaxCreateFaxFragmentBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so that after a break it still names the view
        // that was not found.
        int id;
        // A labeled block used as a single exit: any failed lookup breaks out of it to the error
        // path below, and falling through to the return inside means every view was found.
        missingId: {
            // Lookups run in field order. If both btnCancel and tvTitle were missing, only
            // btnCancel's name would appear in the exception, because the first break ends the
            // search.
            id = R.id.btnAddAttachment;
            // ViewBindings.findChildViewById searches below rootView, not rootView itself, so the
            // root can never satisfy a child ID.
            ZMPrismTextView btnAddAttachment = ViewBindings.findChildViewById(rootView, id);
            if (btnAddAttachment == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            ZMPrismButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ZMPrismButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            ZMPrismButton btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btnMore;
            ZMPrismButton btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btnSend;
            ZMPrismButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.content;
            ZMPrismConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.directoryListView;
            PBXDirectorySearchListView directoryListView = ViewBindings.findChildViewById(rootView, id);
            if (directoryListView == null) {
                break missingId;
            }

            id = R.id.dividerAttachment;
            View dividerAttachment = ViewBindings.findChildViewById(rootView, id);
            if (dividerAttachment == null) {
                break missingId;
            }

            id = R.id.dividerCover;
            View dividerCover = ViewBindings.findChildViewById(rootView, id);
            if (dividerCover == null) {
                break missingId;
            }

            id = R.id.dividerFrom;
            View dividerFrom = ViewBindings.findChildViewById(rootView, id);
            if (dividerFrom == null) {
                break missingId;
            }

            id = R.id.dividerNote;
            View dividerNote = ViewBindings.findChildViewById(rootView, id);
            if (dividerNote == null) {
                break missingId;
            }

            id = R.id.dividerTo;
            View dividerTo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTo == null) {
                break missingId;
            }

            id = R.id.edtTo;
            ZMPrismEditText edtTo = ViewBindings.findChildViewById(rootView, id);
            if (edtTo == null) {
                break missingId;
            }

            id = R.id.etEnterNote;
            ZMPrismEditText etEnterNote = ViewBindings.findChildViewById(rootView, id);
            if (etEnterNote == null) {
                break missingId;
            }

            // Group is a ConstraintLayout helper view that gets an ID like any other view, so it
            // is found the same way as the widgets.
            id = R.id.gpAddAttachmentsList;
            Group gpAddAttachmentsList = ViewBindings.findChildViewById(rootView, id);
            if (gpAddAttachmentsList == null) {
                break missingId;
            }

            id = R.id.gpAddAttachmentsNormal;
            Group gpAddAttachmentsNormal = ViewBindings.findChildViewById(rootView, id);
            if (gpAddAttachmentsNormal == null) {
                break missingId;
            }

            id = R.id.ivAttachment;
            ZMPrismImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
            if (ivAttachment == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ZMPrismImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivNotes;
            ZMPrismImageView ivNotes = ViewBindings.findChildViewById(rootView, id);
            if (ivNotes == null) {
                break missingId;
            }

            id = R.id.ivNumber;
            ZMPrismImageView ivNumber = ViewBindings.findChildViewById(rootView, id);
            if (ivNumber == null) {
                break missingId;
            }

            id = R.id.ivProfile;
            ZMPrismImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.keyboardDetector;
            ZMKeyboardDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
            if (keyboardDetector == null) {
                break missingId;
            }

            id = R.id.labelAttachments;
            ZMPrismTextView labelAttachments = ViewBindings.findChildViewById(rootView, id);
            if (labelAttachments == null) {
                break missingId;
            }

            id = R.id.labelCover;
            ZMPrismTextView labelCover = ViewBindings.findChildViewById(rootView, id);
            if (labelCover == null) {
                break missingId;
            }

            id = R.id.labelNotes;
            ZMPrismTextView labelNotes = ViewBindings.findChildViewById(rootView, id);
            if (labelNotes == null) {
                break missingId;
            }

            id = R.id.labelNumber;
            ZMPrismTextView labelNumber = ViewBindings.findChildViewById(rootView, id);
            if (labelNumber == null) {
                break missingId;
            }

            id = R.id.labelTo;
            ZMPrismTextView labelTo = ViewBindings.findChildViewById(rootView, id);
            if (labelTo == null) {
                break missingId;
            }

            id = R.id.layoutUploading;
            ZMPrismLinearLayout layoutUploading = ViewBindings.findChildViewById(rootView, id);
            if (layoutUploading == null) {
                break missingId;
            }

            id = R.id.optionAddAttachment;
            ZMPrismConstraintLayout optionAddAttachment = ViewBindings.findChildViewById(rootView, id);
            if (optionAddAttachment == null) {
                break missingId;
            }

            id = R.id.optionCover;
            ZMPrismConstraintLayout optionCover = ViewBindings.findChildViewById(rootView, id);
            if (optionCover == null) {
                break missingId;
            }

            id = R.id.optionMyNumber;
            ZMPrismConstraintLayout optionMyNumber = ViewBindings.findChildViewById(rootView, id);
            if (optionMyNumber == null) {
                break missingId;
            }

            id = R.id.optionNotes;
            ZMPrismConstraintLayout optionNotes = ViewBindings.findChildViewById(rootView, id);
            if (optionNotes == null) {
                break missingId;
            }

            id = R.id.optionTo;
            ZMPrismConstraintLayout optionTo = ViewBindings.findChildViewById(rootView, id);
            if (optionTo == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ZMPrismProgressIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvAttachments;
            ZMPrismRecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
            if (rvAttachments == null) {
                break missingId;
            }

            // scrollView is found by searching below the root, so it is found whether it sits
            // directly under the root or deeper.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            ZMPrismConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvAddAttachment;
            ZMPrismTextView tvAddAttachment = ViewBindings.findChildViewById(rootView, id);
            if (tvAddAttachment == null) {
                break missingId;
            }

            id = R.id.tvSelectCover;
            ZMPrismTextView tvSelectCover = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCover == null) {
                break missingId;
            }

            id = R.id.tvSelectMyNumber;
            ZMPrismTextView tvSelectMyNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectMyNumber == null) {
                break missingId;
            }

            // tvTitle is the last required view. Passing this check is the only way to reach the
            // return, so the constructor never sees a null.
            id = R.id.tvTitle;
            ZMPrismTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast runs only after all 42 lookups succeed. A root of another class therefore
            // fails with a ClassCastException, not the missing-view error.
            return new ZmPbxFaxCreateFaxFragmentBinding((ZMPrismConstraintLayout) rootView, btnAddAttachment,
                    btnCancel, btnClose, btnEdit, btnMore, btnSend, content, directoryListView,
                    dividerAttachment, dividerCover, dividerFrom, dividerNote, dividerTo, edtTo,
                    etEnterNote, gpAddAttachmentsList, gpAddAttachmentsNormal, ivAttachment, ivCover,
                    ivNotes, ivNumber, ivProfile, keyboardDetector, labelAttachments, labelCover,
                    labelNotes, labelNumber, labelTo, layoutUploading, optionAddAttachment,
                    optionCover, optionMyNumber, optionNotes, optionTo, progressBar, rvAttachments,
                    scrollView, titleBar, tvAddAttachment, tvSelectCover, tvSelectMyNumber, tvTitle);
        }
        // Turns the numeric ID left in id into its full resource name, such as package:id/btnSend,
        // so the message names the view; the local String is unrelated to the block label of the
        // same name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException to signal a required view that came back null; the
        // message carries the resource name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
