/*
 * Sends a file as an OkHttp request body and reports upload progress as it goes. writeTo copies
 * the file in chunks of up to 8192 bytes. After each chunk it flushes and passes the running byte
 * total to the listener, so the final callback equals contentLength.
 */
package com.belrania.loyalty.common

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.internal.closeQuietly
import okio.BufferedSink
import okio.Source
import okio.source
import java.io.File
import java.io.IOException

class CountingFileRequestBody(private val file: File, private val contentType: String, private val listener: ProgressListener) : RequestBody() {
    private var isFirsTime: Boolean = false

    interface ProgressListener {
        fun transferred(num: Long)
    }

    override fun contentLength(): Long {
        return file.length()
    }

    override fun contentType(): MediaType? {
        return contentType.toMediaTypeOrNull()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        var total: Long = 0
        var source: Source? = null
        try {
            source = file.source()
            var read: Long = 0

            // The loop stops when read returns -1. For example, a 20000-byte file reports 8192,
            // 16384 and then 20000.
            while (source.read(sink.buffer(), SEGMENT_SIZE.toLong()).also { read = it } != -1L) {
                total += read
                sink.flush()
                this.listener.transferred(total)
            }
        } finally {
            // Closes the file even when a read or flush throws; the exception still propagates.
            source?.closeQuietly()
        }
    }

    companion object {

        private val SEGMENT_SIZE = 8192
    }
}
