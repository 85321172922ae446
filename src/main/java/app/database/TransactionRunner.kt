package app.database

import connection.ConnectionAccessor
import driver.DatabaseConnection
import transaction.TransactionContext
import transaction.TransactionHost
import transaction.TransactionHost.TransactionMode

class TransactionRunner(
    private val delegate: AppDatabase
) : TransactionHost, ConnectionAccessor {

    /**
     * Set only while the outermost transaction runs, and reset to null once no transaction is left
     * open on the connection.
     */
    private var transactionMode: TransactionMode? = null


    override suspend fun inTransaction(): Boolean {
        return delegate.getConnection().isInTransaction()
    }

    override suspend fun <T> transaction(mode: TransactionMode, block: suspend TransactionContext.() -> T): T {
        return runTransaction(mode, block)
    }

    override suspend fun <T> withConnection(
        sql: String,
        block: ConnectionHandle.() -> T
    ): T {

        return delegate.acquireConnection(sql).use { handle ->
            handle.block()
        }
    }

    private suspend fun <T> runTransaction(
        mode: TransactionMode,
        block: suspend TransactionContext.() -> T
    ): T {

        val conn = delegate.getConnection()

        // only the outermost transaction records its mode
        if (!conn.isInTransaction())
            transactionMode = mode

        when (mode) {
            TransactionMode.DEFERRED -> conn.beginDeferredTransaction()
            TransactionMode.IMMEDIATE -> conn.beginImmediateTransaction()
            TransactionMode.EXCLUSIVE -> conn.beginExclusiveTransaction()
        }

        return try {

            // Nested calls reuse the same connection, so an inner transaction() from this scope
            // opens a nested level.
            val result = TransactionScope().block()

            // Reached only if the block returns; an exception skips this, so endTransaction closes
            // the level without the success mark.
            conn.markTransactionSuccessful()
            result

        } finally {

            conn.endTransaction()

            // Checked after endTransaction, so the mode is cleared only when the outermost level
            // has closed.
            if (!conn.isInTransaction())
                transactionMode = null
        }
    }

    // ---------------- SCOPE ----------------

    private inner class TransactionScope : TransactionContext, ConnectionAccessor by this@TransactionRunner {

        override suspend fun <T> withConnection(
            sql: String,
            block: ConnectionHandle.() -> T
        ): T {

            return this@TransactionRunner.withConnection(sql, block)
        }
    }

    override fun getSupportDatabase(): DatabaseConnection {
        return delegate
    }
}
