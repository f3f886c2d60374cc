/*
 * Keeps the onboarding quiz's four answers as state flows seeded from AppPreferences, so a step
 * opened again shows the answer stored earlier. Each setter updates its flow for the screens and
 * writes the preference at once. There is no separate save step: an answer persists as soon as it
 * is picked.
 */
package quiz

import androidx.lifecycle.ViewModel
import com.prirelia.core.domain.enums.CyveNixAgeInterval
import com.prirelia.core.domain.enums.CyveNixGender
import com.prirelia.core.domain.enums.CyveNixUseMotivation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import prefs.AppPreferences

/** The onboarding quiz's answers, shared by its four steps; each answer is stored when given. */
class GenderViewModel(private val preferences: AppPreferences) : ViewModel() {
    private val _name = MutableStateFlow(preferences.userName)
    val name: StateFlow<String> = _name
    private val _age = MutableStateFlow(preferences.ageInterval)
    val age: StateFlow<CyveNixAgeInterval?> = _age
    private val _gender = MutableStateFlow(preferences.gender)
    val gender: StateFlow<CyveNixGender?> = _gender
    private val _motivation = MutableStateFlow(preferences.motivation)
    val motivation: StateFlow<CyveNixUseMotivation?> = _motivation

    fun setName(value: String) {
        _name.value = value
        // The flow keeps the raw text so the field does not lose spaces while the user types. Only
        // the stored name is trimmed: typing "Ann " shows "Ann " but stores "Ann".
        preferences.userName = value.trim()
    }

    fun setAge(value: CyveNixAgeInterval) {
        _age.value = value
        preferences.ageInterval = value
    }

    fun setGender(value: CyveNixGender) {
        _gender.value = value
        preferences.gender = value
    }

    fun setMotivation(value: CyveNixUseMotivation) {
        _motivation.value = value
        preferences.motivation = value
    }
}
