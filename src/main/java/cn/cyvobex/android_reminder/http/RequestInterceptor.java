/*
 * Request interceptor tied to one FinalHttpClient. Before each request goes out, it asks for gzip
 * unless the request already names an encoding. Then it copies every entry of the client's headers
 * map. The map is read for each request, so headers added to the client later apply to later
 * requests.
 */
package cn.cyvobex.android_reminder.http;

import java.util.Map;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Adds the client's headers (the saved login cookie) to each request and asks for a gzip answer.
 */
final class RequestInterceptor implements HttpRequestInterceptor {
    private final FinalHttpClient client;

    RequestInterceptor(FinalHttpClient client) {
        this.client = client;
    }

    @Override
    public void process(HttpRequest request, HttpContext context) {
        if (!request.containsHeader("Accept-Encoding")) {
            request.addHeader("Accept-Encoding", "gzip");
        }
        // addHeader appends rather than replaces, so a name already on the request ends up on it
        // twice.
        for (Map.Entry<String, String> header : client.headers.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
    }
}
