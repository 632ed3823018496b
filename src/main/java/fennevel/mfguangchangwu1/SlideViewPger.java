/*
 * A ViewPager built in code whose pages come from a listener. initUI asks it once for the videos;
 * each page is then a FrameLayout holding the Glide-loaded picture, cropped to fill, with the
 * title in a strip along its bottom. The same listener is called again on every tap, so
 * setonslidelister must come before initUI and the listener stays in use afterwards.
 */
package fennevel.mfguangchangwu1;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

import fennevel.mfguangchangwu1.umadoel.Guangchangwu;

/**
 * The home tab's slider: one page a featured video, its picture with its title, and a tap hands
 * the page's index to the listener.
 */
public class SlideViewPger extends ViewPager {
    /**
     * Null until setonslidelister is called; initUI and every page tap read it.
     */
    private setslidelister lister;

    public interface setslidelister {
        void onclick(int value);

        List<Guangchangwu> getinitimageview();
    }

    /**
     * Only a Context constructor exists, so the slider is made in code and cannot be inflated from
     * a layout.
     */
    public SlideViewPger(Context context) {
        super(context);
    }

    public void setonslidelister(setslidelister lister) {
        this.lister = lister;
    }

    /**
     * Builds the pages from the listener's list; the slider is 180dp high.
     */
    public void initUI() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (180 * getResources().getDisplayMetrics().density)));
        final List<Guangchangwu> images = lister.getinitimageview();
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so the key object and the view are
                // the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                FrameLayout page = new FrameLayout(getContext());
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(images.get(position).getTupian()).into(image);
                page.addView(image);
                TextView title = new TextView(getContext());
                title.setText(images.get(position).getBiaoti());
                title.setTextColor(Color.WHITE);
                // ARGB with alpha 0x80: a half-transparent black strip, so the white title stays
                // readable over any picture.
                title.setBackgroundColor(0x80000000);
                page.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the page's index in the list captured by initUI, fixed when
                        // the page was built.
                        lister.onclick(position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
