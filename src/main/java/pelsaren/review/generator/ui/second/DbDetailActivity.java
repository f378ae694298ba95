/*
 * Shows one DataModel's HTML content in a ProgressWebView, with the model's title in the top bar.
 * launch() puts the model into the intent under "model", and initContent() reads it back from
 * there. initContent() then hands the content to loadHtml(), which rewrites the markup on a worker
 * thread. The result is posted back through topBar so the WebView is loaded on the UI thread.
 */
package pelsaren.review.generator.ui.second;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import pelsaren.review.generator.R;
import pelsaren.review.generator.ad.AdActivity;
import pelsaren.review.generator.model.DataModel;
import pelsaren.review.generator.view.ProgressWebView;

public class DbDetailActivity extends AdActivity {

    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_db_detail;
    }

    @Override
    protected void initContent() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // Precondition: the intent must carry a DataModel under "model", as launch() sets it. The
        // cast and the getTitle() call below assume it is present.
        DataModel dataModel = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(dataModel.getTitle());

        loadHtml(dataModel.getContent());
    }

    private void loadHtml(String html) {
        showLoading("加载中...");

        new Thread() {
            @Override public void run() {
                super.run();

                try {
                    Document document = Jsoup.parse(html);

                    // Each img loses its inline style and is sized to 100% width with auto height,
                    // so pictures scale to the WebView's width.
                    Elements elements = document.getElementsByTag("img");
                    for (Element element : elements) {
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }

                    // Removing href leaves each anchor's text in place but gives it nothing to
                    // navigate to.
                    elements = document.getElementsByTag("a");
                    for (Element element : elements) {
                        element.removeAttr("href");
                    }

                    String content = document.toString();

                    // The WebView and the loading indicator must be touched on the UI thread, so
                    // the finished markup is posted to topBar's handler instead of applied on this
                    // worker thread.
                    topBar.post(new Runnable() {
                        @Override public void run() {
                            dismissLoading();
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    // Failures are only printed here; nothing is posted to the UI on this path.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void launch(Context context, DataModel dataModel) {
        Intent intent = new Intent(context, DbDetailActivity.class);
        intent.putExtra("model", dataModel);
        context.startActivity(intent);
    }
}
