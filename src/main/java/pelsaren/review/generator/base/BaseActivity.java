/*
 * Base activity that fixes the creation order for subclasses: status bar style, enter animation,
 * the beforeCreate hook, the layout from getLayoutId, ButterKnife binding, then initView. finish
 * plays a back animation. It holds two QMUI tip dialogs: a loading one shown and hidden on
 * request, and a failure one closed one second after it appears. A result with request code 1025
 * goes to onSystemPermissionBack for subclasses to override. On destroy it unregisters from the
 * default EventBus if registered and cancels both dialogs.
 */
package pelsaren.review.generator.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import pelsaren.review.generator.R;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * Both activity and context are set to this in onCreate, before beforeCreate and initView run,
     * so those hooks can use them.
     */
    protected BaseActivity activity;
    protected Context context;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog toastDialog;


    /**
     * [获取布局文件ID]: <BR/>
     *
     * @return int
     */
    protected abstract int getLayoutId();

    /**
     * [初始化视图]: <BR/>
     */
    protected abstract void initView();

    /**
     * 表明状态栏为沉浸式
     */
    protected boolean isImmersiveStatusBar(){
        // With the default true, onCreate makes the status bar translucent; a subclass returning
        // false gets a light-mode status bar instead.
        return true;
    };

    /**
     * 加载之前的操作
     */
    protected void beforeCreate(){}

    /**
     * 显示提示框，一秒后关闭
     */
    protected void showFailTip(View view, String msg) {
        // Each call builds a new dialog and overwrites toastDialog. The delayed runnable closes
        // whatever dialog the field holds when it fires.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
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

    private void dismissToast() {
        if(toastDialog!=null && toastDialog.isShowing())
        toastDialog.dismiss();
    }

    /**
     * 显示加载提示框
     */
    protected void showLoading(String msg) {
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * 取消加载提示框
     */
    protected void dismissLoading() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    protected void onSystemPermissionBack(){
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }



    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(isImmersiveStatusBar()){
            QMUIStatusBarHelper.translucent(this);
        }else{
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }

        context = this;
        activity = this;

        overridePendingTransition(R.anim.activity_enter_in, R.anim.activity_none);
        beforeCreate();
        setContentView(getLayoutId());
        //绑定注解
        ButterKnife.bind(this);
        // initView runs after ButterKnife.bind, so @BindView fields are set from here on; in
        // beforeCreate they are not yet bound.
        initView();
    }

    @Override
    protected void onDestroy() {
        // Subclasses that registered with EventBus are unregistered here and need not do it
        // themselves.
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
