package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays a GIF by decoding it into a Movie and redrawing on every frame. Decoded movies are cached
 * per raw resource id, so replaying a resource does not decode it again.
 */
public class GifView extends View {

    public Movie movie;
    /**
     * loopsRemaining of -1 loops forever. A positive count allows that many restarts, and 0 holds
     * the last frame once the current pass ends.
     */
    public int gifToPlayResourceId, loopsRemaining;
    public long startTime;

    /**
     * Default false; if set to true if the canvas is determined to be larger than the movie,
     * aligns the gif to the bottom of the canvas, does nothing otherwise.
     */
    public boolean alignBottom = false;

    /**
     * A key mapped to null means decoding produced no movie. playGifResource then neither retries
     * nor plays that id.
     */
    public Map<Integer, Movie> movieCache = new HashMap<>();
    /**
     * Holds in-flight loads so the same resource is never decoded twice at once.
     */
    public Map<Integer, GifLoadTask> loadTasks = new HashMap<>();

    /**
     * AsyncTask to load a gif resource in the background.
     */
    public static class GifLoadTask extends AsyncTask<InputStream, Void, Movie> {

        /**
         * Weak, so a pending decode does not keep a discarded view alive.
         */
        public WeakReference<GifView> viewRef;
        public int resourceId;

        @Override
        public Movie doInBackground(InputStream... params) {
            InputStream stream = params[0];
            try {
                Movie movie = Movie.decodeStream(stream);
                params[0] = null;
                return movie;
            } finally {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        public void onPostExecute(Movie movie) {
            super.onPostExecute(movie);
            GifView gifView = viewRef.get();
            if (gifView != null) {
                // Stored even when decoding returned null, which marks the id as already tried.
                gifView.movieCache.put(resourceId, movie);
                gifView.loadTasks.remove(resourceId);
                //If this resource was the one we were waiting for, play it now.
                if (gifView.getGifToPlayResourceId() == resourceId) {
                    gifView.setMovie(movie);
                }
            }
        }

        public GifLoadTask(GifView gifView, int resourceId) {
            viewRef = new WeakReference<>(gifView);
            this.resourceId = resourceId;
        }
    }

    public GifView(Context context) {
        super(context);
        initLayerType();
    }

    public GifView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initLayerType();
    }

    public GifView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initLayerType();
    }

    //Turn off hardware acceleration for this view.
    public final void initLayerType() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public final void setMovie(Movie movie) {
        this.movie = movie;
        // Resetting the start time restarts playback at the first frame.
        startTime = SystemClock.uptimeMillis();
        //Invalidate so that onDraw gets called again.
        invalidate();
    }

    /**
     * Get the resource id of the gif that is waiting to be played.
     */
    public int getGifToPlayResourceId() {
        return gifToPlayResourceId;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie != null) {
            float widthScale = ((float) canvas.getWidth()) / ((float) movie.width());
            float heightScale = ((float) canvas.getHeight()) / ((float) movie.height());
            // The smaller ratio keeps the whole movie visible. For example, a 200x100 canvas with
            // a 50x50 movie gives 4 and 2, so the scale is 2.
            float scale = Math.min(widthScale, heightScale);
            canvas.save();
            canvas.scale(scale, scale);
            float xPos = (canvas.getWidth() - movie.width() * scale) / 2 / scale;
            float yPos = 0;
            if (xPos < 0) {
                xPos = 0;
            }
            if (alignBottom) {
                yPos = (canvas.getHeight() - movie.height() * scale) / scale;
                if (yPos < 0) {
                    yPos = 0;
                }
            }
            int relativeMillis = getCurrentGifTime();
            movie.setTime(relativeMillis);
            movie.draw(canvas, xPos, yPos);
            canvas.restore();
            ///Invalidate again so that this will be rendered again - gets the animation to play.
            invalidate();
        }
    }

    /**
     * Returns the playback position in ms. When a pass ends it uses up one loop and restarts the
     * clock. With no loops left it clamps to the duration so the last frame stays. Example:
     * duration 1000, elapsed 1030, loops 2 gives loops 1 and 30 ms.
     */
    private int getCurrentGifTime() {
        long now = SystemClock.uptimeMillis();
        long relativeMillis = now - startTime;
        if (relativeMillis >= movie.duration()) {
            if (loopsRemaining > 0 || loopsRemaining == -1) {
                if (loopsRemaining != -1) {
                    loopsRemaining--;
                }
                relativeMillis -= movie.duration();
                startTime = SystemClock.uptimeMillis();
            } else {
                relativeMillis = movie.duration();
            }
        }
        return (int) relativeMillis;
    }

    /**
     * Begin playing a gif.  Note:  This must be called on the main thread.
     */
    public void playGifResource(int resourceId, int loops) {
        // Recorded before loading so onPostExecute can tell this is the gif to play.
        gifToPlayResourceId = resourceId;
        loopsRemaining = loops;
        if (!movieCache.containsKey(resourceId)) {
            loadGifResource(resourceId);
        } else if (movieCache.get(resourceId) != null) {
            setMovie(movieCache.get(resourceId));
        }
    }

    public final void loadGifResource(int resourceId) {
        //If resourceId is 0, or if we're already loading the resource, don't do anything.
        if (resourceId == 0) {
            return;
        }
        if (loadTasks.containsKey(resourceId)) {
            return;
        }
        InputStream[] streams = new InputStream[1];
        streams[0] = getResources().openRawResource(resourceId);
        GifLoadTask task = new GifLoadTask(this, resourceId);
        // Registered before starting, so repeated calls while decoding are ignored.
        loadTasks.put(resourceId, task);
        // The thread pool lets several preloads decode in parallel instead of queueing on
        // AsyncTask's serial default.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, streams);
    }

    /**
     * Preload a set of gif resources in the background.  These can be retrieved quickly
     * once the user has indicated that they want to play a given resource.
     */
    public void preloadGifResources(int[] resourceIds) {
        for (int resourceId : resourceIds) {
            loadGifResource(resourceId);
        }
    }

    /**
     * Free up any additional resources associated with this object. This should be called explicitly when finished with
     * a GIF view or else you may have memory leaks
     */
    public void release() {
        if (loadTasks != null) {
            // Load and play calls use both maps, so the view is not meant to load or play after
            // this.
            for (Integer resourceId : loadTasks.keySet()) {
                AsyncTask task = loadTasks.get(resourceId);
                if (task != null) {
                    task.cancel(true);
                }
                loadTasks.put(resourceId, null);
            }

            loadTasks = null;
        }

        movie = null;
        movieCache = null;
    }
}
