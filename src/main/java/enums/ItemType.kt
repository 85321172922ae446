package enums

/** View type of adapter rows; every row in the app is a REAL one (the adapters use REAL.ordinal). */
enum class ItemType {
    REAL
}
