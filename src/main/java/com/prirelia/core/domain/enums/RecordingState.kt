package com.prirelia.core.domain.enums

/** Where an audio recording stands. */
enum class RecordingState { RECORDING, PAUSED, STOPPED }
