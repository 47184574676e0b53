/*
 * Response interceptor tied to one FinalHttpClient. Every response is first stored in the client's
 * response field, overwriting the previous one. When the entity lists gzip among its content
 * encodings, the entity is swapped for a GzipResponseEntity, so whoever reads the body reads it
 * through that wrapper.
 */
package cn.cyvobex.android_reminder.http;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Keeps the last answer in the client (AppHttpClient.saveCookies reads its Set-Cookie headers)
 * and unpacks a gzip body.
 */
final class ResponseInterceptor implements HttpResponseInterceptor {
    private final FinalHttpClient client;

    ResponseInterceptor(FinalHttpClient client) {
        this.client = client;
    }

    @Override
    public void process(HttpResponse response, HttpContext context) {
        // Stored before any check, so even an answer without a body replaces the last one; when
        // several requests run, the field holds whichever answer was processed last.
        client.response = response;
        HttpEntity entity = response.getEntity();
        Header encoding = entity == null ? null : entity.getContentEncoding();
        if (encoding != null) {
            for (HeaderElement element : encoding.getElements()) {
                if (element.getName().equalsIgnoreCase("gzip")) {
                    response.setEntity(new GzipResponseEntity(entity));
                    // Stops at the first gzip element, so the entity is wrapped only once.
                    return;
                }
            }
        }
    }
}
