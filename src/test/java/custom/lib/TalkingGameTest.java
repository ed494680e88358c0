/*
 * Checks what TalkingGame records by reading the lines that TalkingDataGA writes to Android's log
 * under its tag, each one the call name followed by Arrays.toString of its arguments. logged()
 * returns and clears those lines, so each check sees only the calls made since the last look. The
 * saved first-time flags are record 1 of the RecordStore named after the package, and freshStart
 * resets them to three zero bytes and restarts the activity so that TalkingGame reads them again.
 */
package custom.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import api.rms.RecordStore;

import com.cyrivik.ArmorHero.huawei.ArmorHero;
import com.tendcloud.tenddata.TalkingDataGA;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** What TalkingGame records through the analytics stand-in, from the started game. */
@RunWith(RobolectricTestRunner.class)
public class TalkingGameTest {

	private static final String PACKAGE = "com.cyrivik.ArmorHero.huawei";
	private ActivityController<ArmorHero> game;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(ArmorHero.class).setup();
		// Drops the start-up lines so that each test begins with an empty log.
		logged();
	}

	/** The analytics calls logged since the last look. */
	private static List<String> logged() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TalkingDataGA"))
			lines.add(item.msg);
		ShadowLog.clear();
		return lines;
	}

	private void restart() {
		// Ends the old activity fully and drops its shutdown lines before a new one starts.
		game.pause().stop().destroy();
		logged();
		game = Robolectric.buildActivity(ArmorHero.class).setup();
	}

	/** Starts again with the saved flags all false, as after a new install. */
	private void freshStart() throws IOException {
		game.get().deleteFile(PACKAGE);
		// With the file deleted the store opens empty, so this add makes record 1 with three zero
		// bytes.
		RecordStore.openRecordStore(PACKAGE, true).addRecord(new byte[3], 0, 3);
		restart();
	}

	private static byte[] savedFlags() throws IOException {
		return RecordStore.openRecordStore(PACKAGE, true).getRecord(1);
	}

	@Test
	public void startInitsAnalyticsWithTheChannelAndHandsOnPauseAndResume() {
		restart();
		String account = "setAccount[" + TalkingDataGA.getDeviceId(game.get()) + "]";
		List<String> start = logged();
		// Arrays.toString shows the empty appId as nothing before the comma in init[, ...].
		assertEquals(Arrays.asList("init[, huawei]", account, "setAccountType[ANONYMOUS]"), start.subList(0, 3));
		// The account is set again on resume, so the start also ends with onResume and the same
		// two account lines.
		assertEquals(Arrays.asList("onResume[ArmorHero]", account, "setAccountType[ANONYMOUS]"),
				start.subList(start.size() - 3, start.size()));
		game.pause();
		assertEquals(Arrays.asList("onPause[ArmorHero]"), logged());
		TalkingGame talkingGame = new TalkingGame();
		assertEquals("huawei", talkingGame.LoadChannelID());
		assertEquals("huawei", talkingGame.getChannel());
		assertEquals("", talkingGame.getAppID());
	}

	@Test
	public void firstStartIsRecordedOnceSavedAndReadBackOnTheNextStart() throws IOException {
		String firstStart = "onEvent[首次启动用户, {=1}]";
		freshStart();
		assertTrue(logged().contains(firstStart));
		restart();
		// A plain restart keeps the saved flag, so the event is not logged again; only a reset
		// brings it back.
		assertFalse(logged().contains(firstStart));
		freshStart();
		assertTrue(logged().contains(firstStart));
	}

	@Test
	public void payAnalyticsChargeUnderANewOrderAndRecordTheFirstPayOnce() throws IOException {
		freshStart();
		logged();
		TalkingGame.PayRequest("gems", "sms", "6", 60);
		String request = logged().get(0);
		// The order id is the text between "onChargeRequest[" and the first comma, and the test
		// expects it to begin with the device id.
		String order = request.substring("onChargeRequest[".length(), request.indexOf(','));
		assertTrue(order.startsWith(TalkingDataGA.getDeviceId(game.get())));
		// The price "6" and the 60 arrive as the doubles 6.0 and 60.0, with an empty currency type
		// between them.
		assertEquals("onChargeRequest[" + order + ", gems, 6.0, , 60.0, sms]", request);
		TalkingGame.PaySuccess("gems", "sms", "6");
		TalkingGame.PaySuccess("gems", "sms", "shop", "6");
		TalkingGame.FreePay("daily", 10);
		// Both PaySuccess forms close that same order, but only the first adds the one-time {=1}
		// event, after which byte 1 of the saved flags is 1.
		assertEquals(Arrays.asList("onChargeSuccess[" + order + "]", "onEvent[, {=6}]", "onEvent[, {=1}]",
				"onChargeSuccess[" + order + "]", "onEvent[, {=6}]", "onReward[10.0, daily]"), logged());
		assertEquals(1, savedFlags()[1]);
	}

	@Test
	public void itemAnalytics() {
		TalkingGame.BuyGameRes("potion", 2, 50);
		TalkingGame.UseGameRes("potion", 1);
		assertEquals(Arrays.asList("onPurchase[potion, 2, 50.0]", "onUse[potion, 1]"), logged());
	}

	@Test
	public void giftEventsOneToSevenRecordUnderThePacksTagAndOthersNothing() {
		// Ids 0 and 8 log nothing, so nine calls give seven lines, for ids 1 to 7 in order.
		for (int eventId = 0; eventId <= 8; eventId++)
			TalkingGame.GiftOption(eventId, "shop", 6);
		String other = "onEvent[金币大额礼包, {=1}]";
		// Id 1 uses the passed source as its key and id 3 uses a fixed label, while the others use
		// an empty key.
		assertEquals(Arrays.asList("onEvent[金币大额礼包, {shop=1}]", other, "onEvent[金币大额礼包, {手动点击弹出=1}]",
				other, other, other, other), logged());
	}

	@Test
	public void shopAnalytics() {
		TalkingGame.ShopEnterCout();
		TalkingGame.ShopSelectPayWay("sms");
		TalkingGame.ShopSelectItem("gems");
		TalkingGame.ShopPayItem("gems", "sms");
		assertEquals(Arrays.asList("onEvent[, {主城点击进入商城=1}]", "onEvent[, {sms=1}]", "onEvent[, {gems=1}]",
				"onEvent[, {gems=sms}]"), logged());
	}

	@Test
	public void growthAnalytics() {
		TalkingGame.RuneInfo("fire", 3);
		TalkingGame.RoleSkillLevelInfo("hero", 2, 4);
		TalkingGame.EquipInfo("sword", 5);
		TalkingGame.RoleLevel("hero", 10);
		TalkingGame.RoleStarLevel("hero", 3);
		TalkingGame.setLevel(12);
		// setLevel sets the account again first, so its line follows a setAccount line.
		assertEquals(Arrays.asList("onEvent[, {fire=3}]", "onEvent[hero, {2=4}]", "onEvent[, {sword =1}]",
				"onEvent[游戏中的角色等级, {hero=10}]", "onEvent[游戏中的角色星级, {hero=3}]",
				"setAccount[" + TalkingDataGA.getDeviceId(game.get()) + "]", "setLevel[12]"), logged());
	}

	@Test
	public void currencyAnalytics() {
		TalkingGame.GoldGet("quest", 100);
		TalkingGame.GoldPay("shop", 50);
		TalkingGame.GameRewardCurrency("sign", 0, 20);
		TalkingGame.GameSubCurrency("buy", 1, 5);
		assertEquals(Arrays.asList("onEvent[, {quest=100}]", "onEvent[, {shop=50}]", "onEvent[, {sign=20}]",
				"onEvent[, {buy=5}]"), logged());
	}

	@Test
	public void missionAnalytics() {
		TalkingGame.GateBegin("3");
		TalkingGame.GateEnd("3");
		TalkingGame.GateFail("4", 0);
		TalkingGame.FirstEnterGate("5");
		// Gate ids gain the prefix "Gate-", and GateFail's 0 comes out as an empty cause.
		assertEquals(Arrays.asList("onBegin[Gate-3]", "onCompleted[Gate-3]", "onFailed[Gate-4, ]",
				"onEvent[, {=Gate-5}]"), logged());
	}

	@Test
	public void playerAnalyticsRecordTheFirstStartButtonOnce() throws IOException {
		freshStart();
		logged();
		TalkingGame.FirstKeyDownStart();
		// This second call logs nothing, because the first one set byte 2 of the saved flags.
		TalkingGame.FirstKeyDownStart();
		TalkingGame.ActiveUser("hero");
		TalkingGame.RoleSelected("hero");
		TalkingGame.EnterAlive();
		TalkingGame.AliveSure();
		TalkingGame.OnlineRewardData(2);
		TalkingGame.LotteryStart("free");
		TalkingGame.LotteryEnd();
		TalkingGame.EnterLottery();
		assertEquals(Arrays.asList("onEvent[首次点击封面开始按钮, {=1}]", "onEvent[, {hero=1}]", "onEvent[, {hero=1}]",
				"onEvent[, {进入复活界面=1}]", "onEvent[, {=1}]", "onEvent[, {=1}]", "onEvent[, {free=1}]",
				"onEvent[, {=1}]", "onEvent[, {主界面进入抽奖界面=1}]"), logged());
		assertEquals(1, savedFlags()[2]);
	}

	@Test
	public void tutorialStepsRecordTheirLabelAndStepsOutsideNothing() {
		// Both -1 and teachEvent.length, which is 5, fall outside the labels, so only step 1 logs.
		TalkingGame.TeachEventRecord(-1);
		TalkingGame.TeachEventRecord(1);
		TalkingGame.TeachEventRecord(StatisticsUtils.teachEvent.length);
		assertEquals(Arrays.asList("onEvent[, {" + StatisticsUtils.teachEvent[1] + "=1}]"), logged());
	}
}
