/*
 * Supplies the two NavDirections the upload screen uses to reach the translation screen: one
 * carries the picked document's Intent as an argument, the other carries no arguments. The private
 * constructor blocks instances, so callers use the companion's factory functions.
 */
package com.example.inovativetranslator.ui.fragments.documentTranslation

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.R
import java.io.Serializable

abstract class DocumentUploadFragmentDirections private constructor() {
    private data class DocumentUploadActionImpl(val intent: Intent) : NavDirections {
        override val actionId: Int = R.id.action_documentUploadFragment_to_documentTranslationFragment
        /**
         * A new Bundle is built on each read, with the Intent stored under the key "intent".
         * Intent implements Parcelable, so the first branch is the one taken and putParcelable
         * stores it.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(Intent::class.java)) {
                    putParcelable("intent", intent as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Intent::class.java)) {
                    putSerializable("intent", intent as Serializable)
                } else {
                    throw UnsupportedOperationException("${Intent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        /**
         * Prints the action name together with the wrapped Intent.
         */
        override fun toString(): String = "ActionDocumentUploadFragmentToDocumentTranslationFragment(intent=$intent)"
    }
    companion object DocumentUploadDirectionsCompanion {
        fun actionWithIntent(intent: Intent): NavDirections = DocumentUploadActionImpl(intent)
        /**
         * ActionOnlyNavDirections supplies an empty argument Bundle for this action id.
         */
        fun actionWithoutIntent(): NavDirections = ActionOnlyNavDirections(R.id.action_documentUploadFragment_to_documentTranslationFragmentWithoutIntent)
    }
}
