/*
 * Shows the SDK's latest debug info as text while the dialog is visible. onStart sets the module's
 * debug listener and onStop clears it, so only a started dialog receives updates. Each update
 * replaces the whole text.
 */
package debug;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.v2xlib.V2XModule;
import com.tencent.v2xlib.bean.debug.DebugInfo;

import java.util.Locale;

/**
 * 调试窗口：显示时接收SDK的调试信息并展示
 */
public class DebugInfoDialog extends Dialog {

    private TextView tvInfo;

    public DebugInfoDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Debug");
        tvInfo = new TextView(getContext());
        // Converts 16 dp to pixels. For example, density 2.0 gives 32 px on every side.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        tvInfo.setPadding(padding, padding, padding, padding);
        setContentView(tvInfo);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //调试信息在socket线程回调，切到主线程显示
        V2XModule.getInstance().setV2XDebugInfoListener(info -> tvInfo.post(() -> showInfo(info)));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the listener stops callbacks from posting text into a dialog that is no longer
        // shown.
        V2XModule.getInstance().setV2XDebugInfoListener(null);
    }

    private void showInfo(DebugInfo info) {
        // The fixed Locale.CHINA keeps a dot as the decimal separator on any device. %.1f rounds
        // to one decimal, so a dis of 12.46 shows as "dis: 12.5".
        tvInfo.setText(String.format(Locale.CHINA, "dis: %.1f\nspd: %.1f\nhead: %.1f\nkey: %d\nwho: %b\ntime: %d",
                info.dis, info.spd, info.head, info.key, info.who, info.curTime));
    }
}
