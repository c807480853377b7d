// Stand-in for the sign-in service's account creation screen (the sign-in service is not part of
// this build): it is opened with the verified e-mail, the names and the password rule and shows the
// account form with the names filled in; Create makes no account, as no sign-in service is
// reachable: it says so and stays. Cancel leaves.
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.ToastHelper;
import us.zoom.videomeetings.R;
import us.zoom.videomeetings.databinding.ZmCreateAccountLayoutBinding;

public class CreateAccountActivity extends ZMActivity {

    public static final String ARG_FIRST_NAME = "firstName";
    public static final String ARG_LAST_NAME = "lastName";
    public static final String ARG_EMAIL = "email";
    public static final String ARG_PASSWORD_RULE = "pwdRegularExpression";
    public static final String ARG_SUBSCRIPTION = "subscription";

    public static void show(ZMActivity activity, @Nullable String firstName, @Nullable String lastName,
        @Nullable String email, @Nullable String pwdRegularExpression, boolean subscription) {
        Intent intent = new Intent(activity, CreateAccountActivity.class);
        intent.putExtra(ARG_FIRST_NAME, firstName);
        intent.putExtra(ARG_LAST_NAME, lastName);
        intent.putExtra(ARG_EMAIL, email);
        intent.putExtra(ARG_PASSWORD_RULE, pwdRegularExpression);
        intent.putExtra(ARG_SUBSCRIPTION, subscription);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZmCreateAccountLayoutBinding binding = ZmCreateAccountLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.txtFirstName.setText(getIntent().getStringExtra(ARG_FIRST_NAME));
        binding.txtLastName.setText(getIntent().getStringExtra(ARG_LAST_NAME));
        binding.btnCancel.setOnClickListener(v -> finish());
        binding.btnCreateAccount.setOnClickListener(v -> ToastHelper.show(R.string.zm_alert_unknown_error));
    }
}
