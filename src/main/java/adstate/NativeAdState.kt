package adstate

/** Stand-in until the ads issue: a loaded native ad. */
class NativeAdState
