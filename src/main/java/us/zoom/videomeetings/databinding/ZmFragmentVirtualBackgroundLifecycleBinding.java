/*
 * Gives code direct, typed access to fourteen required children of
 * R.layout.zm_fragment_virtual_background_lifecycle plus its LinearLayout root. Control always
 * goes from either inflate overload into bind, which checks the children one at a time in a fixed
 * order. bind calls the private constructor only when all of them are found; a missing one
 * produces a NullPointerException naming it. Fields are assigned once in the constructor and never
 * reassigned, so the binding stays tied to the tree it was built from.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmFragmentVirtualBackgroundLifecycleBinding implements ViewBinding {
    /**
     * Comes from casting the view passed to bind, so the layout's top element must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final ImageView imgAllMeetings;

    @NonNull
    public final ImageView imgCurrentMeeting;

    @NonNull
    public final FrameLayout leftButton;

    @NonNull
    public final LinearLayout panelAllMeetings;

    @NonNull
    public final ZMSettingsCategory panelAutoConnectAudio;

    @NonNull
    public final LinearLayout panelCurrentMeeting;

    @NonNull
    public final ScrollView panelOptions;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    /**
     * txtOptionDescription and txtSubTitle share the type ZMCommonTextView, so only the ids in
     * bind keep them apart. The compiler would not catch them being swapped.
     */
    @NonNull
    public final ZMCommonTextView txtOptionDescription;

    @NonNull
    public final ZMCommonTextView txtSubTitle;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * A plain View, because bind does not cast what it finds under R.id.viewRight.
     */
    @NonNull
    public final View viewRight;

    @NonNull
    public static ZmFragmentVirtualBackgroundLifecycleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and leaves the root unattached for the caller to place.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmFragmentVirtualBackgroundLifecycleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is fixed to false so the returned view is the layout root that bind
        // expects, not the parent. Attaching, if asked for, follows and needs a non-null
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.zm_fragment_virtual_background_lifecycle, viewGroup, false);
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
     * Only bind calls this, after checking every argument. The parameter order equals the lookup
     * order in bind, with the root first.
     */
    private ZmFragmentVirtualBackgroundLifecycleBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnClose, @NonNull ImageView imgAllMeetings, @NonNull ImageView imgCurrentMeeting, @NonNull FrameLayout leftButton, @NonNull LinearLayout panelAllMeetings, @NonNull ZMSettingsCategory panelAutoConnectAudio, @NonNull LinearLayout panelCurrentMeeting, @NonNull ScrollView panelOptions, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMCommonTextView txtOptionDescription, @NonNull ZMCommonTextView txtSubTitle, @NonNull ZMDynTextSizeTextView txtTitle, @NonNull View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.imgAllMeetings = imgAllMeetings;
        this.imgCurrentMeeting = imgCurrentMeeting;
        this.leftButton = leftButton;
        this.panelAllMeetings = panelAllMeetings;
        this.panelAutoConnectAudio = panelAutoConnectAudio;
        this.panelCurrentMeeting = panelCurrentMeeting;
        this.panelOptions = panelOptions;
        this.panelTitleBar = panelTitleBar;
        this.txtOptionDescription = txtOptionDescription;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    @NonNull
    public static ZmFragmentVirtualBackgroundLifecycleBinding bind(@NonNull View view) {
        // Fourteen nested lookups, each run only if the previous one found its view. id is set
        // before each lookup, so a later failure never reports an earlier id.
        int id = R.id.btnBack;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.btnClose;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                // imageView and imageView2 are both ImageViews, and linearLayout and linearLayout2
                // are both LinearLayouts. Their ids alone decide which field each one lands in.
                id = R.id.img_all_meetings;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.img_current_meeting;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.leftButton;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (frameLayout != null) {
                            // The panel_auto_connect_audio lookup sits between the two
                            // LinearLayout panels, both here and in the constructor. Both lists
                            // must keep the same order.
                            id = R.id.panel_all_meetings;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                id = R.id.panel_auto_connect_audio;
                                ZMSettingsCategory settingsCategory = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                if (settingsCategory != null) {
                                    id = R.id.panel_current_meeting;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout2 != null) {
                                        id = R.id.panelOptions;
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                        if (scrollView != null) {
                                            id = R.id.panelTitleBar;
                                            ZMIOSStyleTitlebarLayout titlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                            if (titlebarLayout != null) {
                                                id = R.id.txt_option_description;
                                                ZMCommonTextView commonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                if (commonTextView != null) {
                                                    id = R.id.txt_sub_title;
                                                    ZMCommonTextView commonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                                    if (commonTextView2 != null) {
                                                        id = R.id.txtTitle;
                                                        ZMDynTextSizeTextView titleTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                        if (titleTextView != null) {
                                                            id = R.id.viewRight;
                                                            // Found by id alone with no cast, so any view type
                                                            // satisfies this check.
                                                            View rightView = ViewBindings.findChildViewById(view, id);
                                                            if (rightView != null) {
                                                                // The root cast happens only here, after all
                                                                // children are found. A root that is not a
                                                                // LinearLayout therefore gives ClassCastException
                                                                // only when no child is missing.
                                                                return new ZmFragmentVirtualBackgroundLifecycleBinding((LinearLayout) view, imageButton, button, imageView, imageView2, frameLayout, linearLayout, settingsCategory, linearLayout2, scrollView, titlebarLayout, commonTextView, commonTextView2, titleTextView, rightView);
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
        // For example, with every view up to R.id.txt_option_description present but
        // R.id.txt_sub_title absent, id still equals R.id.txt_sub_title when the chain falls
        // through, and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
