package com.mirivan

/**
 * An error the SDK hands back in a failed result, e.g. why a campaign could not be launched.
 */
interface NamiError
