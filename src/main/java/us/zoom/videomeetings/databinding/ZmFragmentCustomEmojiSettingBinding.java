/*
 * Binds the zm_fragment_custom_emoji_setting layout: a LinearLayout root with add, close and
 * delete buttons, an empty-state LinearLayout with its tips text, a loading ProgressBar, a
 * title-bar FrameLayout, a RecyclerView and a ZMDynTextSizeTextView action label. inflate creates
 * the tree and passes its root to bind, which finds all nine children by id before calling the
 * private constructor. The binding is never built with a missing child. The public final fields
 * are set once and give callers typed access for the life of the binding.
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

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

public final class ZmFragmentCustomEmojiSettingBinding implements ViewBinding {
    public final Button addButton;
    public final Button btnClose;
    public final Button deleteButton;
    /**
     * A child LinearLayout, separate from rootView though of the same type.
     */
    public final LinearLayout emptyLayout;
    public final TextView emptyListTipsText;
    public final ProgressBar loadingView;
    public final FrameLayout panelTitleBar;
    public final RecyclerView recyclerView;
    /**
     * Returned by getRoot as a LinearLayout, the type bind casts the root to.
     */
    private final LinearLayout rootView;
    public final ZMDynTextSizeTextView txtAction;

    public static ZmFragmentCustomEmojiSettingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so the layout root reaches bind, then calls addView only when
     * attachToParent is set. attachToParent true requires a non-null viewGroup.
     */
    public static ZmFragmentCustomEmojiSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_fragment_custom_emoji_setting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentCustomEmojiSettingBinding(LinearLayout rootView, Button addButton, Button btnClose, Button deleteButton, LinearLayout emptyLayout, TextView emptyListTipsText, ProgressBar loadingView, FrameLayout panelTitleBar, RecyclerView recyclerView, ZMDynTextSizeTextView txtAction) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.btnClose = btnClose;
        this.deleteButton = deleteButton;
        this.emptyLayout = emptyLayout;
        this.emptyListTipsText = emptyListTipsText;
        this.loadingView = loadingView;
        this.panelTitleBar = panelTitleBar;
        this.recyclerView = recyclerView;
        this.txtAction = txtAction;
    }

    /**
     * Nine lookups run in declaration order, each guarded so the next runs only after a success.
     * If loadingView is missing, the first five succeed and the sixth returns null, so id equals
     * R.id.loadingView and the thrown message names it. panelTitleBar, recyclerView and txtAction
     * are then never looked up.
     */
    public static ZmFragmentCustomEmojiSettingBinding bind(View view) {
        int id = R.id.addButton;
        Button addButton = (Button) ViewBindings.findChildViewById(view, id);
        if (addButton != null) {
            id = R.id.btnClose;
            Button btnClose = (Button) ViewBindings.findChildViewById(view, id);
            if (btnClose != null) {
                id = R.id.deleteButton;
                Button deleteButton = (Button) ViewBindings.findChildViewById(view, id);
                if (deleteButton != null) {
                    id = R.id.emptyLayout;
                    LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (emptyLayout != null) {
                        id = R.id.emptyListTipsText;
                        TextView emptyListTipsText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (emptyListTipsText != null) {
                            id = R.id.loadingView;
                            ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (loadingView != null) {
                                id = R.id.panelTitleBar;
                                FrameLayout panelTitleBar = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (panelTitleBar != null) {
                                    id = R.id.recyclerView;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (recyclerView != null) {
                                        id = R.id.txtAction;
                                        ZMDynTextSizeTextView txtAction = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                        if (txtAction != null) {
                                            // The cast of the root to LinearLayout happens only
                                            // here, after all children are found, so a wrong root
                                            // type throws ClassCastException rather than the
                                            // missing-view exception.
                                            return new ZmFragmentCustomEmojiSettingBinding((LinearLayout) view, addButton, btnClose, deleteButton, emptyLayout, emptyListTipsText, loadingView, panelTitleBar, recyclerView, txtAction);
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
