package com.brivitra.patientengagement.homepage.menu.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.menu.MenuFeature;

/**
 * View that displays menu information in a list view such as an icon, title, and description
 */
public class MenuRowView extends LinearLayout {
    public MyChartTextView textView;
    public MyChartTextView subTextView;
    public ImageLoaderImageView iconView;
    public View spacerView;

    public MenuRowView(Context context) {
        super(context);
    }

    public MenuRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void bindViews() {
        textView = findViewById(R.id.wp_menu_row_text);
        iconView = findViewById(R.id.wp_menu_row_image);
        spacerView = findViewById(R.id.wp_menu_row_spacer);
        subTextView = findViewById(R.id.wp_menu_row_subtext);
    }

    /**
     * Binds data to a {@link MenuRowView}
     *
     * @param rowItem             item to bind to row
     * @param hideSpacerLine      set if spacer line should be hidden
     * @param selectedPerson      current selected person
     */
    public void bindRow(MenuRowView.RowItem rowItem, boolean hideSpacerLine, final Person selectedPerson) {
        // Child views are found on first bind only; the null textView marks an unbound row.
        if (textView == null) {
            bindViews();
        }

        textView.setText(rowItem.getDisplayText());

        // Null, empty or whitespace-only subtext is removed from layout with GONE, so it takes no
        // space.
        if (StringUtils2.isNullOrWhiteSpace(rowItem.getSubDisplayText())) {
            subTextView.setVisibility(GONE);
        } else {
            subTextView.setVisibility(VISIBLE);
            subTextView.setText(rowItem.getSubDisplayText());
        }

        ImageSource imageSource = rowItem.getIcon(iconView.getContext());
        if (imageSource == null) {
            // INVISIBLE, not GONE, keeps the icon's space, so text lines up across rows with and
            // without icons.
            iconView.setVisibility(INVISIBLE);
        } else {
            iconView.setVisibility(VISIBLE);
            iconView.setImage(imageSource, null, null, null, new ImageLoaderImageView.BitmapProcessor() {
                @Override
                public Drawable processImage(BitmapDrawable input) {
                    // Tints the loaded bitmap with the person's colour in place and returns the
                    // same drawable. selectedPerson is read when the image arrives, so it must
                    // still be non-null then.
                    DrawableUtil.colorifyDrawable(input, selectedPerson.getColor(getContext()));
                    return input;
                }
            });
        }

        // GONE removes the divider's space, not just its drawing.
        spacerView.setVisibility(hideSpacerLine ? GONE : VISIBLE);
    }

    /**
     * Interface which must be implemented by the items to be displayed by {@link MenuRowView}
     */
    public interface RowItem {
        /**
         * @return Name that should be displayed within a {@link MenuRowView}
         */
        CharSequence getDisplayText();

        /**
         * @return Sub-Name that should be displayed within a {@link MenuRowView}
         */
        CharSequence getSubDisplayText();

        /**
         * @return Matched description of this item
         */
        String getMatchedDescription();

        /**
         * @param context Context required to resolve resource identifiers
         * @return icon to display within {@link MenuRowView}
         */
        ImageSource getIcon(Context context);

        /**
         * @return feature that selecting this item within a {@link MenuRowView} should take the user to
         */
        MenuFeature getFeature();
    }
}
