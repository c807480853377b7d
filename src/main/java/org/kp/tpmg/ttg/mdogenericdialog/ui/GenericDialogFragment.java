/*
 * Builds a one-off bottom sheet from the values given to its constructor. onCreateView inflates
 * generic_botton_sheet_dialog, hides the image when the resource id is 0, and hides any text view
 * whose text is empty. Each button first dismisses the sheet and then calls the listener, if there
 * is one. The values live only in fields, so a sheet the system rebuilds from saved state has none
 * of them.
 */
package org.kp.tpmg.ttg.mdogenericdialog.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener;

/**
 * A bottom sheet with an image, a title, a message and one or two buttons (an empty button text
 * leaves that button out). Either button closes the sheet and tells the listener.
 */
public class GenericDialogFragment extends BottomSheetDialogFragment {

    /**
     * These fields are final, set by the full constructor and read only in onCreateView; none of
     * them is put into the fragment's arguments.
     */
    private final GenericDialogListener listener;
    private final String title;
    private final String message;
    private final String positiveButtonText;
    private final String negativeButtonText;
    private final Typeface headingFont;
    private final Typeface messageFont;
    private final Typeface buttonFont;
    private final int imageResource;

    public GenericDialogFragment(Context context, GenericDialogListener listener, String title, String message,
                                 String positiveButtonText, String negativeButtonText, Typeface headingFont,
                                 Typeface messageFont, Typeface buttonFont, int imageResource, boolean cancelable) {
        this.listener = listener;
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.headingFont = headingFont;
        this.messageFont = messageFont;
        this.buttonFont = buttonFont;
        this.imageResource = imageResource;
        // With false, back and taps outside the sheet don't close it, so only the buttons do.
        setCancelable(cancelable);
    }

    /**
     * For the system, which rebuilds a shown sheet after a rotation or a restored process. Its listener and
     * texts are not kept, so a rebuilt sheet closes itself in {@link #onCreate} rather than showing empty.
     */
    public GenericDialogFragment() {
        this(null, null, null, null, null, null, null, null, null, 0, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only when the fragment is being recreated.
        // dismissAllowingStateLoss closes it without throwing if the host has already saved its
        // state.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.generic_botton_sheet_dialog, container, false);
        ImageView image = view.findViewById(R.id.generic_dialog_image);
        // 0 means no image, so the ImageView is set to GONE instead of showing an empty slot.
        if (imageResource != 0) {
            image.setImageResource(imageResource);
        } else {
            image.setVisibility(View.GONE);
        }
        setText(view.findViewById(R.id.generic_dialog_title), title, headingFont);
        setText(view.findViewById(R.id.generic_dialog_message), message, messageFont);
        Button positive = view.findViewById(R.id.generic_dialog_positive_button);
        setText(positive, positiveButtonText, buttonFont);
        // dismiss runs before the listener, so anything the listener opens comes after this sheet
        // has started closing.
        positive.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onPositiveButtonOfNetworkErrorClick();
            }
        });
        Button negative = view.findViewById(R.id.generic_dialog_negative_button);
        setText(negative, negativeButtonText, buttonFont);
        // The interface's default negative handler does nothing, so with a listener that overrides
        // only the positive handler this button just closes the sheet.
        negative.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onNegativeButtonOfNetworkErrorClick();
            }
        });
        return view;
    }

    /**
     * Null or empty text hides the view (GONE); for example, negativeButtonText "" leaves a
     * one-button sheet. A null typeface keeps the font from the layout.
     */
    private static void setText(TextView view, String text, Typeface typeface) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(text);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }
}
