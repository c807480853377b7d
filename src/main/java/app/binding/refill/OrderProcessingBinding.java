/*
 * Base binding for an order-processing layout that keeps only its root RelativeLayout; the
 * CardView and TextView given to the constructor are accepted but not stored.
 */
package app.binding.refill;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class OrderProcessingBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout mRoot;

    public OrderProcessingBinding(Object bindingComponent, View root,
        int localFieldCount, CardView cardView2, TextView orderProcessing2, RelativeLayout root1) {
        super(bindingComponent, root, localFieldCount);
        this.mRoot = root1;
    }

}
