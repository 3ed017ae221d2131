/*
 * Resolves file names inside a named subdirectory of a parent directory. It creates that
 * subdirectory on demand and rejects names whose canonical path falls outside it. ZipExtractor
 * writes each archive entry through getFile.
 */
package com.qualeren.sdk.ml.internal.framework.cache;

import java.util.Objects;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class CacheDirectory {

  public final File parentDir;
  public final String directoryName;
  public File rootDir;

  public CacheDirectory(File parentDir, String directory) {
    this.parentDir = parentDir;
    this.directoryName = directory;
    this.rootDir = new File(parentDir, directoryName);
  }

  public final File getFile(String name) {
    Timber.v("Resolving %s in %s", name, directoryName);
    if (!rootDir.exists()) {
      rootDir.mkdirs();
    }

    File returnFile = new File(rootDir, name);

    try {
    // A name like "../x" canonicalizes to a path outside rootDir, so the prefix test fails and a
    // SecurityException is thrown instead of a file being returned.
    if (!returnFile.getCanonicalPath().startsWith(rootDir.getCanonicalPath())) {
      throw new SecurityException(
          "canonical path: "
              + returnFile.getCanonicalPath()
              + " doesn't match intended root path: "
              + rootDir.getCanonicalPath()
              + ".");
    }
    } catch (IOException e) {
      // Canonicalization failures are rethrown unchecked, so getFile declares no IOException and
      // callers such as extractEntry see them as runtime exceptions.
      throw new UncheckedIOException(e);
    }
    Objects.toString(returnFile.getAbsoluteFile());
    returnFile.exists();
    returnFile.isFile();
    returnFile.isDirectory();
    Timber.v("Resolved %s", returnFile);
    return returnFile;
  }
}
