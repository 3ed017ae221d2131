package org.tensorflow.lite;

/**
 * Stand-in for TensorFlow Lite's Tensor (no TensorFlow Lite build runs on this JVM): only the
 * members the project calls. See Interpreter for the model file format the stand-in reads.
 */
public interface Tensor {
    int[] shape();

    int numElements();
}
