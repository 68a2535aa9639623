/*
 * Loads RSA keys from raw DER files: private keys in PKCS#8 form and public keys in X.509 form.
 */
package com.syrorex.regional.trustpay.security;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class SecurityUtil {
    /**
     * @param fileName RSA 私钥档名(PKCS#8 DER)
     */
    public static PrivateKey loadPKCS8DERPrivKey(String fileName) throws Exception {
        // The whole file is taken as the key bytes, so PEM text with header lines is not accepted.
        byte[] bytesKey = Files.readAllBytes(Paths.get(fileName));
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(bytesKey));
    }

    /**
     * @param fileName RSA 公钥档名(X.509 DER)
     */
    public static PublicKey loadX509DERPublicKey(String fileName) throws Exception {
        byte[] bytesKey = Files.readAllBytes(Paths.get(fileName));
        // A key file of the wrong form or algorithm fails in KeyFactory with an
        // InvalidKeySpecException.
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytesKey));
    }
}
