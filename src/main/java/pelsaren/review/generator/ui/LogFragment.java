/*
 * Shows text log entries stored with LitePal, lets the user add one from the input box, open one
 * in LogActivity, or delete one after confirming. The click handlers only record what to do, in
 * addMode or pendingLog, and then call schedulePending. handlePendingSave does the saving or
 * opening, and lazyLoad posts it to flFeed. The list is read again from the database in initView,
 * in onResume and after each save, while a delete removes the item from the adapter directly.
 */
package pelsaren.review.generator.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import org.litepal.LitePal;

import pelsaren.review.generator.R;
import pelsaren.review.generator.ad.AdFragment;
import pelsaren.review.generator.adapter.LogAdapter;
import pelsaren.review.generator.model.LogModel;
import pelsaren.review.generator.ui.second.LogActivity;

/**
 * 日志片段（用于添加或查看日志）
 */
public class LogFragment extends AdFragment {
    @BindView(R.id.qib_save)
    QMUIAlphaImageButton qibSave;   // 保存按钮

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.et_des)
    EditText etDes;                  // 日志内容输入框
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private LogAdapter adapter;

    /**
     * Holds the result of the last database read; each loadLogs call replaces it.
     */
    private List<LogModel> logs;
    // 待跳转到详情页的日志
    private LogModel pendingLog;
    // 是否添加模式（-1 表示否）
    private int addMode = -1;
    /**
     * 延迟加载（准备就绪后执行）
     */
    @Override
    protected void lazyLoad() {
        // Posting to flFeed runs handlePendingSave later on the main thread, not inside this call.
        flFeed.post(this::handlePendingSave);
    }

    /**
     * 生命周期：页面获得焦点时重新加载数据（确保列表最新）
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reading again here shows entries changed while the page was hidden; it relies on adapter
        // already having been created in initView.
        loadLogs(); // 重新加载日志列表
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_log;
    }

    /**
     * 获取日志列表
     */
    private void loadLogs() {
        // Sorting by id descending puts the entry with the largest id first.
        logs = LitePal.order("id desc").find(LogModel.class);
        adapter.setList(logs);
    }

    /**
     * 初始化视图控件
     */
    @Override
    protected void initView() {
        initFeedView(flFeed);
        // 设置点击监听
        qibSave.setOnClickListener(this::onAddClick);

        // 初始化 RecyclerView
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LogAdapter();
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onLogItemClick);
        // 长按删除列表项
        adapter.setOnItemLongClickListener(this::showDeleteDialog);
        // 设置空视图（列表无数据时显示）
        adapter.setEmptyView(R.layout.layout_empty);
        // 加载数据
        loadLogs();
    }

    /**
     * 点击保存按钮，标记待处理添加日志
     */
    private void onAddClick(View view) {
        addMode = 1;
        schedulePending();
    }

    /**
     * 点击日志项，标记待处理跳转到详情页
     */
    private void onLogItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The entry is read when the item is clicked, so a later reload does not change which one
        // opens.
        pendingLog = this.adapter.getItem(position);
        schedulePending();
    }

    /**
     * 处理延迟保存：保存新日志或跳转日志详情
     */
    private void handlePendingSave() {
        // addMode is checked before pendingLog, so if both are set only the save happens.
        if (addMode != -1) {
            String des = etDes.getText().toString().trim();
            // Because des is trimmed first, input of only spaces becomes empty and shows the tip
            // instead of saving.
            if (!TextUtils.isEmpty(des) && des.length() > 0) {
                LogModel model = new LogModel();
                model.setContent(des);
                model.save();

                // Clearing the box after a save means a second press with no new text shows the
                // tip rather than saving the same entry again.
                etDes.setText("");
                loadLogs(); // 重新加载列表
            } else {
                showFailTip(flFeed, "请输入内容");
            }
        } else if (pendingLog != null) {
            LogActivity.launch(context, pendingLog); // 跳转到详情
        }
        // Both markers are reset after every branch, so a request that was handled or rejected
        // does not run again on the next call.
        pendingLog = null;
        addMode = -1;
    }

    /**
     * 显示删除日志确认对话框
     */
    private boolean showDeleteDialog(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setMessage("确定要删除吗？");
        builder.addAction("取消", (dialog, index) -> dialog.dismiss());
        builder.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                (dialog, index) -> deleteLog(position, dialog, index));
        builder.show();
        // Returning true marks the long press as handled, so the item click listener does not also
        // fire.
        return true;
    }

    /**
     * 删除日志条目（数据库 + 列表）
     */
    private void deleteLog(int position, QMUIDialog dialog, int index) {
        // position is the one captured when the dialog was shown; the entry is read before removal
        // so its id is still available.
        LogModel currentModel = adapter.getItem(position);
        LitePal.delete(LogModel.class, currentModel.getId()); // 从数据库删除
        // removeAt updates only the adapter, so the list is not read again from the database.
        adapter.removeAt(position); // 从列表中移除

        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
