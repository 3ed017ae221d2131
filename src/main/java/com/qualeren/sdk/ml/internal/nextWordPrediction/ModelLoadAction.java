package com.qualeren.sdk.ml.internal.nextWordPrediction;

import java.io.File;

import app.query.ProductQueryHolder;

import com.qualeren.sdk.ml.internal.framework.cache.CacheDirectory;
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordPredictionFiles;
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordPredictionFilesLibrary;
import com.qualeren.sdk.ml.internal.nextWordPrediction.framework.NextWordTokenizer;

import jj.q_2;

import wj.l_2;

// Action 0 loads the tokenizer and predictor from the cached model files, then runs the callback;
// any other action releases them, then runs the callback.
public final class ModelLoadAction extends l_2 implements vj.a_2 {
   public final int action;
   public final NextWordPredictionModel model;
   public final vj.a_2 callback;

   public ModelLoadAction(NextWordPredictionModel model, vj.a_2 callback, int action) {
      this.action = action;
      this.model = model;
      this.callback = callback;
      super(0);
   }

   @Override
   public final Object c() {
      // Reads the fields into locals once; the switch decides between loading and releasing.
      int action = this.action;
      vj.a_2 callback = this.callback;
      NextWordPredictionFiles files = null;
      NextWordPredictionModel model = this.model;
      switch (action) {
         case 0: {
            NextWordPredictionFilesLibrary filesLibrary = model.filesLibrary;
            filesLibrary.getClass();
            String modelName = model.modelName;
            uj.a_2.q(modelName, "modelName");
            File filesDir = filesLibrary.context.getFilesDir();
            uj.a_2.p(filesDir, "context.filesDir");
            // Files live under filesDir/nwp/<modelName>, for example filesDir/nwp/en for a model
            // named "en".
            String cachePath = "nwp/".concat(modelName);
            CacheDirectory cacheDirectory = new CacheDirectory(filesDir, cachePath);
            File modelFile = cacheDirectory.resolve("tflite_model_nwp.tflite");
            File tokenizerFile = cacheDirectory.resolve("tokenizer_nwp_mobile.json");
            // Both files must exist; if either is missing, files stays null and the tokenizer and
            // predictor keep their previous values.
            if (modelFile.exists() && tokenizerFile.exists()) {
               files = new NextWordPredictionFiles(tokenizerFile, modelFile);
            }

            if (files != null) {
               // The tokenizer constructor throws if run on the main thread, so this action must
               // run on a background thread.
               model.tokenizer = new NextWordTokenizer(files.tokenizerFile);
               File tensorFlowModelFile = files.tensorFlowModelFile;
               model.predictor = new ProductQueryHolder(tensorFlowModelFile);
            }

            // The callback runs whether or not loading succeeded; its Boolean becomes this
            // action's result.
            return (Boolean) callback.c();
         }
         default: {
            // The predictor and tokenizer are cleared before the callback, so the callback sees
            // the model already released.
            model.predictor = null;
            model.tokenizer = null;
            callback.c();
            return q_2.a;
         }
      }
   }
}
