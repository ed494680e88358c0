/*
 * Reports game analytics events to the TalkingData game analytics SDK. init reads a channel id
 * from a bundled XML resource, starts the SDK with it, and registers an anonymous account keyed on
 * the device id. It then restores three persisted one-time flags. The static methods turn shop,
 * gift, payment, mission and progress events into key/value maps that go through setData, or call
 * the SDK's charge, item and mission APIs directly. They share the context set by init, the isOpen
 * switch, the order id linking PayRequest to PaySuccess, and the flags that Save and Load keep in
 * record 1 of a RecordStore.
 */
package custom.lib;

import android.app.Activity;

import api.rms.RecordStore;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class TalkingGame {

	/**
	 * Set only by init. PayRequest, setLevel, Save and Load read it, so init must run before any
	 * of them.
	 */
	private static Activity context = null;
	/**
	 * Master switch: most methods return at once when false. setData and Save also check it, so
	 * methods without their own check still send and store nothing.
	 */
	private static boolean isOpen = true;
	private static String PaySDK = "king86";
	/**
	 * Written by PayRequest and read by both PaySuccess overloads, so a success is reported
	 * against the most recent request; only one pending order is tracked at a time.
	 */
	private static String PayOrderNumber = "";

	private static String[] WeaponName = new String[] {};
	private static String[] SkillName = new String[] {};

	/**
	 * Order matters: the channel must be loaded before TalkingDataGA.init receives it, and Load
	 * must restore FirstStart before FirstStartUser checks it, or the first-start event would be
	 * sent on every launch.
	 */
	public void init(Activity c) {
		if (!isOpen)
			return;
		context = c;
		LoadChannelID();
		// channelID comes from LoadChannelID just above and is empty when the resource is missing
		// or fails to parse.
		TalkingDataGA.init(context, appId, channelID);
		// The account is identified by the device id and typed anonymous, so no login is needed.
		TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(context));
		account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);

		Load();
		FirstStartUser();

	}
	public void onPause() {
		if (!isOpen)
		{
			return;
		}
		TalkingDataGA.onPause(context);
	}
	public void onResume() {
		if (!isOpen)
		{
			return;
		}
		TalkingDataGA.onResume(context);
		// Registers the same device-keyed anonymous account again on each resume, as init does.
		TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(context));
		account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
	}

	public void onDestory() {
		if (!isOpen)
		{
			return;
		}
	}

	/**
	 * Single sink for custom events: the label names the event and each map entry becomes one of
	 * its parameters.
	 */
	private static void setData(String Label, Map<String, Object> list) {
		if (!isOpen)
		{
			return;
		}

		TalkingDataGA.onEvent(Label, list);
	}

	/**
	 * 每次请求支付的时候调用  生成一个订单号
	 */
	public static void PayRequest(String PayName, String payWay, String RMB,
			int GameMoney) {
		if (!isOpen)
		{
			return;
		}
		// RMB must be a decimal string such as "6" or "6.00"; a non-numeric value throws
		// NumberFormatException before anything is reported.
		double val = Double.valueOf(RMB);
		// The order id is the device id followed by the current millisecond count, e.g. device
		// "abc" at 12345 gives "abc12345", so ids differ per device and per request time.
		PayOrderNumber = (TalkingDataGA.getDeviceId(context) + System.currentTimeMillis());
		TDGAVirtualCurrency.onChargeRequest(PayOrderNumber, PayName, val, "", GameMoney, payWay);
	}

	/**
	 * 每次成功支付调用
	 * @param PayName
	 * @param payWay
	 * @param RMB
	 */
	public static void PaySuccess(String PayName, String payWay, String RMB) {
		if (!isOpen)
		{
			return;
		}
		// Marks the order stored by the last PayRequest as paid, so PayRequest must come first for
		// each payment.
		TDGAVirtualCurrency.onChargeSuccess(PayOrderNumber);
		Map<String, Object> kv = new HashMap<String, Object>();
		kv.put("", PayName + " " + payWay + " " + "(" + RMB + "");
		kv.put("", RMB);
		setData("", kv);
		// Sends the one-time first-pay event if it has not been sent before.
		PayUser();
	}

	/**
	 * 每次成功支付调用
	 * @param PayName	支付点
	 * @param payWay	支付方式
	 * @param panelName 支付面板
	 * @param RMB		支付金额
	 */
	public static void PaySuccess(String PayName, String payWay,
			String panelName, String RMB) {
		if (!isOpen)
		{
			return;
		}
		// Same flow as the other overload, but the panel name replaces the pay way in the logged
		// text.
		TDGAVirtualCurrency.onChargeSuccess(PayOrderNumber);
		Map<String, Object> kv = new HashMap<String, Object>();
		kv.put("", panelName + " " + PayName + " " + "(" + RMB + "");
		kv.put("", RMB);
		setData("", kv);
		PayUser();
	}

	/**
	 * 免费获得
	 */
	public static void FreePay(String FreeName, int GameMoney) {
		if (!isOpen)
		{
			return;
		}
		// Records currency granted without payment, with FreeName as the reason.
		TDGAVirtualCurrency.onReward(GameMoney, FreeName);
	}

	/**
	 * 使用虚拟货币购买物品。
	 * @param ResName	物品名称
	 * @param Number	物品数量
	 * @param Price	物品价格。
	 */
	public static void BuyGameRes(String ResName, int Number, double Price) {
		if (!isOpen)
		{
			return;
		}
		// Records an item bought with in-game currency at the given unit price.
		TDGAItem.onPurchase(ResName, Number, Price);
	}

	/**
	 * 使用物品
	 * @param ResName
	 * @param Number
	 */
	public static void UseGameRes(String ResName, int Number) {
		if (!isOpen)
		{
			return;
		}
		TDGAItem.onUse(ResName, Number);
	}

	/**
	 * Maps a gift id to the event label used by every Gift helper: ids 4, 5, 6, 7, 9 and 12 get
	 * their own labels, while the listed ids and any unlisted id keep Tag's initial value.
	 */
	private static String getTag(int advertId){
		String Tag = "";
		switch (advertId) {
		case 2:
		case 3:
		case 8:
		case 10:
		case 11:
		case 13:
		case 14:
			Tag = "";
			break;

		case 4:
			Tag = "\u5d24\u4e4b\u94e0\u7532\u793c\u5305";
			break;
		case 5:
			Tag = "\u98d3\u4e4b\u94e0\u7532\u793c\u5305";
			break;
		case 6:
			Tag = "金币大额礼包";
			break;
		case 7:
			Tag = "钻石大额礼包";
			break;
		case 9:
			Tag = "\u5578\u4e4b\u94e0\u7532\u793c\u5305";
			break;
		case 12:
			Tag = "\u708e\u4e4b\u94e0\u7532\u793c\u5305";
			break;
		}
		return Tag;
	}
	/**
	 * 礼包相关接口统一接口
	 * @param eventId 事件Id：触发点/自动触发/手动点击/关闭弹窗/点击短信计费/点击微信支付/点击支付宝支付
	 * @param panel 触发点位置
	 * @param advertid 礼包id
	 */
	public static void GiftOption(int eventId, String panel, int advertid){
		if(!isOpen)
			return;

		// Each eventId from 1 to 7 selects one helper and other values are ignored; e.g.
		// GiftOption(4, "x", 6) calls GiftClose(6), which sends under getTag(6). panel is used
		// only by eventId 1.
		switch (eventId) {
		case 1:
			GiftTriggerPos(panel, advertid);
			break;
		case 2:
			GiftAutoTrigger(advertid);
			break;
		case 3:
			GiftBeTrigger(advertid);
			break;
		case 4:
			GiftClose(advertid);
			break;
		case 5:
			GiftSmsPay(advertid);
			break;
		case 6:
			GiftWePay(advertid);
			break;
		case 7:
			GiftAliPay(advertid);
			break;
		default:
			break;
		}
	}
	/**
	 * 礼包触发点位置
	 * @param panel 触发点名称
	 * @param advertid 礼包Id
	 */
	public static void GiftTriggerPos(String panel, int advertid){
		// The Gift helpers have no isOpen check of their own and rely on the one in setData.
		Map<String, Object> kv = new HashMap<String, Object>();
		// The trigger panel's name is the key, so counts are split by where the gift appeared.
		kv.put(panel, 1);
		setData(getTag(advertid), kv);
	}
	/**
	 * 礼包自动触发
	 * @param advertid 礼包id
	 */
	public static void GiftAutoTrigger(int advertid){
		Map<String, Object> kv = new HashMap<String, Object>();
		kv.put("", 1);
		setData(getTag(advertid), kv);
	}
	/**
	 * 礼包 手动触发
	 * @param advertid 礼包id
	 */
	public static void GiftBeTrigger(int advertid){
		Map<String, Object> kv = new HashMap<String, Object>();
		kv.put("手动点击弹出", 1);
		setData(getTag(advertid), kv);
	}
	/**
	 * 短信计费点击充值
	 * @param advertid 礼包id
	 */
	public static void GiftSmsPay(int advertid){
		Map<String, Object> kv = new HashMap<String, Object>();
		kv.put("", 1);
		setData(getTag(advertid), kv);
	}
	/**
	 * 微信支付充值
	 * @param advertid 礼包id
	 */
	public static void GiftWePay(int advertid){
		Map<String, Object> kv = new HashMap<String, Object>();
		kv.put("", 1);
		setData(getTag(advertid), kv);
	}
	/**
	 * 支付宝支付充值
	 * @param advertid 礼包id
	 */
	public static void GiftAliPay(int advertid){
		Map<String, Object> kv = new HashMap<String, Object>();
		kv.put("", 1);
		setData(getTag(advertid), kv);
	}
	/**
	 * 礼包 关闭触发
	 * @param advertid 礼包id
	 */
	public static void GiftClose(int advertid){
		Map<String, Object> kv = new HashMap<String, Object>();
		kv.put("", 1);
		setData(getTag(advertid), kv);
	}
	/**
	 * 主城点击进入商城
	 */
	public static void ShopEnterCout()
	{
		if (!isOpen)
			return;
		Map<String, Object> kv = new HashMap<String, Object>();
		kv.put("主城点击进入商城", 1);
		setData("", kv);
	}

	public static void ShopSelectPayWay(final String payWay)
	{
		if (!isOpen)
			return;
		Map<String, Object> kv = new HashMap<String, Object>();
		// The pay way is part of the key, so each way is counted as a separate parameter.
		kv.put("" + payWay, 1);
		setData("", kv);
	}

	public static void ShopSelectItem(String itemName)
	{
		if (!isOpen)
			return;
		Map<String, Object> kv = new HashMap<String, Object>();
		kv.put("" + itemName, 1);
		setData("", kv);
	}

	public static void ShopPayItem(final String itemName, final String payWay)
	{
		if (!isOpen)
			return;
		Map<String, Object> kv = new HashMap<String, Object>();
		// Item name as key and pay way as value, so one event records which way paid for which
		// item.
		kv.put(itemName, "" + payWay);
		setData("", kv);
	}

	/**
	 * 升级
	 *
	 * */
	public static void RuneInfo(String RuneName, final int level)
	{
		if (!isOpen)
			return;
		Map<String, Object> kv = new HashMap<String, Object>();
		// The level is sent as a string value, whereas counters such as GoldGet send an Integer.
		kv.put(RuneName, "" + level);
		setData("", kv);
	}

	public static void RoleSkillLevelInfo(String RoleName, final int skillId, final int level)
	{
		if (!isOpen)
			return;

		Map<String, Object> kv = new HashMap<String, Object>();
		// The role name is the event label, so each role gets its own event, with skill id mapped
		// to level.
		kv.put("" + skillId, "" + level);
		setData(RoleName, kv);
	}

	public static void GoldGet(String reason, final int number)
	{
		if (!isOpen)
			return;
		Map<String, Object> kv = new HashMap<String, Object>();
		// The count stays an Integer, keyed by the reason gold was gained.
		kv.put(reason, number);
		setData("", kv);
	}

	public static void GoldPay(final String reason, final int number)
	{
		if (!isOpen)
			return;
		Map<String, Object> kv = new HashMap<String, Object>();
		kv.put(reason, number);
		setData("", kv);
	}


	// 进入复活的页面的次数
	public static void EnterAlive()
	{
		if (!isOpen)
			return;
		Map<String, Object> kv = new HashMap<String, Object>();
		kv.put("进入复活界面", 1);
		setData("", kv);
	}

	// 确定复活的次数
	public static void AliveSure()
	{
		if (!isOpen)
			return;
		Map<String, Object> kv = new HashMap<String, Object>();
		kv.put("", 1);
		setData("", kv);
	}

	public static void GateBegin(final String gate)
	{
		if (!isOpen)
			return;
		// Mission names are "Gate-" plus the gate, e.g. "3" gives "Gate-3". GateBegin, GateEnd and
		// GateFail must get the same gate string to refer to one mission.
		String name = "Gate-" + gate;
		TDGAMission.onBegin(name);
	}

	public static void GateEnd(final String gate)
	{
		if (!isOpen)
			return;
		String name = "Gate-" + gate;
		TDGAMission.onCompleted(name);
	}

	public static void GateFail(final String gate, final int FailType)
	{
		if (!isOpen)
			return;
		String name = "Gate-" + gate;
		String cause;
		// The switch picks the failure cause text from FailType; the cause and name are passed to
		// onFailed together.
		switch (FailType)
		{
		case 0:
			cause = "";
			break;
		default:
			cause = "";
			break;
		}
		TDGAMission.onFailed(name, cause);
	}

	public static void setLevel(final int lv) {
		if (!isOpen)
			return;
		// Looks the device account up again on each call and sets its level.
		TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(context));
		account.setLevel(lv);
	}

	/**
	 * 首次启动用户 App Start
	 */
	private static boolean FirstStart = false;

	/**
	 * One-shot pattern: check the flag, send the event, set the flag, then persist it. After Load
	 * restores the flag, later launches skip the event.
	 */
	private static void FirstStartUser() {
		if (!FirstStart) {
			Map<String, Object> kv = new HashMap<String, Object>();
			kv.put("", 1);
			setData("首次启动用户", kv);
			FirstStart = true;
			Save();
		}
	}

	/**
	 * 首次点击封面开始按钮
	 */
	public static void FirstKeyDownStart() {
		// No isOpen check here: when closed, setData and Save do nothing, but the flag still flips
		// in memory.
		if (!FirstKeyStartButton) {
			Map<String, Object> kv = new HashMap<String, Object>();
			kv.put("", 1);
			setData("首次点击封面开始按钮", kv);
			FirstKeyStartButton = true;
			Save();
		}
	}

	public static void ActiveUser(final String roleName) {
		Map<String, Object> kv = new HashMap<String, Object>();
		kv.put("" + roleName, 1);
		setData("", kv);
	}

	/**
	 * 首次付费用户
	 */
	private static boolean FirstPay = false;

	/**
	 * Same one-shot pattern as FirstStartUser, run after every successful payment but reporting
	 * only the first.
	 */
	private static void PayUser() {
		if (!FirstPay) {
			Map<String, Object> kv = new HashMap<String, Object>();
			kv.put("", 1);
			setData("", kv);
			FirstPay = true;
			Save();
		}
	}

	/**
	 * 新手引导数据统计 Teach
	 */
	private static boolean FirstKeyStartButton = false;

	public static void TeachEventRecord(final int event) {
		Map<String, Object> kv = new HashMap<String, Object>();
		// Events outside the index range of StatisticsUtils.teachEvent are dropped without
		// reporting.
		if (event >= 0 && event < StatisticsUtils.teachEvent.length) {
			kv.put(StatisticsUtils.teachEvent[event], 1);
			setData("", kv);
		}
	}

	/**
	 * 装备 Equip
	 */

	public static void EquipInfo(final String equipName, final int level) {
		if (!isOpen)
			return;
		Map<String, Object> kv = new HashMap<String, Object>();
		// Sends two parameters for the equipment in one event: its level as a string and a count
		// of 1.
		kv.put(equipName + " " + "", "" + level);
		kv.put(equipName + " " + "", 1);
		setData("", kv);
	}

	/**
	 * 在线奖励领取统计
	 * @param currentTimes 领取的场次
	 */
	public static void OnlineRewardData(final int currentTimes) {
		Map<String, Object> kv = new HashMap<String, Object>();
		String[] minutes = new String[] { "", "", "",
				"", "" };
		String timesInfo = "";
		// currentTimes indexes the five-entry array directly, so it must be 0 to 4; other values
		// throw ArrayIndexOutOfBoundsException.
		timesInfo += minutes[currentTimes] + "";
		kv.put(timesInfo, 1);
		setData("", kv);
	}

	/**
	 * 充值途径名称，途径类型，获得金额。
	 */
	public static void GameRewardCurrency(final String pathWayName, final int currencyType, final int currencyNum)
	{
		Map<String, Object> kv = new HashMap<String, Object>();
		// currencyType 0 selects the first suffix and any other value the second. The value is the
		// amount followed by that suffix, e.g. 100 gives "100" plus s.
		String s = (currencyType == 0 ? "" : "");
		String MoneyInfo = "" + currencyNum + s;
		kv.put(pathWayName, MoneyInfo);
		setData("", kv);
	}

    /**
     * Builds the value exactly as GameRewardCurrency does and sends it for currency spent.
     */
    public static void GameSubCurrency(final String pathWayName, final int currencyType, final int currencyNum)
    {
        Map<String, Object> kv = new HashMap<String, Object>();
        String s = (currencyType == 0 ? "" : "");
        String MoneyInfo = "" + currencyNum + s;
        kv.put(pathWayName, MoneyInfo);
        setData("", kv);
    }

	/**
	 * 查看游戏中某英雄的等级
	 * @param roleName 英雄名称
	 * @param roleLevel 英雄等级
	 */
	public static void RoleLevel(String roleName, int roleLevel){
		Map<String, Object> kv = new HashMap<String, Object>();
		// Fixed label with the role name as key, so each report holds one role's current level.
		String levelInfo = "" + roleLevel;
		kv.put(roleName, levelInfo);
		setData("游戏中的角色等级", kv);
	}

	/**
	 * 查看游戏中某英雄的星级
	 * @param roleName 英雄名称
	 * @param starLevel 英雄星级
	 */
	public static void RoleStarLevel(String roleName, int starLevel){
		Map<String, Object> kv = new HashMap<String, Object>();
		String levelInfo = "" + starLevel;
		kv.put(roleName, levelInfo);
		setData("游戏中的角色星级", kv);
	}

	/**
	 * 首次进入各关卡统计
	 * @param gate 关卡编号
	 */
	public static void FirstEnterGate(String gate){
		Map<String,Object> kv = new HashMap<String,Object>();
		String GateTypeText = "";

		// The value uses the same "Gate-" prefix as the mission names, e.g. gate "2" gives
		// "Gate-2".
		String interGate = "Gate-"+ gate;
		kv.put(GateTypeText, interGate);
		setData("", kv);
	}

	/**
	 * 角色选择统计
	 * @param roleName 角色名称
	 */
	public static void RoleSelected(String roleName){
		Map<String, Object> kv = new HashMap<String, Object>();
		kv.put(roleName, 1);
		setData("", kv);
	}
		/**
		 * 抽奖
		 */
		public static void LotteryStart(String lotteryWay){
			Map<String, Object> kv = new HashMap<String, Object>();
			kv.put(lotteryWay, 1);
			setData("", kv);
		}

		public static void LotteryEnd(){
			Map<String, Object> kv = new HashMap<String, Object>();
			kv.put("", 1);
			setData("", kv);
		}

		public static void EnterLottery(){
			Map<String, Object> kv = new HashMap<String, Object>();
			kv.put("主界面进入抽奖界面", 1);
			setData("", kv);
		}

	/**
	 * Restores the three flags from record 1 in the order FirstStart, FirstPay,
	 * FirstKeyStartButton, which must match the order Save writes them. Any exception is
	 * swallowed, leaving the flags at their current values.
	 */
	private void Load() {

		if (!isOpen) {
			return;
		}
		try {// 打开纪录
			RecordStore rs = RecordStore.openRecordStore(""
					+ context.getApplication().getPackageName(), true);
			// A new store has no records, so the flags keep their defaults until the first Save.
			if (rs.getNumRecords() > 0) {
				// 此时纪录中存在记录，打开用户文档记录
				byte[] data = rs.getRecord(1);
				// 获取流对象，用于反序列化操作
				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);
				FirstStart = dis.readBoolean();
				FirstPay = dis.readBoolean();
				FirstKeyStartButton = dis.readBoolean();
				bais.close();
				dis.close();
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}
	/**
	 * Writes the three flags as three booleans in fixed order and stores them in the store named
	 * after the package, the same store Load opens.
	 */
	private static void Save() {
		if (!isOpen) {
			return;
		}
		byte[] data = null;
		try {// 序列化数据
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeBoolean(FirstStart);
			dos.writeBoolean(FirstPay);
			dos.writeBoolean(FirstKeyStartButton);
			data = baos.toByteArray();
			baos.close();
			dos.close();
		} catch (Exception e) {
		}
		try {// 打开纪录
			RecordStore rs = RecordStore.openRecordStore(""
					+ context.getApplication().getPackageName(), true);
			// Updates record 1, the id Load reads, when a record exists; otherwise it adds the
			// first record.
			if (rs.getNumRecords() > 0) {// 若有记录，则更新记录内容
				rs.setRecord(1, data, 0, data.length);
			} else {// 否则增加一条记录
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/**
	 * channelID is cached by LoadChannelID; appId is passed to TalkingDataGA.init by init.
	 */
	private String channelID = "";
	private String appId = "";

	/**
	 * Looked up as a classpath resource, not as a file on disk.
	 */
	private final String CHANNEL_FILE = "mmiap.xml";
	/**
	 * Returns null when the resource is not found or reading fails. Lines are joined without
	 * separators, which an XML parser tolerates between tags.
	 */
	private String getResFileContent(String filename) {
		String ret = null;
		InputStream is = context.getClass().getClassLoader().getResourceAsStream(filename);
		// do { } while(false) acts as a block that break can leave early.
		do {
			if(is==null)
				break;
			StringBuilder sb = new StringBuilder();
			BufferedReader bufReader = new BufferedReader(new InputStreamReader(is));
			String tmp = null;
			try {
				while((tmp = bufReader.readLine()) != null) {
					sb.append(tmp);
				}
				bufReader.close();

			} catch (IOException e) {
				break;
			}
			ret = sb.toString();
		} while(false);
		return ret;
	}
	public String LoadChannelID() {
		// only an already loaded, non-empty channel is reused
		if(channelID!=null && channelID.length() > 0)
			return channelID;

		// Parses the resource with an XmlPullParser; a missing resource or any parse or IO error
		// leaves channelID empty.
		String channelStr = getResFileContent(CHANNEL_FILE);
		do {
			if(channelStr==null) {
				channelID = "";
				break;
			}
			try {
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				XmlPullParser parser = factory.newPullParser();

				byte[] data = channelStr.getBytes();
				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				parser.setInput(bais, "utf-8");
				int event = parser.getEventType();
				while(event != XmlPullParser.END_DOCUMENT) {
					switch(event) {
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						if ("channel".equals(tag)) {
							// Each channel start tag overwrites channelID with its text, so the
							// last channel element in the file wins.
							channelID = parser.nextText();
						}
						break;
					default:
						break;
					}
					event = parser.next();
				}
			} catch (XmlPullParserException | IOException e) {
				channelID = "";
				break;
			}
		} while(false);
		return channelID;
	}
	/**
	 * Returns the values held by the fields, without reloading.
	 */
	public String getAppID() {
		return appId;
	}
	public String getChannel() {
		return channelID;
	}
}
