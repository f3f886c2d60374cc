/*
 * Draws the four onboarding quiz steps: name, age, gender and motivation. Each is a QuizStep with
 * its question, an answer control bound to GenderViewModel, and a Continue button. The screens
 * read the view model's flows with collectAsState and pass picks straight to its setters, which
 * store them, while onClick only moves on. The three choice steps share Choices, a radio list over
 * an enum's entries labelled through the app mappers.
 */
package quiz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.mappers.ageLabel
import app.mappers.genderLabel
import app.mappers.motivationLabel
import com.prirelia.core.domain.enums.CyveNixAgeInterval
import com.prirelia.core.domain.enums.CyveNixGender
import com.prirelia.core.domain.enums.CyveNixUseMotivation
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.onboarding_continue
import resources.quiz_age_title
import resources.quiz_gender_title
import resources.quiz_motivation_title
import resources.quiz_name_label
import resources.quiz_name_title

@Composable
fun NameScreen(viewModel: GenderViewModel, onClick: () -> Unit) {
    val name by viewModel.name.collectAsState()
    // No enabled value is passed, so Continue works here even when the name is empty.
    QuizStep(Res.string.quiz_name_title, onClick) {
        OutlinedTextField(
            value = name,
            onValueChange = viewModel::setName,
            label = { Text(stringResource(Res.string.quiz_name_label)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
fun AgeScreen(viewModel: GenderViewModel, onClick: () -> Unit) {
    val age by viewModel.age.collectAsState()
    // Continue stays disabled until an age is picked. An age stored in an earlier run enables it
    // at once, because the flow starts from the preference.
    QuizStep(Res.string.quiz_age_title, onClick, enabled = age != null) {
        Choices(CyveNixAgeInterval.entries, age, { it.ageLabel() }, viewModel::setAge)
    }
}

@Composable
fun GenderScreen(viewModel: GenderViewModel, onClick: () -> Unit) {
    val gender by viewModel.gender.collectAsState()
    QuizStep(Res.string.quiz_gender_title, onClick, enabled = gender != null) {
        Choices(CyveNixGender.entries, gender, { it.genderLabel() }, viewModel::setGender)
    }
}

@Composable
fun MotivationScreen(genderViewModel: GenderViewModel, onClick: () -> Unit) {
    val motivation by genderViewModel.motivation.collectAsState()
    QuizStep(Res.string.quiz_motivation_title, onClick, enabled = motivation != null) {
        Choices(CyveNixUseMotivation.entries, motivation, { it.motivationLabel() }, genderViewModel::setMotivation)
    }
}

/** One quiz step: its question, the answer and Continue. */
@Composable
private fun QuizStep(title: StringResource, onClick: () -> Unit, enabled: Boolean = true, answer: @Composable ColumnScope.() -> Unit) {
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(title), style = MaterialTheme.typography.headlineSmall)
            answer()
            // The weighted spacer takes the leftover height, which keeps Continue at the bottom
            // whatever the answer's size.
            Spacer(Modifier.weight(1f))
            Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(Res.string.onboarding_continue))
            }
        }
    }
}

@Composable
private fun <T> Choices(options: List<T>, selected: T?, label: (T) -> StringResource, onSelect: (T) -> Unit) {
    // selectableGroup, with selectable rows of Role.RadioButton, lets accessibility treat the list
    // as one radio group in which the whole row is the tap target.
    Column(Modifier.selectableGroup()) {
        // Rows follow the order of options, which for the callers is the enum's entries order; a
        // null selected marks no row.
        for (option in options) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .selectable(selected = option == selected, onClick = { onSelect(option) }, role = Role.RadioButton)
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null because the row's selectable handles the tap. The radio only
                // shows the state, so one tap is not handled twice.
                RadioButton(selected = option == selected, onClick = null)
                Text(stringResource(label(option)), modifier = Modifier.padding(start = 12.dp))
            }
        }
    }
}
