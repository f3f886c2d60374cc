package app.guided

import org.jetbrains.compose.resources.StringResource

/**
 * The guided-writing prompts by id; a guided entry starts with its prompt as the first text.
 * The prompts themselves ship with the guided-writing screen.
 */
enum class GuidedWriting(val id: Int, val title: StringResource)
