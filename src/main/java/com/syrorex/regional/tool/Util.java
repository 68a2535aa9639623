package com.syrorex.regional.tool;

import java.util.regex.Pattern;

public class Util {
    /**
     * @param strData      name=value[separator]name=value...
     * @param strFieldName 字段名称
     * @param strSeparator 字段分隔符
     * @return String 字段的值，无此字段时为 null
     */
    public static String getFieldValue(String strData, String strFieldName, String strSeparator) {
        for (String strField : strData.split(Pattern.quote(strSeparator))) {
            if (strField.startsWith(strFieldName + "="))
                return strField.substring(strFieldName.length() + 1);
        }
        return null;
    }
}
