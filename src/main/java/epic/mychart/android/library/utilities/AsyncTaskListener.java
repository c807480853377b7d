package epic.mychart.android.library.utilities;

import epic.mychart.android.library.customobjects.CustomObject;

/**
 * Told the outcome of a CustomAsyncTask, on the main thread: the response it read, or the error.
 */
public interface AsyncTaskListener<T> {

    void onSuccess(T result);

    void onFailure(CustomObject error);
}
