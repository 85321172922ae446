package database

import app.dictionary.PartOfSpeech

/**
 * Where a looked-up meaning is kept: one table per part of speech.
 */
enum class DictionaryTable(val partOfSpeech: PartOfSpeech) {
    NOUN(PartOfSpeech.NOUN),
    PRONOUN(PartOfSpeech.PRONOUN),
    VERB(PartOfSpeech.VERB),
    ADJECTIVE(PartOfSpeech.ADJECTIVE),
    ADVERB(PartOfSpeech.ADVERB),
    PREPOSITION(PartOfSpeech.PREPOSITION),
    CONJUNCTION(PartOfSpeech.CONJUNCTION),
    INTERJECTION(PartOfSpeech.INTERJECTION);

    companion object {
        /** The table for a part of speech as the dictionary names it ("noun", "Verb"); null for others. */
        fun fromPartOfSpeech(partOfSpeech: String): DictionaryTable? =
            entries.firstOrNull { it.name.equals(partOfSpeech.trim(), ignoreCase = true) }
    }
}
