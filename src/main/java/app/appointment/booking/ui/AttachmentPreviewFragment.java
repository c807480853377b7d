/*
 * Shows a full-screen preview of one attachment bitmap and hides the host activity's action bar
 * while the preview is alive. The static factory builds the fragment and stores the context and
 * bitmap on the instance. onCreateView then puts that bitmap into the image view and logs a screen
 * event with the stored context. The action bar is hidden in onCreate and shown again in
 * onDestroy, and onStart keeps the soft keyboard hidden.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import analytics.Analytics;

import org.kp.tpmg.preventivecare.R;

/**
 * This class shows preview of attached images in compose screen
 */

public class AttachmentPreviewFragment extends Fragment {

    private Bitmap bitmap;
    private ImageView previewImage;
    private LinearLayout dummyLayout;
    private Context context;

    /**
     * Keeps the bitmap only when attachmentPath is null; with a non-null Uri the bitmap field
     * stays null and the image view is handed null. The context is stored for the analytics call
     * in onCreateView, because the factory runs before the fragment is attached.
     */
    public static AttachmentPreviewFragment getInstance(Context context, Uri attachmentPath, Bitmap imageBitMap) {
        AttachmentPreviewFragment attachmentPreviewFragment = new AttachmentPreviewFragment();
        attachmentPreviewFragment.context = context;
        if (attachmentPath == null) {
            attachmentPreviewFragment.bitmap = imageBitMap;
        }
        return attachmentPreviewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.nav_app_name));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.attachment_preview, container, false);
        previewImage = rootView.findViewById(R.id.attachment_preview_iv);

        // Relies on the factory having set the bitmap before the view is created.
        previewImage.setImageBitmap(bitmap);

        /*
         * Consumes clicks so they do not reach the screen behind
         */
        dummyLayout = rootView.findViewById(R.id.dummy_layout);
        dummyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do nothing
            }
        });

        setHasOptionsMenu(true);
        Analytics.getInstance().logScreenEvent(context,"Compose Mail Attachment");

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.kp_email_menu_send_disable, menu);

        // Clearing the menu right after inflating it leaves it empty, so the preview shows no
        // option items.
        menu.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the keyboard stays hidden when the user returns to the preview.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams

                .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }
}
