package format

/** The file formats the diary can be exported to. */
enum class ExportFormat {
    /**
     * Plain text is the only export format.
     */
    TXT,
}
