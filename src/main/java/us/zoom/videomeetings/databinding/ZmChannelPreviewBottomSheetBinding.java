/*
 * Binds the zm_channel_preview_bottom_sheet layout, whose LinearLayout root holds two buttons plus
 * text, progress, container and list views. bind resolves fourteen required child IDs one after
 * another, nesting each lookup inside the success of the one before. It builds the binding only
 * after the last ID is found. Any miss stops at once with a NullPointerException that names that
 * ID, so a partly filled binding never exists. The layout's IDs are snake_case, such as
 * channel_preview_title, while the fields are camelCase. inflate creates the tree and passes it to
 * bind, and getRoot returns the root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.ZMChildListView;
import us.zoom.videomeetings.R;

public final class ZmChannelPreviewBottomSheetBinding implements ViewBinding {
    public final Button btnClose;
    public final Button btnJoin;
    public final TextView channelPreviewContentError;
    /**
     * Found under R.id.channel_preview_content_linear. Each channelPreview field maps to the
     * snake_case ID made of the same words.
     */
    public final LinearLayout channelPreviewContentLinear;
    public final ProgressBar channelPreviewContentProgress;
    public final TextView channelPreviewInfo;
    public final LinearLayout channelPreviewInfoLinear;
    public final TextView channelPreviewMembers;
    public final FrameLayout channelPreviewMembersLayout;
    /**
     * Found under R.id.channel_preview_members_listview. It is a different view from
     * channelPreviewMembersLayout, which is a FrameLayout found under
     * channel_preview_members_layout.
     */
    public final RecyclerView channelPreviewMembersListview;
    public final ZMChildListView channelPreviewRecentMessages;
    public final TextView channelPreviewRecentMessagesError;
    public final ProgressBar channelPreviewRecentMessagesProgress;
    public final TextView channelPreviewTitle;
    /**
     * The LinearLayout passed to bind. getRoot returns it, and it is never searched for by ID.
     */
    private final LinearLayout rootView;

    /**
     * Takes fifteen arguments: the root first, then the fourteen children in bind's lookup order,
     * which is also alphabetical by ID. Several share a type: five TextView, and two each of
     * Button, ProgressBar and LinearLayout. For these, the argument's position is the only thing
     * that attaches each view to the right field.
     */
    private ZmChannelPreviewBottomSheetBinding(LinearLayout linearLayout, Button button, Button button2, TextView textView, LinearLayout linearLayout2, ProgressBar progressBar, TextView textView2, LinearLayout linearLayout3, TextView textView3, FrameLayout frameLayout, RecyclerView recyclerView, ZMChildListView zMChildListView, TextView textView4, ProgressBar progressBar2, TextView textView5) {
        this.rootView = linearLayout;
        this.btnClose = button;
        this.btnJoin = button2;
        this.channelPreviewContentError = textView;
        this.channelPreviewContentLinear = linearLayout2;
        this.channelPreviewContentProgress = progressBar;
        this.channelPreviewInfo = textView2;
        this.channelPreviewInfoLinear = linearLayout3;
        this.channelPreviewMembers = textView3;
        this.channelPreviewMembersLayout = frameLayout;
        this.channelPreviewMembersListview = recyclerView;
        this.channelPreviewRecentMessages = zMChildListView;
        this.channelPreviewRecentMessagesError = textView4;
        this.channelPreviewRecentMessagesProgress = progressBar2;
        this.channelPreviewTitle = textView5;
    }

    /**
     * Each step writes the next ID into id before searching, so the throw below reports the lookup
     * that failed. For example, if channel_preview_info_linear is absent, the first six lookups
     * succeed, id equals R.id.channel_preview_info_linear, and the last seven lookups are skipped.
     */
    public static ZmChannelPreviewBottomSheetBinding bind(View view) {
        int id = R.id.btnClose;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnJoin;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.channel_preview_content_error;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.channel_preview_content_linear;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.channel_preview_content_progress;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = R.id.channel_preview_info;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.channel_preview_info_linear;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout2 != null) {
                                    id = R.id.channel_preview_members;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = R.id.channel_preview_members_layout;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                        if (frameLayout != null) {
                                            id = R.id.channel_preview_members_listview;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (recyclerView != null) {
                                                id = R.id.channel_preview_recent_messages;
                                                ZMChildListView zMChildListView = (ZMChildListView) ViewBindings.findChildViewById(view, id);
                                                if (zMChildListView != null) {
                                                    id = R.id.channel_preview_recent_messages_error;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView4 != null) {
                                                        id = R.id.channel_preview_recent_messages_progress;
                                                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                        if (progressBar2 != null) {
                                                            id = R.id.channel_preview_title;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView5 != null) {
                                                                return new ZmChannelPreviewBottomSheetBinding((LinearLayout) view, button, button2, textView, linearLayout, progressBar, textView2, linearLayout2, textView3, frameLayout, recyclerView, zMChildListView, textView4, progressBar2, textView5);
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
        // Reached only on a null lookup. getResourceName converts the numeric ID into its
        // package:type/entry string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmChannelPreviewBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmChannelPreviewBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent but with attach set to false gives the tree that parent's
        // layout params. When attaching is requested, addView does it, which needs viewGroup to be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.zm_channel_preview_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
