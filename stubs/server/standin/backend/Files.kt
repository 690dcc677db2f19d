// Stand-in for the municipality backend: the files it serves that are made at run time (placeholder
// PNG icons, the images zip the app unpacks flat, a short silent WAV for the radio) and their hashes.
package standin.backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

/** A 64x64 PNG whose colour follows the name, so each icon looks different and stays the same. */
internal fun placeholderPng(name: String): ByteArray {
    val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply {
        color = Color.getHSBColor((name.hashCode() and 0xffff) / 65535f, 0.55f, 0.85f)
        fillRect(0, 0, 64, 64)
        color = Color.WHITE
        fillOval(16, 16, 32, 32)
        dispose()
    }
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

/** The zip of "<name>.png" entries; fixed entry times keep its bytes (and hash) the same each run. */
internal fun zipOfPngs(names: List<String>): ByteArray {
    val out = ByteArrayOutputStream()
    ZipOutputStream(out).use { zip ->
        names.forEach { name ->
            zip.putNextEntry(ZipEntry("images/$name.png").apply { time = 1_700_000_000_000L })
            zip.write(placeholderPng(name))
            zip.closeEntry()
        }
    }
    return out.toByteArray()
}

/** One second of silence, 8 kHz mono 8-bit PCM. */
internal fun silentWav(): ByteArray {
    val samples = 8000
    val out = ByteArrayOutputStream()
    fun int(v: Int, bytes: Int) = repeat(bytes) { out.write((v shr (8 * it)) and 0xff) }
    out.write("RIFF".toByteArray()); int(36 + samples, 4); out.write("WAVEfmt ".toByteArray())
    int(16, 4); int(1, 2); int(1, 2); int(8000, 4); int(8000, 4); int(1, 2); int(8, 2)
    out.write("data".toByteArray()); int(samples, 4)
    repeat(samples) { out.write(0x80) }
    return out.toByteArray()
}

internal fun sha1(bytes: ByteArray) =
    MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) }
