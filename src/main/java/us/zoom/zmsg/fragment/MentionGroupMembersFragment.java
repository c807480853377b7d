package us.zoom.zmsg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.databinding.ZmMmMentionGroupMembersBinding;

/**
 * The mention group members page, on the zm_mm_mention_group_members layout: its back and close
 * buttons leave it. The engine has no call that lists a mention group's members, so its list stays
 * empty.
 */
public class MentionGroupMembersFragment extends ZMDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ZmMmMentionGroupMembersBinding binding = ZmMmMentionGroupMembersBinding.inflate(inflater, container, false);
        binding.btnBack.setOnClickListener(v -> dismiss());
        binding.btnClose.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
