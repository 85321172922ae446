/*
 * Runs Room-style transactions and prepared statements against the connection that AppDatabase
 * provides. withTransaction goes through runTransaction, which begins a transaction in the
 * requested mode, runs the block inside a TransactionScope, marks success if the block returns,
 * and always ends the transaction. The transactionMode field is shared state between calls: the
 * outermost transaction records its mode, and nested transactions started from the scope reuse it.
 * The field is cleared once no transaction remains open.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.database

import androidx.room.coroutines.ConnectionPool.RollbackException
import androidx.room.coroutines.RawConnectionAccessor as ConnectionAccessor
import androidx.sqlite.SQLiteConnection as DatabaseConnection
import androidx.room.TransactionScope as TransactionContext
import androidx.room.Transactor as TransactionHost
import androidx.room.Transactor.SQLiteTransactionType as TransactionMode

class TransactionRunner(
    private val delegate: AppDatabase
) : TransactionHost, ConnectionAccessor {

    /**
     * Non-null only while a transaction is open on the connection; withNestedTransaction fails its
     * checkNotNull when it is null.
     */
    private var transactionMode: TransactionMode? = null


    override suspend fun inTransaction(): Boolean {
        return delegate.getConnection().isInTransaction()
    }

    override suspend fun <T> withTransaction(mode: TransactionMode, block: suspend TransactionContext<T>.() -> T): T {
        return runTransaction(mode, block)
    }

    override suspend fun <T> usePrepared(
        sql: String,
        block: ConnectionHandle.() -> T
    ): T {

        // The acquired handle is closed by use even if the block throws.
        return delegate.acquireConnection(sql).use { handle ->
            handle.block()
        }
    }

    private suspend fun <T> runTransaction(
        mode: TransactionMode,
        block: suspend TransactionContext<T>.() -> T
    ): T {

        val conn = delegate.getConnection()

        // only the outermost transaction records its mode
        if (!conn.isInTransaction())
            // This check runs before begin, so a nested call sees isInTransaction true and keeps
            // the outer mode.
            transactionMode = mode

        when (mode) {
            TransactionMode.DEFERRED -> conn.beginDeferredTransaction()
            TransactionMode.IMMEDIATE -> conn.beginImmediateTransaction()
            TransactionMode.EXCLUSIVE -> conn.beginExclusiveTransaction()
        }

        return try {

            // The scope is an inner class, so nested calls made from the block read this runner's
            // transactionMode.
            val result = TransactionScope<T>().block()

            // This is reached only when the block returns normally; any other exception skips it,
            // so endTransaction ends the level unmarked.
            conn.markTransactionSuccessful()
            result

        } catch (rolledBack: RollbackException) {
            // rollback ends the level without the success mark and hands its result back
            @Suppress("UNCHECKED_CAST")
            rolledBack.result as T
        } finally {

            // Runs on success, rollback and failure alike, so every begin above is paired with
            // exactly one end.
            conn.endTransaction()

            // Once the outermost level has ended, clearing the mode lets the next outer
            // transaction record its own.
            if (!conn.isInTransaction())
                transactionMode = null
        }
    }

    // ---------------- SCOPE ----------------

    private inner class TransactionScope<T> : TransactionContext<T>, ConnectionAccessor by this@TransactionRunner {

        override suspend fun <T> usePrepared(
            sql: String,
            block: ConnectionHandle.() -> T
        ): T {

            return this@TransactionRunner.usePrepared(sql, block)
        }

        override suspend fun <R> withNestedTransaction(block: suspend TransactionContext<R>.() -> R): R =
            runTransaction(checkNotNull(transactionMode), block)

        // ending the level without the success mark rolls it back
        override suspend fun rollback(result: T): Nothing = throw RollbackException(result)
    }

    override val rawConnection: DatabaseConnection get() {
        return delegate
    }
}
