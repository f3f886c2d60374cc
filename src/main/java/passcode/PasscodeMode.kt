package passcode

/** What the passcode screen does, passed in its route by code. */
enum class PasscodeMode(val code: Int) {
    /** Asks for the passcode that is set and unlocks the app when it matches. */
    VERIFY(0)
}
