/*
 * Checks the path Retrofit builds for ConferenceService.releaseToken. It creates the client
 * through RetrofitProvider and reads the encoded path of the call's request without sending it.
 * The provider's static base URL and the app config's context are global, so both are saved first,
 * replaced for the test, and restored in finally even when the assertion fails.
 */
package conference.net;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.common.util2.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConferenceServiceTest {

    @Test
    public void releaseTokenPostsToTheConferencesReleasePath() {
        String baseUrl = RetrofitProvider.baseUrl;
        Context context = AppConfig.getInstance().getContext();
        AppConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
        // Set before getClient so the client is created with this base URL.
        RetrofitProvider.baseUrl = "https://vv.example.org";
        try {
            ConferenceService service = RetrofitProvider.getClient().create(ConferenceService.class);
            // The room id fills the path segment, and neither the token nor the third argument
            // appears in the path.
            assertEquals("/api/client/v2/conferences/room-1/release_token",
                    service.releaseToken("room-1", "token-1", "15000").request().url().encodedPath());
        } finally {
            RetrofitProvider.baseUrl = baseUrl;
            AppConfig.getInstance().setContext(context);
        }
    }
}
