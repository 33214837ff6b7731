package com.mirivan.api.model

/**
 * Parameterized types (lists, maps) are looked up the same way as plain classes.
 */
internal typealias GenericAdapters = ClassAdapters
