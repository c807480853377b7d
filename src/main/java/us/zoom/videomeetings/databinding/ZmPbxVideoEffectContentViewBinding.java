/*
 * Binds the video effect content panel: a LinearLayout root with mirror and apply-to-all check
 * rows, a settings container, a tab strip, a tab description and a ViewPager. inflate creates the
 * layout and passes the root to bind, which resolves each child by id in field order. The tab
 * strip is an included layout, so bind hands its view to ZmPbxViewVideoEffectsTabPanelBinding.bind
 * and keeps the nested binding instead of the raw view. The first missing child ends the chain
 * with a NullPointerException naming its id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPbxVideoEffectContentViewBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ZMCheckedTextView chkApplyToAll;
   @NonNull
   public final ZMCheckedTextView chkMirrorMyVideo;
   @NonNull
   public final FrameLayout containerApplyToAll;
   @NonNull
   public final FrameLayout containerMirrorMyVideo;
   @NonNull
   public final LinearLayout settingContainer;
   /**
    * Holds a nested binding rather than a view. Its getRoot() gives the tab strip's root view, and
    * its fields give the individual tabs.
    */
   @NonNull
   public final ZmPbxViewVideoEffectsTabPanelBinding tabContainer;
   @NonNull
   public final TextView txtApplyToAll;
   @NonNull
   public final TextView txtMirrorMyVideo;
   @NonNull
   public final ZMCommonTextView txtTabDescription;
   @NonNull
   public final ViewPager viewPager;

   /**
    * Private, so only bind creates instances, after every lookup has succeeded.
    */
   private ZmPbxVideoEffectContentViewBinding(@NonNull LinearLayout rootView, @NonNull ZMCheckedTextView chkApplyToAll, @NonNull ZMCheckedTextView chkMirrorMyVideo, @NonNull FrameLayout containerApplyToAll, @NonNull FrameLayout containerMirrorMyVideo, @NonNull LinearLayout settingContainer, @NonNull ZmPbxViewVideoEffectsTabPanelBinding tabContainer, @NonNull TextView txtApplyToAll, @NonNull TextView txtMirrorMyVideo, @NonNull ZMCommonTextView txtTabDescription, @NonNull ViewPager viewPager) {
      this.rootView = rootView;
      this.chkApplyToAll = chkApplyToAll;
      this.chkMirrorMyVideo = chkMirrorMyVideo;
      this.containerApplyToAll = containerApplyToAll;
      this.containerMirrorMyVideo = containerMirrorMyVideo;
      this.settingContainer = settingContainer;
      this.tabContainer = tabContainer;
      this.txtApplyToAll = txtApplyToAll;
      this.txtMirrorMyVideo = txtMirrorMyVideo;
      this.txtTabDescription = txtTabDescription;
      this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ZmPbxVideoEffectContentViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZmPbxVideoEffectContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // If a parent is given, it only supplies layout params to the inflater. Attaching is done by
      // addView and requires a non-null parent.
      View root = inflater.inflate(R.layout.zm_pbx_video_effect_content_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ZmPbxVideoEffectContentViewBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so the throw at the end reports the first view not
      // found. For example, if settingContainer is missing, the first four lookups succeed, id is
      // R.id.settingContainer, and the error names it.
      int id = R.id.chkApplyToAll;
      ZMCheckedTextView chkApplyToAll = (ZMCheckedTextView)ViewBindings.findChildViewById(rootView, id);
      if (chkApplyToAll != null) {
         id = R.id.chkMirrorMyVideo;
         ZMCheckedTextView chkMirrorMyVideo = (ZMCheckedTextView)ViewBindings.findChildViewById(rootView, id);
         if (chkMirrorMyVideo != null) {
            id = R.id.containerApplyToAll;
            FrameLayout containerApplyToAll = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
            if (containerApplyToAll != null) {
               id = R.id.containerMirrorMyVideo;
               FrameLayout containerMirrorMyVideo = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
               if (containerMirrorMyVideo != null) {
                  id = R.id.settingContainer;
                  LinearLayout settingContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                  if (settingContainer != null) {
                     id = R.id.tabContainer;
                     // Looked up as a plain View because it is the root of an included layout, not
                     // a single widget.
                     View tabContainerView = ViewBindings.findChildViewById(rootView, id);
                     if (tabContainerView != null) {
                        // The nested bind checks the tab items. If one is missing, it throws its
                        // own NullPointerException naming that tab id, not tabContainer. A tab
                        // root that is not a HorizontalScrollView fails its cast.
                        ZmPbxViewVideoEffectsTabPanelBinding tabContainer = ZmPbxViewVideoEffectsTabPanelBinding.bind(tabContainerView);
                        id = R.id.txtApplyToAll;
                        TextView txtApplyToAll = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (txtApplyToAll != null) {
                           id = R.id.txtMirrorMyVideo;
                           TextView txtMirrorMyVideo = (TextView)ViewBindings.findChildViewById(rootView, id);
                           if (txtMirrorMyVideo != null) {
                              id = R.id.txtTabDescription;
                              ZMCommonTextView txtTabDescription = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, id);
                              if (txtTabDescription != null) {
                                 id = R.id.viewPager;
                                 ViewPager viewPager = (ViewPager)ViewBindings.findChildViewById(rootView, id);
                                 if (viewPager != null) {
                                    // Casting the root throws ClassCastException when the layout
                                    // root is not a LinearLayout.
                                    return new ZmPbxVideoEffectContentViewBinding((LinearLayout)rootView, chkApplyToAll, chkMirrorMyVideo, containerApplyToAll, containerMirrorMyVideo, settingContainer, tabContainer, txtApplyToAll, txtMirrorMyVideo, txtTabDescription, viewPager);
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

      // Reached only when a lookup in this method returned null; a failure inside the nested bind
      // has already thrown before this point.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
