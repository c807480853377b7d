/*
 * Binds the eight required children of R.layout.zm_fragment_pbx_voicemail_topics_manage, whose
 * root is a LinearLayout. inflate builds the tree and hands its root to bind. bind resolves each
 * child by id in a fixed order and constructs the binding only once every lookup has succeeded.
 * The resulting final fields, among them a RecyclerView and a ZMPrismButton, are ready to use
 * without null checks. A missing child ends in a NullPointerException naming that view's resource.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxVoicemailTopicsManageBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnAddTopic;
    @NonNull
    public final ZMPrismButton btnDone;
    @NonNull
    public final Button btnTurnOff;
    @NonNull
    public final ZMSettingsCategory catTopics;
    @NonNull
    public final RecyclerView listTopics;
    @NonNull
    public final ZMPrismDefaultTopBar topBar;
    @NonNull
    public final TextView txtDesc;
    @NonNull
    public final ZMCommonTextView txtTopicTitle;

    /**
     * Called only from bind after all eight views have been found; it only assigns them.
     */
    private ZmFragmentPbxVoicemailTopicsManageBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddTopic,
            @NonNull ZMPrismButton btnDone, @NonNull Button btnTurnOff, @NonNull ZMSettingsCategory catTopics,
            @NonNull RecyclerView listTopics, @NonNull ZMPrismDefaultTopBar topBar, @NonNull TextView txtDesc,
            @NonNull ZMCommonTextView txtTopicTitle) {
        this.rootView = rootView;
        this.btnAddTopic = btnAddTopic;
        this.btnDone = btnDone;
        this.btnTurnOff = btnTurnOff;
        this.catTopics = catTopics;
        this.listTopics = listTopics;
        this.topBar = topBar;
        this.txtDesc = txtDesc;
        this.txtTopicTitle = txtTopicTitle;
    }

    /**
     * Returns the root with the narrower LinearLayout type allowed by the ViewBinding contract.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmFragmentPbxVoicemailTopicsManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxVoicemailTopicsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed for layout params only, with attach false; the addView step below
        // attaches the root once when requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_voicemail_topics_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentPbxVoicemailTopicsManageBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        // Each break lands on the throw after the block, with id naming the view whose lookup
        // returned null.
        missingId: {
            id = R.id.btnAddTopic;
            Button btnAddTopic = ViewBindings.findChildViewById(rootView, id);
            if (btnAddTopic == null) {
                break missingId;
            }

            id = R.id.btnDone;
            // btnDone is looked up with the ZMPrismButton type, so the view under this id is
            // expected to be that class; findChildViewById casts it to the declared type.
            ZMPrismButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btnTurnOff;
            Button btnTurnOff = ViewBindings.findChildViewById(rootView, id);
            if (btnTurnOff == null) {
                break missingId;
            }

            id = R.id.catTopics;
            ZMSettingsCategory catTopics = ViewBindings.findChildViewById(rootView, id);
            if (catTopics == null) {
                break missingId;
            }

            id = R.id.listTopics;
            RecyclerView listTopics = ViewBindings.findChildViewById(rootView, id);
            if (listTopics == null) {
                break missingId;
            }

            // Order matters for reporting: if topBar and txtDesc are both absent, only topBar
            // appears in the error.
            id = R.id.topBar;
            ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.txtDesc;
            TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }

            id = R.id.txtTopicTitle;
            ZMCommonTextView txtTopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTopicTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; any other root type throws
            // ClassCastException even when all eight children are present.
            return new ZmFragmentPbxVoicemailTopicsManageBinding((LinearLayout) rootView, btnAddTopic, btnDone,
                    btnTurnOff, catTopics, listTopics, topBar, txtDesc, txtTopicTitle);
        }
        // For example, a missing listTopics produces "Missing required view with ID: " followed by
        // its full resource name ending in id/listTopics.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
