/*
 * Binds the pdfView and sharePdfToolbar views of pdf_share_out_ui_layout into final fields. Unlike
 * the standalone layouts, inflate adds this layout's views straight into the given parent and then
 * binds that parent, so the parent becomes the root. bind checks pdfView, then sharePdfToolbar,
 * and throws naming the first one absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.pdf.PDFView;

import us.zoom.videomeetings.R;

public final class PdfShareOutUiLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final View sharePdfToolbar;

  private PdfShareOutUiLayoutBinding(@NonNull View rootView, @NonNull PDFView pdfView,
      @NonNull View sharePdfToolbar) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.sharePdfToolbar = sharePdfToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfShareOutUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. That is why parent is required
    // and why the lookup runs on parent rather than on a separately returned view.
    inflater.inflate(R.layout.pdf_share_out_ui_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PdfShareOutUiLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.sharePdfToolbar;
      View sharePdfToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sharePdfToolbar == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container type can serve as the
      // root here.
      return new PdfShareOutUiLayoutBinding(rootView, pdfView, sharePdfToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
