/*
 * Decides, for each failed attempt, whether HttpClient should try again. The checks run in a fixed
 * order: first the retry budget, then a dropped connection, then the failure types that are never
 * retried, and last whether the request was already sent and can be sent again.
 */
package cn.cyvobex.android_reminder.http.core.handler;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

/**
 * Retries a request that failed on the way up to the given number of times: always when the
 * server dropped the connection without an answer, otherwise only when the request was not sent
 * yet or can be sent twice (no body); never when the host is unknown, refuses or times out.
 */
public class RetryHandler implements HttpRequestRetryHandler {
    private final int maxRetries;

    public RetryHandler(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
        // executionCount counts attempts so far, starting at 1. With maxRetries 3, counts 1 to 3
        // may retry and count 4 stops, which allows at most 4 attempts in total.
        if (executionCount > maxRetries) {
            return false;
        }
        // Checked before the type list and the sent test, so a dropped connection is retried even
        // for a request with a body.
        if (exception instanceof NoHttpResponseException) {
            return true;
        }
        // InterruptedIOException includes connect and socket timeouts, so a timed-out request is
        // never retried.
        if (exception instanceof InterruptedIOException || exception instanceof UnknownHostException
                || exception instanceof ConnectException || exception instanceof SSLException) {
            return false;
        }
        Boolean sent = (Boolean) context.getAttribute(ExecutionContext.HTTP_REQ_SENT);
        HttpRequest request = (HttpRequest) context.getAttribute(ExecutionContext.HTTP_REQUEST);
        // Retries when the sent flag is missing or false, or when the request has no body even
        // though it was sent. A GET that failed after sending is retried; a POST that failed after
        // sending is not.
        return sent == null || !sent || !(request instanceof HttpEntityEnclosingRequest);
    }
}
