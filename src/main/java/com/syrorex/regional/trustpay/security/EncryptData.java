/*
 * Builds the three hex strings that DecryptData consumes. The transaction data is encrypted with a
 * fresh RC4 key, that key is encrypted under the recipient's RSA public key, and the data's MD5
 * digest is encrypted with the sender's private key as a MAC. getCIPHER must run before getKEY on
 * the same instance, because the generated key is kept in a field between the calls. Each later
 * getCIPHER call replaces that key.
 */
package com.syrorex.regional.trustpay.security;

import com.syrorex.regional.tool.ByteUtil;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class EncryptData {
    /**
     * Holds the most recent RC4 key; it stays null until getCIPHER succeeds, and getKEY then fails
     * with a wrapped exception.
     */
    private SecretKey exportKey = null;

    public EncryptData() {
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    /**
     * 以随机产生的RC4密钥加密交易数据，并保留该密钥供 getKEY 使用
     * @param strData
     * @param iKeyLen : RC4 密钥长度(bits)
     * @return String : RC4 加密后之交易资料Cipher
     * @throws TrustpaySecurityException
     */
    public String getCIPHER(String strData, int iKeyLen) throws TrustpaySecurityException {
        try {
            SecureRandom rand = new SecureRandom();
            KeyGenerator keyGenerator = KeyGenerator.getInstance("RC4", "BC");
            // DecryptData reads back exactly 16 key bytes, so a 128-bit length produces the key it
            // expects.
            keyGenerator.init(iKeyLen, rand);
            exportKey = keyGenerator.generateKey();
            //--加密資料
            Cipher cipher = Cipher.getInstance("RC4", "BC");
            cipher.init(Cipher.ENCRYPT_MODE, exportKey);
            // RC4 keeps the length, and the hex form doubles it; for example, 10 data bytes become
            // 20 hex characters.
            byte[] bytesCipher = cipher.doFinal(strData.getBytes());
            return ByteUtil.bytes2HexStr(bytesCipher);
        } catch (Exception e) {
            throw new TrustpaySecurityException(e.getMessage());
        }
    }

    /**
     * @param strPubKeyName
     *            ： 用以加密RC4密钥的公钥档名(X.509 DER)
     * @return String: 以公钥加密后之RC4密钥
     * @throws TrustpaySecurityException
     */
    public String getKEY(String strPubKeyName) throws TrustpaySecurityException {
        try {
            //產生random number
            SecureRandom rand = new SecureRandom();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
            // The random source feeds the randomized PKCS#1 padding, so the same key encrypts
            // differently each call.
            cipher.init(Cipher.ENCRYPT_MODE, SecurityUtil.loadX509DERPublicKey(strPubKeyName), rand);
            ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
            CipherOutputStream cipherOut = new CipherOutputStream(bytesOut, cipher);
            cipherOut.write(exportKey.getEncoded());
            // Closing the stream runs the final RSA step, so it must happen before toByteArray is
            // read.
            cipherOut.close();
            return ByteUtil.bytes2HexStr(bytesOut.toByteArray());
        } catch (Exception e) {
            throw new TrustpaySecurityException(e.getMessage());
        }
    }

    /**
     * @param strData
     *            ：交易数据
     * @param strPrivateKeyFilename
     *            ： 本商家的私钥档名(PKCS#8 DER)
     * @return String: 将交易数据先MD5 digest 后再以私钥加密。
     * @throws TrustpaySecurityException
     */
    public String getMAC(String strData, String strPrivateKeyFilename) throws TrustpaySecurityException {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(strData.getBytes());
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
            cipher.init(Cipher.ENCRYPT_MODE, SecurityUtil
                    .loadPKCS8DERPrivKey(strPrivateKeyFilename));
            // The 16-byte digest is encrypted with the private key so that the receiver can
            // decrypt it with the matching public key and compare.
            byte[] cipherText = cipher.doFinal((digest.digest()));
            return ByteUtil.bytes2HexStr(cipherText);
        } catch (Exception e) {
            throw new TrustpaySecurityException(e.getMessage());
        }
    }
}
