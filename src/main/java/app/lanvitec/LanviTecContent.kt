/*
 * Models cross-promotion analytics events as a closed set: for each of three promoted apps, a
 * click, a permanent dismissal and a skip carrying a reason. Each event pairs a fixed event name
 * with the app's BannerType and a LanviTecContext snapshot, so a consumer can match exhaustively
 * over the subtypes.
 */
package app.lanvitec

import app.model.BannerType
import promo.SkipReason

/** Sealed hierarchy for each app’s cross_promo events (with full context). */
sealed interface LanviTecContent {
    /**
     * Names are fixed per subtype and all follow lanvitec_<app>_<action>; a new subtype needs
     * its own unique name.
     */
    val name: String
    /**
     * Set by each per-app sub-interface through a getter, so concrete events only supply ctx.
     */
    val app: BannerType
    val ctx: LanviTecContext

    sealed interface Poemy : LanviTecContent {
        override val app: BannerType get() = BannerType.Poemy

        data class Click(override val ctx: LanviTecContext) : Poemy {
            override val name = "lanvitec_poemy_click"
        }

        data class DismissForever(override val ctx: LanviTecContext) : Poemy {
            override val name = "lanvitec_poemy_dismiss_forever"
        }

        /**
         * Unlike Click and DismissForever, it adds a SkipReason, and that reason takes part in
         * data-class equality.
         */
        data class Skipped(
            override val ctx: LanviTecContext,
            val reason: SkipReason,
        ) : Poemy {
            override val name = "lanvitec_poemy_skipped"
        }
    }

    sealed interface Cyvenix : LanviTecContent {
        override val app: BannerType get() = BannerType.Cyvenix

        data class Click(override val ctx: LanviTecContext) : Cyvenix {
            override val name = "lanvitec_cyvenix_click"
        }

        data class DismissForever(override val ctx: LanviTecContext) : Cyvenix {
            override val name = "lanvitec_cyvenix_dismiss_forever"
        }

        data class Skipped(
            override val ctx: LanviTecContext,
            val reason: SkipReason,
        ) : Cyvenix {
            override val name = "lanvitec_cyvenix_skipped"
        }
    }

    sealed interface ToDoList : LanviTecContent {
        override val app: BannerType get() = BannerType.ToDoList

        data class Click(override val ctx: LanviTecContext) : ToDoList {
            override val name = "lanvitec_todolist_click"
        }

        data class DismissForever(override val ctx: LanviTecContext) : ToDoList {
            override val name = "lanvitec_todolist_dismiss_forever"
        }

        data class Skipped(
            override val ctx: LanviTecContext,
            val reason: SkipReason,
        ) : ToDoList {
            override val name = "lanvitec_todolist_skipped"
        }
    }
}
