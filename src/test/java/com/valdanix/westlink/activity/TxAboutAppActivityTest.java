/*
 * Tests the About screen against an in-process SMTP server. setUp points TencentEmailFactory's
 * static fields at that server, resets the V2X host and releases the logger before building the
 * screen, so no logger or log files carry over from an earlier test. exportTo writes a log line,
 * waits until it is on disk, taps the log button and answers the save-document request with a
 * content URI that the shadow resolver maps to a file, or leaves unmapped. The mail tests then
 * read what the server received. The agreement tests open the started activity with its intent and
 * read what its WebView loaded.
 */
package com.valdanix.westlink.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.nordarix.ilog.Logger;
import com.nordarix.ilog.LoggerHelper;
import com.tencent.v2xlib.V2xHost;
import com.valdanix.westlink.R;
import com.valdanix.westlink.tools.email.TencentEmailFactory;
import com.valdanix.westlink.view.textview.BlueClickableSpan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;

import servers.LocalSmtpServer;

/**
 * The About screen: its version, the log mailed to a local SMTP server, the agreement pages.
 */
@RunWith(RobolectricTestRunner.class)
public class TxAboutAppActivityTest {

    private LocalSmtpServer server;
    private TxAboutAppActivity activity;

    @Before
    public void setUp() throws Exception {
        // The same user and password are set on the factory below, so sending can log in to this
        // server.
        server = new LocalSmtpServer("sender@localhost", "secret");
        TencentEmailFactory.host = server.host();
        TencentEmailFactory.port = server.port();
        // The local server is reached over a plain connection.
        TencentEmailFactory.ssl = false;
        TencentEmailFactory.user = "sender@localhost";
        TencentEmailFactory.password = "secret";
        TencentEmailFactory.from = "sender@localhost";
        V2xHost.reset();
        // Released so that no logger exists until exportTo starts one;
        // withoutLogsNothingIsSavedOrSent depends on that.
        Logger.Companion.release();
        activity = Robolectric.buildActivity(TxAboutAppActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheVersionAndBackCloses() {
        assertEquals("版本号: 1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        click(activity, R.id.iv_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLogButtonMailsTheZippedLogs() throws Exception {
        File saved = new File(activity.getCacheDir(), "saved.zip");
        exportTo(saved);
        // one mail, a copy for each of its two recipients
        MimeMessage[] mails = server.received(1, 10_000);
        assertEquals(2, mails.length);
        // The zip attachment holds a log entry whose path starts with log/v2x_ and whose text
        // contains the line exportTo wrote.
        String entries = unzip(attachment(mails[0], "v2xLog.zip").getInputStream());
        assertTrue(entries, entries.contains("log/v2x_") && entries.contains("the line to mail"));
        // The saved document has the same length as the zip kept in the files dir, so the file
        // saved is the one mailed.
        assertEquals(new File(activity.getFilesDir(), "v2xLog.zip").length(), saved.length());
        // Sending finishes off the main thread, so this waits for a toast before checking it.
        V2xHost.await(ShadowToast::getTextOfLatestToast);
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aZipThatCannotBeSavedIsStillMailed() throws Exception {
        // With null no output stream is registered for the URI, so saving fails, yet the mail
        // still goes out.
        exportTo(null);
        assertEquals(2, server.received(1, 10_000).length);
    }

    @Test
    public void withoutLogsNothingIsSavedOrSent() {
        click(activity, R.id.ll_log);
        // With no logger started, the tap only logs that the export completed; no save request
        // follows and no mail arrives within the shorter wait.
        assertTrue(ShadowLog.getLogsForTag("RingLog").stream().anyMatch(log -> log.msg.startsWith("日志导出onLogExportComplete")));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(0, server.received(1, 1_000).length);
    }

    @Test
    public void aBadAddressIsShownAndNothingSent() throws Exception {
        // Reflection puts an invalid address in the private recipient field; the failure message
        // from the mail library's address check is shown as the toast.
        Field to = TxAboutAppActivity.class.getDeclaredField("toEmail");
        to.setAccessible(true);
        to.set(activity, "not an address");
        exportTo(new File(activity.getCacheDir(), "saved.zip"));
        V2xHost.await(ShadowToast::getTextOfLatestToast);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Local address contains control or whitespace"));
        assertEquals(0, server.received(1, 1_000).length);
    }

    @Test
    public void thePrivacyLinkShowsTheLocalPageWithItsTitle() throws Exception {
        click(activity, R.id.ll_privacy);
        LocalAgreementActivity page = open(shadowOf(activity).getNextStartedActivity(), LocalAgreementActivity.class);
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("file:///android_asset/private.html", loaded(page));
        // Throws if the asset is missing, so the page loaded above really exists.
        page.getAssets().open("private.html").close();
        click(page, R.id.iv_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aBlueLinkOpensAWebAddressOrTheLocalPage() {
        ShadowActivity shadow = shadowOf(activity);
        // A web address opens AgreementActivity with that URL; a bare file name opens
        // LocalAgreementActivity with the asset URL and its title.
        new BlueClickableSpan(activity, "https://agreement.example/terms").onClick(null);
        assertEquals("https://agreement.example/terms", loaded(open(shadow.getNextStartedActivity(), AgreementActivity.class)));
        new BlueClickableSpan(activity, "private.html").onClick(null);
        LocalAgreementActivity local = open(shadow.getNextStartedActivity(), LocalAgreementActivity.class);
        assertEquals("file:///android_asset/private.html", loaded(local));
        assertEquals("隐私协议", ((TextView) local.findViewById(R.id.tv_title)).getText().toString());
    }

    /** Logs a line, taps the log button and saves the export to the given file (null: it can't be saved). */
    private void exportTo(File saved) throws Exception {
        LoggerHelper.initLogger(activity, true);
        Logger.info("About", "the line to mail");
        File logDir = new File(LoggerHelper.getLogPath(activity));
        // The logger writes to disk after a delay, so this waits until the first log file holds
        // the line before exporting.
        V2xHost.await(() -> new String(Files.readAllBytes(logDir.listFiles()[0].toPath()),
                StandardCharsets.UTF_8).contains("the line to mail"));
        click(activity, R.id.ll_log);
        // The screen waits on a result for the document the user picks.
        Intent save = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.getAction());
        // the document the user picks, as the documents provider hands it out
        Uri document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Av2xLog.zip");
        if (saved != null) {
            // Maps the URI to the file so the screen's write lands there; without it nothing backs
            // the URI.
            shadowOf(activity.getContentResolver()).registerOutputStream(document, new FileOutputStream(saved));
        }
        shadowOf(activity).receiveResult(save, Activity.RESULT_OK, new Intent().setData(document));
        // Runs the result's handling, which saves the zip and starts the mail.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view; ButterKnife takes the next tap only once the main thread has run. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static Part attachment(MimeMessage mail, String name) throws Exception {
        Multipart parts = (Multipart) mail.getContent();
        // Returns the first body part with that file name, and fails the test when none matches.
        for (int i = 0; i < parts.getCount(); i++) {
            if (name.equals(parts.getBodyPart(i).getFileName())) {
                return parts.getBodyPart(i);
            }
        }
        throw new AssertionError("no attachment " + name);
    }

    /** The zip's entry names, each followed by its text. */
    private static String unzip(InputStream in) throws Exception {
        StringBuilder text = new StringBuilder();
        try (ZipInputStream zip = new ZipInputStream(in)) {
            byte[] buffer = new byte[4096];
            // Each entry is read to its end in 4096-byte chunks, then appended as name, newline
            // and UTF-8 text, with nothing between one entry's text and the next name.
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                for (int n; (n = zip.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                text.append(entry.getName()).append('\n').append(bytes.toString("UTF-8"));
            }
        }
        return text.toString();
    }
}
