/*
 * Binds one address-book row layout: a LinearLayout root holding an avatar, a checked text view,
 * email and message text, three images and three view stubs. Both inflate overloads end in bind,
 * which looks up the eleven children one at a time in a fixed order. It builds the binding only
 * when every child is found, so no field is ever null. Otherwise it throws, naming the first child
 * that was missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class ZmAddrbookItemBinding implements ViewBinding {
    /**
     * This field is the same view as rootView, because bind passes the root for both, so changes
     * made through either field act on one layout.
     */
    public final LinearLayout addrItemLayout;
    public final AvatarView avatarView;
    public final ZMCheckedTextView check;
    public final TextView email;
    public final ImageView imageCall;
    public final ImageView imgBell;
    public final ImageView imgChecked;
    private final LinearLayout rootView;
    /**
     * These three fields are ViewStub references, and they show their content only after being
     * inflated.
     */
    public final ViewStub subPresenceStateView;
    public final ViewStub subScreenName;
    public final ViewStub subwaitApproval;
    public final TextView txtCustomMessage;
    public final TextView txtExternalUser;

    public static ZmAddrbookItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmAddrbookItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false returns the new root rather than the parent, which
        // bind needs; addView then attaches it when asked.
        View inflate = layoutInflater.inflate(R.layout.zm_addrbook_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The constructor is private, so bind is the only way to create a binding, and it runs this
     * constructor only after every lookup has succeeded.
     */
    private ZmAddrbookItemBinding(LinearLayout linearLayout, LinearLayout linearLayout2, AvatarView avatarView, ZMCheckedTextView zMCheckedTextView, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3, ViewStub viewStub, ViewStub viewStub2, ViewStub viewStub3, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.addrItemLayout = linearLayout2;
        this.avatarView = avatarView;
        this.check = zMCheckedTextView;
        this.email = textView;
        this.imageCall = imageView;
        this.imgBell = imageView2;
        this.imgChecked = imageView3;
        this.subPresenceStateView = viewStub;
        this.subScreenName = viewStub2;
        this.subwaitApproval = viewStub3;
        this.txtCustomMessage = textView2;
        this.txtExternalUser = textView3;
    }

    public static ZmAddrbookItemBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
        // ClassCastException instead of the missing-view message.
        LinearLayout linearLayout = (LinearLayout) view;
        // Holds the id of the view being looked up, reported if it is missing
        int id = R.id.avatarView;
        // Each lookup runs only if the one before it succeeded, and id is updated just before each
        // lookup. If both email and imgBell are missing, id still holds R.id.email when the
        // lookups stop, so only email is reported.
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.check;
            ZMCheckedTextView zMCheckedTextView = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
            if (zMCheckedTextView != null) {
                id = R.id.email;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.imageCall;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.imgBell;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView2 != null) {
                            id = R.id.imgChecked;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView3 != null) {
                                id = R.id.subPresenceStateView;
                                // A ViewStub removes itself from the hierarchy when it is
                                // inflated. Binding a view whose stub has already been inflated
                                // therefore fails at this lookup.
                                ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                                if (viewStub != null) {
                                    id = R.id.subScreenName;
                                    ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(view, id);
                                    if (viewStub2 != null) {
                                        id = R.id.subwaitApproval;
                                        ViewStub viewStub3 = (ViewStub) ViewBindings.findChildViewById(view, id);
                                        if (viewStub3 != null) {
                                            id = R.id.txtCustomMessage;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView2 != null) {
                                                id = R.id.txtExternalUser;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView3 != null) {
                                                    // The root is passed twice, once as rootView and
                                                    // once as addrItemLayout.
                                                    return new ZmAddrbookItemBinding(linearLayout, linearLayout, avatarView, zMCheckedTextView, textView, imageView, imageView2, imageView3, viewStub, viewStub2, viewStub3, textView2, textView3);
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
        // This line is reached only after a lookup returns null, and at that point id names that
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
