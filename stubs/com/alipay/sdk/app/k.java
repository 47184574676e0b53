/*
 * Stand-in for Alipay's pay task (obfuscated as com.alipay.sdk.app.k). a(payInfo) is the payment:
 * it answers a result string that com.alipay.a_2 reads. The phone's user never pays here: the
 * answer is status 6001 (not paid) unless a test's own call to answer() sets another one.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

public class k {
    private static int status = 6001;
    private static String memo = "Payment not completed";

    private final Activity activity;

    public k(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: what the following payments answer (9000 is paid). */
    public static synchronized void answer(int resultStatus, String resultMemo) {
        status = resultStatus;
        memo = resultMemo;
    }

    public String a(String payInfo) {
        synchronized (k.class) {
            if (TextUtils.isEmpty(payInfo)) {
                return "resultStatus={4000};memo={Order information missing};result={}";
            }
            return "resultStatus={" + status + "};memo={" + memo + "};result={" + (status == 9000 ? payInfo : "") + "}";
        }
    }
}
