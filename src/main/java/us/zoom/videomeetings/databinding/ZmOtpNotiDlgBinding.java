/*
 * Binds the zm_otp_noti_dlg layout, whose LinearLayout root contains four required ZMTextView
 * children. inflate creates the view tree and passes it to bind, which resolves the children in
 * field order and returns a holder whose fields never change. bind can also be used on its own
 * with an existing root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmOtpNotiDlgBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ZMTextView txtBrowser;
   public final ZMTextView txtLoc;
   public final ZMTextView txtOS;
   public final ZMTextView txtTime;

   public static ZmOtpNotiDlgBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ZmOtpNotiDlgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
      // attachToParent is not forwarded to the inflater; the root is added by hand afterwards. A
      // null parent with attachToParent true throws at addView.
      View root = inflater.inflate(R.layout.zm_otp_noti_dlg, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   private ZmOtpNotiDlgBinding(LinearLayout rootView, ZMTextView txtBrowser,
      ZMTextView txtLoc, ZMTextView txtOS, ZMTextView txtTime) {
      this.rootView = rootView;
      this.txtBrowser = txtBrowser;
      this.txtLoc = txtLoc;
      this.txtOS = txtOS;
      this.txtTime = txtTime;
   }

   public static ZmOtpNotiDlgBinding bind(View rootView) {
      int id;
      // The lookups run in the same order as the fields, and the first null result breaks out with
      // id set to its resource ID. The message below turns that ID into the full resource name.
      // For example, a missing txtOS is reported even though txtTime is never searched.
      missingId: {
         id = R.id.txtBrowser;
         ZMTextView txtBrowser = (ZMTextView) ViewBindings.findChildViewById(rootView, id);
         if (txtBrowser == null) {
            break missingId;
         }

         id = R.id.txtLoc;
         ZMTextView txtLoc = (ZMTextView) ViewBindings.findChildViewById(rootView, id);
         if (txtLoc == null) {
            break missingId;
         }

         id = R.id.txtOS;
         ZMTextView txtOS = (ZMTextView) ViewBindings.findChildViewById(rootView, id);
         if (txtOS == null) {
            break missingId;
         }

         id = R.id.txtTime;
         ZMTextView txtTime = (ZMTextView) ViewBindings.findChildViewById(rootView, id);
         if (txtTime != null) {
            return new ZmOtpNotiDlgBinding((LinearLayout) rootView, txtBrowser, txtLoc, txtOS, txtTime);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
