package app.core

import android.app.Activity
import android.view.LayoutInflater
import com.example.inovativetranslator.models.AiDetailModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.core.context.GlobalContext

/**
 * The AI-model picker the translation screens open (AiDialogs.showAiModelDialog): the models of
 * [AiDialogs.aiModels], the stored one checked. A pick is stored under
 * "PREF_AI_MODEL_SELECTED_INDEX", which the screens and AiChatViewModel read, and handed to
 * [onModelSelected].
 */
fun AiDialogs.showAiModelDialog(activity: Activity, inflater: LayoutInflater, onModelSelected: (AiDetailModel) -> Unit) {
    val tinyDB = GlobalContext.get().get<TinyDB>()
    val selected = aiModels.indexOf(findAiModelById(tinyDB.getInt("PREF_AI_MODEL_SELECTED_INDEX", 0)))
    MaterialAlertDialogBuilder(activity)
        .setSingleChoiceItems(aiModels.map { it.modelName + " - " + it.modelDescription }.toTypedArray(), selected) { dialog, which ->
            tinyDB.putInt2("PREF_AI_MODEL_SELECTED_INDEX", aiModels[which].id)
            onModelSelected(aiModels[which])
            dialog.dismiss()
        }
        .show()
}
