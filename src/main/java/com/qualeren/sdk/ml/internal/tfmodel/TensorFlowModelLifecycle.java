package com.qualeren.sdk.ml.internal.tfmodel;

import com.qualeren.sdk.ml.internal.framework.cache.CacheDirectory;
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowFiles;
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowFilesLibrary;

import core.Unit;

import functions.Callback;

import java.io.File;

import lambdas.LambdaBase;

import org.tensorflow.lite.c_2;
import org.tensorflow.lite.d_2;

import app.query.ProductQueryHolder;

import runtime.Intrinsics;

import shared.SearchDependencies;

import topics.TopicsData;

/**
 * One callback type serves both lifecycle directions; the index picked by TensorFlowModel decides
 * whether invoke loads or releases the model.
 */
public final class TensorFlowModelLifecycle extends LambdaBase implements Callback {
   public final int index;
   public final TensorFlowModel model;
   public final Callback callback;

   public TensorFlowModelLifecycle(TensorFlowModel model, Callback callback, int index) {
      super(0);
      this.index = index;
      this.model = model;
      this.callback = callback;
   }

   // Index 0 loads the cached model files, any other index releases them.
   @Override
   public final Object invoke() {
      int index = this.index;
      Callback callback = this.callback;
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
         CacheDirectory cacheDirectory = new CacheDirectory(filesDir, "tensorflow/".concat(modelName));
         File categoriesFile = cacheDirectory.resolve("categories.json");
         File topicsFile = cacheDirectory.resolve("topics.json");
         File tensorFlowFile = cacheDirectory.resolve(modelName.concat(".tflite"));
         // All three files must exist; if any is missing nothing is assigned and invoke returns
         // false without calling the callback.
         if (categoriesFile.exists() && topicsFile.exists() && tensorFlowFile.exists()) {
            files = new TensorFlowFiles(categoriesFile, topicsFile, tensorFlowFile);
         }

         boolean initialized = false;
         if (files != null) {
            SearchDependencies categoryMap = new SearchDependencies(files.categoriesFile);
            model.embeddings = new ProductQueryHolder(files.tensorFlowFile);
            model.categoryMap = categoryMap;
            model.interpreter = new TopicsData(files.topicsFile);
            // The fields are set before the callback runs, so the callback can use them; its
            // Boolean result becomes the load result.
            initialized = (Boolean)callback.invoke();
         }

         return initialized;
      default:
         ProductQueryHolder embeddings = model.embeddings;
         if (embeddings != null) {
            // Only the interpreter held in secondary is closed here; the other fields are just
            // dropped.
            d_2 interpreter = (c_2)embeddings.secondary;
            if (interpreter != null) {
               interpreter.close();
            }
         }

         // Fields are cleared even when embeddings was null, so release can be repeated.
         model.embeddings = null;
         model.interpreter = null;
         model.categoryMap = null;
         callback.invoke();
         return Unit.INSTANCE;
      }
   }
}
