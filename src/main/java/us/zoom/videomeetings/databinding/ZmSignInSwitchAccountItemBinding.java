/*
 * Holds typed references to the views of one account row in the account switch list, built from
 * the zm_sign_in_switch_account_item layout. Callers either inflate the layout through an inflate
 * method or pass an already inflated row to bind, and both paths end in bind. bind looks up each
 * of the seven child views by id and hands them, with the root, to the private constructor. The
 * fields are final and set once, so a binding stays tied to the one view tree it was built from,
 * and that tree's root must be a RelativeLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmSignInSwitchAccountItemBinding implements ViewBinding {
    /**
     * Reached from outside only through getRoot; it is the same object that was passed to bind,
     * cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AvatarView zmSigninAccountAvatar;
    @NonNull
    public final ZMCommonTextView zmSigninAccountEmail;
    @NonNull
    public final ImageView zmSigninAccountEmailIcon;
    @NonNull
    public final TextView zmSigninAccountGov;
    @NonNull
    public final ZMCommonTextView zmSigninAccountName;
    @NonNull
    public final TextView zmSigninAccountStatus;
    @NonNull
    public final ZMCheckedTextView zmSigninHistorySelectAccountCheckbox;

    /**
     * No parent is given, so the row gets no layout params from a container until the caller adds
     * it somewhere.
     */
    @NonNull
    public static ZmSignInSwitchAccountItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSignInSwitchAccountItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it.
        // Attachment is always false here, so inflate returns the row's root rather than the
        // parent, which is what bind needs.
        View view = layoutInflater.inflate(R.layout.zm_sign_in_switch_account_item, viewGroup, false);
        // With attachToParent true, viewGroup must not be null, or the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmSignInSwitchAccountItemBinding(@NonNull RelativeLayout rootView, @NonNull AvatarView zmSigninAccountAvatar, @NonNull ZMCommonTextView zmSigninAccountEmail, @NonNull ImageView zmSigninAccountEmailIcon, @NonNull TextView zmSigninAccountGov, @NonNull ZMCommonTextView zmSigninAccountName, @NonNull TextView zmSigninAccountStatus, @NonNull ZMCheckedTextView zmSigninHistorySelectAccountCheckbox) {
        this.rootView = rootView;
        this.zmSigninAccountAvatar = zmSigninAccountAvatar;
        this.zmSigninAccountEmail = zmSigninAccountEmail;
        this.zmSigninAccountEmailIcon = zmSigninAccountEmailIcon;
        this.zmSigninAccountGov = zmSigninAccountGov;
        this.zmSigninAccountName = zmSigninAccountName;
        this.zmSigninAccountStatus = zmSigninAccountStatus;
        this.zmSigninHistorySelectAccountCheckbox = zmSigninHistorySelectAccountCheckbox;
    }

    @NonNull
    public static ZmSignInSwitchAccountItemBinding bind(@NonNull View view) {
        // id is set before each lookup so that, when a lookup returns null, the throw below
        // reports the id that failed. For example, if the avatar and email are found but the email
        // icon is not, id still holds zm_signin_account_email_icon when control reaches the throw.
        int id = R.id.zm_signin_account_avatar;
        // findChildViewById searches the root's descendants. A view with this id but another type
        // makes the cast throw ClassCastException.
        AvatarView zmSigninAccountAvatar = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (zmSigninAccountAvatar != null) {
            id = R.id.zm_signin_account_email;
            ZMCommonTextView zmSigninAccountEmail = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (zmSigninAccountEmail != null) {
                id = R.id.zm_signin_account_email_icon;
                ImageView zmSigninAccountEmailIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (zmSigninAccountEmailIcon != null) {
                    id = R.id.zm_signin_account_gov;
                    TextView zmSigninAccountGov = (TextView) ViewBindings.findChildViewById(view, id);
                    if (zmSigninAccountGov != null) {
                        id = R.id.zm_signin_account_name;
                        ZMCommonTextView zmSigninAccountName = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                        if (zmSigninAccountName != null) {
                            id = R.id.zm_signin_account_status;
                            TextView zmSigninAccountStatus = (TextView) ViewBindings.findChildViewById(view, id);
                            if (zmSigninAccountStatus != null) {
                                id = R.id.zm_signin_history_select_account_checkbox;
                                ZMCheckedTextView zmSigninHistorySelectAccountCheckbox = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                if (zmSigninHistorySelectAccountCheckbox != null) {
                                    // Reached only when all seven lookups succeed. The root cast
                                    // throws ClassCastException if the layout root is not a
                                    // RelativeLayout.
                                    return new ZmSignInSwitchAccountItemBinding((RelativeLayout) view, zmSigninAccountAvatar, zmSigninAccountEmail, zmSigninAccountEmailIcon, zmSigninAccountGov, zmSigninAccountName, zmSigninAccountStatus, zmSigninHistorySelectAccountCheckbox);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here, and getResourceName turns the int id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
