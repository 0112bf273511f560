/*
 * Lists uploaded picture addresses with a delete icon on each; unless delete mode is set, the last
 * entry is drawn as an add button instead of its picture.
 */
package com.lanvalor.qingDaoXiaolv_shipper.my_supply.waybill;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.qingDaoXiaolv_shipper.R;

import java.util.List;

/**
 * 上传图片列表：未满九张时最后一项是添加图片，满九张时每项都是图片并可删除
 */
public class ImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean mShowDelete = false;

    public ImgListAdapter(List<String> data) {
        super(R.layout.item_img_list, data);
    }

    /**
     * Takes effect when items are next bound.
     */
    public void setShowDelete(boolean showDelete) {
        mShowDelete = showDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // E.g. with three entries and mShowDelete false, positions 0 and 1 load pictures and
        // position 2 shows the add icon; the last entry's string is then not loaded.
        boolean addImage = !mShowDelete && helper.getAdapterPosition() == getData().size() - 1;
        ImageView imageView = helper.getView(R.id.iv_image);
        if (addImage) {
            imageView.setImageResource(android.R.drawable.ic_input_add);
        } else {
            Glide.with(imageView).load(item).into(imageView);
        }
        // The delete icon is hidden on the add item; registering it as a child click reports taps
        // on it to the adapter's item-child listener.
        helper.setGone(R.id.iv_delete, !addImage).addOnClickListener(R.id.iv_delete);
    }
}
