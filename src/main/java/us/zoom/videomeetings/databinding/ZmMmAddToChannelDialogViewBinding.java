/*
 * Binds a dialog layout's root LinearLayout and six child views to final fields for direct access.
 * inflate creates the tree and delegates to bind. bind searches the descendants in a fixed order
 * and builds the binding only if each exists. The root is exposed twice, through getRoot and
 * through a public field. A missing descendant raises an exception naming its id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.checkbox.ZMPrismCheckBox;
import us.zoom.videomeetings.R;

public final class ZmMmAddToChannelDialogViewBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final Button addButton;
   @NonNull
   public final TextView alertTitle;
   @NonNull
   public final Button cancelButton;
   @NonNull
   public final ZMPrismCheckBox cbNotReminder;
   /**
    * The same object as rootView, not a separate child. Both getRoot() and this field return one
    * view, so changes made through either affect the root.
    */
   @NonNull
   public final LinearLayout llContainer;
   @NonNull
   public final TextView tvContent;
   @NonNull
   public final TextView tvMore;

   @NonNull
   public static ZmMmAddToChannelDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZmMmAddToChannelDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the binding always wraps the layout's top view. A non-null parent
      // is required when attachToParent is true.
      View root = inflater.inflate(R.layout.zm_mm_add_to_channel_dialog_view, parent, false);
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

   @NonNull
   public static ZmMmAddToChannelDialogViewBinding bind(@NonNull View rootView) {
      // id tracks the lookup in progress so that the exception after the nested checks can name
      // the first view that was not found. Example: addButton present and alertTitle absent leaves
      // id at R.id.alertTitle.
      int id = R.id.addButton;
      Button addButton = (Button)ViewBindings.findChildViewById(rootView, id);
      if (addButton != null) {
         id = R.id.alertTitle;
         TextView alertTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (alertTitle != null) {
            // The field is bound from R.id.cancel_button, whose spelling differs from the field
            // name.
            id = R.id.cancel_button;
            Button cancelButton = (Button)ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
               id = R.id.cbNotReminder;
               ZMPrismCheckBox cbNotReminder = (ZMPrismCheckBox)ViewBindings.findChildViewById(rootView, id);
               if (cbNotReminder != null) {
                  // The root layout doubles as the llContainer view.
                  LinearLayout llContainer = (LinearLayout)rootView;
                  // The llContainer step above neither reassigns id nor searches for a view.
                  // findChildViewById does not match the root itself, so the root can never be the
                  // view reported missing, and a root that is not a LinearLayout throws
                  // ClassCastException there instead.
                  id = R.id.tv_content;
                  TextView tvContent = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (tvContent != null) {
                     id = R.id.tv_more;
                     TextView tvMore = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (tvMore != null) {
                        // llContainer is passed as both rootView and llContainer, which is why the
                        // two fields refer to the same view.
                        return new ZmMmAddToChannelDialogViewBinding(llContainer, addButton, alertTitle, cancelButton, cbNotReminder, llContainer, tvContent, tvMore);
                     }
                  }
               }
            }
         }
      }

      // Converts the id of the failed lookup into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   private ZmMmAddToChannelDialogViewBinding(@NonNull LinearLayout rootView, @NonNull Button addButton, @NonNull TextView alertTitle, @NonNull Button cancelButton, @NonNull ZMPrismCheckBox cbNotReminder, @NonNull LinearLayout llContainer, @NonNull TextView tvContent, @NonNull TextView tvMore) {
      this.rootView = rootView;
      this.addButton = addButton;
      this.alertTitle = alertTitle;
      this.cancelButton = cancelButton;
      this.cbNotReminder = cbNotReminder;
      this.llContainer = llContainer;
      this.tvContent = tvContent;
      this.tvMore = tvMore;
   }
}
