/*
 * Checks a resident ID number by its length. A 15-character number must be all digits with a real
 * 19xx birth date. An 18-character number must also end with a check character that matches the
 * weighted sum of its first 17 digits. Null or any other length is rejected.
 */
package com.alnetix.baketobacco.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 居民身份证号校验：15 位（6 位地区 + yyMMdd 出生日期 + 3 位顺序码）
 * 或 18 位（6 位地区 + yyyyMMdd 出生日期 + 3 位顺序码 + 校验码）
 */
public class IdcardValidator {
    //前 17 位的加权因子
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    //加权和除以 11 的余数对应的校验码
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        if (idcard.length() == 15) {
            // Old numbers carry a two-digit year, so 19 is prefixed: 800101 becomes 19800101.
            return idcard.matches("\\d{15}") && isBirthday("19" + idcard.substring(6, 12));
        }
        if (idcard.length() == 18) {
            // Upper-casing lets a lowercase x pass as the check character.
            String id = idcard.toUpperCase();
            if (!id.matches("\\d{17}[\\dX]") || !isBirthday(id.substring(6, 14))) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            // The remainder indexes CHECK_CODES: a remainder of 0 expects 1, and a remainder of 2
            // expects X.
            return id.charAt(17) == CHECK_CODES.charAt(sum % 11);
        }
        return false;
    }

    /**
     * yyyyMMdd 是 1900 年以后、不晚于今天的真实日期
     */
    private static boolean isBirthday(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects impossible dates such as 19800230 instead of rolling them over.
        format.setLenient(false);
        try {
            Date birthday = format.parse(date);
            // The comparison is lexicographic: 19000101 is greater than 1900 because it is longer
            // with the same start, so 1 January 1900 passes while 18991231 fails.
            return date.compareTo("1900") > 0 && !birthday.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
