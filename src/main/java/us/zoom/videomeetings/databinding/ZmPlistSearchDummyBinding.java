/*
 * Binds the zm_plist_search_dummy layout, whose root is a FrameLayout rather than a LinearLayout.
 * The root holds a text view and a panel. inflate loads the layout and passes the root to bind.
 * bind finds edtSearchDummy then panelEditSearchDummy, and throws a NullPointerException naming
 * the first one it cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPlistSearchDummyBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   
   /**
    * Despite its edt prefix, this field is a ZMCommonTextView, the type bind looks it up with.
    */
   @NonNull
   public final ZMCommonTextView edtSearchDummy;
   
   @NonNull
   public final LinearLayout panelEditSearchDummy;
   
   @NonNull
   public static ZmPlistSearchDummyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }
   
   @NonNull
   public static ZmPlistSearchDummyBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false keeps the returned view the FrameLayout root. A true
      // attachToParent requires a non-null parent for addView.
      View root = inflater.inflate(R.layout.zm_plist_search_dummy, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }
   
   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }
   
    private ZmPlistSearchDummyBinding(@NonNull FrameLayout rootView,
        @NonNull ZMCommonTextView edtSearchDummy, @NonNull LinearLayout panelEditSearchDummy) {
      this.rootView = rootView;
      this.edtSearchDummy = edtSearchDummy;
      this.panelEditSearchDummy = panelEditSearchDummy;
    }
   
   @NonNull
   public static ZmPlistSearchDummyBinding bind(@NonNull View rootView) {
      int id;
      // A null lookup breaks out of this block, leaving id set to the ID of the missing view.
      missingId: {
        id = R.id.edtSearchDummy;
        ZMCommonTextView edtSearchDummy = ViewBindings.findChildViewById(rootView, id);
        if (edtSearchDummy == null) {
            break missingId;
        }
        id = R.id.panelEditSearchDummy;
        LinearLayout panelEditSearchDummy = ViewBindings.findChildViewById(rootView, id);
        if (panelEditSearchDummy == null) {
            break missingId;
        }
        // The cast is to FrameLayout, so this layout's root must be one. Another root type throws
        // ClassCastException here.
        return new ZmPlistSearchDummyBinding((FrameLayout) rootView, edtSearchDummy,
            panelEditSearchDummy);
      }
      // A missing panelEditSearchDummy, for instance, yields a name ending in
      // ":id/panelEditSearchDummy".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
