/*
 * Builds typed references for the notification settings layout, zm_setting_notification. The root
 * is a LinearLayout holding a top bar, a ScrollView panel, two option rows with checked text views
 * for promotions and others, a tips text view and a settings category. inflate produces the view
 * tree and hands it to bind. bind requires all eight children before calling the private
 * constructor, so a successfully built binding never holds a null view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmSettingNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMCheckedTextView chkOthers;

    @NonNull
    public final ZMCheckedTextView chkPromotions;

    @NonNull
    public final LinearLayout optionOthers;

    @NonNull
    public final LinearLayout optionPromotions;

    @NonNull
    public final ScrollView panelOptions;

    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    @NonNull
    public final TextView txtChatSettingTips;

    @NonNull
    public final ZMSettingsCategory viewBlurSnapshot;

    /**
     * Same as calling the three-argument form with a null parent and false.
     */
    @NonNull
    public static ZmSettingNotificationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSettingNotificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. The parent only supplies layout params, and actual
        // attachment happens in the next step.
        View root = layoutInflater.inflate(R.layout.zm_setting_notification, viewGroup, false);
        // If attachToParent is true, viewGroup must be non-null, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private ZmSettingNotificationBinding(@NonNull LinearLayout rootView, @NonNull ZMCheckedTextView chkOthers, @NonNull ZMCheckedTextView chkPromotions, @NonNull LinearLayout optionOthers, @NonNull LinearLayout optionPromotions, @NonNull ScrollView panelOptions, @NonNull ZMPrismDefaultTopBar topBar, @NonNull TextView txtChatSettingTips, @NonNull ZMSettingsCategory viewBlurSnapshot) {
        this.rootView = rootView;
        this.chkOthers = chkOthers;
        this.chkPromotions = chkPromotions;
        this.optionOthers = optionOthers;
        this.optionPromotions = optionPromotions;
        this.panelOptions = panelOptions;
        this.topBar = topBar;
        this.txtChatSettingTips = txtChatSettingTips;
        this.viewBlurSnapshot = viewBlurSnapshot;
    }

    @NonNull
    public static ZmSettingNotificationBinding bind(@NonNull View view) {
        // The lookups run in the same order as the constructor's parameters. The first one that
        // returns null skips to the throw, and id still holds that view's id.
        int id = R.id.chkOthers;
        ZMCheckedTextView chkOthers = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
        if (chkOthers != null) {
            id = R.id.chkPromotions;
            ZMCheckedTextView chkPromotions = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
            if (chkPromotions != null) {
                id = R.id.optionOthers;
                LinearLayout optionOthers = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (optionOthers != null) {
                    id = R.id.optionPromotions;
                    LinearLayout optionPromotions = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (optionPromotions != null) {
                        id = R.id.panelOptions;
                        ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(view, id);
                        if (panelOptions != null) {
                            id = R.id.topBar;
                            ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                            if (topBar != null) {
                                id = R.id.txtChatSettingTips;
                                TextView txtChatSettingTips = (TextView) ViewBindings.findChildViewById(view, id);
                                if (txtChatSettingTips != null) {
                                    // The resource is named view_blurSnapshot while the field is
                                    // viewBlurSnapshot. An error message uses the resource name.
                                    id = R.id.view_blurSnapshot;
                                    ZMSettingsCategory viewBlurSnapshot = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                    if (viewBlurSnapshot != null) {
                                        // All eight lookups returned views. panelOptions was found
                                        // by searching beneath the root, so the root cast to
                                        // LinearLayout is separate from it.
                                        return new ZmSettingNotificationBinding((LinearLayout) view, chkOthers, chkPromotions, optionOthers, optionPromotions, panelOptions, topBar, txtChatSettingTips, viewBlurSnapshot);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing view by its full resource name. An unresolvable id makes
        // getResourceName throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
