/*
 * Rounds the total size of the data partition up to a standard capacity in gigabytes.
 */
package com.ralmefen.diagnosticsdk.utils

import android.os.Environment
import android.os.StatFs

object Utils {
    fun getInternalMemorySize(): Int {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        // Integer division truncates, e.g. 119.2 GB gives 119, which maps to 128; the first
        // matching range wins, so exactly 8 gives 8, and below 1 or above 4096 gives 0.
        val totalRAMGiga = totalBlocks * blockSize / 1024 / 1024 / 1024
        return when (totalRAMGiga) {
            in 1..8 -> 8
            in 8..16 -> 16
            in 16..32 -> 32
            in 32..64 -> 64
            in 64..128 -> 128
            in 128..256 -> 256
            in 256..512 -> 512
            in 512..1024 -> 1024
            in 1024..2048 -> 2048
            in 2048..4096 -> 4096
            else -> 0
        }
    }
}
