/*
 * A LinearLayout that adds no fields or methods; its constructors serve code and XML inflation by
 * delegating directly to the parent's matching constructors.
 */
package us.zoom.zmsg.view.mm.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class MMMessageTemplateSectionGroupView extends LinearLayout {

    public MMMessageTemplateSectionGroupView(@NonNull Context context) {
        super(context);
    }

    public MMMessageTemplateSectionGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
