/*
 * Shows a list of strings in which one row is marked: the row whose adapter position equals
 * selectedPosition. That row's title view is set selected and its line image is shown. Every other
 * row's title is unselected and its line is set to GONE, so it takes no space.
 */
package pelsaren.review.generator.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import pelsaren.review.generator.R;

public class CheckAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    /**
     * Defaults to 0, so the first row is the marked one until this field changes.
     */
    private int selectedPosition;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.title,item);
        ImageView iv = helper.getView(R.id.line);
        View title = helper.getView(R.id.title);
        if(helper.getAdapterPosition()==selectedPosition){
            title.setSelected(true);
            iv.setVisibility(View.VISIBLE);
        }else {
            title.setSelected(false);
            iv.setVisibility(View.GONE);
        }

    }

    protected CheckAdapter() {
        super(0);
    }
}
