/*
 * Fixes the Serializer type arguments to a Long paired with ABTests, and ABTests.
 */
package com.minevex.her.models.abtests

import com.minevex.her.models.Serializer

interface ABTestsFileSerializer : Serializer<Pair<Long, ABTests>, ABTests>
