/*
 * Backs both halves of the next-word model's lifecycle, passed as the callback to
 * VersionedAsset.initialize or deinitialize. Loading looks for two fixed file names under the
 * app's files directory in "nwp/<modelName>" and builds the tokenizer and predictor only when both
 * exist. Releasing drops both references. In both cases the wrapped callback runs afterwards, so
 * it sees the fields already updated.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import app.query.ProductQueryHolder;

import com.qualeren.sdk.ml.internal.framework.cache.CacheDirectory;
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordPredictionFiles;
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordPredictionFilesLibrary;
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordTokenizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Action 0 loads the tokenizer and predictor from the cached model files, then runs the callback;
// any other action releases them, then runs the callback.
public final class ModelLoadAction extends Lambda implements Function0 {
   /**
    * 0 selects loading; any other value selects releasing.
    */
   public final int action;
   public final NextWordPredictionModel model;
   /**
    * Must return a Boolean when action is 0, because its result is cast.
    */
   public final Function0 callback;

   public ModelLoadAction(NextWordPredictionModel model, Function0 callback, int action) {
      super(0);
      this.action = action;
      this.model = model;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      int action = this.action;
      Function0 callback = this.callback;
      NextWordPredictionFiles files = null;
      NextWordPredictionModel model = this.model;
      switch (action) {
         case 0: {
            NextWordPredictionFilesLibrary filesLibrary = model.filesLibrary;
            filesLibrary.getClass();
            String modelName = model.modelName;
            Intrinsics.checkNotNullParameter(modelName, "modelName");
            // e.g. for model name "en", the files are looked up in <filesDir>/nwp/en.
            File filesDir = filesLibrary.context.getFilesDir();
            Intrinsics.checkNotNullExpressionValue(filesDir, "context.filesDir");
            String cachePath = "nwp/".concat(modelName);
            CacheDirectory cacheDirectory = new CacheDirectory(filesDir, cachePath);
            File modelFile = cacheDirectory.getFile("tflite_model_nwp.tflite");
            File tokenizerFile = cacheDirectory.getFile("tokenizer_nwp_mobile.json");
            // If either file is missing, tokenizer and predictor keep their earlier values, which
            // are null after a release or before any load.
            if (modelFile.exists() && tokenizerFile.exists()) {
               files = new NextWordPredictionFiles(tokenizerFile, modelFile);
            }

            if (files != null) {
               // NextWordTokenizer throws if built on the main thread, so loading must run on a
               // background thread.
               model.tokenizer = new NextWordTokenizer(files.tokenizerFile);
               File tensorFlowModelFile = files.tensorFlowModelFile;
               model.predictor = new ProductQueryHolder(tensorFlowModelFile);
            }

            // The callback still runs when nothing was loaded; callers must check the fields for
            // null themselves.
            return (Boolean) callback.invoke();
         }
         default: {
            // Both references are cleared before the callback, so it never sees a half-released
            // model.
            model.predictor = null;
            model.tokenizer = null;
            callback.invoke();
            return Unit.INSTANCE;
         }
      }
   }
}
