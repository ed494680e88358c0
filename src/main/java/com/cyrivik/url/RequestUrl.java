/*
 * Builds the server endpoint URLs from one base address. getIp returns the debug address when
 * isDebug is set; otherwise it returns the system property com.cyrivik.url.ip, or the default if
 * that property is absent. The static URL constants are computed once at class initialization, so
 * the property must be set before the class is first used.
 */
package com.cyrivik.url;

public class RequestUrl {
	private static final boolean isDebug = false;
	
	private static final String DEMO_IP = "http://203.0.113.1:8080/";
	private static final String DEBUG_IP = "http://203.0.113.2:8080/";
	
	
	
	// -Dcom.cyrivik.url.ip=http://127.0.0.1:PORT/ points the server at this machine
	public static String getIp(){
		if(isDebug)return DEBUG_IP;
		return System.getProperty("com.cyrivik.url.ip", DEMO_IP);
	}
	public static String getAppSereverIP(){
		String serverUrl = getIp()+"SdkAppService/";
		return serverUrl;
	}
	
	
	public static final String DEMO_APP_SERVER_URL_PAY_LEVEL =  getAppSereverIP()+"King86PayInfoServlet?";//购买关卡[RESS]
	public static final String DEMO_APP_SERVER_URL_NAME_CHECK =  getAppSereverIP()+"King86NameInfoServlet?";//参与用户名排名获取[RESS]
	public static final String DEMO_APP_SERVER_URL_STRATEGY = getAppSereverIP()+"King86StrategyServlet?";//游戏攻略[RESS]	
	public static final String DEMO_APP_SERVER_URL_VERSION = getAppSereverIP()+"King86VersionInfoServlet?";//版本信息[RESS]	
    public static final String MUYOU_PAY_REQUEST = getAppSereverIP()+"MuYouRequestServlet?";//木优精简版计费请求[RESS]
    public static final String MUYOU_PAY_RESULT = getAppSereverIP()+"MuYouResultServlet?";//木优精简版计费结果[RESS]
    /**
     * Unlike the other constants, this one has no trailing "?".
     */
    public static final String HUAWEI_PAY_RESULT = getAppSereverIP()+"HuWeiNotifyServlet";//华为支付,订单支付结果
    

}
