/*
 * Binds a menu-like layout whose root LinearLayout holds nine LinearLayout panels and one
 * TextView, each kept in a final field. inflate creates the tree and passes its top view to bind.
 * bind looks up the ten views in a fixed order, checks each for null before moving on, and calls
 * the private constructor only when all are found. If any is missing, the id remembered from the
 * failed step is turned into a resource name and thrown as a NullPointerException. Instances never
 * change after construction.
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

public final class ZmMmAddrbookInvitePopBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   /**
    * Each panel field is a LinearLayout, and bind casts to that type. Re-declaring a panel in the
    * layout as another container type makes bind throw ClassCastException.
    */
   @NonNull
   public final LinearLayout panelAddApp;
   @NonNull
   public final LinearLayout panelAddContact;
   @NonNull
   public final LinearLayout panelAddContactGroup;
   @NonNull
   public final LinearLayout panelAddPhoneContact;
   @NonNull
   public final LinearLayout panelCreateCloudContact;
   @NonNull
   public final LinearLayout panelCreatePersonalContact;
   @NonNull
   public final LinearLayout panelCreatePhoneContact;
   @NonNull
   public final LinearLayout panelJoinPublicGroup;
   @NonNull
   public final LinearLayout panelNewGroup;
   /**
    * The only TextView bound here. It is looked up last, so it is reported missing only after all
    * nine panels were found.
    */
   @NonNull
   public final TextView txtCreateCloudContact;

   @NonNull
   public static ZmMmAddrbookInvitePopBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZmMmAddrbookInvitePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches, so the root returned and wrapped is the layout's own view.
      // attachToParent true requires a non-null parent because addView is called on it.
      View root = inflater.inflate(R.layout.zm_mm_addrbook_invite_pop, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      // Returns the view bind received, cast to LinearLayout, which is the object a caller places
      // into a hierarchy.
      return this.rootView;
   }

   @NonNull
   public static ZmMmAddrbookInvitePopBinding bind(@NonNull View rootView) {
      // id always names the lookup being tried, which lets the code after the nested checks report
      // exactly which view failed. Example: if panelAddApp through panelAddPhoneContact are found
      // and panelCreateCloudContact is missing, control leaves with id equal to
      // R.id.panelCreateCloudContact. With several views missing, the earliest in this order is
      // named.
      int id = R.id.panelAddApp;
      LinearLayout panelAddApp = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (panelAddApp != null) {
         id = R.id.panelAddContact;
         LinearLayout panelAddContact = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
         if (panelAddContact != null) {
            id = R.id.panelAddContactGroup;
            LinearLayout panelAddContactGroup = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (panelAddContactGroup != null) {
               id = R.id.panelAddPhoneContact;
               LinearLayout panelAddPhoneContact = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
               if (panelAddPhoneContact != null) {
                  id = R.id.panelCreateCloudContact;
                  LinearLayout panelCreateCloudContact = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                  if (panelCreateCloudContact != null) {
                     id = R.id.panelCreatePersonalContact;
                     LinearLayout panelCreatePersonalContact = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                     if (panelCreatePersonalContact != null) {
                        id = R.id.panelCreatePhoneContact;
                        LinearLayout panelCreatePhoneContact = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                        if (panelCreatePhoneContact != null) {
                           id = R.id.panelJoinPublicGroup;
                           LinearLayout panelJoinPublicGroup = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                           if (panelJoinPublicGroup != null) {
                              id = R.id.panelNewGroup;
                              LinearLayout panelNewGroup = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                              if (panelNewGroup != null) {
                                 id = R.id.txtCreateCloudContact;
                                 TextView txtCreateCloudContact = (TextView)ViewBindings.findChildViewById(rootView, id);
                                 if (txtCreateCloudContact != null) {
                                    // Reached only when all ten lookups returned views. The root's
                                    // LinearLayout cast is applied last, so a wrong root type
                                    // fails here with ClassCastException.
                                    return new ZmMmAddrbookInvitePopBinding((LinearLayout)rootView, panelAddApp, panelAddContact, panelAddContactGroup, panelAddPhoneContact, panelCreateCloudContact, panelCreatePersonalContact, panelCreatePhoneContact, panelJoinPublicGroup, panelNewGroup, txtCreateCloudContact);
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

      // Every failed lookup ends here. It converts the numeric id to its package:type/entry name
      // for a readable message.
      String missingId = rootView.getResources().getResourceName(id);
      // Throws the unchecked NullPointerException, so a layout that lacks a required id fails when
      // bind is called rather than when a field is first used.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Private so that bind, which has checked every argument, is the only way to build an instance.
    * It just stores each reference.
    */
   private ZmMmAddrbookInvitePopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout panelAddApp, @NonNull LinearLayout panelAddContact, @NonNull LinearLayout panelAddContactGroup, @NonNull LinearLayout panelAddPhoneContact, @NonNull LinearLayout panelCreateCloudContact, @NonNull LinearLayout panelCreatePersonalContact, @NonNull LinearLayout panelCreatePhoneContact, @NonNull LinearLayout panelJoinPublicGroup, @NonNull LinearLayout panelNewGroup, @NonNull TextView txtCreateCloudContact) {
      this.rootView = rootView;
      this.panelAddApp = panelAddApp;
      this.panelAddContact = panelAddContact;
      this.panelAddContactGroup = panelAddContactGroup;
      this.panelAddPhoneContact = panelAddPhoneContact;
      this.panelCreateCloudContact = panelCreateCloudContact;
      this.panelCreatePersonalContact = panelCreatePersonalContact;
      this.panelCreatePhoneContact = panelCreatePhoneContact;
      this.panelJoinPublicGroup = panelJoinPublicGroup;
      this.panelNewGroup = panelNewGroup;
      this.txtCreateCloudContact = txtCreateCloudContact;
   }
}
