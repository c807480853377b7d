/*
 * Binds the external contacts fragment layout, rooted in a LinearLayout, to five typed children: a
 * search bar, two LinearLayouts, a custom contacts RecyclerView and a text view. inflate builds
 * the tree from R.layout.zm_fragment_external_contacts and hands it to bind. bind checks each
 * child in a fixed order and throws a NullPointerException naming the first missing id. The
 * instance keeps references into that one tree for the fragment to use.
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

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.contacts.external.ExternalContactsRecyclerView;

public final class ZmFragmentExternalContactsBinding implements ViewBinding {
    /**
     * Typed as ZMSearchBar, so the layout must declare that exact class or a subclass under this
     * id, or the cast in bind fails.
     */
    @NonNull
    public final ZMSearchBar edtSearchDummy;
    @NonNull
    public final LinearLayout emptyLinear;
    /**
     * A project-specific RecyclerView subclass; bind casts to it directly, so a plain RecyclerView
     * under this id would throw ClassCastException.
     */
    @NonNull
    public final ExternalContactsRecyclerView externalContactsRecyclerView;
    @NonNull
    public final LinearLayout panelNoItemMsg;
    @NonNull
    public final TextView txtEmptyView;
    @NonNull
    private final LinearLayout rootView;

    /**
     * With no parent, the root is neither attached nor given parent layout params; callers attach
     * getRoot() themselves.
     */
    @NonNull
    public static ZmFragmentExternalContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null viewGroup, because addView is called on it
     * unchecked.
     */
    @NonNull
    public static ZmFragmentExternalContactsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself, which bind expects,
        // rather than the parent.
        View root = layoutInflater.inflate(R.layout.zm_fragment_external_contacts, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentExternalContactsBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a failure after, say, edtSearchDummy and
        // emptyLinear are found reports externalContactsRecyclerView.
        int id = R.id.edtSearchDummy;
        ZMSearchBar edtSearchDummy = (ZMSearchBar) ViewBindings.findChildViewById(rootView, id);
        if (edtSearchDummy != null) {
            id = R.id.emptyLinear;
            LinearLayout emptyLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyLinear != null) {
                id = R.id.externalContactsRecyclerView;
                ExternalContactsRecyclerView externalContactsRecyclerView = (ExternalContactsRecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (externalContactsRecyclerView != null) {
                    id = R.id.panelNoItemMsg;
                    LinearLayout panelNoItemMsg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (panelNoItemMsg != null) {
                        id = R.id.txtEmptyView;
                        TextView txtEmptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtEmptyView != null) {
                            // All five children are confirmed non-null before construction; the
                            // root cast to LinearLayout comes last.
                            return new ZmFragmentExternalContactsBinding((LinearLayout) rootView, edtSearchDummy, emptyLinear, externalContactsRecyclerView, panelNoItemMsg, txtEmptyView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed numeric id into its readable resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Reachable only from bind; arguments are stored unchanged.
     */
    private ZmFragmentExternalContactsBinding(@NonNull LinearLayout rootView, @NonNull ZMSearchBar edtSearchDummy, @NonNull LinearLayout emptyLinear, @NonNull ExternalContactsRecyclerView externalContactsRecyclerView, @NonNull LinearLayout panelNoItemMsg, @NonNull TextView txtEmptyView) {
        this.rootView = rootView;
        this.edtSearchDummy = edtSearchDummy;
        this.emptyLinear = emptyLinear;
        this.externalContactsRecyclerView = externalContactsRecyclerView;
        this.panelNoItemMsg = panelNoItemMsg;
        this.txtEmptyView = txtEmptyView;
    }

    /**
     * Returns the root view bind received, typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
