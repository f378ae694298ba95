package pelsaren.review.generator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;

import pelsaren.review.generator.R;
import pelsaren.review.generator.model.LogModel;

public class LogAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {

    public LogAdapter() {
        super(R.layout.include_item);
        new SimpleDateFormat("yyyy.MM");
        new SimpleDateFormat("HH:mm");
        new SimpleDateFormat("dd");
        new SimpleDateFormat("E");

    }

    @Override
    protected void convert(BaseViewHolder helper, LogModel item) {

        helper.setText(R.id.content,item.getContent());

    }
}
