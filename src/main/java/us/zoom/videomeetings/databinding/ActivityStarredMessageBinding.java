/*
 * Gives typed access to the starred-message screen: title bar, title text, right-hand panel, back
 * button and fragment container under a LinearLayout root. The inflate overloads load
 * R.layout.activity_starred_message and pass the root to bind, which looks up the five children by
 * id and either returns a binding with all of them set or throws naming the first one absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ActivityStarredMessageBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ZMIOSStyleTitlebarLayout panelTitleBar;
   public final ZMDynTextSizeTextView txtTitle;
   public final LinearLayout viewRight;
   public final LinearLayout zmStarredMessageFragmentContainer;
   public final ImageButton zmStarredMessageTitleBackBtn;

   /**
    * Inflates with no parent, so the root gets no parent layout params and is not attached.
    */
   public static ActivityStarredMessageBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * The inflater never attaches on its own; attachToParent only controls the addView call that
    * follows, and that call needs a non-null parent.
    */
   public static ActivityStarredMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_starred_message, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   private ActivityStarredMessageBinding(LinearLayout rootView, ZMIOSStyleTitlebarLayout panelTitleBar, ZMDynTextSizeTextView txtTitle, LinearLayout viewRight, LinearLayout zmStarredMessageFragmentContainer, ImageButton zmStarredMessageTitleBackBtn) {
      this.rootView = rootView;
      this.panelTitleBar = panelTitleBar;
      this.txtTitle = txtTitle;
      this.viewRight = viewRight;
      this.zmStarredMessageFragmentContainer = zmStarredMessageFragmentContainer;
      this.zmStarredMessageTitleBackBtn = zmStarredMessageTitleBackBtn;
   }

   /**
    * Lookups follow field order and stop at the first null; if only
    * zm_starred_message_title_back_btn is absent, the four earlier checks pass and the message
    * names that id.
    */
   public static ActivityStarredMessageBinding bind(View rootView) {
      int id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout)ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar != null) {
         id = R.id.txtTitle;
         ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView)ViewBindings.findChildViewById(rootView, id);
         if (txtTitle != null) {
            id = R.id.viewRight;
            LinearLayout viewRight = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (viewRight != null) {
               id = R.id.zm_starred_message_fragment_container;
               LinearLayout zmStarredMessageFragmentContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
               if (zmStarredMessageFragmentContainer != null) {
                  id = R.id.zm_starred_message_title_back_btn;
                  ImageButton zmStarredMessageTitleBackBtn = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                  if (zmStarredMessageTitleBackBtn != null) {
                     // Reached only with all five views non-null; the cast ties bind to a
                     // LinearLayout root.
                     return new ActivityStarredMessageBinding((LinearLayout)rootView, panelTitleBar, txtTitle, viewRight, zmStarredMessageFragmentContainer, zmStarredMessageTitleBackBtn);
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
