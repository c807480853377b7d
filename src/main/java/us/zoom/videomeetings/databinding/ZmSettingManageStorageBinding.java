/*
 * Builds typed references for the storage-management settings screen. Each inflate overload turns
 * zm_setting_manage_storage into a view tree and passes its root to bind. bind finds every
 * required child by id and only then calls the private constructor. The fields form two parallel
 * groups, a cache section and a chat-file section, each with a title, description, size label and
 * clear button, plus one top bar. Once built, a binding never changes its references, and
 * getRoot() returns the same ConstraintLayout that bind received.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmSettingManageStorageBinding implements ViewBinding {
    /**
     * Kept private and read through getRoot(). It is the view passed to bind, cast to
     * ConstraintLayout rather than found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button cacheClearButton;

    @NonNull
    public final ZMTextView cacheDescriptionTextView;

    @NonNull
    public final ConstraintLayout cacheSection;

    @NonNull
    public final ZMTextView cacheSizeTextView;

    @NonNull
    public final ZMTextView cacheTitleTextView;

    @NonNull
    public final Button chatFileClearButton;

    @NonNull
    public final ZMTextView chatFileDescriptionTextView;

    @NonNull
    public final ConstraintLayout chatFileSection;

    @NonNull
    public final ZMTextView chatFileSizeTextView;

    @NonNull
    public final ZMTextView chatFileTitleTextView;

    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    /**
     * Inflates with no parent and no attachment. The root therefore gets no parent-derived layout
     * params, and the caller must place it in a container itself.
     */
    @NonNull
    public static ZmSettingManageStorageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSettingManageStorageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, but it still receives the parent. That lets
        // the root's layout_ attributes become LayoutParams of the parent's type, while attaching
        // is left to the step below.
        View root = layoutInflater.inflate(R.layout.zm_setting_manage_storage, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, because addView is called on it
        // directly. The root is added as the parent's last child.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any attach. If a required child is missing, the exception is thrown even
        // though the root may already sit inside the parent.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to create an instance. Every field is therefore known to be
     * non-null.
     */
    private ZmSettingManageStorageBinding(@NonNull ConstraintLayout rootView, @NonNull Button cacheClearButton, @NonNull ZMTextView cacheDescriptionTextView, @NonNull ConstraintLayout cacheSection, @NonNull ZMTextView cacheSizeTextView, @NonNull ZMTextView cacheTitleTextView, @NonNull Button chatFileClearButton, @NonNull ZMTextView chatFileDescriptionTextView, @NonNull ConstraintLayout chatFileSection, @NonNull ZMTextView chatFileSizeTextView, @NonNull ZMTextView chatFileTitleTextView, @NonNull ZMPrismDefaultTopBar topBar) {
        this.rootView = rootView;
        this.cacheClearButton = cacheClearButton;
        this.cacheDescriptionTextView = cacheDescriptionTextView;
        this.cacheSection = cacheSection;
        this.cacheSizeTextView = cacheSizeTextView;
        this.cacheTitleTextView = cacheTitleTextView;
        this.chatFileClearButton = chatFileClearButton;
        this.chatFileDescriptionTextView = chatFileDescriptionTextView;
        this.chatFileSection = chatFileSection;
        this.chatFileSizeTextView = chatFileSizeTextView;
        this.chatFileTitleTextView = chatFileTitleTextView;
        this.topBar = topBar;
    }

    @NonNull
    public static ZmSettingManageStorageBinding bind(@NonNull View view) {
        // Each required view is searched for in a fixed order, one nested null check per view. The
        // first null result skips to the throw at the end. id always holds the most recently
        // searched id, and that is how the message names the missing view. For example, if
        // cache_clear_button is found but cache_description_text_view is not, id was last set to
        // the second id, so that resource is reported.
        int id = R.id.cache_clear_button;
        Button cacheClearButton = (Button) ViewBindings.findChildViewById(view, id);
        if (cacheClearButton != null) {
            id = R.id.cache_description_text_view;
            ZMTextView cacheDescriptionTextView = (ZMTextView) ViewBindings.findChildViewById(view, id);
            if (cacheDescriptionTextView != null) {
                id = R.id.cache_section;
                ConstraintLayout cacheSection = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (cacheSection != null) {
                    id = R.id.cache_size_text_view;
                    ZMTextView cacheSizeTextView = (ZMTextView) ViewBindings.findChildViewById(view, id);
                    if (cacheSizeTextView != null) {
                        id = R.id.cache_title_text_view;
                        ZMTextView cacheTitleTextView = (ZMTextView) ViewBindings.findChildViewById(view, id);
                        if (cacheTitleTextView != null) {
                            id = R.id.chat_file_clear_button;
                            Button chatFileClearButton = (Button) ViewBindings.findChildViewById(view, id);
                            if (chatFileClearButton != null) {
                                id = R.id.chat_file_description_text_view;
                                ZMTextView chatFileDescriptionTextView = (ZMTextView) ViewBindings.findChildViewById(view, id);
                                if (chatFileDescriptionTextView != null) {
                                    id = R.id.chat_file_section;
                                    ConstraintLayout chatFileSection = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (chatFileSection != null) {
                                        id = R.id.chat_file_size_text_view;
                                        ZMTextView chatFileSizeTextView = (ZMTextView) ViewBindings.findChildViewById(view, id);
                                        if (chatFileSizeTextView != null) {
                                            id = R.id.chat_file_title_text_view;
                                            ZMTextView chatFileTitleTextView = (ZMTextView) ViewBindings.findChildViewById(view, id);
                                            if (chatFileTitleTextView != null) {
                                                id = R.id.topBar;
                                                ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                                                if (topBar != null) {
                                                    // Reached only when all eleven children were found.
                                                    // The root itself is cast, not searched for, so a
                                                    // root of another type throws ClassCastException
                                                    // here.
                                                    return new ZmSettingManageStorageBinding((ConstraintLayout) view, cacheClearButton, cacheDescriptionTextView, cacheSection, cacheSizeTextView, cacheTitleTextView, chatFileClearButton, chatFileDescriptionTextView, chatFileSection, chatFileSizeTextView, chatFileTitleTextView, topBar);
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
        // getResourceName expands the id into its full package:type/entry name for the message. It
        // throws Resources.NotFoundException instead if the id cannot be resolved.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
