/*
 * Binds the views of a LinearLayout-rooted layout that holds a title bar layout, two image buttons
 * and two text views. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind finds each child by id in a fixed order, throws on the first one absent, and
 * otherwise stores every reference in a final field that callers read directly.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMImageButton;
import us.zoom.videomeetings.R;

public final class FragmentZmTryToFixLayoutBinding implements ViewBinding {
    @NonNull
    public final ZMImageButton fixBtnBack;
    @NonNull
    public final ZMImageButton fixBtnResize;
    @NonNull
    public final AppCompatTextView fixQuickGoto;
    @NonNull
    public final TextView fixTxtTitle;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMIOSStyleTitlebarLayout titleBarTryToFix;

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentZmTryToFixLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentZmTryToFixLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind casts,
        // rather than the parent; the parent only supplies LayoutParams.
        View view = layoutInflater.inflate(R.layout.fragment_zm_try_to_fix_layout, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private FragmentZmTryToFixLayoutBinding(@NonNull LinearLayout rootView, @NonNull ZMImageButton fixBtnBack, @NonNull ZMImageButton fixBtnResize, @NonNull AppCompatTextView fixQuickGoto, @NonNull TextView fixTxtTitle, @NonNull ZMIOSStyleTitlebarLayout titleBarTryToFix) {
        this.rootView = rootView;
        this.fixBtnBack = fixBtnBack;
        this.fixBtnResize = fixBtnResize;
        this.fixQuickGoto = fixQuickGoto;
        this.fixTxtTitle = fixTxtTitle;
        this.titleBarTryToFix = titleBarTryToFix;
    }

    @NonNull
    public static FragmentZmTryToFixLayoutBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so the final message names the lookup that failed.
        // For example, if fix_btn_back is found but fix_btn_resize is not, id still holds
        // fix_btn_resize when control falls through to the throw.
        int id = R.id.fix_btn_back;
        ZMImageButton fixBtnBack = (ZMImageButton) ViewBindings.findChildViewById(view, id);
        if (fixBtnBack != null) {
            id = R.id.fix_btn_resize;
            ZMImageButton fixBtnResize = (ZMImageButton) ViewBindings.findChildViewById(view, id);
            if (fixBtnResize != null) {
                id = R.id.fix_quick_goto;
                AppCompatTextView fixQuickGoto = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (fixQuickGoto != null) {
                    id = R.id.fix_txt_title;
                    TextView fixTxtTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (fixTxtTitle != null) {
                        id = R.id.title_bar_try_to_fix;
                        ZMIOSStyleTitlebarLayout titleBarTryToFix = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                        if (titleBarTryToFix != null) {
                            // The root is cast, not looked up, so a view that is not a
                            // LinearLayout fails here with ClassCastException.
                            return new FragmentZmTryToFixLayoutBinding((LinearLayout) view, fixBtnBack, fixBtnResize, fixQuickGoto, fixTxtTitle, titleBarTryToFix);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
