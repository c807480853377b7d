/*
 * Binds the more-tip layout: a LinearLayout root with a chat panel button, a report button, a chat
 * icon and its label, all four required. inflate builds the view and passes it to bind. bind looks
 * up each child in turn and either builds the holder or throws, naming the view that is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmWaitingMoreTipBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout btnChatPanel;
    public final LinearLayout btnReport;
    public final AppCompatImageView chatIcon;
    public final TextView txtChat;

    public static ZmWaitingMoreTipBinding inflate(LayoutInflater layoutInflater) {
        return ZmWaitingMoreTipBinding.inflate(layoutInflater, null, false);
    }

    public static ZmWaitingMoreTipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_waiting_more_tip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ZmWaitingMoreTipBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmWaitingMoreTipBinding(LinearLayout rootView, LinearLayout btnChatPanel, LinearLayout btnReport, AppCompatImageView chatIcon, TextView txtChat) {
        this.rootView = rootView;
        this.btnChatPanel = btnChatPanel;
        this.btnReport = btnReport;
        this.chatIcon = chatIcon;
        this.txtChat = txtChat;
    }

    public static ZmWaitingMoreTipBinding bind(View view) {
        // Lookups run in a fixed order and stop at the first null. id is overwritten before each
        // lookup, so when the chain breaks it still holds the ID that failed. Example: if
        // btnChatPanel and btnReport exist but chatIcon is missing, id is R.id.chatIcon and the
        // message names that resource.
        int id = R.id.btnChatPanel;
        LinearLayout btnChatPanel = ViewBindings.findChildViewById(view, id);
        if (btnChatPanel != null) {
            id = R.id.btnReport;
            LinearLayout btnReport = ViewBindings.findChildViewById(view, id);
            if (btnReport != null) {
                id = R.id.chatIcon;
                AppCompatImageView chatIcon = ViewBindings.findChildViewById(view, id);
                if (chatIcon != null) {
                    id = R.id.txtChat;
                    TextView txtChat = ViewBindings.findChildViewById(view, id);
                    if (txtChat != null) {
                        // The cast assumes the root is a LinearLayout; a root of another type
                        // throws ClassCastException rather than the missing-view error.
                        return new ZmWaitingMoreTipBinding((LinearLayout)view, btnChatPanel, btnReport, chatIcon, txtChat);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
