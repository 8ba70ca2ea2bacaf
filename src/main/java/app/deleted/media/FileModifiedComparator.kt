/*
 * Compares two files by modification time with the timestamps swapped, so a newer f1 yields -1; a
 * null argument throws.
 */
package app.deleted.media

import java.io.File

// Orders files newest first by last-modified time
object FileModifiedComparator : Comparator<File> {

    override fun compare(f1: File?, f2: File?): Int {
        val f1Modified = f2!!.lastModified()
        val f2Modified = f1!!.lastModified()
        return when {
            f1Modified < f2Modified -> -1
            f1Modified == f2Modified -> 0
            else -> 1
        }
    }
}
