package app.guided

import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.guided_prompt_1
import resources.guided_prompt_2
import resources.guided_prompt_3
import resources.guided_prompt_4
import resources.guided_prompt_5
import resources.guided_prompt_6
import resources.guided_prompt_7
import resources.guided_prompt_8

/**
 * The guided-writing prompts by id; a guided entry starts with its prompt as the first text.
 * The prompts themselves ship with the guided-writing screen.
 */
enum class GuidedWriting(val id: Int, val title: StringResource) {
    /**
     * The ids key the prompt list and are passed on to the editor, so they must stay unique and
     * unchanged; a duplicate id makes the list throw.
     */
    SMILE(1, Res.string.guided_prompt_1),
    GRATEFUL(2, Res.string.guided_prompt_2),
    MOMENT(3, Res.string.guided_prompt_3),
    UNSAID(4, Res.string.guided_prompt_4),
    LEARNED(5, Res.string.guided_prompt_5),
    LETTER(6, Res.string.guided_prompt_6),
    TOMORROW(7, Res.string.guided_prompt_7),
    LET_GO(8, Res.string.guided_prompt_8),
}
