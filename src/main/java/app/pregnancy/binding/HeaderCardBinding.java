/*
 * Holds typed, non-null references to the header card's close button, description, header text and
 * button. A subclass passes them in after locating them in the inflated layout, and the
 * ViewDataBinding base owns the root view and the rebind scheduling.
 */
package app.pregnancy.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base view data binding of the header card layout's views.
 */
public abstract class HeaderCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatTextView header;

    @NonNull
    public final Button visitKP;

    /**
     * The parent, view and nVariables go unchanged to ViewDataBinding. The views are assigned by
     * position, so a subclass must pass them in the declared order.
     */
    public HeaderCardBinding(Object parent, View view, int nVariables,
                             AppCompatImageView closeButton,
                             AppCompatTextView description,
                             AppCompatTextView header,
                             AppCompatImageView preffectiveIcon,
                             Button visitKP) {
        super(parent, view, nVariables);
        this.closeButton = closeButton;
        this.description = description;
        this.header = header;
        this.visitKP = visitKP;
    }
}
