/*
 * Connects a GLSurfaceView renderer to a native render group identified by groupIndex. The
 * constructor stores the type, uses its enum name as the renderer name, and creates a RenderUnit
 * on the shared render context. The first thread that calls runGroup becomes the recorded GL
 * thread and is renamed after the renderer. Later calls and releaseGroup are checked against that
 * recorded thread id.
 */
package com.belrozo.videobox.view.video;

import android.opengl.GLSurfaceView;

import androidx.annotation.NonNull;

import us.zoom.common.render.renderer.RenderUnit;
import us.zoom.common.render.utils.RenderUtils;
import us.zoom.common.render.views.BaseRenderView;
import us.zoom.core.helper.Logger2;
import us.zoom.libtools.utils.CrashReporter;

/**
 * Renderer that binds its native render group to the GL thread which first runs it.
 */
public abstract class HybridVideoRenderer implements GLSurfaceView.Renderer {

    /**
     * Each constant's name() becomes the RenderUnit name and the label in the GL thread's name.
     */
    public enum Type {
        BaseVideo,
        BaseShare,
        GalleryVideo,
        SpotlightGallery,
        SignLanguageGalleryVideo,
        GalleryThumbnail,
        ShareThumbnail,
        SpeakerThumbnail,
        Immerse,
        VEPreview,
        JoinPreview,
        JoinPreviewLipsync,
        JBHPreview,
        JBHPreviewLipsync,
        ZClipsRecordingVideo,
        StartPreview,
        ShareCamera,
        VideoMenu,
        PSLVideo,
        CreateAvatar,
        MultiTaskThumbnail,
        PresentModeViewer,
    }

    protected int groupIndex;

    private Type type;

    private String name;

    /**
     * A value of 0 means runGroup has not run yet; once set, it is never reset.
     */
    private long glThreadId;

    private RenderUnit renderer;

    private static final String LOG_TAG = "VideoRenderer";

    public HybridVideoRenderer(@NonNull BaseRenderView baseVideoView, @NonNull HybridVideoRenderer.Type type, int groupIndex) {
        glThreadId = 0;
        this.groupIndex = 0;

        this.type = type;
        this.name = type.name();

        this.groupIndex = groupIndex;
        this.renderer = new RenderUnit(baseVideoView, this.name, RenderUtils.getRenderContext());
    }

    private native void glRun(int groupIndex);

    private native void removeGroup(int groupIndex);

    /**
     * A call from a different thread only raises a warning. glRun still executes, so a thread
     * mismatch does not stop rendering.
     */
    public void runGroup(int i) {
        long id = Thread.currentThread().getId();
        if (glThreadId == 0) {
            // The first caller's thread becomes the GL thread of this renderer.
            this.glThreadId = id;
            Thread.currentThread().setName("GLThread(" + this.name + "): " + id);
            Logger2.debug(LOG_TAG, "nativeGLRun() 1st time: groupIndex=" + i + ", mName=" + this.name + ", tid=" + id, new Object[0]);
        } else if (glThreadId != id) {
            CrashReporter.warn("nativeGLRun() called on a wrong thread, name=" + this.name + ", groupIndex=" + i + ", mGLThreadId=" + glThreadId + ", currentThreadId=" + id + ", currentThreadName=" + Thread.currentThread().getName());
        }
        glRun(i);
    }

    public void releaseGroup(int i) {
        Logger2.debug(LOG_TAG, "nativeRemoveGroup() called with: groupIndex = [" + i + "]", new Object[0]);
        long id = Thread.currentThread().getId();
        // Releasing before any runGroup, or from a thread other than the recorded one, is
        // reported, but removeGroup still runs.
        if (glThreadId == 0 || glThreadId != id) {
            CrashReporter.report(new RuntimeException("nativeRemoveGroup called on invalid thread"));
        }
        removeGroup(i);
    }
}
