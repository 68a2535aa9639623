/*
 * Holds the toolkit's fixed message tables: each failure has a negative numeric code kept as a
 * String `_ID` constant and a readable `_TEXT` constant, grouped by area (socket traffic, key and
 * config files, server URL, input parameters, card fields). The `REFERENCES` array repeats texts 1
 * to 47 in order, with a success text at index 0, so a code can also be turned into its text by
 * position. All members are static constants, so the class keeps no state and needs no call order.
 */
package com.syrorex.b2ctoolkit.util;

/**
 * <p><b>Title:</b> The Const Class of b2ctoolkit.</p>
 */
public class Const {

    //Toolkit Error Message ID --------------------------------------------------
    public final static String HI_COMM_LINK_WINSOCK_ID = "-1";
    /**
     * Texts here and in `REFERENCES` are separate literals, so a wording change must be made in
     * both places, for example here and at `REFERENCES[1]`, or the two lookups will disagree.
     */
    public final static String HI_COMM_LINK_WINSOCK_TEXT = "<Toolkit MSG> Unable to initialize winsock dll.";

    /**
     * Codes run down by one from "-1", so each code's absolute value is also its index in
     * `REFERENCES`: "-2" pairs with `REFERENCES[2]`.
     */
    public final static String HI_COMM_CREATE_SOCKET_ID = "-2";
    public final static String HI_COMM_CREATE_SOCKET_TEXT = "<Toolkit MSG> Can't create stream socket.";

    /**
     * This text is word for word the same as `HI_COMM_MSG_EMPTY_TEXT` ("-13"), so callers that
     * match on text alone cannot tell the two codes apart; compare the `_ID` instead.
     */
    public final static String HI_COMM_DOMAIN_ID = "-3";
    public final static String HI_COMM_DOMAIN_TEXT = "<Toolkit MSG> No Request Message.";

    /**
     * The socket codes -1 to -7 follow the order of a request: set up, create socket, check for a
     * message, connect, send, receive, then check the received message.
     */
    public final static String HI_COMM_CONNECT_SERVER_ID = "-4";
    public final static String HI_COMM_CONNECT_SERVER_TEXT = "<Toolkit MSG> Can't connect to server.";

    public final static String HI_COMM_SEND_MSG_ID = "-5";
    public final static String HI_COMM_SEND_MSG_TEXT = "<Toolkit MSG> Send socket error.";

    public final static String HI_COMM_RECV_MSG_ID = "-6";
    public final static String HI_COMM_RECV_MSG_TEXT = "<Toolkit MSG> Couldn't receive data.";

    /**
     * "-6" is for receiving nothing, while "-7" is for data that did arrive but is incomplete or
     * malformed.
     */
    public final static String HI_COMM_RECV_BROKEN_ID = "-7";
    public final static String HI_COMM_RECV_BROKEN_TEXT = "<Toolkit MSG> Receive Broken message.";

    /**
     * The text names the environment config file explicitly, so renaming that file means editing
     * this literal and `REFERENCES[8]` too.
     */
    public final static String HI_COMM_INITIAL_ID = "-8";
    public final static String HI_COMM_INITIAL_TEXT = "<Toolkit MSG> Unable to initialize Envirnment( HiB2CPHS.conf File Error ).";

    /**
     * "-9" and "-10" split key-file read failures by owner, server versus client, which lets a
     * caller tell which side's key file to check.
     */
    public final static String HI_COMM_OPEN_S_RSA_ID = "-9";
    public final static String HI_COMM_OPEN_S_RSA_TEXT = "<Toolkit MSG> Can't Read Server RSA File.";

    public final static String HI_COMM_OPEN_C_RSA_ID = "-10";
    public final static String HI_COMM_OPEN_C_RSA_TEXT = "<Toolkit MSG> Can't Read Client RSA File.";


    public final static String HI_COMM_SERVL_N_F_ID = "-11";
    public final static String HI_COMM_SERVL_N_F_TEXT = "<Toolkit MSG> Web Server error.";

    /**
     * "-12" concerns the type of a received message, unlike "-7", which concerns its completeness.
     */
    public final static String HI_COMM_RECV_MSG_TYPE_ID = "-12";
    public final static String HI_COMM_RECV_MSG_TYPE_TEXT = "<Toolkit MSG> Receive Message type error.";

    /**
     * Same wording as "-3", but a separate code and array slot (index 13), so both must stay in
     * place for the numbering to hold.
     */
    public final static String HI_COMM_MSG_EMPTY_ID = "-13";
    public final static String HI_COMM_MSG_EMPTY_TEXT = "<Toolkit MSG> No Request Message.";

    public final static String HI_COMM_RESPONSE_N_C_ID = "-14";
    public final static String HI_COMM_RESPONSE_N_C_TEXT = "<Toolkit MSG> No Response Content.";

    /**
     * Keep the text identical to `REFERENCES[15]`; only the literal matters, not the spacing
     * before the semicolon.
     */
    public final static String HI_COMM_TIMEOUT_ID = "-15";
    public final static String HI_COMM_TIMEOUT_TEXT = "<Toolkit MSG> Connection timeout." ;

    /**
     * "-16" and "-17" are the only codes for the encryption step, one for each direction.
     */
    public final static String HI_SECURITY_ENCRYPT_E_ID = "-16";
    public final static String HI_SECURITY_ENCRYPT_E_TEXT = "<Toolkit MSG> Encrypt Data Fail.";

    public final static String HI_SECURITY_DECRYPT_E_ID = "-17";
    public final static String HI_SECURITY_DECRYPT_E_TEXT = "<Toolkit MSG> Decrypt Data Fail.";

    /**
     * "-18" reports that a merchant update URL could not be found, while "-40" and "-41" later
     * report such values missing from input.
     */
    public final static String HI_MERCHANT_UPDATE_URL_E_ID = "-18";
    public final static String HI_MERCHANT_UPDATE_URL_E_TEXT = "<Toolkit MSG> Merchant Update URL not found.";

    /**
     * "-19" covers a server URL with no host part, and "-20" a URL whose scheme is not http or
     * https, so together they check two separate parts of one URL.
     */
    public final static String HI_SERVER_URL_E_ID = "-19";
    public final static String HI_SERVER_URL_E_TEXT = "<Toolkit MSG> Server URL not find Domain or IP.";

    public final static String HI_SERVER_URL_PORT_E_ID = "-20";
    public final static String HI_SERVER_URL_PORT_E_TEXT = "<Toolkit MSG> Server URL only can fill http or https.";

    /**
     * Codes -21 to -24 cover the server's config and key files as open, key open, key read, and
     * config content errors; -25 to -28 repeat the same four steps for the merchant, so each
     * merchant code is its server code minus four.
     */
    public final static String HI_SERVER_CONF_O_E_ID = "-21";
    public final static String HI_SERVER_CONF_O_E_TEXT = "<Toolkit MSG> Server Config File open error.";

    public final static String HI_SERVER_RSA_O_E_ID = "-22";
    public final static String HI_SERVER_RSA_O_E_TEXT = "<Toolkit MSG> Server RSA Key File open error.";

    public final static String HI_SERVER_RSA_R_E_ID = "-23";
    public final static String HI_SERVER_RSA_R_E_TEXT = "<Toolkit MSG> Server RSA Key File read error.";

    public final static String HI_SERVER_CONF_S_E_ID = "-24";
    public final static String HI_SERVER_CONF_S_E_TEXT = "<Toolkit MSG> Server Config File have some errors, Please to check it.";

    /**
     * The merchant group starts here at "-25", mirroring "-21" on the server side.
     */
    public final static String HI_MERCHANT_CONF_O_E_ID = "-25";
    public final static String HI_MERCHANT_CONF_O_E_TEXT = "<Toolkit MSG> Merchant Config File open error.";

    public final static String HI_MERCHANT_RSA_O_E_ID = "-26";
    public final static String HI_MERCHANT_RSA_O_E_TEXT = "<Toolkit MSG> Merchant RSA Key File open error.";

    public final static String HI_MERCHANT_RSA_R_E_ID = "-27";
    public final static String HI_MERCHANT_RSA_R_E_TEXT = "<Toolkit MSG> Merchant RSA Key File read error.";

    public final static String HI_MERCHANT_CONF_S_E_ID = "-28";
    public final static String HI_MERCHANT_CONF_S_E_TEXT = "<Toolkit MSG> Merchant Config File have some errors, Please to check it.";

    /**
     * "-29" and "-30" reject an unrecognised server type and communication type respectively,
     * rather than a missing one.
     */
    public final static String HI_EXC_SERVERTYPE_ID = "-29";
    public final static String HI_EXC_SERVERTYPE_TEXT = "<Toolkit MSG> Server Type is unknown.";

    public final static String HI_EXC_COMMTYPE_ID = "-30";
    public final static String HI_EXC_COMMTYPE_TEXT = "<Toolkit MSG> Comm Type is unknown.";

    /**
     * Codes -31 to -44 each name one required input field in brackets and all report it as null or
     * empty, so adding a field means taking the next free code and adding its text at the same
     * index in `REFERENCES`.
     */
    public final static String HI_EXC_PARA_ORDERNO_ID = "-31";
    public final static String HI_EXC_PARA_ORDERNO_TEXT = "<Toolkit MSG> Input Parameter [ORDERNO] is null or empty.";

    public final static String HI_EXC_PARA_STOREID_ID = "-32";
    public final static String HI_EXC_PARA_STOREID_TEXT = "<Toolkit MSG> Input Parameter [STOREID] is null or empty.";

    public final static String HI_EXC_PARA_ORDERDESC_ID = "-33";
    public final static String HI_EXC_PARA_ORDERDESC_TEXT = "<Toolkit MSG> Input Parameter [ORDERDESC] is null or empty.";

    public final static String HI_EXC_PARA_CURRENCY_ID = "-34";
    public final static String HI_EXC_PARA_CURRENCY_TEXT = "<Toolkit MSG> Input Parameter [CURRENCY] is null or empty.";

    public final static String HI_EXC_PARA_AMOUNT_ID = "-35";
    public final static String HI_EXC_PARA_AMOUNT_TEXT = "<Toolkit MSG> Input Parameter [AMOUNT] is null or empty.";

    public final static String HI_EXC_PARA_ORDERURL_ID = "-36";
    public final static String HI_EXC_PARA_ORDERURL_TEXT = "<Toolkit MSG> Input Parameter [ORDERURL] is null or empty.";

    public final static String HI_EXC_PARA_RETURNURL_ID = "-37";
    public final static String HI_EXC_PARA_RETURNURL_TEXT = "<Toolkit MSG> Input Parameter [RETURNURL] is null or empty.";

    public final static String HI_EXC_PARA_DEPOSIT_ID = "-38";
    public final static String HI_EXC_PARA_DEPOSIT_TEXT = "<Toolkit MSG> Input Parameter [DEPOSIT] is null or empty.";

    public final static String HI_EXC_PARA_QUERYFLAG_ID = "-39";
    public final static String HI_EXC_PARA_QUERYFLAG_TEXT = "<Toolkit MSG> Input Parameter [QUERYFLAG] is null or empty.";

    public final static String HI_EXC_PARA_UPDATEURL_ID = "-40";
    public final static String HI_EXC_PARA_UPDATEURL_TEXT = "<Toolkit MSG> Input Parameter [UPDATEURL] is null or empty.";

    public final static String HI_EXC_PARA_MERUPDATEURL_ID = "-41";
    public final static String HI_EXC_PARA_MERUPDATEURL_TEXT = "<Toolkit MSG> Input Parameter [MERUPDATEURL] is null or empty.";

    public final static String HI_EXC_PARA_KEY_ID = "-42";
    public final static String HI_EXC_PARA_KEY_TEXT = "<Toolkit MSG> Input Parameter [KEY] is null or empty.";

    public final static String HI_EXC_PARA_MAC_ID = "-43";
    public final static String HI_EXC_PARA_MAC_TEXT = "<Toolkit MSG> Input Parameter [MAC] is null or empty.";

    public final static String HI_EXC_PARA_CIPHER_ID = "-44";
    public final static String HI_EXC_PARA_CIPHER_TEXT = "<Toolkit MSG> Input Parameter [CIPHER] is null or empty.";

    /**
     * Unlike the fields before it, "-45" reports a transaction type that is present but has a
     * wrong value.
     */
    public final static String HI_EXC_PARA_TRXTYPE_ERROR_ID = "-45";
    public final static String HI_EXC_PARA_TRXTYPE_ERROR_TEXT = "<Toolkit MSG> Input Parameter [TrxType] is wrong.";

    /**
     * "-46" complements "-41": that code is for a missing merchant update URL, and this one for a
     * value that is present but badly formatted.
     */
    public final static String HI_EXC_PARA_MERUPDATEURL_ERROR_ID = "-46";
    public final static String HI_EXC_PARA_MERUPDATEURL_ERROR_TEXT = "<Toolkit MSG> MerUpdateURL format error.";

    /**
     * "-47" is the last code that has a `REFERENCES` entry; the array stops at index 47.
     */
    public final static String HI_MERCHANT_LOG_XML_O_E_ID = "-47";
    public final static String HI_MERCHANT_LOG_XML_O_E_TEXT = "<Toolkit MSG> Log Config File Open Error.";

    /**
     * A second range starts here: codes -48, -49, -53 and -54 are not defined in this class, and
     * none of the codes from -50 on has a slot in `REFERENCES`, so their text comes only from
     * these `_TEXT` constants.
     */
    public final static String HI_EXC_PARA_E22_ID = "-50";
    public final static String HI_EXC_PARA_E22_TEXT = "<Toolkit MSG> Input Parameter [E22] is null or empty.";
    public final static String HI_EXC_PARA_E23_ID = "-51";
    public final static String HI_EXC_PARA_E23_TEXT = "<Toolkit MSG> Input Parameter [E23] is null or empty.";
    public final static String HI_EXC_PARA_E24_ID = "-52";
    public final static String HI_EXC_PARA_E24_TEXT = "<Toolkit MSG> Input Parameter [E24] is null or empty.";
    /**
     * Codes -55 to -59 report a field that is null, empty or badly formatted, which is broader
     * than the plain null or empty check for codes -31 to -44.
     */
    public final static String HI_EXC_PARA_SN_ID = "-55";
    public final static String HI_EXC_PARA_SN_TEXT = "<Toolkit MSG> Input Parameter [SN] is null or empty or format error.";
    public final static String HI_EXC_PARA_PAN_ID = "-56";
    public final static String HI_EXC_PARA_PAN_TEXT = "<Toolkit MSG> Input Parameter [Pan] is null or empty or format error.";
    public final static String HI_EXC_PARA_PAN2_ID = "-57";
    public final static String HI_EXC_PARA_PAN2_TEXT = "<Toolkit MSG> Input Parameter [Pan2] is null or empty or format error.";
    public final static String HI_EXC_PARA_EXPIRY_ID = "-58";
    public final static String HI_EXC_PARA_EXPIRY_TEXT = "<Toolkit MSG> Input Parameter [Expiry] is null or empty or format error.";
    public final static String HI_EXC_PARA_CVV2_ID = "-59";
    public final static String HI_EXC_PARA_CVV2_TEXT = "<Toolkit MSG> Input Parameter [CVV2] is null or empty or format error.";

    //TOOLKIT Version
    public final static String TOOLKIT_VERSION = "@@ SyroRex B2C Payment ToolKit (Java) V1.00 @@";

    /**
     * Holds 48 texts, indexes 0 to 47: index 0 is the success text and index n holds the text for
     * code "-n". For example, "-23" gives 23 and then the server key-file read text. Codes -50 to
     * -59 would give indexes 50 to 59, which are past the end. `final` fixes only the array
     * reference, so entries can still be replaced at run time, and order must match the numbering.
     */
    public final static String REFERENCES[] = {
            "Operation completed successfully",/* 0 */

            "<Toolkit MSG> Unable to initialize winsock dll.",/* 1 */
            "<Toolkit MSG> Can't create stream socket.",/* 2 */
            "<Toolkit MSG> No Request Message.",/* 3 */
            "<Toolkit MSG> Can't connect to server.",/* 4 */
            "<Toolkit MSG> Send socket error.",/* 5 */
            "<Toolkit MSG> Couldn't receive data.",/* 6 */
            "<Toolkit MSG> Receive Broken message.",/* 7 */
            "<Toolkit MSG> Unable to initialize Envirnment( HiB2CPHS.conf File Error ).",/* 8 */
            "<Toolkit MSG> Can't Read Server RSA File.",/* 9 */
            "<Toolkit MSG> Can't Read Client RSA File.",/* 10 */
            "<Toolkit MSG> Web Server error.",/* 11 */
            "<Toolkit MSG> Receive Message type error.",/* 12 */
            "<Toolkit MSG> No Request Message.",/* 13 */
            "<Toolkit MSG> No Response Content.",/* 14 */
            "<Toolkit MSG> Connection timeout.",/* 15  */
            "<Toolkit MSG> Encrypt Data Fail.",/* 16  */
            "<Toolkit MSG> Decrypt Data Fail.",/* 17  */
            "<Toolkit MSG> Merchant Update URL not found.",/* 18  */
            "<Toolkit MSG> Server URL not find Domain or IP.",/* 19  */
            "<Toolkit MSG> Server URL only can fill http or https.",/* 20  */
            "<Toolkit MSG> Server Config File open error.",/* 21  */
            "<Toolkit MSG> Server RSA Key File open error.",/* 22  */
            "<Toolkit MSG> Server RSA Key File read error.",/* 23  */
            "<Toolkit MSG> Server Config File have some errors, Please to check it.",/* 24  */
            "<Toolkit MSG> Merchant Config File open error.",/* 25  */
            "<Toolkit MSG> Merchant RSA Key File open error.",/* 26  */
            "<Toolkit MSG> Merchant RSA Key File read error.",/* 27  */
            "<Toolkit MSG> Merchant Config File have some errors, Please to check it.",/* 28  */
            "<Toolkit MSG> Server Type is unknown.", /* 29  */
            "<Toolkit MSG> Comm Type is unknown.", /* 30  */
            "<Toolkit MSG> Input Parameter [ORDERNO] is null or empty.", /* 31  */
            "<Toolkit MSG> Input Parameter [STOREID] is null or empty.", /* 32  */
            "<Toolkit MSG> Input Parameter [ORDERDESC] is null or empty.", /* 33  */
            "<Toolkit MSG> Input Parameter [CURRENCY] is null or empty.", /* 34  */
            "<Toolkit MSG> Input Parameter [AMOUNT] is null or empty.", /* 35  */
            "<Toolkit MSG> Input Parameter [ORDERURL] is null or empty.", /* 36  */
            "<Toolkit MSG> Input Parameter [RETURNURL] is null or empty.", /* 37  */
            "<Toolkit MSG> Input Parameter [DEPOSIT] is null or empty.", /* 38  */
            "<Toolkit MSG> Input Parameter [QUERYFLAG] is null or empty.", /* 39  */
            "<Toolkit MSG> Input Parameter [UPDATEURL] is null or empty.", /* 40  */
            "<Toolkit MSG> Input Parameter [MERUPDATEURL] is null or empty.", /* 41  */
            "<Toolkit MSG> Input Parameter [KEY] is null or empty.", /* 42  */
            "<Toolkit MSG> Input Parameter [MAC] is null or empty.", /* 43  */
            "<Toolkit MSG> Input Parameter [CIPHER] is null or empty.", /* 44  */
            "<Toolkit MSG> Input Parameter [TrxType] is wrong.", /* 45  */
            "<Toolkit MSG> MerUpdateURL format error.", /* 46  */
            "<Toolkit MSG> Log Config File Open Error.", /* 47  */
    };
}
