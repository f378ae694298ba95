/*
 * Renders each LogModel as one include_item row whose content text view shows the model's content
 * string. No other field of the model is bound.
 */
package pelsaren.review.generator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import pelsaren.review.generator.R;
import pelsaren.review.generator.model.LogModel;

public class LogAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {

    public LogAdapter() {
        super(R.layout.include_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogModel item) {

        helper.setText(R.id.content,item.getContent());

    }
}
