/*
 * Base QMUI fragment. onCreateView inflates getLayoutId, binds ButterKnife fields to that view and
 * calls initView before returning it. onViewCreated then calls lazyInit only the first time a view
 * is made for this instance. It shares BaseActivity's one-second failure tip, its request code
 * 1025 hook, and its EventBus and dialog cleanup in onDestroy.
 */
package pelsaren.review.generator.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    //上下文
    protected Context context;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog toastDialog;
    protected FragmentActivity activity;
    /**
     * Lives on the fragment instance, not the view, so a view rebuilt for the same fragment runs
     * initView again but not lazyInit.
     */
    private boolean firstLoad = true;


    private void dismissToast() {
        if(toastDialog!=null && toastDialog.isShowing()){
            toastDialog.dismiss();
        }
    }


    @Override
    protected View onCreateView() {
        this.activity = getActivity();
        this.context = getContext();

        // activity and context are assigned first so initView can use them. The layout is inflated
        // with a null parent, so its root takes no layout params from a container.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        //绑定注解
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    /**
     * [获取布局文件ID]: <BR/>
     * @return int
     */
    protected abstract int getLayoutId();

    @Override
    protected void onViewCreated(@NonNull View rootView) {
        super.onViewCreated(rootView);
        // 仅在首次创建视图时执行懒加载
        if (firstLoad) {
            lazyInit();
            firstLoad = false;
        }
    }
    protected void initView() {
    }
    protected void lazyInit() {

    }

    /**
     * 显示提示框，一秒后关闭
     */
    protected void showFailTip(View view, String msg) {
        // Same pattern as BaseActivity: a new dialog replaces toastDialog, and the view's delayed
        // runnable dismisses the current one after 1000 ms.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        toastDialog = builder.create();
        toastDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissToast();
            }
        }, 1000);
    }

    protected void onSystemPermissionBack(){
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 系统设置通知
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        //退出销毁toastDialog
        if(toastDialog != null) {
            toastDialog.cancel();
            toastDialog = null;
        }

        //退出销毁loadingDialog
        if(loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
