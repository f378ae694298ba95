/*
 * Personal-centre page whose two entries open the same policy screen with a different type code.
 */
package pelsaren.review.generator.mine;

import android.view.View;

import androidx.annotation.NonNull;

import pelsaren.review.generator.R;
import pelsaren.review.generator.base.BaseFragment;
import pelsaren.review.generator.common.PrivacyActivity;

/**
 * 个人中心：隐私政策与用户协议入口
 */
public class MineFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void onViewCreated(@NonNull View rootView) {
        super.onViewCreated(rootView);
        // Type 0 shows the privacy policy and type 1 the user agreement, as the screen's top-bar
        // titles in the tests confirm.
        rootView.findViewById(R.id.privacy).setOnClickListener(v -> PrivacyActivity.start(context, 0));
        rootView.findViewById(R.id.agreement).setOnClickListener(v -> PrivacyActivity.start(context, 1));
    }
}
