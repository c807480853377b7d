/*
 * Shows the letters feature in a web view, loading the "Letters" page through loadUrlWithHosts and
 * remembering the last loaded URL. That URL decides whether the page is the letters list or a
 * single letter, both recognised as inside.asp with mode=letters, differing by whether an id
 * parameter is present. On a single-letter page it asks AlertManager to show letter alerts. Back
 * presses walk the web view's history before falling back to the parent behaviour, and the options
 * menu is enabled only while such history exists.
 */
package epic.mychart.android.library.letters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.brivitra.patientengagement.authentication.login.models.MyChartPatient;
import com.brivitra.patientengagement.authentication.login.models.MyChartPerson;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.alerts.models.AlertModel;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.TextUtil;

import java.util.List;

public class WebLettersActivity extends JavaScriptWebViewActivity {
    /**
     * Empty until the first page loads, so both page checks return false before then.
     */
    private String currentUrl = "";

    /**
     * For example, ".../INSIDE.ASP?mode=Letters&id=7" counts as a detail page because the segment
     * and mode match case-insensitively and id is non-empty.
     */
    private boolean isLetterDetail() {
        Uri uri = Uri.parse(this.currentUrl);
        String lastPathSegment = uri.getLastPathSegment();
        String mode = uri.getQueryParameter("mode");
        String id = uri.getQueryParameter("id");
        if ("inside.asp".equalsIgnoreCase(lastPathSegment) && "letters".equalsIgnoreCase(mode)) {
            return !TextUtil.isEmpty(id);
        }
        return false;
    }

    /**
     * The same URL without an id, or with an empty one, is the list page; any other page is
     * neither.
     */
    private boolean isLettersList() {
        Uri uri = Uri.parse(this.currentUrl);
        String lastPathSegment = uri.getLastPathSegment();
        String mode = uri.getQueryParameter("mode");
        String id = uri.getQueryParameter("id");
        if ("inside.asp".equalsIgnoreCase(lastPathSegment) && "letters".equalsIgnoreCase(mode)) {
            return TextUtil.isEmpty(id);
        }
        return false;
    }

    /**
     * Returns null when the alert's patient holds none of the letters security points, so callers
     * must handle a null intent.
     */
    public static Intent createIntent(Context context, AlertModel alertModel) {
        if (!MyChartPerson.hasAtLeastOneOf(BaseFeatureType.LETTERS.getSecurityPointStrings(), (MyChartPatient) alertModel.getPatient())) {
            return null;
        }
        return new Intent(context, WebLettersActivity.class);
    }

    @Override
    public void checkPreviousStep() {
        // The menu follows whether the web view can go back.
        this.optionsMenuEnabled = this.webView.canGoBack();
        refreshOptionsMenu();
    }

    @Override
    public boolean shouldInterceptBack() {
        WebView webView = this.webView;
        // With no web view or no history, the parent decides how back is handled.
        if (webView == null || !webView.canGoBack()) {
            return super.shouldInterceptBack();
        }
        this.webView.goBack();
        return true;
    }

    @Override
    public void setupViews() {
        setTitle(this.title);
    }

    @Override
    public boolean isValidPage(String url) {
        // Checks the previously loaded URL held in currentUrl, not url; pages other than the
        // letters list or detail are always accepted.
        if (isLetterDetail() || isLettersList()) {
            return super.isValidPage(url);
        }
        return true;
    }

    @Override
    public void onPageLoaded(WebView webView, String url) {
        // Stored before the detail check because isLetterDetail reads this field rather than a
        // parameter.
        this.currentUrl = url;
        if (isLetterDetail()) {
            AlertManager.getInstance().showLettersAlerts(this, AppEnvironment.getCurrentPatient());
        }
        super.onPageLoaded(webView, url);
    }

    @Override
    public void processIntent(Intent intent) {
        super.processIntent(intent);
        // setupViews later uses this title.
        this.title = BaseFeatureType.LETTERS.getName(this);
        this.loadingContainer = findViewById(R.id.Loading_Container);
        this.buttonType = 1;
        loadUrlWithHosts("Letters", (List) null, true);
    }
}
