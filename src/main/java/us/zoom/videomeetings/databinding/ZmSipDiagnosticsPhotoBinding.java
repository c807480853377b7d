/*
 * Inflates a layout holding an add-photo button, a back button, a RecyclerView and a title bar,
 * and resolves those four views by id into final fields. Both inflate overloads pass the inflated
 * root to bind. bind checks btnAddPhoto, btnBack, list_problem_photo and panelTitleBar in that
 * order and throws at the first one missing. The private constructor runs only after all four are
 * found, and the fields are never reassigned afterwards.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Binding for the views of zm_sip_diagnostics_photo.xml
 */
public final class ZmSipDiagnosticsPhotoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAddPhoto;

    @NonNull
    public final Button btnBack;

    /**
     * This binding sets no adapter or layout manager on the RecyclerView. Any such setup is left
     * to the code that uses the binding.
     */
    @NonNull
    public final RecyclerView listProblemPhoto;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public static ZmSipDiagnosticsPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached so that bind receives its own root. It is then added with
     * addView, so attachToParent true requires a non-null parent.
     */
    @NonNull
    public static ZmSipDiagnosticsPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_sip_diagnostics_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmSipDiagnosticsPhotoBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnAddPhoto, @NonNull Button btnBack,
            @NonNull RecyclerView listProblemPhoto,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar) {
        this.rootView = rootView;
        this.btnAddPhoto = btnAddPhoto;
        this.btnBack = btnBack;
        this.listProblemPhoto = listProblemPhoto;
        this.panelTitleBar = panelTitleBar;
    }

    /**
     * Example: if list_problem_photo is absent, btnAddPhoto and btnBack are found first, and id
     * still holds R.id.list_problem_photo at the break. panelTitleBar is never looked up, and the
     * exception names list_problem_photo.
     */
    @NonNull
    public static ZmSipDiagnosticsPhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnAddPhoto;
            Button btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPhoto == null) {
                break missingId;
            }

            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.list_problem_photo;
            RecyclerView listProblemPhoto = ViewBindings.findChildViewById(rootView, id);
            if (listProblemPhoto == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException even though
            // every child view was found.
            return new ZmSipDiagnosticsPhotoBinding((LinearLayout) rootView, btnAddPhoto, btnBack,
                    listProblemPhoto, panelTitleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
