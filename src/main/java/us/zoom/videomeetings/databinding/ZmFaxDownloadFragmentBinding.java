/*
 * Binds the fax download screen layout to typed fields, following the same inflate-then-bind path.
 * The inflate overloads build R.layout.zm_fax_download_fragment and pass its root to bind. bind
 * finds 19 required child views, among them a ProgressBar and a PDFView, and gives them with the
 * root to the private constructor. The first absent view ends binding with an exception naming its
 * id, so a returned binding always has every field set.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.pdf.PDFView;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.image.ZMPrismImageButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.layout.ZMPrismRelativeLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Holds final references only, so one instance belongs to one inflated tree, and re-inflating
 * means calling inflate or bind again.
 */
public final class ZmFaxDownloadFragmentBinding implements ViewBinding {
  @NonNull
  private final ZMPrismConstraintLayout rootView;

  @NonNull
  public final ZMPrismButton btBack;

  @NonNull
  public final ZMPrismButton btCancel;

  @NonNull
  public final ZMPrismImageButton btClose;

  @NonNull
  public final ZMPrismImageButton btTabDown;

  @NonNull
  public final ZMPrismImageButton btTabUp;

  /**
   * This is the one plain framework widget among the fields, and bind's cast means the layout must
   * use ProgressBar or a subclass for this id.
   */
  @NonNull
  public final ProgressBar fileProgressBar;

  @NonNull
  public final ZMPrismImageView fileTypeIcon;

  @NonNull
  public final ZMPrismImageView imgPdf;

  @NonNull
  public final ZMPrismRelativeLayout infoBanner;

  @NonNull
  public final ZMPrismRelativeLayout layoutDownload;

  @NonNull
  public final ZMPrismLinearLayout layoutPdf;

  @NonNull
  public final ZMPrismLinearLayout panelFileProgress;

  /**
   * bind casts the found view to PDFView, so the layout must declare that class, or a subclass,
   * for this id.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ZMPrismLinearLayout tabBar;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  @NonNull
  public final ZMPrismTextView tvDisplayName;

  @NonNull
  public final ZMPrismTextView tvDownloadSpeed;

  @NonNull
  public final ZMPrismTextView tvFrom;

  @NonNull
  public final ZMPrismTextView tvInfo;

  /**
   * Only bind calls this, after every lookup has succeeded, and the arguments are stored as given
   * without further checks.
   */
  private ZmFaxDownloadFragmentBinding(@NonNull ZMPrismConstraintLayout rootView,
      @NonNull ZMPrismButton btBack, @NonNull ZMPrismButton btCancel,
      @NonNull ZMPrismImageButton btClose, @NonNull ZMPrismImageButton btTabDown,
      @NonNull ZMPrismImageButton btTabUp, @NonNull ProgressBar fileProgressBar,
      @NonNull ZMPrismImageView fileTypeIcon, @NonNull ZMPrismImageView imgPdf,
      @NonNull ZMPrismRelativeLayout infoBanner, @NonNull ZMPrismRelativeLayout layoutDownload,
      @NonNull ZMPrismLinearLayout layoutPdf, @NonNull ZMPrismLinearLayout panelFileProgress,
      @NonNull PDFView pdfView, @NonNull ZMPrismLinearLayout tabBar,
      @NonNull ZMIOSStyleTitlebarLayout titleBar, @NonNull ZMPrismTextView tvDisplayName,
      @NonNull ZMPrismTextView tvDownloadSpeed, @NonNull ZMPrismTextView tvFrom,
      @NonNull ZMPrismTextView tvInfo) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btCancel = btCancel;
    this.btClose = btClose;
    this.btTabDown = btTabDown;
    this.btTabUp = btTabUp;
    this.fileProgressBar = fileProgressBar;
    this.fileTypeIcon = fileTypeIcon;
    this.imgPdf = imgPdf;
    this.infoBanner = infoBanner;
    this.layoutDownload = layoutDownload;
    this.layoutPdf = layoutPdf;
    this.panelFileProgress = panelFileProgress;
    this.pdfView = pdfView;
    this.tabBar = tabBar;
    this.titleBar = titleBar;
    this.tvDisplayName = tvDisplayName;
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvFrom = tvFrom;
    this.tvInfo = tvInfo;
  }

  /**
   * Returns the same ZMPrismConstraintLayout each time, typed so no cast is needed.
   */
  @Override
  @NonNull
  public ZMPrismConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the XML root's layout params are not resolved, so the root falls
   * back to defaults.
   */
  @NonNull
  public static ZmFaxDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFaxDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.zm_fax_download_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, and the view stays attached even
      // if bind below throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root built by any means, provided it is a ZMPrismConstraintLayout with all 19 ids
   * among its descendants.
   */
  @NonNull
  public static ZmFaxDownloadFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Each lookup sets id first, so breaking out keeps the failing id, and only a full pass
    // reaches the return.
    missingId: {
      id = R.id.btBack;
      // A missing id breaks out, while a view of another class throws ClassCastException at this
      // assignment instead.
      ZMPrismButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btCancel;
      ZMPrismButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btClose;
      ZMPrismImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btTabDown;
      ZMPrismImageButton btTabDown = ViewBindings.findChildViewById(rootView, id);
      if (btTabDown == null) {
        break missingId;
      }

      id = R.id.btTabUp;
      ZMPrismImageButton btTabUp = ViewBindings.findChildViewById(rootView, id);
      if (btTabUp == null) {
        break missingId;
      }

      // Checks follow alphabetical id order, so with both fileProgressBar and tvInfo missing, only
      // fileProgressBar is reported.
      id = R.id.fileProgressBar;
      ProgressBar fileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fileProgressBar == null) {
        break missingId;
      }

      id = R.id.fileTypeIcon;
      ZMPrismImageView fileTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIcon == null) {
        break missingId;
      }

      id = R.id.imgPdf;
      ZMPrismImageView imgPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgPdf == null) {
        break missingId;
      }

      id = R.id.infoBanner;
      ZMPrismRelativeLayout infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      id = R.id.layoutDownload;
      ZMPrismRelativeLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layoutPdf;
      ZMPrismLinearLayout layoutPdf = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdf == null) {
        break missingId;
      }

      id = R.id.panelFileProgress;
      ZMPrismLinearLayout panelFileProgress = ViewBindings.findChildViewById(rootView, id);
      if (panelFileProgress == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tabBar;
      ZMPrismLinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDisplayName;
      ZMPrismTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tvDownloadSpeed;
      ZMPrismTextView tvDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      ZMPrismTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      ZMPrismTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a root of the wrong type
      // surfaces as ClassCastException rather than as a missing view.
      return new ZmFaxDownloadFragmentBinding((ZMPrismConstraintLayout) rootView, btBack, btCancel,
          btClose, btTabDown, btTabUp, fileProgressBar, fileTypeIcon, imgPdf, infoBanner,
          layoutDownload, layoutPdf, panelFileProgress, pdfView, tabBar, titleBar, tvDisplayName,
          tvDownloadSpeed, tvFrom, tvInfo);
    }
    // Turns the id into its package:type/entry name so the message points at the layout entry that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null means callers never hold a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
