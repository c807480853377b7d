/*
 * Gives typed access to the meeting whiteboard main layout: a LinearLayout root with a close
 * Button, a title ConstraintLayout, a loading FrameLayout, a refresh ImageView, a
 * WebWbErrorTipView, a ProgressBar and a second FrameLayout bound to real_container_webview. The
 * inflate overloads expand the layout and pass the root to bind, which looks up the seven children
 * in that order and throws at the first absent one. All references are final fields set once by
 * the private constructor, and getRoot returns the LinearLayout they are found under.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.webwb.view.WebWbErrorTipView;

import us.zoom.videomeetings.R;

public final class ZmFragmentMeetingwbMainBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final Button btnClose;

    @androidx.annotation.NonNull
    public final ConstraintLayout clTitle;

    @androidx.annotation.NonNull
    public final FrameLayout flLoading;

    /**
     * Typed as ImageView rather than a button class, so the binding exposes no button API for this
     * control.
     */
    @androidx.annotation.NonNull
    public final ImageView ibRefresh;

    @androidx.annotation.NonNull
    public final WebWbErrorTipView mErrorTipView;

    @androidx.annotation.NonNull
    public final ProgressBar mProgressBar;

    /**
     * Camel-case form of the id real_container_webview; search for that id, not the field name,
     * when tracing the layout.
     */
    @androidx.annotation.NonNull
    public final FrameLayout realContainerWebview;

    @androidx.annotation.NonNull
    public static ZmFragmentMeetingwbMainBinding inflate(
            @androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ZmFragmentMeetingwbMainBinding inflate(
            @androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflated without attaching. The parent, if any, supplies layout params and is joined
        // only through the addView below.
        View inflate = layoutInflater.inflate(R.layout.zm_fragment_meetingwb_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentMeetingwbMainBinding(
            @androidx.annotation.NonNull LinearLayout linearLayout, @androidx.annotation.NonNull Button button,
            @androidx.annotation.NonNull ConstraintLayout constraintLayout,
            @androidx.annotation.NonNull FrameLayout frameLayout, @androidx.annotation.NonNull ImageView imageView,
            @androidx.annotation.NonNull WebWbErrorTipView webWbErrorTipView,
            @androidx.annotation.NonNull ProgressBar progressBar,
            @androidx.annotation.NonNull FrameLayout frameLayout2) {
        this.rootView = linearLayout;
        this.btnClose = button;
        this.clTitle = constraintLayout;
        this.flLoading = frameLayout;
        this.ibRefresh = imageView;
        this.mErrorTipView = webWbErrorTipView;
        this.mProgressBar = progressBar;
        this.realContainerWebview = frameLayout2;
    }

    @androidx.annotation.NonNull
    public static ZmFragmentMeetingwbMainBinding bind(@androidx.annotation.NonNull View view) {
        // id is overwritten before each of the seven lookups, so the exception names the first
        // missing view. For example, if flLoading is absent after btnClose and clTitle were found,
        // id stays R.id.flLoading and the last four ids are never searched.
        int id = R.id.btnClose;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.clTitle;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.flLoading;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.ibRefresh;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.mErrorTipView;
                        // Cast to the error tip view class from another package. An element of a
                        // different type under this id throws ClassCastException rather than
                        // yielding null.
                        WebWbErrorTipView webWbErrorTipView = (WebWbErrorTipView) ViewBindings.findChildViewById(view, id);
                        if (webWbErrorTipView != null) {
                            id = R.id.mProgressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = R.id.real_container_webview;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (frameLayout2 != null) {
                                    // Runs only when all seven children exist; the cast of the
                                    // root to LinearLayout is the last check.
                                    return new ZmFragmentMeetingwbMainBinding((LinearLayout) view, button,
                                            constraintLayout, frameLayout, imageView, webWbErrorTipView, progressBar,
                                            frameLayout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
