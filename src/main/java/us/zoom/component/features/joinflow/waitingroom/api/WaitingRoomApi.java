package us.zoom.component.features.joinflow.waitingroom.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import us.zoom.component.features.joinflow.avpreview.api.AvPreviewDataSource;

/**
 * The meeting side of the waiting room page: what it shows and what its buttons ask of the meeting.
 */
public interface WaitingRoomApi {

    /**
     * True while the host has not started the meeting (join before host), false in the waiting room.
     */
    boolean isJBH();

    @Nullable
    AvPreviewDataSource getAvPreviewDataSource();

    void checkAudioType();

    @Nullable
    ConfAppProtos.AVPreviewStatus getAVPreviewStatus(boolean isJBH);

    @NonNull
    String getScreenName(long userId);

    @Nullable
    MeetingInfoProtos.MeetingInfoProto getMeetingItemProtoData();

    @NonNull
    String getWaitingMessage(@NonNull MeetingInfoProtos.MeetingInfoProto meetingInfo, boolean isJBH);

    @NonNull
    String getMeetingTime(@NonNull MeetingInfoProtos.MeetingInfoProto meetingInfo);

    @Nullable
    ConfAppProtos.CmmWaitingRoomSplashData getWaitingRoomSplashData();

    long getUnreadChatMessage();

    boolean isReportIssueEnabled();

    boolean isTabletUiMode();

    boolean showSignBtn();

    void enterPipMode(@NonNull FragmentActivity activity);

    void leaveMeeting(@Nullable FragmentActivity activity);

    void onClickChat(@NonNull FragmentActivity activity, long chatCount);

    void onClickReportIssue(@NonNull FragmentActivity activity, boolean isJBH);

    void initializePlayer();

    void notifyPTStartLogin(@Nullable String reason);

    void requestToDownloadWaitingRoomVideo();

    void hideWaitingRoom();
}
