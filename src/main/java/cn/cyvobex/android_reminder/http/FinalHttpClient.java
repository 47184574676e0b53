/*
 * Wraps one Apache DefaultHttpClient and sends requests asynchronously: get and post build an
 * HttpGet or HttpPost, and execute hands it to an HttpRequestTask on a shared pool, which reports
 * to the given HttpCallback. Each instance has its own connection manager, context, request and
 * response interceptors and retry handler. The executor and the thread factory are static, so all
 * instances share them. The headers map and the response field are package-visible for
 * same-package code such as AppHttpClient.
 */
package cn.cyvobex.android_reminder.http;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

import cn.cyvobex.android_reminder.http.core.handler.HttpCallback;
import cn.cyvobex.android_reminder.http.core.handler.HttpRequestTask;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.http.core.handler.RetryHandler;

public class FinalHttpClient {
    /**
     * Ten connections per route, the same as the total cap set below, so a single host can use the
     * whole pool.
     */
    private static int maxConnsPerRoute = 10;
    /**
     * The 20-second limit is applied three times: waiting for a pooled connection, connecting, and
     * waiting on socket reads.
     */
    private static int timeout = 20 * 1000;
    private static int retryCount = 5;

    /**
     * At most three requests run at once across all instances; further ones wait in the fixed
     * pool's unbounded queue.
     */
    private static int threadCount = 3;
    private static final ThreadFactory threadFactory = new HttpThreadFactory();
    private static final Executor executor = Executors.newFixedThreadPool(threadCount,
            threadFactory);

    private final DefaultHttpClient client;
    private final HttpContext context;
    HttpResponse response;
    final Map<String, String> headers;
    private String charset = "utf-8";

    public FinalHttpClient() {
        BasicHttpParams params = new BasicHttpParams();

        ConnManagerParams.setTimeout(params, timeout);
        ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(
                maxConnsPerRoute));
        ConnManagerParams.setMaxTotalConnections(params, 10);

        HttpConnectionParams.setSoTimeout(params, timeout);
        HttpConnectionParams.setConnectionTimeout(params, timeout);
        HttpConnectionParams.setTcpNoDelay(params, true);
        HttpConnectionParams.setSocketBufferSize(params, 8192);

        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        // Only http on port 80 and https on port 443 are registered, so URLs with any other scheme
        // have no socket factory.
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

        // A thread-safe manager is needed because this client's requests may run on several pool
        // threads at once.
        ClientConnectionManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);

        // The synchronized context lets all requests of this instance share one context across
        // pool threads.
        context = new SyncBasicHttpContext(new BasicHttpContext());
        client = new DefaultHttpClient(cm, params);
        client.addRequestInterceptor(new RequestInterceptor(this));
        client.addResponseInterceptor(new ResponseInterceptor(this));

        // Failed requests are retried through RetryHandler, configured with retryCount (5).
        client.setHttpRequestRetryHandler(new RetryHandler(retryCount));

        headers = new HashMap<>();
    }

    public final void get(String url, RequestParams params, HttpCallback<? extends Object> responseHandler) {
        execute(client, context, new HttpGet(getUrlWithQueryString(url, params)),
                responseHandler);
    }

    public final void post(String url, RequestParams params, HttpCallback<? extends Object> responseHandler) {
        HttpEntity entity = null;
        if (params != null) {
            entity = params.getEntity();
        }

        execute(client, context, new HttpPost(url), entity,
                responseHandler);
    }

    /**
     * For url "/a" and params whose string is "x=1", this gives "/a?x=1"; with null params the url
     * is returned unchanged.
     */
    private String getUrlWithQueryString(String url, RequestParams params) {
        if (params != null) {
            String paramString = params.getParamString();
            url += "?" + paramString;
        }

        return url;
    }

    private <T> void execute(DefaultHttpClient client, HttpContext context,
            HttpUriRequest uriRequest, HttpCallback<T> responseHandler) {

        HttpRequestTask<T> r =
                new HttpRequestTask<>(client, context, responseHandler, charset);

        // Every request of every instance runs on the same static executor.
        r.executeOnExecutor(executor, uriRequest);
    }


    private <T> void execute(DefaultHttpClient client, HttpContext context,
                             HttpUriRequest uriRequest, HttpEntity entity, HttpCallback<T> responseHandler) {
        // Only requests that can carry an entity, such as HttpPost, get a body; a null entity
        // leaves the POST empty.
        if (entity != null && uriRequest instanceof HttpEntityEnclosingRequestBase) {
            ((HttpEntityEnclosingRequestBase) uriRequest).setEntity(entity);
        }

        HttpRequestTask<T> r = new HttpRequestTask<T>(client, context, responseHandler, charset);

        r.executeOnExecutor(executor, uriRequest);
    }
}
