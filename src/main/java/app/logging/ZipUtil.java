/*
 * Writes a file or a whole directory tree into an open ZipOutputStream, naming each entry by its
 * path relative to basePath and recursing into subdirectories.
 */
package app.logging;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

	public static void addToZip(String basePath, String relativePath, ZipOutputStream zipOut) throws IOException {
		// The two parts are joined by plain concatenation, so basePath needs a trailing separator
		// unless relativePath begins with one.
		File sourceFile = new File(basePath + relativePath);
		if (sourceFile.isFile()) {
			ZipEntry zipEntry = new ZipEntry(relativePath);
			try (FileInputStream fis = new FileInputStream(sourceFile)) {
				zipOut.putNextEntry(zipEntry);
				byte[] bytes = new byte[1024 << 2];
				int length;
				while ((length = fis.read(bytes)) >= 0)
					zipOut.write(bytes, 0, length);
			}
			zipOut.closeEntry();
		} else {
			// list() returns null when the path is neither a readable directory nor a file.
			String fileList[] = sourceFile.list();
			if (fileList == null)
				throw new IOException("Cannot list " + sourceFile);
			if (fileList.length <= 0) {
				// An empty directory still gets an entry whose name ends in the separator, so it
				// appears in the archive.
				ZipEntry zipEntry = new ZipEntry(relativePath + File.separator);
				zipOut.putNextEntry(zipEntry);
				zipOut.closeEntry();
			}
			for (int i = 0; i < fileList.length; i++) {
				addToZip(basePath, relativePath + File.separator + fileList[i], zipOut);
			}
		}
	}
}
