/*
 * Declares a flag under the gdpr_apac_marketing_compliance key, defaulting to true.
 */
package com.minevex.corecontracts.remoteconfig

data object EnableMarketingOptInScreen : BooleanTypeFlag("gdpr_apac_marketing_compliance", defaultValue = true)
