package com.mirivan.api.model.component.custom

/**
 * The conditions a carousel applies to the slides of its loop source have the shape of a
 * component's condition attributes.
 */
typealias LoopSourceConditions = ConditionAttribute
