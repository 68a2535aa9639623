/*
 * Reads one store's settings file from the classpath and returns its default values by key.
 */
package com.syrorex.b2ctoolkit.util;

import java.util.Properties;

/**
 * 商店設定：classpath 上的 <StoreId>.conf，各欄位之預設值
 */
public class HiMerchant {

	private final Properties conf;

	/**
	 * Reads <storeId>.conf once from the classpath root; a missing or unreadable file raises
	 * HI_MERCHANT_CONF_O_E_ID.
	 */
	public HiMerchant(String storeId) throws ToolkitException {
		conf = HiServer.load(storeId + ".conf", Const.HI_MERCHANT_CONF_O_E_ID);
	}

	/**
	 * Each getter returns null when its key is absent from the file.
	 */
	public String getOrderDesc() { return conf.getProperty("OrderDesc"); }
	public String getCurrency() { return conf.getProperty("Currency"); }
	public String getReturnURL() { return conf.getProperty("ReturnURL"); }
	public String getDeposit() { return conf.getProperty("Deposit"); }
	public String getQueryFlag() { return conf.getProperty("QueryFlag"); }
	public String getUpdateURL() { return conf.getProperty("UpdateURL"); }
}
