/*
 * Ties a layout with a LinearLayout root and one required TextView to typed fields. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated view to
 * bind. Both paths end in bind, which looks up the child and builds the only instance through the
 * private constructor.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmReportUsersHeaderViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ZMReportPrivacyDeclaration;

    @NonNull
    public static ZmReportUsersHeaderViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root comes back detached and without layout
        // parameters derived from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmReportUsersHeaderViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout parameters. Attaching is
        // done by hand below, so attachToParent true needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.zm_report_users_header_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmReportUsersHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView ZMReportPrivacyDeclaration) {
        this.rootView = rootView;
        this.ZMReportPrivacyDeclaration = ZMReportPrivacyDeclaration;
    }

    @NonNull
    public static ZmReportUsersHeaderViewBinding bind(@NonNull View view) {
        int id = R.id.ZMReportPrivacyDeclaration;
        TextView ZMReportPrivacyDeclaration = (TextView) ViewBindings.findChildViewById(view, id);
        if (ZMReportPrivacyDeclaration != null) {
            return new ZmReportUsersHeaderViewBinding((LinearLayout) view, ZMReportPrivacyDeclaration);
        }
        // Reached only when the lookup returned null. The message names the resource id that was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
