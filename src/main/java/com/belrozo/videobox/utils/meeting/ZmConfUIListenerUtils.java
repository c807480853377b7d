package com.belrozo.videobox.utils.meeting;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.handler.ZmConfUICmdHandler;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

/**
 * The meeting UI's listeners to conference commands: a screen adds its handler for the command
 * types it handles while it is shown (resumed) and removes it when it leaves. Nothing in the build
 * dispatches conference commands yet (the conference engine is not in the tree), so the list is
 * kept for that dispatcher and nothing reads it.
 */
public final class ZmConfUIListenerUtils {

    private static final Map<ZmConfUICmdType, List<ZmConfUICmdHandler<?>>> handlers =
            new EnumMap<>(ZmConfUICmdType.class);

    private ZmConfUIListenerUtils() {
    }

    public static synchronized void addUIListener(@NonNull Fragment owner, @NonNull ZmUISessionType sessionType,
                                                  @NonNull ZmConfUICmdHandler<?> handler,
                                                  @NonNull Set<ZmConfUICmdType> types) {
        for (ZmConfUICmdType type : types) {
            List<ZmConfUICmdHandler<?>> list = handlers.get(type);
            if (list == null) {
                list = new ArrayList<>();
                handlers.put(type, list);
            }
            if (!list.contains(handler)) {
                list.add(handler);
            }
        }
    }

    public static synchronized void removeUIListener(@NonNull Fragment owner, @NonNull ZmUISessionType sessionType,
                                                     @NonNull ZmConfUICmdHandler<?> handler,
                                                     @NonNull Set<ZmConfUICmdType> types) {
        for (ZmConfUICmdType type : types) {
            List<ZmConfUICmdHandler<?>> list = handlers.get(type);
            if (list != null) {
                list.remove(handler);
            }
        }
    }
}
