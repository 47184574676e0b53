/*
 * Collects key/value pairs in insertion order and renders them in two ways. getParamString, to
 * which encode only delegates, gives a UTF-8 encoded query string. getEntity gives a UTF-8
 * url-encoded form body. Both build a fresh pair list from the map each time, so later put calls
 * show up in later renderings.
 */
package cn.cyvobex.android_reminder.http.core.handler;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * The parameters of one request: the query string of a GET, the url-encoded form of a POST.
 */
public class RequestParams {
    private static final String ENCODING = "UTF-8";

    private final Map<String, String> urlParams = new LinkedHashMap<String, String>();

    /**
     * Pairs with a null key or value are dropped without notice. Putting an existing key replaces
     * its value but keeps its first position, so put(a,1), put(b,2), put(a,3) renders a=3&b=2.
     */
    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    public String encode() {
        return getParamString();
    }

    public String getParamString() {
        // URLEncodedUtils.format joins the pairs with & and encodes a space as +, so q="a b" gives
        // q=a+b.
        return URLEncodedUtils.format(getParamsList(), ENCODING);
    }

    public HttpEntity getEntity() {
        return new UrlEncodedFormEntity(getParamsList(), StandardCharsets.UTF_8);
    }

    private List<NameValuePair> getParamsList() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return list;
    }
}
