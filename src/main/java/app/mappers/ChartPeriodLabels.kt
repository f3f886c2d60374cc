/*
 * Maps the two chart-period enums to display string resources. Each function is a pure `when` over
 * its receiver and reads no shared state.
 */
package app.mappers

import com.prirelia.core.domain.enums.stats.LineChartPeriods
import com.prirelia.core.domain.enums.stats.PieChartPeriods
import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.allEntries
import resources.last12Months
import resources.last12Weeks
import resources.lastDays

fun LineChartPeriods.lineChartPeriodLabel(): StringResource {
    return when (this) {
        LineChartPeriods.LAST_12_WEEKS -> Res.string.last12Weeks
        LineChartPeriods.LAST_12_MONTHS -> Res.string.last12Months
    }
}

fun PieChartPeriods.pieChartPeriodLabel(): StringResource {
    return when (this) {
        PieChartPeriods.ALL_ENTRIES -> Res.string.allEntries
        // The 7, 30 and 90 day periods share one resource, so the returned resource alone cannot
        // tell them apart.
        PieChartPeriods.LAST_7_DAYS -> Res.string.lastDays
        PieChartPeriods.LAST_30_DAYS -> Res.string.lastDays
        PieChartPeriods.LAST_90_DAYS -> Res.string.lastDays
    }
}
