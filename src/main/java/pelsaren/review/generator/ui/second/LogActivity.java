/*
 * Edits or creates one LogModel entry stored through LitePal. launch() passes an existing model
 * under "model", or null for a new entry. When a model arrives, initContent() switches to edit
 * mode and prefills the title, content and image. The image view add both opens the media picker
 * and previews the chosen image. The chosen path lives in imagePath until save() checks the text,
 * updates the row by id or inserts a new one, and closes the screen.
 */
package pelsaren.review.generator.ui.second;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.select.mediaplug.PickerMediaContract;
import com.select.mediaplug.PickerMediaRequest;
import com.select.mediaplug.PickerMediaResult;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.litepal.LitePal;

import pelsaren.review.generator.R;
import pelsaren.review.generator.ad.AdActivity;
import pelsaren.review.generator.data.Utils;
import pelsaren.review.generator.model.LogModel;

public class LogActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.title)
    EditText et_title;
    @BindView(R.id.content)
    EditText et_content;
    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Null for a new entry. When set, save() updates the row with this model's id instead of
     * inserting a new one.
     */
    private LogModel model;
    private ActivityResultLauncher<PickerMediaRequest> picker;

    private String imagePath;
    private String titleText;
    private String contentText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @Override
    protected void initContent() {
        topBar.setTitle("小说编辑");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        topBar.addRightTextButton("保存", R.id.topbar_right_button)
                .setOnClickListener(this::onSaveClick);

        model = (LogModel) getIntent().getSerializableExtra("model");
        if (model != null) {
            topBar.setTitle("修改");
            et_title.setText(model.getTitle());
            et_content.setText(model.getContent());

            imagePath = model.getImg();
            Glide.with(context).load(imagePath).into(add);
        }

        // registerForActivityResult must be called before the activity is started. The picker is
        // therefore registered during setup and only launched later, from onImageClick().
        picker = registerForActivityResult(new PickerMediaContract(), this::onPickResult);

        add.setOnClickListener(this::onImageClick);

        // This timestamp is only displayed. save() stores its own Date for new entries and leaves
        // the stored date untouched on edits.
        String formatTime = new SimpleDateFormat("yyyy.MM.dd - HH:mm:ss")
                .format(System.currentTimeMillis());

        time.setText(formatTime);

        loadBanner(bannerView, findViewById(R.id.banner_close));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        save();
    }

    private void onPickResult(PickerMediaResult result) {
        if (result.hasMedia()) {
            // Only the first picked item is used. When the result holds no media, the earlier
            // imagePath and preview stay as they were.
            imagePath = result.getMediaList().get(0).getPath();
            Glide.with(context).load(imagePath).into(add);
        }
    }

    private void onImageClick(View view) {
        PickerMediaRequest pickerMediaRequest = new PickerMediaRequest();
        pickerMediaRequest.applyDefaults();
        picker.launch(pickerMediaRequest);
    }

    private void save() {
        titleText = et_title.getText().toString();
        contentText = et_content.getText().toString();

        boolean hadHide = Utils.isHidden(titleText) || Utils.isHidden(contentText);
        if (hadHide) {
            showFailTip(topBar, "输入有误,敏感词汇");
            return;
        }

        // Only content must be non-blank; an empty title is accepted. For example, content of
        // three spaces trims to an empty string and is refused with a toast.
        if (contentText.trim().isEmpty()) {
            showToast("未输入内容");
            return;
        }

        Date now = new Date();

        if (model != null) {
            // Only content, title and img are written on update. img gets whatever imagePath
            // holds, including null if no image was loaded or picked.
            ContentValues values = new ContentValues();

            values.put("content", contentText);
            values.put("title", titleText);
            values.put("img", imagePath);

            LitePal.update(LogModel.class, values, model.getId());
        } else {
            LogModel logModel = new LogModel();

            logModel.setImg(imagePath);
            logModel.setDate(now);
            logModel.setTitle(titleText);
            logModel.setContent(contentText);

            logModel.save();
        }

        finish();
    }

    public static void launch(Context context, LogModel model) {
        Intent intent = new Intent(context, LogActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }
}
