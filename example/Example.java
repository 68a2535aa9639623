/*
 * A merchant's program using the toolkit (not part of the jar).
 * Authorizes an order: <StoreId> <OrderNo> <Amount>; with [KeyDir] it also seals the order as a
 * TrustPay message to the store itself (KeyDir/<StoreId>_PUB.DER, KeyDir/<StoreId>_PRIV.DER) and opens it.
 */
import com.syrorex.b2ctoolkit.b2cpay.B2CPayAuthSSL;
import com.syrorex.regional.trustpay.security.DecryptData;
import com.syrorex.regional.trustpay.security.EncryptData;

public class Example {

	public static void main(String[] args) throws Exception {
		B2CPayAuthSSL auth = new B2CPayAuthSSL();
		auth.setStoreId(args[0]);
		auth.setOrderNo(args[1]);
		auth.setAmount(args[2]);
		auth.transaction();
		System.out.println("RetCode=" + auth.getRetCode() + " OrderDesc=" + auth.getOrderDesc() + " Currency=" + auth.getCurrency()
				+ " AuthCode=" + auth.getAuthCode() + " OrderStatus=" + auth.getOrderStatus() + " CardType=" + auth.getCardType()
				+ " ApproveAmount=" + auth.getApproveAmount() + " OrderDate=" + auth.getOrderDate());

		if (args.length > 3) {
			String data = "StoreId=" + args[0] + "&OrderNo=" + args[1] + "&Amount=" + args[2];
			String keys = args[3] + "/" + args[0];
			EncryptData enc = new EncryptData();
			String cipher = enc.getCIPHER(data, 128);
			String key = enc.getKEY(keys + "_PUB.DER");
			String mac = enc.getMAC(data, keys + "_PRIV.DER");
			System.out.println("CIPHER=" + cipher + "\nKEY=" + key + "\nMAC=" + mac);
			System.out.println("Opened=" + DecryptData.decrypt(cipher, key, mac, keys + "_PRIV.DER", args[3], "StoreId"));
		}
	}
}
