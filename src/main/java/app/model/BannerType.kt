package app.model

/** The apps the cross-promotion banner advertises. */
enum class BannerType {
    /**
     * The names go into the store search and the preference keys, so renaming a type changes both.
     */
    Cyvenix,
    ToDoList,
    Poemy,
}
