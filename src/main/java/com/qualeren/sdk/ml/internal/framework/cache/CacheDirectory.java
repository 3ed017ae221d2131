package com.qualeren.sdk.ml.internal.framework.cache;

import j$.util.Objects;

import ho.a_2;

import java.io.File;
import java.io.IOException;

public final class CacheDirectory {

  public final File parentDir;
  public final String directoryName;
  public File rootDir;

  public CacheDirectory(File parentDir, String directory) {
    this.parentDir = parentDir;
    this.directoryName = directory;
    this.rootDir = new File(parentDir, directoryName);
  }

  public final File getFile(String name) throws IOException {
    a_2.h(new Object[0]);
    // The root is created lazily here, so callers never need to prepare it.
    if (!rootDir.exists()) {
      rootDir.mkdirs();
    }

    File returnFile = new File(rootDir, name);

    // Rejects names that escape the root through "..", so an entry like "../x" throws instead of
    // writing outside.
    if (!returnFile.getCanonicalPath().startsWith(rootDir.getCanonicalPath())) {
      throw new SecurityException(
          "canonical path: "
              + returnFile.getCanonicalPath()
              + " doesn't match intended root path: "
              + rootDir.getCanonicalPath()
              + ".");
    }
    Objects.toString(returnFile.getAbsoluteFile());
    returnFile.exists();
    returnFile.isFile();
    returnFile.isDirectory();
    a_2.h();
    return returnFile;
  }
}
