/*
 * A vertical view holding six text cells from its layout and a number-type edit text added after
 * them. Every change to the edit text goes through onCodeChanged. It first normalises the text:
 * with parsing on it keeps only digits, and in every case it cuts the text to six characters,
 * writing the result back when it differs. It then mirrors each character into its cell and, at
 * exactly six characters, passes the code to the listener. The listener and the parse flag can
 * change at any time and apply from the next edit.
 */
package com.belrozo.videobox.login.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.libtools.utils.KeyboardUtils;
import us.zoom.videomeetings.databinding.ZmVerifySmsCodeViewBinding;

/**
 * The six-digit code input: what is typed shows one digit a cell, and the listener hears the code
 * once all six are in; more is cut off. With text parsing on, a pasted or typed text gives its digits.
 */
public class ZmVerifySmsCodeView extends LinearLayout {

    public interface VerifyCodeListener {
        void onInputComplete(String code);
    }

    /**
     * Matches the six cells built in the constructor; truncation and the completion check use
     * this, while the cell loop uses the array length.
     */
    private static final int CODE_LENGTH = 6;

    @NonNull
    private final TextView[] cells;
    @NonNull
    private final EditText input;
    @Nullable
    private VerifyCodeListener verifyCodeListener;
    /**
     * Off by default, so the text is only cut to six characters, not stripped of other characters.
     */
    private boolean enableParseText;

    public ZmVerifySmsCodeView(@NonNull Context context) {
        this(context, null);
    }

    public ZmVerifySmsCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attached to this view here, so the cells come before the edit text added below.
        ZmVerifySmsCodeViewBinding binding = ZmVerifySmsCodeViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Array order is display order: character i of the code goes to cells[i].
        cells = new TextView[] {binding.first, binding.second, binding.third, binding.fouth, binding.fifth, binding.sixth};
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the rewrite onCodeChanged makes itself.
                onCodeChanged(s);
            }
        });
    }

    /**
     * Replaces any earlier listener; null stops completion callbacks.
     */
    public void setmVerifyCodeListener(@Nullable VerifyCodeListener listener) {
        this.verifyCodeListener = listener;
    }

    /**
     * Applies from the next edit; text already entered is not parsed again.
     */
    public void setEnableParseText(boolean enable) {
        this.enableParseText = enable;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Passed on to the edit text too, since typing goes there rather than to this layout.
        input.setEnabled(enabled);
    }

    /** Focuses the input and opens the keyboard on it. */
    public void prepareInput() {
        input.requestFocus();
        KeyboardUtils.openSoftKeyboard(getContext(), input);
    }

    public void clearInput() {
        // Runs onCodeChanged with empty text, which blanks every cell and does not call the
        // listener.
        input.setText("");
    }

    private void onCodeChanged(@NonNull Editable s) {
        String text = s.toString();
        // Example with parsing on: "12-34 56" becomes "123456". With it off the text is kept as
        // typed.
        String code = enableParseText ? text.replaceAll("[^0-9]", "") : text;
        // Example: pasting "12345678" keeps "123456".
        if (code.length() > CODE_LENGTH) {
            code = code.substring(0, CODE_LENGTH);
        }
        // Text already in normal form goes straight to the display; otherwise it is rewritten
        // first.
        if (!code.equals(text)) {
            // Setting the code runs this again with it.
            s.replace(0, s.length(), code);
            // The nested call has already filled the cells and told the listener, so this pass
            // must not do it again.
            return;
        }
        // Every cell is rewritten, so shorter text blanks the cells past its end: "12" fills two
        // cells and clears four.
        for (int i = 0; i < cells.length; i++) {
            cells[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
        // Fires on every edit that leaves exactly six characters, so deleting and retyping the
        // last digit fires it again.
        if (text.length() == CODE_LENGTH && verifyCodeListener != null) {
            verifyCodeListener.onInputComplete(text);
        }
    }
}
