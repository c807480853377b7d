/*
 * Binds the views of the SMS text message item layout into one object whose fields are typed and
 * non-null. Callers either use one of the two inflate overloads, which both end in bind, or pass
 * an already inflated root straight to bind. bind looks up each child by id in a fixed order and
 * builds the binding only when every lookup succeeds. Otherwise it throws an exception naming the
 * first id it could not find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ZmPbxSmsTextItemBinding implements ViewBinding {
   /**
    * Root of the item; the same LinearLayout object is also exposed as panelMsgLayout.
    */
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ImageView imgStatus;
   @NonNull
   public final TextView newMessage;
   @NonNull
   public final LinearLayout panelMsgLayout;
   @NonNull
   public final LinearLayout panelTextMessage;
   @NonNull
   public final ProgressBar progressBar1;
   @NonNull
   public final CommonEmojiTextView txtMessage;
   @NonNull
   public final ZMSimpleEmojiTextView txtScreenName;
   @NonNull
   public final LinearLayout zmMessageListItemTitleLinear;

   /**
    * Private, so instances come only from bind, and bind passes only views it has already checked
    * for null.
    */
   private ZmPbxSmsTextItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStatus, @NonNull TextView newMessage, @NonNull LinearLayout panelMsgLayout, @NonNull LinearLayout panelTextMessage, @NonNull ProgressBar progressBar1, @NonNull CommonEmojiTextView txtMessage, @NonNull ZMSimpleEmojiTextView txtScreenName, @NonNull LinearLayout zmMessageListItemTitleLinear) {
      this.rootView = rootView;
      this.imgStatus = imgStatus;
      this.newMessage = newMessage;
      this.panelMsgLayout = panelMsgLayout;
      this.panelTextMessage = panelTextMessage;
      this.progressBar1 = progressBar1;
      this.txtMessage = txtMessage;
      this.txtScreenName = txtScreenName;
      this.zmMessageListItemTitleLinear = zmMessageListItemTitleLinear;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Shortcut for inflating without a parent, so the root gets no layout params from a container
    * and is not attached to one.
    */
   @NonNull
   public static ZmPbxSmsTextItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ZmPbxSmsTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false lets the inflater use parent only to build layout params for the root.
      // Attaching is done separately below, so bind always receives the layout's own root and not
      // the parent. Passing attachToParent as true requires a non-null parent.
      View root = inflater.inflate(R.layout.zm_pbx_sms_text_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ZmPbxSmsTextItemBinding bind(@NonNull View rootView) {
      // id always holds the id most recently looked up, so when a lookup returns null the nesting
      // falls through to the throw with the id of the first missing view. For example, if
      // txtMessage is absent, the four earlier lookups succeed, id is left at R.id.txtMessage, and
      // the message ends with the resource name of txtMessage.
      int id = R.id.imgStatus;
      // findChildViewById searches the root's children, not the root itself. The cast throws
      // ClassCastException if the view under that id has another type.
      ImageView imgStatus = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imgStatus != null) {
         id = R.id.newMessage;
         TextView newMessage = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (newMessage != null) {
            // the root layout doubles as panelMsgLayout
            LinearLayout panelMsgLayout = (LinearLayout)rootView;
            id = R.id.panel_textMessage;
            LinearLayout panelTextMessage = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (panelTextMessage != null) {
               id = R.id.progressBar1;
               ProgressBar progressBar1 = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
               if (progressBar1 != null) {
                  id = R.id.txtMessage;
                  CommonEmojiTextView txtMessage = (CommonEmojiTextView)ViewBindings.findChildViewById(rootView, id);
                  if (txtMessage != null) {
                     id = R.id.txtScreenName;
                     ZMSimpleEmojiTextView txtScreenName = (ZMSimpleEmojiTextView)ViewBindings.findChildViewById(rootView, id);
                     if (txtScreenName != null) {
                        id = R.id.zm_message_list_item_title_linear;
                        LinearLayout titleLinear = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                        if (titleLinear != null) {
                           // panelMsgLayout is passed both as the root and as its own field, so
                           // getRoot() and panelMsgLayout return the same view.
                           return new ZmPbxSmsTextItemBinding(panelMsgLayout, imgStatus, newMessage, panelMsgLayout, panelTextMessage, progressBar1, txtMessage, txtScreenName, titleLinear);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName turns the numeric id into its
      // readable resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
