/*
 * A plain LinearLayout with no behaviour of its own, made either in code or from XML, where the
 * parent receives the attributes unchanged.
 */
package us.zoom.zmsg.view.mm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class MMMessageTemplateItemView extends LinearLayout {

    public MMMessageTemplateItemView(@NonNull Context context) {
        super(context);
    }

    public MMMessageTemplateItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
