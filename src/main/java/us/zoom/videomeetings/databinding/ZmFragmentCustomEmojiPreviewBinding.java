/*
 * Binds the zm_fragment_custom_emoji_preview layout, whose FrameLayout root holds fifteen required
 * children. These are two images, close and save buttons, five text labels, an input EditText, a
 * ZMKeyboardDetector, a title-bar FrameLayout, a ScrollView, a ZMDynTextSizeTextView action label
 * and an updateButton typed as TextView. inflate produces the view tree from the resource and
 * passes its root to bind. bind resolves the children one by one and calls the private constructor
 * that fills the public final fields only when all are found. A single missing child aborts the
 * whole binding with a NullPointerException, so callers never receive partly filled fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;

public final class ZmFragmentCustomEmojiPreviewBinding implements ViewBinding {
    public final ImageView blackImage;
    public final Button btnClose;
    public final TextView fileNameText;
    public final TextView fileSizeWarningText;
    public final EditText inputText;
    public final TextView inputTipsText;
    public final ZMKeyboardDetector keyboardDetector;
    public final ImageView lightImage;
    /**
     * A child FrameLayout, distinct from rootView even though both share the type.
     */
    public final FrameLayout panelTitleBar;
    public final Button saveButton;
    public final ScrollView scrollView;
    public final TextView sizeLimitText;
    public final ZMDynTextSizeTextView txtAction;
    /**
     * Declared and cast as TextView, so only TextView members are available on it without a
     * further cast.
     */
    public final TextView updateButton;
    public final TextView warningText;
    /**
     * The view passed to bind; getRoot returns it as a FrameLayout.
     */
    private final FrameLayout rootView;

    public static ZmFragmentCustomEmojiPreviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is asked not to attach, because attaching would make it return viewGroup
     * instead of the layout root that bind must receive. viewGroup is still used to build layout
     * parameters, and addView attaches afterwards when requested. With attachToParent true, a null
     * viewGroup throws NullPointerException at addView.
     */
    public static ZmFragmentCustomEmojiPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_fragment_custom_emoji_preview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentCustomEmojiPreviewBinding(FrameLayout rootView, ImageView blackImage, Button btnClose, TextView fileNameText, TextView fileSizeWarningText, EditText inputText, TextView inputTipsText, ZMKeyboardDetector keyboardDetector, ImageView lightImage, FrameLayout panelTitleBar, Button saveButton, ScrollView scrollView, TextView sizeLimitText, ZMDynTextSizeTextView txtAction, TextView updateButton, TextView warningText) {
        this.rootView = rootView;
        this.blackImage = blackImage;
        this.btnClose = btnClose;
        this.fileNameText = fileNameText;
        this.fileSizeWarningText = fileSizeWarningText;
        this.inputText = inputText;
        this.inputTipsText = inputTipsText;
        this.keyboardDetector = keyboardDetector;
        this.lightImage = lightImage;
        this.panelTitleBar = panelTitleBar;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.sizeLimitText = sizeLimitText;
        this.txtAction = txtAction;
        this.updateButton = updateButton;
        this.warningText = warningText;
    }

    /**
     * Fifteen lookups run in declaration order, each nested inside the previous success, and id is
     * reassigned before each one so it always holds the id that failed. For example, if every
     * child except updateButton is present, thirteen lookups succeed and the fourteenth returns
     * null. Control then falls out of all the nested ifs to the throw, and the message carries the
     * resource name of R.id.updateButton. Lookups after the failing one never run.
     */
    public static ZmFragmentCustomEmojiPreviewBinding bind(View view) {
        int id = R.id.blackImage;
        ImageView blackImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (blackImage != null) {
            id = R.id.btnClose;
            Button btnClose = (Button) ViewBindings.findChildViewById(view, id);
            if (btnClose != null) {
                id = R.id.fileNameText;
                TextView fileNameText = (TextView) ViewBindings.findChildViewById(view, id);
                if (fileNameText != null) {
                    id = R.id.fileSizeWarningText;
                    TextView fileSizeWarningText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (fileSizeWarningText != null) {
                        id = R.id.inputText;
                        EditText inputText = (EditText) ViewBindings.findChildViewById(view, id);
                        if (inputText != null) {
                            id = R.id.inputTipsText;
                            TextView inputTipsText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (inputTipsText != null) {
                                id = R.id.keyboardDetector;
                                ZMKeyboardDetector keyboardDetector = (ZMKeyboardDetector) ViewBindings.findChildViewById(view, id);
                                if (keyboardDetector != null) {
                                    id = R.id.lightImage;
                                    ImageView lightImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (lightImage != null) {
                                        id = R.id.panelTitleBar;
                                        FrameLayout panelTitleBar = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                        if (panelTitleBar != null) {
                                            id = R.id.saveButton;
                                            Button saveButton = (Button) ViewBindings.findChildViewById(view, id);
                                            if (saveButton != null) {
                                                id = R.id.scrollView;
                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                if (scrollView != null) {
                                                    id = R.id.sizeLimitText;
                                                    TextView sizeLimitText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (sizeLimitText != null) {
                                                        id = R.id.txtAction;
                                                        ZMDynTextSizeTextView txtAction = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                        if (txtAction != null) {
                                                            id = R.id.updateButton;
                                                            TextView updateButton = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (updateButton != null) {
                                                                id = R.id.warningText;
                                                                TextView warningText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (warningText != null) {
                                                                    // The root cast to FrameLayout comes after all
                                                                    // lookups, so a root of another type passes every
                                                                    // child check and then throws ClassCastException.
                                                                    return new ZmFragmentCustomEmojiPreviewBinding((FrameLayout) view, blackImage, btnClose, fileNameText, fileSizeWarningText, inputText, inputTipsText, keyboardDetector, lightImage, panelTitleBar, saveButton, scrollView, sizeLimitText, txtAction, updateButton, warningText);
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
        // getResourceName turns the numeric id into its package:type/name form, and throws
        // Resources.NotFoundException if the view's resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
