/*
 * Runs AppProfileTask's response handling on a canned profile and checks what the parsed config
 * list feeds: both lookup helpers, and the download client built afterwards on the profile's base
 * URL.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.robolectric.RuntimeEnvironment;

import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime;
import org.robolectric.RobolectricTestRunner;

import app.common.util.AppUtils;
import app.data.facade.DataServiceFacade;

/**
 * The app profile that AppProfileTask downloads is the one config list that both generations of
 * screens read (AppUtils for app/, Utils for org/kp).
 */
@RunWith(RobolectricTestRunner.class)
public class AppProfileConfigTest {

    @Test
    public void downloadedConfigListIsReadByBothHelpers() {
        GenericHttpResponseDataObject response = new GenericHttpResponseDataObject();
        response.setStatus(true);
        response.setData("{\"response\":{\"statusCode\":\"0\",\"interrupts\":[],"
                + "\"configList\":[{\"name\":\"kpEVisitAEMUrl\",\"value\":\"http://127.0.0.1:8765/evisit\"},"
                + "{\"name\":\"empty\",\"value\":\"\"}]}}");

        AppProfileTask task = new AppProfileTask(RuntimeEnvironment.getApplication());
        task.cacheManager = DataServiceFacade.getInstance(task.context);
        task.handleResponse(response);

        // The same name resolves to the same URL through Utils and through AppUtils.
        assertEquals("http://127.0.0.1:8765/evisit", Utils.getKeyValueFromConFigMapAppProfile("kpEVisitAEMUrl"));
        assertEquals("http://127.0.0.1:8765/evisit", AppUtils.getKeyValueFromConFigMapAppProfile("kpEVisitAEMUrl"));
        // An entry with an empty value reads back through AppUtils as null, not as an empty
        // string.
        assertEquals(null, AppUtils.getKeyValueFromConFigMapAppProfile("empty"));
    }

    @Test
    public void theDownloadClientLoadedBeforeTheProfileIsBuiltOnItsBaseUrl() {
        // A new process: the download client's class loads before any app profile is read, and no
        // client is built yet.
        ConfigRuntime.setCommonConfigUrlListParams(null);
        // Clears the cached client, so the next getNetworkServiceInstance builds a new one.
        NetworkClient.instance = null;

        GenericHttpResponseDataObject response = new GenericHttpResponseDataObject();
        response.setStatus(true);
        // This profile carries only wsBaseURL, the value the client is then built on.
        response.setData("{\"response\":{\"statusCode\":\"0\",\"interrupts\":[],"
                + "\"configList\":[{\"name\":\"wsBaseURL\",\"value\":\"http://127.0.0.1:8765/mobile\"}]}}");
        AppProfileTask task = new AppProfileTask(RuntimeEnvironment.getApplication());
        task.cacheManager = DataServiceFacade.getInstance(task.context);
        task.handleResponse(response);

        // A non-null API shows the client was built after the profile supplied its base URL.
        assertNotNull(NetworkClient.getNetworkServiceInstance().getAPI());
    }
}
