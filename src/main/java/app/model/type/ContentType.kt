package app.model.type

/** Kind of one block of an entry; stored by name in content_data.content_type. */
enum class ContentType { Text, Image, Video, Audio }
