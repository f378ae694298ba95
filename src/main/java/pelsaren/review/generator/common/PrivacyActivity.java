/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int "type"
 * extra that start sets. Each loader posts a form to api/getPolicyInfo with a document key and the
 * channel id. On code 200 it opens the returned page path under a remote base address. On any
 * other code, or on a request error, it falls back to a bundled asset page. After every page
 * finishes loading, JavaScript calls put the company and app names into the page. RxLife ties each
 * request to this activity and delivers results on the main thread.
 */
package pelsaren.review.generator.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import pelsaren.review.generator.R;
import pelsaren.review.generator.base.BaseActivity;
import pelsaren.review.generator.model.ChannelIdConfig;
import pelsaren.review.generator.model.PolicyInfoModel;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        // The two loaders differ only in the umengid value sent and the fallback asset, so keep
        // them in step when changing either.
        RxHttpFormParam params = RxHttp.postForm("api/getPolicyInfo");
        params.add("umengid", "pelsaren.review.generator");
        params.add("channelId", ChannelIdConfig.getValue());
        params.asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<PolicyInfoModel>(){

            @Override
            public void onNext(PolicyInfoModel model) {
                System.out.println("onNext: "+model);
                // dismissLoading is called on the onNext, onComplete and onError paths, so the
                // dialog closes whether the request succeeds or fails.
                dismissLoading();
                // model.getObj() is read only when the code is 200; other codes go straight to the
                // bundled page.
                if(model.getCode()==200)
                    webView.loadUrl("http://advert.example/m/"+model.getObj().getPageUrl());
                else
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onComplete() {
                System.out.println( "onComplete");
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                System.out.println("onError: "+e.getMessage());
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }
        });
    }

    private void loadUserAgreement() {
        showLoading("加载中...");

        RxHttpFormParam params = RxHttp.postForm("api/getPolicyInfo");
        params.add("umengid", "pelsaren.review.generator.UserRule");
        params.add("channelId", ChannelIdConfig.getValue());

        params.asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<PolicyInfoModel>(){

            @Override
            public void onNext(PolicyInfoModel model) {
                System.out.println("onNext: "+model);
                dismissLoading();
                if(model.getCode()==200)
                    webView.loadUrl("http://advert.example/m/"+model.getObj().getPageUrl());
                else
                    webView.loadUrl("file:///android_asset/user_agreement.html");
            }

            @Override
            public void onComplete() {
                System.out.println( "onComplete");
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                System.out.println("onError: "+e.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * type picks the document in initView: 0 opens the privacy policy, and any other value opens
     * the user agreement.
     */
    public static void start(Context context, int type) {
        Intent i = new Intent(context, PrivacyActivity.class);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be enabled for the evaluateJavascript calls in onPageFinished to reach
        // the page's functions.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load, bundled fallback pages included. Both callbacks
                // ignore the returned value.
                webView.evaluateJavascript("setCompany('" + getString(R.string.company_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                //替换页面中的APP名称
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        // The top bar's back button only calls finish, which plays BaseActivity's back animation.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }
}
