package com.mirivan.store

import com.mirivan.Nami
import com.mirivan.api.model.CustomFont
import com.mirivan.internal.NamiLogger
import java.io.File
import java.net.URL

/**
 * Downloads the fonts of a component paywall into the app's cache, once each. A font that cannot
 * be fetched is logged and left out.
 */
internal suspend fun FontLoader(fonts: List<CustomFont>) {
    val dir = File(Nami.refs.context.cacheDir, "nami_fonts").apply { mkdirs() }
    fonts.forEach { font ->
        val file = File(dir, font.id + "." + font.file.substringAfterLast('.', "ttf"))
        if (file.exists()) return@forEach
        try {
            URL(font.file).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        } catch (e: Exception) {
            file.delete()
            NamiLogger.warn("Could not load font ${font.id}: $e")
        }
    }
}
