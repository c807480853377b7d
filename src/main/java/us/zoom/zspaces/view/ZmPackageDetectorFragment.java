/*
 * Captures a photo of a delivery label with CameraX, crops it to the on-screen frame, and reads
 * its text with ML Kit. It then posts the image and the text lines to ZMSWorkspaceMgr and finishes
 * the host activity. onPageCreate requests camera permission and creates a single-thread executor;
 * onPageViewCreated wires the buttons and binds preview and capture to the back camera;
 * onPageResume refreshes the flash controls. A capture is cropped on the main thread, recognized
 * and PNG-encoded on the executor, and its results handled back on the main thread. The progress
 * bar shows from the click until success finishes the activity or an error hides it, and
 * onPageDestroy closes the recognizer on the executor before shutting it down.
 */
package us.zoom.zspaces.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import us.zoom.core.helper.Logger2;
import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.fragment.ZMLazyLoadDialogFragment;
import us.zoom.videomeetings.R;
import us.zoom.zspaces.jni.ZMSWorkspaceMgr;
import us.zoom.zspaces.jni.ZPackageDeliveryInfo;

public class ZmPackageDetectorFragment extends ZMLazyLoadDialogFragment {

    private static final String TAG = "ZmPackageDetectorFragment";

    private PreviewView previewView;
    private ImageCapture imageCapture;
    private Camera camera;
    private ZMPrismButton captureButton;
    private ZMPrismButton brightnessButton;
    private View cropFrame;
    /**
     * Single-thread executor created in onPageCreate. The text recognizer is created, used and
     * closed only on its thread.
     */
    private ExecutorService executor;
    private ProgressBar progressBar;
    private TextRecognizer textRecognizer;
    /**
     * Longest side, in pixels, of the PNG posted with the results. scaleBitmap shrinks or enlarges
     * the image to reach it.
     */
    private static final int MAX_IMAGE_SIZE = 800; //px

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_package_detector_fragment, container,false);
    }

    @Override
    public void onPageViewCreated(View v) {
        super.onPageViewCreated(v);
        previewView = v.findViewById(R.id.camera_preview);
        cropFrame = v.findViewById(R.id.crop_frame);
        captureButton = v.findViewById(R.id.btn_capture);
        captureButton.setOnClickListener(this::onCaptureClick);
        brightnessButton = v.findViewById(R.id.btn_brightness);
        brightnessButton.setCheckable(true);
        brightnessButton.setOnClickListener(this::onBrightnessClick);
        // Without the permission both buttons start hidden. updateFlashControls shows them again
        // on a later resume once the camera is bound.
        if (!hasCameraPermission()) {
            captureButton.setVisibility(View.GONE);
            brightnessButton.setVisibility(View.GONE);
        }
        ZMPrismDefaultTopBar defaultTopBar = v.findViewById(R.id.default_top_bar);
        if (defaultTopBar != null) {
            //设置back事件
            defaultTopBar.setActionListener(new ZMPrismDefaultTopBar.ActionListener() {
                @Override
                public void onBack() {
                    finishIfAttached();
                }
            });
            defaultTopBar.setTitle(getResources().getString(R.string.zm_scan_delivery_782419));
        }

        progressBar = v.findViewById(R.id.progress_bar);
        startCamera();
    }

    @Override
    public void lazyLoadData() {
    }

    private void onCaptureClick(View view) {
        takePhoto();
    }

    private void onBrightnessClick(View view) {
        toggleFlash();
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        Logger2.info(TAG, "onPageCreate...");
        if (!hasCameraPermission()) {
            requestCameraPermission();
        }
        // Created once per page create, after the permission request. It must exist before any
        // capture or onPageDestroy uses it.
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        // shutdown does not interrupt a running job, and queued jobs still run. The recognizer is
        // closed on the executor after them, so none of them gets a closed client.
        executor.execute(() -> {
            if (textRecognizer != null) {
                textRecognizer.close();
            }
        });
        executor.shutdown();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        if (hasCameraPermission()) {
            updateFlashControls();
        }
    }

    /**
     * The provider arrives asynchronously, and binding runs on the main thread once its future
     * completes.
     */
    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
            ProcessCameraProvider.getInstance(requireContext());
        cameraProviderFuture.addListener(()->{
                bindCamera(cameraProviderFuture);
            }, ContextCompat.getMainExecutor(requireContext()));
    }

    private void bindCamera(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        try {
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .build();
            CameraSelector selector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
            // Preview and capture share the preview's viewport, so a captured image's crop rect
            // covers the same area the user sees.
            UseCaseGroup useCaseGroup = new UseCaseGroup.Builder()
                .setViewPort(previewView.getViewPort())
                .addUseCase(imageCapture)
                .addUseCase(preview).build();
            // unbindAll releases earlier use cases first. Binding to this fragment's lifecycle
            // lets CameraX stop the camera along with the fragment.
            cameraProvider.unbindAll();
            camera = cameraProvider.bindToLifecycle(this, selector, useCaseGroup);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs on every capture but creates the client only once. If getClient throws, textRecognizer
     * stays null and a later capture tries again.
     */
    private void createTextRecognizer() {
        if (textRecognizer != null) {
            return;
        }
        try {
            TextRecognizerOptions options = new TextRecognizerOptions.Builder().build();
            textRecognizer = TextRecognition.getClient(options);
        } catch (Exception e) {
            Logger2.error(TAG, e, "failed to create TextRecognizer");
        }
    }

    /**
     * Scales the bitmap to MAX_IMAGE_SIZE, encodes it as PNG (the lossless format ignores the
     * quality of 100), and copies the bytes into a direct buffer. rewind sets the position back to
     * 0 so the reader sees every byte.
     */
    private ByteBuffer toPngBuffer(Bitmap bitmap) {
        Bitmap scaledBitmap = scaleBitmap(bitmap);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] pngBytes = byteArrayOutputStream.toByteArray();

        ByteBuffer buffer = ByteBuffer.allocateDirect(pngBytes.length);
        buffer.put(pngBytes);
        buffer.rewind();
        return buffer;
    }

    /**
     * All three listeners run on the main thread. Success posts the results and finishes, while
     * failure and cancel only hide the progress bar and leave the screen open for another capture.
     */
    private void processImage(ByteBuffer imageBuffer, Task<Text> detector) {
        detector.addOnSuccessListener(ContextCompat.getMainExecutor(requireContext()), text -> {
            handleRecognizedText(imageBuffer, text);
        });
        detector.addOnFailureListener(ContextCompat.getMainExecutor(requireContext()),
            e -> onRecognitionFailed(e));
        detector.addOnCanceledListener(ContextCompat.getMainExecutor(requireContext()),
            () -> onRecognitionCanceled());
    }

    private void onRecognitionCanceled() {
        Logger2.warn(TAG, "recognize text canceled......");
        progressBar.setVisibility(View.GONE);
    }

    private void onRecognitionFailed(Exception e) {
        Logger2.error(TAG, e, "recognize text failed......");
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Adds one entry per recognized line, in block and line order. An image with no text still
     * posts an empty list and finishes.
     */
    private void handleRecognizedText(ByteBuffer imageBuffer, Text text) {
        List<ZPackageDeliveryInfo> deliveryInfoList = new ArrayList<>();
        for (Text.TextBlock block : text.getTextBlocks()) {
            for (Text.Line line : block.getLines()) {
                deliveryInfoList.add(toDeliveryInfo(line));
            }
        }
        Logger2.info(TAG, "postDeliveryInfo: " + deliveryInfoList);
        ZMSWorkspaceMgr.getInstance().postDeliveryInfo(imageBuffer, deliveryInfoList);
        finishIfAttached();
    }

    private void takePhoto() {
        Logger2.info(TAG, "takePhoto clicked ......");
        // A click before bindCamera has run does nothing.
        if (imageCapture == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        imageCapture.takePicture(
            ContextCompat.getMainExecutor(requireContext()),
            new ImageCapture.OnImageCapturedCallback() {
                @Override
                public void onCaptureSuccess(@NonNull ImageProxy image) {
                    super.onCaptureSuccess(image);
                    // The crop rect trims the frame to the viewport, and the rotation turns it
                    // upright, so it matches the preview's visible area.
                    Matrix rotate = new Matrix();
                    // createBitmap applies the rotation while cutting out the crop rect. For
                    // example, a 90 degree frame with a 4000x3000 crop becomes a 3000x4000 upright
                    // bitmap.
                    rotate.postRotate(image.getImageInfo().getRotationDegrees());
                    Bitmap originBitmap = Bitmap.createBitmap(
                        image.toBitmap(), image.getCropRect().left, image.getCropRect().top,
                        image.getCropRect().width(), image.getCropRect().height(), rotate, true);

                    int[] previewLocation = new int[2];
                    previewView.getLocationOnScreen(previewLocation);

                    int[] frameLocation = new int[2];
                    cropFrame.getLocationOnScreen(frameLocation);

                    // Map the crop frame from preview coordinates onto the captured bitmap
                    int left = frameLocation[0] - previewLocation[0];
                    int top = frameLocation[1] - previewLocation[1];

                    // Subtracting screen positions gives the frame's offset inside the preview,
                    // and one factor per axis maps view pixels to bitmap pixels. For example, a
                    // 1080x1440 preview at (0,200), a 1000x600 frame at (40,400) and a 2160x2880
                    // bitmap give scale 2 and a 2000x1200 crop at (80,400).
                    float scaleX = (float) originBitmap.getWidth() / (float) previewView.getWidth();
                    float scaleY = (float) originBitmap.getHeight() / (float) previewView.getHeight();
                    Bitmap cropped = Bitmap.createBitmap(originBitmap,
                        (int)(left * scaleX),
                        (int)(top * scaleY),
                        (int)(cropFrame.getWidth() * scaleX),
                        (int)(cropFrame.getHeight() * scaleY));

                    // Recognition and PNG encoding go to the executor so the main thread stays
                    // free. The ImageProxy is closed right after, because only the cropped bitmap
                    // is used from here on.
                    executor.execute(() -> {
                        recognizeCapturedImage(cropped);
                    });
                    image.close();
                }

                @Override
                public void onError(@NonNull ImageCaptureException exception) {
                    super.onError(exception);
                    Logger2.error(TAG, exception, "take photo failed......");
                    progressBar.setVisibility(View.GONE);
                }

                // Runs on the executor thread. When client creation fails, the progress bar is
                // hidden through the main executor, because views may only be touched on the main
                // thread.
                private void recognizeCapturedImage(Bitmap cropped) {
                    createTextRecognizer();
                    if (textRecognizer == null) {
                        Logger2.error(TAG, "create text-recognition failed!");
                        ContextCompat.getMainExecutor(requireContext()).execute(
                            () -> hideProgress());
                        return;
                    }

                    // The bitmap, and so the posted PNG, was already turned upright in
                    // onCaptureSuccess, so ML Kit needs no further rotation.
                    Logger2.info(TAG, "processing detector......");
                    Task<Text> detector = textRecognizer
                        .process(InputImage.fromBitmap(cropped, 0));
                    // Line bounding boxes are in the cropped bitmap's pixels, while the posted PNG
                    // is that bitmap rescaled by scaleBitmap.
                    processImage(toPngBuffer(cropped), detector);
                }

                private void hideProgress() {
                    progressBar.setVisibility(View.GONE);
                }
            });
    }

    private boolean hasCameraPermission() {
        return checkSelfPermission(Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Registers a new launcher on each call and launches it at once. Once permission is granted,
     * the buttons come back through updateFlashControls on a later resume.
     */
    private void requestCameraPermission() {
        registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            granted -> onCameraPermissionResult(granted)).launch(Manifest.permission.CAMERA);
    }

    private static void onCameraPermissionResult(Boolean isGranted) {}

    /**
     * Called on each resume with permission. It switches the torch off, unchecks the brightness
     * button and shows it only when the camera has a flash unit, and always shows the capture
     * button. Returns early while the camera is not yet bound.
     */
    private void updateFlashControls() {
        if (camera == null) return;
        boolean hasFlash = camera.getCameraInfo().hasFlashUnit();
        if (brightnessButton != null) {
            brightnessButton.setVisibility(hasFlash ? View.VISIBLE : View.GONE);
            brightnessButton.setChecked(false);
            camera.getCameraControl().enableTorch(false);
            brightnessButton.setContentDescription(getString(R.string.zm_scan_delivery_flash_light_off_782419));
        }
        if (captureButton != null) {
            captureButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Treats the button's checked state as the torch state and flips both together, updating the
     * spoken description to match.
     */
    private void toggleFlash() {
        if (camera == null) return;
        boolean isChecked = brightnessButton.isChecked();
        if (isChecked) {
            camera.getCameraControl().enableTorch(false);
            brightnessButton.setChecked(false);
            brightnessButton.setContentDescription(getString(R.string.zm_scan_delivery_flash_light_off_782419));
        } else {
            camera.getCameraControl().enableTorch(true);
            brightnessButton.setChecked(true);
            brightnessButton.setContentDescription(getString(R.string.zm_scan_delivery_flash_light_on_782419));
        }
    }

    /**
     * Scales so the longer side becomes MAX_IMAGE_SIZE, whether that shrinks or enlarges the
     * image. For example, 2000x1200 gives scale 0.4 and 800x480, while 400x300 gives scale 2 and
     * 800x600. Sizes are truncated to int and no filtering is applied.
     */
    private Bitmap scaleBitmap(Bitmap scaleBitmap) {
        RectF rect = new RectF();
        rect.right = scaleBitmap.getWidth();
        rect.bottom = scaleBitmap.getHeight();

        float maxSize = rect.width() > rect.height() ? rect.width() : rect.height();
        float scale = MAX_IMAGE_SIZE / maxSize;
        Matrix transform = new Matrix();
        transform.setScale(scale, scale);
        transform.mapRect(rect);
        return Bitmap.createScaledBitmap(scaleBitmap,
            (int)rect.width(), (int)rect.height(), false);
    }

    /**
     * Finishes the whole host activity, not just this fragment, and does nothing once the fragment
     * is detached.
     */
    private void finishIfAttached() {
        if (getActivity() != null) {
            requireActivity().finish();
        }
    }

    /**
     * Copies the line's text and confidence. The box, in pixels of the recognized bitmap, is
     * copied only when ML Kit provides one; otherwise position and size keep the new object's
     * values.
     */
    private static ZPackageDeliveryInfo toDeliveryInfo(Text.Line line) {
        ZPackageDeliveryInfo info = new ZPackageDeliveryInfo();
        info.setText(line.getText());
        info.setConfidence(line.getConfidence());
        Rect boundingBox = line.getBoundingBox();
        if (boundingBox != null) {
            info.setX(boundingBox.left);
            info.setY(boundingBox.top);
            info.setWidth(boundingBox.width());
            info.setHeight(boundingBox.height());
        }
        return info;
    }
}
