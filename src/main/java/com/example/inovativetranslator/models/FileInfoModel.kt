/*
 * Name and size of a file, both of which may be null.
 */
package com.example.inovativetranslator.models

import androidx.annotation.Keep

@Keep
data class FileInfoModel(
    val name:String?,
    val size:Long?
)
