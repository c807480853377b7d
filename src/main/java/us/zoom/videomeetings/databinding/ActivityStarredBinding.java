/*
 * Holds typed references to the views of the starred screen: a title bar with its title text, a
 * right-hand panel, a back button, two radio buttons, a view pager and a fragment container.
 * Either inflate overload loads R.layout.activity_starred and hands the new tree to bind; callers
 * that already have the tree can call bind directly. bind builds an instance only when every
 * required child is found, so the public fields are never null on a constructed binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ActivityStarredBinding implements ViewBinding {
   /**
    * Private and reached through getRoot, as ViewBinding requires; it is the very view bind
    * received, cast to LinearLayout.
    */
   private final LinearLayout rootView;
   public final ZMIOSStyleTitlebarLayout panelTitleBar;
   public final ZMDynTextSizeTextView txtTitle;
   public final LinearLayout viewRight;
   public final LinearLayout zmStarredFragmentContainer;
   public final RadioButton zmStarredRadioBtn1;
   public final RadioButton zmStarredRadioBtn2;
   public final ImageButton zmStarredTitleBackBtn;
   public final ViewPager zmStarredViewPager;

   /**
    * Passes a null parent and false, so the layout is inflated standalone, without parent layout
    * params and attached nowhere.
    */
   public static ActivityStarredBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ActivityStarredBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater is always told not to attach, so parent only supplies layout params here; the
      // attach is a separate addView step, which throws NullPointerException if attachToParent is
      // true and parent is null.
      View root = inflater.inflate(R.layout.activity_starred, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   private ActivityStarredBinding(LinearLayout rootView, ZMIOSStyleTitlebarLayout panelTitleBar, ZMDynTextSizeTextView txtTitle, LinearLayout viewRight, LinearLayout zmStarredFragmentContainer, RadioButton zmStarredRadioBtn1, RadioButton zmStarredRadioBtn2, ImageButton zmStarredTitleBackBtn, ViewPager zmStarredViewPager) {
      this.rootView = rootView;
      this.panelTitleBar = panelTitleBar;
      this.txtTitle = txtTitle;
      this.viewRight = viewRight;
      this.zmStarredFragmentContainer = zmStarredFragmentContainer;
      this.zmStarredRadioBtn1 = zmStarredRadioBtn1;
      this.zmStarredRadioBtn2 = zmStarredRadioBtn2;
      this.zmStarredTitleBackBtn = zmStarredTitleBackBtn;
      this.zmStarredViewPager = zmStarredViewPager;
   }

   /**
    * Each lookup sits inside the previous null check, so the search stops at the first missing
    * view, and id is reassigned just before each lookup so it still holds the failing id when
    * control drops out. For example, if panelTitleBar and txtTitle are found but viewRight is not,
    * the exception names R.id.viewRight.
    */
   public static ActivityStarredBinding bind(View rootView) {
      int id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout)ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar != null) {
         id = R.id.txtTitle;
         ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView)ViewBindings.findChildViewById(rootView, id);
         if (txtTitle != null) {
            id = R.id.viewRight;
            LinearLayout viewRight = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (viewRight != null) {
               id = R.id.zm_starred_fragment_container;
               LinearLayout zmStarredFragmentContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
               if (zmStarredFragmentContainer != null) {
                  id = R.id.zm_starred_radio_btn1;
                  RadioButton zmStarredRadioBtn1 = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                  if (zmStarredRadioBtn1 != null) {
                     id = R.id.zm_starred_radio_btn2;
                     RadioButton zmStarredRadioBtn2 = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                     if (zmStarredRadioBtn2 != null) {
                        id = R.id.zm_starred_title_back_btn;
                        ImageButton zmStarredTitleBackBtn = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                        if (zmStarredTitleBackBtn != null) {
                           id = R.id.zm_starred_viewPager;
                           ViewPager zmStarredViewPager = (ViewPager)ViewBindings.findChildViewById(rootView, id);
                           if (zmStarredViewPager != null) {
                              // Assumes the outer view is a LinearLayout; a root of another class
                              // that still contains these ids fails here with ClassCastException.
                              return new ActivityStarredBinding((LinearLayout)rootView, panelTitleBar, txtTitle, viewRight, zmStarredFragmentContainer, zmStarredRadioBtn1, zmStarredRadioBtn2, zmStarredTitleBackBtn, zmStarredViewPager);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
