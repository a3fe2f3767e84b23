/*
 * Shows one web site in a full-window WebView with JavaScript, DOM storage and script-opened
 * windows enabled, while a nested chrome client handles the browser's callbacks. Page progress
 * drives two progress bars; a full-screen request hides the browser and puts the supplied view in
 * its place with the action bar hidden and immersive flags toggled, and the hide callback reverses
 * each step. A new-window request either sends a maps.google.com link to another app or opens a
 * fresh WebView inside an AlertDialog, which is destroyed when that dialog is dismissed or the
 * page closes the window. The fields customView, subDialog and subWebView carry this state between
 * callbacks.
 */
package it.norlaria.alexandriavr;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    /**
     * Set by onShowCustomView just before showCustomView adds it, and read by hideCustomView to
     * take that same view out again.
     */
    private View customView;
    /**
     * subDialog and subWebView point only at the newest pop-up; each earlier pop-up stays
     * reachable through its own dismiss listener and tag.
     */
    private AlertDialog subDialog;
    private WebView subWebView;

    /**
     * Undoes showCustomView step for step; because toggleImmersiveMode flips flags rather than
     * setting them, the two calls have to alternate to leave the system bars as they were.
     */
    private void hideCustomView() {
        RelativeLayout rootView = findViewById(R.id.main_layout);
        WebView browser = findViewById(R.id.webview);
        rootView.removeView(this.customView);
        browser.setVisibility(View.VISIBLE);
        toggleImmersiveMode();
        Objects.requireNonNull(getSupportActionBar()).show();
    }

    private void showCustomView(View view) {
        RelativeLayout rootView = findViewById(R.id.main_layout);
        WebView browser = findViewById(R.id.webview);
        // The custom view reuses the browser's layout params to take its place.
        browser.setVisibility(View.GONE);
        rootView.addView(view, browser.getLayoutParams());
        toggleImmersiveMode();
        Objects.requireNonNull(getSupportActionBar()).hide();
    }

    /**
     * Settings are applied before loadUrl so the first page already runs with JavaScript, DOM
     * storage and window opening; the chrome client is built here, after setContentView, because
     * its constructor looks up the progress bars.
     */
    protected void setupWebView() {
        WebView webView = findViewById(R.id.webview);
        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setDomStorageEnabled(true);
        webViewSettings.setAppCacheEnabled(true);
        webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webViewSettings.setSupportMultipleWindows(true);
        webView.setWebChromeClient(new MainWebChromeClient());
        webView.loadUrl(getString(R.string.norlaria_url));
        // setAcceptThirdPartyCookies exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }

    public void toggleImmersiveMode() {
        // XOR flips the three flags: from a visibility of 0 one call sets all three and a second
        // call clears them again, but if only some were already set, one call leaves a mixed
        // state.
        int flags = getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                ^ View.SYSTEM_UI_FLAG_FULLSCREEN ^ View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // setDisplayOptions with a single flag replaces every other display option, so the bar
        // shows just the custom layout set on the next line.
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);
        // Must follow setContentView, since it and the chrome client find their views in that
        // layout.
        setupWebView();
    }

    @Override
    public void onPause() {
        // The browser is told of each pause and resume so it can stop and restart its own work
        // along with the activity.
        super.onPause();
        ((WebView) findViewById(R.id.webview)).onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((WebView) findViewById(R.id.webview)).onResume();
    }

    private class MainWebChromeClient extends WebChromeClient {
        ProgressBar progressBar;
        ProgressBar progressBar2;

        /**
         * Every instance, including those made for pop-ups, holds the same two bars from the
         * activity layout, so a pop-up's loading moves them too.
         */
        private MainWebChromeClient() {
            progressBar = MainActivity.this.findViewById(R.id.progressBar);
            progressBar2 = MainActivity.this.findViewById(R.id.progressBar2);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            String url;
            // When the last tap hit a link, requestFocusNodeHref puts its address in the message
            // data under "url"; otherwise url stays null and the pop-up path below runs.
            Message href = view.getHandler().obtainMessage();
            view.requestFocusNodeHref(href);
            url = href.getData().getString("url");
            if (url != null && (url.startsWith("https://maps.google.com") || url.startsWith("http://maps.google.com"))) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK is needed because the intent is started from the application context,
                // not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainActivity.this.getApplicationContext().startActivity(intent);
                return true;
            }
            Context context = MainActivity.this.getApplicationContext();
            // Overwrites any earlier pop-up reference; onCloseWindow finds each pop-up's dialog
            // by its tag.
            MainActivity.this.subWebView = new WebView(context);
            MainActivity.this.subWebView.setVerticalScrollBarEnabled(false);
            MainActivity.this.subWebView.setHorizontalScrollBarEnabled(false);
            MainActivity.this.subWebView.setWebViewClient(new WebViewClient());
            MainActivity.this.subWebView.setWebChromeClient(new MainWebChromeClient());
            MainActivity.this.subWebView.getSettings().setJavaScriptEnabled(true);
            MainActivity.this.subWebView.getSettings().setDomStorageEnabled(true);
            // The dialog is built on the activity, which supplies the window token a dialog needs,
            // while the pop-up WebView itself uses the application context.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            MainActivity.this.subDialog = dialogBuilder.create();
            MainActivity.this.subWebView.setTag(MainActivity.this.subDialog);
            // Back or a tap outside dismisses the dialog too, and the pop-up must not outlive it.
            final WebView popUp = MainActivity.this.subWebView;
            MainActivity.this.subDialog.setOnDismissListener(dialog -> popUp.destroy());
            MainActivity.this.subDialog.setTitle("");
            MainActivity.this.subDialog.setView(MainActivity.this.subWebView);
            MainActivity.this.subDialog.show();
            // Clearing these window flags after show lets the soft keyboard open for text fields
            // inside the pop-up.
            Objects.requireNonNull(MainActivity.this.subDialog.getWindow()).clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            ((WebView.WebViewTransport) resultMsg.obj).setWebView(MainActivity.this.subWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            MainActivity.this.hideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            this.progressBar.setProgress(progress);
            this.progressBar2.setProgress(progress);
            // Bars show whenever progress is below 100; at 40 both read 40 and stay visible, at
            // 100 both hide.
            int visibility = progress == 100 ? View.GONE : View.VISIBLE;
            this.progressBar.setVisibility(visibility);
            this.progressBar2.setVisibility(visibility);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Stored before showing so hideCustomView can later remove this same view.
            MainActivity.this.customView = view;
            MainActivity.this.showCustomView(view);
        }

        @Override
        public void onCloseWindow(WebView window) {
            // Only a pop-up carries its dialog as tag; the main browser is never destroyed here.
            AlertDialog dialog = (AlertDialog) window.getTag();
            try {
                if (dialog != null) {
                    window.destroy();
                }
            } catch (Exception e) {
            }
            // Dismissal sits in its own guard, so a failure in destroy does not keep the dialog on
            // screen.
            try {
                dialog.dismiss();
            } catch (Exception e2) {
            }
        }
    }
}
