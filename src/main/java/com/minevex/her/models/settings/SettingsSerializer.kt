/*
 * Names a serializer whose input and output types are both ConfigurableSettings.
 */
package com.minevex.her.models.settings

import com.minevex.her.models.Serializer

interface SettingsSerializer : Serializer<ConfigurableSettings, ConfigurableSettings>
