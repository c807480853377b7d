/*
 * An AlertDialog built through a nested builder that keeps each setting in a field until create(),
 * then copies the settings into a new dialog in applyTo. Title, message, buttons, list or view,
 * and cancelability go through AlertDialog's own setters. The stacking, positive colour and
 * centring flags are written straight into the dialog's private fields. Those flags act in
 * onStart, the first point where the button bar and message view exist, so they are applied again
 * each time the dialog starts.
 */
package us.zoom.uicommon.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ButtonBarLayout;

/**
 * The app's alert dialog: title, message or content view (or a list), and up to two buttons,
 * built through {@link Builder}. Its buttons can be stacked vertically and the positive one
 * coloured.
 */
public class ZMAlertDialog extends AlertDialog {

    /**
     * These four flags are set by the builder's applyTo and read in onStart.
     */
    private boolean buttonsStacked;
    private int positiveButtonColor;
    /**
     * A separate flag is needed because any int, 0 included, is a valid colour, so
     * positiveButtonColor alone cannot tell whether a colour was chosen.
     */
    private boolean hasPositiveButtonColor;
    private boolean centeredContent;

    protected ZMAlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void updateMessage(@Nullable CharSequence message) {
        setMessage(message);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the standard message text view is centred. A content view or list given to the
        // builder keeps its own layout.
        if (centeredContent) {
            TextView message = findViewById(android.R.id.message);
            if (message != null) {
                message.setGravity(Gravity.CENTER);
            }
        }
        // The colour and stacking steps both need the positive button, so both are skipped when it
        // cannot be found.
        Button positive = getButton(BUTTON_POSITIVE);
        if (positive == null) {
            return;
        }
        if (hasPositiveButtonColor) {
            // The value is an ARGB colour int, not a resource id, because setTextColor takes it as
            // is.
            positive.setTextColor(positiveButtonColor);
        }
        if (buttonsStacked && positive.getParent() instanceof LinearLayout) {
            LinearLayout bar = (LinearLayout) positive.getParent();
            // Stacking is turned off first so that the bar's own measuring does not switch away
            // from the vertical orientation set on the next line.
            if (bar instanceof ButtonBarLayout) {
                ((ButtonBarLayout) bar).setAllowStacking(false);
            }
            bar.setOrientation(LinearLayout.VERTICAL);
        }
    }

    /**
     * Setters only store values, and a later call replaces an earlier one. Nothing reaches a
     * dialog until create() or show().
     */
    public static class Builder {
        @NonNull
        private final Context context;
        /**
         * 0 lets AlertDialog pick the theme from the context's alert dialog theme attribute.
         */
        private int themeResId;
        @Nullable
        private CharSequence title;
        @Nullable
        private CharSequence message;
        @Nullable
        private CharSequence positiveText;
        @Nullable
        private DialogInterface.OnClickListener positiveListener;
        @Nullable
        private CharSequence negativeText;
        @Nullable
        private DialogInterface.OnClickListener negativeListener;
        @Nullable
        private View view;
        private boolean viewWithoutSpacing;
        @Nullable
        private ListAdapter adapter;
        @Nullable
        private DialogInterface.OnClickListener adapterListener;
        /**
         * True by default, matching Dialog's own default, and applied on every create.
         */
        private boolean cancelable = true;
        private boolean buttonsStacked;
        private int positiveButtonColor;
        private boolean hasPositiveButtonColor;
        private boolean centeredContent;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        protected Context getContext() {
            return context;
        }

        protected int getThemeResId() {
            return themeResId;
        }

        @NonNull
        public Builder setTheme(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        @NonNull
        public Builder setTitle(@StringRes int titleId) {
            // The string is resolved at once with the builder's context. The int overloads of
            // message and buttons do the same.
            return setTitle(context.getString(titleId));
        }

        @NonNull
        public Builder setTitle(@Nullable CharSequence title) {
            this.title = title;
            return this;
        }

        @NonNull
        public Builder setMessage(@StringRes int messageId) {
            return setMessage(context.getString(messageId));
        }

        @NonNull
        public Builder setMessage(@Nullable CharSequence message) {
            this.message = message;
            return this;
        }

        @NonNull
        public Builder setPositiveButton(@StringRes int textId, @Nullable DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(textId), listener);
        }

        @NonNull
        public Builder setPositiveButton(@Nullable CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
            // A null text means no positive button, and applyTo then ignores the listener.
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        @NonNull
        public Builder setNegativeButton(@StringRes int textId, @Nullable DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(textId), listener);
        }

        @NonNull
        public Builder setNegativeButton(@Nullable CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        @NonNull
        public Builder setPositiveButtonColor(int color) {
            this.positiveButtonColor = color;
            this.hasPositiveButtonColor = true;
            return this;
        }

        @NonNull
        public Builder setView(@Nullable View view) {
            // The dialog's default padding is kept around the view.
            return setView(view, false);
        }

        /**
         * @param withoutSpacing true: the view fills the content area without the dialog's padding.
         */
        @NonNull
        public Builder setView(@Nullable View view, boolean withoutSpacing) {
            this.view = view;
            this.viewWithoutSpacing = withoutSpacing;
            return this;
        }

        /**
         * Shows the adapter's items as a list; a tap hands the item's position to the listener as
         * "which" and closes the dialog.
         */
        @NonNull
        public Builder setAdapter(@Nullable ListAdapter adapter, @Nullable DialogInterface.OnClickListener listener) {
            // When set, the list replaces any view from setView; see applyTo.
            this.adapter = adapter;
            this.adapterListener = listener;
            return this;
        }

        @NonNull
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Puts the buttons one under the other.
         */
        @NonNull
        public Builder setVerticalOptionStyle(boolean vertical) {
            // This sets the same flag as setButtonsStacked, so whichever is called last wins.
            return setButtonsStacked(vertical);
        }

        @NonNull
        public Builder setButtonsStacked(boolean stacked) {
            this.buttonsStacked = stacked;
            return this;
        }

        /** Centers the message's text. */
        @NonNull
        public Builder setCenteredContent(boolean centered) {
            this.centeredContent = centered;
            return this;
        }

        /** Drops the buttons' own styling (colour, stacking): they show in the app's usual style. */
        @NonNull
        public Builder applyDefaultStyle() {
            // The stored colour value and centeredContent are untouched. A later
            // setPositiveButtonColor turns the colour on again.
            this.hasPositiveButtonColor = false;
            this.buttonsStacked = false;
            return this;
        }

        @NonNull
        public ZMAlertDialog create() {
            // Each call builds a new dialog from the current settings.
            final ZMAlertDialog dialog = new ZMAlertDialog(context, themeResId);
            applyTo(dialog);
            return dialog;
        }

        /** Hands the settings made so far to the dialog. */
        protected void applyTo(@NonNull final ZMAlertDialog dialog) {
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            // The list takes precedence: with both an adapter and a view set, the view is not
            // used.
            if (adapter != null) {
                ListView listView = new ListView(context);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        if (adapterListener != null) {
                            // which is the row's position in the adapter, e.g. a tap on the third
                            // row passes 2.
                            adapterListener.onClick(dialog, position);
                        }
                        // This runs with or without a listener, so each tap on a row closes the
                        // dialog.
                        dialog.dismiss();
                    }
                });
                dialog.setView(listView);
            } else if (view != null) {
                // A view can have only one parent, and adding one that already has a parent
                // throws. The view is therefore detached first, e.g. from a shown dialog this
                // builder created earlier, which then loses it.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                if (viewWithoutSpacing) {
                    dialog.setView(view, 0, 0, 0, 0);
                } else {
                    dialog.setView(view);
                }
            }
            dialog.setCancelable(cancelable);
            // The nested builder writes the private fields directly; onStart reads them later.
            dialog.buttonsStacked = buttonsStacked;
            dialog.positiveButtonColor = positiveButtonColor;
            dialog.hasPositiveButtonColor = hasPositiveButtonColor;
            dialog.centeredContent = centeredContent;
        }

        @NonNull
        public ZMAlertDialog show() {
            // The returned dialog can still be changed, e.g. through updateMessage.
            ZMAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
