package wj

import format.ExportFormat

/** A request from the export screen: export in [format]. */
data class ExportRequest(val format: ExportFormat)
