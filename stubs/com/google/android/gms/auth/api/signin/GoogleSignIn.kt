/*
 * Stand-in for Google Sign-In (play-services-auth, com.google.android.gms.auth.api.signin), which
 * is not served here. There is no account picker: the client's silentSignIn() signs one local
 * account in at once and remembers it in the app's no-backup files, signOut() forgets it, and
 * getLastSignedInAccount() answers with that account while it is signed in, null otherwise.
 */
package com.google.android.gms.auth.api.signin

import android.accounts.Account
import android.content.Context
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

object GoogleSignIn {
    /** The email of the local account this stand-in signs in. */
    const val LOCAL_ACCOUNT = "diary.user@localhost"

    internal fun store(context: Context) = File(context.noBackupFilesDir, "google_sign_in_account")

    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? =
        store(context).takeIf { it.exists() }?.let { GoogleSignInAccount(it.readText()) }

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context.applicationContext)
}

class GoogleSignInAccount internal constructor(val email: String?) {
    val account: Account? get() = email?.let { Account(it, "com.google") }
    val displayName: String? get() = email?.substringBefore('@')
}

class GoogleSignInOptions private constructor() {
    class Builder(options: GoogleSignInOptions) {
        fun requestEmail(): Builder = this
        fun requestScopes(scope: Scope, vararg scopes: Scope): Builder = this
        fun build(): GoogleSignInOptions = GoogleSignInOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

class GoogleSignInClient internal constructor(private val context: Context) {
    /**
     * Always succeeds and signs the local account in; the real client's task fails when no account
     * signed in interactively before.
     */
    fun silentSignIn(): Task<GoogleSignInAccount> {
        GoogleSignIn.store(context).apply { parentFile?.mkdirs() }.writeText(GoogleSignIn.LOCAL_ACCOUNT)
        return Tasks.forResult(GoogleSignInAccount(GoogleSignIn.LOCAL_ACCOUNT))
    }

    fun signOut(): Task<Void?> {
        GoogleSignIn.store(context).delete()
        return Tasks.forResult(null)
    }
}
