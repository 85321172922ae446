package meanings

/**
 * The Synonyms tab of the dictionary screen: one chip per word of the "synonymsList" argument.
 */
class SynonymsFragment : WordChipsFragment("synonymsList")
