/*
 * Runs the load or release step that TensorFlowModel hands to VersionedAsset, chosen by the index
 * fixed at construction, and then calls the wrapped callback. Loading fills the model's
 * embeddings, categoryMap and interpreter fields from files cached under the app's files
 * directory. Releasing closes the TensorFlow Lite interpreter held in embeddings and clears those
 * fields.
 */
package com.qualeren.sdk.ml.internal.tfmodel;

import com.qualeren.sdk.ml.internal.framework.cache.CacheDirectory;
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowFiles;
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowFilesLibrary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.io.File;

import kotlin.jvm.internal.Lambda;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.InterpreterApi;

import app.query.ProductQueryHolder;

import kotlin.jvm.internal.Intrinsics;

import shared.SearchDependencies;

import topics.TopicsData;

public final class TensorFlowModelLifecycle extends Lambda implements Function0 {
   public final int index;
   public final TensorFlowModel model;
   public final Function0 callback;

   public TensorFlowModelLifecycle(TensorFlowModel model, Function0 callback, int index) {
      super(0);
      this.index = index;
      this.model = model;
      this.callback = callback;
   }

   // Index 0 loads the cached model files, any other index releases them.
   @Override
   public final Object invoke() {
      int index = this.index;
      Function0 callback = this.callback;
      TensorFlowModel model = this.model;
      TensorFlowFiles files = null;
      switch(index) {
      case 0:
         TensorFlowFilesLibrary filesLibrary = model.filesLibrary;
         filesLibrary.getClass();
         String modelName = model.modelName;
         Intrinsics.checkNotNullParameter(modelName, "modelName");
         File filesDir = filesLibrary.context3.getFilesDir();
         Intrinsics.checkNotNullExpressionValue(filesDir, "context.filesDir");
         // The cache path is filesDir/tensorflow/<modelName>; for a model named m, the lookups are
         // categories.json, topics.json and m.tflite inside it.
         CacheDirectory cacheDirectory = new CacheDirectory(filesDir, "tensorflow/".concat(modelName));
         File categoriesFile = cacheDirectory.getFile("categories.json");
         File topicsFile = cacheDirectory.getFile("topics.json");
         File tensorFlowFile = cacheDirectory.getFile(modelName.concat(".tflite"));
         // All three files must exist; if any is missing, files stays null, the callback is not
         // called, the model is left unchanged and false is returned.
         if (categoriesFile.exists() && topicsFile.exists() && tensorFlowFile.exists()) {
            files = new TensorFlowFiles(categoriesFile, topicsFile, tensorFlowFile);
         }

         boolean initialized = false;
         if (files != null) {
            SearchDependencies categoryMap = new SearchDependencies(files.categoriesFile);
            // The fields are set before the callback runs so it sees the loaded model; the
            // callback must return a non-null Boolean, since its result is cast and unboxed.
            model.embeddings = new ProductQueryHolder(files.tensorFlowFile);
            model.categoryMap = categoryMap;
            model.interpreter = new TopicsData(files.topicsFile);
            initialized = (Boolean)callback.invoke();
         }

         return initialized;
      default:
         ProductQueryHolder embeddings = model.embeddings;
         if (embeddings != null) {
            // The Interpreter is closed before the field is nulled, because afterwards no
            // reference would remain to free it.
            InterpreterApi interpreter = (Interpreter)embeddings.secondary;
            if (interpreter != null) {
               interpreter.close();
            }
         }

         model.embeddings = null;
         model.interpreter = null;
         model.categoryMap = null;
         callback.invoke();
         return Unit.INSTANCE;
      }
   }
}
