/*
 * Shows the app version and a privacy link, and exports the current log and mails it as an
 * attachment. A tap on the log row asks LogExportUtils to export. When its listener fires, the zip
 * path is derived from the log directory and the send is queued on a two-thread pool, because
 * Android does not allow network work such as SMTP on the main thread. send builds the message and
 * reports the outcome through runOnUiThread. onActivityResult passes results on to LogExportUtils,
 * and onDestroy shuts the pool down only when the page is really finishing.
 */
package com.valdanix.westlink.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdanix.westlink.R;
import com.valdanix.westlink.tools.AppInfoUtil;
import com.valdanix.westlink.tools.IntentUtil;
import com.valdanix.westlink.tools.email.TencentEmailFactory;
import com.nordarix.ilog.ILogExportListener;
import com.nordarix.ilog.LogExportUtils;
import com.nordarix.ilog.LoggerHelper;
import com.jalletia.devring.other.RingLog;
import com.jalletia.devring.other.toast.RingToast;
import com.louisgeek.javamail.EmailMessage;
import com.louisgeek.javamail.interfaces.IEmailFactory;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.mail.Address;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

public class TxAboutAppActivity extends RootActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onInit() {
        super.onInit();
        iSystemBarPresenterCompl.setSysTextGray();
        setContentView(R.layout.activity_tx_about_app);
    }

    @Override
    protected void onFindViews() {
        super.onFindViews();
        tvVersion.setText("版本号: " + AppInfoUtil.getVerName(this));
    }


//***************log导出


    private ExecutorService executorService = Executors.newFixedThreadPool(2);

    /**
     * Both recipient fields go to setTOAddresses in send. A malformed value fails there with an
     * AddressException, which is shown as a toast.
     */
    private String toEmail = "log-recipient@mail.example";
    private String toEmail2 = "log-recipient2@mail.example";
    private String bccEmail = "log-bcc@mail.example";



    @OnClick({R.id.iv_back, R.id.ll_log, R.id.ll_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_log:
                // LogExportUtils calls this listener when the export ends. The zip to send is
                // located by path next to the log directory, not taken from the returned uri.
                LogExportUtils.exportCurLog(this, new ILogExportListener() {
                    @Override
                    public void onLogExportComplete(boolean success, Uri uri) {

                        String logPath = LoggerHelper.getLogPath(TxAboutAppActivity.this);

                        File parent = new File(logPath).getParentFile();
                        // For example, a log path of <dir>/logs/app.log gives the parent
                        // <dir>/logs and the attachment <dir>/logs/v2xLog.zip.
                        final String filePathName = parent + File.separator + "v2xLog.zip";
                        RingLog.i("日志导出onLogExportComplete：" + parent);
                        if (TextUtils.isEmpty(filePathName)) {
                            RingToast.show("当前无可发送日志");
                            return;
                        }
                        executorService.execute(new Runnable() {
                            @Override
                            public void run() {
                                // The File is created inside the task, so send checks whether the
                                // zip exists when the task runs, not when it was queued.
                                File file = new File(filePathName);
                                send(file);
                            }
                        });

                    }
                });

                break;
            case R.id.ll_privacy:
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私协议");
                // The title and the page name "private.html" reach LocalAgreementActivity through
                // these bundle keys.
                bundle.putString("url", "private.html");
                IntentUtil.redirect(this, LocalAgreementActivity.class, false, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending send still finishes; a page rebuilt while the save dialog is open keeps its pool
        // for the export result that comes back to it.
        if (isFinishing()) executorService.shutdown();
    }

    Intent data;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no Intent stops here and never reaches LogExportUtils.
        if (data == null) {
            return;
        }
        this.data = data;
        // Every result that has data is handed over with its request and result codes, and
        // LogExportUtils decides whether the result belongs to the export started from the log
        // row.
        LogExportUtils.onExportCurLog(this, requestCode, resultCode, data);
    }

    private void send(final File file) {
        // If the zip is missing, the send ends with no toast at all.
        if (!file.exists()) {
            return;
        }

        IEmailFactory emailFactory = new TencentEmailFactory();
        try {
            EmailMessage msg = EmailMessage.newBuilder()
                    .setTitle("GoLinkAPP")
                    .setText("GoLinkAPP")
                    .setContent("GoLinkAPP日志：" + file.getName())
                    .addFile(file)
                    .setTOAddresses(new Address[]{new InternetAddress(toEmail), new InternetAddress(toEmail2)})
                    .build();
            // The SMTP send blocks the pool thread, and the success toast follows only if it
            // returns normally.
            emailFactory.getProtocolSmtp().send(msg);

            // Toasts are posted to the UI thread because send runs on a pool thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RingToast.show("发送成功！");
                }
            });
        } catch (AddressException e) {
            // The InternetAddress constructors throw AddressException for a malformed recipient
            // string, and its message becomes the toast text.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RingToast.show(e.getMessage());
                }
            });
        }
    }
}
