/*
 * Binds the zm_share_input_view layout to typed fields. Its outer LinearLayout holds buttons, text
 * views, an edit text, an avatar view and several container layouts. inflate passes the new view
 * to bind, which resolves fifteen children by ID in a fixed order and uses the root itself as the
 * sixteenth view. The private constructor is called only from bind, so a built binding has every
 * field set and non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMCommandEditText;

public final class ZmShareInputViewBinding implements ViewBinding {

    public final ImageButton btnEmoji;

    public final Button btnShare;

    public final Button btnShareAndCreate;

    public final FrameLayout emojiPanel;

    public final ImageButton forwardAlertClose;

    public final LinearLayout forwardAlertLinear;

    /**
     * The cast in bind requires the element with ID noteAvatar to be an AvatarView, or
     * ClassCastException is thrown.
     */
    public final AvatarView noteAvatar;

    public final LinearLayout noteEditLayout;

    /**
     * Typed as IMCommandEditText, so the element with this ID must be that class or a subclass, or
     * the cast in bind throws ClassCastException.
     */
    public final IMCommandEditText noteEditView;

    public final TextView noteShareContentTxt;

    public final TextView noteShareFromTxt;

    public final TextView noteShareGroupTxt;

    public final TextView noteShareTimeTxt;

    /**
     * Refers to the same object as rootView. A change made through panelNoteView, such as its
     * visibility, therefore applies to the whole inflated layout.
     */
    public final LinearLayout panelNoteView;

    public final LinearLayout panelShareView;

    public final TextView zmSsoLoginAlertTextview;
    /**
     * The outer LinearLayout returned by getRoot; it is the same reference stored in
     * panelNoteView.
     */
    private final LinearLayout rootView;

    public static ZmShareInputViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true with a null viewGroup throws NullPointerException at addView. Otherwise
     * the parent only guides the root's layout parameters.
     */
    public static ZmShareInputViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_share_input_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Receives the root twice, as rootView and as panelNoteView, from the single call in bind.
     */
    private ZmShareInputViewBinding(LinearLayout rootView, ImageButton btnEmoji, Button btnShare, Button btnShareAndCreate, FrameLayout emojiPanel, ImageButton forwardAlertClose, LinearLayout forwardAlertLinear, AvatarView noteAvatar, LinearLayout noteEditLayout, IMCommandEditText noteEditView, TextView noteShareContentTxt, TextView noteShareFromTxt, TextView noteShareGroupTxt, TextView noteShareTimeTxt, LinearLayout panelNoteView, LinearLayout panelShareView, TextView zmSsoLoginAlertTextview) {
        this.rootView = rootView;
        this.btnEmoji = btnEmoji;
        this.btnShare = btnShare;
        this.btnShareAndCreate = btnShareAndCreate;
        this.emojiPanel = emojiPanel;
        this.forwardAlertClose = forwardAlertClose;
        this.forwardAlertLinear = forwardAlertLinear;
        this.noteAvatar = noteAvatar;
        this.noteEditLayout = noteEditLayout;
        this.noteEditView = noteEditView;
        this.noteShareContentTxt = noteShareContentTxt;
        this.noteShareFromTxt = noteShareFromTxt;
        this.noteShareGroupTxt = noteShareGroupTxt;
        this.noteShareTimeTxt = noteShareTimeTxt;
        this.panelNoteView = panelNoteView;
        this.panelShareView = panelShareView;
        this.zmSsoLoginAlertTextview = zmSsoLoginAlertTextview;
    }

    /**
     * Each child is resolved with ViewBindings.findChildViewById, which searches the children of
     * view and their descendants but not view itself. That is why panelNoteView cannot be found
     * this way and is taken directly from the root.
     */
    public static ZmShareInputViewBinding bind(View view) {
        int missingId;
        // Lookups run in the nesting order and the first null result ends the chain. Later IDs are
        // not looked up, so only the earliest missing one is reported.
        ImageButton btnEmoji = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnEmoji);
        if (btnEmoji != null) {
            Button btnShare = (Button) ViewBindings.findChildViewById(view, R.id.btnShare);
            if (btnShare != null) {
                Button btnShareAndCreate = (Button) ViewBindings.findChildViewById(view, R.id.btnShareAndCreate);
                if (btnShareAndCreate != null) {
                    FrameLayout emojiPanel = (FrameLayout) ViewBindings.findChildViewById(view, R.id.emojiPanel);
                    if (emojiPanel != null) {
                        ImageButton forwardAlertClose = (ImageButton) ViewBindings.findChildViewById(view, R.id.forward_alert_close);
                        if (forwardAlertClose != null) {
                            LinearLayout forwardAlertLinear = (LinearLayout) ViewBindings.findChildViewById(view, R.id.forward_alert_linear);
                            if (forwardAlertLinear != null) {
                                AvatarView noteAvatar = (AvatarView) ViewBindings.findChildViewById(view, R.id.noteAvatar);
                                if (noteAvatar != null) {
                                    LinearLayout noteEditLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.noteEditLayout);
                                    if (noteEditLayout != null) {
                                        IMCommandEditText noteEditView = (IMCommandEditText) ViewBindings.findChildViewById(view, R.id.noteEditView);
                                        if (noteEditView != null) {
                                            TextView noteShareContentTxt = (TextView) ViewBindings.findChildViewById(view, R.id.noteShareContentTxt);
                                            if (noteShareContentTxt != null) {
                                                TextView noteShareFromTxt = (TextView) ViewBindings.findChildViewById(view, R.id.noteShareFromTxt);
                                                if (noteShareFromTxt != null) {
                                                    TextView noteShareGroupTxt = (TextView) ViewBindings.findChildViewById(view, R.id.noteShareGroupTxt);
                                                    if (noteShareGroupTxt != null) {
                                                        TextView noteShareTimeTxt = (TextView) ViewBindings.findChildViewById(view, R.id.noteShareTimeTxt);
                                                        if (noteShareTimeTxt != null) {
                                                            // The root view doubles as panelNoteView
                                                            LinearLayout panelNoteView = (LinearLayout) view;
                                                            // The root is cast before panelShareView is checked.
                                                            // A root of the wrong type therefore throws
                                                            // ClassCastException even when later children are
                                                            // missing.
                                                            LinearLayout panelShareView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelShareView);
                                                            if (panelShareView != null) {
                                                                TextView zmSsoLoginAlertTextview = (TextView) ViewBindings.findChildViewById(view, R.id.zm_sso_login_alert_textview);
                                                                if (zmSsoLoginAlertTextview != null) {
                                                                    // Reached only when all fifteen lookups succeed.
                                                                    return new ZmShareInputViewBinding(panelNoteView, btnEmoji, btnShare, btnShareAndCreate, emojiPanel, forwardAlertClose, forwardAlertLinear, noteAvatar, noteEditLayout, noteEditView, noteShareContentTxt, noteShareFromTxt, noteShareGroupTxt, noteShareTimeTxt, panelNoteView, panelShareView, zmSsoLoginAlertTextview);
                                                                }
                                                                // Each else pairs with the null check just above it.
                                                                // For example, if every view through panelShareView
                                                                // is found but zm_sso_login_alert_textview is not,
                                                                // this line sets missingId to that ID and control
                                                                // falls through to the throw.
                                                                missingId = R.id.zm_sso_login_alert_textview;
                                                            } else {
                                                                missingId = R.id.panelShareView;
                                                            }
                                                        } else {
                                                            missingId = R.id.noteShareTimeTxt;
                                                        }
                                                    } else {
                                                        missingId = R.id.noteShareGroupTxt;
                                                    }
                                                } else {
                                                    missingId = R.id.noteShareFromTxt;
                                                }
                                            } else {
                                                missingId = R.id.noteShareContentTxt;
                                            }
                                        } else {
                                            missingId = R.id.noteEditView;
                                        }
                                    } else {
                                        missingId = R.id.noteEditLayout;
                                    }
                                } else {
                                    missingId = R.id.noteAvatar;
                                }
                            } else {
                                missingId = R.id.forward_alert_linear;
                            }
                        } else {
                            missingId = R.id.forward_alert_close;
                        }
                    } else {
                        missingId = R.id.emojiPanel;
                    }
                } else {
                    missingId = R.id.btnShareAndCreate;
                }
            } else {
                missingId = R.id.btnShare;
            }
        } else {
            missingId = R.id.btnEmoji;
        }
        // The single exit for any missing child. getResourceName turns missingId into its
        // package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
