/*
 * Binds the header row of the trash list: a LinearLayout root containing a header panel and a
 * message text view. inflate creates the layout and passes its root to bind. bind resolves
 * panelHeader and then txtMsg, and fails with a NullPointerException naming the first id it could
 * not find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPbxTrashListHeaderViewBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final LinearLayout panelHeader;
   @NonNull
   public final TextView txtMsg;

   private ZmPbxTrashListHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout panelHeader, @NonNull TextView txtMsg) {
      this.rootView = rootView;
      this.panelHeader = panelHeader;
      this.txtMsg = txtMsg;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ZmPbxTrashListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZmPbxTrashListHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // With false, the inflater does not attach the root itself and parent only sets layout
      // params. Passing attachToParent as true needs a non-null parent.
      View root = inflater.inflate(R.layout.zm_pbx_trash_list_header_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ZmPbxTrashListHeaderViewBinding bind(@NonNull View rootView) {
      int id = R.id.panelHeader;
      // panelHeader is found among the root's children, so it is a separate view from the root
      // even though both are LinearLayouts.
      LinearLayout panelHeader = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (panelHeader != null) {
         id = R.id.txtMsg;
         TextView txtMsg = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (txtMsg != null) {
            return new ZmPbxTrashListHeaderViewBinding((LinearLayout)rootView, panelHeader, txtMsg);
         }
      }

      // id is left at the lookup that failed. For example, if panelHeader is found but txtMsg is
      // missing, id stays at R.id.txtMsg.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
