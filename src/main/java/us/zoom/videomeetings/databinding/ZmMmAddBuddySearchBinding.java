/*
 * Wraps one inflated layout as an immutable set of typed view references, so callers reach each
 * view through a field instead of searching the tree again. An instance comes from an inflate
 * overload, which inflates the layout and passes its top view to bind, or from bind called
 * directly on a tree the caller already holds. bind looks up twenty-four descendant views by id in
 * a fixed order. Only when all are present does it call the private constructor, which stores them
 * with the root. The first absent view ends the process with an exception that names its resource.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Every field is final and assigned once by the private constructor, so the references cannot
 * change after bind returns.
 */
public final class ZmMmAddBuddySearchBinding implements ViewBinding {
   /**
    * Holds the view given to bind, narrowed to RelativeLayout. It stays private and is reached
    * only through getRoot, as the ViewBinding contract requires.
    */
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final RelativeLayout actionPanel;
   @NonNull
   public final LinearLayout actionSharePanel;
   @NonNull
   public final TextView actionShareText;
   @NonNull
   public final TextView actionText;
   @NonNull
   public final LinearLayout addPanel;
   @NonNull
   public final AvatarView avatar;
   @NonNull
   public final Button btnBack;
   @NonNull
   public final LinearLayout chatPanel;
   @NonNull
   public final LinearLayout contentPanel;
   @NonNull
   public final EditText editText;
   /**
    * A second, separately checked EditText: a layout that has only editText fails at this view's
    * lookup.
    */
   @NonNull
   public final EditText editText2;
   @NonNull
   public final LinearLayout emailPanel;
   @NonNull
   public final TextView emailText;
   @NonNull
   public final TextView errorText;
   @NonNull
   public final TextView invitationSentText;
   @NonNull
   public final LinearLayout newMessageBanner;
   @NonNull
   public final TextView newMessageBannerText;
   @NonNull
   public final TextView noteCharCounter;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final TextView screenName;
   @NonNull
   public final LinearLayout sentPanel;
   /**
    * The field name differs from the id it is bound from, R.id.title_bar, so searching the layout
    * for a titleBar id will not find it.
    */
   @NonNull
   public final ZMIOSStyleTitlebarLayout titleBar;
   @NonNull
   public final TextView txtTitle;
   /**
    * Declared as plain View, so bind stores whatever widget carries this id without a cast, and
    * this view can never cause a ClassCastException.
    */
   @NonNull
   public final View viewRight;

   /**
    * Inflates with no parent, so the root gets no layout parameters from a container, and the
    * caller must add getRoot() to a hierarchy itself.
    */
   @NonNull
   public static ZmMmAddBuddySearchBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Passes attachToRoot false even when attaching. The inflater can still use parent to build
    * layout parameters, and the value it returns remains the layout's own top view rather than
    * parent. Precondition: parent must be non-null whenever attachToParent is true, because
    * addView is called on it directly.
    */
   @NonNull
   public static ZmMmAddBuddySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.zm_mm_add_buddy_search, parent, false);
      if (attachToParent) {
         // Adds the root as the last child of parent. bind runs afterwards and searches only the
         // root's subtree, so attaching does not change what it finds.
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   /**
    * Accepts any already inflated tree, not only one made by inflate. The tree must contain a
    * descendant of the declared type for each id below, and rootView itself must be a
    * RelativeLayout. ViewBindings.findChildViewById searches the root's children and their
    * subtrees, not the root. A view of the wrong type under a known id throws ClassCastException
    * at its cast instead of the missing-view exception.
    */
   @NonNull
   public static ZmMmAddBuddySearchBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so when a lookup returns null and control drops out
      // of the nesting, id still holds the failing id. Example: if actionPanel and
      // actionSharePanel are found but actionShareText is absent, the method exits with id equal
      // to R.id.actionShareText, and the message names that resource. If several views are
      // missing, only the first in this order is reported.
      int id = R.id.actionPanel;
      RelativeLayout actionPanel = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
      if (actionPanel != null) {
         id = R.id.actionSharePanel;
         LinearLayout actionSharePanel = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
         if (actionSharePanel != null) {
            id = R.id.actionShareText;
            TextView actionShareText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (actionShareText != null) {
               id = R.id.actionText;
               TextView actionText = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (actionText != null) {
                  id = R.id.addPanel;
                  LinearLayout addPanel = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                  if (addPanel != null) {
                     id = R.id.avatar;
                     AvatarView avatar = (AvatarView)ViewBindings.findChildViewById(rootView, id);
                     if (avatar != null) {
                        id = R.id.btnBack;
                        Button btnBack = (Button)ViewBindings.findChildViewById(rootView, id);
                        if (btnBack != null) {
                           id = R.id.chatPanel;
                           LinearLayout chatPanel = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                           if (chatPanel != null) {
                              id = R.id.contentPanel;
                              LinearLayout contentPanel = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                              if (contentPanel != null) {
                                 id = R.id.editText;
                                 EditText editText = (EditText)ViewBindings.findChildViewById(rootView, id);
                                 if (editText != null) {
                                    id = R.id.editText2;
                                    EditText editText2 = (EditText)ViewBindings.findChildViewById(rootView, id);
                                    if (editText2 != null) {
                                       id = R.id.emailPanel;
                                       LinearLayout emailPanel = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                       if (emailPanel != null) {
                                          id = R.id.emailText;
                                          TextView emailText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                          if (emailText != null) {
                                             id = R.id.errorText;
                                             TextView errorText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                             if (errorText != null) {
                                                id = R.id.invitationSentText;
                                                TextView invitationSentText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (invitationSentText != null) {
                                                   id = R.id.newMessageBanner;
                                                   LinearLayout newMessageBanner = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                   if (newMessageBanner != null) {
                                                      id = R.id.newMessageBannerText;
                                                      TextView newMessageBannerText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                      if (newMessageBannerText != null) {
                                                         id = R.id.noteCharCounter;
                                                         TextView noteCharCounter = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                         if (noteCharCounter != null) {
                                                            id = R.id.progressBar;
                                                            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
                                                            if (progressBar != null) {
                                                               id = R.id.screenName;
                                                               TextView screenName = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                               if (screenName != null) {
                                                                  id = R.id.sentPanel;
                                                                  LinearLayout sentPanel = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                  if (sentPanel != null) {
                                                                     id = R.id.title_bar;
                                                                     ZMIOSStyleTitlebarLayout titleBar = (ZMIOSStyleTitlebarLayout)ViewBindings.findChildViewById(rootView, id);
                                                                     if (titleBar != null) {
                                                                        id = R.id.txtTitle;
                                                                        TextView txtTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                        if (txtTitle != null) {
                                                                           id = R.id.viewRight;
                                                                           View viewRight = ViewBindings.findChildViewById(rootView, id);
                                                                           if (viewRight != null) {
                                                                              // Reached only when all twenty-four lookups
                                                                              // succeeded. The RelativeLayout cast of rootView
                                                                              // comes last, so a tree with every child present but
                                                                              // another root type throws ClassCastException here.
                                                                              return new ZmMmAddBuddySearchBinding((RelativeLayout)rootView, actionPanel, actionSharePanel, actionShareText, actionText, addPanel, avatar, btnBack, chatPanel, contentPanel, editText, editText2, emailPanel, emailText, errorText, invitationSentText, newMessageBanner, newMessageBannerText, noteCharCounter, progressBar, screenName, sentPanel, titleBar, txtTitle, viewRight);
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
         }
      }

      // Reached after any failed lookup. getResourceName turns the integer id into its full
      // package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      // An unchecked exception, so callers need no throws clause, and a mismatched layout fails at
      // bind time rather than at first use of a field.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Private, so instances come only from bind, which has already proven every argument non-null.
    * It does no checks of its own.
    */
   private ZmMmAddBuddySearchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionPanel, @NonNull LinearLayout actionSharePanel, @NonNull TextView actionShareText, @NonNull TextView actionText, @NonNull LinearLayout addPanel, @NonNull AvatarView avatar, @NonNull Button btnBack, @NonNull LinearLayout chatPanel, @NonNull LinearLayout contentPanel, @NonNull EditText editText, @NonNull EditText editText2, @NonNull LinearLayout emailPanel, @NonNull TextView emailText, @NonNull TextView errorText, @NonNull TextView invitationSentText, @NonNull LinearLayout newMessageBanner, @NonNull TextView newMessageBannerText, @NonNull TextView noteCharCounter, @NonNull ProgressBar progressBar, @NonNull TextView screenName, @NonNull LinearLayout sentPanel, @NonNull ZMIOSStyleTitlebarLayout titleBar, @NonNull TextView txtTitle, @NonNull View viewRight) {
      this.rootView = rootView;
      this.actionPanel = actionPanel;
      this.actionSharePanel = actionSharePanel;
      this.actionShareText = actionShareText;
      this.actionText = actionText;
      this.addPanel = addPanel;
      this.avatar = avatar;
      this.btnBack = btnBack;
      this.chatPanel = chatPanel;
      this.contentPanel = contentPanel;
      this.editText = editText;
      this.editText2 = editText2;
      this.emailPanel = emailPanel;
      this.emailText = emailText;
      this.errorText = errorText;
      this.invitationSentText = invitationSentText;
      this.newMessageBanner = newMessageBanner;
      this.newMessageBannerText = newMessageBannerText;
      this.noteCharCounter = noteCharCounter;
      this.progressBar = progressBar;
      this.screenName = screenName;
      this.sentPanel = sentPanel;
      this.titleBar = titleBar;
      this.txtTitle = txtTitle;
      this.viewRight = viewRight;
   }
}
