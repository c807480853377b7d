/*
 * Binds the sent Giphy message layout to typed fields: sender avatar, GIF container and view, name
 * text, placeholder and progress panels, a status image, a meta-info view and a starred icon. It
 * mirrors the received variant, except that a status ImageView takes the place of the header stub.
 * inflate creates the layout detached, optionally adds it to the given parent, then calls bind.
 * bind resolves nine children by id in order and throws a NullPointerException naming the first
 * that is absent, so no field is ever null. The root LinearLayout doubles as giphyContentLinear.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmMessageGiphySendBinding implements ViewBinding {
    @NonNull
    public final AvatarView giphyAvatar;
    @NonNull
    public final FrameLayout giphyContainer;
    /**
     * Never looked up by id. bind fills it with the root LinearLayout, so it is the same object as
     * rootView and what getRoot returns.
     */
    @NonNull
    public final LinearLayout giphyContentLinear;
    @NonNull
    public final ZMGifView giphyGifView;
    @NonNull
    public final TextView giphyMessageName;
    @NonNull
    public final LinearLayout giphyPanelPlaceHolder;
    @NonNull
    public final LinearLayout giphyPanelProgress;
    /**
     * Looked up after the progress panel and before subMsgMetaView. In the receive layout this
     * position holds the header ViewStub instead.
     */
    @NonNull
    public final ImageView imgStatus;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CommMsgMetaInfoView subMsgMetaView;
    @NonNull
    public final ImageView zmMmStarred;

    @NonNull
    public static ZmMessageGiphySendBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMessageGiphySendBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false stops the inflater from attaching and makes it return the layout root for
        // bind, while the parent still provides layout params. The addView below throws if
        // attachToParent is true with a null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_message_giphy_send, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMessageGiphySendBinding(@NonNull LinearLayout linearLayout, @NonNull AvatarView avatarView, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout2, @NonNull ZMGifView zMGifView, @NonNull TextView textView, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull ImageView imageView, @NonNull CommMsgMetaInfoView commMsgMetaInfoView, @NonNull ImageView imageView2) {
        this.rootView = linearLayout;
        this.giphyAvatar = avatarView;
        this.giphyContainer = frameLayout;
        this.giphyContentLinear = linearLayout2;
        this.giphyGifView = zMGifView;
        this.giphyMessageName = textView;
        this.giphyPanelPlaceHolder = linearLayout3;
        this.giphyPanelProgress = linearLayout4;
        this.imgStatus = imageView;
        this.subMsgMetaView = commMsgMetaInfoView;
        this.zmMmStarred = imageView2;
    }

    @NonNull
    public static ZmMessageGiphySendBinding bind(@NonNull View view) {
        // Each lookup first stores its id in id, so the exception after the nested checks names
        // the first missing view. For example, a layout missing imgStatus reports imgStatus after
        // six lookups have succeeded.
        int id = R.id.giphy_avatar;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.giphy_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                // The root must be a LinearLayout. This cast runs only after the avatar and
                // container are found, so a wrong root type gives ClassCastException instead of
                // the missing-view message.
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.giphy_gifView;
                ZMGifView zMGifView = (ZMGifView) ViewBindings.findChildViewById(view, id);
                if (zMGifView != null) {
                    id = R.id.giphy_message_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.giphy_panel_place_holder;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout2 != null) {
                            id = R.id.giphy_panel_progress;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout3 != null) {
                                id = R.id.imgStatus;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageView != null) {
                                    id = R.id.subMsgMetaView;
                                    CommMsgMetaInfoView commMsgMetaInfoView = (CommMsgMetaInfoView) ViewBindings.findChildViewById(view, id);
                                    if (commMsgMetaInfoView != null) {
                                        id = R.id.zm_mm_starred;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageView2 != null) {
                                            // linearLayout is passed twice, as the root and as the
                                            // content layout. imageView is the status icon and
                                            // imageView2 the starred icon, matching the
                                            // constructor's parameter order.
                                            return new ZmMessageGiphySendBinding(linearLayout, avatarView, frameLayout, linearLayout, zMGifView, textView, linearLayout2, linearLayout3, imageView, commMsgMetaInfoView, imageView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
