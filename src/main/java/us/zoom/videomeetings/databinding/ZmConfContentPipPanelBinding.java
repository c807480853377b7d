/*
 * Inflates the zm_conf_content_pip_panel layout, or binds an already inflated copy, and holds
 * typed references to its root and its videoView child. Both inflate overloads end in bind, which
 * looks up the required child by id and either builds the holder or throws with the missing id's
 * name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.view.viewpager.ZmConfContentPipViewPager;

import us.zoom.videomeetings.R;

/**
 * ZmConfContentPipPanelBinding：
 * 视图绑定类的主要用途是将布局文件与代码中的视图绑定起来，这样我们可以轻松地访问布局中的控件，而无需使用 findViewById()。
 * 视图绑定类是一个与布局文件同名的类，但其命名方式是将其转换为驼峰命名法。例如，如果布局文件的名称是 zm_conf_content_pip_panel.xml，则视图绑定类的名称为 ZmConfContentPipPanelBinding。
 */
public final class ZmConfContentPipPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainContentConstraintLayout;

  @NonNull
  public final ZmConfContentPipViewPager videoView;

  @NonNull
  public static ZmConfContentPipPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmConfContentPipPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent for the root's layout params, while
    // attaching happens below only on request. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.zm_conf_content_pip_panel, parent, false);
    if (attachToParent) {
      parent.addView(root); //如果为true，会在加载布局文件的时候将根元素也添加到父容器parent中
    }
    return bind(root);
  }

  @Override  //从接口androidx.viewbinding.ViewBinding中重写的getRoot方法，用于获取根元素
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ZmConfContentPipPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainContentConstraintLayout,
      @NonNull ZmConfContentPipViewPager videoView) {
    this.rootView = rootView;
    this.mainContentConstraintLayout = mainContentConstraintLayout;
    this.videoView = videoView;
  }

  //遍历所有子元素
  @NonNull
  public static ZmConfContentPipPanelBinding bind(@NonNull View rootView) { //根元素
    int id; //对定义好的一些子元素声明的id
    // A null lookup breaks out of this labelled block, skipping the return and reaching the throw
    // with id still holding the failed id.
    missingId: {
      // The root itself is cast rather than looked up, so a root of another type fails with
      // ClassCastException instead of the missing-id error.
      ConstraintLayout mainContentConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.videoView; //拿到第一个子元素的id视频播放器
      ZmConfContentPipViewPager videoView = ViewBindings.findChildViewById(rootView, id); //使用id进行定位，如果找不到的话说明我们没有关联，也就是在布局xml文件中没有写出id
      if (videoView == null) { //说明id没有关联元素的指引
        break missingId;
      }

      return new ZmConfContentPipPanelBinding((ConstraintLayout) rootView,
          mainContentConstraintLayout, videoView);
    }
    // Example: if videoView is absent, id is R.id.videoView and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
