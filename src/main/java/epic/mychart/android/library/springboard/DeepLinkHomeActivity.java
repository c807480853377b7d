/*
 * Hands the deep link carried in its intent to DeepLinkManager, then closes.
 */
package epic.mychart.android.library.springboard;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.general.CoreActivity;

import epic.mychart.android.library.general.DeepLinkManager;

/**
 * Where sign-in lands when a link waits: it runs the link (EXTRA_DEEP_LINK) and closes.
 */
public class DeepLinkHomeActivity extends CoreActivity {

    /**
     * Key of the Serializable DeepLink extra; the class name in it keeps it apart from other
     * extras.
     */
    public static final String EXTRA_DEEP_LINK = "epic.mychart.android.library.springboard.DeepLinkHomeActivity#EXTRA_DEEP_LINK";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when no link was passed.
        DeepLink deepLink = (DeepLink) getIntent().getSerializableExtra(EXTRA_DEEP_LINK);
        if (deepLink != null) {
            DeepLinkManager.executeDeepLink(this, deepLink);
        }
        // Finishes whether or not a link ran, so this screen doesn't stay open.
        finish();
    }
}
