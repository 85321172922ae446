package app.dictionary

/**
 * The parts of speech the meanings screen lists, in its order.
 */
enum class PartOfSpeech {
    NOUN, PRONOUN, VERB, ADJECTIVE, ADVERB, PREPOSITION, CONJUNCTION, INTERJECTION
}
