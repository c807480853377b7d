/*
 * Stacks three full-size annotation layers in a FrameLayout: content at the bottom, animation in
 * the middle and input on top. It manages them as a group. Each layer gets its own delegate, and
 * showAll, hideAll and unbindDelegates walk the layers from bottom to top.
 */
package us.zoom.feature.annotate.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import us.zoom.feature.annotate.core.viewdelegate.AnnoTextureDelegate;

public class AnnoViewContainer extends FrameLayout {

    private AnnoContentView contentView ;
    private AnnoAnimationView animationView;
    private AnnoInputView inputView ;

    public AnnoViewContainer(Context context) {
        this(context, null);
    }

    public AnnoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context){
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Add order sets the z-order: later children draw above earlier ones and receive touches
        // first, which is why the input layer is added last.
        contentView = new AnnoContentView(context);
        // 添加内容层
        addView(contentView, params);
        animationView = new AnnoAnimationView(context);
        // 添加动画层
        addView(animationView, params);
        inputView = new AnnoInputView(context);
        // 添加输入层
        addView(inputView, params);
    }

    /**
     * The parameter order differs from the stacking order; each delegate goes to the layer it is
     * named for.
     */
    public void bindDelegates(AnnoTextureDelegate inputViewDelegate,
                              AnnoTextureDelegate contentViewDelegate,
                              AnnoTextureDelegate animationViewDelegate){
        inputView.setAnnoTextureViewDelegate(inputViewDelegate);
        contentView.setAnnoTextureViewDelegate(contentViewDelegate);
        animationView.setAnnoTextureViewDelegate(animationViewDelegate);
    }

    public void unbindDelegates(){
        for (AnnoTextureViewBase view: getBindingViews()) {
            if (view != null){
                view.setAnnoTextureViewDelegate(null);
            }
        }
    }

    private List<AnnoTextureViewBase> getBindingViews(){
        // Builds a new list on every call, ordered content, animation, input, so callers iterate
        // the layers bottom to top.
        List<AnnoTextureViewBase> list = new ArrayList<>();
        list.add(contentView);
        list.add(animationView);
        list.add(inputView);
        return list;
    }

    public void showAll(){
        for (AnnoTextureViewBase view: getBindingViews()) {
            if (view != null){
                // Calls each layer's own show, so the content and input layers apply their
                // delegate rules instead of a plain setVisibility.
                view.show();
            }
        }
    }

    public void hideAll(){
        for (AnnoTextureViewBase view: getBindingViews()) {
            if (view != null){
                view.hide();
            }
        }
    }
}
