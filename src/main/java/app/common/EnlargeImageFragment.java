/*
 * Full-screen fragment that shows an enlarged medication image looked up by NDC code, with the
 * medication name beneath it. onCreateView inflates the layout, and initViews reads the "ndcCode"
 * and "medName" arguments. It then asks PrescriptionRepository for a Base64 image string and
 * either decodes it off the main thread with LoadImageTask or shows a default image. Taps on the
 * close button, the container or the image text go back through the activity. The status bar turns
 * black in onCreate and returns to the primary dark color in onDestroy.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import app.resources.ColorIds;
import app.IdRes;
import app.LayoutIds;
import app.storage.PrescriptionRepository;

import org.kp.tpmg.ttg.views.RxRefillTouchImageView;

public class EnlargeImageFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private RxRefillTouchImageView enlargeImageView;
    private ImageView defaultImageView;
    private TextView nameTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.rx_enlarge_image, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {

        rootView.findViewById(IdRes.close).setOnClickListener(this);
        rootView.findViewById(IdRes.container).setOnClickListener(this);
        rootView.findViewById(IdRes.image_text).setOnClickListener(this);

        enlargeImageView = ((RxRefillTouchImageView) rootView.findViewById(IdRes.enlargeImage));
        defaultImageView = ((ImageView) rootView.findViewById(IdRes.default_enlargeImage));
        // The enlarged image is given this listener too, but onClick reacts only to the three ids
        // above, so taps on the image do not close the screen.
        enlargeImageView.setOnClickListener(this);

        // getArguments must be non-null here, so the fragment has to be created with a bundle
        // holding these keys.
        String ndcCode = getArguments().getString("ndcCode");
        String medName = getArguments().getString("medName");

        nameTextView = (TextView) rootView.findViewById(IdRes.name_text);
        nameTextView.setText(medName);

        // A null or empty code starts no lookup and leaves both image views as the layout declares
        // them.
        if (ndcCode != null && !(PharmacyUtils.isEmptyString(ndcCode))) {

            PrescriptionRepository prescriptionRepository = PrescriptionRepository.getInstance(getContext());

            String imageDetails = prescriptionRepository.getFdbImageByNDCCode(ndcCode);
            boolean isImageThere = !PharmacyUtils.isEmptyString(imageDetails);

            if (isImageThere) {
                enlargeImageView.setVisibility(View.VISIBLE);
                defaultImageView.setVisibility(View.GONE);
                // Decoding runs in the background, and the view is held weakly so the task does
                // not keep a destroyed view alive.
                new LoadImageTask(enlargeImageView).execute(imageDetails);
            } else {
                enlargeImageView.setVisibility(View.GONE);
                defaultImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final Window window = getActivity().getWindow();
        // Clearing translucent status and enabling system bar background drawing lets
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getActivity(),
                ColorIds.black));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.close ||
                v.getId() == IdRes.container ||
                v.getId() == IdRes.image_text) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        final Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getActivity(),
                ColorIds.colorPrimaryDark));
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
        private final WeakReference<ImageView> imageViewReference;

        LoadImageTask(ImageView imageView) {
            imageViewReference = new WeakReference<ImageView>(imageView);
        }

        @Override
        protected Bitmap doInBackground(String... arg0) {
            String drugImage = arg0[0];
            // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input, and
            // decodeByteArray returns null for bytes that are not a supported image.
            byte[] b = Base64.decode(drugImage, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null bitmap from a failed decode leaves the image view unchanged.
            if (imageViewReference != null && bitmap != null) {
                final ImageView imageView = imageViewReference.get();
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }
}
