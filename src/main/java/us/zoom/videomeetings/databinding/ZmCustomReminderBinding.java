/*
 * Wraps an inflated custom reminder layout: a header, date and time rows, a notes input, cancel
 * and save texts and four divider views, each exposed as a final typed field. inflate inflates the
 * layout and passes it to bind, which checks the twelve children in a fixed order through nested
 * null tests and builds the binding only when the innermost test passes. Any missing child sends
 * control out of the nesting to the shared throw at the end, whose message is built from whichever
 * id was assigned last.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmCustomReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final TextView cancelBtn;
  
  @NonNull
  public final ConstraintLayout customReminderHeaderLayout;
  
  @NonNull
  public final LinearLayout dateLayout;
  
  @NonNull
  public final View divider1;
  
  @NonNull
  public final View divider2;
  
  /**
   * Unlike the other dividers this one is a TextView, and bind casts it, so the layout must give
   * it a TextView or subclass.
   */
  @NonNull
  public final TextView divider3;
  
  @NonNull
  public final View divider4;
  
  @NonNull
  public final TextView reminderDateHolder;
  
  @NonNull
  public final EditText reminderNotes;
  
  @NonNull
  public final TextView reminderTimeHolder;
  
  @NonNull
  public final TextView saveEditReminder;
  
  @NonNull
  public final LinearLayout timeLayout;
  
  @NonNull
  public static ZmCustomReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ZmCustomReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params at inflation; addView below attaches, and requires a
    // non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.zm_custom_reminder, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
  
  /**
   * Parameter order must match the call in bind; with five TextView and three View parameters,
   * swapped arguments would still compile but bind the wrong views.
   */
  private ZmCustomReminderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn, @NonNull ConstraintLayout customReminderHeaderLayout, @NonNull LinearLayout dateLayout, @NonNull View divider1, @NonNull View divider2, @NonNull TextView divider3, @NonNull View divider4, @NonNull TextView reminderDateHolder, @NonNull EditText reminderNotes, @NonNull TextView reminderTimeHolder, @NonNull TextView saveEditReminder, @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.customReminderHeaderLayout = customReminderHeaderLayout;
    this.dateLayout = dateLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.reminderDateHolder = reminderDateHolder;
    this.reminderNotes = reminderNotes;
    this.reminderTimeHolder = reminderTimeHolder;
    this.saveEditReminder = saveEditReminder;
    this.timeLayout = timeLayout;
  }
  
  @NonNull
  public static ZmCustomReminderBinding bind(@NonNull View view) {
    // Each lookup first stores its id so the throw below reports the first child not found; e.g.
    // if the first seven resolve but reminder_date_holder does not, the four later lookups are
    // skipped and the message names reminder_date_holder.
    int id = R.id.cancelBtn;
    TextView textView1 = (TextView)ViewBindings.findChildViewById(view, id);
    if (textView1 != null) {
      id = R.id.custom_reminder_header_layout;
      ConstraintLayout constraintLayout1 = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
      if (constraintLayout1 != null) {
        id = R.id.date_layout;
        LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
          id = R.id.divider1;
          // No cast here, so a divider of any view type passes as long as its id is present.
          View view1 = ViewBindings.findChildViewById(view, id);
          if (view1 != null) {
            id = R.id.divider2;
            View view2 = ViewBindings.findChildViewById(view, id);
            if (view2 != null) {
              id = R.id.divider3;
              TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id);
              if (textView2 != null) {
                id = R.id.divider4;
                View view3 = ViewBindings.findChildViewById(view, id);
                if (view3 != null) {
                  id = R.id.reminder_date_holder;
                  TextView textView3 = (TextView)ViewBindings.findChildViewById(view, id);
                  if (textView3 != null) {
                    id = R.id.reminder_notes;
                    EditText editText = (EditText)ViewBindings.findChildViewById(view, id);
                    if (editText != null) {
                      id = R.id.reminder_time_holder;
                      TextView textView4 = (TextView)ViewBindings.findChildViewById(view, id);
                      if (textView4 != null) {
                        id = R.id.save_edit_reminder;
                        TextView textView5 = (TextView)ViewBindings.findChildViewById(view, id);
                        if (textView5 != null) {
                          id = R.id.time_layout;
                          LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                          // The root itself is cast to ConstraintLayout, so a layout with another
                          // root type fails with ClassCastException even when all twelve children
                          // exist.
                          if (linearLayout1 != null)
                            return new ZmCustomReminderBinding((ConstraintLayout)view, textView1, constraintLayout1, linearLayout, view1, view2, textView2, view3, textView3, editText, textView4, textView5, linearLayout1); 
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
    // The message is the full resource name of the last id tried, in the form package:id/name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
