package app.lanvitec

import xk.a_2

data class LanviTecContext(
    val placement: String,
    val localeTag: String,
    val priorityIndex: Int? = null,
    val actionCount: Int? = null,
    val density: String? = null,
    val tsMs: Long = a_2.a_3.now().h(),
)
