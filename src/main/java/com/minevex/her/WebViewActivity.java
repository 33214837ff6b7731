/*
 * Shows one web page inside an activity with a toolbar, swipe-to-refresh and a progress bar. start
 * packs a URL and a title into the intent. onCreate reads them, sets up the WebView with
 * JavaScript and a wide viewport, and loads the URL, or a fallback error page when there is none.
 * The inner client keeps every link inside the same WebView and turns support mailto links into an
 * email intent with device details added. It also drives the progress bar, the refresh spinner and
 * the title as pages start and finish.
 */
package com.minevex.her;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minevex.coreui.extensions.ViewExtensionKt;
import com.minevex.her.util.HerApplication;
import com.minevex.her.util.HerUtil;

import java.util.Locale;

public class WebViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    public static final String START_URL = "start_url";
    public static final String START_URL_TITLE = "start_url_title";

    private WebView webView;
    private ProgressBar mProgressBar;
    private SwipeRefreshLayout mRefresh;

    private String mUrl;

    /**
     * If pageUrl is null, onCreate loads the fallback page instead.
     */
    public static void start(Context context, String pageUrl, String titlePage) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(START_URL, pageUrl);
        intent.putExtra(START_URL_TITLE, titlePage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        configureToolbar(findViewById(R.id.toolbar));
        View content = this.findViewById(android.R.id.content);
        if (content != null) {
            ViewExtensionKt.applySystemBarInsets(content, null, null, null);
        }
        if (getIntent() != null && getIntent().hasExtra(START_URL)) {
            mUrl = getIntent().getStringExtra(START_URL);
        }
        if (getIntent() != null && getIntent().hasExtra(START_URL_TITLE)) {
            setTitle(getIntent().getStringExtra(START_URL_TITLE));
        }

        webView = findViewById(R.id.web_view);
        mProgressBar = findViewById(R.id.progress_bar);
        mRefresh = findViewById(R.id.swipe_refresh);
        mRefresh.setOnRefreshListener(this);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewEmailClient());
        // An absent, null or empty URL falls back to a fixed error page, so the WebView always has
        // something to load.
        webView.loadUrl(mUrl != null && !mUrl.equals("") ? mUrl : "https://app.example/404");
    }

    @Override
    public void onRefresh() {
        // Reload fires onPageStarted. Because the refresh spinner is already showing, the progress
        // bar stays hidden, and onPageFinished stops the spinner.
        webView.reload();
    }

    @Override
    public void onBackPressed(){
        // Back walks the WebView's own history first and leaves the activity only when there is no
        // earlier page.
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            super.onBackPressed();
        }
    }

    private class WebViewEmailClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("mailto:support@app.example") && url.contains("@app.example")) {
                MailTo mailTo = MailTo.parse(url);
                newEmailIntent(WebViewActivity.this, mailTo.getTo(), mailTo.getSubject(), mailTo.getBody());
                view.reload();
                return true;
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        /**
         * A null subject becomes the localized support string and a null body becomes empty. In
         * the footer, the random number times 1000 and the user id are joined with no separator,
         * so 12345 and 678 give 12345000678.
         */
        private Intent newEmailIntent(Activity context, String address, String subject, String body) {
            if (subject == null) {
                subject = getString(R.string.support);
            }
            if (body == null) {
                body = "";
            }

            // Device details plus a random number and the user id are appended to the mail body
            body = String.format(Locale.US, "<!DOCTYPE html><html><body>%s<br><br><br><br><small>%s</small></body></html>", body,
                    String.format(Locale.US, "%s: %s<br>%s: %s<br>%s: %s<br>%s: %s %s", getString(R.string.version), Build.VERSION.RELEASE,
                            getString(R.string.manufacturer), Build.MANUFACTURER,
                            getString(R.string.model), Build.MODEL,
                            getString(R.string.resolution), HerUtil.INSTANCE.getScreenResolution(context),
                            String.format(Locale.US,"<br>%d%d",(HerUtil.INSTANCE.randInt(10000, 99999) * 1000), ((HerApplication) context.getApplicationContext()).getUserId())));

            // With no address the URI holds only the subject, so the subject Help gives
            // mailto:?subject=Help. Otherwise the address goes between mailto: and ?subject=.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse((address == null ? "mailto:?subject=" : "mailto:" + address + "?subject=") + subject));
            // The body is sent both as rendered text and as raw HTML, so the mail app can pick
            // either form.
            intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
            intent.putExtra(Intent.EXTRA_HTML_TEXT, body);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(context, R.string.no_email_client, Toast.LENGTH_SHORT).show();
            }
            return intent;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // mUrl tracks each page that starts loading, not just the first one.
            mUrl = url;
            // The progress bar shows only when the swipe spinner is not already running, so a
            // pull-to-refresh never shows two indicators.
            if (!mRefresh.isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setIndeterminate(true);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only a non-empty page title replaces the toolbar title; otherwise the intent's title
            // or the previous page's title stays.
            if (view != null && view.getTitle() != null && !view.getTitle().equals("")) {
                setTitle(view.getTitle());
            }
            // Both indicators are cleared on every finish, whichever of them was shown.
            mRefresh.setRefreshing(false);
            mProgressBar.setVisibility(View.INVISIBLE);
        }
    }
}
