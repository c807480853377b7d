/*
 * Gives typed access to the thirteen required child views of the zm_mm_search_members layout. The
 * inflate overloads inflate that layout and pass its root to bind. bind looks up each child by id
 * in a fixed order, casts it to its field type, and only then calls the private constructor. The
 * first id that cannot be found ends the chain with a NullPointerException naming it, so a binding
 * is never returned with some views absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMMMConnectAlertView;

/**
 * Built only by bind, and holds nothing but the final view references taken at bind time.
 */
public final class ZmMmSearchMembersBinding implements ViewBinding {
   /**
    * The root passed to bind, cast to LinearLayout and returned by getRoot.
    */
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ImageButton btnBack;
   @NonNull
   public final Button btnCancel;
   @NonNull
   public final ZMSearchBar edtSearch;
   /**
    * Shares the ZMSearchBar type with edtSearch but is found under its own id, so the two fields
    * are distinct views.
    */
   @NonNull
   public final ZMSearchBar edtSearchDummy;
   @NonNull
   public final LinearLayout emptyLinear;
   @NonNull
   public final FrameLayout listContainer;
   /**
    * Bound from the id members_recycler_view, which is not named the same way as the field.
    */
   @NonNull
   public final RecyclerView membersRecyclerView;
   @NonNull
   public final IMMMConnectAlertView panelConnectionAlert;
   @NonNull
   public final RelativeLayout panelSearchBar;
   @NonNull
   public final ZMIOSStyleTitlebarLayout panelTitleBar;
   @NonNull
   public final LinearLayout processLinear;
   @NonNull
   public final TextView txtEmptyView;
   @NonNull
   public final ZMDynTextSizeTextView txtTitle;

   @NonNull
   public static ZmMmSearchMembersBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so no parent-derived layout params are set on the root and
      // nothing is attached.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZmMmSearchMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so the returned view is the layout's own root, not parent;
      // attachment, when requested, is done by hand below.
      View root = inflater.inflate(R.layout.zm_mm_search_members, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   private ZmMmSearchMembersBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnCancel, @NonNull ZMSearchBar edtSearch, @NonNull ZMSearchBar edtSearchDummy, @NonNull LinearLayout emptyLinear, @NonNull FrameLayout listContainer, @NonNull RecyclerView membersRecyclerView, @NonNull IMMMConnectAlertView panelConnectionAlert, @NonNull RelativeLayout panelSearchBar, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull LinearLayout processLinear, @NonNull TextView txtEmptyView, @NonNull ZMDynTextSizeTextView txtTitle) {
      this.rootView = rootView;
      this.btnBack = btnBack;
      this.btnCancel = btnCancel;
      this.edtSearch = edtSearch;
      this.edtSearchDummy = edtSearchDummy;
      this.emptyLinear = emptyLinear;
      this.listContainer = listContainer;
      this.membersRecyclerView = membersRecyclerView;
      this.panelConnectionAlert = panelConnectionAlert;
      this.panelSearchBar = panelSearchBar;
      this.panelTitleBar = panelTitleBar;
      this.processLinear = processLinear;
      this.txtEmptyView = txtEmptyView;
      this.txtTitle = txtTitle;
   }

   /**
    * Requires rootView to be a LinearLayout that contains all thirteen ids; a view of the wrong
    * class under any id throws ClassCastException at that lookup.
    */
   @NonNull
   public static ZmMmSearchMembersBinding bind(@NonNull View rootView) {
      // id tracks the lookup in progress so the failure path can name the one that returned null.
      int id = R.id.btnBack;
      ImageButton btnBack = (ImageButton)ViewBindings.findChildViewById(rootView, id);
      if (btnBack != null) {
         id = R.id.btnCancel;
         Button btnCancel = (Button)ViewBindings.findChildViewById(rootView, id);
         if (btnCancel != null) {
            id = R.id.edtSearch;
            ZMSearchBar edtSearch = (ZMSearchBar)ViewBindings.findChildViewById(rootView, id);
            if (edtSearch != null) {
               id = R.id.edtSearchDummy;
               ZMSearchBar edtSearchDummy = (ZMSearchBar)ViewBindings.findChildViewById(rootView, id);
               if (edtSearchDummy != null) {
                  id = R.id.emptyLinear;
                  LinearLayout emptyLinear = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                  if (emptyLinear != null) {
                     id = R.id.listContainer;
                     FrameLayout listContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                     if (listContainer != null) {
                        // The only id in this chain written with underscores; the local variable
                        // and field use the camel-case form.
                        id = R.id.members_recycler_view;
                        RecyclerView membersRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                        if (membersRecyclerView != null) {
                           id = R.id.panelConnectionAlert;
                           IMMMConnectAlertView panelConnectionAlert = (IMMMConnectAlertView)ViewBindings.findChildViewById(rootView, id);
                           if (panelConnectionAlert != null) {
                              id = R.id.panelSearchBar;
                              RelativeLayout panelSearchBar = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                              if (panelSearchBar != null) {
                                 id = R.id.panelTitleBar;
                                 ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout)ViewBindings.findChildViewById(rootView, id);
                                 if (panelTitleBar != null) {
                                    id = R.id.processLinear;
                                    LinearLayout processLinear = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (processLinear != null) {
                                       id = R.id.txtEmptyView;
                                       TextView txtEmptyView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                       if (txtEmptyView != null) {
                                          id = R.id.txtTitle;
                                          ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView)ViewBindings.findChildViewById(rootView, id);
                                          if (txtTitle != null) {
                                             // Reached only when every lookup succeeded; the root
                                             // cast is the last check made.
                                             return new ZmMmSearchMembersBinding((LinearLayout)rootView, btnBack, btnCancel, edtSearch, edtSearchDummy, emptyLinear, listContainer, membersRecyclerView, panelConnectionAlert, panelSearchBar, panelTitleBar, processLinear, txtEmptyView, txtTitle);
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

      // Example: if panelConnectionAlert is missing, the seven lookups before it succeed, id holds
      // R.id.panelConnectionAlert, and the message ends with that id's resource name,
      // id/panelConnectionAlert.
      String missingId = rootView.getResources().getResourceName(id);
      // Only the first missing id is reported, since later lookups are skipped once one fails.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
