package meanings

/**
 * The Antonyms tab of the dictionary screen: one chip per word of the "antonymsList" argument.
 */
class AntonymsFragment : WordChipsFragment("antonymsList")
