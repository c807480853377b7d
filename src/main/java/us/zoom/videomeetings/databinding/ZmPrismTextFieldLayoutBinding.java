/*
 * Binds the text field layout: an edit text plus six ViewStubs for the counter, error message,
 * label, prefix, suffix and trailing icon. inflate adds the layout into a required parent and
 * binds that parent as the root. bind resolves the edit text and then each stub in a fixed order,
 * and builds the instance only when all seven are found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.text.ZMPrismEditText;
import us.zoom.videomeetings.R;

public final class ZmPrismTextFieldLayoutBinding implements ViewBinding {
    private final View rootView;
    public final ZMPrismEditText editText;
    /**
     * These fields hold the stubs as found at bind time. Once a stub is inflated it is replaced in
     * the hierarchy, so the field keeps referring to the stub, not to the inflated view.
     */
    public final ViewStub stubCounter;
    public final ViewStub stubErrorMsg;
    public final ViewStub stubLabel;
    public final ViewStub stubPrefix;
    public final ViewStub stubSuffix;
    public final ViewStub stubTrailingIcon;

    private ZmPrismTextFieldLayoutBinding(View rootView, ZMPrismEditText editText, ViewStub stubCounter, ViewStub stubErrorMsg, ViewStub stubLabel, ViewStub stubPrefix, ViewStub stubSuffix, ViewStub stubTrailingIcon) {
        this.rootView = rootView;
        this.editText = editText;
        this.stubCounter = stubCounter;
        this.stubErrorMsg = stubErrorMsg;
        this.stubLabel = stubLabel;
        this.stubPrefix = stubPrefix;
        this.stubSuffix = stubSuffix;
        this.stubTrailingIcon = stubTrailingIcon;
    }

    public static ZmPrismTextFieldLayoutBinding bind(View rootView) {
        // Each nested check reassigns id before its lookup, so id names the first view not found.
        // For example, if the edit text and the counter, error and label stubs resolve but
        // stubPrefix does not, the message carries R.id.stubPrefix's resource name.
        int id = R.id.editText;
        ZMPrismEditText editText = (ZMPrismEditText) ViewBindings.findChildViewById(rootView, id);
        if (editText != null) {
            id = R.id.stubCounter;
            ViewStub stubCounter = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (stubCounter != null) {
                id = R.id.stubErrorMsg;
                ViewStub stubErrorMsg = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                if (stubErrorMsg != null) {
                    id = R.id.stubLabel;
                    ViewStub stubLabel = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                    if (stubLabel != null) {
                        id = R.id.stubPrefix;
                        ViewStub stubPrefix = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                        if (stubPrefix != null) {
                            id = R.id.stubSuffix;
                            ViewStub stubSuffix = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                            if (stubSuffix != null) {
                                id = R.id.stubTrailingIcon;
                                ViewStub stubTrailingIcon = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                if (stubTrailingIcon != null) {
                                    // rootView is kept as passed, with no cast, so it can be any
                                    // View that holds these ids.
                                    return new ZmPrismTextFieldLayoutBinding(rootView, editText, stubCounter, stubErrorMsg, stubLabel, stubPrefix, stubSuffix, stubTrailingIcon);
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ZmPrismTextFieldLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is required because it both receives the inflated views and becomes the root
        // passed to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            inflater.inflate(R.layout.zm_prism_text_field_layout, parent);
            return bind(parent);
        }
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
