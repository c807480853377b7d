/*
 * makeAlertFragment fills an AlertFragment with its theme, texts and cancelability. The caller
 * then adds buttons and a cancel listener and shows it, and only then does onCreateDialog turn the
 * stored fields into an AlertDialog. The title, message and button texts survive recreation
 * through the saved state; the theme and listeners are kept only in the instance. When a theme is
 * given, the buttons are coloured once the dialog is shown.
 */
package com.brivitra.patientengagement.core.utilities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.session.IPETheme;

/**
 * The library's alert: a title, a message and up to three buttons (positive, negative, neutral),
 * shown as a dialog fragment. The buttons take the organization's link colour when a theme is given.
 */
public final class AlertUtil {

    private AlertUtil() {
    }

    /**
     * Makes an alert that has no buttons yet. A null title or message is left off; a null
     * cancelable counts as cancelable.
     */
    public static AlertFragment makeAlertFragment(@NonNull Context context, @Nullable IPETheme theme, @Nullable CharSequence title, @Nullable CharSequence message, @Nullable Boolean cancelable) {
        AlertFragment alert = new AlertFragment();
        alert._theme = theme;
        alert._title = title;
        alert._message = message;
        // With false, back and taps outside do not close the alert, so the cancel listener never
        // runs.
        alert.setCancelable(cancelable == null || cancelable);
        return alert;
    }

    /**
     * Buttons and listeners must be added before the dialog is created, since onCreateDialog reads
     * the fields only at that point.
     */
    public static class AlertFragment extends DialogFragment {

        private IPETheme _theme;
        private CharSequence _title;
        private CharSequence _message;
        /**
         * A null text means the button is left off; addButton also reads null as a free place.
         */
        private CharSequence _positiveText, _negativeText, _neutralText;
        private DialogInterface.OnClickListener _positiveListener, _negativeListener, _neutralListener;
        private DialogInterface.OnCancelListener _cancelListener;

        /**
         * The positive button, labelled OK.
         */
        public void addOKButton(@NonNull Context context, @Nullable DialogInterface.OnClickListener listener) {
            addPositiveButton(context.getString(R.string.wp_generic_ok), listener);
        }

        /**
         * A second call replaces the earlier text and listener.
         */
        public void addPositiveButton(CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
            _positiveText = text;
            _positiveListener = listener;
        }

        public void addNegativeButton(CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
            _negativeText = text;
            _negativeListener = listener;
        }

        public void addNeutralButton(CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
            _neutralText = text;
            _neutralListener = listener;
        }

        /**
         * Called when the alert is cancelled (back or a tap outside), not when a button closes it.
         */
        public void addCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
            _cancelListener = listener;
        }

        /**
         * A button in the first free place: positive, then negative, then neutral. With all three
         * taken, the button is not added.
         */
        public void addButton(CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
            // E.g. after addOKButton, two addButton calls fill the negative and then the neutral
            // button, and a third is dropped.
            if (_positiveText == null) {
                addPositiveButton(text, listener);
            } else if (_negativeText == null) {
                addNegativeButton(text, listener);
            } else if (_neutralText == null) {
                addNeutralButton(text, listener);
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Non-null only when the fragment is recreated. The keys match those written in
            // onSaveInstanceState, and texts saved as null come back null.
            if (savedInstanceState != null) {
                _title = savedInstanceState.getCharSequence("alert_title");
                _message = savedInstanceState.getCharSequence("alert_message");
                _positiveText = savedInstanceState.getCharSequence("alert_positive");
                _negativeText = savedInstanceState.getCharSequence("alert_negative");
                _neutralText = savedInstanceState.getCharSequence("alert_neutral");
            }
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            // Null texts are saved as null, so a button that was left off stays off after
            // recreation.
            outState.putCharSequence("alert_title", _title);
            outState.putCharSequence("alert_message", _message);
            outState.putCharSequence("alert_positive", _positiveText);
            outState.putCharSequence("alert_negative", _negativeText);
            outState.putCharSequence("alert_neutral", _neutralText);
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            // Super runs first, then the caller's listener. A button press dismisses the alert
            // without this call.
            super.onCancel(dialog);
            if (_cancelListener != null) {
                _cancelListener.onCancel(dialog);
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            // A null title leaves the dialog with no title area.
            if (_title != null) {
                builder.setTitle(_title);
            }
            if (_message != null) {
                builder.setMessage(_message);
            }
            // Any button dismisses the alert after its listener has run.
            if (_positiveText != null) {
                builder.setPositiveButton(_positiveText, _positiveListener);
            }
            if (_negativeText != null) {
                builder.setNegativeButton(_negativeText, _negativeListener);
            }
            if (_neutralText != null) {
                builder.setNeutralButton(_neutralText, _neutralListener);
            }
            AlertDialog dialog = builder.create();
            // getButton finds the buttons only once the dialog is shown, so the colour is set in
            // the show listener, which runs on every show.
            if (_theme != null) {
                dialog.setOnShowListener(d -> {
                    int color = _theme.getBrandedColor(requireContext(), IPETheme.BrandedColor.LINK_COLOR);
                    for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
                        Button button = dialog.getButton(which);
                        if (button != null) {
                            button.setTextColor(color);
                        }
                    }
                });
            }
            return dialog;
        }
    }
}
