/*
 * Supplies the word game's fixed list of levels as WordModel pairs of answer and hint, and keeps
 * no state of its own. A level's number is its position in the list, so level 0 is cat and level
 * 49 is weather. The words are grouped by length and get longer as play goes on.
 */
package core

import com.example.inovativetranslator.models.WordModel

/**
 * The word game's levels: one word with its hint per level, in play order. WordGameFragment treats
 * index 49 as the last level, so the list holds fifty words.
 */
object WordData {

    /**
     * Each call builds a new list, so a caller that keeps its own copy shares nothing with other
     * callers. The order is ten three-letter words, ten four-letter, fifteen five-letter, ten
     * six-letter and five seven-letter, for fifty in all. Adding, removing or reordering entries
     * shifts every later level and changes which word sits at index 49. Every answer is lowercase.
     */
    fun createSampleWords(): List<WordModel> = listOf(
        WordModel("cat", "A small pet that purrs"),
        WordModel("dog", "A pet that barks"),
        WordModel("sun", "It shines in the day sky"),
        WordModel("cup", "You drink tea from it"),
        WordModel("bed", "You sleep in it"),
        WordModel("egg", "A hen lays it"),
        WordModel("hat", "You wear it on your head"),
        WordModel("pen", "You write with it"),
        WordModel("bus", "A big vehicle for many passengers"),
        WordModel("key", "It opens a lock"),
        WordModel("book", "You read it"),
        WordModel("fish", "It swims in water"),
        WordModel("milk", "A white drink from cows"),
        WordModel("rain", "Water falling from clouds"),
        WordModel("tree", "It has a trunk and leaves"),
        WordModel("door", "You open it to enter a room"),
        WordModel("moon", "It shines in the night sky"),
        WordModel("ship", "A large boat"),
        WordModel("lamp", "It gives light in a room"),
        WordModel("shoe", "You wear it on your foot"),
        WordModel("apple", "A red or green fruit"),
        WordModel("bread", "Baked from flour"),
        WordModel("chair", "You sit on it"),
        WordModel("clock", "It tells the time"),
        WordModel("house", "A place to live"),
        WordModel("water", "You drink it when thirsty"),
        WordModel("money", "You pay with it"),
        WordModel("phone", "You call people with it"),
        WordModel("plant", "It grows in soil"),
        WordModel("river", "Water flowing to the sea"),
        WordModel("table", "You eat your meals at it"),
        WordModel("train", "It runs on rails"),
        WordModel("music", "You listen to it"),
        WordModel("smile", "A happy face makes one"),
        WordModel("horse", "An animal you can ride"),
        WordModel("garden", "Flowers grow there"),
        WordModel("window", "You look outside through it"),
        WordModel("school", "Children learn there"),
        WordModel("friend", "Someone you like and trust"),
        WordModel("orange", "A fruit and a colour"),
        WordModel("pencil", "You write and draw with it"),
        WordModel("flower", "A rose is one"),
        WordModel("winter", "The coldest season"),
        WordModel("doctor", "Treats sick people"),
        WordModel("bottle", "It holds a drink"),
        WordModel("kitchen", "Where food is cooked"),
        WordModel("picture", "A photo or a painting"),
        WordModel("morning", "The start of the day"),
        WordModel("teacher", "Works at a school"),
        WordModel("weather", "Sunny, rainy or windy")
    )
}
