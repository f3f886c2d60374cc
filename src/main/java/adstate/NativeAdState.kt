package adstate

/** A native ad ready to be shown (on Android, an app.session.NativeAdWrapper). */
interface NativeAdState
