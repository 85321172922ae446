/*
 * Room database declaration for the phrase data, exposing its two data-access interfaces; Room
 * generates the implementation behind these abstract accessors.
 */
package com.example.inovativetranslator.database.phraseDb

import androidx.room.Database
import androidx.room.RoomDatabase
import com.example.inovativetranslator.database.phraseDb.dao.DorbeNoDoa
import com.example.inovativetranslator.database.phraseDb.dao.phrasesCategoryDao

@Database(
    entities = [
    ],
    version = 1,
    exportSchema = true
)
abstract class PhrasesDbInstance : RoomDatabase() {
    abstract fun dorbeNoDao(): DorbeNoDoa
    abstract fun phrasesCategoryDao(): phrasesCategoryDao

}
