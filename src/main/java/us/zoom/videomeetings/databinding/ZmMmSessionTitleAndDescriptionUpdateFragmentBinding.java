/*
 * Maps the zm_mm_session_title_and_description_update_fragment layout, whose root is a
 * ConstraintLayout, onto typed final fields. Inflation and binding are split: inflate only creates
 * and optionally attaches the view tree, while bind does all the lookups. This means a view
 * created elsewhere from the same layout can be bound with bind alone. bind needs eight child ids
 * to be present and throws on the first one missing, which keeps every field of a returned binding
 * non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.text.ZMPrismEditText;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmMmSessionTitleAndDescriptionUpdateFragmentBinding implements ViewBinding {
    public final Button btnDone;
    public final ZMPrismEditText channelDescriptionEditText;
    public final ZMPrismTextView channelDescriptionTextView;
    public final ZMPrismEditText channelNameEditText;
    public final ZMPrismTextView channelNameTextView;
    public final ZMPrismTextView channelOptionTextView;
    public final ZMPrismTextView letterCountTextView;
    /**
     * Typed as ConstraintLayout, matching the cast in bind and the return type of getRoot.
     */
    private final ConstraintLayout rootView;
    public final ZMPrismDefaultTopBar topBar;

    public static ZmMmSessionTitleAndDescriptionUpdateFragmentBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent, so the caller must place the returned root into a container; without a
        // parent, layout_ attributes on the root element are not applied when inflating.
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmSessionTitleAndDescriptionUpdateFragmentBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup, when given, only supplies layout params here. Passing true as attachToRoot
        // would make inflate return viewGroup itself, and bind would look up ids under the wrong
        // view.
        View root = layoutInflater.inflate(R.layout.zm_mm_session_title_and_description_update_fragment, viewGroup, false);
        // When true, viewGroup must not be null, because addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmMmSessionTitleAndDescriptionUpdateFragmentBinding(ConstraintLayout rootView, Button btnDone,
            ZMPrismEditText channelDescriptionEditText, ZMPrismTextView channelDescriptionTextView,
            ZMPrismEditText channelNameEditText,
            ZMPrismTextView channelNameTextView, ZMPrismTextView channelOptionTextView,
            ZMPrismTextView letterCountTextView, ZMPrismDefaultTopBar topBar) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.channelDescriptionEditText = channelDescriptionEditText;
        this.channelDescriptionTextView = channelDescriptionTextView;
        this.channelNameEditText = channelNameEditText;
        this.channelNameTextView = channelNameTextView;
        this.channelOptionTextView = channelOptionTextView;
        this.letterCountTextView = letterCountTextView;
        this.topBar = topBar;
    }

    public static ZmMmSessionTitleAndDescriptionUpdateFragmentBinding bind(View view) {
        // The id local is overwritten before every lookup so that the throw at the end can name
        // whichever view was not found.
        int id = R.id.btnDone;
        Button btnDone = (Button) ViewBindings.findChildViewById(view, id);
        if (btnDone != null) {
            id = R.id.channel_description_edit_text;
            ZMPrismEditText channelDescriptionEditText = (ZMPrismEditText) ViewBindings.findChildViewById(view, id);
            if (channelDescriptionEditText != null) {
                id = R.id.channel_description_text_view;
                ZMPrismTextView channelDescriptionTextView = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                if (channelDescriptionTextView != null) {
                    id = R.id.channel_name_edit_text;
                    ZMPrismEditText channelNameEditText = (ZMPrismEditText) ViewBindings.findChildViewById(view, id);
                    if (channelNameEditText != null) {
                        id = R.id.channel_name_text_view;
                        ZMPrismTextView channelNameTextView = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                        if (channelNameTextView != null) {
                            id = R.id.channel_option_text_view;
                            ZMPrismTextView channelOptionTextView = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                            if (channelOptionTextView != null) {
                                id = R.id.letter_count_text_view;
                                ZMPrismTextView letterCountTextView = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                if (letterCountTextView != null) {
                                    id = R.id.topBar;
                                    ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                                    if (topBar != null) {
                                        // Only reached when all eight lookups succeeded; the cast
                                        // requires the bound view to be a ConstraintLayout.
                                        return new ZmMmSessionTitleAndDescriptionUpdateFragmentBinding(
                                                (ConstraintLayout) view, btnDone, channelDescriptionEditText,
                                                channelDescriptionTextView, channelNameEditText, channelNameTextView,
                                                channelOptionTextView, letterCountTextView, topBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs for any failed check. For example, a layout lacking letter_count_text_view passes
        // the first six checks, fails the seventh, and the message names
        // id/letter_count_text_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
