/*
 * Binds the team chat screen layout by inflating it, finding six required child views by ID and
 * keeping them as final fields beside the root view. Both inflate methods end in bind, and bind
 * can also be called on a view that was inflated elsewhere. bind looks up the children in a fixed
 * order and throws at the first one it cannot find, so any binding it returns has every field
 * non-null. The root view is cast to ZmTrackLinearLayout in bind, so the layout's root must be of
 * that type.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import us.zoom.prism.chip.tab.ZMPrismChipTabLayout;
import us.zoom.uicommon.widget.ZmTrackLinearLayout;
import us.zoom.videomeetings.R;

public final class ZmImTeamChatBinding implements ViewBinding {
    @NonNull
    private final ZmTrackLinearLayout rootView;
    /**
     * Kept as a ViewStub and not inflated here; on Android an inflated stub leaves the hierarchy,
     * so after inflation this field still points to the detached stub and not to the view that
     * replaced it.
     */
    @NonNull
    public final ViewStub diskFullAlertViewStub;
    @NonNull
    public final ViewStub personalNoteViewStub;
    @NonNull
    public final FrameLayout secondaryPageContainer;
    @NonNull
    public final ZMPrismChipTabLayout tabBarLayout;
    @NonNull
    public final LinearLayout teamChatContainer;
    @NonNull
    public final ViewPager2 viewPager2;

    @NonNull
    public static ZmImTeamChatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmImTeamChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root and not
        // the parent, while still using the parent, if given, to build the root's layout params;
        // addView then does the attaching, and bind gets the real root either way.
        View inflate = inflater.inflate(R.layout.zm_im_team_chat, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ZmTrackLinearLayout getRoot() {
        return this.rootView;
    }

    private ZmImTeamChatBinding(@NonNull ZmTrackLinearLayout zmTrackLinearLayout, @NonNull ViewStub viewStub, @NonNull ViewStub viewStub2, @NonNull FrameLayout frameLayout, @NonNull ZMPrismChipTabLayout zMPrismChipTabLayout, @NonNull LinearLayout linearLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = zmTrackLinearLayout;
        this.diskFullAlertViewStub = viewStub;
        this.personalNoteViewStub = viewStub2;
        this.secondaryPageContainer = frameLayout;
        this.tabBarLayout = zMPrismChipTabLayout;
        this.teamChatContainer = linearLayout;
        this.viewPager2 = viewPager2;
    }

    @NonNull
    public static ZmImTeamChatBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, on failure, it holds the ID that was
        // missing; e.g. if both stubs and secondaryPageContainer are found but tab_bar_layout is
        // not, the loop of checks stops there and the exception names tab_bar_layout.
        int id = R.id.diskFullAlertViewStub;
        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
        if (viewStub != null) {
            id = R.id.personalNoteViewStub;
            ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(view, id);
            if (viewStub2 != null) {
                id = R.id.secondaryPageContainer;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.tab_bar_layout;
                    ZMPrismChipTabLayout zMPrismChipTabLayout = (ZMPrismChipTabLayout) ViewBindings.findChildViewById(view, id);
                    if (zMPrismChipTabLayout != null) {
                        id = R.id.team_chat_container;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.view_pager2;
                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                            if (viewPager2 != null) {
                                // All six lookups succeeded, so the binding is built; view itself
                                // becomes the root and must be a ZmTrackLinearLayout, or this cast
                                // throws ClassCastException.
                                return new ZmImTeamChatBinding((ZmTrackLinearLayout) view, viewStub, viewStub2, frameLayout, zMPrismChipTabLayout, linearLayout, viewPager2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
