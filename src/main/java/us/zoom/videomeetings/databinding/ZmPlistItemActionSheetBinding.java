/*
 * Binds the zm_plist_item_action_sheet layout to typed references for its avatar, cancel and
 * learn-more controls, header, menu list, and a group of IdpVerify views. That group is a frame
 * panel, info and loading panels, a progress bar and three info text views. inflate creates the
 * tree and bind resolves twelve children by id in one fixed chain. The binding is built only if
 * every child is found, and the ConstraintLayout root doubles as actionSheetContainer. All fields
 * are final and assigned once in the private constructor, so a holder cannot be pointed at another
 * tree.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPlistItemActionSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout actionSheetContainer;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final Button btnCancel;
    /**
     * Its type is ZMCommonTextView, unlike the Button in btnCancel. bind assigns the generic
     * findChildViewById result to that type, so a differently typed view with this id would fail
     * with ClassCastException.
     */
    @NonNull
    public final ZMCommonTextView btnLearnMore;
    @NonNull
    public final ZMCommonTextView header;
    @NonNull
    public final ZMRecyclerView menuList;
    /**
     * panelIdpVerify is a FrameLayout, while its Info and Loading parts below are LinearLayouts.
     * bind needs all of them in the layout whatever their visibility, because findChildViewById
     * also finds hidden views.
     */
    @NonNull
    public final FrameLayout panelIdpVerify;
    @NonNull
    public final LinearLayout panelIdpVerifyInfo;
    @NonNull
    public final LinearLayout panelIdpVerifyLoading;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Exposed only through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ZMCommonTextView txtIdpVerifyInfoDomain;
    @NonNull
    public final ZMCommonTextView txtIdpVerifyInfoEmail;
    @NonNull
    public final ZMCommonTextView txtIdpVerifyInfoType;

    @NonNull
    public static ZmPlistItemActionSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPlistItemActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params. Attaching is done
        // below only on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.zm_plist_item_action_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmPlistItemActionSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionSheetContainer, @NonNull AvatarView avatarView, @NonNull Button btnCancel, @NonNull ZMCommonTextView btnLearnMore, @NonNull ZMCommonTextView header, @NonNull ZMRecyclerView menuList, @NonNull FrameLayout panelIdpVerify, @NonNull LinearLayout panelIdpVerifyInfo, @NonNull LinearLayout panelIdpVerifyLoading, @NonNull ProgressBar progressBar, @NonNull ZMCommonTextView txtIdpVerifyInfoDomain, @NonNull ZMCommonTextView txtIdpVerifyInfoEmail, @NonNull ZMCommonTextView txtIdpVerifyInfoType) {
        this.rootView = rootView;
        this.actionSheetContainer = actionSheetContainer;
        this.avatarView = avatarView;
        this.btnCancel = btnCancel;
        this.btnLearnMore = btnLearnMore;
        this.header = header;
        this.menuList = menuList;
        this.panelIdpVerify = panelIdpVerify;
        this.panelIdpVerifyInfo = panelIdpVerifyInfo;
        this.panelIdpVerifyLoading = panelIdpVerifyLoading;
        this.progressBar = progressBar;
        this.txtIdpVerifyInfoDomain = txtIdpVerifyInfoDomain;
        this.txtIdpVerifyInfoEmail = txtIdpVerifyInfoEmail;
        this.txtIdpVerifyInfoType = txtIdpVerifyInfoType;
    }

    @NonNull
    public static ZmPlistItemActionSheetBinding bind(@NonNull View view) {
        String str;
        // id is reassigned before every lookup, so when the chain breaks it still names the view
        // that was missing. The exception message uses that id.
        int id = R.id.avatarView;
        // The cast happens before any lookup, so a root of another type throws ClassCastException
        // before any missing-view check.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        AvatarView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = R.id.btnCancel;
            Button cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton != null) {
                id = R.id.btnLearnMore;
                ZMCommonTextView learnMore = ViewBindings.findChildViewById(view, id);
                if (learnMore != null) {
                    id = R.id.header;
                    ZMCommonTextView headerView = ViewBindings.findChildViewById(view, id);
                    if (headerView != null) {
                        id = R.id.menu_list;
                        ZMRecyclerView menuListView = ViewBindings.findChildViewById(view, id);
                        if (menuListView != null) {
                            // From here the lookups cover the IdpVerify group in order: the outer
                            // panel, its info and loading panels, the progress bar, then the
                            // domain, email and type texts.
                            id = R.id.panelIdpVerify;
                            FrameLayout idpVerifyPanel = ViewBindings.findChildViewById(view, id);
                            if (idpVerifyPanel != null) {
                                id = R.id.panelIdpVerifyInfo;
                                LinearLayout idpVerifyInfoPanel = ViewBindings.findChildViewById(view, id);
                                if (idpVerifyInfoPanel != null) {
                                    id = R.id.panelIdpVerifyLoading;
                                    LinearLayout idpVerifyLoadingPanel = ViewBindings.findChildViewById(view, id);
                                    if (idpVerifyLoadingPanel != null) {
                                        id = R.id.progressBar;
                                        ProgressBar progress = ViewBindings.findChildViewById(view, id);
                                        if (progress != null) {
                                            id = R.id.txtIdpVerifyInfoDomain;
                                            ZMCommonTextView infoDomain = ViewBindings.findChildViewById(view, id);
                                            if (infoDomain != null) {
                                                id = R.id.txtIdpVerifyInfoEmail;
                                                ZMCommonTextView infoEmail = ViewBindings.findChildViewById(view, id);
                                                if (infoEmail != null) {
                                                    id = R.id.txtIdpVerifyInfoType;
                                                    ZMCommonTextView infoType = ViewBindings.findChildViewById(view, id);
                                                    if (infoType != null) {
                                                        // Reached only when all twelve lookups return views.
                                                        // The argument order must match the constructor,
                                                        // with constraintLayout repeated for rootView and
                                                        // actionSheetContainer.
                                                        return new ZmPlistItemActionSheetBinding(constraintLayout, constraintLayout, avatar, cancelButton, learnMore, headerView, menuListView, idpVerifyPanel, idpVerifyInfoPanel, idpVerifyLoadingPanel, progress, infoDomain, infoEmail, infoType);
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
        // Example: if every view through progressBar exists but txtIdpVerifyInfoDomain does not,
        // id was last set at the domain lookup. The message then names that resource, and the
        // email and type lookups never run.
        str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
