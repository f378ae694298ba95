/*
 * A page with a top bar button that opens a media picker limited to one item. The
 * ActivityResultLauncher is registered in onAttach and launched from the button's click listener,
 * so registration must happen before the first click.
 */
package pelsaren.review.generator.ui;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.select.mediaplug.PickerMediaContract;
import com.select.mediaplug.PickerMediaRequest;

import pelsaren.review.generator.R;
import pelsaren.review.generator.ad.AdFragment;

/**
 * 第四个碎片（选择媒体文件）
 */
public class Page4Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    private ActivityResultLauncher<PickerMediaRequest> pickerLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page4;
    }

    /**
     * 初始化视图控件
     */
    @Override
    protected void initView() {
        // R.id.topbar_right_button becomes the id of the added button, and the listener is
        // attached to the returned view.
        topBar.addRightTextButton("选择", R.id.topbar_right_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PickerMediaRequest request = new PickerMediaRequest();
                        // setMaxCount is called after applyDefaults, so the request carries a
                        // limit of one.
                        request.applyDefaults();
                        request.setMaxCount(1);
                        pickerLauncher.launch(request);
                    }
                });
    }

    /**
     * 延迟加载（空实现，当前无需加载数据）
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // androidx requires registerForActivityResult to be called before the fragment is created,
        // and onAttach runs before onCreate, so registering here meets that rule.
        pickerLauncher = registerForActivityResult(
                new PickerMediaContract(),
                result -> result.getMediaList()
        );
    }

}
