/*
 * Gives typed, ready-cast access to the child views of the zm_mm_search_filter_when_fragment
 * layout. Either inflate overload inflates that layout and hands its root to bind. bind looks up
 * twenty-two required children by id in a fixed order and, only when every lookup succeeds, passes
 * them with the root to the private constructor. The first lookup that returns null ends the
 * chain, and bind throws a NullPointerException naming that id instead of returning a partly
 * filled binding. Once built, the object holds no other state, and its view fields are final and
 * never reassigned.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, since the constructor is private.
 */
public final class ZmMmSearchFilterWhenFragmentBinding implements ViewBinding {
   /**
    * The same View object that was passed to bind, cast to LinearLayout; getRoot returns it.
    */
   @NonNull
   private final LinearLayout rootView;
   /**
    * Each public field below is filled from the view whose id has the same name under the root;
    * bind throws before construction if any is missing, so none of them is null once a binding
    * exists.
    */
   @NonNull
   public final ImageButton btnBack;
   @NonNull
   public final ImageView imgAnytime;
   @NonNull
   public final ImageView imgCustomRange;
   @NonNull
   public final ImageView imgLast30Day;
   @NonNull
   public final ImageView imgLast7Day;
   @NonNull
   public final ImageView imgToday;
   @NonNull
   public final ImageView imgYesterday;
   /**
    * Declared as ZMSettingsLayout, so the view with id panel must be of that class or a subclass,
    * or the cast in bind throws ClassCastException.
    */
   @NonNull
   public final ZMSettingsLayout panel;
   @NonNull
   public final LinearLayout panelAnyTime;
   @NonNull
   public final LinearLayout panelCustomRange;
   @NonNull
   public final LinearLayout panelFrom;
   @NonNull
   public final LinearLayout panelLast30Day;
   @NonNull
   public final LinearLayout panelLast7Day;
   /**
    * Like every field, this reference is fixed for the life of the binding and is not looked up
    * again if the view hierarchy later changes.
    */
   @NonNull
   public final ScrollView panelOptions;
   @NonNull
   public final ZMIOSStyleTitlebarLayout panelTitleBar;
   @NonNull
   public final LinearLayout panelTo;
   @NonNull
   public final LinearLayout panelToday;
   @NonNull
   public final LinearLayout panelYesterday;
   @NonNull
   public final TextView txtTimeFrom;
   @NonNull
   public final TextView txtTimeTo;
   @NonNull
   public final ZMDynTextSizeTextView txtTitle;
   /**
    * Typed as a plain View, so bind needs no cast for it and accepts any view class carrying id
    * viewRight.
    */
   @NonNull
   public final View viewRight;

   /**
    * Inflates with no parent and no attachment, so the root gets no layout params derived from a
    * parent container.
    */
   @NonNull
   public static ZmMmSearchFilterWhenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * When attachToParent is true, parent must be non-null because addView is called on it
    * directly; with false, parent may be null and only takes part in inflation.
    */
   @NonNull
   public static ZmMmSearchFilterWhenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false so that inflate returns the layout's own root rather than
      // parent, which is what bind must search and cast; parent, if given, still supplies the
      // layout params for that root.
      View root = inflater.inflate(R.layout.zm_mm_search_filter_when_fragment, parent, false);
      if (attachToParent) {
         // addView keeps the layout params built during inflation, so the root is laid out in
         // parent as the layout file specifies.
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Returns the LinearLayout root kept at construction; the narrower return type saves callers a
    * cast.
    */
   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Only stores its arguments; all checking happens in bind, its only caller.
    */
   private ZmMmSearchFilterWhenFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull ImageView imgAnytime, @NonNull ImageView imgCustomRange, @NonNull ImageView imgLast30Day, @NonNull ImageView imgLast7Day, @NonNull ImageView imgToday, @NonNull ImageView imgYesterday, @NonNull ZMSettingsLayout panel, @NonNull LinearLayout panelAnyTime, @NonNull LinearLayout panelCustomRange, @NonNull LinearLayout panelFrom, @NonNull LinearLayout panelLast30Day, @NonNull LinearLayout panelLast7Day, @NonNull ScrollView panelOptions, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull LinearLayout panelTo, @NonNull LinearLayout panelToday, @NonNull LinearLayout panelYesterday, @NonNull TextView txtTimeFrom, @NonNull TextView txtTimeTo, @NonNull ZMDynTextSizeTextView txtTitle, @NonNull View viewRight) {
      this.rootView = rootView;
      this.btnBack = btnBack;
      this.imgAnytime = imgAnytime;
      this.imgCustomRange = imgCustomRange;
      this.imgLast30Day = imgLast30Day;
      this.imgLast7Day = imgLast7Day;
      this.imgToday = imgToday;
      this.imgYesterday = imgYesterday;
      this.panel = panel;
      this.panelAnyTime = panelAnyTime;
      this.panelCustomRange = panelCustomRange;
      this.panelFrom = panelFrom;
      this.panelLast30Day = panelLast30Day;
      this.panelLast7Day = panelLast7Day;
      this.panelOptions = panelOptions;
      this.panelTitleBar = panelTitleBar;
      this.panelTo = panelTo;
      this.panelToday = panelToday;
      this.panelYesterday = panelYesterday;
      this.txtTimeFrom = txtTimeFrom;
      this.txtTimeTo = txtTimeTo;
      this.txtTitle = txtTitle;
      this.viewRight = viewRight;
   }

   /**
    * Can bind a root inflated elsewhere, as long as it is a LinearLayout holding every required
    * id; the cast of rootView itself happens only after all child lookups succeed.
    */
   @NonNull
   public static ZmMmSearchFilterWhenFragmentBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup so that, on any failure, it still holds the id that
      // came back null, which the error path below reports.
      int id = R.id.btnBack;
      // Each lookup is cast straight to the field's type; a view with the right id but another
      // class throws ClassCastException here instead of the NullPointerException below.
      ImageButton btnBack = (ImageButton)ViewBindings.findChildViewById(rootView, id);
      if (btnBack != null) {
         id = R.id.imgAnytime;
         ImageView imgAnytime = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (imgAnytime != null) {
            id = R.id.imgCustomRange;
            ImageView imgCustomRange = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (imgCustomRange != null) {
               id = R.id.imgLast30Day;
               ImageView imgLast30Day = (ImageView)ViewBindings.findChildViewById(rootView, id);
               if (imgLast30Day != null) {
                  id = R.id.imgLast7Day;
                  ImageView imgLast7Day = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (imgLast7Day != null) {
                     id = R.id.imgToday;
                     ImageView imgToday = (ImageView)ViewBindings.findChildViewById(rootView, id);
                     if (imgToday != null) {
                        id = R.id.imgYesterday;
                        ImageView imgYesterday = (ImageView)ViewBindings.findChildViewById(rootView, id);
                        if (imgYesterday != null) {
                           id = R.id.panel;
                           ZMSettingsLayout panel = (ZMSettingsLayout)ViewBindings.findChildViewById(rootView, id);
                           if (panel != null) {
                              id = R.id.panelAnyTime;
                              LinearLayout panelAnyTime = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                              if (panelAnyTime != null) {
                                 id = R.id.panelCustomRange;
                                 LinearLayout panelCustomRange = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                 if (panelCustomRange != null) {
                                    id = R.id.panelFrom;
                                    LinearLayout panelFrom = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (panelFrom != null) {
                                       id = R.id.panelLast30Day;
                                       LinearLayout panelLast30Day = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                       if (panelLast30Day != null) {
                                          id = R.id.panelLast7Day;
                                          LinearLayout panelLast7Day = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                          if (panelLast7Day != null) {
                                             id = R.id.panelOptions;
                                             ScrollView panelOptions = (ScrollView)ViewBindings.findChildViewById(rootView, id);
                                             if (panelOptions != null) {
                                                id = R.id.panelTitleBar;
                                                ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout)ViewBindings.findChildViewById(rootView, id);
                                                if (panelTitleBar != null) {
                                                   id = R.id.panelTo;
                                                   LinearLayout panelTo = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                   if (panelTo != null) {
                                                      id = R.id.panelToday;
                                                      LinearLayout panelToday = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                      if (panelToday != null) {
                                                         id = R.id.panelYesterday;
                                                         LinearLayout panelYesterday = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                         if (panelYesterday != null) {
                                                            id = R.id.txtTimeFrom;
                                                            TextView txtTimeFrom = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                            if (txtTimeFrom != null) {
                                                               id = R.id.txtTimeTo;
                                                               TextView txtTimeTo = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                               if (txtTimeTo != null) {
                                                                  id = R.id.txtTitle;
                                                                  ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView)ViewBindings.findChildViewById(rootView, id);
                                                                  if (txtTitle != null) {
                                                                     id = R.id.viewRight;
                                                                     // The one lookup without a cast, matching its plain
                                                                     // View field.
                                                                     View viewRight = ViewBindings.findChildViewById(rootView, id);
                                                                     if (viewRight != null) {
                                                                        // Reached only when all twenty-two lookups returned
                                                                        // non-null; a rootView that is not a LinearLayout
                                                                        // fails at this cast with ClassCastException.
                                                                        return new ZmMmSearchFilterWhenFragmentBinding((LinearLayout)rootView, btnBack, imgAnytime, imgCustomRange, imgLast30Day, imgLast7Day, imgToday, imgYesterday, panel, panelAnyTime, panelCustomRange, panelFrom, panelLast30Day, panelLast7Day, panelOptions, panelTitleBar, panelTo, panelToday, panelYesterday, txtTimeFrom, txtTimeTo, txtTitle, viewRight);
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
                  }
               }
            }
         }
      }

      // Falling out of the nested ifs means some lookup returned null; for example, if the layout
      // lacked imgToday, the six lookups before it succeed, id was last set to R.id.imgToday, and
      // getResourceName yields its full resource name ending in id/imgToday for the message.
      String missingId = rootView.getResources().getResourceName(id);
      // Lookups after the first miss never run, so a call reports only one missing id even when
      // several are absent.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
