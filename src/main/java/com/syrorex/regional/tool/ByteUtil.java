/*
 * Converts between byte arrays and hex text; {0x0A, 0xFF} becomes "0AFF".
 */
package com.syrorex.regional.tool;

import java.util.HexFormat;

public class ByteUtil {
    /** @return 大写十六进制字符串 */
    public static String bytes2HexStr(byte[] bytes) {
        return HexFormat.of().withUpperCase().formatHex(bytes);
    }

    /** @param strHex 十六进制字符串(大小写皆可) */
    public static byte[] hexStr2Bytes(String strHex) {
        // Odd-length or non-hex input throws IllegalArgumentException.
        return HexFormat.of().parseHex(strHex);
    }
}
