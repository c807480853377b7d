/*
 * Checks that ZmUniteWebErrorView and ZmDocsWebErrorView render a ShowErrorPageParam, and that
 * their refresh button runs the given callback and hides the view. The general view shows
 * whichever fields the param sets, while the docs view keeps its own button text and also hides a
 * bound title view on refresh.
 */
package us.zoom.unite.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import us.zoom.docs.ui.view.ZmDocsWebErrorView;
import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.videomeetings.R;

@RunWith(RobolectricTestRunner.class)
public class ZmUniteWebErrorViewTest {

    /**
     * The application wrapped in a Material Components light theme gives the views a themed
     * context to inflate in.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);

    @Test
    public void showsTheEngineErrorAndRefreshHidesIt() {
        ZmUniteWebErrorView view = new ZmUniteWebErrorView(context);
        // Starts hidden so the test can see showErrorPage make it visible.
        view.setVisibility(View.GONE);
        AtomicInteger refreshed = new AtomicInteger();

        // Sets a title, error code 404 and button text, but no error info.
        view.showErrorPage(ZmHybridProtos.ShowErrorPageParam.newBuilder()
                .setTitle("Page not available").setErrorCode(404).setButtonText("Reload").build(),
                refreshed::incrementAndGet);

        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Page not available", text(view, R.id.zm_unite_tv_error_title));
        // With no errorInfo, the info line is INVISIBLE and still holds its space, while the code
        // line is formatted through zm_lbl_unknow_error with 404.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.zm_unite_tv_error_info).getVisibility());
        assertEquals(context.getString(R.string.zm_lbl_unknow_error, 404), text(view, R.id.zm_unite_tv_error_code));
        assertEquals("Reload", text(view, R.id.zm_unite_btn_refresh));

        // One click runs the callback exactly once and hides the view.
        view.findViewById(R.id.zm_unite_btn_refresh).performClick();
        assertEquals(1, refreshed.get());
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void docsErrorViewKeepsItsButtonTextAndHidesItsTitleOnRefresh() {
        ZmDocsWebErrorView view = new ZmDocsWebErrorView(context);
        View title = new View(context);
        // The bound title view is hidden together with the error view on refresh.
        view.setBindTitleView(title);

        // No error code, so the code line is GONE and the info line shows. The button gets the
        // docs no-connection text rather than any text from the param.
        view.showErrorPage(ZmHybridProtos.ShowErrorPageParam.newBuilder()
                .setTitle("Offline").setErrorInfo("No connection").build(), () -> { });

        assertEquals(View.GONE, view.findViewById(R.id.zm_unite_tv_error_code).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.zm_unite_tv_error_info).getVisibility());
        assertEquals(context.getString(R.string.zm_docs_no_internet_connection_try_again_868305),
                text(view, R.id.zm_unite_btn_refresh));
        view.findViewById(R.id.zm_unite_btn_refresh).performClick();
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(View.GONE, title.getVisibility());
    }

    /**
     * Returns the current text of the TextView with this id under root, as a String.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
