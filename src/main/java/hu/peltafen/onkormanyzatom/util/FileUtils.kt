/*
 * Keeps app-private storage in order: it streams network responses and zip archives to disk,
 * builds per-feature folders under filesDir and cacheDir, and prepares images for upload or
 * display. Most directory getters create their folder on demand, so callers can write straight
 * into the path they get back. Adventure paths nest the adventure id, then the location id, then
 * the task id. The zip and response writers return false on failure and log only in debug builds,
 * while image encoding and URL copying let exceptions reach the caller.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.StatFs
import android.util.Base64
import android.util.Log
import hu.peltafen.onkormanyzatom.BuildConfig
import io.ticofab.androidgpxparser.parser.GPXParser
import io.ticofab.androidgpxparser.parser.domain.Gpx
import okhttp3.ResponseBody
import org.xmlpull.v1.XmlPullParserException
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.text.CharacterIterator
import java.text.SimpleDateFormat
import java.text.StringCharacterIterator
import java.util.Date
import java.util.zip.ZipInputStream
import kotlin.math.min

/**
 * The authority is built from the package name, so it changes with the application id.
 */
fun fileProviderAuthority(context: Context) = context.packageName + ".fileprovider_authority"

/**
 * Overwrites the file with the body's bytes in 1 KB chunks. Any exception, including one from the
 * body stream, gives false instead of being thrown. Both streams are closed by use, even on
 * failure.
 */
fun ResponseBody.writeToFile(file: File): Boolean {
    try {
        val fileReader = ByteArray(1024)
        this.byteStream().use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                while (true) {
                    // read returns -1 only at end of stream, and only the count it returns is
                    // written, so a short final chunk is not padded.
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                }
            }
        }
        return true
    } catch (e: Exception) {
        if (BuildConfig.DEBUG) {
            Log.d("Writing Responsebody", "", e)
        }
        return false
    }
}

/**
 * Drops folder structure. Each entry is written under its last path segment, so "a/b/c.png"
 * becomes directory/c.png, and a later entry with the same name overwrites an earlier one.
 */
fun ResponseBody.flatUnpackZip(directory: File): Boolean {
    try {
        // The target is wiped first so that files from an earlier unpack don't remain.
        if (directory.exists()) directory.deleteRecursively()
        directory.mkdirs()
        ZipInputStream(byteStream()).use { zipStream ->
            while (true) {
                val entry = zipStream.nextEntry ?: break
                // Directory entries produce nothing, because the output is flat.
                if (entry.isDirectory) {
                    zipStream.closeEntry()
                    continue
                }
                val filePath = entry.name.substringAfterLast("/")
                val unzipedFile = File(directory, filePath)
                FileOutputStream(unzipedFile).use { fileStream ->
                    zipStream.copyTo(fileStream)
                }
                zipStream.closeEntry()
            }
        }
        return true
    } catch (e: Exception) {
        if (BuildConfig.DEBUG) {
            Log.d("Unpacking Zip stream", e.message, e)
        }
        return false
    }
}

/**
 * Creates the folder if it is missing; a failed mkdirs is not reported.
 */
fun Context.publicationsDirectory(): File {
    return File(filesDir, "publications").also {
        if (!it.exists()) it.mkdirs()
    }
}

fun problemImageDirectory(context: Context): File {
    return File(context.filesDir, "new_problem_image").also {
        if (!it.exists()) it.mkdirs()
    }
}

fun screenshotDirectory(context: Context): File {
    return File(context.filesDir, "screenshots").also {
        if (!it.exists()) it.mkdirs()
    }
}


/**
 * createTempFile adds random characters after the seconds-resolution timestamp, so two calls in
 * the same second still get different files. Any failure gives null.
 */
fun createNewProblemImage(context: Context): File? {
    return try {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        File.createTempFile(timeStamp, ".jpg", problemImageDirectory(context))
            .also {
                // The file is only removed if the VM exits normally.
                it.deleteOnExit()
            }
    } catch (e: Throwable) {
        null
    }
}

/**
 * Same naming as the problem image, but in the screenshots folder and not marked for deletion on
 * exit.
 */
fun createNewARImage(context: Context): File? {
    return try {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        File.createTempFile(timeStamp, ".jpg", screenshotDirectory(context))
    } catch (e: Throwable) {
        null
    }
}

fun Context.cacheDir(dirName: String): File {
    return File(applicationContext.cacheDir, dirName).also {
        if (!it.exists()) it.mkdirs()
    }
}

/**
 * Example: a 64 GB filesystem gives 1.28 GB, which is then clamped to [minSize, maxSize]. If
 * StatFs throws, minSize is returned.
 */
fun calculateDiskCacheSize(dir: File, minSize: Long, maxSize: Long): Long {
    var size = minSize
    try {
        val statFs = StatFs(dir.absolutePath)
        // This is the total size of the filesystem, counting all blocks and not only free ones.
        val available = (statFs.blockCountLong * statFs.blockSizeLong)
        // Target 2% of the total space.
        size = available / 50
    } catch (ignored: Throwable) {
    }
    // Clamp between the minimum and maximum size
    return maxOf(min(size, maxSize), minSize)
}


/**
 * The image could not be compressed to JPEG.
 */
class EncodingException : Exception()

/**
 * Returns null when the file does not decode to a bitmap. Otherwise it returns the JPEG re-encoded
 * at quality 0–100 as Base64 text, which Base64.DEFAULT wraps into lines. The bitmap is recycled
 * on both branches before the result or the throw.
 */
@Throws(RuntimeException::class, FileNotFoundException::class)
fun decodeImage(image: File, quality: Int): String? {
    val bitmap = image.inputStream().use { BitmapFactory.decodeStream(it) }
    var base64String: String? = null
    if (bitmap != null) {
        ByteArrayOutputStream().use { resultByteArrayOutputStream ->
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, resultByteArrayOutputStream)) {
                bitmap.recycle()
                val byteArray = resultByteArrayOutputStream.toByteArray()
                base64String = Base64.encodeToString(byteArray, Base64.DEFAULT)
            } else {
                bitmap.recycle()
                throw EncodingException()
            }
        }
    }
    return base64String
}

/**
 * Decodes in two passes: the first reads only the dimensions, and the second decodes downsampled.
 * Returns null if the file can't be decoded.
 */
fun decodeBitmapFile(file: File, reqWidth: Int, reqHeight: Int): Bitmap? =
    file.absolutePath.let { path ->
        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // In bounds-only mode this returns null and just fills outWidth and outHeight.
        BitmapFactory.decodeFile(path, options)

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        BitmapFactory.decodeFile(path, options)
    }

/**
 * Chooses the largest whole factor that keeps both sides at least as large as requested. Example:
 * a 4000x3000 image with a 1000x1000 request gives min(3000/1000, 4000/1000) = 3. If either side
 * is smaller than requested, the factor stays 1.
 */
private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    // Raw height and width of image
    val (height: Int, width: Int) = options.run { outHeight to outWidth }
    var inSampleSize = 1

    if (reqHeight <= height && reqWidth <= width) {
        inSampleSize = min(height / reqHeight, width / reqWidth)
    }
    return inSampleSize
}

/**
 * Values with magnitude under 1000 print as plain bytes. Otherwise the value is divided by 1000
 * while it is at least 999950, stepping the unit letter each time. Example: 1_500_000 becomes 1500
 * at 'M' and prints "1.5 MB". 1234 prints "1.2 kB". The threshold makes 999_950 print "1.0 MB"
 * rather than "1000.0 kB".
 */
fun Long.humanReadableByteCountSI(): String {
    var bytes = this
    if (-1000 < bytes && bytes < 1000) {
        return "$bytes B"
    }
    val ci: CharacterIterator = StringCharacterIterator("kMGTPE")
    while (bytes <= -999950 || bytes >= 999950) {
        bytes /= 1000
        ci.next()
    }
    // The default locale may print a comma as the decimal separator.
    return String.format("%.1f %cB", bytes / 1000.0, ci.current())
}

/**
 * Looks only at direct children. Returns null if there is no .glb file or the folder can't be
 * listed.
 */
fun get3DAsset(parent: File): File? = parent.listFiles()?.firstOrNull { it.extension == "glb" }

/**
 * Keeps entry paths. Nested .zip files are unpacked beside themselves and then deleted through the
 * default arguments. On any exception it returns false and does not delete the archive.
 */
fun File.unpackZip(parentFile: File = this.parentFile, deleteZip: Boolean = true): Boolean {
    try {
        if (!parentFile.exists()) throw IOException("parent directory does not exist: ${parentFile.absolutePath}")
        ZipInputStream(FileInputStream(this)).use { zipIn ->
            while (true) {
                val entry = zipIn.nextEntry ?: break
                val filePath = File(parentFile, entry.name)
                // Skip entries that would resolve outside the target directory
                if (!filePath.canonicalPath.startsWith(parentFile.canonicalPath + File.separator)) {
                    zipIn.closeEntry()
                    continue
                }
                // Creates the entry's containing folders. A name without a slash, or a folder
                // whose name contains a dot, has a non-empty extension here and is not created.
                File(parentFile, entry.name.substringBeforeLast("/")).apply {
                    if (extension.isEmpty()) mkdirs()
                }
                if (entry.isDirectory) {
                    // substringBeforeLast strips the trailing slash of a directory entry such as
                    // "a/b/".
                    File(parentFile, entry.name.substringBeforeLast("/")).mkdir()
                } else {
                    FileOutputStream(filePath).use { fileOutputStream ->
                        zipIn.copyTo(fileOutputStream)
                    }
                    zipIn.closeEntry()
                    if (filePath.extension == "zip") {
                        // unpack nested zip
                        filePath.unpackZip()
                    }
                }
            }
        }
        if (deleteZip) delete()
        return true
    } catch (e: Exception) {
        if (BuildConfig.DEBUG) {
            Log.d("Unpacking zip", "", e)
        }
        return false
    }
}

/**
 * Unlike the getters below, this one does not create the folder.
 */
fun getAdventuresParentDir(context: Context): File {
    return File(context.filesDir, "adventures")
}

/**
 * The getters below all create their folders, so the files they return can be written right away.
 */
fun getAdventureDir(context: Context, id: Long): File {
    val dir = File(getAdventuresParentDir(context), "$id")
    if (!dir.exists()) dir.mkdirs()
    return dir
}

fun getAdventureImageDir(context: Context, id: Long): File {
    return File(getAdventureDir(context, id), "images").apply {
        if (!exists()) mkdirs()
    }
}

fun getAdventureImage(context: Context, id: Long, imageName: String): File {
    return File(getAdventureImageDir(context, id), imageName)
}

fun getAdventureResourceFolder(context: Context, adventureId: Long, locationId: Long, taskId: Long): File {
    // Creates two levels, locationId/taskId, under the adventure folder.
    val dir = File(getAdventureDir(context, adventureId), "$locationId${File.separator}$taskId")
    if (!dir.exists()) dir.mkdirs()
    return dir
}

fun getAdventureResource(context: Context, adventureId: Long, locationId: Long, taskId: Long, resourceName: String): File {
    return File(getAdventureResourceFolder(context, adventureId, locationId, taskId), resourceName)
}

/**
 * Same folder as the location level of the resource path, but it is not created here.
 */
fun getLocationDir(context: Context, adventureId: Long, pointId: Long): File {
    return File(getAdventureDir(context, adventureId), "$pointId")
}

/**
 * Network and file errors propagate to the caller.
 */
@Throws(IOException::class)
fun copyStreamToFile(url: String, outputFile: File) =
    URL(url).openStream().use { input ->
        FileOutputStream(outputFile).use { output ->
            val buffer = ByteArray(4 * 1024)
            var bytesRead: Int
            // read returns -1 at end of stream; a zero-length read writes nothing.
            while (input.read(buffer).also { bytesRead = it } >= 0) {
                output.write(buffer, 0, bytesRead)
            }
            output.flush()
        }
    }

/**
 * Only names starting with "https" are fetched; everything else, including plain http URLs, is
 * opened as a local path. I/O and XML errors give null, and other exceptions propagate.
 */
fun parseGPX(filename: String): Gpx? {
    var parsedGpx: Gpx? = null
    try {
        val inputStream: InputStream = when {
            filename.startsWith("https") -> URL(filename).openStream()
            else -> File(filename).inputStream()
        }
        parsedGpx = inputStream.use { GPXParser().parse(it) }
    } catch (e: IOException) {
        if (BuildConfig.DEBUG) {
            e.printStackTrace()
        }
    } catch (e: XmlPullParserException) {
        if (BuildConfig.DEBUG) {
            e.printStackTrace()
        }
    }
    return parsedGpx
}
