/*
 * Stand-in for GoogleAccountCredential (google-api-client-android), whose token comes from Google
 * Play services, not served here. It authorizes each Drive request of the selected account with a
 * local bearer token that the local Drive stand-in (stubs/localdrive) accepts; with no account
 * selected the request goes without one and the server answers 401.
 */
package com.google.api.client.googleapis.extensions.android.gms.auth

import android.accounts.Account
import android.content.Context
import com.google.api.client.http.HttpRequest
import com.google.api.client.http.HttpRequestInitializer

class GoogleAccountCredential private constructor(val context: Context, val scope: String) : HttpRequestInitializer {
    var selectedAccount: Account? = null

    val selectedAccountName: String? get() = selectedAccount?.name

    override fun initialize(request: HttpRequest) {
        selectedAccount?.let { request.headers.authorization = "Bearer local-" + it.name }
    }

    companion object {
        @JvmStatic
        fun usingOAuth2(context: Context, scopes: Collection<String>): GoogleAccountCredential =
            GoogleAccountCredential(context, "oauth2: " + scopes.joinToString(" "))
    }
}
