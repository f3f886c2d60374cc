/*
 * Tag management in Compose: a view model over the repository's tags, a shared name field, the tag
 * list screen and a per-entry tag picker. The view model turns the repository's tag flow into a
 * StateFlow that both screens collect. Its add, rename, delete and setEntryTags calls each launch
 * in viewModelScope. Every name field checks its text with isFree against the current list, so a
 * blank name or a name already taken (ignoring case and surrounding spaces) disables the first
 * button. The list screen keeps in local state which tag is being renamed, and the picker keeps
 * the ticked ids until Save.
 */
package ui.tagmanagement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.ui.SettingsPage
import app.settings.ui.SettingsRow
import com.prirelia.core.domain.models.dto.TagDM
import com.prirelia.core.domain.repository.CyveNixRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.entry_tags_title
import resources.tags_delete
import resources.tags_empty
import resources.tags_rename
import resources.tags_save

/** The tags: added, renamed and deleted (a deleted tag leaves its entries), and the tags of one entry. */
class TagManagementViewModel(private val repository: CyveNixRepository) : ViewModel() {
    /**
     * Shared eagerly, so tags.value is already current for isFree before any screen collects. It
     * starts as an empty list until the repository first emits.
     */
    val tags: StateFlow<List<TagDM>> = repository.getAllTags().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Whether [name] can name a tag other than [except]: not blank and not taken. */
    fun isFree(name: String, except: TagDM? = null): Boolean =
        name.isNotBlank() && tags.value.none { it != except && it.name.equals(name.trim(), ignoreCase = true) }

    /**
     * The name is trimmed before it is stored, so "  Work " is saved as "Work".
     */
    fun add(name: String) = viewModelScope.launch { repository.addTag(name.trim()) }

    /**
     * The tag is renamed by its id, and the new name is trimmed the same way as in add.
     */
    fun rename(tag: TagDM, name: String) = viewModelScope.launch { repository.renameTag(tag.id, name.trim()) }

    /**
     * Deletion takes effect at once, with no confirmation. The screens only see the change when
     * getAllTags emits again.
     */
    fun delete(tag: TagDM) = viewModelScope.launch { repository.deleteTag(tag.id) }

    /** Gives the entry [entryId] the tags [tagIds] (and no others), then [onDone]. */
    fun setEntryTags(entryId: Int, tagIds: List<Int>, onDone: () -> Unit) = viewModelScope.launch {
        // onDone runs only after setEntryTags returns, inside the same coroutine, so it is skipped
        // if that call throws.
        repository.setEntryTags(entryId, tagIds)
        onDone()
    }
}

/**
 * A tag name field with its two buttons (the toolbar slots of [TagManagementComposables]): the
 * first takes the name, the second clears it; a name that is taken shows the error icon.
 */
@Composable
fun TagNameField(isFree: (String) -> Boolean, initial: String = "", onDone: (String) -> Unit, onCancel: () -> Unit = {}) {
    // initial is read only on first composition, so a later change to initial does not reset the
    // text.
    var name by remember { mutableStateOf(initial) }
    // This is checked again on every recomposition, so typing a taken name disables the first
    // button at once.
    val free = isFree(name)
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // A blank name is refused but shows no error icon; the icon only appears for a non-blank
        // name that is taken.
        OutlinedTextField(
            value = name,
            onValueChange = { name = it },
            label = TagManagementComposables.labelTextContent,
            trailingIcon = if (name.isNotBlank() && !free) TagManagementComposables.errorIconContent else null,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Clearing the text after onDone leaves the add field empty for the next name.
            TextButton(onClick = { onDone(name); name = "" }, enabled = free, content = TagManagementComposables.rowTextButtonContent)
            TextButton(onClick = { name = ""; onCancel() }, content = TagManagementComposables.rowTextButtonAltContent)
        }
    }
}

/** Tag management: the new tag's field, then each tag with rename and delete. */
@Composable
fun TagManagement(viewModel: TagManagementViewModel, onBack: () -> Unit) {
    val tags by viewModel.tags.collectAsState()
    // Holds the one tag showing the rename field; null shows every tag as a plain row.
    var renaming by remember { mutableStateOf<TagDM?>(null) }
    SettingsPage(TagManagementComposables.titleTextContent, onBack) {
        // The add field always heads the list. Because it passes no exception to isFree, every
        // existing name is refused.
        item { TagNameField(isFree = { viewModel.isFree(it) }, onDone = { viewModel.add(it) }) }
        // The empty message appears under the add field, not in place of it.
        if (tags.isEmpty()) item { SettingsRow(stringResource(Res.string.tags_empty)) }
        // Rows are keyed by tag id, so state remembered inside a row stays with its tag rather
        // than its position.
        items(tags.size, key = { tags[it].id }) { index ->
            val tag = tags[index]
            // The renamed tag is excluded from the check, so keeping its name, or changing only
            // its case, is allowed.
            if (renaming == tag) {
                TagNameField(
                    isFree = { viewModel.isFree(it, except = tag) }, initial = tag.name,
                    onDone = { viewModel.rename(tag, it); renaming = null }, onCancel = { renaming = null },
                )
            } else {
                SettingsRow(tag.name, trailing = {
                    Row {
                        TextButton(onClick = { renaming = tag }) { Text(stringResource(Res.string.tags_rename)) }
                        TextButton(onClick = { viewModel.delete(tag) }) { Text(stringResource(Res.string.tags_delete)) }
                    }
                })
            }
        }
    }
}

/** The tags of the entry [entryId]: every tag, those in [tagIds] ticked; Save gives the entry the ticked ones. */
@Composable
fun EntryTagEdit(viewModel: TagManagementViewModel, entryId: Int, tagIds: List<Int>, onBack: () -> Unit) {
    val tags by viewModel.tags.collectAsState()
    // Seeded from tagIds only on first composition, so later changes to tagIds are ignored while
    // this screen stays.
    val selected = remember { mutableStateListOf<Int>().apply { addAll(tagIds) } }
    SettingsPage(
        stringResource(Res.string.entry_tags_title), onBack,
        actions = { TextButton(onClick = { viewModel.setEntryTags(entryId, selected.toList(), onBack) }) { Text(stringResource(Res.string.tags_save)) } },
    ) {
        // A tag added here appears in the list unticked.
        item { TagNameField(isFree = { viewModel.isFree(it) }, onDone = { viewModel.add(it) }) }
        items(tags.size, key = { tags[it].id }) { index ->
            val tag = tags[index]
            val ticked = tag.id in selected
            fun toggle() {
                // selected is a snapshot list, so each add or remove recomposes the row with its
                // new ticked value.
                if (ticked) selected.remove(tag.id) else selected.add(tag.id)
            }
            // Clicking the row and clicking the checkbox both toggle; the checkbox's boolean
            // argument is ignored.
            SettingsRow(tag.name, onClick = { toggle() }, leading = { Checkbox(checked = ticked, onCheckedChange = { toggle() }) })
        }
    }
}
