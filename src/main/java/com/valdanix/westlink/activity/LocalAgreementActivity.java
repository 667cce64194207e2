package com.valdanix.westlink.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdanix.westlink.R;

/**
 * 协议页面: shows the title and the page named by the "title" and "url" extras; the page is one of
 * the app's assets.
 */
public class LocalAgreementActivity extends RootActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onInit() {
        super.onInit();
        // Set here, before RootActivity binds the views, so tv_title can be found.
        setContentView(R.layout.activity_agreement);
    }

    @Override
    protected void onFindViews() {
        super.onFindViews();
        // A missing title extra shows an empty title.
        tvTitle.setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // links stay in this page rather than opening a browser
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(pageUrl(getIntent().getStringExtra("url")));
    }

    /**
     * The address the page is loaded from.
     */
    protected String pageUrl(String url) {
        return "file:///android_asset/" + url;
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Back is the only bound click.
        finish();
    }
}
