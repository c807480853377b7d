package com.belrozo.videobox.view.sip.voicemail.encryption.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatEditText;

public class BackupKeyEditText extends AppCompatEditText {

    public BackupKeyEditText(@NonNull Context context) {
        super(context);
    }

    public BackupKeyEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the key can be edited; a key that is only shown (to be copied) is not. */
    public void setEditTextEnable(boolean enable) {
        setEnabled(enable);
    }
}
