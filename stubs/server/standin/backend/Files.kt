// Stand-in for the municipality backend: the files it serves that are made at run time (placeholder
// PNG icons, the images zip the app unpacks flat, a short silent WAV for the radio, PDF documents)
// and their hashes.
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

/**
 * A PDF with one A4 page per entry of [pages], each page its lines of text in Helvetica (the first
 * one larger, as a heading). The standard fonts know Windows-1252 only, so ő and ű are written as ö
 * and ü.
 */
internal fun pdf(pages: List<List<String>>): ByteArray {
    val objects = mutableListOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${4 + 2 * it} 0 R" }}] /Count ${pages.size} >>",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"
    )
    pages.forEachIndexed { index, lines ->
        val text = lines.mapIndexed { i, line ->
            val escaped = line.replace('ő', 'ö').replace('ű', 'ü').replace('Ő', 'Ö').replace('Ű', 'Ü')
                .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
            if (i == 0) "/F1 18 Tf 56 780 Td ($escaped) Tj /F1 11 Tf 0 -30 Td" else "($escaped) Tj 0 -16 Td"
        }.joinToString(" ", "BT ", " ET")
        objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents ${5 + 2 * index} 0 R >>"
        objects += "<< /Length ${text.toByteArray(charset("windows-1252")).size} >>\nstream\n$text\nendstream"
    }
    val out = ByteArrayOutputStream()
    fun write(s: String) = out.write(s.toByteArray(charset("windows-1252")))
    write("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body ->
        out.size().also { write("${i + 1} 0 obj\n$body\nendobj\n") }
    }
    val xref = out.size()
    write("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { write("%010d 00000 n \n".format(it)) }
    write("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toByteArray()
}
