/*
 * Stand-in for Alipay's pay task (obfuscated as com.alipay.sdk.app.k). a(payInfo) is the payment:
 * it answers a result string that com.alipay.a_2 reads. The phone's user never pays here: the
 * answer is status 6001 (not paid) unless a test's own call to answer() sets another one.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

public class k {
    private static final int NOT_PAID = 6001;
    private static final String NOT_PAID_MEMO = "Payment not completed";
    private static int status = NOT_PAID;
    private static String memo = NOT_PAID_MEMO;

    /** The paying activity; the stand-in shows no payment page over it. */
    public k(Activity activity) {
    }

    /** For tests only: what the following payments answer (9000 is paid). */
    public static synchronized void answer(int resultStatus, String resultMemo) {
        status = resultStatus;
        memo = resultMemo;
    }

    /** Back to the default: payments are not paid. */
    public static synchronized void answerUnpaid() {
        answer(NOT_PAID, NOT_PAID_MEMO);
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
