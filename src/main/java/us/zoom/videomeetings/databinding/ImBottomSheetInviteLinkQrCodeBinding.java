/*
 * Binds a CardView-rooted layout holding an avatar view, three buttons, a divider view, two image
 * views, an inner LinearLayout, a progress bar and a text view. inflate builds the tree and passes
 * the root to bind. bind finds the ten descendants by id in a fixed order and throws on the first
 * one absent. The root CardView is stored twice, as rootView and as cardMyQrCode, because bind
 * takes that card from the root itself rather than from a child lookup. All references are final
 * and are set once in the private constructor.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ImBottomSheetInviteLinkQrCodeBinding implements ViewBinding {
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final Button btnReset;
    @NonNull
    public final Button btnScan;
    @NonNull
    public final Button btnShare;
    @NonNull
    public final View buttonDividerView;
    /**
     * Same object as rootView; bind fills it from the root view, not from a search.
     */
    @NonNull
    public final CardView cardMyQrCode;
    /**
     * Returned by getRoot. Because it is typed as CardView, callers need no cast.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final ImageView ivMyQr;
    @NonNull
    public final ImageView ivZoomLogoOnQr;
    @NonNull
    public final LinearLayout layoutMyQrCode;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvFullName;

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static ImBottomSheetInviteLinkQrCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ImBottomSheetInviteLinkQrCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the CardView root itself and not the parent,
        // which the casts in bind rely on.
        View view = layoutInflater.inflate(R.layout.im_bottom_sheet_invite_link_qr_code, viewGroup, false);
        // If attachToParent is true, viewGroup must be non-null, since addView is invoked on it.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    private ImBottomSheetInviteLinkQrCodeBinding(@NonNull CardView rootView, @NonNull AvatarView avatarView, @NonNull Button btnReset, @NonNull Button btnScan, @NonNull Button btnShare, @NonNull View buttonDividerView, @NonNull CardView cardMyQrCode, @NonNull ImageView ivMyQr, @NonNull ImageView ivZoomLogoOnQr, @NonNull LinearLayout layoutMyQrCode, @NonNull ProgressBar progressBar, @NonNull TextView tvFullName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnReset = btnReset;
        this.btnScan = btnScan;
        this.btnShare = btnShare;
        this.buttonDividerView = buttonDividerView;
        this.cardMyQrCode = cardMyQrCode;
        this.ivMyQr = ivMyQr;
        this.ivZoomLogoOnQr = ivZoomLogoOnQr;
        this.layoutMyQrCode = layoutMyQrCode;
        this.progressBar = progressBar;
        this.tvFullName = tvFullName;
    }

    @NonNull
    public static ImBottomSheetInviteLinkQrCodeBinding bind(@NonNull View view) {
        // id is updated before every lookup, so the message names the first missing view. For
        // example, if btn_scan is absent, id equals btn_scan when the chain falls through, even
        // though avatarView and btn_reset were found.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.btn_reset;
            Button btnReset = (Button) ViewBindings.findChildViewById(view, id);
            if (btnReset != null) {
                id = R.id.btn_scan;
                Button btnScan = (Button) ViewBindings.findChildViewById(view, id);
                if (btnScan != null) {
                    id = R.id.btn_share;
                    Button btnShare = (Button) ViewBindings.findChildViewById(view, id);
                    if (btnShare != null) {
                        id = R.id.button_divider_view;
                        // Looked up as a plain View, so a widget of any type with this id is
                        // accepted and no cast can fail.
                        View buttonDividerView = ViewBindings.findChildViewById(view, id);
                        if (buttonDividerView != null) {
                            // The card comes from the root itself rather than from a search, since
                            // findChildViewById checks only the descendants of the view it is
                            // given. This cast throws ClassCastException for a non-CardView root
                            // before the remaining lookups run.
                            CardView cardView = (CardView) view;
                            id = R.id.iv_my_qr;
                            ImageView ivMyQr = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (ivMyQr != null) {
                                id = R.id.iv_zoom_logo_on_qr;
                                ImageView ivZoomLogoOnQr = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (ivZoomLogoOnQr != null) {
                                    id = R.id.layout_my_qr_code;
                                    LinearLayout layoutMyQrCode = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (layoutMyQrCode != null) {
                                        id = R.id.progressBar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (progressBar != null) {
                                            id = R.id.tv_full_name;
                                            TextView tvFullName = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvFullName != null) {
                                                // The root is cast a second time here; it is the
                                                // same object as cardView, so rootView and
                                                // cardMyQrCode hold identical references.
                                                return new ImBottomSheetInviteLinkQrCodeBinding((CardView) view, avatarView, btnReset, btnScan, btnShare, buttonDividerView, cardView, ivMyQr, ivZoomLogoOnQr, layoutMyQrCode, progressBar, tvFullName);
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
        // Reached only when a lookup returned null; id then holds that lookup's id, and
        // getResourceName turns it into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
