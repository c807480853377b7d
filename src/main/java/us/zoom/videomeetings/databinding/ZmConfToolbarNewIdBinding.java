/*
 * Binds the toolbar layout zm_conf_toolbar_new_id to typed references. inflate builds the view
 * tree from that layout and passes it to bind. bind looks up twenty-three ToolbarRecycleButton
 * children by resource ID and, only when every one is found, wraps them with the LinearLayout root
 * in a holder whose fields never change. Callers either inflate a fresh tree or call bind on a
 * tree they already hold; both paths end in bind, so the same all-or-nothing check applies. A
 * missing child ends binding with a NullPointerException naming that ID, so a returned holder
 * never carries a null button.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.btrecycle.ToolbarRecycleButton;

import us.zoom.videomeetings.R;

public final class ZmConfToolbarNewIdBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to LinearLayout, so a root of any
   * other type fails there with a ClassCastException instead of reaching this field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and each button field below hold a view found under the root by the ID of the same name;
   * all are final and set once by the constructor, so they stay tied to the one tree they were
   * found in.
   */
  @NonNull
  public final ToolbarRecycleButton confRecycleAIButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleAudioButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleAvSettingsButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleChatButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleEnterGRButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleEnterWebinarButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleMoreButton;

  @NonNull
  public final ToolbarRecycleButton confRecyclePlistButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleQAButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleRaiseHandButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleReactionButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleRecordButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleShareButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleSummaryButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleTranslationButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleUnRaiseHandButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleUnShareButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleVideoButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleWhiteboardButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleZRCButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleZapp;

  @NonNull
  public final ToolbarRecycleButton confRecycleZoomDocsButton;

  @NonNull
  public final ToolbarRecycleButton confRecycleZoomNotesButton;

  /**
   * Private, so bind is the only way in; it calls this only after every lookup has returned
   * non-null, which is what makes the NonNull marks on these parameters hold.
   */
  private ZmConfToolbarNewIdBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarRecycleButton confRecycleAIButton,
      @NonNull ToolbarRecycleButton confRecycleAudioButton,
      @NonNull ToolbarRecycleButton confRecycleAvSettingsButton,
      @NonNull ToolbarRecycleButton confRecycleChatButton,
      @NonNull ToolbarRecycleButton confRecycleEnterGRButton,
      @NonNull ToolbarRecycleButton confRecycleEnterWebinarButton,
      @NonNull ToolbarRecycleButton confRecycleMoreButton,
      @NonNull ToolbarRecycleButton confRecyclePlistButton,
      @NonNull ToolbarRecycleButton confRecycleQAButton,
      @NonNull ToolbarRecycleButton confRecycleRaiseHandButton,
      @NonNull ToolbarRecycleButton confRecycleReactionButton,
      @NonNull ToolbarRecycleButton confRecycleRecordButton,
      @NonNull ToolbarRecycleButton confRecycleShareButton,
      @NonNull ToolbarRecycleButton confRecycleSummaryButton,
      @NonNull ToolbarRecycleButton confRecycleTranslationButton,
      @NonNull ToolbarRecycleButton confRecycleUnRaiseHandButton,
      @NonNull ToolbarRecycleButton confRecycleUnShareButton,
      @NonNull ToolbarRecycleButton confRecycleVideoButton,
      @NonNull ToolbarRecycleButton confRecycleWhiteboardButton,
      @NonNull ToolbarRecycleButton confRecycleZRCButton,
      @NonNull ToolbarRecycleButton confRecycleZapp,
      @NonNull ToolbarRecycleButton confRecycleZoomDocsButton,
      @NonNull ToolbarRecycleButton confRecycleZoomNotesButton) {
    this.rootView = rootView;
    this.confRecycleAIButton = confRecycleAIButton;
    this.confRecycleAudioButton = confRecycleAudioButton;
    this.confRecycleAvSettingsButton = confRecycleAvSettingsButton;
    this.confRecycleChatButton = confRecycleChatButton;
    this.confRecycleEnterGRButton = confRecycleEnterGRButton;
    this.confRecycleEnterWebinarButton = confRecycleEnterWebinarButton;
    this.confRecycleMoreButton = confRecycleMoreButton;
    this.confRecyclePlistButton = confRecyclePlistButton;
    this.confRecycleQAButton = confRecycleQAButton;
    this.confRecycleRaiseHandButton = confRecycleRaiseHandButton;
    this.confRecycleReactionButton = confRecycleReactionButton;
    this.confRecycleRecordButton = confRecycleRecordButton;
    this.confRecycleShareButton = confRecycleShareButton;
    this.confRecycleSummaryButton = confRecycleSummaryButton;
    this.confRecycleTranslationButton = confRecycleTranslationButton;
    this.confRecycleUnRaiseHandButton = confRecycleUnRaiseHandButton;
    this.confRecycleUnShareButton = confRecycleUnShareButton;
    this.confRecycleVideoButton = confRecycleVideoButton;
    this.confRecycleWhiteboardButton = confRecycleWhiteboardButton;
    this.confRecycleZRCButton = confRecycleZRCButton;
    this.confRecycleZapp = confRecycleZapp;
    this.confRecycleZoomDocsButton = confRecycleZoomDocsButton;
    this.confRecycleZoomNotesButton = confRecycleZoomNotesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, not a copy, so callers can add it to
    // a hierarchy or remove it directly.
    return rootView;
  }

  @NonNull
  public static ZmConfToolbarNewIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the tree is built without parent layout params and is
    // not attached anywhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmConfToolbarNewIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root, and makes inflate return the inflated root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.zm_conf_toolbar_new_id, parent, false);
    // Attaching is done here by hand instead of through the inflate call so that the root passed
    // on to bind stays the inflated view whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any of the expected IDs fails the same
    // way as a tree passed straight to bind.
    return bind(root);
  }

  /**
   * Takes a tree that must already contain all twenty-three button IDs below its root, and a root
   * that is a LinearLayout; it either returns a complete holder or throws, never a partial one.
   */
  @NonNull
  public static ZmConfToolbarNewIdBinding bind(@NonNull View rootView) {

    // Holds the ID of the lookup in progress; because it is declared outside the labeled block,
    // its last value is still readable after a break and is used to name the missing view.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing on the throw
    // below; the lookups run in a fixed order, so the error names only the first missing ID. For
    // example, if the AI, Audio and AvSettings buttons are found but the Chat button is not, id is
    // R.id.confRecycleChatButton when the break happens and that name goes into the message.
    missingId: {
      id = R.id.confRecycleAIButton;
      // findChildViewById searches the root's descendants for the ID; a null result is the only
      // failure case checked, and every later lookup repeats this pattern with its own ID.
      ToolbarRecycleButton confRecycleAIButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleAIButton == null) {
        break missingId;
      }

      id = R.id.confRecycleAudioButton;
      ToolbarRecycleButton confRecycleAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleAudioButton == null) {
        break missingId;
      }

      id = R.id.confRecycleAvSettingsButton;
      ToolbarRecycleButton confRecycleAvSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleAvSettingsButton == null) {
        break missingId;
      }

      id = R.id.confRecycleChatButton;
      ToolbarRecycleButton confRecycleChatButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleChatButton == null) {
        break missingId;
      }

      id = R.id.confRecycleEnterGRButton;
      ToolbarRecycleButton confRecycleEnterGRButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleEnterGRButton == null) {
        break missingId;
      }

      id = R.id.confRecycleEnterWebinarButton;
      ToolbarRecycleButton confRecycleEnterWebinarButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleEnterWebinarButton == null) {
        break missingId;
      }

      id = R.id.confRecycleMoreButton;
      ToolbarRecycleButton confRecycleMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleMoreButton == null) {
        break missingId;
      }

      id = R.id.confRecyclePlistButton;
      ToolbarRecycleButton confRecyclePlistButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecyclePlistButton == null) {
        break missingId;
      }

      id = R.id.confRecycleQAButton;
      ToolbarRecycleButton confRecycleQAButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleQAButton == null) {
        break missingId;
      }

      id = R.id.confRecycleRaiseHandButton;
      ToolbarRecycleButton confRecycleRaiseHandButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleRaiseHandButton == null) {
        break missingId;
      }

      id = R.id.confRecycleReactionButton;
      ToolbarRecycleButton confRecycleReactionButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleReactionButton == null) {
        break missingId;
      }

      id = R.id.confRecycleRecordButton;
      ToolbarRecycleButton confRecycleRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleRecordButton == null) {
        break missingId;
      }

      id = R.id.confRecycleShareButton;
      ToolbarRecycleButton confRecycleShareButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleShareButton == null) {
        break missingId;
      }

      id = R.id.confRecycleSummaryButton;
      ToolbarRecycleButton confRecycleSummaryButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleSummaryButton == null) {
        break missingId;
      }

      id = R.id.confRecycleTranslationButton;
      ToolbarRecycleButton confRecycleTranslationButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleTranslationButton == null) {
        break missingId;
      }

      id = R.id.confRecycleUnRaiseHandButton;
      ToolbarRecycleButton confRecycleUnRaiseHandButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleUnRaiseHandButton == null) {
        break missingId;
      }

      id = R.id.confRecycleUnShareButton;
      ToolbarRecycleButton confRecycleUnShareButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleUnShareButton == null) {
        break missingId;
      }

      id = R.id.confRecycleVideoButton;
      ToolbarRecycleButton confRecycleVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleVideoButton == null) {
        break missingId;
      }

      id = R.id.confRecycleWhiteboardButton;
      ToolbarRecycleButton confRecycleWhiteboardButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleWhiteboardButton == null) {
        break missingId;
      }

      id = R.id.confRecycleZRCButton;
      ToolbarRecycleButton confRecycleZRCButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleZRCButton == null) {
        break missingId;
      }

      id = R.id.confRecycleZapp;
      ToolbarRecycleButton confRecycleZapp = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleZapp == null) {
        break missingId;
      }

      id = R.id.confRecycleZoomDocsButton;
      ToolbarRecycleButton confRecycleZoomDocsButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleZoomDocsButton == null) {
        break missingId;
      }

      id = R.id.confRecycleZoomNotesButton;
      ToolbarRecycleButton confRecycleZoomNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (confRecycleZoomNotesButton == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast to LinearLayout throws here
      // if the root is some other view type, even though every button was found.
      return new ZmConfToolbarNewIdBinding((LinearLayout) rootView, confRecycleAIButton,
          confRecycleAudioButton, confRecycleAvSettingsButton, confRecycleChatButton,
          confRecycleEnterGRButton, confRecycleEnterWebinarButton, confRecycleMoreButton,
          confRecyclePlistButton, confRecycleQAButton, confRecycleRaiseHandButton,
          confRecycleReactionButton, confRecycleRecordButton, confRecycleShareButton,
          confRecycleSummaryButton, confRecycleTranslationButton, confRecycleUnRaiseHandButton,
          confRecycleUnShareButton, confRecycleVideoButton, confRecycleWhiteboardButton,
          confRecycleZRCButton, confRecycleZapp, confRecycleZoomDocsButton,
          confRecycleZoomNotesButton);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, so the message shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not a checked exception, so callers need no try block and a
    // layout that lacks an expected view fails at bind time instead of later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
