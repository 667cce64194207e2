/*
 * Tests profile editing for a user "open-1" signed in on a fresh account server before each test.
 * Each edit screen is built, filled and saved through its button; the screens finish only after
 * the server has answered, so each test awaits isFinishing. It then checks both user, the server's
 * own record, and the local copy in TheApp.PF. The avatar tests point CosXmlService's storage at a
 * temporary folder, so an upload becomes a file whose URL can be opened, and stop() clears that
 * setting.
 */
package com.valdanix.westlink.activity;

import static com.valdanix.westlink.activity.Accounts.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.v2xlib.V2XModule;
import com.tencent.v2xlib.login.LoginManager;
import com.valdanix.westlink.R;
import com.valdanix.westlink.TheApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import app.v2x.net.WsServerManager;
import servers.AccountServer;

/** Profile edits, avatar and account deletion of a signed-in WeChat user, against the account server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AccountServer server;
    /**
     * The server's own record for the user, changed by each request, so reading it after an await
     * shows what the server stored.
     */
    private JsonObject user;

    @Before
    public void signIn() throws Exception {
        server = Accounts.server();
        user = Accounts.signedIn(server, "open-1", "老王");
    }

    @After
    public void stop() throws Exception {
        // Cleared so later tests do not upload into this test's temporary folder, which is deleted
        // afterwards.
        CosXmlService.setStorageDir(null);
        server.shutdown();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        Accounts.click(activity.findViewById(id));
    }

    @Test
    public void nicknameAndIdNumberChangeOnTheServerAndInPf() throws Exception {
        TxBindingNickNameActivity nickname = Robolectric.setupActivity(TxBindingNickNameActivity.class);
        click(nickname, R.id.tv_save);
        // An empty nickname is refused with a toast before any request is sent.
        assertEquals("请输入新昵称", ShadowToast.getTextOfLatestToast());
        type(nickname, R.id.edt_nickname, "老李");
        click(nickname, R.id.tv_save);
        assertTrue(await(nickname::isFinishing));
        assertEquals("老李", user.get("NickName").getAsString());
        assertEquals("老李", TheApp.PF.getNickName());

        TxBindingIdNumberActivity idNumber = Robolectric.setupActivity(TxBindingIdNumberActivity.class);
        type(idNumber, R.id.edt_IDNumber, "510100199001010011");
        click(idNumber, R.id.tv_save);
        assertTrue(await(idNumber::isFinishing));
        assertEquals("510100199001010011", user.get("IDNumber").getAsString());
        assertEquals("510100199001010011", TheApp.PF.getIdNumber());
    }

    @Test
    public void thePhoneChangesWithTheCodeTheServerSent() throws Exception {
        TxBindingPhoneActivity phone = Robolectric.setupActivity(TxBindingPhoneActivity.class);
        click(phone, R.id.tv_getCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.edt_phone, "13800000000");
        click(phone, R.id.tv_getCode);
        // The code the server generated for this number, read from its codes map; await polls
        // until it appears.
        String code = await(() -> server.codes.get("13800000000"));
        // The send button stays disabled once a code has gone out.
        assertFalse(phone.findViewById(R.id.tv_getCode).isEnabled());

        // Always a wrong code: if the server sent "000000" this types "111111", otherwise it types
        // "000000".
        type(phone, R.id.edt_getCode, code.equals("000000") ? "111111" : "000000");
        click(phone, R.id.tv_save);
        // The "code sent" toast is still the latest until the server's rejection replaces it, so
        // await skips it and returns the error toast.
        assertEquals("验证码出错", await(() -> ShadowToast.getTextOfLatestToast().equals("验证码已发送") ? null : ShadowToast.getTextOfLatestToast()));
        type(phone, R.id.edt_getCode, code);
        click(phone, R.id.tv_save);
        // Typed after save was tapped; the server still stores 13800000000, so the number sent is
        // the one shown at the tap.
        type(phone, R.id.edt_phone, "13900000000");
        assertTrue(await(phone::isFinishing));
        assertEquals("13800000000", user.get("Phone").getAsString());
        assertEquals("13800000000", TheApp.PF.getPhone());
    }

    /** The avatar screen, uploading into the test folder, with its third preset tapped. */
    private TxSettingIconActivity iconWithThirdPresetTapped() {
        CosXmlService.setStorageDir(folder.getRoot());
        TxSettingIconActivity icon = Robolectric.setupActivity(TxSettingIconActivity.class);
        RecyclerView grid = icon.findViewById(R.id.rv);
        // Exact specs give the grid a size, so it lays out and creates the view holders that
        // position 2, the third preset, needs.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        return icon;
    }

    @Test
    public void aPresetAvatarIsUploadedAndItsUrlSavedOnTheProfile() throws Exception {
        TxSettingIconActivity icon = iconWithThirdPresetTapped();
        click(icon, R.id.tv_right);
        assertTrue(await(icon::isFinishing));
        String url = TheApp.PF.getAvatarUrl();
        assertTrue(url, url.endsWith("/tx_user_icon3.png"));
        assertEquals(url, user.get("AvatarUrl").getAsString());
        // The saved URL is a file URI inside the test folder, and the upload wrote a non-empty
        // file there.
        assertTrue(new File(URI.create(url)).length() > 0);
    }

    @Test
    public void aPhotoPickedAfterAPresetIsTheOneUploaded() throws Exception {
        TxSettingIconActivity icon = iconWithThirdPresetTapped();
        File photo = folder.newFile("me.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Opens the picker; receiveResult then hands back one LocalMedia in the form
        // PictureSelector.putIntentResult builds, as the picker would.
        click(icon, R.id.iv_user);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        shadowOf(icon).receiveResult(shadowOf(icon).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        click(icon, R.id.tv_right);
        assertTrue(await(icon::isFinishing));
        // The picked photo replaces the preset tapped earlier.
        assertTrue(TheApp.PF.getAvatarUrl(), TheApp.PF.getAvatarUrl().endsWith("/me.jpg"));
    }

    @Test
    public void deleteRemovesTheUserOnTheServerAndTheLocalLogin() throws Exception {
        // Account deletion also logs out, which needs these set up.
        V2XModule.getInstance().init(Robolectric.setupActivity(Activity.class));
        WsServerManager.getInstance().init(TheApp.getAppContext());
        // Moving the record to another key makes the server answer "user not exist"; the failure
        // is shown in a toast and the local login stays.
        server.users.put("open-2", server.users.remove("open-1"));
        TxLogoutActivity logout = Robolectric.setupActivity(TxLogoutActivity.class);
        click(logout, R.id.tv_logout);
        assertEquals("注销失败：user not exist", await(ShadowToast::getTextOfLatestToast));
        assertTrue(LoginManager.getInstance().isUserLogin());

        // With the record back under its key, deletion succeeds, empties the server, logs out and
        // clears the car open id in PF.
        server.users.put("open-1", server.users.remove("open-2"));
        click(logout, R.id.tv_logout);
        assertTrue(await(logout::isFinishing));
        assertTrue(server.users.isEmpty());
        assertFalse(LoginManager.getInstance().isUserLogin());
        assertEquals("", TheApp.PF.getCarOpenId());
    }
}
