package com.brivitra.patientengagement.core.model;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivitra.patientengagement.core.session.UserContext;

import java.util.HashMap;
import java.util.Map;

/**
 * The library's how-to videos, each loaded once from the organization's server by its id; the
 * value is null when there is no video (or it could not be loaded).
 */
public class VideoLinkViewModel extends ViewModel {

    private final Map<String, MutableLiveData<VideoResponse>> _videos = new HashMap<>();

    public LiveData<VideoResponse> loadVideoLink(@Nullable UserContext userContext, String videoId) {
        MutableLiveData<VideoResponse> video = _videos.get(videoId);
        if (video == null) {
            video = new MutableLiveData<>();
            _videos.put(videoId, video);
            if (userContext == null) {
                video.setValue(null);
            } else {
                MutableLiveData<VideoResponse> target = video;
                VideoResponse.getWebService(userContext, videoId)
                        .setCompleteListener(target::postValue)
                        .setErrorListener(error -> target.postValue(null))
                        .run();
            }
        }
        return video;
    }
}
