/*
 * Wraps an inflated dmcmain_fragment so callers reach its card container, card pager, tabs, two
 * text links and progress bar as typed fields instead of repeated lookups. inflate builds the view
 * tree and passes it to bind. bind looks each view up by id and builds the holder only when all
 * six are found; otherwise it throws and names the first id it could not find. The root must be a
 * FrameLayout, because bind casts it.
 */
package org.kp.tpmg.ttg.dmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.kp.tpmg.ttg.dmc.R;

/**
 * Holds the views of dmcmain_fragment: the card pager with its tabs and links, and the progress bar.
 */
public final class DmcmainFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final ViewPager2 vpMemCard;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvBackCard;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final ProgressBar progressBar;

  private DmcmainFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cardContainer,
      @NonNull ViewPager2 vpMemCard, @NonNull TabLayout tabs, @NonNull TextView tvBackCard,
      @NonNull TextView tvQrCode, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.vpMemCard = vpMemCard;
    this.tabs = tabs;
    this.tvBackCard = tvBackCard;
    this.tvQrCode = tvQrCode;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static DmcmainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmcmainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params while
    // leaving attachment to the step below. That step calls addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dmcmain_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmcmainFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after any break it still names the view that was not found.
    // Lookups run in field order and the first absent view is the one reported: a layout lacking
    // both tabs and progress_bar reports tabs.
    int id;
    missingId: {
      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }
      id = R.id.vp_mem_card;
      ViewPager2 vpMemCard = ViewBindings.findChildViewById(rootView, id);
      if (vpMemCard == null) {
        break missingId;
      }
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      id = R.id.tv_back_card;
      TextView tvBackCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCard == null) {
        break missingId;
      }
      id = R.id.tv_qr_code;
      TextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Reached only when all six lookups succeeded; a root that is not a FrameLayout fails here
      // with a ClassCastException.
      return new DmcmainFragmentBinding((FrameLayout) rootView, cardContainer, vpMemCard, tabs,
          tvBackCard, tvQrCode, progressBar);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
