package us.zoom.uicommon.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

/**
 * A tip that lives as a view-less fragment: when created it builds its {@link ZMTip} through
 * {@link #onCreateTip} and puts it into the host's tip layer ({@code R.id.tipLayer}); dismissing
 * removes the fragment and the tip with it.
 */
public abstract class ZMTipFragment extends Fragment {

    /** Whether the tip takes focus when shown. */
    protected boolean mAutoFocus = false;

    @Nullable
    private ZMTip mTip;

    /** Adds the tip under {@code tag}; the show flags are not used. */
    public void show(@NonNull FragmentManager fm, @Nullable String tag, int showFlags) {
        fm.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public abstract ZMTip onCreateTip(@NonNull Context context, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState);

    @Nullable
    public ZMTip getTip() {
        return mTip;
    }

    @Nullable
    public ZMTipLayer getTipLayer() {
        Activity activity = getActivity();
        View layer = activity != null ? activity.findViewById(R.id.tipLayer) : null;
        return layer instanceof ZMTipLayer ? (ZMTipLayer) layer : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mTip = onCreateTip(requireContext(), inflater, savedInstanceState);
        ZMTipLayer tipLayer = getTipLayer();
        if (mTip != null && tipLayer != null) {
            tipLayer.addView(mTip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final ZMTip tip = mTip;
            tip.post(() -> tip.relayout(tipLayer));
            if (mAutoFocus) {
                tip.requestFocus();
            }
        }
        return null;
    }

    /** Removes the tip fragment, and with it the tip. */
    public void dismiss() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** Called whenever onCreateView was, view or not, so the tip made there always goes here. */
    @Override
    public void onDestroyView() {
        removeTip();
        super.onDestroyView();
    }

    private void removeTip() {
        if (mTip != null) {
            ViewParent parent = mTip.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mTip);
            }
        }
    }
}
