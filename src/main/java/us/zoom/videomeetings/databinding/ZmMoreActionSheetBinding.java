/*
 * Gives typed access to the views of the zm_more_action_sheet layout, so callers need no repeated
 * lookups. Both inflate overloads build the layout and pass its root to bind. bind looks up three
 * required children, fails at once if any is absent, and otherwise returns an instance that holds
 * them. The constructor is private, so bind is the only way to create an instance.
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

import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionSendingPanel;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmMoreActionSheetBinding implements ViewBinding {
    /**
     * Not a separate child: bind passes the root ConstraintLayout for both this field and
     * rootView, so the two always refer to the same view object.
     */
    @NonNull
    public final ConstraintLayout actionSheetContainer;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final ZMRecyclerView menuList;
    @NonNull
    public final ZmEmojiReactionSendingPanel reactionEmojiSampleView;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ZmMoreActionSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMoreActionSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root view, which bind needs,
        // rather than the parent; the parent is still passed so the root gets layout params that
        // suit it.
        View inflate = layoutInflater.inflate(R.layout.zm_more_action_sheet, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmMoreActionSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionSheetContainer, @NonNull Button btnCancel, @NonNull ZMRecyclerView menuList, @NonNull ZmEmojiReactionSendingPanel reactionEmojiSampleView) {
        this.rootView = rootView;
        this.actionSheetContainer = actionSheetContainer;
        this.btnCancel = btnCancel;
        this.menuList = menuList;
        this.reactionEmojiSampleView = reactionEmojiSampleView;
    }

    @NonNull
    public static ZmMoreActionSheetBinding bind(@NonNull View view) {
        // This cast runs before any lookup, so a view that is not a ConstraintLayout fails with
        // ClassCastException before the child checks.
        ConstraintLayout rootView = (ConstraintLayout) view;
        // id is reassigned just before each lookup, so when a lookup returns null it still holds
        // the identifier of the view that was not found.
        int id = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.menu_list;
            ZMRecyclerView menuList = (ZMRecyclerView) ViewBindings.findChildViewById(view, id);
            if (menuList != null) {
                id = R.id.reaction_emoji_sample_view;
                ZmEmojiReactionSendingPanel reactionEmojiSampleView = (ZmEmojiReactionSendingPanel) ViewBindings.findChildViewById(view, id);
                if (reactionEmojiSampleView != null) {
                    return new ZmMoreActionSheetBinding(rootView, rootView, button, menuList, reactionEmojiSampleView);
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with the full resource name,
        // so a layout lacking menu_list reports a name ending in id/menu_list.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
