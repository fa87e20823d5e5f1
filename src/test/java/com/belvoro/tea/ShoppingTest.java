/*
 * Robolectric tests of the shopping flow: the home screen's banner, category strip and goods list,
 * the category and detail screens, buying discount tickets with the balance, and opening and
 * listing those tickets. Most tests log in a fresh user and set its balance on the stub server
 * record. They then either click a buy button and confirm the popup, or call buy() to post the
 * purchase straight to the server. home() waits for the first page of ten goods before returning,
 * and assertTicketOpened checks the intent started after a purchase against the user's first
 * ticket. With the Taobao package installed, the same actions start Taobao's browser instead of
 * TakeTicketActivity.
 */
package com.belvoro.tea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.tea.activity.AllTypeActivity;
import com.belvoro.tea.activity.GoodsDetailActivity;
import com.belvoro.tea.activity.GoodsListActivity;
import com.belvoro.tea.activity.MainActivity;
import com.belvoro.tea.activity.MyTicketActivity;
import com.belvoro.tea.activity.TakeTicketActivity;
import com.belvoro.tea.bean.MyCenterEvent;
import com.belvoro.tea.stub.StubServer;
import com.belvoro.tea.utils.UtilBox;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ShoppingTest extends AppCase {
    /**
     * Ticket link the purchase tests expect for the second goods row, both on home and in the
     * category list.
     */
    private static final String TICKET_2 = "http://203.0.113.10/tea/ticket/2.html";

    private MainActivity home() {
        MainActivity main = open(MainActivity.class);
        // Ten rows make up the first page; load-more appends further pages.
        await(() -> rows(main, R.id.home_goods_rv) == 10);
        return main;
    }

    private String buy(StubServer.User user, String goodsId) throws Exception {
        // Posts a purchase straight to the server, skipping the app's confirm popup, to set up
        // tickets before a screen opens.
        return post("homeCenter/buyDiscount", "userId", "" + user.id, "goodsId", goodsId);
    }

    private void confirm(String question) {
        // Checks the popup's question before confirming, so the price and discount shown are part
        // of each test that uses it.
        assertEquals(question, text(popup().getContentView(), R.id.pw_dialog_msg));
        click(popup().getContentView(), R.id.pw_dialog_confirm);
    }

    private void assertTicketOpened(StubServer.User user, String link) {
        Intent intent = started();
        assertEquals(TakeTicketActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("link"));
        // Compares against the first ticket, so a test that uses this check must have bought only
        // one ticket.
        assertEquals(user.tickets.get(0).getString("cid"), intent.getStringExtra("goodsId"));
    }

    @Test
    public void homeShowsBannersCategoriesAndGoods() throws Exception {
        loggedIn(newPhone());
        MainActivity main = home();
        View row = row(main, R.id.home_goods_rv, 0);
        assertEquals("西湖龙井 明前特级", text(row, R.id.item_home_goods_title));
        assertEquals("淘宝价：168.00元", text(row, R.id.item_home_goods_tprice));
        assertEquals("可抵扣：30.00元", text(row, R.id.item_home_goods_discount));
        // The sales count varies, so only its form is checked.
        assertTrue(text(row, R.id.item_home_goods_sale_num).matches("销量：\\d+件"));
        ImageView image = row.findViewById(R.id.item_home_goods_iv);
        await(() -> image.getDrawable() instanceof GlideDrawable);
        // The category strip holds eight entries, the last being the more entry.
        assertEquals(8, rows(main, R.id.home_type_rv));
        assertEquals("红茶", text(row(main, R.id.home_type_rv, 1), R.id.item_type_tv));
        assertEquals("更多", text(row(main, R.id.home_type_rv, 7), R.id.item_type_tv));
        ViewGroup banner = main.findViewById(R.id.home_banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // Child 0 of the banner is the pager and child 1 the indicator row, with one indicator per
        // page.
        assertEquals(3, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        // Idling the main looper for three seconds lets the banner advance once on its own, from
        // page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void pullToRefreshReloadsAndLoadMoreAppends() throws Exception {
        loggedIn(newPhone());
        MainActivity main = home();
        ViewGroup refresh = main.findViewById(R.id.refresh);
        // Scrolling the list to its end first makes the upward drag a load-more, which appends a
        // second page: 10 + 10 = 20 rows.
        refresh.getChildAt(0).scrollTo(0, 100000);
        drag(refresh, -400);
        await(() -> rows(main, R.id.home_goods_rv) == 20);
        // Back at the top, a downward drag refreshes and replaces the list with the first page of
        // 10 again.
        refresh.getChildAt(0).scrollTo(0, 0);
        drag(refresh, 400);
        await(() -> rows(main, R.id.home_goods_rv) == 10);
    }

    @Test
    public void ticketsEndingSoonGiveOneNoticeEachOnce() throws Exception {
        StubServer.User user = loggedIn(newPhone());
        // With 10 in the balance, goods 3 and 7 are bought on the server so two tickets exist
        // before the home screen opens.
        user.money = 10;
        buy(user, "3");
        buy(user, "7");
        MainActivity main = home();
        // Each ticket nearing its end gives one dialog with its amount, in the order shown.
        assertEquals(Arrays.asList("20.00元代金券余额即将到期，请尽快使用", "15.00元代金券余额即将到期，请尽快使用"), dialogs());
        View header = ((ViewGroup) main.findViewById(R.id.refresh)).getChildAt(1);
        // A refresh reloads the home data; the header is visible while it runs and gone once it is
        // done.
        drag(main.findViewById(R.id.refresh), 400);
        assertEquals(View.VISIBLE, header.getVisibility());
        await(() -> header.getVisibility() == View.GONE);
        // The dialog count stays at two after the reload, so no notice is shown a second time.
        assertEquals(2, dialogs().size());
    }

    @Test
    public void homeReportsThePhoneLocation() throws Exception {
        StubServer.User user = loggedIn(newPhone());
        home();
        // The home screen sends the location to the server; the test waits until the user record
        // holds both province and city.
        await(() -> "北京".equals(user.province) && "北京".equals(user.city));
    }

    @Test
    public void moreOpensAllCategoriesAndACategoryListsItsGoods() throws Exception {
        loggedIn(newPhone());
        MainActivity main = home();
        // Row 7 is the more entry, which opens the full category screen.
        click(row(main, R.id.home_type_rv, 7), R.id.item_type_ll);
        AllTypeActivity all = open(AllTypeActivity.class, started());
        await(() -> rows(all, R.id.all_type_rv) == 10);
        click(row(all, R.id.all_type_rv, 1), R.id.item_type_ll);
        Intent intent = started();
        // Row 1 of the full list carries id 102, and the list screen takes its title from that
        // category.
        assertEquals("102", intent.getStringExtra("id"));
        GoodsListActivity list = open(GoodsListActivity.class, intent);
        assertEquals("红茶", text(list, R.id.base_title_tv));
        await(() -> rows(list, R.id.goodsListRv) > 0);
        assertEquals(View.GONE, list.findViewById(R.id.emptyDataIv).getVisibility());
    }

    @Test
    public void emptyCategoryShowsTheEmptyPicture() throws Exception {
        loggedIn(newPhone());
        // Category 110 has no goods on the stub, so the empty picture appears.
        GoodsListActivity list = open(GoodsListActivity.class, new Intent().putExtra("id", "110").putExtra("name", "茶点"));
        await(() -> list.findViewById(R.id.emptyDataIv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void goodsRowOpensItsDetail() throws Exception {
        loggedIn(newPhone());
        MainActivity main = home();
        click(row(main, R.id.home_goods_rv, 4), R.id.item_home_goods_rl);
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, started());
        // The view with id goods_detail_nv stays hidden until the goods has loaded, so its
        // visibility marks the load as done.
        await(() -> detail.findViewById(R.id.goods_detail_nv).getVisibility() == View.VISIBLE);
        String title = text(detail, R.id.goods_detail_title);
        assertEquals(title, text(row(main, R.id.home_goods_rv, 4), R.id.item_home_goods_title));
        assertTrue(text(detail, R.id.goods_detail_tprice).matches("淘宝价：\\d+\\.\\d\\d元"));
        assertTrue(text(detail, R.id.goods_detail_discount).matches("可抵扣：\\d+\\.\\d\\d元"));
        assertTrue(text(detail, R.id.goods_detail_sale_num).matches("销量：\\d+件"));
        WebView web = detail.findViewById(R.id.goods_detail_web);
        // The description is loaded as HTML data, so the check reads the last loadDataWithBaseURL
        // call for the title.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(title));
    }

    @Test
    public void unknownGoodsShowsTheServerMessage() throws Exception {
        // Goods 999 is unknown to the stub, so only the server's message toast appears and the
        // content stays hidden.
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "999"));
        awaitToast("商品不存在");
        assertEquals(View.GONE, detail.findViewById(R.id.goods_detail_nv).getVisibility());
    }

    @Test
    public void buyFromAHomeRowChargesAndOpensTheTicket() throws Exception {
        StubServer.User user = loggedIn(newPhone());
        user.money = 10;
        MainActivity main = home();
        click(row(main, R.id.home_goods_rv, 1), R.id.item_home_goods_change_btn);
        // The popup states a 3.00 cost for a 20.00 discount; with 10 in the balance the purchase
        // leaves 10 - 3 = 7.
        confirm("确认使用3.00元兑换此商品的20.00元折扣优惠？");
        awaitToast("购买成功");
        assertEquals(7, user.money, 0.001);
        assertTicketOpened(user, TICKET_2);
    }

    @Test
    public void answersAfterTheMainScreenClosedChangeNothing() throws Exception {
        loggedIn(newPhone()).money = 10;
        // Built with its own controller so the test can destroy the activity while requests are
        // still pending.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        await(() -> rows(main, R.id.home_goods_rv) == 10);
        click(main, R.id.main_mine_tv);
        click(main, R.id.main_home_tv);
        // Starts a purchase, a refresh and a balance event, then destroys the screen before their
        // answers arrive; settle() lets them finish, and no screen may be started afterwards.
        row(main, R.id.home_goods_rv, 1).findViewById(R.id.item_home_goods_change_btn).performClick();
        popup().getContentView().findViewById(R.id.pw_dialog_confirm).performClick();
        drag(main.findViewById(R.id.refresh), 400);
        EventBus.getDefault().post(new MyCenterEvent());
        controller.pause().stop().destroy();
        settle();
        assertNull(started());
    }

    @Test
    public void buyWithAShortBalanceOpensNothing() throws Exception {
        // The fresh user's balance is below the 3.00 price, so the server refuses and nothing is
        // started.
        loggedIn(newPhone());
        MainActivity main = home();
        click(row(main, R.id.home_goods_rv, 1), R.id.item_home_goods_change_btn);
        confirm("确认使用3.00元兑换此商品的20.00元折扣优惠？");
        awaitToast("余额不足");
        assertNull(started());
    }

    @Test
    public void buyWithTaobaoInstalledOpensTaobaosBrowser() throws Exception {
        loggedIn(newPhone()).money = 10;
        // With Taobao installed, the ticket link is passed to Taobao's browser as the intent data
        // instead of as an extra.
        install("com.taobao.taobao");
        MainActivity main = home();
        click(row(main, R.id.home_goods_rv, 1), R.id.item_home_goods_change_btn);
        click(popup().getContentView(), R.id.pw_dialog_confirm);
        awaitToast("购买成功");
        Intent intent = started();
        assertEquals("com.taobao.browser.BrowserActivity", intent.getComponent().getClassName());
        assertEquals(TICKET_2, intent.getDataString());
    }

    @Test
    public void buyFromACategoryListOpensTheTicket() throws Exception {
        StubServer.User user = loggedIn(newPhone());
        user.money = 10;
        GoodsListActivity list = open(GoodsListActivity.class, new Intent().putExtra("id", "101").putExtra("name", "绿茶"));
        // Category 101 has four goods, and its row 1 costs the same as home row 1.
        await(() -> rows(list, R.id.goodsListRv) == 4);
        click(row(list, R.id.goodsListRv, 1), R.id.item_home_goods_change_btn);
        confirm("确认使用3.00元兑换此商品的20.00元折扣优惠？");
        awaitToast("购买成功");
        assertTicketOpened(user, TICKET_2);
    }

    @Test
    public void buyFromTheDetailOpensTheTicket() throws Exception {
        StubServer.User user = loggedIn(newPhone());
        user.money = 10;
        GoodsListActivity list = open(GoodsListActivity.class, new Intent().putExtra("id", "101").putExtra("name", "绿茶"));
        await(() -> rows(list, R.id.goodsListRv) == 4);
        click(row(list, R.id.goodsListRv, 1), R.id.item_home_goods_rl);
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, started());
        await(() -> detail.findViewById(R.id.goods_detail_nv).getVisibility() == View.VISIBLE);
        // The detail screen's buy button uses the same confirm popup and ticket opening as the
        // list rows.
        click(detail, R.id.goods_detail_buy_btn);
        confirm("确认使用3.00元兑换此商品的20.00元折扣优惠？");
        awaitToast("购买成功");
        assertTicketOpened(user, TICKET_2);
    }

    @Test
    public void takeTicketShowsThePageConfirmsOnceAndRefreshesMyTickets() throws Exception {
        StubServer.User user = loggedIn(newPhone());
        user.money = 10;
        buy(user, "2");
        MyTicketActivity mine = open(MyTicketActivity.class);
        await(() -> rows(mine, R.id.myTicketListRv) == 1);
        // The second ticket is bought on the server while the list is open; the list is checked
        // for two rows only after the take screen has loaded its page.
        buy(user, "1");
        String cid = user.tickets.get(1).getString("cid");
        TakeTicketActivity take = open(TakeTicketActivity.class, new Intent().putExtra("link", TICKET_2).putExtra("goodsId", cid));
        // The web view is the first child of webViewBox rather than a view found by its own id.
        WebView web = (WebView) ((ViewGroup) take.findViewById(R.id.webViewBox)).getChildAt(0);
        assertEquals(TICKET_2, shadowOf(web).getLastLoadedUrl());
        // Feeding a page title through the chrome client makes it the screen's title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "优惠券 洞庭碧螺春");
        assertEquals("优惠券 洞庭碧螺春", text(take, R.id.take_ticket_title));
        await(() -> rows(mine, R.id.myTicketListRv) == 2);
        // Opening the take screen marks the second ticket taken on the server record.
        assertTrue(user.tickets.get(1).getBooleanValue("taken"));
        click(take, R.id.take_ticket_back);
        assertTrue(take.isFinishing());
    }

    @Test
    public void bannerOpensItsLinkWithoutConfirm() throws Exception {
        StubServer.User user = loggedIn(newPhone());
        user.money = 10;
        buy(user, "1");
        MainActivity main = home();
        // Lays out the views so the banner pages exist as pager children and can be clicked.
        layout(main);
        ((ViewPager) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0)).getChildAt(0).performClick();
        Intent intent = started();
        // A banner click carries type 1, and opening its page leaves the ticket not taken.
        assertEquals(1, intent.getIntExtra("type", 0));
        TakeTicketActivity take = open(TakeTicketActivity.class, intent);
        WebView web = (WebView) ((ViewGroup) take.findViewById(R.id.webViewBox)).getChildAt(0);
        assertEquals("http://203.0.113.10/tea/ticket/1.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(!user.tickets.get(0).getBooleanValue("taken"));
    }

    @Test
    public void myTicketsListTheBoughtTicketsAndOpenThem() throws Exception {
        StubServer.User user = loggedIn(newPhone());
        user.money = 10;
        buy(user, "2");
        MyTicketActivity mine = open(MyTicketActivity.class);
        await(() -> rows(mine, R.id.myTicketListRv) == 1);
        View row = row(mine, R.id.myTicketListRv, 0);
        assertEquals("洞庭碧螺春", text(row, R.id.item_my_ticket_title));
        assertEquals("20.00", text(row, R.id.item_my_ticket_money));
        assertEquals("原价：¥128.00", text(row, R.id.item_my_ticket_old_money));
        // The original price is shown struck through.
        assertTrue((((TextView) row.findViewById(R.id.item_my_ticket_old_money)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // 128.00 less the 20.00 discount gives 108.00.
        assertEquals("折扣后价：¥108.00", text(row, R.id.item_my_ticket_cur_money));
        // The validity runs from today to 30 days later; 30 * 86400000 is 2,592,000,000 ms, above
        // the int limit, hence the long literal.
        long now = System.currentTimeMillis();
        assertEquals(UtilBox.dateformat2.format(new Date(now)) + "~" + UtilBox.dateformat2.format(new Date(now + 30 * 86400000L)),
                text(row, R.id.item_my_ticket_time));
        click(row, R.id.item_my_ticket_ll);
        assertTicketOpened(user, TICKET_2);
        // After install, the same row starts Taobao's browser instead.
        install("com.taobao.taobao");
        click(row, R.id.item_my_ticket_ll);
        assertEquals("com.taobao.browser.BrowserActivity", startedClass());
    }

    @Test
    public void noTicketsShowsTheEmptyPicture() throws Exception {
        loggedIn(newPhone());
        MyTicketActivity mine = open(MyTicketActivity.class);
        await(() -> mine.findViewById(R.id.emptyDataIv).getVisibility() == View.VISIBLE);
    }
}
