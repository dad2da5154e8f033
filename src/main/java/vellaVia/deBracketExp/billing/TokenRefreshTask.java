/*
 * Builds Google service-account credentials from a JSON string, scopes them, fetches an OAuth2
 * access token and passes the token text to callback.onSuccess. An IOException while parsing or
 * refreshing is logged, and its message goes to callback.onError instead.
 */
package vellaVia.deBracketExp.billing;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.auth.oauth2.OAuth2Credentials;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.io.ByteArrayInputStream;
import java.io.IOException;

class TokenRefreshTask implements Runnable {

    final BillingApi manager;
    final String credentialsJson;
    final TokenCallback callback;

    TokenRefreshTask(BillingApi manager, String credentialsJson, TokenCallback callback) {
        this.manager = manager;
        this.credentialsJson = credentialsJson;
        this.callback = callback;
    }

    // Service account token refresh
    @Override
    public void run() {
        try {
            OAuth2Credentials credentials = GoogleCredentials.fromStream(new ByteArrayInputStream(credentialsJson.getBytes()))
                    .createScoped(Strings.decodeSeedFirst((byte) -54, new byte[]{}, new byte[]{}));
            credentials.refreshIfExpired();
            // refreshAccessToken fetches a new token even right after refreshIfExpired, so the
            // value passed on is a newly fetched one.
            AccessToken token = credentials.refreshAccessToken();
            callback.onSuccess(token.getTokenValue());
        } catch (IOException e) {
            Logger.debug(Strings.decodeSeedFirst((byte) -54, new byte[]{}, new byte[]{}), e.getMessage());
            callback.onError(e.getMessage());
        }

    }
}
