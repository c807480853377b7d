/*
 * Binds the webinar chat screen: a LinearLayout root containing the message list, an input row
 * with a text field and emoji and send buttons, an emoji panel, a disabled alert row and its text,
 * a notice question panel, title and tip placeholders, and a stub for tips. inflate creates the
 * view tree and passes it to bind. bind checks fifteen children in a fixed nested order and throws
 * on the first one missing. The resulting holder exposes every child as a public final field, so
 * callers reach them without further ID lookups.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ConfChatListView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZmLegelNoticeQuestionPanel;
import us.zoom.videomeetings.R;
import us.zoom.zmeetingmsg.emoji.ZmMeetChatEmojiPanelView;

public final class ZmWebinarChatBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton btnEmoji;
    public final ImageButton btnSend;
    public final LinearLayout chatBuddyPanel;
    public final ConfChatListView chatListView;
    public final EditText edtMessage;
    public final ZmMeetChatEmojiPanelView emojiPanel;
    public final LinearLayout inputBox;
    public final LinearLayout inputLayout;
    public final LinearLayout llDisabledAlert;
    public final ZmLegelNoticeQuestionPanel panelLegelNotice;
    public final FrameLayout tipLayerDummy;
    /**
     * This field is only a placeholder. Once the stub is inflated, Android replaces it in the tree
     * with its content, and this field keeps pointing at the detached stub.
     */
    public final ViewStub tipsViewStub;
    public final FrameLayout titlePlaceHolder;
    public final Button txtCurrentItem;
    public final ZMCommonTextView txtDisabledAlert;

    public static ZmWebinarChatBinding inflate(LayoutInflater layoutInflater) {
        return ZmWebinarChatBinding.inflate(layoutInflater, null, false);
    }

    public static ZmWebinarChatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent only controls the manual addView below. Inflation itself never attaches,
        // so the parent is used just to create layout params for the root.
        View view = layoutInflater.inflate(R.layout.zm_webinar_chat, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ZmWebinarChatBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmWebinarChatBinding(LinearLayout rootView, ImageButton btnEmoji, ImageButton btnSend, LinearLayout chatBuddyPanel, ConfChatListView chatListView, EditText edtMessage, ZmMeetChatEmojiPanelView emojiPanel, LinearLayout inputBox, LinearLayout inputLayout, LinearLayout llDisabledAlert, ZmLegelNoticeQuestionPanel panelLegelNotice, FrameLayout tipLayerDummy, ViewStub tipsViewStub, FrameLayout titlePlaceHolder, Button txtCurrentItem, ZMCommonTextView txtDisabledAlert) {
        this.rootView = rootView;
        this.btnEmoji = btnEmoji;
        this.btnSend = btnSend;
        this.chatBuddyPanel = chatBuddyPanel;
        this.chatListView = chatListView;
        this.edtMessage = edtMessage;
        this.emojiPanel = emojiPanel;
        this.inputBox = inputBox;
        this.inputLayout = inputLayout;
        this.llDisabledAlert = llDisabledAlert;
        this.panelLegelNotice = panelLegelNotice;
        this.tipLayerDummy = tipLayerDummy;
        this.tipsViewStub = tipsViewStub;
        this.titlePlaceHolder = titlePlaceHolder;
        this.txtCurrentItem = txtCurrentItem;
        this.txtDisabledAlert = txtDisabledAlert;
    }

    public static ZmWebinarChatBinding bind(View view) {
        // Lookups are nested so each runs only after the previous one succeeded. id is reassigned
        // before every lookup and is therefore the first missing ID when the chain falls through
        // to the throw. Example: if every view through inputLayout is present but llDisabledAlert
        // is not, id equals R.id.llDisabledAlert at the throw.
        int id = R.id.btnEmoji;
        ImageButton btnEmoji = ViewBindings.findChildViewById(view, id);
        if (btnEmoji != null) {
            id = R.id.btnSend;
            ImageButton btnSend = ViewBindings.findChildViewById(view, id);
            if (btnSend != null) {
                id = R.id.chatBuddyPanel;
                LinearLayout chatBuddyPanel = ViewBindings.findChildViewById(view, id);
                if (chatBuddyPanel != null) {
                    id = R.id.chatListView;
                    ConfChatListView chatListView = ViewBindings.findChildViewById(view, id);
                    if (chatListView != null) {
                        id = R.id.edtMessage;
                        EditText edtMessage = ViewBindings.findChildViewById(view, id);
                        if (edtMessage != null) {
                            id = R.id.emojiPanel;
                            ZmMeetChatEmojiPanelView emojiPanel = ViewBindings.findChildViewById(view, id);
                            if (emojiPanel != null) {
                                id = R.id.inputBox;
                                LinearLayout inputBox = ViewBindings.findChildViewById(view, id);
                                if (inputBox != null) {
                                    id = R.id.inputLayout;
                                    LinearLayout inputLayout = ViewBindings.findChildViewById(view, id);
                                    if (inputLayout != null) {
                                        id = R.id.llDisabledAlert;
                                        LinearLayout llDisabledAlert = ViewBindings.findChildViewById(view, id);
                                        if (llDisabledAlert != null) {
                                            id = R.id.panelLegelNotice;
                                            ZmLegelNoticeQuestionPanel panelLegelNotice = ViewBindings.findChildViewById(view, id);
                                            if (panelLegelNotice != null) {
                                                // The resource ID is tipLayer_dummy while the field
                                                // is tipLayerDummy; the two must be renamed
                                                // together.
                                                id = R.id.tipLayer_dummy;
                                                FrameLayout tipLayerDummy = ViewBindings.findChildViewById(view, id);
                                                if (tipLayerDummy != null) {
                                                    // The stub must still be in the tree when bind runs.
                                                    // Once it has been inflated and replaced, this
                                                    // lookup returns null and bind throws for
                                                    // tipsViewStub.
                                                    id = R.id.tipsViewStub;
                                                    ViewStub tipsViewStub = ViewBindings.findChildViewById(view, id);
                                                    if (tipsViewStub != null) {
                                                        id = R.id.titlePlaceHolder;
                                                        FrameLayout titlePlaceHolder = ViewBindings.findChildViewById(view, id);
                                                        if (titlePlaceHolder != null) {
                                                            id = R.id.txtCurrentItem;
                                                            // txtCurrentItem is typed as Button. The layout
                                                            // element must be a Button or a subclass, or the
                                                            // assignment from the generic lookup fails with
                                                            // ClassCastException.
                                                            Button txtCurrentItem = ViewBindings.findChildViewById(view, id);
                                                            if (txtCurrentItem != null) {
                                                                id = R.id.txtDisabledAlert;
                                                                ZMCommonTextView txtDisabledAlert = ViewBindings.findChildViewById(view, id);
                                                                if (txtDisabledAlert != null) {
                                                                    // Reached only when all fifteen children are
                                                                    // non-null. The root cast to LinearLayout throws
                                                                    // ClassCastException for any other root type.
                                                                    return new ZmWebinarChatBinding((LinearLayout)view, btnEmoji, btnSend, chatBuddyPanel, chatListView, edtMessage, emojiPanel, inputBox, inputLayout, llDisabledAlert, panelLegelNotice, tipLayerDummy, tipsViewStub, titlePlaceHolder, txtCurrentItem, txtDisabledAlert);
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
        // getResourceName turns the failed integer ID into its package:type/entry form for the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
