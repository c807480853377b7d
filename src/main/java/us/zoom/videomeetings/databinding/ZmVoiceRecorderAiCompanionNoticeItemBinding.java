/*
 * Holds typed references to one AI-companion notice row: a LinearLayout root with an icon, an
 * open-link image button, an inner notice panel, and name and service text views. bind searches
 * beneath the root for the five ids in a fixed order. It throws at the first miss with that id's
 * resource name. The inflate overloads wrap layout inflation and optional attaching around bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmVoiceRecorderAiCompanionNoticeItemBinding implements ViewBinding {
    public final AppCompatImageView imgAiIcon;

    public final ImageButton imgOpenUrl;

    /**
     * panelAiNotice is a separate LinearLayout found beneath the root, not the root itself.
     */
    public final LinearLayout panelAiNotice;

    private final LinearLayout rootView;

    public final TextView txtAiNoticeName;

    public final TextView txtAiNoticeService;

    public static ZmVoiceRecorderAiCompanionNoticeItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmVoiceRecorderAiCompanionNoticeItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // The parent is passed only for layout params; attachToRoot stays false so the inflater
        // returns the new row rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.zm_voice_recorder_ai_companion_notice_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmVoiceRecorderAiCompanionNoticeItemBinding(LinearLayout rootView2,
            AppCompatImageView imgAiIcon2, ImageButton imgOpenUrl2,
            LinearLayout panelAiNotice2, TextView txtAiNoticeName2,
            TextView txtAiNoticeService2) {
        this.rootView = rootView2;
        this.imgAiIcon = imgAiIcon2;
        this.imgOpenUrl = imgOpenUrl2;
        this.panelAiNotice = panelAiNotice2;
        this.txtAiNoticeName = txtAiNoticeName2;
        this.txtAiNoticeService = txtAiNoticeService2;
    }

    public static ZmVoiceRecorderAiCompanionNoticeItemBinding bind(View view) {
        // id tracks the child being checked. Each failed branch reassigns it, so the throw after
        // the nested ifs names the first missing view.
        int id = R.id.imgAiIcon;
        AppCompatImageView imgAiIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imgAiIcon2 != null) {
            ImageButton imgOpenUrl2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.imgOpenUrl);
            if (imgOpenUrl2 != null) {
                LinearLayout panelAiNotice2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelAiNotice);
                if (panelAiNotice2 != null) {
                    TextView txtAiNoticeName2 = (TextView) ViewBindings.findChildViewById(view, R.id.txtAiNoticeName);
                    if (txtAiNoticeName2 != null) {
                        TextView txtAiNoticeService2 = (TextView) ViewBindings.findChildViewById(view, R.id.txtAiNoticeService);
                        if (txtAiNoticeService2 != null) {
                            // With every child found, the root is cast to LinearLayout and the
                            // holder is built; the constructor only stores the references.
                            return new ZmVoiceRecorderAiCompanionNoticeItemBinding((LinearLayout) view, imgAiIcon2,
                                    imgOpenUrl2, panelAiNotice2, txtAiNoticeName2, txtAiNoticeService2);
                        }
                        id = R.id.txtAiNoticeService;
                    } else {
                        id = R.id.txtAiNoticeName;
                    }
                } else {
                    id = R.id.panelAiNotice;
                }
            } else {
                // Example: with imgAiIcon present and imgOpenUrl absent, control lands here and
                // the message names imgOpenUrl.
                id = R.id.imgOpenUrl;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
