/*
 * Shows a read-only list of picture addresses with Glide, using the same item layout as
 * ImgListAdapter but with its delete icon always hidden.
 */
package com.lanvalor.qingDaoXiaolv_shipper.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.qingDaoXiaolv_shipper.R;

import java.util.List;

/**
 * 图片展示列表
 */
public class ShowPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShowPictureAdapter(List<String> data) {
        super(R.layout.item_img_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(imageView).load(item).into(imageView);
        // setGone with false hides the icon, and no click listener is added, so items cannot be
        // removed here.
        helper.setGone(R.id.iv_delete, false);
    }
}
