/*
 * Binds each DataModel to an item_article row. Glide loads the model's image into the iv view and
 * shows the default image while it loads. The model's title fills the title text view.
 */
package pelsaren.review.generator.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import pelsaren.review.generator.R;
import pelsaren.review.generator.model.DataModel;

public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.drawable.common_defaultimage)
                .into((ImageView) helper.findView(R.id.iv ));
        helper.setText(R.id.title, item.getTitle());

    }
}
