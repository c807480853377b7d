package us.zoom.videomeetings.richtext.toolbar.items;

import android.content.Context;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

/** The rich text toolbar's font colour button; the toolbar's owner acts on the tap. */
public class FontColorItem extends ClickableToolItem {

    public FontColorItem(@NonNull Context context) {
        super(context, R.string.zm_richtext_font_color_s4, false);
    }
}
