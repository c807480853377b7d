/*
 * Hosts a web-based room-control sheet as a bottom sheet dialog, delegating its view, navigation
 * and lifecycle work to a ZRCController. Static fields carry the pending deep link, tracking code
 * and action type from show or updateAction into onResume, which either navigates the controller
 * there or runs its default navigation. Other static flags record whether a sheet is showing,
 * being destroyed, due to dismiss on resume, or was paused. These flags guard the static dismiss
 * paths, which find the sheet by its class-name tag on the given or top activity. Page content
 * sets the sheet height through updateHeightForContent, and cachedHeight restores it after a
 * pause; cancelling, or dismissing on unpair or UI switch, also withdraws the pending action.
 */
package us.zoom.zspaces.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import us.zoom.core.helper.Logger2;
import us.zoom.libtools.utils.DensityUtils;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialog;
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialogFragment;
import us.zoom.prism.drawable.ZMPrismRoundedDrawable;
import us.zoom.videomeetings.R;
import us.zoom.zspaces.ZMSpacesUtils;
import us.zoom.zspaces.ZRCController;
import us.zoom.zspaces.interfaces.ZRCFragmentListener;
import us.zoom.zspaces.jni.ZMSpacesZRMgr;

public class ZRCFragment extends ZMPrismBottomSheetDialogFragment {

    private static final String TAG = "ZRCFragment";
    public static int pendingCode = 0;
    public static int actionType = 0;
    /**
     * Last content height in dp reported by updateHeightForContent. onResume reapplies it after a
     * pause, and both that restore and onDestroy reset it to 0.
     */
    public static int cachedHeight = 0;
    /**
     * An empty value makes onResume call executeBusinessForNavigate instead of navigating to a
     * link.
     */
    private static String pendingText = "";
    /**
     * Raised in onResume and lowered by the static dismiss, onDestroyView and onDestroy.
     * isDestroying stays true from a static dismiss until onDestroy or the next resume, so
     * repeated dismiss calls in between return early.
     */
    public static boolean isShowing = false;
    public static boolean isDestroying = false;
    public static boolean isPendingDismiss = false;
    public static boolean wasPaused = false;

    private final ZRCController controller = new ZRCController(this);

    public static void show(@Nullable FragmentActivity activity,
                            String deepLink,
                            int trackingId,
                            int actType) {
        if (activity == null) return;
        // With an empty or null link only pendingText is cleared; pendingCode and actionType keep
        // the values from an earlier call.
        if (!StringUtils2.isEmptyOrNull(deepLink)) {
            pendingText = deepLink;
            pendingCode = trackingId;
            actionType = actType;
        } else {
            pendingText = "";
        }
        String tag = ZRCFragment.class.getSimpleName();
        ZRCFragment fragment = new ZRCFragment();
        fragment.setArguments(new Bundle());
        fragment.showNow(activity.getSupportFragmentManager(), tag);
    }

    public static void show(@Nullable FragmentActivity activity) {
        show(activity, null, 0, 0);
    }

    // Declines or cancels the pending room action, depending on its type.
    public static void cancelPendingAction() {
        // Any other type, including the initial 0, leaves the engine untouched. actionType is not
        // reset here, so a second call repeats the same engine call.
        switch (actionType) {
            case 10:
                ZMSpacesZRMgr.getInstance().declineClaimAssets();
                break;
            case 3:
                ZMSpacesZRMgr.getInstance().declineAICRecord();
                break;
            case 4:
                ZMSpacesZRMgr.getInstance().cancelAICRecord();
                break;
            case 5: case 6:
                ZMSpacesZRMgr.getInstance().cancelJoinMeeting();
                break;
            default:
                break;
        }
    }

    /**
     * Only flags the sheet, and the dismiss itself happens in the next onResume. Nothing is
     * flagged when no sheet is showing or a spatial session is active.
     */
    public static void markPendingDismiss(boolean isSpatialSessionActive) {
        if (isShowing && !isSpatialSessionActive) {
            isPendingDismiss = true;
        }
    }

    /**
     * Runs when the user cancels the sheet, for example with back or a touch outside, so the
     * pending action is withdrawn along with the sheet.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        cancelPendingAction();
    }

    /**
     * Cancels the action even when no sheet was found or dismiss returned early.
     */
    public static void dismissOnUnpair() {
        Logger2.info(TAG, "dismissOnUnpair");
        dismiss(ZMSpacesUtils.getTopActivity());
        cancelPendingAction();
    }

    public static void dismissOnSwitchUI() {
        Logger2.info(TAG, "dismissOnSwitchUI");
        dismiss(ZMSpacesUtils.getTopActivity());
        cancelPendingAction();
    }

    public static void dismiss(@Nullable FragmentActivity activity) {
        Logger2.debug(TAG, "dismiss, isDestroying=" + isDestroying + ", isShowing=" + isShowing, new Object[0]);
        // Returns for a null activity, while a dismiss is already under way, or when no sheet is
        // showing.
        if (activity == null || isDestroying || !isShowing) return;
        String tag = ZRCFragment.class.getSimpleName();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof ZRCFragment) {
            // The flags change before dismiss is called, so a second call before onDestroy is
            // ignored.
            isDestroying = true;
            isShowing = false;
            Logger2.debug(TAG, "fragment found and dismiss", new Object[0]);
            ((ZRCFragment) fragment).dismiss();
        }
    }

    @NonNull
    @Override
    public ZMPrismBottomSheetDialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The sheet starts hidden, expanded with the collapsed state skipped, and with height 0.
        // Nothing shows until content reports a height through applyDialogHeight.
        ZMPrismBottomSheetDialog dialog = new ZMPrismBottomSheetDialog(
                requireContext(), R.style.ZMPrismBottomSheetDialog_Modal_NOFLOATING);
        dialog.setContentVisible(true);
        dialog.setSheetVisibility(View.GONE);
        dialog.getBehavior().setSkipCollapsed(true);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.setSheetHeight(0);
        dialog.setTintColor(0);
        return dialog;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = controller.onCreateView(inflater, container, savedInstanceState);

        // The root gets a transparent background with 28 dp corners, and clipping to its outline
        // rounds the web content as well.
        ZMPrismRoundedDrawable drawable = new ZMPrismRoundedDrawable();
        drawable.setFillColorValue(Color.TRANSPARENT);
        drawable.setCornerRadius(DensityUtils.dip2px(getContext(), 28.0f));

        root.setBackground(drawable);
        root.setClipToOutline(true);
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Logger2.info(TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Any result delivered to this fragment closes the sheet.
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.info(TAG, "onResume, isPendingDismiss=" + isPendingDismiss);
        // A dismiss marked while the sheet was not resumed takes priority over all other resume
        // work, including navigation.
        if (isPendingDismiss) {
            dismiss();
            isPendingDismiss = false;
        } else {
            if (wasPaused) {
                ZMPrismBottomSheetDialog dialog = getDialog();
                if (dialog != null) {
                    int curHeight = dialog.getSheetHeight();
                    int cacheHeightDp = DensityUtils.dpToPx(cachedHeight);
                    Logger2.debug(TAG, "hasPaused height=" + curHeight + ", cachedHeight=" + cacheHeightDp, new Object[0]);
                    // True only when the sheet has collapsed to 0 or less and a positive height is
                    // cached. For example, cachedHeight 300 with curHeight 0 reapplies 300 dp and
                    // then clears the cache, so later resumes don't reapply it. With cachedHeight
                    // 0 the second test fails and nothing changes.
                    if (curHeight <= 0 && curHeight < cacheHeightDp) {
                        applyDialogHeight(cachedHeight);
                        cachedHeight = 0;
                    }
                }
                wasPaused = false;
            }
            controller.onResume();
            isShowing = true;
            isDestroying = false;
            // Runs on every resume that does not dismiss, so coming back to the sheet navigates to
            // the pending link again.
            if (!StringUtils2.isEmptyOrNull(pendingText)) {
                controller.navigateTo(pendingText);
            } else {
                controller.executeBusinessForNavigate();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.info(TAG, "onPause");
        wasPaused = true;
    }

    @Override
    public void onDestroyView() {
        isShowing = false;
        controller.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Static flags are reset here so the next shown sheet starts clean. The listener is told
        // afterwards, and only when the host implements ZRCFragmentListener.
        isShowing = false;
        controller.onDestroy();
        super.onDestroy();
        Logger2.info(TAG, "onDestroy");
        isDestroying = false;
        isPendingDismiss = false;
        wasPaused = false;
        cachedHeight = 0;
        FragmentActivity activity = getActivity();
        if (activity instanceof ZRCFragmentListener) {
            ((ZRCFragmentListener) activity).onZRCFragmentFinished();
        }
    }

    /**
     * The height is cached whether or not it is applied. A report for a URL other than the
     * controller's current one sets the sheet to 236 dp instead.
     */
    public void updateHeightForContent(String callbackUrl, int height) {
        cachedHeight = height;
        if (StringUtils2.isSameString(callbackUrl, controller.getCurrentUrl())) {
            applyDialogHeight(height);
        } else {
            applyDialogHeight(236);
        }
    }

    /**
     * The sheet and the web view get the same converted height. The method returns at the first
     * missing dialog, web view or layout params, so the sheet can be resized while the web view is
     * not.
     */
    private void applyDialogHeight(int height) {
        ZMPrismBottomSheetDialog dialog = getDialog();
        if (dialog == null) return;
        dialog.setSheetHeight(DensityUtils.dpToPx((float) height));
        View rootView = controller.getSafeWebView();
        if (rootView == null) return;
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        if (layoutParams == null) return;
        layoutParams.height = DensityUtils.dpToPx((float) height);
        rootView.setLayoutParams(layoutParams);
    }

    /**
     * Ignored unless a sheet is showing. The controller's pending state is cleared before
     * navigating to the new link.
     */
    public void updateAction(String deepLink, int trackingCode, int actType) {
        if (!isShowing) return;
        pendingText = deepLink;
        pendingCode = trackingCode;
        actionType = actType;
        controller.clearPending();
        controller.navigateTo(deepLink);
    }

    /**
     * The value goes to the dialog as given, without the dp conversion or web view resize that
     * applyDialogHeight performs.
     */
    public void setSheetHeight(int heightDp) {
        ZMPrismBottomSheetDialog dialog = getDialog();
        if (dialog == null) return;
        dialog.setSheetHeight(heightDp);
    }

    /** The workflow of the sheet on screen, as the engine last showed it. */
    public static int currentWorkflow = 0;
    private static boolean localAssetsBlocked = false;

    /** Set by the engine when the room blocks the local assets; a blocked sheet is taken down. */
    public static void setLocalAssetsBlocked(boolean blocked) {
        localAssetsBlocked = blocked;
    }

    /** Dismisses the sheet on the front activity, as the engine asks before showing another workflow. */
    public static void dismissCurrent() {
        dismiss(ZMSpacesUtils.getTopActivity());
    }
}
