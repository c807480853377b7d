/*
 * Supplies one page per tip to a ViewPager. Each page is inflated from a slider layout and shows
 * the tip's title and summary. It loads the tip's first image through a shared Volley ImageLoader,
 * and a tap calls OnHealthTipClickListener with the page position and tip. The page view itself is
 * the key object returned, so pages are added to and removed from the container directly.
 */
package healthtips.archive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.download.ImageLoaderManager;
import app.common.util.AppUtils;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;

public class HealthTipsPagerAdapter extends PagerAdapter {
    public Context tipsContext;
    public List<TipsJsonObj> tips;
    /**
     * Taken from ImageLoaderManager for this context, so all pages share one loader.
     */
    public final ImageLoader imageLoader;
    public OnHealthTipClickListener listener;


    public HealthTipsPagerAdapter(Context context, List<TipsJsonObj> tipsList, OnHealthTipClickListener tipClickListener){
        tipsContext=context;
        // The list is stored by reference, not copied.
        tips=tipsList;
        listener = tipClickListener;
        imageLoader = ImageLoaderManager.getInstance(context).getImageLoader();
    }

    @Override
    public int getCount() {
        // The page count is the tip list's size, so an empty list yields no pages.
        return tips.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        LayoutInflater inflater = (LayoutInflater) tipsContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, because the view is added to the pager container a few lines
        // later.
        View viewItem = inflater.inflate(R.layout.health_tips_slider_layout, null);

        TextView tv_slider = viewItem.findViewById(R.id.tv_slider);
        TextView tv_sliderDetail = viewItem.findViewById(R.id.tv_sliderDetail);
        //NetworkImageView
        NetworkImageView networkImageView = viewItem.findViewById(R.id.img_healthTips);


        tv_slider.setText(tips.get(position).getTitle());
        tv_sliderDetail.setText(tips.get(position).getSummary());


        // Tips without an image keep the view empty instead of failing
        String imageUrl = null;
        // A tip with a null or empty image list skips loading, and its image view keeps the layout
        // default.
        if (tips.get(position).getTipImages() != null && !tips.get(position).getTipImages().isEmpty()) {
            imageUrl = tips.get(position).getTipImages().get(0).image;
        }
        if (imageUrl != null) {
            // The same placeholder drawable is used both while loading and on error.
            imageLoader.get(imageUrl, ImageLoader.getImageListener(networkImageView,
                    R.drawable.ic_health_tip_img_placeholder, R.drawable.ic_health_tip_img_placeholder));
            networkImageView.setImageUrl(imageUrl, imageLoader);
        }

        // Fonts are looked up again for every page that is created.
        tv_sliderDetail.setTypeface(AppUtils.setFontStyle(tipsContext, "Roboto-Regular.ttf"));
        tv_slider.setTypeface(AppUtils.setFontStyle(tipsContext, "Roboto-Bold.ttf"));

        ((ViewPager) container).addView(viewItem, 0);

        viewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // position is captured when the page is created, so each tap reports its own
                    // page index and tip.
                    listener.onHealthTipItemClick(position,tips.get(position));
            }
        });
        return viewItem;
    }

    /**
     * Removes the exact view that instantiateItem returned for this page.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Implemented by the archive fragment to receive page taps.
     */
    public interface OnHealthTipClickListener {
        void onHealthTipItemClick(int position, TipsJsonObj tip);
    }


}
