/*
 * Inflates fragment_emergency_call_new_loc and binds twenty-nine required child views, plus the
 * ConstraintLayout root, into a holder of final fields: EditTexts, TextViews, plain Views,
 * ConstraintLayout Group and Barrier helpers, buttons and a title bar. bind walks the views in the
 * same order as the field declarations, nesting one null check per lookup, and calls the private
 * constructor only when every lookup has succeeded, so an existing instance never has a null
 * field. The first absent view ends the walk with a NullPointerException naming its ID. Both
 * inflate overloads end in bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class FragmentEmergencyCallNewLocBinding implements ViewBinding {
    /**
     * Held as plain View, like the five dividers, so bind takes whatever view class the layout
     * declares under background_view without casting.
     */
    public final View backgroundView;
    public final Button btnCancel;
    public final Button btnConfirm;
    /**
     * Five separate dividers, each its own required lookup; removing any one from the layout makes
     * bind throw for that ID.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    /**
     * The five EditText fields are matched to IDs of the same name, such as R.id.edtAddrLine1; a
     * view under one of these IDs that is not an EditText makes bind throw ClassCastException.
     */
    public final EditText edtAddrLine1;
    public final EditText edtAddrLine2;
    public final EditText edtCity;
    public final EditText edtState;
    public final EditText edtZipCode;
    /**
     * Group and Barrier are ConstraintLayout helpers; they are children of the root, so they are
     * found and null-checked by ID like visible views.
     */
    public final Group gpCity;
    public final Group gpState;
    public final Group gpZipCode;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    /**
     * Private root, the same object passed to bind and cast to ConstraintLayout; it is returned by
     * getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Bound from R.id.tag_barrier; this field, backgroundView and tvLicense are the only ones
     * whose IDs use underscores, so their names differ from their IDs and the mapping is visible
     * only in bind.
     */
    public final Barrier tagBarrier;
    /**
     * Found under R.id.title; the title bar panelTitleBar is a separate required view with its own
     * ID.
     */
    public final TextView title;
    public final TextView tvAddrLine1Tag;
    public final TextView tvAddrLine2Tag;
    /**
     * tvCity and tvState are TextViews with their own IDs, distinct from edtCity and edtState;
     * both members of each pair are required.
     */
    public final TextView tvCity;
    public final TextView tvCityTag;
    public final TextView tvCountry;
    public final TextView tvCountryTag;
    public final TextView tvLicense;
    public final TextView tvState;
    public final TextView tvStateTag;
    public final TextView tvZipCodeTag;

    /**
     * A null parent with no attachment leaves the root detached and without parent-derived layout
     * params.
     */
    public static FragmentEmergencyCallNewLocBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEmergencyCallNewLocBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does, so attachToParent true requires a
        // non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_emergency_call_new_loc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added to parent before bind runs, so when a missing view makes bind throw,
        // the root has already been attached.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout type instead of View, narrowing the ViewBinding return type
        // so callers need no cast.
        return this.rootView;
    }

    /**
     * Argument order must match the order bind passes them in; many parameters share a type,
     * eleven TextViews and six plain Views, so swapping two of them would compile and silently
     * bind the wrong views.
     */
    private FragmentEmergencyCallNewLocBinding(ConstraintLayout rootView, View backgroundView, Button btnCancel, Button btnConfirm, View divider1, View divider2, View divider3, View divider4, View divider5, EditText edtAddrLine1, EditText edtAddrLine2, EditText edtCity, EditText edtState, EditText edtZipCode, Group gpCity, Group gpState, Group gpZipCode, ZMIOSStyleTitlebarLayout panelTitleBar, Barrier tagBarrier, TextView title, TextView tvAddrLine1Tag, TextView tvAddrLine2Tag, TextView tvCity, TextView tvCityTag, TextView tvCountry, TextView tvCountryTag, TextView tvLicense, TextView tvState, TextView tvStateTag, TextView tvZipCodeTag) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.edtAddrLine1 = edtAddrLine1;
        this.edtAddrLine2 = edtAddrLine2;
        this.edtCity = edtCity;
        this.edtState = edtState;
        this.edtZipCode = edtZipCode;
        this.gpCity = gpCity;
        this.gpState = gpState;
        this.gpZipCode = gpZipCode;
        this.panelTitleBar = panelTitleBar;
        this.tagBarrier = tagBarrier;
        this.title = title;
        this.tvAddrLine1Tag = tvAddrLine1Tag;
        this.tvAddrLine2Tag = tvAddrLine2Tag;
        this.tvCity = tvCity;
        this.tvCityTag = tvCityTag;
        this.tvCountry = tvCountry;
        this.tvCountryTag = tvCountryTag;
        this.tvLicense = tvLicense;
        this.tvState = tvState;
        this.tvStateTag = tvStateTag;
        this.tvZipCodeTag = tvZipCodeTag;
    }

    public static FragmentEmergencyCallNewLocBinding bind(View rootView) {
        // id is reassigned before each lookup and left unchanged when its check fails; if
        // background_view, both buttons, divider1 and divider2 are found but divider3 is absent,
        // id stays R.id.divider3, the remaining twenty-three lookups are skipped, and the throw
        // names divider3.
        int id = R.id.background_view;
        // No cast: the field is a plain View, so only presence is checked.
        View backgroundView = ViewBindings.findChildViewById(rootView, id);
        if (backgroundView != null) {
            id = R.id.btnCancel;
            // Cast lookups like this one throw ClassCastException when a view of another class
            // holds the ID, before the null check can run.
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel != null) {
                id = R.id.btnConfirm;
                Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btnConfirm != null) {
                    id = R.id.divider1;
                    // divider1 through divider5 are checked one after another in numeric order,
                    // each with its own failure point.
                    View divider1 = ViewBindings.findChildViewById(rootView, id);
                    if (divider1 != null) {
                        id = R.id.divider2;
                        View divider2 = ViewBindings.findChildViewById(rootView, id);
                        if (divider2 != null) {
                            id = R.id.divider3;
                            View divider3 = ViewBindings.findChildViewById(rootView, id);
                            if (divider3 != null) {
                                id = R.id.divider4;
                                View divider4 = ViewBindings.findChildViewById(rootView, id);
                                if (divider4 != null) {
                                    id = R.id.divider5;
                                    View divider5 = ViewBindings.findChildViewById(rootView, id);
                                    if (divider5 != null) {
                                        id = R.id.edtAddrLine1;
                                        EditText edtAddrLine1 = (EditText) ViewBindings.findChildViewById(rootView, id);
                                        if (edtAddrLine1 != null) {
                                            id = R.id.edtAddrLine2;
                                            // Both address-line EditTexts are required; the layout
                                            // cannot omit the second one without bind throwing for
                                            // edtAddrLine2.
                                            EditText edtAddrLine2 = (EditText) ViewBindings.findChildViewById(rootView, id);
                                            if (edtAddrLine2 != null) {
                                                id = R.id.edtCity;
                                                EditText edtCity = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                if (edtCity != null) {
                                                    id = R.id.edtState;
                                                    EditText edtState = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (edtState != null) {
                                                        id = R.id.edtZipCode;
                                                        EditText edtZipCode = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                        if (edtZipCode != null) {
                                                            id = R.id.gpCity;
                                                            // A Group only has to be present under its ID to
                                                            // pass; the views it refers to are not checked here.
                                                            Group gpCity = (Group) ViewBindings.findChildViewById(rootView, id);
                                                            if (gpCity != null) {
                                                                id = R.id.gpState;
                                                                Group gpState = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                if (gpState != null) {
                                                                    id = R.id.gpZipCode;
                                                                    Group gpZipCode = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                    if (gpZipCode != null) {
                                                                        // Cast directly to ZMIOSStyleTitlebarLayout, so the
                                                                        // layout must declare that class or a subclass under
                                                                        // panelTitleBar.
                                                                        id = R.id.panelTitleBar;
                                                                        ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (panelTitleBar != null) {
                                                                            id = R.id.tag_barrier;
                                                                            Barrier tagBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tagBarrier != null) {
                                                                                id = R.id.title;
                                                                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (title != null) {
                                                                                    id = R.id.tvAddrLine1Tag;
                                                                                    TextView tvAddrLine1Tag = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvAddrLine1Tag != null) {
                                                                                        id = R.id.tvAddrLine2Tag;
                                                                                        TextView tvAddrLine2Tag = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvAddrLine2Tag != null) {
                                                                                            id = R.id.tvCity;
                                                                                            TextView tvCity = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvCity != null) {
                                                                                                id = R.id.tvCityTag;
                                                                                                TextView tvCityTag = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvCityTag != null) {
                                                                                                    // The country fields appear only as TextViews,
                                                                                                    // tvCountry and tvCountryTag, with no matching
                                                                                                    // EditText or Group lookup, unlike city, state and
                                                                                                    // zip code.
                                                                                                    id = R.id.tvCountry;
                                                                                                    TextView tvCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvCountry != null) {
                                                                                                        id = R.id.tvCountryTag;
                                                                                                        TextView tvCountryTag = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvCountryTag != null) {
                                                                                                            id = R.id.tv_license;
                                                                                                            TextView tvLicense = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvLicense != null) {
                                                                                                                id = R.id.tvState;
                                                                                                                TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvState != null) {
                                                                                                                    id = R.id.tvStateTag;
                                                                                                                    TextView tvStateTag = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvStateTag != null) {
                                                                                                                        id = R.id.tvZipCodeTag;
                                                                                                                        // Last of the twenty-nine lookups; only when it
                                                                                                                        // succeeds does control reach the constructor.
                                                                                                                        TextView tvZipCodeTag = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvZipCodeTag != null) {
                                                                                                                            // Passes the views in declaration order, matching
                                                                                                                            // the constructor's parameters; the root cast throws
                                                                                                                            // ClassCastException if the layout root is not a
                                                                                                                            // ConstraintLayout.
                                                                                                                            return new FragmentEmergencyCallNewLocBinding((ConstraintLayout) rootView, backgroundView, btnCancel, btnConfirm, divider1, divider2, divider3, divider4, divider5, edtAddrLine1, edtAddrLine2, edtCity, edtState, edtZipCode, gpCity, gpState, gpZipCode, panelTitleBar, tagBarrier, title, tvAddrLine1Tag, tvAddrLine2Tag, tvCity, tvCityTag, tvCountry, tvCountryTag, tvLicense, tvState, tvStateTag, tvZipCodeTag);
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
        // Reached from any of the twenty-nine failed checks with id still holding the failed ID;
        // getResourceName expands it, so the divider3 example yields a message ending in
        // id/divider3.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
