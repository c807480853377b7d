package epic.mychart.android.library.general;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The web page a deep link opens: which links may open in another organization's (H2G) context and
 * which open that context locally, also after the page's arguments are restored.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkWebFragmentManagerTest {

    @Test
    public void linksToDocumentsStayOutOfTheH2GContextAndImplantsOpenItLocally() {
        DeepLinkWebFragmentManager documents = new DeepLinkWebFragmentManager("epichttp://documents?orgid=ORG1");
        assertFalse(documents.supportsH2GLaunchContext());
        assertFalse(documents.launchesH2GContextLocally());

        DeepLinkWebFragmentManager implants = new DeepLinkWebFragmentManager("epichttp://app/implants");
        assertTrue(implants.supportsH2GLaunchContext());
        assertTrue(implants.launchesH2GContextLocally());

        // An unknown feature and an invalid link take the page's defaults.
        assertTrue(new DeepLinkWebFragmentManager("epichttp://nosuchfeature").supportsH2GLaunchContext());
        assertTrue(new DeepLinkWebFragmentManager("not a link").supportsH2GLaunchContext());
    }

    @Test
    public void restoredArgumentsBringTheLinkBack() {
        DeepLinkWebFragmentManager saved = new DeepLinkWebFragmentManager("epichttp://documents");
        DeepLinkWebFragmentManager restored = new DeepLinkWebFragmentManager();
        assertTrue(restored.supportsH2GLaunchContext());

        restored.setArgs(saved.getArgs());

        assertFalse(restored.supportsH2GLaunchContext());
    }
}
