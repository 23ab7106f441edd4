// Stand-in for the Android Image Slider library (com.smarteist.autoimageslider), which the registry
// does not serve: a ViewPager that shows the pages of a SliderViewAdapter, one page per position,
// rebuilt whenever the adapter calls notifyDataSetChanged().
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A bare ViewPager that neither turns its pages on its own nor draws a page indicator, unlike the
 * library's SliderView, which adds auto-cycling and an indicator around its pager.
 */
public class SliderView extends ViewPager {

    private SliderViewAdapter<?> sliderAdapter;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderViewAdapter<?> getSliderAdapter() {
        return sliderAdapter;
    }

    public <VH extends SliderViewAdapter.ViewHolder> void setSliderAdapter(SliderViewAdapter<VH> adapter) {
        sliderAdapter = adapter;
        setAdapter(adapter == null ? null : new Pages<>(adapter));
    }

    /** Puts each page's ViewHolder view into the pager. */
    private static class Pages<VH extends SliderViewAdapter.ViewHolder> extends PagerAdapter {
        private final SliderViewAdapter<VH> adapter;

        Pages(SliderViewAdapter<VH> adapter) {
            this.adapter = adapter;
            adapter.registerObserver(new DataSetObserver() {
                @Override public void onChanged() { notifyDataSetChanged(); }
            });
        }

        @Override public int getCount() { return adapter.getCount(); }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            VH holder = adapter.onCreateViewHolder(container);
            adapter.onBindViewHolder(holder, position);
            container.addView(holder.itemView);
            return holder.itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
