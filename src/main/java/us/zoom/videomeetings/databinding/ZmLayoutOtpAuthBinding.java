/*
 * Gives typed access to the 25 required child views of the R.layout.zm_layout_otp_auth tree, whose
 * root is a LinearLayout. The inflate overloads create that tree and hand it to bind, and bind can
 * also be applied to a tree inflated elsewhere. bind looks up each child by id in one fixed order,
 * and only when every lookup succeeds does it call the private constructor, which just stores the
 * references. The result holds no other state, and getRoot hands back the same view that bind
 * received.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.login.view.ZmVerifySmsCodeView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * All fields are final and set once by the constructor. Because bind constructs only after every
 * lookup returned non-null, no field of a returned instance is null.
 */
public final class ZmLayoutOtpAuthBinding implements ViewBinding {
    /**
     * This is one of three ScrollView fields, along with recoveryView and smsView. Each is a
     * separate descendant found by its own id.
     */
    public final ScrollView appAuthView;
    public final ImageButton btnBack;
    public final Button btnCancel;
    public final LinearLayout btnLeft;
    public final Button btnMFAVerify;
    public final ZMCommonTextView descText;
    public final EditText enterCode;
    public final ZMCommonTextView enterCodeByApp;
    public final ZMCommonTextView enterCodeRecovery;
    public final ZMCommonTextView invalidwarn;
    public final ZMCommonTextView otherOptionsForSms;
    public final ZMCommonTextView otherOptionsInVerify;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ZMCommonTextView phoneNumber;
    public final ZMCommonTextView recoveryOtherOptions;
    public final ScrollView recoveryView;
    public final ZMCommonTextView resend;
    /**
     * Holds the root handed to bind. No public field refers to it, so callers reach the root only
     * through getRoot.
     */
    private final LinearLayout rootView;
    public final LinearLayout scrollLayout;
    public final ZMCommonTextView sendTip;
    public final Button sendViaPhone;
    public final Button sendViaSMS;
    public final ScrollView smsView;
    public final ZMCommonTextView txtTitle;
    public final ZmVerifySmsCodeView verifyCode;
    /**
     * Declared as plain View, so bind stores whatever class carries R.id.viewRight without a cast.
     */
    public final View viewRight;

    /**
     * Arguments are positional: eleven are ZMCommonTextView, four are Button and three are
     * ScrollView. Swapping two same-typed arguments in the call at the end of bind would still
     * compile but point fields at the wrong views, so keep that call in this parameter order.
     */
    private ZmLayoutOtpAuthBinding(LinearLayout rootView, ScrollView appAuthView, ImageButton btnBack, Button btnCancel, LinearLayout btnLeft, Button btnMFAVerify, ZMCommonTextView descText, EditText enterCode, ZMCommonTextView enterCodeByApp, ZMCommonTextView enterCodeRecovery, ZMCommonTextView invalidwarn, ZMCommonTextView otherOptionsForSms, ZMCommonTextView otherOptionsInVerify, ZMIOSStyleTitlebarLayout panelTitleBar, ZMCommonTextView phoneNumber, ZMCommonTextView recoveryOtherOptions, ScrollView recoveryView, ZMCommonTextView resend, LinearLayout scrollLayout, ZMCommonTextView sendTip, Button sendViaPhone, Button sendViaSMS, ScrollView smsView, ZMCommonTextView txtTitle, ZmVerifySmsCodeView verifyCode, View viewRight) {
        this.rootView = rootView;
        this.appAuthView = appAuthView;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnLeft = btnLeft;
        this.btnMFAVerify = btnMFAVerify;
        this.descText = descText;
        this.enterCode = enterCode;
        this.enterCodeByApp = enterCodeByApp;
        this.enterCodeRecovery = enterCodeRecovery;
        this.invalidwarn = invalidwarn;
        this.otherOptionsForSms = otherOptionsForSms;
        this.otherOptionsInVerify = otherOptionsInVerify;
        this.panelTitleBar = panelTitleBar;
        this.phoneNumber = phoneNumber;
        this.recoveryOtherOptions = recoveryOtherOptions;
        this.recoveryView = recoveryView;
        this.resend = resend;
        this.scrollLayout = scrollLayout;
        this.sendTip = sendTip;
        this.sendViaPhone = sendViaPhone;
        this.sendViaSMS = sendViaSMS;
        this.smsView = smsView;
        this.txtTitle = txtTitle;
        this.verifyCode = verifyCode;
        this.viewRight = viewRight;
    }

    /**
     * Each of the 25 lookups sits inside the success branch of the one before, so the first
     * missing id falls through to the throw and later ids are never checked. For example, if
     * btnLeft is absent, appAuthView, btnBack and btnCancel are found first. id is then set to
     * R.id.btnLeft, the lookup returns null, and the message names btnLeft even if later views are
     * missing too. A view with a matching id but another class causes ClassCastException at its
     * cast.
     */
    public static ZmLayoutOtpAuthBinding bind(View view) {
        // id of the view looked up last, reported if it is missing
        int id = R.id.appAuthView;
        // findChildViewById searches below view, so a view with this id placed outside the tree is
        // reported as missing.
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
        if (scrollView != null) {
            id = R.id.btnBack;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (imageButton != null) {
                id = R.id.btnCancel;
                Button button = (Button) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = R.id.btnLeft;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.btnMFAVerify;
                        Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                        if (button2 != null) {
                            id = R.id.descText;
                            ZMCommonTextView textView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.enterCode;
                                EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                                if (editText != null) {
                                    id = R.id.enterCodeByApp;
                                    ZMCommonTextView textView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.enterCodeRecovery;
                                        ZMCommonTextView textView3 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                        if (textView3 != null) {
                                            id = R.id.invalidwarn;
                                            ZMCommonTextView textView4 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                            if (textView4 != null) {
                                                id = R.id.otherOptionsForSms;
                                                ZMCommonTextView textView5 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                if (textView5 != null) {
                                                    id = R.id.otherOptionsInVerify;
                                                    ZMCommonTextView textView6 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView6 != null) {
                                                        id = R.id.panelTitleBar;
                                                        // The view with this id must be a
                                                        // ZMIOSStyleTitlebarLayout or a subclass of it, or
                                                        // the cast throws.
                                                        ZMIOSStyleTitlebarLayout titlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                                        if (titlebarLayout != null) {
                                                            id = R.id.phoneNumber;
                                                            ZMCommonTextView textView7 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView7 != null) {
                                                                id = R.id.recoveryOtherOptions;
                                                                ZMCommonTextView textView8 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView8 != null) {
                                                                    id = R.id.recoveryView;
                                                                    ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                                    if (scrollView2 != null) {
                                                                        id = R.id.resend;
                                                                        ZMCommonTextView textView9 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView9 != null) {
                                                                            id = R.id.scrollLayout;
                                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (linearLayout2 != null) {
                                                                                id = R.id.sendTip;
                                                                                ZMCommonTextView textView10 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (textView10 != null) {
                                                                                    id = R.id.sendViaPhone;
                                                                                    Button button3 = (Button) ViewBindings.findChildViewById(view, id);
                                                                                    if (button3 != null) {
                                                                                        id = R.id.sendViaSMS;
                                                                                        Button button4 = (Button) ViewBindings.findChildViewById(view, id);
                                                                                        if (button4 != null) {
                                                                                            id = R.id.smsView;
                                                                                            ScrollView scrollView3 = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                                                            if (scrollView3 != null) {
                                                                                                id = R.id.txtTitle;
                                                                                                ZMCommonTextView textView11 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (textView11 != null) {
                                                                                                    id = R.id.verifyCode;
                                                                                                    ZmVerifySmsCodeView verifySmsCodeView = (ZmVerifySmsCodeView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (verifySmsCodeView != null) {
                                                                                                        id = R.id.viewRight;
                                                                                                        // No cast is needed here because the field type is
                                                                                                        // View, so this last lookup can fail only by
                                                                                                        // returning null.
                                                                                                        View rightView = ViewBindings.findChildViewById(view, id);
                                                                                                        if (rightView != null) {
                                                                                                            // The root is cast to LinearLayout only here, after
                                                                                                            // all 25 children were found. A root of another
                                                                                                            // class is therefore rejected with
                                                                                                            // ClassCastException at this point, not earlier.
                                                                                                            return new ZmLayoutOtpAuthBinding((LinearLayout) view, scrollView, imageButton, button, linearLayout, button2, textView, editText, textView2, textView3, textView4, textView5, textView6, titlebarLayout, textView7, textView8, scrollView2, textView9, linearLayout2, textView10, button3, button4, scrollView3, textView11, verifySmsCodeView, rightView);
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
                    }
                }
            }
        }
        // id holds the id whose lookup returned null. getResourceName turns it into
        // package:type/name form, so the message names the missing view instead of giving a bare
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmLayoutOtpAuthBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes have no parent LayoutParams to be read
        // into, and the view starts unattached for the caller to place.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ZmLayoutOtpAuthBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false even when a parent is given. The parent only supplies LayoutParams
        // of its own type, and whether to add the view is left to z below.
        View inflate = layoutInflater.inflate(R.layout.zm_layout_otp_auth, viewGroup, false);
        if (z) {
            // Requires a non-null viewGroup whenever z is true, because addView is called on it.
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView, so a missing child throws with the inflated view
        // already attached to viewGroup.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        // Same object bind received as view, narrowed to LinearLayout.
        return this.rootView;
    }
}
