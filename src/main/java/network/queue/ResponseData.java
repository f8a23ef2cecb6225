package network.queue;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One HTTP response. headers is a case-insensitive map with one value per name; allHeaders keeps
 * every header, repeats included.
 */
public final class ResponseData {
    /**
     * Creates a new network response.
     *
     * @param statusCode The HTTP status code
     * @param data       Response body
     * @param headers    Headers returned with this response, or null for none
     * @param allHeaders All headers returned with this response, or null for none
     * @param notModified Whether the response is marked as not modified
     */
    public ResponseData(int statusCode, byte[] data, Map<String, String> headers,
                         List<Header> allHeaders, boolean notModified) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        // Null stays null rather than becoming an empty list. A non-null list is wrapped read-only
        // but not copied, so later changes to the caller's list show through.
        if (allHeaders == null) {
            this.allHeaders = null;
        } else {
            this.allHeaders = Collections.unmodifiableList(allHeaders);
        }
        this.notModified = notModified;
    }

    public ResponseData(int statusCode, byte[] data, boolean notModified, long networkTimeMs,
                         List<Header> allHeaders) {
        // The map is built from the list. When a name repeats, the last header in the list wins in
        // the map, while allHeaders keeps all of them.
        this(statusCode, data, toHeaderMap(allHeaders), allHeaders, notModified);
    }

    /**
     * Creates a new network response.
     *
     * @param data    Response body
     * @param headers Headers returned with this response, or null for none
     */
    @Deprecated
    public ResponseData(byte[] data, Map<String, String> headers) {
        // Status is fixed at 200 and notModified at false. The list is rebuilt from the map, so
        // its order follows the map's iteration order.
        this(HttpURLConnection.HTTP_OK, data, headers, toHeaderList(headers), false);
    }

    /**
     * HTTP status code.
     */
    public final int statusCode;

    /**
     * Raw data from this response.
     */
    public final byte[] data;

    /**
     * Response headers.
     */
    public final Map<String, String> headers;

    /**
     * All response headers.
     */
    public final List<Header> allHeaders;

    /**
     * Whether the response is marked as not modified.
     */
    public final boolean notModified;

    private static Map<String, String> toHeaderMap(List<Header> headerList) {
        if (headerList == null) {
            return null;
        } else if (headerList.isEmpty()) {
            // Empty input gives an immutable empty map, and null input stays null.
            return Collections.emptyMap();
        } else {
            // Case-insensitive keys make "content-type" find "Content-Type". A later header with
            // the same name replaces an earlier one.
            Map<String, String> headerMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Header header : headerList) {
                headerMap.put(header.name, header.value);
            }
            return headerMap;
        }
    }

    private static List<Header> toHeaderList(Map<String, String> headerMap) {
        if (headerMap == null) {
            return null;
        } else if (headerMap.isEmpty()) {
            return Collections.emptyList();
        } else {
            List<Header> headerList = new ArrayList<>(headerMap.size());
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                headerList.add(new Header(entry.getKey(), entry.getValue()));
            }

            return headerList;
        }
    }
}
