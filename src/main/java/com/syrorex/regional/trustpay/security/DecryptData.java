/*
 * Reverses the hybrid encryption made by EncryptData. An RSA private key recovers a 16-byte RC4
 * key from the hex key string, and that key decrypts the hex cipher string into the plaintext. A
 * store ID field read from the plaintext picks the sender's public key file. That key decrypts the
 * MAC into an MD5 digest, which must match the digest of the plaintext. The plaintext is returned
 * only after this check passes; any failure surfaces as TrustpaySecurityException.
 */
package com.syrorex.regional.trustpay.security;

import com.syrorex.regional.tool.ByteUtil;
import com.syrorex.regional.tool.Util;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.security.MessageDigest;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class DecryptData {
    /**
     * Decrypt Data
     *
     * @param strCipher
     * @param strEncKey
     * @param strMAC
     * @param strPrivateKeyFileName 本商家的私钥档名(pkcs) path+file name
     * @param strMerKeyDir          交易商家利的公钥档所在路径
     * @param strStoreIDFieldName   StoreID的字段名称
     * @return String 解出来的明文
     * @throws TrustpaySecurityException
     */
    public static String decrypt(String strCipher, String strEncKey, String strMAC, String strPrivateKeyFileName, String strMerKeyDir, String strStoreIDFieldName) throws TrustpaySecurityException {
        // Every cipher below is requested from the "BC" provider by name, so it is registered here
        // if it is not already present.
        if (Security.getProvider("BC") == null)
            Security.addProvider(new BouncyCastleProvider());

        byte[] bytesEncKey = null;
        byte[] bytesRC4Key = null;
        byte[] bytesCipher = null;
        byte[] bytesOriginalData = null;
        byte[] bytesMAC = null;
        try {
            //Retrieve RC4Key
            bytesEncKey = ByteUtil.hexStr2Bytes(strEncKey);
            // The RC4 key is taken to be exactly 16 bytes. If the RSA output is shorter, readFully
            // throws and the error is wrapped below; if it is longer, only the first 16 bytes are
            // used.
            bytesRC4Key = new byte[16];
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
            cipher.init(Cipher.DECRYPT_MODE, SecurityUtil.loadPKCS8DERPrivKey(strPrivateKeyFileName));

            ByteArrayInputStream bytesInput = new ByteArrayInputStream(bytesEncKey);
            CipherInputStream cipherInput = new CipherInputStream(bytesInput, cipher);
            DataInputStream dIn = new DataInputStream(cipherInput);
            dIn.readFully(bytesRC4Key);
            dIn.close();
            cipherInput.close();
        } catch (Exception e) {
            // Only the message of the underlying exception is carried into the wrapper.
            throw new TrustpaySecurityException(e.getMessage());
        }

        try {//解密交易数据
            SecretKeySpec rc4Key = new SecretKeySpec(bytesRC4Key, "RC4");
            bytesCipher = ByteUtil.hexStr2Bytes(strCipher);
            Cipher cipher = Cipher.getInstance("RC4", "BC");
            cipher.init(Cipher.DECRYPT_MODE, rc4Key);
            ByteArrayInputStream bytesInput = new ByteArrayInputStream(bytesCipher);
            CipherInputStream cipherInput = new CipherInputStream(bytesInput, cipher);
            DataInputStream dis = new DataInputStream(cipherInput);
            // The decrypted bytes overwrite the hex-decoded array. RC4 output has the same length
            // as its input, so the array ends up holding exactly the plaintext.
            dis.readFully(bytesCipher);
            dis.close();
            cipherInput.close();

            bytesOriginalData = bytesCipher;
        } catch (Exception e) {
            throw new TrustpaySecurityException(e.getMessage());
        }
        try {
            //取得 MNUM 以便找到对应的 Pub Key Name
            //取得MNUM
            String strData = new String(bytesOriginalData);
            // The field is looked up in '&'-separated pairs of the plaintext; a null result means
            // the sender's key file cannot be named.
            String strMNUM = Util.getFieldValue(strData, strStoreIDFieldName, "&");
            if (strMNUM == null) {
                throw new TrustpaySecurityException("Can't retrieve MNUM from post string");
            }

            String strSeparator = System.getProperty("file.separator");
            // For example, a key directory "/keys" and MNUM "1234" give "/keys/1234_PUB.DER" on a
            // system whose separator is "/".
            String strPubKeyFileName = strMerKeyDir + strSeparator + strMNUM + "_PUB.DER";

            System.out.println("strMNUM:[" + strMNUM + "]");
            System.out.println("strPubKeyFileName:[" + strPubKeyFileName + "]");

            //数位签章解密
            bytesMAC = ByteUtil.hexStr2Bytes(strMAC);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
            cipher.init(Cipher.DECRYPT_MODE, SecurityUtil.loadX509DERPublicKey(strPubKeyFileName));
            // Decrypting with the public key inverts getMAC's private-key encryption, yielding the
            // sender's MD5 digest.
            byte newMD[] = cipher.doFinal(bytesMAC);
            // An MD5 digest is 16 bytes, so only that many bytes of the recovered block are
            // compared.
            byte bytesOriginal[] = new byte[16];
            ByteArrayInputStream bytesInput = new ByteArrayInputStream(newMD);
            DataInputStream dIn = new DataInputStream(bytesInput);
            dIn.readFully(bytesOriginal);
            dIn.close();
            bytesInput.close();

            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The plaintext is re-encoded with the platform default charset, so both sides must
            // share it for the digests to match.
            digest.update(strData.getBytes());
            byte[] oldMD = digest.digest();

            // The two digests are compared through their hex forms; any difference rejects the
            // whole message.
            if (!ByteUtil.bytes2HexStr(bytesOriginal).equals(ByteUtil.bytes2HexStr(oldMD))) {
                throw new TrustpaySecurityException("Decrypt Error!");
            }
            return strData;
        } catch (Exception e) {
            // This block also catches the TrustpaySecurityExceptions thrown above and rewraps them
            // with the same message.
            e.printStackTrace();
            throw new TrustpaySecurityException(e.getMessage());
        }
    }
}
