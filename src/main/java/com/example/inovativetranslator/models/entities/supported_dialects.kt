package com.example.inovativetranslator.models.entities

import androidx.annotation.Keep

/**
 * Model holding a single supported dialect.
 */
@Keep
data class supported_dialects(
    var dialect : String = "",
)
