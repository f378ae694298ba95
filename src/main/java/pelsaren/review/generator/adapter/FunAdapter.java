/*
 * Shows a list of drawable resource ids, given at construction, each as the image of one
 * item_button row.
 */
package pelsaren.review.generator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import pelsaren.review.generator.R;

public class FunAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {


    public FunAdapter(List<Integer> list) {
        super(R.layout.item_button,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv,item);
    }
}
