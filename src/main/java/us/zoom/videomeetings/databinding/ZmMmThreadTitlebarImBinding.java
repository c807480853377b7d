/*
 * Holds typed references to the views of the zm_mm_thread_titlebar_im layout, whose root is a
 * LinearLayout, so callers reach twenty-three view fields without their own id lookups. Both
 * inflate methods end in bind, and a caller holding an already inflated root can call bind
 * directly. bind resolves every id under the root and builds an instance only when all are found;
 * otherwise it throws before any instance exists, so a constructed binding never holds a null
 * view. The instance only stores references and changes no view state itself.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;
import us.zoom.zmsg.view.ZmSessionBriefInfoTitleView;

/**
 * Every public field is final and set once in the private constructor, so the references a caller
 * gets from bind cannot be swapped afterwards.
 */
public final class ZmMmThreadTitlebarImBinding implements ViewBinding {

    /**
     * bind passes the same object here and as panelTitleBar, so getRoot() and panelTitleBar always
     * refer to one view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final AppCompatImageView btnAicPlus;

    @NonNull
    public final LinearLayout btnBack;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnJump;

    @NonNull
    public final ImageButton btnPhoneCall;

    @NonNull
    public final ImageButton btnVideoCall;

    @NonNull
    public final ImageButton imageBack;

    @NonNull
    public final IMPresenceStateView imgPresence;

    @NonNull
    public final FrameLayout leftButton;

    @NonNull
    public final LinearLayout lyDetail;

    /**
     * Not looked up by id: bind fills it by casting the root, so it is the same LinearLayout that
     * getRoot() returns.
     */
    @NonNull
    public final LinearLayout panelTitleBar;

    @NonNull
    public final ConstraintLayout panelTitleCenter;

    @NonNull
    public final LinearLayout panelTitleRight;

    @NonNull
    public final ZmSessionBriefInfoTitleView sessionListItemTitleView;

    @NonNull
    public final RelativeLayout tabChannel;

    @NonNull
    public final RelativeLayout tabChat;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final TextView tabCount;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final ZMSimpleEmojiTextView txtDetail;

    @NonNull
    public final TextView txtNoteBubble;

    @NonNull
    public final ZMDynTextSizeTextView txtPmcMeetingTime;

    /**
     * Private, so instances come only from bind, which passes only views it has already checked
     * for null; the constructor itself checks nothing.
     */
    private ZmMmThreadTitlebarImBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
            @NonNull AppCompatImageView btnAicPlus, @NonNull LinearLayout btnBack, @NonNull Button btnClose,
            @NonNull Button btnJump, @NonNull ImageButton btnPhoneCall, @NonNull ImageButton btnVideoCall,
            @NonNull ImageButton imageBack, @NonNull IMPresenceStateView imgPresence, @NonNull FrameLayout leftButton,
            @NonNull LinearLayout lyDetail, @NonNull LinearLayout panelTitleBar,
            @NonNull ConstraintLayout panelTitleCenter, @NonNull LinearLayout panelTitleRight,
            @NonNull ZmSessionBriefInfoTitleView sessionListItemTitleView, @NonNull RelativeLayout tabChannel,
            @NonNull RelativeLayout tabChat, @NonNull LinearLayout tabContainer, @NonNull TextView tabCount,
            @NonNull TextView tvChat, @NonNull ZMSimpleEmojiTextView txtDetail, @NonNull TextView txtNoteBubble,
            @NonNull ZMDynTextSizeTextView txtPmcMeetingTime) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnAicPlus = btnAicPlus;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnJump = btnJump;
        this.btnPhoneCall = btnPhoneCall;
        this.btnVideoCall = btnVideoCall;
        this.imageBack = imageBack;
        this.imgPresence = imgPresence;
        this.leftButton = leftButton;
        this.lyDetail = lyDetail;
        this.panelTitleBar = panelTitleBar;
        this.panelTitleCenter = panelTitleCenter;
        this.panelTitleRight = panelTitleRight;
        this.sessionListItemTitleView = sessionListItemTitleView;
        this.tabChannel = tabChannel;
        this.tabChat = tabChat;
        this.tabContainer = tabContainer;
        this.tabCount = tabCount;
        this.tvChat = tvChat;
        this.txtDetail = txtDetail;
        this.txtNoteBubble = txtNoteBubble;
        this.txtPmcMeetingTime = txtPmcMeetingTime;
    }

    /**
     * Returns the LinearLayout stored at construction, which a caller that inflated without
     * attaching must add to a container itself.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, LayoutInflater creates no LayoutParams from the root's XML layout_
     * attributes, so the container's defaults apply when the caller later adds the view.
     */
    @NonNull
    public static ZmMmThreadTitlebarImBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true, parent.addView is called on
     * it and a null parent throws.
     */
    @NonNull
    public static ZmMmThreadTitlebarImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always false here so that inflate returns the layout's own root rather than
        // the parent; the parent, when given, still supplies LayoutParams for the root's layout_
        // attributes.
        View root = inflater.inflate(R.layout.zm_mm_thread_titlebar_im, parent, false);
        if (attachToParent) {
            // Attaches by hand after inflating, so the root joins parent as its last child with
            // the params set during inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, since it is cast twice below; any other root type throws
     * ClassCastException once the lookups before the first cast have passed.
     */
    @NonNull
    public static ZmMmThreadTitlebarImBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // Each step stores its resource id before searching, so a break out of this labeled block
        // leaves id naming the view that was not found; only a full pass reaches the return inside
        // the block.
        missingId: {
            id = R.id.avatarView;
            // findChildViewById searches below rootView and returns null when no view carries the
            // id; that null is the only failure each step checks for.
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.btnAicPlus;
            AppCompatImageView btnAicPlus = ViewBindings.findChildViewById(rootView, id);
            if (btnAicPlus == null) {
                break missingId;
            }

            id = R.id.btnBack;
            LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnJump;
            Button btnJump = ViewBindings.findChildViewById(rootView, id);
            if (btnJump == null) {
                break missingId;
            }

            id = R.id.btnPhoneCall;
            ImageButton btnPhoneCall = ViewBindings.findChildViewById(rootView, id);
            if (btnPhoneCall == null) {
                break missingId;
            }

            id = R.id.btnVideoCall;
            ImageButton btnVideoCall = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoCall == null) {
                break missingId;
            }

            id = R.id.imageBack;
            ImageButton imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.imgPresence;
            IMPresenceStateView imgPresence = ViewBindings.findChildViewById(rootView, id);
            if (imgPresence == null) {
                break missingId;
            }

            id = R.id.leftButton;
            FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.lyDetail;
            LinearLayout lyDetail = ViewBindings.findChildViewById(rootView, id);
            if (lyDetail == null) {
                break missingId;
            }

            // The root doubles as panelTitleBar, so it needs no lookup and no missing-id check,
            // and id still holds the previous value at this point.
            LinearLayout panelTitleBar = (LinearLayout) rootView;

            id = R.id.panelTitleCenter;
            ConstraintLayout panelTitleCenter = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleCenter == null) {
                break missingId;
            }

            id = R.id.panelTitleRight;
            LinearLayout panelTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleRight == null) {
                break missingId;
            }

            id = R.id.sessionListItemTitleView;
            ZmSessionBriefInfoTitleView sessionListItemTitleView = ViewBindings.findChildViewById(rootView, id);
            if (sessionListItemTitleView == null) {
                break missingId;
            }

            id = R.id.tabChannel;
            RelativeLayout tabChannel = ViewBindings.findChildViewById(rootView, id);
            if (tabChannel == null) {
                break missingId;
            }

            id = R.id.tabChat;
            RelativeLayout tabChat = ViewBindings.findChildViewById(rootView, id);
            if (tabChat == null) {
                break missingId;
            }

            id = R.id.tabContainer;
            LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.tabCount;
            TextView tabCount = ViewBindings.findChildViewById(rootView, id);
            if (tabCount == null) {
                break missingId;
            }

            id = R.id.tvChat;
            TextView tvChat = ViewBindings.findChildViewById(rootView, id);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.txtDetail;
            ZMSimpleEmojiTextView txtDetail = ViewBindings.findChildViewById(rootView, id);
            if (txtDetail == null) {
                break missingId;
            }

            id = R.id.txtNoteBubble;
            TextView txtNoteBubble = ViewBindings.findChildViewById(rootView, id);
            if (txtNoteBubble == null) {
                break missingId;
            }

            id = R.id.txtPmcMeetingTime;
            ZMDynTextSizeTextView txtPmcMeetingTime = ViewBindings.findChildViewById(rootView, id);
            if (txtPmcMeetingTime == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups returned a view, so every argument matches
            // the constructor's non-null annotations.
            return new ZmMmThreadTitlebarImBinding((LinearLayout) rootView, avatarView, btnAicPlus, btnBack, btnClose,
                    btnJump, btnPhoneCall, btnVideoCall, imageBack, imgPresence, leftButton, lyDetail, panelTitleBar,
                    panelTitleCenter, panelTitleRight, sessionListItemTitleView, tabChannel, tabChat, tabContainer,
                    tabCount, tvChat, txtDetail, txtNoteBubble, txtPmcMeetingTime);
        }
        // Turns the numeric id into its full resource name in the package:type/entry form, for
        // example ending in id/btnJump when btnJump was the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, and no binding is built, so a caller never receives an
        // instance with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
