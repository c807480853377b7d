/*
 * Holds typed references to the views of the kpca_fragment_pem layout, including three
 * ConstraintLayout Groups, a RecyclerView and a ScrollView. inflate inflates the layout detached,
 * attaches it when asked, and passes the root to bind. bind looks up every child by id in
 * declaration order and builds the instance only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFragmentPemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final TextView coverageContent;

  public final TextView coverageHeader;

  public final ImageView coverageIcon;

  public final TextView errorDescription;

  public final TextView errorTitle;

  public final ImageView kpLogo;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so each
   * group's members can be shown or hidden together.
   */
  public final Group pemContentCoverageGroup;

  public final Group pemContentGroup;

  public final Group pemErrorContentGroup;

  /**
   * bind only finds this list by id. It sets no adapter or data here; the list is returned as the
   * layout declares it.
   */
  public final RecyclerView pemSectionList;

  public final TextView preferredName;

  public final ScrollView scrollingContainer;

  public final Toolbar toolbar;

  public final TextView welcome;

  /**
   * Called only from bind, with every reference already checked for null.
   */
  private KpcaFragmentPemBinding(ConstraintLayout rootView, ConstraintLayout container,
      TextView coverageContent, TextView coverageHeader, ImageView coverageIcon,
      TextView errorDescription, TextView errorTitle, ImageView kpLogo,
      Group pemContentCoverageGroup, Group pemContentGroup, Group pemErrorContentGroup,
      RecyclerView pemSectionList, TextView preferredName, ScrollView scrollingContainer,
      Toolbar toolbar, TextView welcome) {
    this.rootView = rootView;
    this.container = container;
    this.coverageContent = coverageContent;
    this.coverageHeader = coverageHeader;
    this.coverageIcon = coverageIcon;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
    this.kpLogo = kpLogo;
    this.pemContentCoverageGroup = pemContentCoverageGroup;
    this.pemContentGroup = pemContentGroup;
    this.pemErrorContentGroup = pemErrorContentGroup;
    this.pemSectionList = pemSectionList;
    this.preferredName = preferredName;
    this.scrollingContainer = scrollingContainer;
    this.toolbar = toolbar;
    this.welcome = welcome;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static KpcaFragmentPemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only lends layout params to the root during inflation. Attaching happens
   * afterwards, so the returned binding wraps the layout root rather than parent.
   */
  public static KpcaFragmentPemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout's own root, which
    // bind requires.
    View root = inflater.inflate(R.layout.kpca_fragment_pem, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all 15 ids resolve under rootView. The first missing id in the order
   * below is the one named in the exception.
   */
  public static KpcaFragmentPemBinding bind(View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // For example, if coverage_icon is absent, the three earlier lookups pass and id is
    // R.id.coverage_icon when the block exits.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coverage_content;
      TextView coverageContent = ViewBindings.findChildViewById(rootView, id);
      if (coverageContent == null) {
        break missingId;
      }

      id = R.id.coverage_header;
      TextView coverageHeader = ViewBindings.findChildViewById(rootView, id);
      if (coverageHeader == null) {
        break missingId;
      }

      id = R.id.coverage_icon;
      ImageView coverageIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverageIcon == null) {
        break missingId;
      }

      id = R.id.error_description;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.kp_logo;
      ImageView kpLogo = ViewBindings.findChildViewById(rootView, id);
      if (kpLogo == null) {
        break missingId;
      }

      id = R.id.pem_content_coverage_group;
      Group pemContentCoverageGroup = ViewBindings.findChildViewById(rootView, id);
      if (pemContentCoverageGroup == null) {
        break missingId;
      }

      id = R.id.pem_content_group;
      Group pemContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (pemContentGroup == null) {
        break missingId;
      }

      id = R.id.pem_error_content_group;
      Group pemErrorContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (pemErrorContentGroup == null) {
        break missingId;
      }

      id = R.id.pem_section_list;
      RecyclerView pemSectionList = ViewBindings.findChildViewById(rootView, id);
      if (pemSectionList == null) {
        break missingId;
      }

      id = R.id.preferred_name;
      TextView preferredName = ViewBindings.findChildViewById(rootView, id);
      if (preferredName == null) {
        break missingId;
      }

      id = R.id.scrolling_container;
      ScrollView scrollingContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new KpcaFragmentPemBinding((ConstraintLayout) rootView, container, coverageContent,
          coverageHeader, coverageIcon, errorDescription, errorTitle, kpLogo,
          pemContentCoverageGroup, pemContentGroup, pemErrorContentGroup, pemSectionList,
          preferredName, scrollingContainer, toolbar, welcome);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
