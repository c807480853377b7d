/*
 * Binds the views of the backstage guide bottom-sheet layout to typed fields. Either inflate
 * overload expands the layout and passes the root to bind. bind then resolves each child by ID and
 * hands them to the private constructor. bind can also be called directly on a view that is
 * already inflated. Five children (btnGot, guideViewpager, imgPause, txtNotice, vpIndexer) stop
 * binding if they are absent, while three others are fetched without a check. The instance only
 * holds references, and getRoot returns the exact view that bind received.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import us.zoom.videomeetings.R;

public final class ZmBackstageGuideBottomSheetBinding implements ViewBinding {

    @NonNull
    public final Button btnGot;

    @NonNull
    public final ConstraintLayout constraintGuide;

    @NonNull
    public final FrameLayout flGuide;

    @NonNull
    public final ViewPager guideViewpager;

    @NonNull
    public final ImageView imgPause;

    @NonNull
    public final LinearLayout llGuide;

    /**
     * Root of the layout as given to bind, exposed through getRoot as a plain View.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View txtNotice;

    @NonNull
    public final LinearLayout vpIndexer;

    @NonNull
    public static ZmBackstageGuideBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmBackstageGuideBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attach set to false, so the root's layout params are built for
        // that parent while attaching is done separately below. When attachToParent is true,
        // viewGroup must be non-null or addView throws.
        View view = layoutInflater.inflate(R.layout.zm_backstage_guide_bottom_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmBackstageGuideBottomSheetBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress, so the exception at the end names the
        // first required child that is missing. For example, if btnGot is found but guideViewpager
        // is not, id equals R.id.guideViewpager when the throw runs.
        int id = R.id.btnGot;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            // constraintGuide and flGuide (and llGuide below) get no null check, so a layout
            // without them still binds and the matching fields are left null.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintGuide);
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flGuide);
            id = R.id.guideViewpager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                id = R.id.imgPause;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llGuide);
                    id = R.id.txtNotice;
                    View findChildViewById = ViewBindings.findChildViewById(view, id);
                    if (findChildViewById != null) {
                        id = R.id.vpIndexer;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout2 != null) {
                            // Arguments are positional and must line up with the constructor's
                            // parameter order: root first, then the children in field order.
                            return new ZmBackstageGuideBottomSheetBinding(view, button, constraintLayout, frameLayout, viewPager, imageView, linearLayout, findChildViewById, linearLayout2);
                        }
                    }
                }
            }
        }
        // Reached only after a checked lookup returned null. getResourceName turns the integer ID
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private ZmBackstageGuideBottomSheetBinding(@NonNull View view, @NonNull Button button, @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull ViewPager viewPager, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull View view2, @NonNull LinearLayout linearLayout2) {
        this.rootView = view;
        this.btnGot = button;
        this.constraintGuide = constraintLayout;
        this.flGuide = frameLayout;
        this.guideViewpager = viewPager;
        this.imgPause = imageView;
        this.llGuide = linearLayout;
        this.txtNotice = view2;
        this.vpIndexer = linearLayout2;
    }
}
