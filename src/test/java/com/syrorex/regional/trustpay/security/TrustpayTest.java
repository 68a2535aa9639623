/*
 * Round-trips a TrustPay message using RSA key pairs written as DER files into one temporary
 * directory, with R001 as receiver and S001 as sender. seal builds the cipher, the key from the
 * receiver's public key file and the MAC from the sender's private key file. open passes all three
 * to DecryptData.decrypt with the receiver's private key, the key directory and the name of the
 * field holding the sender's id. The tests expect the text back whole, and a
 * TrustpaySecurityException for a changed MAC, a changed cipher or an unknown sender.
 */
package com.syrorex.regional.trustpay.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TrustpayTest {

    private static final String DATA = "MerchantID=S001&OrderNo=A001&Amount=1500";

    @TempDir
    static Path keyDir;
    static String receiverPriv, receiverPub, senderPriv;

    private static String[] writeKeyPair(String name) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        Path priv = keyDir.resolve(name + "_PRIV.DER"), pub = keyDir.resolve(name + "_PUB.DER");
        Files.write(priv, pair.getPrivate().getEncoded());
        Files.write(pub, pair.getPublic().getEncoded());
        return new String[] { priv.toString(), pub.toString() };
    }

    @BeforeAll
    static void makeKeys() throws Exception {
        String[] receiver = writeKeyPair("R001");
        receiverPriv = receiver[0];
        receiverPub = receiver[1];
        senderPriv = writeKeyPair("S001")[0];
    }

    /** @return cipher, key, MAC */
    private static String[] seal(String data) throws Exception {
        EncryptData enc = new EncryptData();
        return new String[] { enc.getCIPHER(data, 128), enc.getKEY(receiverPub), enc.getMAC(data, senderPriv) };
    }

    private static String open(String[] sealed, String storeIdField) throws Exception {
        return DecryptData.decrypt(sealed[0], sealed[1], sealed[2], receiverPriv, keyDir.toString(), storeIdField);
    }

    @Test
    void sealedMessageOpensWhole() throws Exception {
        assertEquals(DATA, open(seal(DATA), "MerchantID"));
    }

    @Test
    void tamperedMessageIsRefused() throws Exception {
        String[] badMac = seal(DATA);
        // A MAC made over Amount=9999 no longer matches the Amount=1500 text carried in the
        // cipher.
        badMac[2] = seal("MerchantID=S001&OrderNo=A001&Amount=9999")[2];
        assertThrows(TrustpaySecurityException.class, () -> open(badMac, "MerchantID"));
        String[] badCipher = seal(DATA);
        char last = badCipher[0].charAt(badCipher[0].length() - 1);
        // Only the last character changes: '0' becomes '1' and any other character becomes '0', so
        // the cipher always differs in exactly one place.
        badCipher[0] = badCipher[0].substring(0, badCipher[0].length() - 1) + (last == '0' ? '1' : '0');
        assertThrows(TrustpaySecurityException.class, () -> open(badCipher, "MerchantID"));
    }

    @Test
    void unknownSenderIsRefused() throws Exception {
        // DATA has no StoreID field, and S404 has no key file in keyDir, so neither call can find
        // the sender.
        assertThrows(TrustpaySecurityException.class, () -> open(seal(DATA), "StoreID"));
        String stranger = "MerchantID=S404&OrderNo=A001&Amount=1500";
        assertThrows(TrustpaySecurityException.class, () -> open(seal(stranger), "MerchantID"));
    }
}
