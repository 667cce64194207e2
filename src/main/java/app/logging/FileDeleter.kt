/*
 * Deletes a file, or a directory and everything under it, depth first; a missing path is skipped.
 */
package app.logging

import java.io.File

object FileDeleter {

    fun deleteRecursively(routeFile: File) {
        if (routeFile.exists()) {
            if (routeFile.isFile) {
                routeFile.delete()
            } else if (routeFile.isDirectory) {
                // listFiles() returns null when the directory cannot be read
                val array = routeFile.listFiles() ?: emptyArray()
                for (i in array.indices) {
                    deleteRecursively(array[i])
                }
            }
            // A directory can only be deleted once the loop above has emptied it.
            routeFile.delete()
        }
    }

}
