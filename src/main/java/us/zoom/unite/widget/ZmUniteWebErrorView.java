/*
 * Shows a white error panel with a title, optional detail text, a formatted error code and a
 * refresh button, all filled from a ShowErrorPageParam message. Each constructor inflates the
 * layout and caches the child views. showErrorPage then fills those views and makes the panel
 * visible. A click on the button runs the caller's callback and hides the panel again.
 */
package us.zoom.unite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import us.zoom.core.helper.Logger2;
import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.videomeetings.R;

public class ZmUniteWebErrorView extends ConstraintLayout {
    private static final String TAG = "ZmUniteWebErrorView";

    private TextView codeView;
    private TextView infoView;
    private TextView titleView;
    private Button refreshButton;

    /**
     * Inflates the layout straight into this view, so its children become children of this
     * ConstraintLayout. It then caches the four views that showErrorPage writes to; every
     * constructor calls it first.
     */
    public void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.zm_unite_web_error_view, this);
        setBackgroundResource(R.color.zm_white);
        titleView = findViewById(R.id.zm_unite_tv_error_title);
        infoView = findViewById(R.id.zm_unite_tv_error_info);
        codeView = findViewById(R.id.zm_unite_tv_error_code);
        refreshButton = findViewById(R.id.zm_unite_btn_refresh);
    }

    public ZmUniteWebErrorView(Context context) {
        super(context);
        initViews(context);
    }

    public ZmUniteWebErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ZmUniteWebErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void showErrorPage(ZmHybridProtos.ShowErrorPageParam param, Runnable onRefresh) {
        setVisibility(VISIBLE);
        // Without button text the button keeps the text it already had, which may be text set by
        // an earlier call.
        if (param.hasButtonText()) {
            refreshButton.setText(param.getButtonText());
        }
        titleView.setText(param.getTitle());
        infoView.setVisibility(StringUtils2.isEmptyOrNull(param.getErrorInfo()) ? INVISIBLE : VISIBLE);
        infoView.setText(param.getErrorInfo());
        codeView.setText(getContext().getString(R.string.zm_lbl_unknow_error, param.getErrorCode()));

        // The listener is replaced on each call, so a click runs only the latest onRefresh.
        refreshButton.setOnClickListener(v -> onRefreshClick(onRefresh,v));
    }

    private void onRefreshClick(Runnable onRefresh, View v) {
        Logger2.e(TAG, "click refresh");
        // The callback runs before the panel hides, so if it throws, the panel stays visible.
        onRefresh.run();
        setVisibility(GONE);
    }
}
