package app.state

/** Where the next ad stands: none readied, being readied, ready to show, or none could be had. */
enum class AdLoadState { Idle, Loading, Ready, Failed }
