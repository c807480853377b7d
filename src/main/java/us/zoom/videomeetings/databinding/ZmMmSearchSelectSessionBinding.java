/*
 * Gives typed access to the sixteen required child views of the zm_mm_search_select_session
 * layout. Either inflate overload inflates that layout and passes the root to bind. bind finds
 * each child by id in a fixed order, casts it to the field type, and then hands all of them and
 * the root to the private constructor. If any lookup returns null, bind stops at that id and
 * throws a NullPointerException naming it, so callers get either a complete binding or an
 * exception. The binding keeps only these final references and never refreshes them.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.chats.session.MMSelectSessionAndBuddyListView;
import us.zoom.zimmsg.view.IMMMConnectAlertView;

/**
 * Instances come only from bind, because the constructor is private; getRoot is what ViewBinding
 * requires.
 */
public final class ZmMmSearchSelectSessionBinding implements ViewBinding {
   /**
    * The root view given to bind, cast to LinearLayout.
    */
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ImageButton btnBack;
   @NonNull
   public final Button btnCancel;
   @NonNull
   public final ZMSearchBar edtSearchDummy;
   /**
    * Typed as a plain EditText, unlike the two ZMSearchBar fields, so bind casts the view with id
    * edtUnVisible only to EditText.
    */
   @NonNull
   public final EditText edtUnVisible;
   @NonNull
   public final LinearLayout emptyLinear;
   @NonNull
   public final FrameLayout listContainer;
   @NonNull
   public final IMMMConnectAlertView panelConnectionAlert;
   @NonNull
   public final LinearLayout panelRight;
   @NonNull
   public final RelativeLayout panelSearchBar;
   @NonNull
   public final ZMIOSStyleTitlebarLayout panelTitleBar;
   /**
    * searchBar and edtSearchDummy are both ZMSearchBar but come from separate ids, so they refer
    * to two distinct views.
    */
   @NonNull
   public final ZMSearchBar searchBar;
   /**
    * Plain View type, so bind does no cast for it and any view class with this id is accepted.
    */
   @NonNull
   public final View searchBarDivideLine;
   /**
    * The view with id sessionsListView must be a MMSelectSessionAndBuddyListView or a subclass, or
    * bind throws ClassCastException.
    */
   @NonNull
   public final MMSelectSessionAndBuddyListView sessionsListView;
   @NonNull
   public final TextView txtEmptyView;
   @NonNull
   public final TextView txtIBTipsCenter;
   @NonNull
   public final ZMDynTextSizeTextView txtTitle;

   @NonNull
   public static ZmMmSearchSelectSessionBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attachment.
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * parent may be null only when attachToParent is false; otherwise addView is called on it.
    */
   @NonNull
   public static ZmMmSearchSelectSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false keeps root as the layout's own root for bind, while parent, if given,
      // still supplies its layout params.
      View root = inflater.inflate(R.layout.zm_mm_search_select_session, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // Any failure in bind surfaces from here as the same NullPointerException or
      // ClassCastException.
      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Stores each argument unchanged; bind is its only caller and has already checked every one for
    * null.
    */
   private ZmMmSearchSelectSessionBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnCancel, @NonNull ZMSearchBar edtSearchDummy, @NonNull EditText edtUnVisible, @NonNull LinearLayout emptyLinear, @NonNull FrameLayout listContainer, @NonNull IMMMConnectAlertView panelConnectionAlert, @NonNull LinearLayout panelRight, @NonNull RelativeLayout panelSearchBar, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMSearchBar searchBar, @NonNull View searchBarDivideLine, @NonNull MMSelectSessionAndBuddyListView sessionsListView, @NonNull TextView txtEmptyView, @NonNull TextView txtIBTipsCenter, @NonNull ZMDynTextSizeTextView txtTitle) {
      this.rootView = rootView;
      this.btnBack = btnBack;
      this.btnCancel = btnCancel;
      this.edtSearchDummy = edtSearchDummy;
      this.edtUnVisible = edtUnVisible;
      this.emptyLinear = emptyLinear;
      this.listContainer = listContainer;
      this.panelConnectionAlert = panelConnectionAlert;
      this.panelRight = panelRight;
      this.panelSearchBar = panelSearchBar;
      this.panelTitleBar = panelTitleBar;
      this.searchBar = searchBar;
      this.searchBarDivideLine = searchBarDivideLine;
      this.sessionsListView = sessionsListView;
      this.txtEmptyView = txtEmptyView;
      this.txtIBTipsCenter = txtIBTipsCenter;
      this.txtTitle = txtTitle;
   }

   /**
    * Works on any LinearLayout-rooted hierarchy carrying these sixteen ids, not only one produced
    * by inflate.
    */
   @NonNull
   public static ZmMmSearchSelectSessionBinding bind(@NonNull View rootView) {
      // Reassigning id before each lookup lets the failure path report the first id that was not
      // found.
      int id = R.id.btnBack;
      ImageButton btnBack = (ImageButton)ViewBindings.findChildViewById(rootView, id);
      if (btnBack != null) {
         id = R.id.btnCancel;
         Button btnCancel = (Button)ViewBindings.findChildViewById(rootView, id);
         if (btnCancel != null) {
            id = R.id.edtSearchDummy;
            ZMSearchBar edtSearchDummy = (ZMSearchBar)ViewBindings.findChildViewById(rootView, id);
            if (edtSearchDummy != null) {
               id = R.id.edtUnVisible;
               EditText edtUnVisible = (EditText)ViewBindings.findChildViewById(rootView, id);
               if (edtUnVisible != null) {
                  id = R.id.emptyLinear;
                  LinearLayout emptyLinear = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                  if (emptyLinear != null) {
                     id = R.id.listContainer;
                     FrameLayout listContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                     if (listContainer != null) {
                        id = R.id.panelConnectionAlert;
                        IMMMConnectAlertView panelConnectionAlert = (IMMMConnectAlertView)ViewBindings.findChildViewById(rootView, id);
                        if (panelConnectionAlert != null) {
                           id = R.id.panelRight;
                           LinearLayout panelRight = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                           if (panelRight != null) {
                              id = R.id.panelSearchBar;
                              RelativeLayout panelSearchBar = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                              if (panelSearchBar != null) {
                                 id = R.id.panelTitleBar;
                                 ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout)ViewBindings.findChildViewById(rootView, id);
                                 if (panelTitleBar != null) {
                                    id = R.id.searchBar;
                                    ZMSearchBar searchBar = (ZMSearchBar)ViewBindings.findChildViewById(rootView, id);
                                    if (searchBar != null) {
                                       id = R.id.searchBarDivideLine;
                                       // No cast here, because the field is a plain View.
                                       View searchBarDivideLine = ViewBindings.findChildViewById(rootView, id);
                                       if (searchBarDivideLine != null) {
                                          id = R.id.sessionsListView;
                                          MMSelectSessionAndBuddyListView sessionsListView = (MMSelectSessionAndBuddyListView)ViewBindings.findChildViewById(rootView, id);
                                          if (sessionsListView != null) {
                                             id = R.id.txtEmptyView;
                                             TextView txtEmptyView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                             if (txtEmptyView != null) {
                                                id = R.id.txtIBTipsCenter;
                                                TextView txtIBTipsCenter = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (txtIBTipsCenter != null) {
                                                   id = R.id.txtTitle;
                                                   ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView)ViewBindings.findChildViewById(rootView, id);
                                                   if (txtTitle != null) {
                                                      // Reached only when all sixteen lookups are
                                                      // non-null; the root cast is the last check and
                                                      // throws ClassCastException for a root that is not a
                                                      // LinearLayout.
                                                      return new ZmMmSearchSelectSessionBinding((LinearLayout)rootView, btnBack, btnCancel, edtSearchDummy, edtUnVisible, emptyLinear, listContainer, panelConnectionAlert, panelRight, panelSearchBar, panelTitleBar, searchBar, searchBarDivideLine, sessionsListView, txtEmptyView, txtIBTipsCenter, txtTitle);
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

      // Example: if searchBar is absent, the ten lookups before it succeed, id is left at
      // R.id.searchBar, and the thrown message ends with that id's resource name.
      String missingId = rootView.getResources().getResourceName(id);
      // Lookups after the first miss never run, so one call reports a single missing id even if
      // several are absent.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
