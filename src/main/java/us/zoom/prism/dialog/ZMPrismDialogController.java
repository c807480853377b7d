/*
 * Declares two widget types for the dialog content, a text view for the message and a list view.
 * Neither adds any behaviour: each only passes its constructors to the platform widget it extends.
 */
package us.zoom.prism.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the views of the prism alert dialog's content: its message and its list.
 */
public class ZMPrismDialogController {

    /**
     * A message view type of its own, which behaves exactly as AppCompatTextView.
     */
    public static class ZMPrismDialogMessageView extends AppCompatTextView {

        public ZMPrismDialogMessageView(@NonNull Context context) {
            super(context);
        }

        /**
         * The context-and-attributes constructor is the one layout inflation calls, so this type
         * can be named in XML layouts.
         */
        public ZMPrismDialogMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /**
     * A list view type of its own, which behaves exactly as ListView; its two constructors match
     * the message view's.
     */
    public static class ZMPrismDialogListView extends ListView {

        public ZMPrismDialogListView(@NonNull Context context) {
            super(context);
        }

        public ZMPrismDialogListView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
