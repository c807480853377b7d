/*
 * A RecyclerView subclass with no behavior of its own; each constructor passes straight through,
 * so all row handling comes from RecyclerView and its adapter.
 */
package us.zoom.zimmsg.contacts.external;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.recyclerview.widget.RecyclerView;

public class ExternalContactsRecyclerView extends RecyclerView {

    public ExternalContactsRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ExternalContactsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Called when the view is inflated from XML, with its declared attributes.
        super(context, attrs);
    }
}
