/*
 * Inflates the zm_mm_search_filter_fragment layout and holds typed references to 34 of its child
 * views plus its LinearLayout root. Both inflate overloads lead into bind. bind looks up every
 * child by resource id in a fixed order and constructs an instance only when all of them are
 * found. A caller therefore gets either a fully populated binding or an exception naming the first
 * missing id. The instance holds no state beyond those final references, so re-inflating the
 * layout needs a new binding rather than reuse of an old one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Instances come only from bind, so each one belongs to exactly one inflated view tree.
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class ZmMmSearchFilterFragmentBinding implements ViewBinding {
    /**
     * No public field can be null on a constructed instance, because bind returns only after every
     * lookup succeeded and the private constructor is called nowhere else. The fields are public
     * and final, so callers read them directly but cannot repoint them to other views.
     */
    public final LinearLayout atMeLayout;
    public final ZMSettingsCategory atMePanel;
    public final Button btnApply;
    public final Button btnBack;
    public final ZMCheckedTextView chkAtMe;
    public final ZMSettingsCategory fileTypePanel;
    public final ImageView imgFileTypeArrow;
    public final ImageView imgSearchInArrow;
    public final ImageView imgSearchTypeArrow;
    public final ImageView imgSentByArrow;
    public final ImageView imgWhenArrow;
    public final TextView lblFileType;
    public final TextView lblSearchIn;
    public final TextView lblSearchType;
    public final TextView lblSentBy;
    public final TextView lblWhen;
    public final LinearLayout optionFileType;
    public final LinearLayout optionSearchIn;
    public final LinearLayout optionSearchType;
    public final LinearLayout optionSentBy;
    public final LinearLayout optionWhen;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final Button resetBtn;
    public final ZMSettingsCategory searchInPanel;
    public final ZMSettingsCategory searchTypePanel;
    public final ZMSettingsCategory sentByPanel;
    public final TextView txtAtMe;
    public final TextView txtFileType;
    public final TextView txtSearchIn;
    public final TextView txtSearchType;
    public final TextView txtSentBy;
    public final ZMDynTextSizeTextView txtTitle;
    public final TextView txtWhen;
    public final ZMSettingsCategory whenPanel;
    /**
     * Private and typed as LinearLayout, this is the same view object that was passed to bind,
     * narrowed by a cast there. It is exposed only through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Only stores its arguments and performs no checks, relying on bind to have rejected every
     * null first. The parameter order must match the argument list at the single call site in
     * bind. Many parameters share a type, such as the several TextView, ImageView and LinearLayout
     * parameters, so a swap would still compile but wire the wrong views into the fields.
     */
    private ZmMmSearchFilterFragmentBinding(LinearLayout rootView, LinearLayout atMeLayout, ZMSettingsCategory atMePanel, Button btnApply, Button btnBack, ZMCheckedTextView chkAtMe, ZMSettingsCategory fileTypePanel, ImageView imgFileTypeArrow, ImageView imgSearchInArrow, ImageView imgSearchTypeArrow, ImageView imgSentByArrow, ImageView imgWhenArrow, TextView lblFileType, TextView lblSearchIn, TextView lblSearchType, TextView lblSentBy, TextView lblWhen, LinearLayout optionFileType, LinearLayout optionSearchIn, LinearLayout optionSearchType, LinearLayout optionSentBy, LinearLayout optionWhen, ZMIOSStyleTitlebarLayout panelTitleBar, Button resetBtn, ZMSettingsCategory searchInPanel, ZMSettingsCategory searchTypePanel, ZMSettingsCategory sentByPanel, TextView txtAtMe, TextView txtFileType, TextView txtSearchIn, TextView txtSearchType, TextView txtSentBy, ZMDynTextSizeTextView txtTitle, TextView txtWhen, ZMSettingsCategory whenPanel) {
        this.rootView = rootView;
        this.atMeLayout = atMeLayout;
        this.atMePanel = atMePanel;
        this.btnApply = btnApply;
        this.btnBack = btnBack;
        this.chkAtMe = chkAtMe;
        this.fileTypePanel = fileTypePanel;
        this.imgFileTypeArrow = imgFileTypeArrow;
        this.imgSearchInArrow = imgSearchInArrow;
        this.imgSearchTypeArrow = imgSearchTypeArrow;
        this.imgSentByArrow = imgSentByArrow;
        this.imgWhenArrow = imgWhenArrow;
        this.lblFileType = lblFileType;
        this.lblSearchIn = lblSearchIn;
        this.lblSearchType = lblSearchType;
        this.lblSentBy = lblSentBy;
        this.lblWhen = lblWhen;
        this.optionFileType = optionFileType;
        this.optionSearchIn = optionSearchIn;
        this.optionSearchType = optionSearchType;
        this.optionSentBy = optionSentBy;
        this.optionWhen = optionWhen;
        this.panelTitleBar = panelTitleBar;
        this.resetBtn = resetBtn;
        this.searchInPanel = searchInPanel;
        this.searchTypePanel = searchTypePanel;
        this.sentByPanel = sentByPanel;
        this.txtAtMe = txtAtMe;
        this.txtFileType = txtFileType;
        this.txtSearchIn = txtSearchIn;
        this.txtSearchType = txtSearchType;
        this.txtSentBy = txtSentBy;
        this.txtTitle = txtTitle;
        this.txtWhen = txtWhen;
        this.whenPanel = whenPanel;
    }

    /**
     * Shortcut for inflating with no parent. With a null parent the inflater has no container to
     * build layout params from, so the root's layout attributes do not become LayoutParams until
     * the caller attaches the view somewhere.
     */
    public static ZmMmSearchFilterFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed so the inflated root gets layout params generated for that container,
     * even though attaching is done by hand afterwards. When z is true the parent must not be
     * null, since addView is then called on it. If a child turns out to be missing, bind throws
     * after the view has already been added to the parent.
     */
    public static ZmMmSearchFilterFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false regardless of z. If it were true, the inflater would return the
        // parent instead of the inflated root, and bind would then search the parent and try to
        // cast it to LinearLayout.
        View view = layoutInflater.inflate(R.layout.zm_mm_search_filter_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Builds the binding from an already inflated tree, for example one a fragment or adapter
     * inflated itself. Each child is fetched with ViewBindings.findChildViewById, which returns
     * null when no child carries the id, and is cast to its declared field type. Because the
     * lookups are nested, the first null skips every later lookup and control falls through to the
     * throw at the end. A view with the right id but a different class fails the cast with a
     * ClassCastException instead of the missing-view error.
     */
    public static ZmMmSearchFilterFragmentBinding bind(View view) {
        // id of the view being looked up, reported by resource name if it is missing
        int id = R.id.atMeLayout;
        LinearLayout atMeLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (atMeLayout != null) {
            id = R.id.atMePanel;
            ZMSettingsCategory atMePanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
            if (atMePanel != null) {
                id = R.id.btnApply;
                Button btnApply = (Button) ViewBindings.findChildViewById(view, id);
                if (btnApply != null) {
                    id = R.id.btnBack;
                    Button btnBack = (Button) ViewBindings.findChildViewById(view, id);
                    if (btnBack != null) {
                        id = R.id.chkAtMe;
                        ZMCheckedTextView chkAtMe = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                        if (chkAtMe != null) {
                            // Several resource ids here are snake_case (file_type_panel,
                            // search_in_panel, search_type_panel, sent_by_panel, when_panel) while
                            // their fields are camelCase. Renaming one of these ids in the layout
                            // therefore means changing the R.id reference in this method, not only
                            // the field.
                            id = R.id.file_type_panel;
                            ZMSettingsCategory fileTypePanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                            if (fileTypePanel != null) {
                                id = R.id.imgFileTypeArrow;
                                ImageView imgFileTypeArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imgFileTypeArrow != null) {
                                    id = R.id.imgSearchInArrow;
                                    ImageView imgSearchInArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imgSearchInArrow != null) {
                                        id = R.id.imgSearchTypeArrow;
                                        ImageView imgSearchTypeArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imgSearchTypeArrow != null) {
                                            id = R.id.imgSentByArrow;
                                            ImageView imgSentByArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imgSentByArrow != null) {
                                                id = R.id.imgWhenArrow;
                                                ImageView imgWhenArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (imgWhenArrow != null) {
                                                    id = R.id.lblFileType;
                                                    TextView lblFileType = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (lblFileType != null) {
                                                        id = R.id.lblSearchIn;
                                                        TextView lblSearchIn = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (lblSearchIn != null) {
                                                            id = R.id.lblSearchType;
                                                            TextView lblSearchType = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (lblSearchType != null) {
                                                                id = R.id.lblSentBy;
                                                                TextView lblSentBy = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (lblSentBy != null) {
                                                                    id = R.id.lblWhen;
                                                                    TextView lblWhen = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (lblWhen != null) {
                                                                        id = R.id.optionFileType;
                                                                        LinearLayout optionFileType = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (optionFileType != null) {
                                                                            id = R.id.optionSearchIn;
                                                                            LinearLayout optionSearchIn = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (optionSearchIn != null) {
                                                                                id = R.id.optionSearchType;
                                                                                LinearLayout optionSearchType = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (optionSearchType != null) {
                                                                                    id = R.id.optionSentBy;
                                                                                    LinearLayout optionSentBy = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (optionSentBy != null) {
                                                                                        id = R.id.optionWhen;
                                                                                        LinearLayout optionWhen = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (optionWhen != null) {
                                                                                            id = R.id.panelTitleBar;
                                                                                            // The cast requires the view with this id to be a
                                                                                            // ZMIOSStyleTitlebarLayout. The title text and back
                                                                                            // button are found separately by their own ids, not
                                                                                            // through this container.
                                                                                            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (panelTitleBar != null) {
                                                                                                id = R.id.resetBtn;
                                                                                                Button resetBtn = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                if (resetBtn != null) {
                                                                                                    id = R.id.search_in_panel;
                                                                                                    ZMSettingsCategory searchInPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                    if (searchInPanel != null) {
                                                                                                        id = R.id.search_type_panel;
                                                                                                        ZMSettingsCategory searchTypePanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                        if (searchTypePanel != null) {
                                                                                                            id = R.id.sent_by_panel;
                                                                                                            ZMSettingsCategory sentByPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                            if (sentByPanel != null) {
                                                                                                                id = R.id.txtAtMe;
                                                                                                                TextView txtAtMe = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (txtAtMe != null) {
                                                                                                                    id = R.id.txtFileType;
                                                                                                                    TextView txtFileType = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (txtFileType != null) {
                                                                                                                        id = R.id.txtSearchIn;
                                                                                                                        TextView txtSearchIn = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (txtSearchIn != null) {
                                                                                                                            id = R.id.txtSearchType;
                                                                                                                            TextView txtSearchType = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (txtSearchType != null) {
                                                                                                                                id = R.id.txtSentBy;
                                                                                                                                TextView txtSentBy = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (txtSentBy != null) {
                                                                                                                                    id = R.id.txtTitle;
                                                                                                                                    // txtTitle is the only lookup cast to
                                                                                                                                    // ZMDynTextSizeTextView, and chkAtMe the only one
                                                                                                                                    // cast to ZMCheckedTextView. Changing either widget
                                                                                                                                    // class in the layout requires changing the field
                                                                                                                                    // type, the constructor parameter and this cast
                                                                                                                                    // together.
                                                                                                                                    ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (txtTitle != null) {
                                                                                                                                        id = R.id.txtWhen;
                                                                                                                                        TextView txtWhen = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (txtWhen != null) {
                                                                                                                                            id = R.id.when_panel;
                                                                                                                                            ZMSettingsCategory whenPanel = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (whenPanel != null) {
                                                                                                                                                // Reached only when all 34 lookups returned
                                                                                                                                                // non-null. The root itself is cast to LinearLayout
                                                                                                                                                // here, so a layout whose top-level element is
                                                                                                                                                // another type passes every child lookup and then
                                                                                                                                                // fails with a ClassCastException at this point.
                                                                                                                                                return new ZmMmSearchFilterFragmentBinding((LinearLayout) view, atMeLayout, atMePanel, btnApply, btnBack, chkAtMe, fileTypePanel, imgFileTypeArrow, imgSearchInArrow, imgSearchTypeArrow, imgSentByArrow, imgWhenArrow, lblFileType, lblSearchIn, lblSearchType, lblSentBy, lblWhen, optionFileType, optionSearchIn, optionSearchType, optionSentBy, optionWhen, panelTitleBar, resetBtn, searchInPanel, searchTypePanel, sentByPanel, txtAtMe, txtFileType, txtSearchIn, txtSearchType, txtSentBy, txtTitle, txtWhen, whenPanel);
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
                        }
                    }
                }
            }
        }
        // Control reaches here with id still set to the lookup that returned null, because each
        // step assigns id before searching. For example, if btnApply is absent, atMeLayout and
        // atMePanel are found, id is then set to R.id.btnApply, and the message names that
        // resource. No view after it is searched.
        String resourceName = view.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying that resource name, so a caller
        // that catches only other exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
