package app.model

/** The apps a cross-promo banner advertises. */
enum class BannerType { Poemy, Cyvenix, ToDoList }
