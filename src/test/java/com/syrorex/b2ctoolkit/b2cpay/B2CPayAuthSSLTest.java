/*
 * Drives B2CPayAuthSSL through transaction() and checks what it sends and what it reports. One
 * test runs a local HTTP server on the port of HiServer.getOtherUrl(), records the request body
 * and answers with fixed fields. The other tests run with no server and expect a Const error code
 * from getRetCode().
 */
package com.syrorex.b2ctoolkit.b2cpay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;
import com.syrorex.b2ctoolkit.util.Const;
import com.syrorex.b2ctoolkit.util.HiServer;

class B2CPayAuthSSLTest {

	private static B2CPayAuthSSL order(String storeId, String orderNo) {
		B2CPayAuthSSL auth = new B2CPayAuthSSL();
		auth.setStoreId(storeId);
		auth.setOrderNo(orderNo);
		auth.setAmount("1500");
		return auth;
	}

	@Test
	void authorizesWithStoreDefaults() throws Exception {
		// A one-element array lets the handler lambda hand the body back, because a lambda can
		// only capture effectively final locals.
		String[] request = new String[1];
		HttpServer gateway = HttpServer.create(new InetSocketAddress(URI.create(HiServer.getOtherUrl()).getPort()), 0);
		gateway.createContext("/", exchange -> {
			request[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] body = "R01=0&T04=Example order&T05=TWD&R03=123456&R09=1500&R24=TK1".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		gateway.start();
		B2CPayAuthSSL auth = order("9999", "A001");
		// The & and = in this name must arrive percent-encoded inside E15, so the name cannot add
		// a second T06 field to the request.
		auth.setName("Lee&T06=1");
		try {
			auth.transaction();
		} finally {
			// Stopping the server in finally frees the port even if transaction() throws.
			// gatewayThatDoesNotAnswer also uses store 9999 and expects nothing to be listening.
			gateway.stop(0);
		}
		assertTrue(request[0].startsWith("T01=1&T02=A001&T03=9999&T04=Example+order&T05=TWD&T06=1500&T08=http%3A%2F%2Flocalhost%2Freturn&T09=0&T10=1&T11=&"), request[0]);
		assertTrue(request[0].contains("&E15=Lee%26T06%3D1&"), request[0]);
		assertEquals("0", auth.getRetCode());
		assertEquals("123456", auth.getAuthCode());
		assertEquals("1500", auth.getApproveAmount());
		assertEquals("TK1", auth.getToken());
	}

	@Test
	void missingInputEndsInItsCode() {
		B2CPayAuthSSL noStore = order("", "A002");
		// transaction() throws no checked exception here, so each failure is read back through
		// getRetCode().
		noStore.transaction();
		assertEquals(Const.HI_EXC_PARA_STOREID_ID, noStore.getRetCode());
		B2CPayAuthSSL noOrderNo = order("9999", "");
		noOrderNo.transaction();
		assertEquals(Const.HI_EXC_PARA_ORDERNO_ID, noOrderNo.getRetCode());
	}

	@Test
	void storeWithoutSettingsFile() {
		B2CPayAuthSSL auth = order("NoSuchStore", "A003");
		auth.transaction();
		assertEquals(Const.HI_MERCHANT_CONF_O_E_ID, auth.getRetCode());
	}

	@Test
	void gatewayThatDoesNotAnswer() {
		B2CPayAuthSSL auth = order("9999", "A004");
		auth.transaction();
		assertEquals(Const.HI_COMM_CONNECT_SERVER_ID, auth.getRetCode());
	}
}
