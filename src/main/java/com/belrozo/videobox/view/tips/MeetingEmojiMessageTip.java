/*
 * Shows a tip built from a NavigationPage stored in the fragment arguments. The tip holds a
 * message, an optional sized icon, optional emoji text, and a custom emoji image that Glide loads
 * from a file as either an animated GIF or a bitmap. onCreateTip anchors the tip to a view in the
 * host activity, found by id, and registers viewLayoutListener on that view so the tip relayouts
 * within the tip layer whenever the anchor moves. dismiss and onDestroyView both detach that
 * listener. onCreateTip and onResume each rebuild the page from the arguments, or from a default
 * page built from the fragment tag.
 */
package com.belrozo.videobox.view.tips;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrozo.videobox.conference.viewmodel.model.ui.NavigationPage;

import java.io.File;

import us.zoom.core.helper.Logger2;
import us.zoom.libtools.utils.CrashReporter;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.libtools.utils.ZmDeviceUtils2;
import us.zoom.uicommon.fragment.ZMTipFragment;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

/**
 * Tip showing a message with an optional icon, emoji text and custom emoji image.
 */
public class MeetingEmojiMessageTip extends ZMTipFragment {
    public static String TAG = "MeetingEmojiMessageTip";

    // Re-positions the tip whenever the anchor view's bounds change.
    View.OnLayoutChangeListener viewLayoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right,
                                   int bottom, int oldLeft, int oldTop, int oldRight,
                                   int oldBottom) {
            Logger2.debug("NormalMessageTip", "onLayoutChange", new Object[0]);
            if (v == null) {
                return;
            }
            // Only a real change to at least one edge triggers a relayout, so layout passes that
            // leave all four bounds equal cost nothing.
            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                Context context = v.getContext();
                if (context == null) {
                    return;
                }
                ZMTipLayer tipLayer = getTipLayer();
                if (tipLayer == null) {
                    // The tip cannot be positioned without the tip layer, so the missing layer is
                    // reported and the relayout is skipped.
                    CrashReporter.fail(
                            "cannot find a ZPTipLayer width id: " + R.class.getName() + ".id.tipLayer");
                    return;
                }
                ZMTip tip = getTip();
                if (tip == null) {
                    return;
                }
                // Relayout against the layer recomputes the tip position from the anchor's new
                // bounds.
                tip.relayout(tipLayer);
            }
        }
    };

    /**
     * Nothing happens when there is no tip or the tip has no anchor, so this can run from both
     * dismiss and onDestroyView.
     */
    private void removeAnchorViewLayoutListener() {
        ZMTip tip = getTip();
        if (tip == null) {
            return;
        }
        View anchor = tip.getAnchor();
        if (anchor != null) {
            anchor.removeOnLayoutChangeListener(viewLayoutListener);
        }
    }

    /**
     * The page is written into the arguments so that both onCreateTip and onResume can rebuild it
     * after recreation. The tip is then shown under the page's own fragment tag with the page's
     * show flags.
     */
    public static void show(@NonNull FragmentManager fm, @NonNull NavigationPage page) {
        if (fm == null) {
            return;
        }

        MeetingEmojiMessageTip nmt = new MeetingEmojiMessageTip();
        nmt.setArguments(page.toBundle());
        nmt.show(fm, page.getFragmentTag(), page.getShowFlags());
    }

    public MeetingEmojiMessageTip() {
    }

    @Override
    public void dismiss() {
        // The listener is detached before the base dismissal, while getTip still returns the tip
        // whose anchor holds it.
        removeAnchorViewLayoutListener();
        super.dismiss();
    }


    /**
     * Reads the page, fills the inflated layout from it, wraps the layout in a new ZMTip, anchors
     * and styles that tip, and returns it for the base fragment to display.
     */
    @Override
    public ZMTip onCreateTip(@NonNull Context context, @NonNull LayoutInflater inflater, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        NavigationPage page;
        if (arguments != null) {
            page = NavigationPage.fromBundle(arguments, StringUtils2.safeString(getTag()));
        } else {
            page = new NavigationPage.Builder(StringUtils2.safeString(getTag())).build();
        }

        // The page decides whether the tip takes focus, through the inherited mAutoFocus field.
        mAutoFocus = page.isAutoFocus();

        // The view is inflated with no parent because it is added to the ZMTip below.
        View tipView = inflater.inflate(R.layout.zm_meeting_emoji_message_tip, null);

        TextView txtMessage = tipView.findViewById(R.id.txtMessage);
        ImageView imgIcon = tipView.findViewById(R.id.imgIcon);
        TextView txtEmoji = tipView.findViewById(R.id.txtEmoji);
        ImageView customEmojiView = tipView.findViewById(R.id.imgCustomEmoji);
        txtMessage.setFocusable(false);
        txtMessage.setGravity(page.getGravity());
        txtMessage.setText(page.getMessage());
        StringUtils2.isEmptyOrNull(page.getMessage());

        // The icon is shown only for a positive resource id. The width and height overrides are
        // each applied only when positive. For example, width 24 and height 0 gives a 24 px wide
        // icon whose height comes from the layout.
        if (page.getIconRes() > 0) {
            imgIcon.setImageResource(page.getIconRes());
            ViewGroup.LayoutParams layoutParams = imgIcon.getLayoutParams();
            if (layoutParams != null) {
                if (page.getIconWidth() > 0) {
                    layoutParams.width = page.getIconWidth();
                }
                if (page.getIconHeight() > 0) {
                    layoutParams.height = page.getIconHeight();
                }
            }
        } else {
            imgIcon.setVisibility(View.GONE);
        }

        boolean isGif = page.isGif();
        String filePath = page.getFilePath();
        // The custom emoji is loaded only when the path is non-empty and the file exists;
        // otherwise the image view keeps its layout state. Loading is asynchronous and tied to the
        // context through Glide.
        if (!StringUtils2.isEmptyOrNull(filePath)) {
            File customEmojiFile = new File(filePath);
            if (customEmojiFile.exists()) {
                if (isGif) {
                    // The GIF target keeps its drawable so that onLoadCleared can stop the
                    // animation.
                    Glide.with(context).asGif().load(customEmojiFile).into(new CustomTarget<GifDrawable>() {

                        private GifDrawable gifDrawable;

                        @Override
                        public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                            this.gifDrawable = resource;
                            if (customEmojiView != null) {
                                customEmojiView.setVisibility(View.VISIBLE);
                                customEmojiView.setImageDrawable(this.gifDrawable);
                                if (gifDrawable != null) {
                                    // A GifDrawable does not animate until it is started.
                                    gifDrawable.start();
                                }
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // When Glide clears the load, the animation stops and the view drops
                            // the image and hides, so it never keeps a recycled resource.
                            if (gifDrawable != null) {
                                gifDrawable.stop();
                            }
                            if (customEmojiView != null) {
                                customEmojiView.setImageDrawable(placeholder);
                                customEmojiView.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    Glide.with(context).asBitmap().load(customEmojiFile).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (customEmojiView != null) {
                                customEmojiView.setVisibility(View.VISIBLE);
                                customEmojiView.setImageBitmap(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            if (customEmojiView != null) {
                                customEmojiView.setImageDrawable(placeholder);
                                customEmojiView.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        }

        if (txtEmoji != null) {
            // isBlank treats whitespace-only emoji text as absent and hides the view.
            if (StringUtils2.isBlank(page.getEmojiText())) {
                txtEmoji.setVisibility(View.GONE);
            } else {
                txtEmoji.setText(page.getEmojiText());
                txtEmoji.setVisibility(View.VISIBLE);
            }
        }
        ZMTip tip = new ZMTip(context);
        tip.addView(tipView);
        tipView.setFocusable(false);
        Activity refActivity = getActivity();
        if (refActivity != null) {
            // The listener is added only when the anchor id resolves. setAnchor is still called
            // with a null anchor when the lookup fails.
            View anchorView = refActivity.findViewById(page.getAnchorViewId());
            if (anchorView != null) {
                anchorView.addOnLayoutChangeListener(viewLayoutListener);
            }
            tip.setAnchor(anchorView, page.getAnchorDirection());
        }

        tip.setFocusable(false);
        tip.setBackgroundColor(context.getResources().getColor(R.color.zm_message_tip_background));
        tip.setBorderColor(context.getResources().getColor(R.color.zm_message_normal_tip_border));
        // Shadow of radius 4 with zero x and y offset, so it spreads evenly on all sides.
        tip.setShadow(4.0f, 0, 0, context.getResources().getColor(R.color.zm_message_tip_shadow));
        return tip;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeAnchorViewLayoutListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The announcement happens only with accessibility enabled. The page is rebuilt exactly as
        // in onCreateTip so that the announced text matches the shown tip.
        if (ZmDeviceUtils2.isAccessibilityEnabled(getContext())) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Bundle arguments = getArguments();
                NavigationPage page;
                if (arguments != null) {
                    NavigationPage fromBundle = NavigationPage.fromBundle(arguments, StringUtils2.safeString(getTag()));
                    page = fromBundle;
                } else {
                    page = new NavigationPage.Builder(StringUtils2.safeString(getTag())).build();
                }
                ZmDeviceUtils2.announceForAccessibility(activity, page.getAccessibilityText(), true);
            }
        }
    }
}
