package types

/** Row kinds of the AI chat list: the user's messages on the right, replies and their loading row on the left. */
enum class ChatViewType {
    RIGHT,
    LEFT,
    LEFT_SHIMMER
}
