/*
 * Binds the name preuser_config, a JSON literal with minimum_image_upload_count 1, and the
 * PreUserConfig class.
 */
package com.minevex.corecontracts.remoteconfig

import com.minevex.her.models.remoteconfig.PreUserConfig

data object PreUserConfigValue : JsonObjectTypeFlag<PreUserConfig>(
    "preuser_config",
    "{\"minimum_image_upload_count\":1}",
    PreUserConfig::class.java
)
