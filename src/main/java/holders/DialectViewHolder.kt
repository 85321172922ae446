package holders

import androidx.recyclerview.widget.RecyclerView
import app.core.TinyDB
import app.ui.binding.CardItemSecondBinding
import com.example.inovativetranslator.R
import com.example.inovativetranslator.models.entities.supported_dialects
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import resources.DrawableIds

/**
 * Card for one phrase book dialect. displayMode is the side being picked: 1 the input language
 * ("inputText"), 2 the output language ("outputText"). A tap stores the dialect there as the
 * phrases field name ("en-US" -> "en_US"), which the phrase book screens read, then calls
 * onItemClick. The badge marks the dialect stored for this side.
 */
class DialectViewHolder(
    private val binding: CardItemSecondBinding,
    private val displayMode: Int,
    private val lnNameMap: Map<String, String>,
    private val lnIconMap: Map<String, Int>,
    private val onItemClick: (supported_dialects) -> Unit,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val preferences: TinyDB by inject()

    private val key get() = if (displayMode == 1) "inputText" else "outputText"
    private val default get() = if (displayMode == 1) "en_US" else "es_ES"

    fun bind(dialect: supported_dialects, position: Int, selectedPosition: Int) {
        val field = dialect.dialect.replace("-", "_")
        binding.label.text = lnNameMap[dialect.dialect] ?: dialect.dialect
        binding.icon.setImageResource(lnIconMap[dialect.dialect] ?: R.drawable.flag_placeholder)
        val selected = preferences.getString(key, default) == field
        binding.badge.setImageResource(if (selected) DrawableIds.iconChecked else DrawableIds.iconUnchecked)
        binding.cardView.setOnClickListener {
            preferences.putString2(key, field)
            onItemClick(dialect)
        }
    }
}
