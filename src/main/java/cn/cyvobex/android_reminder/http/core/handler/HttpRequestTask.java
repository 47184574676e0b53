/*
 * Splits the work over AsyncTask's three steps. onPreExecute reports the start. doInBackground
 * runs the request and records any failure in the error fields. onPostExecute then picks onFailure
 * or onSuccess depending on whether error was set. The error fields are written on the worker
 * thread and read afterwards, so each task instance serves one execution only, as AsyncTask
 * requires.
 */
package cn.cyvobex.android_reminder.http.core.handler;

import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * Runs one request of FinalHttpClient on its executor and reads the answer as text in the given
 * charset; the callback hears onStart, then onSuccess with the text or onFailure with the status
 * code (0 when no answer came), all on the main thread.
 */
public class HttpRequestTask<T> extends AsyncTask<HttpUriRequest, Object, Object> {
    private final DefaultHttpClient client;
    private final HttpContext context;
    private final HttpCallback<T> callback;
    private final String charset;

    /**
     * Left null on success; a non-null error is what sends the result to onFailure.
     */
    private Throwable error;
    private int statusCode;
    private String errorMessage;

    public HttpRequestTask(DefaultHttpClient client, HttpContext context, HttpCallback<T> callback,
            String charset) {
        this.client = client;
        this.context = context;
        this.callback = callback;
        this.charset = charset;
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    protected Object doInBackground(HttpUriRequest... requests) {
        try {
            // Only the first request is run; any further ones passed to execute are ignored.
            HttpResponse response = client.execute(requests[0], context);
            StatusLine status = response.getStatusLine();
            HttpEntity entity = response.getEntity();
            // The body is read before the status is checked, so it is consumed even for an error
            // answer. A missing body gives null text, which reaches onSuccess as null.
            String text = entity == null ? null : EntityUtils.toString(entity, charset);
            // Any status of 300 or above counts as a failure. For example, 404 stores statusCode
            // 404, the reason phrase as the message and an HttpResponseException.
            if (status.getStatusCode() >= 300) {
                statusCode = status.getStatusCode();
                errorMessage = status.getReasonPhrase();
                error = new HttpResponseException(statusCode, errorMessage);
                return null;
            }
            return text;
        } catch (IOException e) {
            statusCode = 0;
            errorMessage = e.getMessage();
            error = e;
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object result) {
        if (callback == null) {
            return;
        }
        if (error != null) {
            callback.onFailure(error, statusCode, errorMessage);
        } else {
            // The cast is not checked at runtime, and the value is the response text, so callbacks
            // are expected to use T as String.
            callback.onSuccess((T) result);
        }
    }
}
