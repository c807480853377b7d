// Stand-in for the sign-in service's welcome screen (the sign-in service is not part of this
// build): where a signed-out user lands; it shows that nobody is signed in and offers no sign-in.
package com.belrozo.videobox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class WelcomeActivity extends ZMActivity {

    public static void show(Context context, boolean arg1, boolean arg2) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.zm_msg_signed_out_s13);
        setContentView(text);
    }
}
