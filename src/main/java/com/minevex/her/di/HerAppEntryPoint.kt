/*
 * Combines the cancellation-flow and initializer entry points so one Hilt lookup exposes both.
 */
package com.minevex.her.di

import com.minevex.cancellationflow.main.di.CancellationFlowEntryPoint
import com.minevex.her.initialization.di.InitializerEntryPoint

interface HerAppEntryPoint : CancellationFlowEntryPoint, InitializerEntryPoint
