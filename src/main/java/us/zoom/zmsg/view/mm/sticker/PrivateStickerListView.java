package us.zoom.zmsg.view.mm.sticker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ListView;

public class PrivateStickerListView extends ListView {

    public PrivateStickerListView(@NonNull Context context) {
        super(context);
    }

    public PrivateStickerListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
