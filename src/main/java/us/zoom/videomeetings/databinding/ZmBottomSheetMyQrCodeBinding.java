/*
 * Wraps the views of the zm_bottom_sheet_my_qr_code layout so callers reach them through typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind finds each required child in turn, stops at the first
 * absent one, and calls the private constructor only once every view is present. All fields are
 * final, so the object keeps the references found at bind time.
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

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmBottomSheetMyQrCodeBinding implements ViewBinding {

    /**
     * The layout's top-level view, returned by getRoot; bind obtains it by casting the passed view
     * to CardView, so a root of another type throws ClassCastException.
     */
    private final CardView rootView;

    public final AvatarView avatarView;

    public final Button btnReset;

    public final Button btnScan;

    public final Button btnShare;

    /**
     * The same CardView object as rootView, because bind passes the root for both constructor
     * arguments rather than searching for a child.
     */
    public final CardView cardMyQrCode;

    public final ImageView ivMyQr;

    public final ImageView ivZoomLogoOnQr;

    public final LinearLayout layoutMyQrCode;

    public final ProgressBar progressBar;

    public final TextView tvConnectWith;

    public final TextView tvFullName;

    public final TextView tvJobTitle;

    /**
     * Arguments are positional and several share a type, so this order must match the call in bind
     * exactly; swapping two Button or TextView arguments would still compile but wire the wrong
     * view to a field.
     */
    private ZmBottomSheetMyQrCodeBinding(CardView cardView, AvatarView avatarView, Button button, Button button2, Button button3, CardView cardView2, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = cardView;
        this.avatarView = avatarView;
        this.btnReset = button;
        this.btnScan = button2;
        this.btnShare = button3;
        this.cardMyQrCode = cardView2;
        this.ivMyQr = imageView;
        this.ivZoomLogoOnQr = imageView2;
        this.layoutMyQrCode = linearLayout;
        this.progressBar = progressBar;
        this.tvConnectWith = textView;
        this.tvFullName = textView2;
        this.tvJobTitle = textView3;
    }

    public static ZmBottomSheetMyQrCodeBinding bind(View view) {
        // id is overwritten before each lookup, so when a check fails it still holds the missing
        // ID; if btn_scan is absent, the chain stops there, the later views are never searched,
        // and the exception names btn_scan.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.btn_reset;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.btn_scan;
                Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                if (button2 != null) {
                    id = R.id.btn_share;
                    Button button3 = (Button) ViewBindings.findChildViewById(view, id);
                    if (button3 != null) {
                        // The root is cast directly instead of searched for, since
                        // findChildViewById looks among the root's children and would not return
                        // the root itself.
                        CardView cardView = (CardView) view;
                        id = R.id.iv_my_qr;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            id = R.id.iv_zoom_logo_on_qr;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView2 != null) {
                                id = R.id.layout_my_qr_code;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.progressBar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                    if (progressBar != null) {
                                        id = R.id.tv_connect_with;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView != null) {
                                            id = R.id.tv_full_name;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView2 != null) {
                                                id = R.id.tv_job_title;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView3 != null) {
                                                    return new ZmBottomSheetMyQrCodeBinding(cardView, avatarView, button, button2, button3, cardView, imageView, imageView2, linearLayout, progressBar, textView, textView2, textView3);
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
        // Reached only when some lookup returned null; getResourceName turns the stored integer ID
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmBottomSheetMyQrCodeBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static ZmBottomSheetMyQrCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is always false here so the inflater returns the layout root rather than the
        // parent, which bind needs; attachment is done afterwards with addView. With
        // attachToParent true and a null viewGroup, addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.zm_bottom_sheet_my_qr_code, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
