/*
 * Gives typed access to the 21 child views of the voicemail forward layout under a
 * ConstraintLayout root: buttons, image views, text views, layouts, a title bar, an avatar and a
 * presence view. Either inflate method builds the view tree from the layout resource and passes
 * the root to bind. bind can also be used on a root that is already inflated. It looks up the
 * children one by one in field order, casts each one, and stops with an exception that names the
 * first one absent. Only after all 21 are found does the private constructor store them with the
 * root in final fields, which getRoot and the public fields then expose.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;

public final class ZmFragmentPbxVoicemailForwardBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot. This is the root of the layout itself, not the
     * infoContainer child, even though both are ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final ZMCheckedTextView chkPrivate;

    /**
     * Typed only as View, so bind accepts any view class carrying this ID, with no cast and no
     * type check; the same holds for divider1 and divider2.
     */
    @NonNull
    public final View divider0;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final ImageView imgAlert;

    @NonNull
    public final ImageView imgAlertClose;

    @NonNull
    public final IMPresenceStateView imgPresence;

    /**
     * A separate ConstraintLayout found by its own ID among the root's descendants. It is not the
     * root itself.
     */
    @NonNull
    public final ConstraintLayout infoContainer;

    @NonNull
    public final RelativeLayout layoutAvatar;

    @NonNull
    public final LinearLayout linAlert;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final LinearLayout privateClickView;

    @NonNull
    public final TextView recordDetail;

    @NonNull
    public final TextView selectedNum;

    @NonNull
    public final LinearLayout shareWithClickView;

    @NonNull
    public final TextView txtAlert;

    /**
     * bind casts to ZMDynTextSizeTextView, so the view with this ID in the layout must be that
     * class or a subclass.
     */
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public final TextView userName;

    /**
     * Only bind calls this, after all 21 lookups succeed. Argument order must match bind's call
     * exactly, because many parameters share a type: three View, two Button, two ImageView, two
     * ConstraintLayout, three LinearLayout and four TextView. A swapped pair would still compile
     * but would bind views to the wrong fields.
     */
    private ZmFragmentPbxVoicemailForwardBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView, @NonNull Button btnCancel, @NonNull Button btnShare, @NonNull ZMCheckedTextView chkPrivate, @NonNull View divider0, @NonNull View divider1, @NonNull View divider2, @NonNull ImageView imgAlert, @NonNull ImageView imgAlertClose, @NonNull IMPresenceStateView imgPresence, @NonNull ConstraintLayout infoContainer, @NonNull RelativeLayout layoutAvatar, @NonNull LinearLayout linAlert, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull LinearLayout privateClickView, @NonNull TextView recordDetail, @NonNull TextView selectedNum, @NonNull LinearLayout shareWithClickView, @NonNull TextView txtAlert, @NonNull ZMDynTextSizeTextView txtTitle, @NonNull TextView userName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnCancel = btnCancel;
        this.btnShare = btnShare;
        this.chkPrivate = chkPrivate;
        this.divider0 = divider0;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.imgAlert = imgAlert;
        this.imgAlertClose = imgAlertClose;
        this.imgPresence = imgPresence;
        this.infoContainer = infoContainer;
        this.layoutAvatar = layoutAvatar;
        this.linAlert = linAlert;
        this.panelTitleBar = panelTitleBar;
        this.privateClickView = privateClickView;
        this.recordDetail = recordDetail;
        this.selectedNum = selectedNum;
        this.shareWithClickView = shareWithClickView;
        this.txtAlert = txtAlert;
        this.txtTitle = txtTitle;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that was passed to bind. Adding it to a container is the caller's job
        // unless inflate was asked to attach it.
        return this.rootView;
    }

    @NonNull
    public static ZmFragmentPbxVoicemailForwardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root's layout_ attributes are not turned into layout params,
        // and the caller must attach the returned root itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxVoicemailForwardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, is used only to build layout params for the root; attaching
        // happens separately below. If attachToParent is true, viewGroup must be non-null, or
        // addView throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.zm_fragment_pbx_voicemail_forward, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentPbxVoicemailForwardBinding bind(@NonNull View view) {
        // missingId is reassigned just before each of the 21 lookups, so a null result leaves it
        // naming exactly the view that failed. Lookups follow field order and stop at the first
        // absent view. For example, a layout lacking both imgAlert and txtAlert reports only
        // imgAlert, because imgAlert is checked eighth and txtAlert nineteenth.
        int missingId = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, R.id.avatarView);
        if (avatarView != null) {
            missingId = R.id.btnCancel;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnCancel);
            if (button != null) {
                missingId = R.id.btnShare;
                Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btnShare);
                if (button2 != null) {
                    missingId = R.id.chkPrivate;
                    ZMCheckedTextView checkedTextView = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.chkPrivate);
                    if (checkedTextView != null) {
                        missingId = R.id.divider0;
                        // No cast is needed because the field type is View, so any view with this
                        // ID passes as long as it exists. The same applies to the next two
                        // dividers.
                        View divider0 = ViewBindings.findChildViewById(view, R.id.divider0);
                        if (divider0 != null) {
                            missingId = R.id.divider1;
                            View divider1 = ViewBindings.findChildViewById(view, R.id.divider1);
                            if (divider1 != null) {
                                missingId = R.id.divider2;
                                View divider2 = ViewBindings.findChildViewById(view, R.id.divider2);
                                if (divider2 != null) {
                                    missingId = R.id.imgAlert;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgAlert);
                                    if (imageView != null) {
                                        missingId = R.id.imgAlertClose;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgAlertClose);
                                        if (imageView2 != null) {
                                            missingId = R.id.imgPresence;
                                            // The result is cast to IMPresenceStateView. A view
                                            // with this ID of another class throws
                                            // ClassCastException rather than the missing-view
                                            // error, as with every other cast here.
                                            IMPresenceStateView presenceStateView = (IMPresenceStateView) ViewBindings.findChildViewById(view, R.id.imgPresence);
                                            if (presenceStateView != null) {
                                                missingId = R.id.infoContainer;
                                                // Searched among the root's descendants, so this
                                                // finds the child with this ID and never the root
                                                // itself.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.infoContainer);
                                                if (constraintLayout != null) {
                                                    missingId = R.id.layoutAvatar;
                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutAvatar);
                                                    if (relativeLayout != null) {
                                                        missingId = R.id.linAlert;
                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linAlert);
                                                        if (linearLayout != null) {
                                                            missingId = R.id.panelTitleBar;
                                                            ZMIOSStyleTitlebarLayout titlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, R.id.panelTitleBar);
                                                            if (titlebarLayout != null) {
                                                                missingId = R.id.privateClickView;
                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.privateClickView);
                                                                if (linearLayout2 != null) {
                                                                    missingId = R.id.recordDetail;
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.recordDetail);
                                                                    if (textView != null) {
                                                                        missingId = R.id.selectedNum;
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.selectedNum);
                                                                        if (textView2 != null) {
                                                                            missingId = R.id.shareWithClickView;
                                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.shareWithClickView);
                                                                            if (linearLayout3 != null) {
                                                                                missingId = R.id.txtAlert;
                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.txtAlert);
                                                                                if (textView3 != null) {
                                                                                    missingId = R.id.txtTitle;
                                                                                    // A view with this ID that is not a
                                                                                    // ZMDynTextSizeTextView makes this cast throw
                                                                                    // ClassCastException, which differs from the
                                                                                    // NullPointerException used for absent views.
                                                                                    ZMDynTextSizeTextView titleTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                                                                                    if (titleTextView != null) {
                                                                                        missingId = R.id.userName;
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.userName);
                                                                                        if (textView4 != null) {
                                                                                            // Only here, after all 21 lookups pass, is the root
                                                                                            // cast to ConstraintLayout. A root of another class
                                                                                            // therefore fails late, with ClassCastException.
                                                                                            // Arguments follow the constructor's parameter
                                                                                            // order, which matches field order.
                                                                                            return new ZmFragmentPbxVoicemailForwardBinding((ConstraintLayout) view, avatarView, button, button2, checkedTextView, divider0, divider1, divider2, imageView, imageView2, presenceStateView, constraintLayout, relativeLayout, linearLayout, titlebarLayout, linearLayout2, textView, textView2, linearLayout3, textView3, titleTextView, textView4);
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
        // Reached only when a lookup returned null. getResourceName gives the package-qualified
        // name of that ID for the message, so the failing view can be found in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
