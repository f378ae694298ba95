/*
 * Binds DataModel rows into item_copy: an image through Glide, a numbered title, and a time view.
 * A TextExtractor thread fills the time view later with text taken from the item's HTML. The
 * view's tag lets a recycled row ignore text meant for an earlier item.
 */
package pelsaren.review.generator.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import pelsaren.review.generator.R;
import pelsaren.review.generator.model.DataModel;

public class CopyAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public CopyAdapter() {
        super(R.layout.item_copy);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.drawable.common_defaultimage)
                .into((ImageView) helper.getView(R.id.iv ));
        //下标从0开始，显示时加1


        int adapterPosition = helper.getAdapterPosition()+1;
        // Title and number are joined with no separator, so the title "Tip" at adapter position 2
        // shows "Tip3".
        helper.setText(R.id.title, item.getTitle()+adapterPosition);
        // The holder may be reused before the thread ends: only the item bound last may set the text.
        helper.getView(R.id.time).setTag(item);
        new TextExtractor(this,item,helper).start();
    }
}
