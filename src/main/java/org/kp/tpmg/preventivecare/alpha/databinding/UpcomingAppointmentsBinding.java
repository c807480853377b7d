/*
 * Binds the upcoming_appointments layout to typed fields: a RelativeLayout root that holds the
 * header text, the appointments container, a RecyclerViewPager, the page-indicator row and a
 * progress bar. Callers either inflate the layout, which then calls bind, or call bind on a view
 * they already inflated. bind looks up each required child in turn and fails at the first one
 * missing, naming its resource, so every field of a built binding is non-null.
 */
package org.kp.tpmg.preventivecare.alpha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.utilities.RecyclerViewPager;

/**
 * View binding for upcoming_appointments. The next-appointment header, the appointment pager with its page dots, and the loading spinner.
 */
public final class UpcomingAppointmentsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nextAppointmentHeader;

  @NonNull
  public final LinearLayout upcomingAppointmentsContainer;

  @NonNull
  public final RecyclerViewPager viewPager;

  @NonNull
  public final LinearLayout pageIndicatorLayout;

  @NonNull
  public final ProgressBar progressBar;

  private UpcomingAppointmentsBinding(@NonNull RelativeLayout rootView, @NonNull TextView nextAppointmentHeader, @NonNull LinearLayout upcomingAppointmentsContainer, @NonNull RecyclerViewPager viewPager, @NonNull LinearLayout pageIndicatorLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.nextAppointmentHeader = nextAppointmentHeader;
    this.upcomingAppointmentsContainer = upcomingAppointmentsContainer;
    this.viewPager = viewPager;
    this.pageIndicatorLayout = pageIndicatorLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached (false) and attaches by hand afterwards, so inflate returns the new layout
    // root rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.upcoming_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingAppointmentsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id it looked for, and
    // the code after the block turns that id into a name for the error.
    missingId: {
      id = R.id.next_appointment_header;
      TextView nextAppointmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (nextAppointmentHeader == null) {
        break missingId;
      }

      id = R.id.upcoming_appointments_container;
      LinearLayout upcomingAppointmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (upcomingAppointmentsContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RecyclerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.page_indicator_layout;
      LinearLayout pageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reaching here means all five children were found.
      return new UpcomingAppointmentsBinding((RelativeLayout) rootView, nextAppointmentHeader, upcomingAppointmentsContainer, viewPager, pageIndicatorLayout, progressBar);
    }
    // Reached only when a lookup returned null. For example, a layout without progress_bar ends
    // here with "Missing required view with ID: " followed by that resource's package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
