/*
 * Streams a zip archive from an HTTP response body and writes its entries into a CacheDirectory.
 * unzip walks the entries in order and passes each to extractEntry. extractEntry either creates a
 * directory or copies the current entry's bytes, in 4 KB chunks, from the shared ZipInputStream.
 * Read failures are logged, passed to a listener and returned as false.
 */
package com.qualeren.sdk.ml.internal.framework.cache;

import com.qualeren.sdk.ml.MochaMlSdkException;
import com.qualeren.sdk.ml.internal.framework.network.DownloadService;

import injector.DelayHelper;

import okhttp3.ResponseBody;

import timber.log.Timber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipExtractor {

  public final DownloadService downloadService;

  public ZipExtractor(DownloadService downloadService) {
    this.downloadService = downloadService;
  }

  public static void extractEntry(
      ZipEntry entry, ResponseBody response, CacheDirectory cacheDirectory, ZipInputStream zis)
      throws IOException {
    final byte[] buf = new byte[4096];
    response.contentLength();
    entry.getName();
    Timber.v("Extracting %s", entry.getName());
    if (entry.isDirectory()) {
      String name = entry.getName();
      // Directory entries go through getFile, so their names get the canonical-path check applied
      // to files.
      File f = cacheDirectory.getFile(name);
      f.mkdirs();
      f.getAbsolutePath();
      Timber.v("Created directory %s", f.getAbsolutePath());
    } else {
      String name = entry.getName();
      File f = cacheDirectory.getFile(name);
      // Creates missing parent folders for entries such as "a/b.bin" whose directory entry comes
      // later or not at all. getParentFile is non-null because getFile always builds the file
      // under rootDir.
      f.getParentFile().mkdirs();
      try (FileOutputStream fos = new FileOutputStream(f)) {
        int i;
        // ZipInputStream.read returns -1 at the end of the current entry, not the whole archive,
        // so this loop copies exactly one entry.
        while ((i = zis.read(buf)) > -1) {
          fos.write(buf, 0, i);
        }
        Timber.v("Extracted %s", f);
      }
    }
  }

  public static boolean unzip(ResponseBody response, CacheDirectory cacheTmpDirectory)
      throws IOException {
    ZipInputStream zis = null;
    InputStream inputStream = null;
    try {
      inputStream = response.byteStream();
      zis = new ZipInputStream(inputStream);

      ZipEntry ze;
      while ((ze = zis.getNextEntry()) != null) {

        extractEntry(ze, response, cacheTmpDirectory, zis);

        zis.closeEntry();
      }
    } catch (IOException e) {
      MochaMlSdkException ex =
          new MochaMlSdkException("Failed to unzip files to " + cacheTmpDirectory.directoryName, e);
      Timber.e(ex);
      DelayHelper.adFailedListener.invoke(ex);
      return false;
    } finally {
      // The finally block closes both streams on success and on failure; an IOException thrown by
      // close can still escape, because unzip declares it.
      if (zis != null) {
        zis.close();
      }
      if (inputStream != null) {
        inputStream.close();
      }
    }
    return true;
  }
}
