/*
 * Binds the settings screen layout, rooted at a LinearLayout, to typed references for its
 * subscription button, option row and text, its SettingTitleBarView title bar and its RecyclerView
 * list. Control runs through inflate, an optional attach, then bind. bind looks up the five
 * children in field order and either builds the instance or throws, naming the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.fragment.settings.SettingTitleBarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmNewSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSubscription;

    @NonNull
    public final LinearLayout optionSubscription;

    @NonNull
    public final SettingTitleBarView panelTitleBar;

    @NonNull
    public final RecyclerView rvSettings;

    @NonNull
    public final ZMCommonTextView txtSubscription;

    /**
     * Convenience overload with no parent; the root is returned detached.
     */
    @NonNull
    public static ZmNewSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. With false, a supplied parent still lets the
     * inflater derive the root's layout params without attaching it.
     */
    @NonNull
    public static ZmNewSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_new_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attachment, so a missing child throws while the root is already
        // added to parent.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmNewSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubscription,
            @NonNull LinearLayout optionSubscription, @NonNull SettingTitleBarView panelTitleBar,
            @NonNull RecyclerView rvSettings, @NonNull ZMCommonTextView txtSubscription) {
        this.rootView = rootView;
        this.btnSubscription = btnSubscription;
        this.optionSubscription = optionSubscription;
        this.panelTitleBar = panelTitleBar;
        this.rvSettings = rvSettings;
        this.txtSubscription = txtSubscription;
    }

    @NonNull
    public static ZmNewSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run btnSubscription, optionSubscription, panelTitleBar, rvSettings,
        // txtSubscription. The first null result leaves its ID in id and exits the block without
        // building an instance.
        missingId: {
            id = R.id.btnSubscription;
            Button btnSubscription = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscription == null) {
                break missingId;
            }

            id = R.id.optionSubscription;
            LinearLayout optionSubscription = ViewBindings.findChildViewById(rootView, id);
            if (optionSubscription == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            SettingTitleBarView panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.rvSettings;
            RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
            if (rvSettings == null) {
                break missingId;
            }

            id = R.id.txtSubscription;
            ZMCommonTextView txtSubscription = ViewBindings.findChildViewById(rootView, id);
            if (txtSubscription == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout; any other root type fails here even though
            // all five children were found.
            return new ZmNewSettingBinding((LinearLayout) rootView, btnSubscription, optionSubscription,
                    panelTitleBar, rvSettings, txtSubscription);
        }
        // Error path only: getResourceName converts the failing ID into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
