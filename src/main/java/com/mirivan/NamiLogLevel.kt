package com.mirivan

/**
 * Levels of SDK logging, from the fewest messages to the most. A level shows its own messages and
 * those of every level before it.
 */
enum class NamiLogLevel {
    ERROR,
    WARN,
    INFO,
    DEBUG
}
