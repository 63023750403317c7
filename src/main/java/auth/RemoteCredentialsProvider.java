/*
 * Supplies AWS session credentials fetched over HTTP from a configured URL and caches them until
 * shortly before they expire. getCredentials asks needsRefresh whether the cache is usable and
 * calls refreshCredentials only when it is not, while refresh always fetches. refreshCredentials
 * reads the response body, parses it with parseResponse and replaces the cached credentials and
 * expiration only when the JSON reports statusCode 200. Any other outcome throws
 * AmazonClientException.
 */
package auth;

import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.util.IOUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteCredentialsProvider implements AWSCredentialsProvider {

    private final String url;
    /**
     * Written together with expiration, and only after a successful response, so a failed fetch
     * leaves the previous values in place.
     */
    private AWSSessionCredentials sessionCredentials;
    private long expiration;

    public RemoteCredentialsProvider(String url) {
        this.url = url;
    }

    // Refresh when nothing is cached or less than a minute remains before expiration
    private boolean needsRefresh() {
        if (sessionCredentials == null) {
            return true;
        } else {
            // Expiration is compared with the wall clock in milliseconds: if it is now plus 30000,
            // then 30000 < 60000 and a refresh follows.
            return expiration - System.currentTimeMillis() < 60 * 1000;
        }
    }

    private JSONObject parseResponse(String response)
            throws JSONException {
        // A null or empty body gives null, which refreshCredentials treats as a failure.
        if (response != null && !response.isEmpty()) {
            return new JSONObject(response);
        } else {
            return null;
        }
    }

    private void refreshCredentials()  {
        HttpURLConnection httpConn = null;
        try {
            URL realUrl = new URL(url);
            httpConn = (HttpURLConnection) realUrl
                    .openConnection();
            httpConn.setConnectTimeout(10 * 1000);
            httpConn.setRequestProperty("JYLInfo", "AWS_TOKEN");
            httpConn.setRequestProperty("_time",
                    String.valueOf(new Date().getTime()));
            httpConn.setRequestProperty("request_uid", "-2");
            InputStream inputStream = httpConn.getInputStream();
            String response = IOUtils.toString(inputStream);
            JSONObject json = parseResponse(response);
            // optInt returns 0 when statusCode is absent, so such a body takes the failure branch.
            if (json != null && json.optInt("statusCode") == 200) {
                sessionCredentials = new BasicSessionCredentials(json
                        .optString("accessKeyId"), json
                        .optString("secretAccessKey"), json
                        .optString("sessionToken"));
                // optLong returns 0 when the field is absent, which makes needsRefresh true on the
                // next call.
                expiration = json.optLong("expiration");
            } else {
                throw new AmazonClientException("StatusCode: " + (json != null ? json.optInt("statusCode") : -10086));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("AWS AUTH", e.getMessage() + "");

            // The status-code exception thrown above is caught here too, so callers receive it
            // wrapped in a new AmazonClientException.
            throw new AmazonClientException(e);
        } finally {
            // Closes the response stream and releases the connection, whatever the outcome.
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
    }

    @Override
    public AWSCredentials getCredentials() {
        // A failed refresh propagates its exception, so no stale credentials are returned in that
        // case.
        if (needsRefresh()) {
            refreshCredentials();
        }
        return sessionCredentials;
    }

    // Fetches new credentials now, whatever the cache holds
    @Override
    public void refresh() {
        refreshCredentials();
    }
}
