package app.settings.store;

import kotlin.coroutines.Continuation;

import com.prirelia.core.domain.enums.TextAlign;
import com.prirelia.core.domain.enums.TextSize;

import app.lanvitec.LanviTecContent;

import editor.EditorStateDraft;

/**
 * Every method taking a Continuation is a Kotlin suspend function seen from Java; the Object it
 * returns is either the result or a suspension marker, so callers must not cast it directly.
 */
public interface EditorSettingsStore {
    Object loadFontSize(Continuation continuation);

    Object saveFontName(String str, Continuation continuation);

    Object loadLineSpacing(Continuation continuation);

    Object loadTextColor(Continuation continuation);

    Object loadAutoSave(Continuation continuation);

    Object loadSpellCheck(Continuation continuation);

    Object loadWordWrap(Continuation continuation);

    /**
     * saveEditorTheme, saveEditorState, saveToolbarState and saveEncoding all take the same
     * EditorStateDraft type, so a draft passed to the wrong one compiles without complaint.
     */
    Object saveEditorTheme(EditorStateDraft editorStateDraft, Continuation continuation);

    Object loadShowLineNumbers(Continuation continuation);

    Object loadIndentSize(Continuation continuation);

    Object loadHighlightMode(Continuation continuation);

    Object loadCursorBlink(Continuation continuation);

    Object loadKeyboardLayout(Continuation continuation);

    Object loadTabWidth(Continuation continuation);

    Object loadAutoCorrect(Continuation continuation);

    Object loadFontWeight(Continuation continuation);

    Object loadBackgroundColor(Continuation continuation);

    Object loadMarginWidth(Continuation continuation);

    Object loadScrollSpeed(Continuation continuation);

    Object loadLastOpenedFile(Continuation continuation);

    Object loadRecentFiles(Continuation continuation);

    Object loadSortOrder(Continuation continuation);

    Object saveTextAlign(TextAlign textAlign, Continuation continuation);

    Object loadTextAlign(Continuation continuation);

    Object loadVibration(Continuation continuation);

    Object loadSoundEnabled(Continuation continuation);

    /**
     * Arguments are positional with no names to guard their order; keep the int, boolean and
     * String order in step with the implementation.
     */
    Object saveReadingPreferences(int i, boolean z, String str, Continuation continuation);

    Object loadReadingPreferences(Continuation continuation);

    /**
     * Two ints in a row can be swapped silently at the call site, so check the order against the
     * implementation.
     */
    Object saveEditorPreferences(int i, int i2, String str, boolean z, Continuation continuation);

    Object loadEditorPreferences(Continuation continuation);

    Object loadNightMode(Continuation continuation);

    Object loadPageMargins(Continuation continuation);

    Object loadPaperSize(Continuation continuation);

    Object loadZoomLevel(Continuation continuation);

    Object loadRegion(Continuation continuation);

    Object loadTimeFormat(Continuation continuation);

    Object loadDateFormat(Continuation continuation);

    Object loadStoredPreference(Continuation continuation);

    /**
     * This is the only save here without a Continuation, so it runs synchronously and returns
     * nothing.
     */
    void saveFontSettings(LanviTecContent lanviTecContent);

    Object loadFontSettings(Continuation continuation);

    Object loadBackupEnabled(Continuation continuation);

    Object saveBackupFolder(String str, Continuation continuation);

    Object loadNotificationsEnabled(Continuation continuation);

    Object saveNotificationSettings(int i, boolean z, Continuation continuation);

    Object loadDarkModeSchedule(Continuation continuation);

    Object loadSyncEnabled(Continuation continuation);

    Object loadCloudAccount(Continuation continuation);

    Object loadLastSyncTime(Continuation continuation);

    Object loadOnboardingDone(Continuation continuation);

    Object saveOnboardingStep(int i, boolean z, Continuation continuation);

    Object saveUserName(String str, Continuation continuation);

    Object loadUserName(Continuation continuation);

    Object loadSettingsVersion(Continuation continuation);

    Object loadCrashReporting(Continuation continuation);

    Object loadAnalyticsEnabled(Continuation continuation);

    Object saveEditorState(EditorStateDraft editorStateDraft, Continuation continuation);

    Object loadAutoSaveInterval(Continuation continuation);

    Object loadUndoLimit(Continuation continuation);

    Object loadPrivacyMode(Continuation continuation);

    Object loadHapticFeedback(Continuation continuation);

    Object loadReadAloud(Continuation continuation);

    Object loadAccentColor(Continuation continuation);

    Object loadLineHeight(Continuation continuation);

    Object loadCursorStyle(Continuation continuation);

    Object loadSearchCaseSensitive(Continuation continuation);

    Object loadSearchWholeWord(Continuation continuation);

    Object loadReplaceHistory(Continuation continuation);

    Object loadFontFamily(Continuation continuation);

    Object loadFontItalic(Continuation continuation);

    Object loadFontUnderline(Continuation continuation);

    Object loadToolbarLayout(Continuation continuation);

    Object saveToolbarState(EditorStateDraft editorStateDraft, Continuation continuation);

    Object loadStatusBarVisible(Continuation continuation);

    Object loadSpacingMode(Continuation continuation);

    Object loadEncoding(Continuation continuation);

    Object saveEncoding(EditorStateDraft editorStateDraft, Continuation continuation);

    Object loadLineEnding(Continuation continuation);

    Object loadBomEnabled(Continuation continuation);

    Object loadFileExtension(Continuation continuation);

    Object loadPreviewEnabled(Continuation continuation);

    Object loadPreviewWidth(Continuation continuation);

    Object loadPrintHeader(Continuation continuation);

    Object loadPrintFooter(Continuation continuation);

    Object saveRecentLimit(int i, Continuation continuation);

    Object loadRecentLimit(Continuation continuation);

    Object loadExportFormat(Continuation continuation);

    Object loadImportFormat(Continuation continuation);

    /**
     * Takes a boxed Integer, so null can be passed here, unlike the int-taking saves.
     */
    Object saveSelectedTab(Integer num, Continuation continuation);

    Object loadSelectedTab(Continuation continuation);

    Object saveFilterQuery(String str, Continuation continuation);

    /**
     * Takes an SKAdNetworkValue, the pair of an int and a FontSettingsHolder defined in this
     * package.
     */
    Object saveFontStyle(SKAdNetworkValue value, Continuation continuation);

    Object loadFilterQuery(Continuation continuation);

    Object saveSortKey(String str, Continuation continuation);

    Object loadAutoHideToolbar(Continuation continuation);

    Object loadGestureEnabled(Continuation continuation);

    Object loadTapToSelect(Continuation continuation);

    Object loadDoubleTapZoom(Continuation continuation);

    Object loadPinchZoom(Continuation continuation);

    Object loadScrollbarVisible(Continuation continuation);

    Object loadTheme(Continuation continuation);

    Object loadThemeName(Continuation continuation);

    Object loadIconPack(Continuation continuation);

    Object saveIconPack(String str, Continuation continuation);

    Object loadSidebarVisible(Continuation continuation);

    Object loadSidebarWidth(Continuation continuation);

    Object saveTextSize(TextSize textSize, Continuation continuation);

    Object loadTextSize(Continuation continuation);

    Object loadWordCount(Continuation continuation);

    Object loadCharacterCount(Continuation continuation);

    Object loadFocusMode(Continuation continuation);

    Object saveFocusDelay(int i, Continuation continuation);

    Object loadTypewriterMode(Continuation continuation);

    Object loadAutoIndent(Continuation continuation);
}
