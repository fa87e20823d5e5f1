/*
 * Robolectric tests that drive the mine tab of the main screen and the screens it opens, against a
 * stub server whose user record each test changes directly and then reads back. Each test first
 * calls user(), which makes a fresh phone number, logs it in and stores it in phone. mine() then
 * opens the main screen, switches to the mine tab and waits until the phone text shows that
 * number. Tests click views by id, pass the intent from started() to open to build the next
 * screen, and wait on server answers with await or awaitToast. Shared switches such as the
 * server's version code and the payment result are restored in finally blocks.
 */
package com.belvoro.tea;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.belvoro.tea.activity.InviteActivity;
import com.belvoro.tea.activity.MainActivity;
import com.belvoro.tea.activity.MsgActivity;
import com.belvoro.tea.activity.NoInstallTaobaoActivity;
import com.belvoro.tea.activity.PersonInfoActivity;
import com.belvoro.tea.activity.RechargeActivity;
import com.belvoro.tea.activity.RechargeHistoryActivity;
import com.belvoro.tea.activity.SettingActivity;
import com.belvoro.tea.bean.MyCenterEvent;
import com.belvoro.tea.stub.StubServer;
import com.belvoro.tea.http.MyUrl;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MineTest extends AppCase {
    /**
     * Phone number of the user made by user(). mine() compares against it, so user() must run
     * before mine(); with a null phone the await lambda throws.
     */
    private String phone;

    /** The main screen on the mine tab, once it shows the logged-in user. */
    private MainActivity mine() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_mine_tv);
        // Waiting for the phone text means the user's data has loaded before any assertion reads
        // the tab.
        await(() -> phone.equals(text(main, R.id.my_center_phone_tv)));
        return main;
    }

    private StubServer.User user() throws Exception {
        // Each call replaces phone, so a test that calls user() twice compares only against the
        // latest user.
        phone = newPhone();
        return loggedIn(phone);
    }

    @Test
    public void mineTabShowsTheAccountAndReloads() throws Exception {
        StubServer.User user = user();
        // Set on the server record before the tab opens, so the first load already shows it; 12.5
        // is shown with two decimals as 12.50.
        user.money = 12.5;
        MainActivity main = mine();
        assertEquals(phone, text(main, R.id.my_center_nickname));
        assertEquals("12.50", text(main, R.id.mine_money_tv));
        assertEquals("0张", text(main, R.id.my_center_ticket_num_tv));
        assertTrue(main.findViewById(R.id.mine_msg_btn).isSelected());
        ImageView head = main.findViewById(R.id.my_center_head_iv);
        // The head image loads asynchronously, so the test waits for a drawable whose class name
        // marks it as rounded instead of checking at once.
        await(() -> head.getDrawable() != null && head.getDrawable().getClass().getSimpleName().contains("Rounded"));
        // After the message list is fetched directly on the server, outside the app, the message
        // button is expected to lose its selected state once the tab reloads.
        post("myCenter/getMsgList", "userId", "" + user.id);
        user.nickname = "茶友";
        // Switching to home and back makes the tab reload, which picks up the nickname changed on
        // the server record.
        click(main, R.id.main_home_tv);
        click(main, R.id.main_mine_tv);
        await(() -> "茶友".equals(text(main, R.id.my_center_nickname)));
        assertFalse(main.findViewById(R.id.mine_msg_btn).isSelected());
        user.money = 20;
        // Posting the event alone, with no tab switch, also reloads the balance: 20 shows as
        // 20.00.
        EventBus.getDefault().post(new MyCenterEvent());
        await(() -> "20.00".equals(text(main, R.id.mine_money_tv)));
    }

    @Test
    public void messagesListTheServersMessages() throws Exception {
        user();
        click(mine(), R.id.mine_msg_btn);
        MsgActivity msg = open(MsgActivity.class, started());
        // The stub user's messages give exactly one row here, and a non-empty list keeps the empty
        // picture hidden.
        await(() -> rows(msg, R.id.msg_list_rv) == 1);
        assertEquals("欢迎", text(row(msg, R.id.msg_list_rv, 0), R.id.item_msg_title));
        assertEquals(View.GONE, msg.findViewById(R.id.emptyDataIv).getVisibility());
    }

    @Test
    public void noMessagesShowsTheEmptyPicture() throws Exception {
        // Clearing the user's messages on the server record before the screen opens makes the list
        // come back empty.
        user().messages.clear();
        MsgActivity msg = open(MsgActivity.class);
        await(() -> msg.findViewById(R.id.emptyDataIv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void personalInfoSavesTheNicknameAndTheUploadedHead() throws Exception {
        StubServer.User user = user();
        // The stub's QR image is copied into the public pictures directory as me.png; the byte
        // comparison at the end shows this is the picture the upload sends.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        byte[] picture = Files.readAllBytes(Paths.get("stubs/data/static/img/qr.png"));
        Files.write(new File(pictures, "me.png").toPath(), picture);
        MainActivity main = mine();
        click(main, R.id.mine_info_ll);
        PersonInfoActivity info = open(PersonInfoActivity.class, started());
        await(() -> phone.equals(text(info, R.id.person_info_phone_tv)));
        assertEquals(phone, text(info, R.id.person_info_nickname_et));
        click(info, R.id.person_info_head_iv);
        PopupWindow upload = popup();
        // Choosing the camera option closes the popup at once; the test then waits until the
        // latest dialog has closed before editing the nickname.
        click(upload.getContentView(), R.id.tv_pw_uploadPic_camera);
        assertFalse(upload.isShowing());
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(info, R.id.person_info_nickname_et, "茶友");
        click(info, R.id.person_info_save_btn);
        awaitToast("保存成功");
        // A successful save finishes the screen and writes both the nickname and the head path to
        // the server record.
        assertTrue(info.isFinishing());
        assertEquals("茶友", user.nickname);
        assertTrue(user.headUrl.startsWith("upload/"));
        // Downloads the stored head from the image base URL and compares it byte for byte with the
        // file placed earlier.
        assertArrayEquals(picture, new OkHttpClient().newCall(new Request.Builder().url(MyUrl.baseImg + user.headUrl).build()).execute().body().bytes());
        // The mine tab, still alive behind the finished screen, shows the new nickname without a
        // tab switch.
        await(() -> "茶友".equals(text(main, R.id.my_center_nickname)));
    }

    @Test
    public void personalInfoRules() throws Exception {
        user();
        PersonInfoActivity info = open(PersonInfoActivity.class);
        await(() -> phone.equals(text(info, R.id.person_info_phone_tv)));
        // A nickname of only a space counts as empty, so the save is refused with a toast.
        type(info, R.id.person_info_nickname_et, " ");
        click(info, R.id.person_info_save_btn);
        assertEquals("请输入昵称", toast());
        click(info, R.id.person_info_head_iv);
        // The gallery option also closes the popup; popup() is read again after the click to check
        // that it no longer shows.
        click(popup().getContentView(), R.id.tv_pw_uploadPic_picture);
        assertFalse(popup().isShowing());
    }

    @Test
    public void rechargeRaisesTheBalanceAndListsTheHistory() throws Exception {
        StubServer.User user = user();
        MainActivity main = mine();
        click(main, R.id.mine_recharge_btn);
        RechargeActivity recharge = open(RechargeActivity.class, started());
        assertEquals(phone, text(recharge, R.id.recharge_phone_tv));
        // Card TEA0003 with password 333333 is one the stub accepts, and it brings the balance to
        // 100.
        type(recharge, R.id.recharge_code_et, "TEA0003");
        type(recharge, R.id.recharge_pwd_et, "333333");
        click(recharge, R.id.recharge_commit_btn);
        awaitToast("充值成功");
        assertTrue(recharge.isFinishing());
        // 0.001 is the tolerance for comparing the double balance.
        assertEquals(100, user.money, 0.001);
        await(() -> "100.00".equals(text(main, R.id.mine_money_tv)));
        // The more button is clicked on the recharge screen even though it is finishing, and the
        // history screen still starts.
        click(recharge, R.id.base_more_tv);
        RechargeHistoryActivity history = open(RechargeHistoryActivity.class, started());
        await(() -> rows(history, R.id.recharge_history_list_rv) == 1);
        View row = row(history, R.id.recharge_history_list_rv, 0);
        assertEquals("TEA0003", text(row, R.id.item_recharge_history_code));
        // The history row shows the amount with a yuan sign and two decimals.
        assertEquals("¥100.00", text(row, R.id.item_recharge_history_money));
    }

    @Test
    public void rechargeRefusesEmptyWrongAndUsedCards() throws Exception {
        StubServer.User user = user();
        // Card TEA0004 is used directly on the server first, so the balance becomes 100 and the
        // app's later attempt with the right password meets an already used card.
        post("myCenter/recharge", "userId", "" + user.id, "code", "TEA0004", "password", "444444");
        RechargeActivity recharge = open(RechargeActivity.class);
        // Empty code and then empty password are checked in that order, each refused with its own
        // toast that toast() reads at once.
        click(recharge, R.id.recharge_commit_btn);
        assertEquals("请输入充值卡卡号", toast());
        type(recharge, R.id.recharge_code_et, "TEA0004");
        click(recharge, R.id.recharge_commit_btn);
        assertEquals("请输入充值卡密码", toast());
        // A password one digit off is rejected by the server, so the wait is on an asynchronous
        // toast.
        type(recharge, R.id.recharge_pwd_et, "444445");
        click(recharge, R.id.recharge_commit_btn);
        awaitToast("卡号或密码错误");
        type(recharge, R.id.recharge_pwd_et, "444444");
        click(recharge, R.id.recharge_commit_btn);
        awaitToast("该充值卡已使用");
        // Only the direct recharge counted: the balance stays 100 and the screen stays open after
        // every refusal.
        assertEquals(100, user.money, 0.001);
        assertFalse(recharge.isFinishing());
        // Clearing the recharge records on the server record makes the history screen show the
        // empty picture.
        user.recharges.clear();
        RechargeHistoryActivity history = open(RechargeHistoryActivity.class);
        await(() -> history.findViewById(R.id.emptyDataIv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void taobaoOrdersAndCartWithoutAndWithTaobao() throws Exception {
        user();
        MainActivity main = mine();
        click(main, R.id.mine_order_btn);
        NoInstallTaobaoActivity orders = open(NoInstallTaobaoActivity.class, started());
        assertEquals("淘宝订单", text(orders, R.id.base_title_tv));
        // Without the Taobao package installed, both buttons open the same fallback screen, told
        // apart by its title and the resource of the tip image.
        assertEquals(R.mipmap.icon_wdd, shadowOf(((ImageView) orders.findViewById(R.id.tipIv)).getDrawable()).getCreatedFromResId());
        click(main, R.id.mine_shop_car_btn);
        NoInstallTaobaoActivity cart = open(NoInstallTaobaoActivity.class, started());
        assertEquals("购物车", text(cart, R.id.base_title_tv));
        assertEquals(R.mipmap.icon_wgwc, shadowOf(((ImageView) cart.findViewById(R.id.tipIv)).getDrawable()).getCreatedFromResId());
        // After install, the same buttons start Taobao's own order list and cart activities,
        // checked by class name.
        install("com.taobao.taobao");
        click(main, R.id.mine_order_btn);
        assertEquals("com.taobao.order.list.OrderListActivity", startedClass());
        click(main, R.id.mine_shop_car_btn);
        assertEquals("com.taobao.android.trade.cart.CartActivity", startedClass());
    }

    @Test
    public void inviteShowsTheQrAndSharesThroughTheChosenApp() throws Exception {
        user();
        click(mine(), R.id.mine_invite_ll);
        InviteActivity invite = open(InviteActivity.class, started());
        ImageView qr = invite.findViewById(R.id.invite_qr_iv);
        // The QR image is loaded through Glide, so the wait ends once a GlideDrawable is set.
        await(() -> qr.getDrawable() instanceof GlideDrawable);
        click(invite, R.id.base_more_tv);
        // The QQ package is not installed, so choosing it only gives a toast.
        click(popup().getContentView(), R.id.pw_share_dialog_qq);
        assertEquals("您还没有安装QQ", toast());
        // With the com.tencent.mm package installed, the moments option sends a plain-text share
        // intent to that package whose text ends with the QR image path.
        install("com.tencent.mm");
        click(invite, R.id.base_more_tv);
        click(popup().getContentView(), R.id.pw_share_dialog_peng);
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("img/qr.png"));
    }

    @Test
    public void customerServiceDialsTheServersPhone() throws Exception {
        user();
        click(mine(), R.id.mine_server_ll);
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number comes from the server, and ACTION_DIAL only opens the dialer with it; no call
        // is placed.
        assertEquals("tel:4008008888", dial.getDataString());
    }

    @Test
    public void settingsWithTheAppsVersionSayItIsTheLatest() throws Exception {
        user();
        click(mine(), R.id.mine_setting_ll);
        SettingActivity setting = open(SettingActivity.class, started());
        // With the server's version equal to the app's, the version row reports the latest version
        // and clicking it only shows a toast.
        assertEquals("已是最新版本", text(setting, R.id.setting_version_tv));
        click(setting, R.id.setting_version_ll);
        assertEquals("当前已经是最新版本", toast());
        click(setting, R.id.setting_person_info_ll);
        assertEquals(PersonInfoActivity.class.getName(), startedClass());
    }

    @Test
    public void settingsWithANewerVersionDownloadTheApkForTheInstaller() throws Exception {
        user();
        // Raising the server's version above the app's brings up the update dialog; the finally
        // block puts back 1.0 even if an assertion fails.
        server.versionCode = "2.0";
        try {
            click(mine(), R.id.mine_setting_ll);
            SettingActivity setting = open(SettingActivity.class, started());
            assertEquals("有新版本", text(setting, R.id.setting_version_tv));
            // Confirms the update dialog, which leads to the apk download.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // A one-element array lets the await lambda store the intent it finds, since a lambda
            // cannot assign a local variable.
            Intent[] install = new Intent[1];
            await(() -> (install[0] = started()) != null);
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The file the install intent points at must equal the stub's apk byte for byte.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/static/apk/tea.apk")), Files.readAllBytes(Paths.get(install[0].getData().getPath())));
        } finally {
            server.versionCode = "1.0";
        }
    }

    @Test
    public void payTabAnswersUnpaidUnlessATestSetsItPaid() throws Exception {
        user();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_pay_tv);
        // By default the stubbed PayTask answers unpaid, which gives the failure toast.
        click(main, R.id.tv_alipay);
        awaitToast("支付失败");
        // The switch is static, so it is reset in finally to keep the unpaid answer for tests that
        // follow.
        PayTask.setPaidForTest(true);
        try {
            click(main, R.id.tv_alipay);
            awaitToast("支付成功");
        } finally {
            PayTask.setPaidForTest(false);
        }
    }
}
