/*
 * Every constructor calls init, which builds both children in code, wires the clear button and the
 * field's watcher, and applies the dark style. The listener may be set, replaced or cleared at any
 * time, because every forwarding step checks it for null on each call. Edits flow from the field
 * through the inner watcher, which both toggles the clear button and forwards to the listener.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;

/**
 * Search field row at the top of a list: the field, and a clear button while it holds text. The
 * listener hears each edit, the keyboard's action and the clear button.
 */
public class ZMSearchBar extends LinearLayout {

    /** Hears the field's edits and keyboard action, and [onClearSearch] when the clear button empties it. */
    public interface OnSearchBarListener extends TextWatcher, TextView.OnEditorActionListener {
        void onClearSearch();
    }

    private EditText editText;
    private ImageButton btnClear;
    @Nullable
    private OnSearchBarListener listener;

    public ZMSearchBar(@NonNull Context context) {
        super(context);
        init();
    }

    public ZMSearchBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZMSearchBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        editText = new EditText(getContext());
        editText.setSingleLine(true);
        // Width 0 with weight 1 makes the field take all width the clear button leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        btnClear = new ImageButton(getContext());
        btnClear.setImageResource(R.drawable.ic_clear_black_24dp);
        btnClear.setContentDescription(getContext().getString(R.string.zm_prism_acc_clear));
        // Hidden at first; afterTextChanged shows it once the field holds text.
        btnClear.setVisibility(GONE);
        addView(btnClear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        btnClear.setOnClickListener(v -> {
            // Emptying the field runs the watcher, so the listener hears the edit through
            // beforeTextChanged, onTextChanged and afterTextChanged, and the button hides, before
            // onClearSearch is called.
            editText.setText("");
            if (listener != null) {
                listener.onClearSearch();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (listener != null) {
                    listener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shown only while the field holds text: typing "a" shows it, deleting that last
                // character hides it again.
                btnClear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (listener != null) {
                    listener.afterTextChanged(s);
                }
            }
        });
        // With no listener this returns false, so the keyboard action keeps its default handling.
        editText.setOnEditorActionListener((v, actionId, event) ->
                listener != null && listener.onEditorAction(v, actionId, event));
        // Starts dark; an owner wanting the light look calls setOnDark(false) after construction.
        setOnDark(true);
    }

    @NonNull
    public EditText getEditText() {
        // Watchers added directly on this field run alongside the bar's own watcher, not instead
        // of it.
        return editText;
    }

    @NonNull
    public String getText() {
        return editText.getText().toString();
    }

    /**
     * Goes through the watcher, so the listener hears programmatic text and the clear button
     * updates.
     */
    public void setText(@Nullable CharSequence text) {
        editText.setText(text);
    }

    public void setHint(@Nullable CharSequence hint) {
        editText.setHint(hint);
    }

    /** Light text on a dark bar, or dark text on the light background its owner sets. */
    public void setOnDark(boolean onDark) {
        // Passing false leaves the background as it was, so after construction the dark grey stays
        // until the owner sets its own.
        if (onDark) {
            setBackgroundColor(Color.DKGRAY);
        }
        editText.setTextColor(onDark ? Color.WHITE : Color.BLACK);
        editText.setHintTextColor(onDark ? Color.LTGRAY : Color.GRAY);
    }

    public void setOnSearchBarListener(@Nullable OnSearchBarListener listener) {
        this.listener = listener;
    }
}
