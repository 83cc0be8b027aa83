/*
 * Runs the pay dialog's channels against the GameServer from TestEnv. The channels are outside
 * apps and pages that come back unpaid, prepaid cards with a rebate, the coin balance, operator
 * billing, recharging by card and gift exchange for spending. A dot indicator timer is also
 * covered. init registers a known card, sets the rebate to zero, initialises the platform, and
 * makes a fresh server account the current user. Tests open the dialog through YKPlatform.pay,
 * pick a channel row, tap pay, and wait for a toast or for the callback answer. That answer is the
 * Bean on success or the string "failed: " plus the reason.
 */
package com.youku.gamesdk.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.youku.gamesdk.TestEnv;
import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.act.YKPlatform;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.TokenBean;
import com.youku.gamesdk.data.User;
import com.youku.gamesdk.data.YKPayBean;
import com.youku.gamesdk.operatorpay.CTResultActivity;
import com.youku.gamesdk.orderlist.MessageListDialog;

import standin.GameServer;

@RunWith(RobolectricTestRunner.class)
public class PayDialogTest {
	/**
	 * This card and password are registered in init with a value of 1000.
	 */
	private static final String CARD = "150000000000001", CARD_PWD = "1900000000000000001";
	private GameServer server;
	private GameServer.Account account;
	private Activity game;
	/**
	 * Holds the last callback answer. It is cleared to null before a wait so that the await only
	 * passes on a new answer.
	 */
	private final Object[] answer = new Object[1];
	private YKPayBean lastBean;

	private final YKCallBack gameCallback = new YKCallBack() {
		public void onSuccess(Bean bean) {
			answer[0] = bean;
		}

		public void onFailed(String failReason) {
			answer[0] = "failed: " + failReason;
		}
	};

	@Before
	public void init() {
		server = TestEnv.server();
		server.addCard(CARD, CARD_PWD, 1000);
		server.rebatePercent = 0;
		game = Robolectric.buildActivity(Activity.class).setup().get();
		YKPlatform.init(game, "1001", "key", "2001", "Game", gameCallback);
		// Platform init reports through the same callback, so the answer is cleared afterwards and
		// every test starts from null.
		TestEnv.await(() -> answer[0] != null);
		answer[0] = null;
		account = server.addAccount("payer" + System.nanoTime(), "secret1");
		// The phone number is built from the uid, so each account has its own number.
		account.phone = "139" + account.uid;
		User user = new User();
		user.setUid(account.uid);
		user.setUserName(account.name);
		AccountManager.getInstance().setCurrentUser(user);
	}

	/**
	 * Amounts are in fen, so 600 is six yuan. A fresh appOrderId separates orders, and lastBean
	 * keeps this order so that a test can pay it a second time. The await passes once a dialog
	 * other than the one shown before the call is the latest.
	 */
	private Dialog pay(String amountFen) {
		YKPayBean bean = new YKPayBean();
		bean.setAmount(amountFen);
		bean.setProductName("宝剑");
		bean.setAppOrderId("o" + System.nanoTime());
		lastBean = bean;
		Dialog before = ShadowDialog.getLatestDialog();
		YKPlatform.pay(game, bean, gameCallback);
		TestEnv.await(() -> ShadowDialog.getLatestDialog() != before);
		return ShadowDialog.getLatestDialog();
	}

	/** The pay button ignores taps within 1 s of the last one, as do the pay result receivers. */
	private static void tap(Dialog d, int id) throws InterruptedException {
		Thread.sleep(1050);
		// Toasts are reset here so that awaitToast can only match what this tap produced.
		ShadowToast.reset();
		d.findViewById(id).performClick();
	}

	private static void awaitToast(String text) {
		TestEnv.await(() -> ShadowToast.showedToast(text));
	}

	/**
	 * Closing asks for confirmation. Pressing the positive button ends the flow, and the callback
	 * answer must then equal the expected text.
	 */
	private void closeAndExpect(Dialog d, String expected) {
		d.findViewById(MessageListDialog.idClose).performClick();
		ShadowDialog.getLatestDialog().findViewById(MessageListDialog.idPositiveButton).performClick();
		assertEquals(expected, answer[0]);
	}

	private static void enterCard(Dialog d, String no, String pwd) {
		d.findViewById(MessageListDialog.idCardRow).performClick();
		// The second amount entry must be "10". Its selection listener is called directly with
		// position 1 rather than through a click.
		Spinner amounts = (Spinner) d.findViewById(MessageListDialog.idAmountSpinner);
		assertEquals("10", amounts.getAdapter().getItem(1));
		amounts.getOnItemSelectedListener().onItemSelected(amounts, new TextView(d.getContext()), 1, 1);
		((TextView) d.findViewById(MessageListDialog.idCardNumber)).setText(no);
		((TextView) d.findViewById(MessageListDialog.idCardPassword)).setText(pwd);
	}

	/**
	 * With the com.tencent.mm package installed, each outside channel in turn comes back unpaid.
	 * The default row fails, the next row asks for a client download, and the third row is
	 * cancelled. The tenpay row opens a WebViewActivity whose url carries a trade_id, and
	 * finishing that activity unpaid also cancels. Closing then reports 操作取消 to the game.
	 */
	@Test
	public void outsideChannelsUnpaidReportFailure() throws Exception {
		PackageInfo wx = new PackageInfo();
		wx.packageName = "com.tencent.mm";
		shadowOf(game.getPackageManager()).installPackage(wx);
		Dialog d = pay("600");
		tap(d, MessageListDialog.idPayButton);
		awaitToast("支付失败。");
		d.findViewById(MessageListDialog.idYkWxRow).performClick();
		tap(d, MessageListDialog.idPayButton);
		awaitToast("请下载最新的优酷视频客户端!");
		d.findViewById(MessageListDialog.idWeixinRow).performClick();
		tap(d, MessageListDialog.idPayButton);
		// The extra 1.05 s passes the result receivers' one-second guard before the cancellation
		// is expected.
		Thread.sleep(1050);
		awaitToast("支付取消");
		d.findViewById(MessageListDialog.idTenPayRow).performClick();
		tap(d, MessageListDialog.idPayButton);
		Intent[] web = new Intent[1];
		TestEnv.await(() -> (web[0] = shadowOf(game).getNextStartedActivity()) != null);
		assertTrue(web[0].getStringExtra("url").contains("/tenpay?trade_id="));
		Thread.sleep(1050);
		Robolectric.buildActivity(WebViewActivity.class, web[0]).setup().get().finish();
		awaitToast("支付取消");
		closeAndExpect(d, "failed: 操作取消");
	}

	/**
	 * With rebatePercent at 10, an unknown card number is refused first. The known card then pays
	 * the 1000 order, and the rebate activity shows 10% of 1000, which is 100.
	 */
	@Test
	public void cardPaysWithKnownCardAndShowsRebate() throws Exception {
		server.rebatePercent = 10;
		Dialog d = pay("1000");
		enterCard(d, "150000000000999", CARD_PWD);
		tap(d, MessageListDialog.idPayButton);
		awaitToast("卡号或密码错误");
		enterCard(d, CARD, CARD_PWD);
		tap(d, MessageListDialog.idPayButton);
		TestEnv.await(() -> answer[0] != null);
		assertEquals("支付成功", ((TokenBean) answer[0]).getToken());
		Intent notice = shadowOf(game).getNextStartedActivity();
		YKRebateActivity rebate = Robolectric.buildActivity(YKRebateActivity.class, notice).setup().get();
		assertEquals("本次支付返还 100", ((TextView) rebate.findViewById(MessageListDialog.idRebateMsg)).getText().toString());
	}

	/**
	 * A balance of 500 cannot cover 800, so the payment is refused and the balance stays 500. Then
	 * 300 is covered and leaves 200. Paying the same bean again, with the same appOrderId, is
	 * refused as already paid.
	 */
	@Test
	public void coinsPayWhenTheyCoverTheAmount() throws Exception {
		account.balance = 500;
		Dialog d = pay("800");
		d.findViewById(MessageListDialog.idBeanRow).performClick();
		TestEnv.await(() -> d.findViewById(MessageListDialog.idPayButton).isEnabled()
				&& "重试".equals(((TextView) d.findViewById(MessageListDialog.idSmsButton)).getText().toString()));
		tap(d, MessageListDialog.idPayButton);
		awaitToast("余额不足");
		assertEquals(500, account.balance, 0);

		Dialog d2 = pay("300");
		d2.findViewById(MessageListDialog.idBeanRow).performClick();
		tap(d2, MessageListDialog.idPayButton);
		TestEnv.await(() -> answer[0] != null);
		assertEquals("支付成功", ((TokenBean) answer[0]).getToken());
		assertEquals(200, account.balance, 0);

		answer[0] = null;
		// lastBean is the 300 order that was just paid.
		YKPlatform.pay(game, lastBean, gameCallback);
		TestEnv.await(() -> answer[0] != null);
		assertEquals("failed: 该订单已支付", answer[0]);
	}

	/**
	 * The dialog is built directly with two Boolean flags rather than through YKPlatform.pay. The
	 * balance row starts an activity. A CTResultActivity created with that intent finishes at
	 * once, and the dialog reports this as cancelled.
	 */
	@Test
	public void operatorPayUnpaid() throws Exception {
		YKPayBean bean = new YKPayBean();
		bean.setAmount("200");
		bean.setProductName("宝剑");
		new PayDialog(game, bean, gameCallback, Boolean.TRUE, Boolean.FALSE).show();
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(MessageListDialog.idBalanceRow).performClick();
		tap(d, MessageListDialog.idPayButton);
		Intent[] started = new Intent[1];
		TestEnv.await(() -> (started[0] = shadowOf(game).getNextStartedActivity()) != null);
		Thread.sleep(1050);
		CTResultActivity ct = Robolectric.buildActivity(CTResultActivity.class, started[0]).create().get();
		assertTrue(ct.isFinishing());
		awaitToast("支付取消");
		closeAndExpect(d, "failed: 操作取消");
	}

	@Test
	public void rechargeWithCardRaisesBalance() throws Exception {
		Dialog d = pay("300");
		d.findViewById(MessageListDialog.idBeanRow).performClick();
		d.findViewById(MessageListDialog.idDetailButton).performClick();
		d.findViewById(MessageListDialog.agreementButtonId).performClick();
		String agreement = shadowOf(game).getNextStartedActivity().getStringExtra("url");
		// The yk.server system property holds the server's base url, so the agreement page must be
		// served by that same server.
		assertEquals(System.getProperty("yk.server") + "/inpouragreement.html", agreement);
		assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(agreement).openConnection()).getResponseCode());
		// Choosing 10 and confirming opens a recharge dialog with no coin row. Paying there with a
		// second card worth 1000 must bring the balance to 1000.
		d.findViewById(MessageListDialog.amount10ButtonId).performClick();
		d.findViewById(MessageListDialog.confirmButtonId).performClick();
		Dialog r = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, r.findViewById(MessageListDialog.idBeanRow).getVisibility());
		enterCard(r, CARD.replace('1', '2'), CARD_PWD);
		// The card is registered before the pay tap, because the tap is the point at which the
		// server is asked about it.
		server.addCard(CARD.replace('1', '2'), CARD_PWD, 1000);
		tap(r, MessageListDialog.idPayButton);
		awaitToast("操作成功");
		assertEquals(1000, account.balance, 0);
	}

	/**
	 * One paid order of 1000, the ¥10 noted below, reaches tier 1 but not tier 500. The first gift
	 * is exchanged once, which marks the tier as exchanged, and a second tap is refused with the
	 * same text. After the gallery is moved to the 500 tier, the item is refused for low spending.
	 */
	@Test
	public void giftExchangedOnceThenShownAsExchanged() throws Exception {
		server.addGift(1, "g" + account.uid, "T恤");
		server.addGift(500, "h" + account.uid, "背包");
		server.addOrder(account, "pay", "宝剑", 1000, true); // ¥10

		ConsumeBenefitsActivity a = Robolectric.buildActivity(ConsumeBenefitsActivity.class).setup().get();
		GridView grid = (GridView) a.findViewById(MessageListDialog.consumeGridId);
		TestEnv.await(() -> grid.getAdapter() != null);
		Thread.sleep(1050);
		grid.performItemClick(null, 0, 0);
		Dialog ex = ShadowDialog.getLatestDialog();
		((TextView) ex.findViewById(MessageListDialog.accountEdit)).setText("张三");
		((TextView) ex.findViewById(MessageListDialog.phoneEdit)).setText("13900000000");
		ex.findViewById(MessageListDialog.submitButton).performClick();
		TestEnv.await(() -> !ex.isShowing());
		assertEquals("已经兑换过该档位奖品", ((TextView) a.findViewById(MessageListDialog.consumeHintTextId)).getText().toString());
		Thread.sleep(1050);
		grid.performItemClick(null, 0, 0);
		assertEquals("已经兑换过该档位奖品", ShadowToast.getTextOfLatestToast());
		((android.widget.Gallery) a.findViewById(MessageListDialog.consumeGalleryId)).performItemClick(null, 1, 1);
		TestEnv.await(() -> "500可以兑换的宝贝".equals(((TextView) a.findViewById(MessageListDialog.consumeHintTextId)).getText().toString()));
		Thread.sleep(1050);
		grid.performItemClick(null, 0, 0);
		assertEquals("消费未达500元，无法兑换", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The dots should only advance while the indicator is attached. Detached for 500 ms, the first
	 * dot keeps its drawable; attached again for 500 ms, the second dot's drawable changes.
	 */
	@Test
	public void dotIndicatorTurnsOnlyWhileAttached() {
		DotIndicator dots = new DotIndicator(game);
		game.setContentView(dots);
		game.setContentView(new View(game));
		Drawable lit = dots.getChildAt(0).getBackground(), next = dots.getChildAt(1).getBackground();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertSame(lit, dots.getChildAt(0).getBackground());
		game.setContentView(dots);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertNotSame(next, dots.getChildAt(1).getBackground());
	}
}
