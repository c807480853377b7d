/*
 * Inflates or wraps the images template layout and exposes its pager indicator and fixed view
 * pager as typed fields beside the root LinearLayout. Both inflate overloads end in bind, which
 * resolves every required child by id and throws if one is absent, so a constructed binding never
 * holds a null view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMFixedViewPager;
import us.zoom.uicommon.widget.view.ZMViewPagerIndicator;
import us.zoom.videomeetings.R;

public final class ZmMmMessageTemplateImagesBinding implements ViewBinding {

    @NonNull
    public final ZMViewPagerIndicator indicator;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMFixedViewPager viewpager;

    @NonNull
    public static ZmMmMessageTemplateImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplateImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater give the root layout params
        // from parent. Attachment, if requested, follows on the next step and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.zm_mm_message_template_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmMessageTemplateImagesBinding(@NonNull LinearLayout rootView, @NonNull ZMViewPagerIndicator indicator, @NonNull ZMFixedViewPager viewpager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.viewpager = viewpager;
    }

    @NonNull
    public static ZmMmMessageTemplateImagesBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it names the missing view: an
        // indicator present but no viewpager leaves id at R.id.viewpager.
        int id = R.id.indicator;
        ZMViewPagerIndicator zMViewPagerIndicator = (ZMViewPagerIndicator) ViewBindings.findChildViewById(rootView, id);
        if (zMViewPagerIndicator != null) {
            id = R.id.viewpager;
            ZMFixedViewPager zMFixedViewPager = (ZMFixedViewPager) ViewBindings.findChildViewById(rootView, id);
            if (zMFixedViewPager != null) {
                return new ZmMmMessageTemplateImagesBinding((LinearLayout) rootView, zMViewPagerIndicator, zMFixedViewPager);
            }
        }
        // getResourceName turns the failing id into its full resource name for the message.
        String strConcat = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(strConcat);
    }
}
