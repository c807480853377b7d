package us.zoom.videomeetings.richtext.toolbar.items;

import android.content.Context;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

/** The rich text toolbar's indent button: one level less (decrement) or one more. */
public class IndentItem extends ClickableToolItem {

    public IndentItem(@NonNull Context context, boolean decrement) {
        super(context, decrement ? R.string.zm_richtext_indent_less_s4 : R.string.zm_richtext_indent_more_s4, false);
    }
}
