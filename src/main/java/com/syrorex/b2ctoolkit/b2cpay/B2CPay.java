/*
 * Holds the input and result values of one payment transaction as string properties, plus shared
 * helpers for the code that runs it. connectTo posts whatever requestMessage holds to a gateway
 * URL and stores the trimmed reply in responseMessage. parsingKeyword then reads that reply as K=V
 * pairs joined by &. getHiMerchant loads the store settings named by the current storeId, so
 * storeId must be set before it is called. Every failure in these helpers surfaces as a
 * ToolkitException whose message is a Const code.
 */
package com.syrorex.b2ctoolkit.b2cpay;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.syrorex.b2ctoolkit.util.Const;
import com.syrorex.b2ctoolkit.util.HiMerchant;
import com.syrorex.b2ctoolkit.util.ToolkitException;
import com.syrorex.regional.tool.Util;

/**
 * 交易共用：輸入/回應欄位、商店設定、Logger 及與付款閘道之連線
 */
public class B2CPay {

	/**
	 * Set only by getLogger and getHiMerchant; both stay null until those run, so code that reads
	 * the fields directly must call them first.
	 */
	protected Logger log;
	protected HiMerchant hiMerchant;

	private String storeId;
	private String type;
	private String orderNo;
	private String orderDesc;
	private String currency;
	private String amount;
	private String returnURL;
	private String depositFlag;
	private String queryFlag;
	/**
	 * Five fields (extendField, merUpdateURL, name, email and e17) start as empty strings; every
	 * other String field starts as null, so a getter may return null for anything never set.
	 */
	private String extendField = "";
	private String updateURL;
	private String merUpdateURL = "";
	private String pan;
	private String expiry;
	private String ticketNo;
	private String e01;
	private String e02;
	private String e03;
	private String e04;
	private String e05;
	private String e06;
	private String e07;
	private String e08;
	private String e09;
	private String e10;
	private String e11;
	private String e12;
	private String e13;
	private String e14;
	private String name = "";
	private String email = "";
	private String e17 = "";
	/**
	 * requestMessage is the body connectTo posts; responseMessage is overwritten by each
	 * successful read, even when the reply is empty.
	 */
	private String requestMessage;
	private String responseMessage;
	private String retCode;
	private String secCode;
	private String authCode;
	private String authRRN;
	private String orderStatus;
	private String creditStatus;
	private String acquirer;
	private String cardType;
	private String approveAmount;
	private String captureAmount;
	private String captureNum;
	private String refundAmount;
	private String refundNum;
	private String orderDate;
	private String payBatchNum;
	private String captureCode;
	private String captureDate;
	private String paymentNum;
	private String refundBatch;
	private String refundCode;
	private String refundRRN;
	private String refundDate;
	private String token;
	private String eci;
	private String e28;
	private String e29;

	/**
	 * Looks up a logger named after the runtime class, so a subclass logs under its own name, and
	 * stores it in log on every call.
	 */
	protected Logger getLogger() {
		log = LogManager.getLogger(this.getClass());
		return log;
	}

	//***依 StoreId 讀取商店設定檔***
	protected HiMerchant getHiMerchant() throws ToolkitException {
		// Builds a new HiMerchant on each call, which reads <storeId>.conf again. The file name
		// comes from storeId, so it must be set first, and a missing file raises
		// HI_MERCHANT_CONF_O_E_ID.
		hiMerchant = new HiMerchant(this.getStoreId());
		return hiMerchant;
	}

	/**
	 * Null, "" and whitespace-only strings such as "  " all count as empty.
	 */
	protected boolean isEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}

	//***取得 K=V&K=V 訊息中 key 的值***
	protected String parsingKeyword(String message, String key) {
		// Splits on the literal & and returns the text after the first field that starts with key
		// plus =, or null when none does. For "RetCode=0&AuthCode=A1=B" and key AuthCode it yields
		// "A1=B". Key Auth matches nothing, because the = must follow the whole key. A value
		// containing & is cut at it.
		return Util.getFieldValue(message, key, "&");
	}

	//***以 POST 傳送 RequestMessage 至 url，回應內容存入 ResponseMessage***
	protected void connectTo(String url) throws ToolkitException {
		if (isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://")))
			throw new ToolkitException(Const.HI_SERVER_URL_PORT_E_ID);
		try {
			// The cast holds because only http and https URLs get past the check above.
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			// Without doOutput the connection refuses getOutputStream, so the body could not be
			// written.
			conn.setDoOutput(true);
			try (OutputStream out = conn.getOutputStream()) {
				// requestMessage must be set; a null one throws NullPointerException, which
				// neither catch below handles.
				out.write(this.getRequestMessage().getBytes(StandardCharsets.UTF_8));
			}
			// The output stream is closed before the reply is requested, and the request goes out
			// at this point. An HTTP error status makes getInputStream throw IOException.
			try (InputStream in = conn.getInputStream()) {
				// Trimming drops surrounding whitespace, so "RetCode=0\r\n" is stored as
				// "RetCode=0" and the last field parses without a trailing line break.
				this.setResponseMessage(new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
			}
		} catch (ConnectException e) {
			throw new ToolkitException(Const.HI_COMM_CONNECT_SERVER_ID);
		} catch (IOException e) {
			throw new ToolkitException(Const.HI_COMM_RECV_MSG_ID);
		}
		// A reply that is empty after trimming is left in responseMessage as "" but still fails
		// with HI_COMM_RESPONSE_N_C_ID.
		if (isEmpty(this.getResponseMessage()))
			throw new ToolkitException(Const.HI_COMM_RESPONSE_N_C_ID);
	}

	/**
	 * Plain accessors with no validation or copying; setting any field to null is allowed.
	 */
	public String getStoreId() { return storeId; }
	public void setStoreId(String storeId) { this.storeId = storeId; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getOrderNo() { return orderNo; }
	public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
	public String getOrderDesc() { return orderDesc; }
	public void setOrderDesc(String orderDesc) { this.orderDesc = orderDesc; }
	public String getCurrency() { return currency; }
	public void setCurrency(String currency) { this.currency = currency; }
	public String getAmount() { return amount; }
	public void setAmount(String amount) { this.amount = amount; }
	public String getReturnURL() { return returnURL; }
	public void setReturnURL(String returnURL) { this.returnURL = returnURL; }
	public String getDepositFlag() { return depositFlag; }
	public void setDepositFlag(String depositFlag) { this.depositFlag = depositFlag; }
	public String getQueryFlag() { return queryFlag; }
	public void setQueryFlag(String queryFlag) { this.queryFlag = queryFlag; }
	public String getExtendField() { return extendField; }
	public void setExtendField(String extendField) { this.extendField = extendField; }
	public String getUpdateURL() { return updateURL; }
	public void setUpdateURL(String updateURL) { this.updateURL = updateURL; }
	public String getMerUpdateURL() { return merUpdateURL; }
	public void setMerUpdateURL(String merUpdateURL) { this.merUpdateURL = merUpdateURL; }
	public String getPan() { return pan; }
	public void setPan(String pan) { this.pan = pan; }
	public String getExpiry() { return expiry; }
	public void setExpiry(String expiry) { this.expiry = expiry; }
	public String getTicketNo() { return ticketNo; }
	public void setTicketNo(String ticketNo) { this.ticketNo = ticketNo; }
	public String getE01() { return e01; }
	public void setE01(String e01) { this.e01 = e01; }
	public String getE02() { return e02; }
	public void setE02(String e02) { this.e02 = e02; }
	public String getE03() { return e03; }
	public void setE03(String e03) { this.e03 = e03; }
	public String getE04() { return e04; }
	public void setE04(String e04) { this.e04 = e04; }
	public String getE05() { return e05; }
	public void setE05(String e05) { this.e05 = e05; }
	public String getE06() { return e06; }
	public void setE06(String e06) { this.e06 = e06; }
	public String getE07() { return e07; }
	public void setE07(String e07) { this.e07 = e07; }
	public String getE08() { return e08; }
	public void setE08(String e08) { this.e08 = e08; }
	public String getE09() { return e09; }
	public void setE09(String e09) { this.e09 = e09; }
	public String getE10() { return e10; }
	public void setE10(String e10) { this.e10 = e10; }
	public String getE11() { return e11; }
	public void setE11(String e11) { this.e11 = e11; }
	public String getE12() { return e12; }
	public void setE12(String e12) { this.e12 = e12; }
	public String getE13() { return e13; }
	public void setE13(String e13) { this.e13 = e13; }
	public String getE14() { return e14; }
	public void setE14(String e14) { this.e14 = e14; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getE17() { return e17; }
	public void setE17(String e17) { this.e17 = e17; }
	public String getRequestMessage() { return requestMessage; }
	public void setRequestMessage(String requestMessage) { this.requestMessage = requestMessage; }
	public String getResponseMessage() { return responseMessage; }
	public void setResponseMessage(String responseMessage) { this.responseMessage = responseMessage; }
	public String getRetCode() { return retCode; }
	public void setRetCode(String retCode) { this.retCode = retCode; }
	public String getSecCode() { return secCode; }
	public void setSecCode(String secCode) { this.secCode = secCode; }
	public String getAuthCode() { return authCode; }
	public void setAuthCode(String authCode) { this.authCode = authCode; }
	public String getAuthRRN() { return authRRN; }
	public void setAuthRRN(String authRRN) { this.authRRN = authRRN; }
	public String getOrderStatus() { return orderStatus; }
	public void setOrderStatus(String orderStatus) { this.orderStatus = orderStatus; }
	public String getCreditStatus() { return creditStatus; }
	public void setCreditStatus(String creditStatus) { this.creditStatus = creditStatus; }
	public String getAcquirer() { return acquirer; }
	public void setAcquirer(String acquirer) { this.acquirer = acquirer; }
	public String getCardType() { return cardType; }
	public void setCardType(String cardType) { this.cardType = cardType; }
	public String getApproveAmount() { return approveAmount; }
	public void setApproveAmount(String approveAmount) { this.approveAmount = approveAmount; }
	public String getCaptureAmount() { return captureAmount; }
	public void setCaptureAmount(String captureAmount) { this.captureAmount = captureAmount; }
	public String getCaptureNum() { return captureNum; }
	public void setCaptureNum(String captureNum) { this.captureNum = captureNum; }
	public String getRefundAmount() { return refundAmount; }
	public void setRefundAmount(String refundAmount) { this.refundAmount = refundAmount; }
	public String getRefundNum() { return refundNum; }
	public void setRefundNum(String refundNum) { this.refundNum = refundNum; }
	public String getOrderDate() { return orderDate; }
	public void setOrderDate(String orderDate) { this.orderDate = orderDate; }
	public String getPayBatchNum() { return payBatchNum; }
	public void setPayBatchNum(String payBatchNum) { this.payBatchNum = payBatchNum; }
	public String getCaptureCode() { return captureCode; }
	public void setCaptureCode(String captureCode) { this.captureCode = captureCode; }
	public String getCaptureDate() { return captureDate; }
	public void setCaptureDate(String captureDate) { this.captureDate = captureDate; }
	public String getPaymentNum() { return paymentNum; }
	public void setPaymentNum(String paymentNum) { this.paymentNum = paymentNum; }
	public String getRefundBatch() { return refundBatch; }
	public void setRefundBatch(String refundBatch) { this.refundBatch = refundBatch; }
	public String getRefundCode() { return refundCode; }
	public void setRefundCode(String refundCode) { this.refundCode = refundCode; }
	public String getRefundRRN() { return refundRRN; }
	public void setRefundRRN(String refundRRN) { this.refundRRN = refundRRN; }
	public String getRefundDate() { return refundDate; }
	public void setRefundDate(String refundDate) { this.refundDate = refundDate; }
	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
	public String getEci() { return eci; }
	public void setEci(String eci) { this.eci = eci; }
	public String getE28() { return e28; }
	public void setE28(String e28) { this.e28 = e28; }
	public String getE29() { return e29; }
	public void setE29(String e29) { this.e29 = e29; }
}
