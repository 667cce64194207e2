/*
 * Subclasses FileProvider without adding or overriding any behavior.
 */
package com.jalletia.devring;

import androidx.core.content.FileProvider;

public class DevRingFileProvider extends FileProvider {
}
