/*
 * Holds direct references to the views of one speed-dial row layout so callers can reach them
 * without repeated lookups. Callers start with inflate, which builds the view tree and can attach
 * it to a parent, and inflate then hands the root to bind. Bind finds each required child by id
 * and passes them all to the private constructor. The root constraint layout is stored twice, as
 * the value of getRoot and as layoutLineSpeedDial. A missing child stops binding with a
 * NullPointerException naming the first id that could not be found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismRelativeLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;

public final class ZmSharedLineSpeedDialItemBinding implements ViewBinding {

    @NonNull
    private final ZMPrismConstraintLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final ZMPrismView bottomDivider;

    @NonNull
    public final ZMPrismButton ivSpeedDial;

    @NonNull
    public final ZMPrismRelativeLayout layoutAvatar;

    /**
     * Same instance as rootView: bind casts the root to this type instead of searching for it,
     * because the child lookup only searches beneath the root.
     */
    @NonNull
    public final ZMPrismConstraintLayout layoutLineSpeedDial;

    @NonNull
    public final IMPresenceStateView presenceStateView;

    @NonNull
    public final ZMPrismTextView tvAlias;

    @NonNull
    public final ZMPrismTextView tvNumber;

    /**
     * Only bind calls this, after every lookup has succeeded, so none of the fields can be null.
     */
    private ZmSharedLineSpeedDialItemBinding(@NonNull ZMPrismConstraintLayout rootView, @NonNull AvatarView avatarView, @NonNull ZMPrismView bottomDivider, @NonNull ZMPrismButton ivSpeedDial, @NonNull ZMPrismRelativeLayout layoutAvatar, @NonNull ZMPrismConstraintLayout layoutLineSpeedDial, @NonNull IMPresenceStateView presenceStateView, @NonNull ZMPrismTextView tvAlias, @NonNull ZMPrismTextView tvNumber) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.bottomDivider = bottomDivider;
        this.ivSpeedDial = ivSpeedDial;
        this.layoutAvatar = layoutAvatar;
        this.layoutLineSpeedDial = layoutLineSpeedDial;
        this.presenceStateView = presenceStateView;
        this.tvAlias = tvAlias;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the root's XML layout parameters get no container to be built for; the
     * call is the same as inflate(inflater, null, false).
     */
    @NonNull
    public static ZmSharedLineSpeedDialItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is given to the inflater only so the root's layout parameters suit it, and
     * attaching is always refused there. Attaching is done here with addView instead, which needs
     * a non-null viewGroup whenever attachToParent is true.
     */
    @NonNull
    public static ZmSharedLineSpeedDialItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_shared_line_speed_dial_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order and sets id before each lookup, so a failure reports
     * the view that was missing rather than one found earlier. The view must be the row's root
     * constraint layout; any other type fails the cast with a ClassCastException, not the
     * exception below.
     */
    @NonNull
    public static ZmSharedLineSpeedDialItemBinding bind(@NonNull View view) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.bottom_divider;
            ZMPrismView bottomDivider = (ZMPrismView) ViewBindings.findChildViewById(view, id);
            if (bottomDivider != null) {
                id = R.id.ivSpeedDial;
                ZMPrismButton ivSpeedDial = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                if (ivSpeedDial != null) {
                    id = R.id.layoutAvatar;
                    ZMPrismRelativeLayout layoutAvatar = (ZMPrismRelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (layoutAvatar != null) {
                        ZMPrismConstraintLayout layoutLineSpeedDial = (ZMPrismConstraintLayout) view;
                        id = R.id.presenceStateView;
                        IMPresenceStateView presenceStateView = (IMPresenceStateView) ViewBindings.findChildViewById(view, id);
                        if (presenceStateView != null) {
                            id = R.id.tvAlias;
                            ZMPrismTextView tvAlias = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                            if (tvAlias != null) {
                                id = R.id.tvNumber;
                                ZMPrismTextView tvNumber = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                                if (tvNumber != null) {
                                    return new ZmSharedLineSpeedDialItemBinding(layoutLineSpeedDial, avatarView, bottomDivider, ivSpeedDial, layoutAvatar, layoutLineSpeedDial, presenceStateView, tvAlias, tvNumber);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if every view up to tvAlias is
        // found but tvNumber is not, id still holds R.id.tvNumber, and its full resource name ends
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
