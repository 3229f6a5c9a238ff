/*
 * Plain holder for one cached response: body bytes, validators, expiry times and headers.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class CacheEntry {

    public long expires;

    public String etag;

    public byte[] data;

    public long size;

    public long softTtl;

    /**
     * Starts as the shared empty map, which rejects writes, so assign a new map before adding
     * headers.
     */
    public Map<String, String> responseHeaders = Collections.emptyMap();

}
