/*
 * Generic abstract base for quick adapters. It passes layout id 0 to BaseQuickAdapter and leaves
 * it to subclasses to decide how item views are made.
 */
package pelsaren.review.generator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected BaseCheckPositionAdapter() {
        super(0);
    }
}
