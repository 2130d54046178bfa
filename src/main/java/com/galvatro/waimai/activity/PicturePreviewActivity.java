/*
 * Pages through a list of image URLs, starting at a given index, with a counter of the form
 * "n/total". intent() packs the URL list and the index as extras. onCreate reads them back,
 * falling back to an empty list. The adapter creates one ImageView per page and loads its URL. The
 * counter is refreshed on every page change and set once after the initial jump.
 */
package com.galvatro.waimai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvatro.common.utils.Utils;
import com.galvatro.common.widget.HackyViewPager;
import com.galvatro.waimai.R;

import java.util.ArrayList;
import java.util.List;

/** Pages through image URLs from a start index, showing "n/total". */
public class PicturePreviewActivity extends AppCompatActivity {
    /**
     * Extra keys read back in onCreate.
     */
    public static final String URLS = "urls";
    public static final String INDEX = "index";

    // Set by PicturePreviewActivity_ViewBinding.
    HackyViewPager viewPager;
    TextView tabViewpager;
    TextView save;

    public static Intent intent(Context context, List<String> urls, int index) {
        // The list is copied into an ArrayList because putStringArrayListExtra accepts only that
        // type.
        return new Intent(context, PicturePreviewActivity.class).putStringArrayListExtra(URLS, new ArrayList<>(urls)).putExtra(INDEX, index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        ButterKnife.bind(this);
        // With no URL extra the list is empty and the pager has zero pages.
        List<String> urls = getIntent().hasExtra(URLS) ? getIntent().getStringArrayListExtra(URLS) : new ArrayList<>();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                Utils.LoadStrPicture(container.getContext(), urls.get(position), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added for this page.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabViewpager.setText((position + 1) + "/" + urls.size());
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra(INDEX, 0));
        // Starting at index 0 selects no new page, so no page-change event fires. The text is set
        // here directly: for example, index 2 of 5 shows "3/5".
        tabViewpager.setText((viewPager.getCurrentItem() + 1) + "/" + urls.size());
    }
}
