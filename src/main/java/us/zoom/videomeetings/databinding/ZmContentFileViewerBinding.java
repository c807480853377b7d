/*
 * Binds the view tree of the zm_content_file_viewer layout to typed final fields, so callers reach
 * each widget without their own findViewById calls. Callers use one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or they call bind directly on a root
 * inflated elsewhere. bind looks up all 33 required child views in a fixed order. It stops at the
 * first absent one and throws with that view's resource name; otherwise it hands every reference
 * to the private constructor. The scrollbar entry is kept as a nested binding rather than as a
 * plain View.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belrozo.videobox.pdf.PDFView;
import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMFileReaderView;

/**
 * Every field is final and set once in the constructor, so inflating the layout again needs a new
 * binding.
 */
public final class ZmContentFileViewerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the incoming root to
   * RelativeLayout, so the layout's top element has to be one.
   */
  private final RelativeLayout rootView;

  public final Button btnCancel;

  public final ImageButton btnClose;

  public final Button btnMain;

  public final ImageButton btnMore;

  public final ImageButton btnShare;

  public final RelativeLayout fileContent;

  public final RelativeLayout fileLayout;

  public final TextView fileName;

  public final ProgressBar fileProgressBar;

  public final ImageView fileTypeIcon;

  public final RelativeLayout imageLayout;

  public final LinearLayout imageProgressPanel;

  public final SubsamplingScaleImageView imageview;

  public final ZMGifView imgGifView;

  public final LinearLayout imgLayoutBottomBar;

  public final LinearLayout imgLayoutTitleBar;

  public final ProgressBar imgProgressBar;

  public final ImageView imgThumbnail;

  public final TextView imgTranslateSpeed;

  public final RelativeLayout panelContent;

  public final LinearLayout panelFileProgress;

  public final PDFView pdfView;

  /**
   * Holds the binding returned by ZmDefaultSmartScrollbarBinding.bind for the view with ID
   * scrollbar, not that View itself.
   */
  public final ZmDefaultSmartScrollbarBinding scrollbar;

  public final ZMFileReaderView txtContent;

  public final TextView txtFileSharees;

  public final TextView txtFileTranslateSpeed;

  public final TextView txtImgDes;

  public final TextView txtImgName;

  public final TextView txtMessage;

  public final ImageView urlImageview;

  /**
   * Kept as the ViewStub found at bind time; inflating a ViewStub replaces it in the hierarchy, so
   * after that this field refers to the detached stub and not to the inflated content.
   */
  public final ViewStub videoLayout;

  public final LinearLayout viewPlaceHolder;

  public final LinearLayout viewTopBarLayout;

  /**
   * Stores the references as passed, with no null checks; because it is private, it is reached
   * only through bind after every lookup has succeeded.
   */
  private ZmContentFileViewerBinding(RelativeLayout rootView, Button btnCancel,
      ImageButton btnClose, Button btnMain, ImageButton btnMore,
      ImageButton btnShare, RelativeLayout fileContent,
      RelativeLayout fileLayout, TextView fileName,
      ProgressBar fileProgressBar, ImageView fileTypeIcon,
      RelativeLayout imageLayout, LinearLayout imageProgressPanel,
      SubsamplingScaleImageView imageview, ZMGifView imgGifView,
      LinearLayout imgLayoutBottomBar, LinearLayout imgLayoutTitleBar,
      ProgressBar imgProgressBar, ImageView imgThumbnail,
      TextView imgTranslateSpeed, RelativeLayout panelContent,
      LinearLayout panelFileProgress, PDFView pdfView,
      ZmDefaultSmartScrollbarBinding scrollbar, ZMFileReaderView txtContent,
      TextView txtFileSharees, TextView txtFileTranslateSpeed,
      TextView txtImgDes, TextView txtImgName, TextView txtMessage,
      ImageView urlImageview, ViewStub videoLayout,
      LinearLayout viewPlaceHolder, LinearLayout viewTopBarLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnMain = btnMain;
    this.btnMore = btnMore;
    this.btnShare = btnShare;
    this.fileContent = fileContent;
    this.fileLayout = fileLayout;
    this.fileName = fileName;
    this.fileProgressBar = fileProgressBar;
    this.fileTypeIcon = fileTypeIcon;
    this.imageLayout = imageLayout;
    this.imageProgressPanel = imageProgressPanel;
    this.imageview = imageview;
    this.imgGifView = imgGifView;
    this.imgLayoutBottomBar = imgLayoutBottomBar;
    this.imgLayoutTitleBar = imgLayoutTitleBar;
    this.imgProgressBar = imgProgressBar;
    this.imgThumbnail = imgThumbnail;
    this.imgTranslateSpeed = imgTranslateSpeed;
    this.panelContent = panelContent;
    this.panelFileProgress = panelFileProgress;
    this.pdfView = pdfView;
    this.scrollbar = scrollbar;
    this.txtContent = txtContent;
    this.txtFileSharees = txtFileSharees;
    this.txtFileTranslateSpeed = txtFileTranslateSpeed;
    this.txtImgDes = txtImgDes;
    this.txtImgName = txtImgName;
    this.txtMessage = txtMessage;
    this.urlImageview = urlImageview;
    this.videoLayout = videoLayout;
    this.viewPlaceHolder = viewPlaceHolder;
    this.viewTopBarLayout = viewTopBarLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have nothing to build LayoutParams against, and
   * the result stays detached.
   */
  public static ZmContentFileViewerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here, after inflation, rather than inside LayoutInflater, so bind always
   * receives this layout's own root instead of the parent.
   */
  public static ZmContentFileViewerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams that suit
    // parent while it leaves the root unattached.
    View root = inflater.inflate(R.layout.zm_content_file_viewer, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root: a RelativeLayout holding all 33 IDs below. A view found
   * under an ID but of the wrong class causes a ClassCastException at its assignment.
   */
  public static ZmContentFileViewerBinding bind(View rootView) {
    // Declared outside the labeled block and updated before each lookup, so after a break it still
    // holds the ID that failed, and the throw below can name it.
    int id;
    // Each failed lookup breaks to the shared throw after this block, and only the success path
    // returns from inside it. For example, if btnMain is absent, id is R.id.btnMain when the third
    // check breaks, and the btnCancel and btnClose already found are discarded.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMain;
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.fileContent;
      RelativeLayout fileContent = ViewBindings.findChildViewById(rootView, id);
      if (fileContent == null) {
        break missingId;
      }

      id = R.id.fileLayout;
      RelativeLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileProgressBar;
      ProgressBar fileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fileProgressBar == null) {
        break missingId;
      }

      id = R.id.fileTypeIcon;
      ImageView fileTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIcon == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageProgressPanel;
      LinearLayout imageProgressPanel = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressPanel == null) {
        break missingId;
      }

      id = R.id.imageview;
      SubsamplingScaleImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imgGifView;
      ZMGifView imgGifView = ViewBindings.findChildViewById(rootView, id);
      if (imgGifView == null) {
        break missingId;
      }

      id = R.id.imgLayoutBottomBar;
      LinearLayout imgLayoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutBottomBar == null) {
        break missingId;
      }

      id = R.id.imgLayoutTitleBar;
      LinearLayout imgLayoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutTitleBar == null) {
        break missingId;
      }

      id = R.id.imgProgressBar;
      ProgressBar imgProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressBar == null) {
        break missingId;
      }

      id = R.id.imgThumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.imgTranslateSpeed;
      TextView imgTranslateSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgTranslateSpeed == null) {
        break missingId;
      }

      id = R.id.panelContent;
      RelativeLayout panelContent = ViewBindings.findChildViewById(rootView, id);
      if (panelContent == null) {
        break missingId;
      }

      id = R.id.panelFileProgress;
      LinearLayout panelFileProgress = ViewBindings.findChildViewById(rootView, id);
      if (panelFileProgress == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.scrollbar;
      // Looked up as a plain View because only the nested binding made from it on the next step is
      // stored.
      View scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }
      // Runs only once the scrollbar View is known to be non-null; any exception from
      // ZmDefaultSmartScrollbarBinding.bind leaves this method uncaught.
      ZmDefaultSmartScrollbarBinding binding_scrollbar = ZmDefaultSmartScrollbarBinding.bind(scrollbar);

      id = R.id.txtContent;
      ZMFileReaderView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtFileSharees;
      TextView txtFileSharees = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSharees == null) {
        break missingId;
      }

      id = R.id.txtFileTranslateSpeed;
      TextView txtFileTranslateSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtFileTranslateSpeed == null) {
        break missingId;
      }

      id = R.id.txtImgDes;
      TextView txtImgDes = ViewBindings.findChildViewById(rootView, id);
      if (txtImgDes == null) {
        break missingId;
      }

      id = R.id.txtImgName;
      TextView txtImgName = ViewBindings.findChildViewById(rootView, id);
      if (txtImgName == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.urlImageview;
      ImageView urlImageview = ViewBindings.findChildViewById(rootView, id);
      if (urlImageview == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      ViewStub videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      LinearLayout viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.viewTopBarLayout;
      LinearLayout viewTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBarLayout == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeed; the cast here fixes the RelativeLayout type that
      // getRoot returns.
      return new ZmContentFileViewerBinding((RelativeLayout) rootView, btnCancel, btnClose, btnMain,
          btnMore, btnShare, fileContent, fileLayout, fileName, fileProgressBar, fileTypeIcon,
          imageLayout, imageProgressPanel, imageview, imgGifView, imgLayoutBottomBar,
          imgLayoutTitleBar, imgProgressBar, imgThumbnail, imgTranslateSpeed, panelContent,
          panelFileProgress, pdfView, binding_scrollbar, txtContent, txtFileSharees,
          txtFileTranslateSpeed, txtImgDes, txtImgName, txtMessage, urlImageview, videoLayout,
          viewPlaceHolder, viewTopBarLayout);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:type/entry
    // name, so the message ends in a form such as id/btnMain.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
