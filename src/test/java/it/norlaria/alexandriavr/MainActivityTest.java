/*
 * Robolectric tests of MainActivity's WebView setup and of the WebChromeClient it installs. Before
 * each test, launch() builds a fresh activity and captures its WebView and that client. Tests then
 * call the client directly for progress, pop-up windows, closing and fullscreen. They check the
 * views, dialogs, started intents and the calls the shadow WebView records. The RendererWebView
 * shadow supplies the handler and the focused link that pop-up handling reads, and openPopUp
 * stands in for the page asking for a new window.
 */
package it.norlaria.alexandriavr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * Every WebView created in these tests, pop-ups included, uses the shadow below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.RendererWebView.class)
public class MainActivityTest {

    /** The page renderer's part that Robolectric's WebView lacks: a handler, and the focused link. */
    @Implements(WebView.class)
    public static class RendererWebView extends ShadowWebView {
        /**
         * Static so the test can set the link that any WebView reports, and launch() resets it to
         * null so pop-ups default to opening in a dialog.
         */
        static String focusedHref;

        @Implementation
        protected Handler getHandler() {
            // Messages sent through this handler run on the main looper, which tests drain with
            // idle().
            return new Handler(Looper.getMainLooper());
        }

        @Implementation
        protected void requestFocusNodeHref(Message hrefMsg) {
            // Fills the bundle under "url" at once, without sending the message, so code reading
            // that key right after the call sees focusedHref, or null when unset.
            hrefMsg.getData().putString("url", focusedHref);
        }
    }

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView webView;
    private WebChromeClient chrome;

    @Before
    public void launch() {
        RendererWebView.focusedHref = null;
        // setup() takes the activity through create, start and resume, so the site is loaded and
        // the chrome client installed before any test runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.webview);
        chrome = shadowOf(webView).getWebChromeClient();
    }

    private WebView openPopUp() {
        // The transport must belong to this WebView, and the activity hands the pop-up back by
        // setting it on the transport.
        WebView.WebViewTransport transport = webView.new WebViewTransport();
        Message resultMsg = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        // Arguments are not a dialog and a user gesture; the activity must accept the window.
        assertTrue(chrome.onCreateWindow(webView, false, true, resultMsg));
        // Null when the activity set no WebView, as for maps links.
        return transport.getWebView();
    }

    @Test
    public void launchLoadsTheSiteWithTheProgressBarInTheActionBar() {
        assertEquals(activity.getString(R.string.norlaria_url), shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertTrue(webView.getSettings().supportMultipleWindows());
        ActionBar bar = activity.getSupportActionBar();
        // The mask checks only the custom-view bit, whatever other display options are set.
        assertEquals(ActionBar.DISPLAY_SHOW_CUSTOM, bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_CUSTOM);
        assertEquals(R.id.progressBar2, bar.getCustomView().getId());
    }

    @Test
    public void progressShowsOnBothBarsAndHidesThemAtExactlyHundred() {
        ProgressBar progressBar = activity.findViewById(R.id.progressBar);
        ProgressBar progressBar2 = activity.findViewById(R.id.progressBar2);
        chrome.onProgressChanged(webView, 99);
        assertEquals(99, progressBar.getProgress());
        assertEquals(99, progressBar2.getProgress());
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals(View.VISIBLE, progressBar2.getVisibility());
        // 99 left both bars visible and 100 hides them, so the cut-off is exactly 100.
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, progressBar.getVisibility());
        assertEquals(View.GONE, progressBar2.getVisibility());
    }

    @Test
    public void popUpOpensInADialogAndItsProgressDrivesTheSameBars() {
        WebView popUp = openPopUp();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(popUp.getSettings().getJavaScriptEnabled());
        shadowOf(popUp).getWebChromeClient().onProgressChanged(popUp, 40);
        assertEquals(40, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
        dialog.cancel();
        // cancel() delivers its listener through the main looper, so that queue must be run before
        // destroy can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(popUp).wasDestroyCalled());
    }

    @Test
    public void mapsLinksOpenInTheirOwnAppInsteadOfADialog() {
        for (String href : new String[] {"https://maps.google.com/?q=Roma", "http://maps.google.com/?q=Roma"}) {
            RendererWebView.focusedHref = href;
            assertNull(openPopUp());
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(href), intent.getData());
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        assertNull(ShadowDialog.getLatestDialog());
        // Here maps.google.com is only in the path, and a dialog is expected, so merely containing
        // that text does not send a link out of the app.
        RendererWebView.focusedHref = "https://www.norlaria.it/maps.google.com";
        openPopUp();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void closingThePopUpDestroysItAndDismissesTheDialog() {
        // Closing the main page must not destroy it.
        chrome.onCloseWindow(webView);
        assertFalse(shadowOf(webView).wasDestroyCalled());
        WebView popUp = openPopUp();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A second pop-up shows that closing the first leaves the others open.
        WebView laterPopUp = openPopUp();
        Dialog laterDialog = ShadowDialog.getLatestDialog();
        shadowOf(popUp).getWebChromeClient().onCloseWindow(popUp);
        assertTrue(shadowOf(popUp).wasDestroyCalled());
        assertFalse(dialog.isShowing());
        assertFalse(shadowOf(laterPopUp).wasDestroyCalled());
        assertTrue(laterDialog.isShowing());
    }

    @Test
    public void fullscreenReplacesTheBrowserAndHidingItUndoesEachStep() {
        View page = new View(activity);
        View decor = activity.getWindow().getDecorView();
        chrome.onShowCustomView(page, () -> { });
        // Runs any work the activity posted, as the hide step below does too.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, webView.getVisibility());
        assertSame(activity.findViewById(R.id.main_layout), page.getParent());
        // The whole flag set is compared, and it must return to 0 after hiding.
        assertEquals(4102, decor.getSystemUiVisibility());
        assertFalse(activity.getSupportActionBar().isShowing());
        chrome.onHideCustomView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertNull(page.getParent());
        assertEquals(0, decor.getSystemUiVisibility());
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void pauseAndResumeReachTheWebView() {
        // onResume was already recorded during setup() in launch(), and pause() adds onPause.
        controller.pause();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
        assertTrue(shadowOf(webView).wasOnResumeCalled());
    }
}
