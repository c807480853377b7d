/*
 * Binds the conversation forward-info screen: a LinearLayout root with a title bar, back button,
 * name and extension text, an extension row, and a direct-number panel. inflate creates the tree,
 * then bind runs nine child lookups in a fixed nested order. Each success sets up the next lookup,
 * and only when all nine are present is the private constructor called. Any miss drops out to one
 * shared throw that names the first absent id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

public final class ZmPbxSmsConversationForwardInfoBinding implements ViewBinding {
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final TextView forwardTypeTitleText;
    @NonNull
    public final ZMSettingsCategory layoutDirectNumber;
    /**
     * A second LinearLayout, separate from rootView, which holds the extension row.
     */
    @NonNull
    public final LinearLayout layoutExtension;
    @NonNull
    public final ZMSettingsLayout panelDirectNumber;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    /**
     * The bound root itself, returned by getRoot; it is not looked up by id.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView txtExtension;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public static ZmPbxSmsConversationForwardInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPbxSmsConversationForwardInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, which bind then casts
        // to LinearLayout.
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_sms_conversation_forward_info, viewGroup, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and no parent was given.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Several parameters share a type: two LinearLayouts and three TextViews, not counting the
     * subclass txtTitle. The call in bind must keep this order, since a swap of same-typed
     * arguments compiles and wires the wrong view to a field.
     */
    private ZmPbxSmsConversationForwardInfoBinding(@NonNull LinearLayout linearLayout, @NonNull ImageButton imageButton, @NonNull TextView textView, @NonNull ZMSettingsCategory zMSettingsCategory, @NonNull LinearLayout linearLayout2, @NonNull ZMSettingsLayout zMSettingsLayout, @NonNull ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ZMDynTextSizeTextView zMDynTextSizeTextView) {
        this.rootView = linearLayout;
        this.btnBack = imageButton;
        this.forwardTypeTitleText = textView;
        this.layoutDirectNumber = zMSettingsCategory;
        this.layoutExtension = linearLayout2;
        this.panelDirectNumber = zMSettingsLayout;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.txtExtension = textView2;
        this.txtName = textView3;
        this.txtTitle = zMDynTextSizeTextView;
    }

    @NonNull
    public static ZmPbxSmsConversationForwardInfoBinding bind(@NonNull View view) {
        // id tracks the current lookup. When a check fails, the nesting skips every later lookup
        // and id still holds the missing view's id.
        int id = R.id.btnBack;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.forwardTypeTitleText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.layoutDirectNumber;
                ZMSettingsCategory zMSettingsCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                if (zMSettingsCategory != null) {
                    id = R.id.layoutExtension;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.panelDirectNumber;
                        ZMSettingsLayout zMSettingsLayout = (ZMSettingsLayout) ViewBindings.findChildViewById(view, id);
                        if (zMSettingsLayout != null) {
                            id = R.id.panelTitleBar;
                            ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                            if (zMIOSStyleTitlebarLayout != null) {
                                // Worked case: if btnBack through panelTitleBar are found but
                                // txtExtension is not, id is R.id.txtExtension. txtName and
                                // txtTitle are never looked up, and the exception names
                                // txtExtension.
                                id = R.id.txtExtension;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = R.id.txtName;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = R.id.txtTitle;
                                        // The cast assumes txtTitle is a ZMDynTextSizeTextView in
                                        // the layout; a plain TextView there would throw
                                        // ClassCastException.
                                        ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                        if (zMDynTextSizeTextView != null) {
                                            // The view passed in becomes rootView and must be a
                                            // LinearLayout. Arguments follow the constructor's
                                            // order, not the order of the lookups.
                                            return new ZmPbxSmsConversationForwardInfoBinding((LinearLayout) view, imageButton, textView, zMSettingsCategory, linearLayout, zMSettingsLayout, zMIOSStyleTitlebarLayout, textView2, textView3, zMDynTextSizeTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for all nine failed checks; getResourceName turns the int id into a readable
        // name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
