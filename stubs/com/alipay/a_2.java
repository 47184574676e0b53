/*
 * Stand-in for Alipay's result reader (obfuscated as com.alipay.a_2): parses the string that
 * com.alipay.sdk.app.k answers, resultStatus={..};memo={..};result={..}. b() is the status
 * (9000 paid), a() the memo.
 */
package com.alipay;

public class a_2 {
    private int status;
    private String memo = "";

    public a_2(String result) {
        if (result == null) {
            return;
        }
        for (String part : result.split("\\};")) {
            int open = part.indexOf("={");
            if (open < 0) {
                continue;
            }
            String key = part.substring(0, open);
            String value = part.substring(open + 2).replaceAll("\\}$", "");
            if (key.equals("resultStatus")) {
                try {
                    status = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    status = 0;
                }
            } else if (key.equals("memo")) {
                memo = value;
            }
        }
    }

    public String a() {
        return memo;
    }

    public int b() {
        return status;
    }
}
