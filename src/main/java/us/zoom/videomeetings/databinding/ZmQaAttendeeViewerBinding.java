/*
 * Gives typed access to the views of the zm_qa_attendee_viewer layout through one final field per
 * widget, so callers never look up these views by ID themselves. Both inflate methods end in bind,
 * and bind can also take a root that was inflated elsewhere. bind looks up all seventeen child
 * views by resource ID and passes them, with the root cast to RelativeLayout, to the private
 * constructor. An instance therefore exists only when every lookup succeeded, and its fields are
 * never reassigned afterwards.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSegmentTabLayout;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.uicommon.widget.view.ZMViewPager;
import us.zoom.uicommon.widget.view.ZmLegelNoticeQuestionPanel;
import us.zoom.videomeetings.R;

/**
 * Implements ViewBinding so that generic code can reach the inflated root through getRoot. Every
 * public field is non-null, because bind refuses to build an instance when any lookup fails.
 */
public final class ZmQaAttendeeViewerBinding implements ViewBinding {

   @NonNull
   public final Button btnAsk;

   @NonNull
   public final Button btnBack;

   @NonNull
   public final AppCompatImageButton btnManualRefresh;

   @NonNull
   public final LinearLayout llContent;

   @NonNull
   public final ZmLegelNoticeQuestionPanel panelLegelNotice;

   @NonNull
   public final LinearLayout panelNoItemMsg;

   @NonNull
   public final ZMIOSStyleTitlebarLayout panelTitleBar;

   @NonNull
   public final ZMTipLayer tipLayer;

   @NonNull
   public final RelativeLayout title;

   @NonNull
   public final ZMTextButton txtBtnAsk;

   @NonNull
   public final ZMCommonTextView txtModeration;

   @NonNull
   public final ZMCommonTextView txtNoItemMsg;

   @NonNull
   public final ZMCommonTextView txtNoMessageTitle;

   @NonNull
   public final ZMDynTextSizeTextView txtTitle;

   @NonNull
   public final ZMViewPager viewPager;

   @NonNull
   public final ZMSegmentTabLayout zmSegmentTabLayout;

   @NonNull
   public final Button zmSortMethod;

   /**
    * Kept private and exposed only through getRoot. It is typed as RelativeLayout because bind
    * casts the root view to that class.
    */
   @NonNull
   private final RelativeLayout rootView;

   /**
    * Inflates with no parent, so the root gets no layout params from a container and is not
    * attached to one; the caller must place getRoot() into a view hierarchy itself.
    */
   @NonNull
   public static ZmQaAttendeeViewerBinding inflate(@NonNull LayoutInflater layoutInflater) {
      return inflate(layoutInflater, null, false);
   }

   /**
    * Precondition: viewGroup must be non-null whenever attachToParent is true, because addView is
    * then called on it.
    */
   @NonNull
   public static ZmQaAttendeeViewerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
      // The parent is passed only so that the root's layout params are generated for it, and
      // attachment is left false. LayoutInflater returns the parent rather than the inflated view
      // when it attaches, and bind needs the layout's own root.
      View inflate = layoutInflater.inflate(R.layout.zm_qa_attendee_viewer, viewGroup, false);
      if (attachToParent) {
         // Attaching by hand after inflation keeps the returned view equal to the layout root, and
         // the same view reaches bind.
         viewGroup.addView(inflate);
      }
      return bind(inflate);
   }

   /**
    * Returns the same view object that was passed to bind, not a copy or a wrapper.
    */
   @NonNull
   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   /**
    * Private, so bind is the only way to create an instance, and that keeps the non-null guarantee
    * on every field. The arguments are stored without further checks.
    */
   private ZmQaAttendeeViewerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAsk, @NonNull Button btnBack, @NonNull AppCompatImageButton btnManualRefresh, @NonNull LinearLayout llContent, @NonNull ZmLegelNoticeQuestionPanel panelLegelNotice, @NonNull LinearLayout panelNoItemMsg, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMTipLayer tipLayer, @NonNull RelativeLayout title, @NonNull ZMTextButton txtBtnAsk, @NonNull ZMCommonTextView txtModeration, @NonNull ZMCommonTextView txtNoItemMsg, @NonNull ZMCommonTextView txtNoMessageTitle, @NonNull ZMDynTextSizeTextView txtTitle, @NonNull ZMViewPager viewPager, @NonNull ZMSegmentTabLayout zmSegmentTabLayout, @NonNull Button zmSortMethod) {
      this.rootView = rootView;
      this.btnAsk = btnAsk;
      this.btnBack = btnBack;
      this.btnManualRefresh = btnManualRefresh;
      this.llContent = llContent;
      this.panelLegelNotice = panelLegelNotice;
      this.panelNoItemMsg = panelNoItemMsg;
      this.panelTitleBar = panelTitleBar;
      this.tipLayer = tipLayer;
      this.title = title;
      this.txtBtnAsk = txtBtnAsk;
      this.txtModeration = txtModeration;
      this.txtNoItemMsg = txtNoItemMsg;
      this.txtNoMessageTitle = txtNoMessageTitle;
      this.txtTitle = txtTitle;
      this.viewPager = viewPager;
      this.zmSegmentTabLayout = zmSegmentTabLayout;
      this.zmSortMethod = zmSortMethod;
   }

   /**
    * Looks the views up one at a time in a fixed order, nesting each lookup inside the success of
    * the one before it. The first null ends the chain and falls through to the throw. The root is
    * cast to RelativeLayout only after all lookups succeed, so a root of another type fails with
    * ClassCastException, not with the missing-view error.
    */
   @NonNull
   public static ZmQaAttendeeViewerBinding bind(@NonNull View view) {
      // id is reassigned before each lookup, so it always holds the ID of the latest attempt, and
      // that is the ID the error message names. Example: if btnAsk and btnBack are found but
      // btn_manual_refresh is not, id still holds R.id.btn_manual_refresh when control reaches the
      // throw.
      int id = R.id.btnAsk;
      // Each cast assumes that the view under this ID has the declared widget class. A view of
      // another class throws ClassCastException at this point instead of producing the
      // missing-view message.
      Button btnAsk = (Button) ViewBindings.findChildViewById(view, id);
      if (btnAsk != null) {
         id = R.id.btnBack;
         Button btnBack = (Button) ViewBindings.findChildViewById(view, id);
         if (btnBack != null) {
            id = R.id.btn_manual_refresh;
            AppCompatImageButton btnManualRefresh = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if (btnManualRefresh != null) {
               id = R.id.llContent;
               LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(view, id);
               if (llContent != null) {
                  id = R.id.panelLegelNotice;
                  ZmLegelNoticeQuestionPanel panelLegelNotice = (ZmLegelNoticeQuestionPanel) ViewBindings.findChildViewById(view, id);
                  if (panelLegelNotice != null) {
                     id = R.id.panelNoItemMsg;
                     LinearLayout panelNoItemMsg = (LinearLayout) ViewBindings.findChildViewById(view, id);
                     if (panelNoItemMsg != null) {
                        id = R.id.panelTitleBar;
                        ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                        if (panelTitleBar != null) {
                           id = R.id.tipLayer;
                           ZMTipLayer tipLayer = (ZMTipLayer) ViewBindings.findChildViewById(view, id);
                           if (tipLayer != null) {
                              id = R.id.title;
                              RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                              if (title != null) {
                                 id = R.id.txtBtnAsk;
                                 ZMTextButton txtBtnAsk = (ZMTextButton) ViewBindings.findChildViewById(view, id);
                                 if (txtBtnAsk != null) {
                                    id = R.id.txtModeration;
                                    ZMCommonTextView txtModeration = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                    if (txtModeration != null) {
                                       id = R.id.txtNoItemMsg;
                                       ZMCommonTextView txtNoItemMsg = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                       if (txtNoItemMsg != null) {
                                          id = R.id.txtNoMessageTitle;
                                          ZMCommonTextView txtNoMessageTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                          if (txtNoMessageTitle != null) {
                                             id = R.id.txtTitle;
                                             ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                             if (txtTitle != null) {
                                                id = R.id.viewPager;
                                                ZMViewPager viewPager = (ZMViewPager) ViewBindings.findChildViewById(view, id);
                                                if (viewPager != null) {
                                                   id = R.id.zmSegmentTabLayout;
                                                   ZMSegmentTabLayout zmSegmentTabLayout = (ZMSegmentTabLayout) ViewBindings.findChildViewById(view, id);
                                                   if (zmSegmentTabLayout != null) {
                                                      id = R.id.zm_sort_method;
                                                      Button zmSortMethod = (Button) ViewBindings.findChildViewById(view, id);
                                                      if (zmSortMethod != null) {
                                                         // Reached only when all seventeen lookups returned
                                                         // non-null. The arguments must follow the
                                                         // constructor's parameter order, because several
                                                         // parameters share a type and a swap would still
                                                         // compile.
                                                         return new ZmQaAttendeeViewerBinding((RelativeLayout) view, btnAsk, btnBack, btnManualRefresh, llContent, panelLegelNotice, panelNoItemMsg, panelTitleBar, tipLayer, title, txtBtnAsk, txtModeration, txtNoItemMsg, txtNoMessageTitle, txtTitle, viewPager, zmSegmentTabLayout, zmSortMethod);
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
            }
         }
      }
      // Reached as soon as any lookup returns null. getResourceName turns the numeric id into its
      // resource name for the message, and NullPointerException serves as the signal that a
      // required view is missing.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }
}
