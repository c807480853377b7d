/*
 * Binds the zm_panel_startingrecord layout, whose LinearLayout root serves both as getRoot and as
 * the panelStartingRecord field, plus one required ZMCommonTextView child. inflate creates the
 * view and calls bind, which performs a single lookup and returns the holder or throws naming the
 * missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPanelStartingrecordBinding implements ViewBinding {
   private final LinearLayout rootView;
   /**
    * Same object as rootView.
    */
   public final LinearLayout panelStartingRecord;
   public final ZMCommonTextView txtStartingRecord;

   public static ZmPanelStartingrecordBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ZmPanelStartingrecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
      // A null parent is allowed unless attachToParent is true.
      View root = inflater.inflate(R.layout.zm_panel_startingrecord, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   private ZmPanelStartingrecordBinding(LinearLayout rootView,
      LinearLayout panelStartingRecord, ZMCommonTextView txtStartingRecord) {
      this.rootView = rootView;
      this.panelStartingRecord = panelStartingRecord;
      this.txtStartingRecord = txtStartingRecord;
   }

   public static ZmPanelStartingrecordBinding bind(View rootView) {
      int id;
      // With only one lookup, the block ends either by returning or by falling through when
      // txtStartingRecord is null. In the second case id still holds that ID for the message.
      missingId: {
         // The root view itself is the starting-record panel.
         LinearLayout panelStartingRecord = (LinearLayout) rootView;

         id = R.id.txtStartingRecord;
         ZMCommonTextView txtStartingRecord = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
         if (txtStartingRecord != null) {
            return new ZmPanelStartingrecordBinding((LinearLayout) rootView, panelStartingRecord,
                txtStartingRecord);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
