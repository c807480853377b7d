/*
 * Binds the zm_dialpad layout, a LinearLayout root holding twelve DialPadNumView keys: btnKey0 to
 * btnKey9, btnKeyNO and btnKeyStar. The inflate methods build the tree and pass it to bind. bind
 * finds each key by id in that order and constructs the binding only when all twelve exist;
 * otherwise it throws naming the first missing key. Callers then reach each key as a public final
 * field rather than looking it up themselves.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.DialPadNumView;
import us.zoom.videomeetings.R;

public final class ZmDialpadBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot typed as LinearLayout.
     */
    private final LinearLayout rootView;
    /**
     * The ten digit keys follow, one field per digit, all of the same view class, so code can
     * treat them alike.
     */
    public final DialPadNumView btnKey0;
    public final DialPadNumView btnKey1;
    public final DialPadNumView btnKey2;
    public final DialPadNumView btnKey3;
    public final DialPadNumView btnKey4;
    public final DialPadNumView btnKey5;
    public final DialPadNumView btnKey6;
    public final DialPadNumView btnKey7;
    public final DialPadNumView btnKey8;
    public final DialPadNumView btnKey9;
    /**
     * btnKeyNO and btnKeyStar are the two non-digit keys and are looked up last in bind.
     */
    public final DialPadNumView btnKeyNO;
    public final DialPadNumView btnKeyStar;

    public static ZmDialpadBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attach, so the returned binding's root is detached and
        // has no LayoutParams from a parent.
        return inflate(layoutInflater, null, false);
    }

    public static ZmDialpadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the dialpad root itself;
        // attaching, when asked for, is done by addView afterwards.
        View root = layoutInflater.inflate(R.layout.zm_dialpad, viewGroup, false);
        // With attachToParent true a null viewGroup makes addView throw NullPointerException, and
        // a later failure in bind leaves the root attached.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private: only bind creates instances, and only after checking all twelve keys.
     */
    private ZmDialpadBinding(LinearLayout rootView, DialPadNumView btnKey0, DialPadNumView btnKey1, DialPadNumView btnKey2, DialPadNumView btnKey3, DialPadNumView btnKey4, DialPadNumView btnKey5, DialPadNumView btnKey6, DialPadNumView btnKey7, DialPadNumView btnKey8, DialPadNumView btnKey9, DialPadNumView btnKeyNO, DialPadNumView btnKeyStar) {
        this.rootView = rootView;
        this.btnKey0 = btnKey0;
        this.btnKey1 = btnKey1;
        this.btnKey2 = btnKey2;
        this.btnKey3 = btnKey3;
        this.btnKey4 = btnKey4;
        this.btnKey5 = btnKey5;
        this.btnKey6 = btnKey6;
        this.btnKey7 = btnKey7;
        this.btnKey8 = btnKey8;
        this.btnKey9 = btnKey9;
        this.btnKeyNO = btnKeyNO;
        this.btnKeyStar = btnKeyStar;
    }

    /**
     * Accepts a view already inflated from zm_dialpad, or from any layout with the same ids and
     * root class.
     */
    public static ZmDialpadBinding bind(View view) {
        // id holds the view currently looked up, so a missing one can be reported by name
        int id = R.id.btnKey0;
        // findChildViewById returns null for an absent id; the DialPadNumView cast throws
        // ClassCastException if a view with this id has another class.
        DialPadNumView btnKey0 = (DialPadNumView) ViewBindings.findChildViewById(view, id);
        // The keys are checked one inside another, 0 through 9, then NO and Star. Example: with
        // btnKey0 to btnKey4 present and btnKey5 absent, the chain stops at the sixth check with
        // id equal to R.id.btnKey5.
        if (btnKey0 != null) {
            id = R.id.btnKey1;
            DialPadNumView btnKey1 = (DialPadNumView) ViewBindings.findChildViewById(view, id);
            if (btnKey1 != null) {
                id = R.id.btnKey2;
                DialPadNumView btnKey2 = (DialPadNumView) ViewBindings.findChildViewById(view, id);
                if (btnKey2 != null) {
                    id = R.id.btnKey3;
                    DialPadNumView btnKey3 = (DialPadNumView) ViewBindings.findChildViewById(view, id);
                    if (btnKey3 != null) {
                        id = R.id.btnKey4;
                        DialPadNumView btnKey4 = (DialPadNumView) ViewBindings.findChildViewById(view, id);
                        if (btnKey4 != null) {
                            id = R.id.btnKey5;
                            DialPadNumView btnKey5 = (DialPadNumView) ViewBindings.findChildViewById(view, id);
                            if (btnKey5 != null) {
                                id = R.id.btnKey6;
                                DialPadNumView btnKey6 = (DialPadNumView) ViewBindings.findChildViewById(view, id);
                                if (btnKey6 != null) {
                                    id = R.id.btnKey7;
                                    DialPadNumView btnKey7 = (DialPadNumView) ViewBindings.findChildViewById(view, id);
                                    if (btnKey7 != null) {
                                        id = R.id.btnKey8;
                                        DialPadNumView btnKey8 = (DialPadNumView) ViewBindings.findChildViewById(view, id);
                                        if (btnKey8 != null) {
                                            id = R.id.btnKey9;
                                            DialPadNumView btnKey9 = (DialPadNumView) ViewBindings.findChildViewById(view, id);
                                            if (btnKey9 != null) {
                                                id = R.id.btnKeyNO;
                                                DialPadNumView btnKeyNO = (DialPadNumView) ViewBindings.findChildViewById(view, id);
                                                if (btnKeyNO != null) {
                                                    // Final lookup: reaching the return below means all
                                                    // twelve keys were found.
                                                    id = R.id.btnKeyStar;
                                                    DialPadNumView btnKeyStar = (DialPadNumView) ViewBindings.findChildViewById(view, id);
                                                    if (btnKeyStar != null) {
                                                        // The root is cast to LinearLayout only now, so a
                                                        // root of the wrong class is reported after the
                                                        // children were found.
                                                        return new ZmDialpadBinding((LinearLayout) view, btnKey0, btnKey1, btnKey2, btnKey3, btnKey4, btnKey5, btnKey6, btnKey7, btnKey8, btnKey9, btnKeyNO, btnKeyStar);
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
        // Reached after any failed check; the message names the resource held in id, which is the
        // first key found absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
