/*
 * Gives TransactionRunner its own names for a Room support connection and its database calls. Each
 * extension is a one-line forward with no state of its own, so changing a target method here
 * changes every caller at once.
 */
package app.database

import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

// Names TransactionRunner uses for androidx.room's SupportSQLiteConnection and its database calls.
typealias AppDatabase = SupportSQLiteConnection
typealias ConnectionHandle = SQLiteStatement

internal fun AppDatabase.getConnection(): SupportSQLiteDatabase = db
internal fun AppDatabase.acquireConnection(sql: String): ConnectionHandle = prepare(sql)
internal fun SupportSQLiteDatabase.isInTransaction(): Boolean = inTransaction()
/**
 * Deferred maps to the read-only begin. Immediate maps to beginTransactionNonExclusive, which the
 * platform runs in IMMEDIATE mode. Exclusive maps to plain beginTransaction, which runs in
 * EXCLUSIVE mode.
 */
internal fun SupportSQLiteDatabase.beginDeferredTransaction() = beginTransactionReadOnly()
internal fun SupportSQLiteDatabase.beginImmediateTransaction() = beginTransactionNonExclusive()
internal fun SupportSQLiteDatabase.beginExclusiveTransaction() = beginTransaction()
internal fun SupportSQLiteDatabase.markTransactionSuccessful() = setTransactionSuccessful()
