/*
 * Wraps a response entity so that reading its content yields gzip-decompressed bytes. The length
 * is reported as -1, meaning unknown, because the decompressed size differs from the compressed
 * length.
 */
package cn.cyvobex.android_reminder.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

final class GzipResponseEntity extends HttpEntityWrapper {
    public GzipResponseEntity(HttpEntity entity) {
        super(entity);
    }

    @Override
    public InputStream getContent() throws IOException {
        // Each call wraps the inner stream in a new GZIPInputStream, whose constructor reads the
        // gzip header and throws IOException on a body that is not gzip.
        return new GZIPInputStream(wrappedEntity.getContent());
    }

    @Override
    public long getContentLength() {
        return -1;
    }
}
