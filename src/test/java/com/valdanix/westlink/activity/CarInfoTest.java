/*
 * Tests the car info screens against a local AccountServer. TxCarInfoActivity registers or updates
 * the car on the server, while GxxCarInfoActivity only stores its form in TheApp.PF. Each test
 * starts a fresh SDK with Accounts.server and uses a temporary folder as the upload storage
 * directory, so the size of an uploaded photo can be checked. stop destroys the opened screen,
 * restores the storage directory and shuts the server down. Results are read from the server's
 * users map and from TheApp.PF.
 */
package com.valdanix.westlink.activity;

import static com.valdanix.westlink.activity.Accounts.await;
import static com.valdanix.westlink.activity.Accounts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.CosXmlService;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import servers.AccountServer;

/** Car info: registration and update with the form on TxCarInfoActivity, local save on GxxCarInfoActivity. */
@RunWith(RobolectricTestRunner.class)
public class CarInfoTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AccountServer server;
    /**
     * Every test must set this, because stop calls destroy on it without a null check.
     */
    private ActivityController<? extends Activity> screen;

    @Before
    public void start() throws Exception {
        server = Accounts.server();
        CosXmlService.setStorageDir(folder.getRoot());
    }

    @After
    public void stop() throws Exception {
        screen.destroy();
        CosXmlService.setStorageDir(null);
        server.shutdown();
    }

    /**
     * from selects the register mode and userInfo carries the new user's JSON. Passing null for
     * both opens the car of the user already signed in.
     */
    private TxCarInfoActivity open(String from, String userInfo) {
        Intent intent = new Intent(TheApp.getAppContext(), TxCarInfoActivity.class)
                .putExtra(TxCarInfoActivity.ACTIVITY_TYPE_CAR_INFO, from).putExtra("userInfo", userInfo);
        screen = Robolectric.buildActivity(TxCarInfoActivity.class, intent).setup();
        return (TxCarInfoActivity) screen.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * An exact 1080 by 1920 measure and layout make the RecyclerView create holders for its
     * visible rows. findViewHolderForAdapterPosition finds only laid-out rows.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Picks the province at position from the popup, types the number and picks the first car kind. */
    private static void fillPlate(TxCarInfoActivity car, int position, String number) {
        // The steps go province popup, then the typed number, then kind dialog item 0. The
        // assertions show that position 28 gives 川, position 4 gives 冀, and kind item 0 gives
        // 社会车辆.
        click(car.findViewById(R.id.tv_province_code));
        RecyclerView provinces = shadowOf(car.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_select_province_code);
        layout(provinces);
        click(provinces.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title));
        ((EditText) car.findViewById(R.id.edt_carID)).setText(number);
        click(car.findViewById(R.id.tv_carKind));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    @Test
    public void aNewUserRegistersWithTheFormAndACarPhoto() throws Exception {
        TxCarInfoActivity car = open(TxCarInfoActivity.ACTIVITY_TYPE_CAR_INFO_REGISTER, "{\"OpenID\":\"wx-open-2\",\"TypeID\":\"weixin\",\"NickName\":\"小红\"}");
        // await keeps running the looper until the check returns true, or for up to 10 s.
        assertTrue(await(() -> car.findViewById(R.id.rl_register_tip).getVisibility() == View.VISIBLE));
        click(car.findViewById(R.id.tv_save));
        // Saving an empty form stops at the province check and shows this toast.
        assertEquals("请选择车牌所属地简称", ShadowToast.getTextOfLatestToast());

        fillPlate(car, 28, "A12345");

        File photo = folder.newFile("car.jpg");
        // Three bytes, so the uploaded file's length can be matched later.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        click(car.findViewById(R.id.iv_select));
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        Intent gallery = shadowOf(car).getNextStartedActivity();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", gallery.getComponent().getClassName());
        // Answers the picker as PictureSelector would, with a single LocalMedia that points at the
        // file.
        shadowOf(car).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        click(car.findViewById(R.id.tv_save));

        // The save runs off the main thread, so the looper is polled until the next screen is
        // started.
        Intent main = await(() -> shadowOf(car).getNextStartedActivity());
        assertEquals(MainNaviActivity.class.getName(), main.getComponent().getClassName());
        JsonObject user = server.users.get("wx-open-2");
        assertEquals("川A12345", user.get("CarID").getAsString());
        assertEquals("社会车辆", user.get("CarKind").getAsString());
        assertEquals("小红", user.get("NickName").getAsString());
        // CarFacePhotoUrl is a file URI, and its 3-byte length shows the picked photo's bytes were
        // stored.
        assertEquals(3, new File(URI.create(user.get("CarFacePhotoUrl").getAsString())).length());
        assertEquals("川A12345", TheApp.PF.getCarID());
        assertEquals("wx-open-2", TheApp.PF.getCarOpenId());
        assertTrue(LoginManager.getInstance().isUserLogin());
    }

    @Test
    public void aKnownUsersCarIsShownAndUpdated() throws Exception {
        // The returned object is the server's own record, so adding CarID to it changes what the
        // screen loads.
        JsonObject user = Accounts.signedIn(server, "open-1", "老王");
        user.addProperty("CarID", "川A12345");
        TheApp.PF.setCarKind("社会车辆");
        TxCarInfoActivity car = open(null, null);
        // 编辑 on tv_right means the user's data has loaded. The stored plate is then split into its
        // first character and the rest.
        assertTrue(await(() -> "编辑".equals(text(car, R.id.tv_right))));
        assertEquals("川", text(car, R.id.tv_province_code));
        assertEquals("A12345", text(car, R.id.edt_carID));

        // Tapping tv_right makes the form editable.
        click(car.findViewById(R.id.tv_right));
        ((EditText) car.findViewById(R.id.edt_CarColour)).setText("白色");
        click(car.findViewById(R.id.tv_save));
        Intent main = await(() -> shadowOf(car).getNextStartedActivity());
        assertEquals(MainNaviActivity.class.getName(), main.getComponent().getClassName());
        // Only the colour was typed, and the plate is sent back unchanged.
        assertEquals("白色", user.get("CarColour").getAsString());
        assertEquals("川A12345", user.get("CarID").getAsString());
        assertEquals("川A12345", TheApp.PF.getCarID());
    }

    @Test
    public void aHebeiPlateIsSplitAndAClearedFormUploadsNoPickedPhoto() throws Exception {
        JsonObject user = Accounts.signedIn(server, "open-1", "老王");
        user.addProperty("CarID", "冀A12345");
        TxCarInfoActivity car = open(null, null);
        assertTrue(await(() -> "编辑".equals(text(car, R.id.tv_right))));
        assertEquals("冀", text(car, R.id.tv_province_code));
        assertEquals("A12345", text(car, R.id.edt_carID));

        click(car.findViewById(R.id.tv_right));
        File photo = folder.newFile("car.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Thread.sleep(800); // the picker opens once in 800 ms of real time, the last test's tap included
        click(car.findViewById(R.id.iv_select));
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        shadowOf(car).receiveResult(shadowOf(car).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // A second tap on tv_right asks for confirmation, and the positive button clears the form,
        // including the photo picked above.
        click(car.findViewById(R.id.tv_right));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        fillPlate(car, 4, "B54321");
        click(car.findViewById(R.id.tv_save));
        await(() -> shadowOf(car).getNextStartedActivity());
        assertEquals("冀B54321", user.get("CarID").getAsString());
        // After the clear, the save sends no photo, so the server record gets no CarFacePhotoUrl.
        assertFalse(user.has("CarFacePhotoUrl"));
    }

    @Test
    public void gxxCarInfoChecksItsSixFieldsThenSavesThem() throws Exception {
        TheApp.PF.setNickName("老王");
        screen = Robolectric.buildActivity(GxxCarInfoActivity.class).setup();
        GxxCarInfoActivity gxx = (GxxCarInfoActivity) screen.get();
        ((EditText) gxx.findViewById(R.id.edt_carID)).setText("川A12345");
        ((EditText) gxx.findViewById(R.id.edt_CarBrand)).setText("大众");
        ((EditText) gxx.findViewById(R.id.edt_CarModel)).setText("朗逸");
        // Only three of the six fields are filled, so the save stops at the car kind check.
        click(gxx.findViewById(R.id.ll_save));
        assertEquals("请选择车辆种类", ShadowToast.getTextOfLatestToast());

        click(gxx.findViewById(R.id.tv_carKind));
        ListView kinds = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The assertions show that kind item 1 stores 警车 and type item 0 stores 小轿车.
        kinds.performItemClick(null, 1, 1);
        click(gxx.findViewById(R.id.tv_carType));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ((EditText) gxx.findViewById(R.id.edt_idCard)).setText("510100199001010011");
        click(gxx.findViewById(R.id.ll_save));

        // A complete form opens MainTabhostActivity and writes every value to TheApp.PF, leaving
        // the nickname set before the screen opened unchanged.
        assertEquals(MainTabhostActivity.class.getName(), shadowOf(gxx).getNextStartedActivity().getComponent().getClassName());
        assertEquals("警车", TheApp.PF.getCarKind());
        assertEquals("小轿车", TheApp.PF.getCarType());
        assertEquals("510100199001010011", TheApp.PF.getIdCard());
        assertEquals("老王", TheApp.PF.getNickName());
    }
}
