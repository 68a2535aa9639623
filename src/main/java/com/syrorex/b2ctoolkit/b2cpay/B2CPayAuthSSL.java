/*
 * Runs one card authorization against a remote payment server and leaves the outcome in the
 * inherited B2CPay fields. transaction drives a fixed sequence: it checks the store id, loads the
 * merchant defaults and the logger, and sets type "1". It then validates and fills in inputs with
 * checkData, builds a URL-encoded key=value request with organizeMessage, sends it with connectTo,
 * and reads the reply with parserResult. Each step works on state the previous step left in the
 * inherited fields, such as the request and response messages, so the order cannot change. A
 * ToolkitException from any step ends the run and its message becomes the return code.
 */
package com.syrorex.b2ctoolkit.b2cpay;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.syrorex.b2ctoolkit.util.Const;
import com.syrorex.b2ctoolkit.util.HiServer;
import com.syrorex.b2ctoolkit.util.ToolkitException;

/**
 * Declares no fields of its own; every value it reads or writes is held by B2CPay.
 */
public class B2CPayAuthSSL extends B2CPay {

	/**
	 * Constructor for B2CPayAuthSSL
	 */
	public B2CPayAuthSSL() {
		super();
	}
	
	
	/**
	 * 執行線上刷卡交易
	 *
	 */
	public void transaction() 
	{
		// logflag turns true only after getLogger has run, so the error path logs only when a
		// logger exists; a missing store id fails before that and leaves only the return code.
		boolean logflag = false;
			
		try
		{
			if ((isEmpty(this.getStoreId()))){
				throw new ToolkitException(Const.HI_EXC_PARA_STOREID_ID);
			}
			// Must run before checkData, which falls back to hiMerchant's values for blank inputs.
			getHiMerchant();
			getLogger();		//取得Logger物件
			logflag = true;
			
			log.info("----- New AuthSSL Start  -----");
			log.info("@@ SyroRex B2C Payment ToolKit (Java) V1.00 @@");
			
			//***設定交易別***
			this.setType("1");	//交易別-1：Authrization
			
			//***資料檢核***
			checkData();
			log.info("Check Input Parameter [ ok ].");
			
			//***組成傳送訊息格式***
			organizeMessage();
			log.info("Organize Message [ ok ].");
				
			// ***傳送訊息給HiTRUST***
			log.info("Send Message......");
		    // Sends the request message built by organizeMessage; parserResult reads
		    // getResponseMessage right after, so it relies on this call having filled it.
		    connectTo(HiServer.getOtherUrl());
		    log.info("Receive Response [ ok ].");
				
			// ***解析訊息，取得回應資料***
			parserResult();
			log.info("parsing Message [ ok ].");
			log.info("----- New AuthSSL End  -----\n");
		}
		catch (ToolkitException e)
		{
			// The exception message is the error code, so callers learn about validation or
			// protocol failures through getRetCode; transaction never rethrows.
			setRetCode(e.getMessage());
			if(logflag)
			{
				log.info("Run Error! Code ==" + this.getRetCode());
				log.info("----- New AuthSSL End  -----\n");
			}
		}
		catch (Exception e)
		{
			// Other exceptions are only printed, and the return code is left as it was before this
			// branch.
			e.printStackTrace();		
		}

	}
		
	//***資料檢核***	
	private void checkData() throws ToolkitException, Exception
	{	
		// The checks run in a fixed order and stop at the first failure, so one call reports at
		// most one error code.
		if (isEmpty(this.getType())){
			log.error("<Toolkit MSG> Input Parameter [TrxType] is wrong.");
			throw new ToolkitException(Const.HI_EXC_PARA_TRXTYPE_ERROR_ID);
		}//交易別
		
		if (isEmpty(this.getOrderNo())){
			log.error("<Toolkit MSG> Input Parameter [ORDERNO] is null or empty.");
			throw new ToolkitException(Const.HI_EXC_PARA_ORDERNO_ID);
		}//訂單號碼
		// "[P]" marks a value the caller passed in, "[C]" one copied from the merchant
		// configuration, as in the blocks below.
		log.info("[P]OrderNo      = " + this.getOrderNo());
		
		// Caller value wins; if it is empty the merchant default is copied in, and only when both
		// are empty does the field fail with its own code. The currency, return URL, deposit,
		// query flag and update URL blocks follow the same rule.
		if (isEmpty(this.getOrderDesc())){
			if( isEmpty(hiMerchant.getOrderDesc()) ){
				log.error("<Toolkit MSG> Input Parameter [ORDERDESC] is null or empty.");
				throw new ToolkitException(Const.HI_EXC_PARA_ORDERDESC_ID);
			}else{
				this.setOrderDesc(hiMerchant.getOrderDesc());
				log.info("[C]OrderDesc    = " + this.getOrderDesc());
			}//預設值
		}else
			log.info("[P]OrderDesc    = " + this.getOrderDesc());
		
		if (isEmpty(this.getCurrency())){
			if( isEmpty(hiMerchant.getCurrency()) ){
				log.error("<Toolkit MSG> Input Parameter [CURRENCY] is null or empty.");
				throw new ToolkitException(Const.HI_EXC_PARA_CURRENCY_ID);
			}else{
				this.setCurrency(hiMerchant.getCurrency());
				log.info("[C]Currency     = " + this.getCurrency());
			}//預設值
		}else
			log.info("[P]Currency     = " + this.getCurrency());			
			
		// Amount has no merchant fallback, so the caller must always supply it.
		if (isEmpty(this.getAmount())){
			log.error("<Toolkit MSG> Input Parameter [AMOUNT] is null or empty.");
			throw new ToolkitException(Const.HI_EXC_PARA_AMOUNT_ID);
		}//交易金額
		log.info("[P]Amount       = " + this.getAmount());			
		
		if (isEmpty(this.getReturnURL())){
			if( isEmpty(hiMerchant.getReturnURL()) ){
				log.error("<Toolkit MSG> Input Parameter [RETURNURL] is null or empty.");
				throw new ToolkitException(Const.HI_EXC_PARA_RETURNURL_ID);
			}else{
				this.setReturnURL(hiMerchant.getReturnURL());
				log.info("[C]ReturnURL    = " + this.getReturnURL());
			}//預設值			
		}else
			log.info("[P]ReturnURL    = " + this.getReturnURL());			
					
		if (isEmpty(this.getDepositFlag())){
			if( isEmpty(hiMerchant.getDeposit()) ){
				log.error("<Toolkit MSG> Input Parameter [DEPOSIT] is null or empty.");
				throw new ToolkitException(Const.HI_EXC_PARA_DEPOSIT_ID);
			}else{
				this.setDepositFlag(hiMerchant.getDeposit());
				log.info("[C]Deposit      = " + this.getDepositFlag());			
			}//預設值			
		}else
			log.info("[P]Deposit      = " + this.getDepositFlag());			
		
		if (isEmpty(this.getQueryFlag())){
			if( isEmpty(hiMerchant.getQueryFlag()) ){
				log.error("<Toolkit MSG> Input Parameter [QUERYFLAG] is null or empty.");
				throw new ToolkitException(Const.HI_EXC_PARA_QUERYFLAG_ID);
			}else{
				this.setQueryFlag(hiMerchant.getQueryFlag());
				log.info("[C]QueryFlag    = " + this.getQueryFlag());			
			}//預設值			
		}else
			log.info("[P]QueryFlag    = " + this.getQueryFlag());			
		
		if (isEmpty(this.getUpdateURL())){
			if( isEmpty(hiMerchant.getUpdateURL()) ){
				log.error("<Toolkit MSG> Input Parameter [UPDATEURL] is null or empty.");				
				throw new ToolkitException(Const.HI_EXC_PARA_UPDATEURL_ID);
			}else{
				this.setUpdateURL(hiMerchant.getUpdateURL());
				log.info("[C]UpdateURL    = " + this.getUpdateURL());			
			}//預設值			
		}else
			log.info("[P]UpdateURL    = " + this.getUpdateURL());			
					
		
		//Optional Parameters.
		if (this.getTicketNo()       == null) this.setTicketNo("");
		// This line, the ticket number above and the E fields below turn null into "", so the PAN
		// checks below can call equals and length without a null.
		if (this.getPan()            == null) this.setPan("");
		if (this.getExpiry()         == null) this.setExpiry("");
		if (this.getE01()            == null) this.setE01("");
		if (this.getE02()            == null) this.setE02("");
		if (this.getE03()            == null) this.setE03("");
		if (this.getE04()            == null) this.setE04("");
		if (this.getE05()            == null) this.setE05("");
		if (this.getE11()            == null) this.setE11("");
		if (this.getE12()            == null) this.setE12("");
		if (this.getE13()            == null) this.setE13("");
		if (this.getE14()            == null) this.setE14("");

		log.info("[P]TicketNo     = " + this.getTicketNo());
		try
		{
			// A PAN of 13 or more characters is logged as its first six, "000000", then its last
			// four: "4111111111111111" logs as "4111110000001111".
			if(this.getPan().equals("")||this.getPan().length()<13)
				log.info("[P]PAN          = " + this.getPan());
			else
				log.info("[P]PAN          = " + this.getPan().substring(0,6)+"000000"+this.getPan().substring(this.getPan().length()-4));
		}
		catch(Exception ex)
		{
		   // A failure while building the log line is logged and swallowed, so it never stops
		   // validation.
		   log.error(ex.getMessage());
		}
		log.info("[P]E02          = " + this.getE02());
		log.info("[P]E03          = " + this.getE03());
		log.info("[P]E04          = " + this.getE04());
		log.info("[P]E05          = " + this.getE05());
		log.info("[P]E11          = " + this.getE11());
		log.info("[P]E12          = " + this.getE12());
		log.info("[P]E13          = " + this.getE13());
		log.info("[P]E14          = " + this.getE14());
		// Name and email are logged under E15 and E16, the same keys organizeMessage uses for them
		// in the request.
		log.info("[P]E15          = " + this.getName());
		log.info("[P]E16          = " + this.getEmail());
		log.info("[P]E17          = " + this.getE17());
	}
	
	//***組成傳送訊息格式***
	private void organizeMessage() throws ToolkitException, Exception
	{
		String message = "";
		
		// Each key is a fixed protocol tag joined by "&". Values are encoded first, so an order
		// description "A&B=C" is sent as "A%26B%3DC" and cannot split into extra fields.
		message = 
			"T01="         + encode(this.getType())       +"&"+
			"T02="         + encode(this.getOrderNo())    +"&"+
			"T03="         + encode(this.getStoreId())    +"&"+
			"T04="         + encode(this.getOrderDesc())  +"&"+
			"T05="         + encode(this.getCurrency())   +"&"+
			"T06="         + encode(this.getAmount())     +"&"+
			"T08="         + encode(this.getReturnURL())  +"&"+ 
			"T09="         + encode(this.getDepositFlag())+"&"+ 
			"T10="         + encode(this.getQueryFlag())  +"&"+
			"T11="         + encode(this.getExtendField())+"&"+
			"T12="         + encode(this.getUpdateURL())  +"&"+
			"T13="         + encode(this.getPan())  +"&"+
			"T14="         + encode(this.getExpiry())  +"&"+
			"T15="         + encode(this.getMerUpdateURL())  +"&"+
			"O01="         + encode(this.getTicketNo())+"&"+
			"E01="         + encode(this.getE01  ())+"&"+
			"E02="         + encode(this.getE02  ())+"&"+
			"E03="         + encode(this.getE03  ())+"&"+
			"E04="         + encode(this.getE04  ())+"&"+
			"E05="         + encode(this.getE05  ())+"&"+
			"E11="         + encode(this.getE11  ())+"&"+
			"E12="         + encode(this.getE12  ())+"&"+
			"E13="         + encode(this.getE13  ())+"&"+
			"E14="         + encode(this.getE14  ())+"&"+
			"E15="         + encode(this.getName  ())+"&"+				
			"E16="         + encode(this.getEmail  ())+"&"+		
			"E17="         + encode(this.getE17  ());				
		
		if( isEmpty(message) ){
			log.error("<Toolkit MSG> No Request Message.");
			throw new ToolkitException(Const.HI_COMM_DOMAIN_ID);
		}else{
			// Stored on the base object so connectTo can send it.
			this.setRequestMessage(message);
		}		
	}
	
	//***欄位值編碼，值中的 & = 不會變成另一個欄位***
	private static String encode(String value) {
		// Form-encodes with UTF-8, so a space becomes "+" and "é" becomes "%C3%A9".
		return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
	}
	
	private void parserResult() {
		// Return code, order description and currency are always taken from the reply, overwriting
		// the values checkData settled on.
		setRetCode(parsingKeyword(this.getResponseMessage(), "R01"));
		setOrderDesc(parsingKeyword(this.getResponseMessage(), "T04"));
		setCurrency(parsingKeyword(this.getResponseMessage(), "T05"));
		// checkData guarantees the query flag is non-empty here. Only "1" pulls the detailed
		// status fields; with any other flag those fields keep whatever values they already held.
		if(this.getQueryFlag().equals("1"))
		{
			setSecCode(parsingKeyword(this.getResponseMessage(), "R02"));
			setAuthCode(parsingKeyword(this.getResponseMessage(), "R03"));
			setAuthRRN(parsingKeyword(this.getResponseMessage(), "R04"));
			setOrderStatus(parsingKeyword(this.getResponseMessage(), "R05"));
			setCreditStatus(parsingKeyword(this.getResponseMessage(), "R06"));
			setAcquirer(parsingKeyword(this.getResponseMessage(), "R07"));
			setCardType(parsingKeyword(this.getResponseMessage(), "R08"));
			setApproveAmount(parsingKeyword(this.getResponseMessage(), "R09"));
			setCaptureAmount(parsingKeyword(this.getResponseMessage(), "R10"));
			setCaptureNum(parsingKeyword(this.getResponseMessage(), "R11"));
			setRefundAmount(parsingKeyword(this.getResponseMessage(), "R12"));
			setRefundNum(parsingKeyword(this.getResponseMessage(), "R13"));
			setOrderDate(parsingKeyword(this.getResponseMessage(), "R14"));
			setPayBatchNum(parsingKeyword(this.getResponseMessage(), "R15"));
			setCaptureCode(parsingKeyword(this.getResponseMessage(), "R16"));
			setCaptureDate(parsingKeyword(this.getResponseMessage(), "R17"));
			setPaymentNum(parsingKeyword(this.getResponseMessage(), "R18"));
			setRefundBatch(parsingKeyword(this.getResponseMessage(), "R20"));
			setRefundCode(parsingKeyword(this.getResponseMessage(), "R21"));
			setRefundRRN(parsingKeyword(this.getResponseMessage(), "R22"));
			setRefundDate(parsingKeyword(this.getResponseMessage(), "R23"));            
			setToken(parsingKeyword(this.getResponseMessage(), "R24"));
            setEci(parsingKeyword(this.getResponseMessage(), "R25"));
			setE28(parsingKeyword(this.getResponseMessage(), "E28"));	
			setE29(parsingKeyword(this.getResponseMessage(), "E29"));	
		}

		// Logging runs whatever the query flag is, so the values shown may be ones this call did
		// not set.
		log.info("@RC             = " + this.getRetCode());
		log.info("@Token          = " + this.getToken());        
		log.info("@E06            = " + this.getE06());
		log.info("@E07            = " + this.getE07());
		log.info("@E08            = " + this.getE08());
		log.info("@E09            = " + this.getE09());
		log.info("@E10            = " + this.getE10());		    
		log.info("@AuthCode       = " + this.getAuthCode());
		log.info("@AuthRRN        = " + this.getAuthRRN());
		log.info("@CardType       = " + this.getCardType());
		log.info("@OrderStatus    = " + this.getOrderStatus());
		log.info("@Acquirer       = " + this.getAcquirer());                
		log.info("@ApproveAmount  = " + this.getApproveAmount());
		log.info("@CaptureAmount  = " + this.getCaptureAmount());
		log.info("@RefundAmount   = " + this.getRefundAmount());
		log.info("@OrderDate      = " + this.getOrderDate());
		log.info("@PayBatchNum    = " + this.getPayBatchNum());		
		log.info("@CaptureDate    = " + this.getCaptureDate());
		log.info("@RefundBatch    = " + this.getRefundBatch());
		log.info("@RefundCode     = " + this.getRefundCode());                
		log.info("@RefundRRN      = " + this.getRefundRRN());
		log.info("@RefundDate     = " + this.getRefundDate());
		log.info("@ECI            = " + this.getEci());
		log.info("@E28            = " + this.getE28());	
		log.info("@E29            = " + this.getE29());	
		
	}
}
