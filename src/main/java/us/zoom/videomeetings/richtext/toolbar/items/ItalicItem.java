/*
 * Labels the button with zm_richtext_italic_s4; true makes each tap flip its selected state before
 * the listener runs.
 */
package us.zoom.videomeetings.richtext.toolbar.items;

import android.content.Context;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

/** The rich text toolbar's italic toggle. */
public class ItalicItem extends ClickableToolItem {

    public ItalicItem(@NonNull Context context) {
        super(context, R.string.zm_richtext_italic_s4, true);
    }
}
