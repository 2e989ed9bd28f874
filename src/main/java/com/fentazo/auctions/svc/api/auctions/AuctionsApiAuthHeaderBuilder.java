/*
 * Builds the Authorization header value for auctions API calls: a Bearer header when
 * AuthController holds a token, otherwise a Basic header of Base64-encoded credentials.
 */
package com.fentazo.auctions.svc.api.auctions;

import android.util.Base64;


import com.fentazo.auctions.util.AuthController;

class AuctionsApiAuthHeaderBuilder {

  private AuthController mAuthController;

  public AuctionsApiAuthHeaderBuilder(AuthController authController) {
    mAuthController = authController;
  }


  public String getAuthHeader() {
    // Using OAuth with Api
    String authToken = mAuthController.getAuthToken();
    // Only null falls back to Basic; an empty token still yields "Bearer ".
    if (authToken != null) {
      return "Bearer " + authToken;
    }

    // Using basic authentication
    return buildBasicAuthHeader();
  }

  public String buildBasicAuthHeader() {
    String authToken = Base64.encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes(),
        Base64.NO_WRAP);
    return "Basic " + authToken;
  }

  public String buildBasicAuthHeader(String username, String password) {
    // E.g. "user" and "pw" give "user:pw", encoded as "Basic dXNlcjpwdw=="; NO_WRAP keeps line
    // breaks out of the header.
    String authToken = Base64.encodeToString((username + ":" + password)
        .getBytes(), Base64.NO_WRAP);
    return "Basic " + authToken;
  }

}
