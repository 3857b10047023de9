/*
 * Pays for bookshop orders from BookShopActivity. The page's WxPay call sends the order to
 * BookShop/WxPay, turns the server's answer into a PayReq for WeChat and replies with Code 1.
 * WeChat's later result arrives in WXPayEntryActivity, which passes it on to the same page
 * callback and closes. The AliPay call sends the same order body to BookShop/AliPay. When the
 * server refuses either order, the page gets a failure reply and nothing reaches WeChat.
 */
package com.talvolor.goodreadingteacher.shop;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.home.BookShopActivity;
import com.talvolor.goodreadingteacher.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** L2: paying for a bookshop order with WeChat Pay (the result through WXPayEntryActivity) and with Alipay. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * A WeChat pay result with the given error code; the prepay id matches the one the order gets
     * below.
     */
    private static PayResp payResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay-order-1";
        return resp;
    }

    @Test
    public void weChatPayHandsTheServersOrderToWeChatAndTellsThePageTheResult() throws Exception {
        BookShopActivity page = Screens.fromDrawer(Screens.home(), R.id.slOnlineService);
        // Collects the PayReq objects the page sends through its wxApi field, so the test can read
        // them afterwards.
        WeChat weChat = WeChat.watch(page, "wxApi");
        Screens.postToPage(page, "WxPay", "payDone", Screens.json("OrderId", "order-1"));
        // The request reaches WeChat only after the server answers, hence the wait.
        Backend.waitFor(() -> !weChat.sent.isEmpty());

        JsonObject order = Screens.json("Token", "sample-token", "ClassId", "class-1", "SaleOrderId", "order-1");
        // OrderType is added on its own so it is compared as a number; the page's OrderId goes to
        // the server as SaleOrderId.
        order.addProperty("OrderType", 1);
        assertEquals(order, new JsonParser().parse(Backend.last("BookShop/WxPay")));
        // The PayReq fields come from the server's answer to BookShop/WxPay.
        PayReq req = weChat.last();
        assertEquals("1900000109", req.partnerId);
        assertEquals("wx-prepay-order-1", req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("1710230400", req.timeStamp);
        assertEquals("C380BEC2BFD727A4B6845133519F3AD6", req.sign);
        // Code 1 tells the page the order was handed to WeChat, before any payment result exists.
        assertEquals(1, Screens.pageReply(page, "payDone").getAsJsonObject("Data").get("Code").getAsInt());

        // WeChat answers through WXPayEntryActivity: paid, cancelled, failed.
        int[] errCodes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_COMM};
        // WeChat's codes map in order: success to 10001, user cancel to 10002, and a communication
        // error to 20000, which alone has Success false.
        int[] codes = {10001, 10002, 20000};
        String[] messages = {"微信支付成功", "用户取消支付", "支付未知原因"};
        for (int i = 0; i < errCodes.length; i++) {
            // WeChat.answer builds the intent WeChat would send; the entry screen passes the
            // result to the page and finishes at once.
            WXPayEntryActivity entry = Screens.start(WXPayEntryActivity.class, WeChat.answer(WXPayEntryActivity.class, payResult(errCodes[i])));
            assertTrue(entry.isFinishing());
            JsonObject reply = Screens.pageReply(page, "payDone");
            assertEquals(codes[i], reply.getAsJsonObject("Data").get("Code").getAsInt());
            assertEquals(messages[i], reply.get("Message").getAsString());
            assertEquals(errCodes[i] != BaseResp.ErrCode.ERR_COMM, reply.get("Success").getAsBoolean());
        }
    }

    @Test
    public void alipayThroughItsStandInAnswersUnpaid() throws Exception {
        BookShopActivity page = Screens.fromDrawer(Screens.home(), R.id.slOnlineService);
        Screens.postToPage(page, "AliPay", "aliDone", Screens.json("OrderId", "order-2"));
        // The wait skips a reply with Code 1, the hand-over code of the WeChat path, and stops at
        // the final result.
        Backend.waitFor(() -> Screens.pageUrl(page).startsWith("javascript:aliDone(")
                && Screens.pageReply(page, "aliDone").getAsJsonObject("Data").get("Code").getAsInt() != 1);

        JsonObject order = Screens.json("Token", "sample-token", "ClassId", "class-1", "SaleOrderId", "order-2");
        order.addProperty("OrderType", 1);
        assertEquals(order, new JsonParser().parse(Backend.last("BookShop/AliPay")));
        JsonObject reply = Screens.pageReply(page, "aliDone");
        // In this run Alipay returns a cancelled result, which the page gets as 10002 with the
        // cancel message.
        assertEquals(10002, reply.getAsJsonObject("Data").get("Code").getAsInt());
        assertEquals("用户取消支付", reply.get("Message").getAsString());
    }

    @Test
    public void anOrderTheServerRefusesIsReportedToThePage() throws Exception {
        // Both pay endpoints refuse the order with code 3001 and a message.
        Backend.answer("BookShop/WxPay", "{\"Code\":3001,\"Message\":\"订单已失效\",\"Data\":null}");
        Backend.answer("BookShop/AliPay", "{\"Code\":3001,\"Message\":\"订单已失效\",\"Data\":null}");
        BookShopActivity page = Screens.fromDrawer(Screens.home(), R.id.slOnlineService);
        WeChat weChat = WeChat.watch(page, "wxApi");
        for (String key : new String[] {"WxPay", "AliPay"}) {
            // Each key gets its own callback name, so each wait and reply reads only that call's
            // answer.
            Screens.postToPage(page, key, "failed" + key, Screens.json("OrderId", "order-3"));
            Backend.waitFor(() -> Screens.pageUrl(page).startsWith("javascript:failed" + key));
            JsonObject reply = Screens.pageReply(page, "failed" + key);
            assertFalse(reply.get("Success").getAsBoolean());
            assertEquals("订单已失效", reply.get("Message").getAsString());
            // The refusal reaches the page as Success false, the server's message, and Data.Code
            // 0.
            assertEquals(0, reply.getAsJsonObject("Data").get("Code").getAsInt());
        }
        // A refused order never reaches WeChat.
        assertTrue(weChat.sent.isEmpty());
    }
}
