/*
 * Takes its arguments from newInstance and checks them in onViewCreated, which needs a patient
 * context and a non-blank document id. It then builds the getAfterVisitSummaryDocument request and
 * runs it. On success, showDocument writes the document's bytes to a cache file and renders each
 * page with PdfRenderer into a bitmap as wide as the screen. Each page is added as an ImageView to
 * the pages layout, and the file is deleted afterwards. Each failure it detects, whether bad
 * arguments, a request error, a non-PDF attachment, a write or a render, ends in showError.
 */
package com.brivitra.patientengagement.visits.fragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.IndexedPatient;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.WebServiceClient;
import com.brivitra.patientengagement.core.utilities.documents.models.Attachment;
import com.brivitra.patientengagement.core.utilities.documents.models.DocumentResponse;
import com.brivitra.patientengagement.core.webservice.WebRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import epic.mychart.android.library.R;

/**
 * An after visit summary's document (the visits component's AVS PDF): loaded from the
 * organization's server by its document id (with its organization and, from a bedside list, its
 * file token and the token's user), and shown page by page. A document that is no PDF, or that
 * comes without its data, shows the load-failure text.
 */
public class AvsPdfFragment extends Fragment {

    /**
     * Bundle keys, prefixed with the class name so they stay distinct within the arguments.
     */
    private static final String ARG_PATIENT_CONTEXT = "AvsPdfFragment#ARG_PATIENT_CONTEXT";
    private static final String ARG_DCS_ID = "AvsPdfFragment#ARG_DCS_ID";
    private static final String ARG_ORG_ID = "AvsPdfFragment#ARG_ORG_ID";
    private static final String ARG_FILE_TOKEN = "AvsPdfFragment#ARG_FILE_TOKEN";
    private static final String ARG_FILE_TOKEN_USER_ID = "AvsPdfFragment#ARG_FILE_TOKEN_USER_ID";

    /**
     * dcsID must hold non-whitespace text or the screen shows only the error; the other values may
     * be null.
     */
    public static AvsPdfFragment newInstance(@Nullable PatientContext patientContext, String dcsID, @Nullable String orgID,
                                             @Nullable String fileToken, @Nullable String fileTokenUserID) {
        AvsPdfFragment fragment = new AvsPdfFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PATIENT_CONTEXT, patientContext);
        args.putString(ARG_DCS_ID, dcsID);
        args.putString(ARG_ORG_ID, orgID);
        args.putString(ARG_FILE_TOKEN, fileToken);
        args.putString(ARG_FILE_TOKEN_USER_ID, fileTokenUserID);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must hold wp_avs_pdf_pages and wp_avs_pdf_message, which the later code looks
        // up by id.
        return inflater.inflate(R.layout.wp_avs_pdf, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        PatientContext patientContext = args.getParcelable(ARG_PATIENT_CONTEXT);
        // Checked before any request is made; a dcsID of only spaces counts as missing.
        if (patientContext == null || StringUtils2.isNullOrWhiteSpace(args.getString(ARG_DCS_ID))) {
            showError();
            return;
        }
        WebRequest<DocumentResponse> call = WebServiceClient.createCall(patientContext, "visits/getAfterVisitSummaryDocument", DocumentResponse.class);
        if (patientContext.getPatient() instanceof IndexedPatient) {
            call.addParameter("PatientIndex", Integer.toString(((IndexedPatient) patientContext.getPatient()).getPatientIndex()));
        }
        call.addParameter("DcsID", args.getString(ARG_DCS_ID));
        // Bundle.getString with a default also returns the default for a stored null, so an orgID
        // passed as null is sent as "".
        call.addParameter("OrgID", args.getString(ARG_ORG_ID, ""));
        call.addParameter("FileToken", args.getString(ARG_FILE_TOKEN, ""));
        call.addParameter("FileTokenUserID", args.getString(ARG_FILE_TOKEN_USER_ID, ""));
        call.setCompleteListener(response -> {
            // The answer can arrive after the fragment was removed, when requireView and
            // requireContext would throw, so it is dropped then.
            if (isAdded()) {
                showDocument(response.getAttachment());
            }
        });
        call.setErrorListener(error -> {
            if (isAdded()) {
                showError();
            }
        });
        call.run();
    }

    private void showDocument(@Nullable Attachment attachment) {
        // The extension check ignores case, so "PDF" passes; a missing attachment, missing data or
        // any other type shows the error.
        if (attachment == null || attachment.getData() == null || !"pdf".equalsIgnoreCase(attachment.getFileExtension())) {
            showError();
            return;
        }
        LinearLayout pages = requireView().findViewById(R.id.wp_avs_pdf_pages);
        // Clears the pages of an earlier render so pages are not shown twice.
        pages.removeAllViews();
        // PdfRenderer reads from a file descriptor, so the downloaded bytes are first written to a
        // file in the cache.
        File file = new File(requireContext().getCacheDir(), "avs.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(attachment.getData());
        } catch (IOException e) {
            showError();
            return;
        }
        // Try-with-resources closes the renderer and then the descriptor, even when a page fails.
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so each page is closed by its
                // try before the next opens.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The bitmap fills the screen's width and keeps the page's aspect. For
                    // example, a 612 by 792 page on a 1080-pixel-wide screen gives 1080 * 792 /
                    // 612 = 1397 pixels in integer division. Both Math.max calls keep a zero size
                    // from dividing by zero or giving an empty bitmap.
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth())),
                            Bitmap.Config.ARGB_8888);
                    // A new bitmap is transparent; white gives the page a paper background where
                    // the PDF draws none.
                    bitmap.eraseColor(Color.WHITE);
                    // With no clip and no transform, the whole page is scaled to fill the bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(requireContext());
                    // Lets the ImageView size its height to the bitmap's aspect within the
                    // vertical list.
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image);
                }
            }
        } catch (IOException | RuntimeException e) {
            showError();
        } finally {
            // Runs on success and failure alike, so the document's bytes do not stay in the cache
            // once rendering ends.
            file.delete();
        }
    }

    /**
     * Only sets and shows the message; it is called both before any request and after one.
     */
    private void showError() {
        TextView message = requireView().findViewById(R.id.wp_avs_pdf_message);
        message.setText(R.string.wp_bedside_avs_error);
        message.setVisibility(View.VISIBLE);
    }
}
