package pelsaren.review.generator.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import e.a.a.g.a;

import h.f.i.p;
import h.f.i.r;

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
        p params = p.n("api/getPolicyInfo");
        params.d("umengid", "pelsaren.review.generator");
        params.d("channelId", ChannelIdConfig.getValue());
        ((f_2) ((r) params).b(PolicyInfoModel.class).g(h_2.c(this))).a(new a<PolicyInfoModel>(){

            @Override
            public void d(PolicyInfoModel model) {
                System.out.println("onNext: "+model);
                dismissLoading();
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

        p params = p.n("api/getPolicyInfo");
        params.d("umengid", "pelsaren.review.generator.UserRule");
        params.d("channelId", ChannelIdConfig.getValue());

        ((f_2) ((r) params).b(PolicyInfoModel.class).g(h_2.c(this))).a(new a<PolicyInfoModel>(){

            @Override
            public void d(PolicyInfoModel model) {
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
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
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
            topBar.m("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.m("用户协议");
            loadUserAgreement();
        }
        topBar.j().setOnClickListener(this::onBackClick);
    }
}
