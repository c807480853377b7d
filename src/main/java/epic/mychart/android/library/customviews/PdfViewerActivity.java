package epic.mychart.android.library.customviews;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.core.pdfviewer.PdfFragment;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtil;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;
import com.brivitra.patientengagement.pdfviewer.pdf.IOnPdfScrollChangeListener;
import com.brivitra.patientengagement.core.utilities.file.FileDownloadCallback;

import epic.mychart.android.library.R;
import epic.mychart.android.library.utilities.ActionUtil;
import epic.mychart.android.library.utilities.DeviceUtil;

import java.io.File;
import java.io.IOException;

/**
 * Activity that handles displaying pdf files
 */
public class PdfViewerActivity extends MediaDownloadActivity implements IOnPdfScrollChangeListener {
    /**
     * Extra keys shared by buildIntent and initFromIntent. A key changed in one place and not the
     * other silently yields defaults.
     */
    private static final String PDF_URI_EXTRA = "pdfURIExtra";
    private static final String PDF_NAME_EXTRA = "pdfNameExtra";
    private static final String ALLOW_DOWNLOAD_EXTRA = "allowDownloadExtra";
    private static final String IS_PATIENT_DOCUMENT_EXTRA = "isPatientDocumentExtra";
    private static final String DCS_ID_EXTRA = "dcsIdExtra";
    private static final String BANNER_MESSAGE_EXTRA = "bannerMessageExtra";

    private PdfFragment pdfFragment;
    private boolean appBarCollapsed;

    private String pdfName;
    private boolean allowDownload;
    private boolean patientDocument;
    private String dcsId;
    private String bannerMessage;
    TextView messageBanner;
    /**
     * Creates an intent to forward a file to this activity
     * @param srcContext The context that this method is being called from
     * @param data byte array containing the pdf data to display
     * @param pdfName  the name of the pdf file, used as the toolbar title.
     * @param allowDownload  true if the user should be allowed to save this file
      * @return A new intent to start this Activity type.
     */
    public static Intent createIntent(Context srcContext, byte[] data, String pdfName, boolean allowDownload, boolean isPatientDocument, String dcsId) {
       // An empty banner keeps the banner hidden, because onCreate shows it only for text that is
       // not null or whitespace.
       return buildIntent(srcContext, data, pdfName, allowDownload, isPatientDocument, dcsId, "");
    }
    public static Intent createIntent(Context srcContext, byte[] data, String pdfName, boolean allowDownload, boolean isPatientDocument, String dcsId, String bannerMessage) {
        return buildIntent(srcContext, data, pdfName, allowDownload, isPatientDocument, dcsId, bannerMessage);
    }

    /**
     * Reuses a PdfFragment already in wp_frame, such as one restored after recreation, rather than
     * adding a second. commitNow attaches it before this returns, and an empty transaction is
     * never committed.
     */
    private void showFragment(Uri pdfFileLocation) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        pdfFragment = (PdfFragment) fragmentManager.findFragmentById(R.id.wp_frame);
        if (pdfFragment == null) {
            pdfFragment = PdfFragment.newInstance(pdfFileLocation, null, false);
        }

        if (!pdfFragment.isAdded()) {
            fragmentTransaction.add(R.id.wp_frame, pdfFragment);
        }

        if (!fragmentTransaction.isEmpty()) {
            fragmentTransaction.commitNow();
        }
    }

    /**
     * Creates a new, empty temporary pdf file in the internal cache directory.
     * @param context Context to use for accessing the appropriate directory
     * @return A new temporary file
     * @throws IOException if an error occurs in creating the file
     */
    public static File createTempPdfFile(Context context) throws IOException {
        // The "PDF_" prefix meets File.createTempFile's three-character minimum. A null suffix
        // makes the name end in ".tmp".
        return File.createTempFile("PDF_", null, FileUtil.getDirectory(context, FileUtil.FileType.MYCHART_INTERNAL_CACHE));
    }

    private static Intent buildIntent(Context context, byte[] data, String pdfName, boolean allowDownload, boolean isPatientDocument, String dcsId, String bannerMessage) {
        Intent launchIntent = new Intent(context, PdfViewerActivity.class);
        // With no data, no URI extra is written. The viewer then shows the missing-file error and
        // loads nothing.
        if (data != null) {
            launchIntent.putExtra(PDF_URI_EXTRA, ActionUtil.saveBytesToUri(context, data));
        }
        launchIntent.putExtra(PDF_NAME_EXTRA, pdfName);
        launchIntent.putExtra(ALLOW_DOWNLOAD_EXTRA, allowDownload);
        launchIntent.putExtra(IS_PATIENT_DOCUMENT_EXTRA, isPatientDocument);
        launchIntent.putExtra(DCS_ID_EXTRA, dcsId);
        launchIntent.putExtra(BANNER_MESSAGE_EXTRA, bannerMessage);
        return launchIntent;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.wp_pdf_viewer_activity;
    }

    @Override
    public void setupEdgeToEdge() {
        super.setupEdgeToEdge();
        EdgeToEdgeHelper.configureEdgeToEdge(this, findViewById(R.id.wp_sudo_status_bar),
                findViewById(R.id.wp_sudo_action_bar), findViewById(R.id.wp_root_component_view),
                findViewById(R.id.wp_main_layout_view), findViewById(R.id.wp_content_container));
    }

    /**
     * Downloads the pdf to the device's file storage. If the download succeeds, onDownloadComplete
     * is called.
     */
    public void downloadPdf() {
        // pendingFileData is null when the file could not be read. Saving then does nothing and
        // shows no error.
        if (pendingFileData != null) {
            DeviceUtil.downloadFile(this, null, pdfName, "pdf", pendingFileData, new FileDownloadCallback() {
                @Override
                public void onFailure() {
                    ToastUtil.makeErrorText(PdfViewerActivity.this, R.string.wp_file_download_error,
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNoClicked() {
                    // do nothing
                }

                @Override
                public void onSuccess() {
                    onDownloadComplete();
                }
            });
        }
    }

    /**
     * Called after a pdf has successfully been downloaded to a device's file storage.
     */
    public void onDownloadComplete() {
        // The DCS ID is recorded only for patient documents, and only after a save succeeds.
        // Declining the save records nothing.
        if (patientDocument) {
            ActionUtil.recordDcsId(dcsId);
        }
    }

    @Override
    public void initFromIntent(Bundle savedInstances) {
        super.initFromIntent(savedInstances);

        if (getIntent() != null) {
            Uri incomingPdfUri = getIntent().getParcelableExtra(PDF_URI_EXTRA);
            if (incomingPdfUri == null) {
                // Returning here skips the remaining extras, so there is no title, no save item
                // and no banner.
                showMessage(getBaseContext().getString(R.string.wp_file_missing_error), "", true);
                return;
            }
            try{
                // A read failure leaves pendingFileData as it was. The PDF still displays from the
                // URI, but saving may do nothing.
                pendingFileData = DeviceUtil.readFileBytes(new File(incomingPdfUri.getPath()));
            } catch(IOException e) {
                //if this fails act as if no byte data
            }

            pdfName = getIntent().getStringExtra(PDF_NAME_EXTRA);
            allowDownload = getIntent().getBooleanExtra(ALLOW_DOWNLOAD_EXTRA, false);
            patientDocument = getIntent().getBooleanExtra(IS_PATIENT_DOCUMENT_EXTRA, false);
            dcsId = getIntent().getStringExtra(DCS_ID_EXTRA);
            bannerMessage = getIntent().getStringExtra(BANNER_MESSAGE_EXTRA);

            // Runs after every field is set, so the fragment is only shown once the intent has
            // been fully read.
            showFragment(incomingPdfUri);
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (pdfFragment != null) {
            // The fragment is told about configuration changes that the activity handles itself
            // without being recreated.
            pdfFragment.onRetainedConfigurationChange();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These fields come from initFromIntent and stay null if that has not run by this point.
        if(!StringUtils2.isNullOrWhiteSpace(pdfName)) {
            setTitle(pdfName);
        }

        messageBanner = (TextView) findViewById(R.id.wp_message_banner);
        if(!StringUtils2.isNullOrWhiteSpace(bannerMessage)) {
            messageBanner.setText(bannerMessage);
            messageBanner.setVisibility(View.VISIBLE);
        }

        // With no organization theme, the banner keeps its layout background.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if(theme != null) {
            messageBanner.setBackgroundColor(theme.getBrandedColor(this, IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // If the save item has not yet been inflated and downloading is allowed, inflate it
        // now.  If we add more option menu items to this activity in the future,
        // this will need a more thorough check
        if (allowDownload && menu.findItem(R.id.wp_menu_save) == null) {
            getMenuInflater().inflate(R.menu.wp_save_option, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item is consumed here; every other item goes to MediaDownloadActivity.
        if (item.getItemId() == R.id.wp_menu_save) {
            downloadPdf();
            return true;
        } else { //call super and let base MediaDownloadActivity handle onOptionsItemSelected
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onScrollChanged(int index) {
        // Collapses the app bar once, as soon as the viewer scrolls past index 0. appBarCollapsed
        // stops it from repeating, and scrolling back does not re-expand it here.
        if (index > 0 && appBarLayout != null && !appBarCollapsed) {
            appBarCollapsed = true;
            appBarLayout.setExpanded(false, true);
        }
    }
}
