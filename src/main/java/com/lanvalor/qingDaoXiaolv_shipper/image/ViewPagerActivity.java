/*
 * Shows full-screen pictures, one per page, from the "imageList" extra, starting at the "page"
 * extra, and keeps the title as position over total.
 */
package com.lanvalor.qingDaoXiaolv_shipper.image;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lanvalor.qingDaoXiaolv_shipper.R;
import com.lanvalor.qingDaoXiaolv_shipper.x_base.WCBaseActivity;

import java.util.ArrayList;

/**
 * 查看大图：翻看 imageList 中的图片，从第 page 张开始
 */
public class ViewPagerActivity extends WCBaseActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private ArrayList<String> mImageList;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_view_pager;
    }

    @Override
    protected void initView() {
        // The extra must be a serializable ArrayList of addresses; the unchecked cast does not
        // check the element type.
        mImageList = (ArrayList<String>) getIntent().getSerializableExtra("imageList");
        // Defaults to 0, the first picture, when the extra is absent.
        int page = getIntent().getIntExtra("page", 0);

        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ViewPagerActivity.this);
                Glide.with(imageView).load(mImageList.get(position)).into(imageView);
                // The pager shows only what instantiateItem adds to the container; destroyItem
                // removes the same view.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The title is 1-based, e.g. position 1 of three pictures shows "2/3".
                appBar((position + 1) + "/" + mImageList.size());
            }
        });
        mViewPager.setCurrentItem(page);
        // Set directly as well, since the pager does not report selecting a page that is already
        // current, such as page 0.
        appBar((page + 1) + "/" + mImageList.size());
    }
}
