/* Stand-in for play-services' OAuth scope (com.google.android.gms.common.api.Scope), used with the sign-in stand-in. */
package com.google.android.gms.common.api

class Scope(val scopeUri: String)
