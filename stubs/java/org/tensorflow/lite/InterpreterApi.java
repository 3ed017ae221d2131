package org.tensorflow.lite;

/**
 * Stand-in for TensorFlow Lite's InterpreterApi (no TensorFlow Lite build runs on this JVM): only
 * the members the project calls. See Interpreter for what the stand-in computes.
 */
public interface InterpreterApi extends AutoCloseable {
    void run(Object input, Object output);

    Tensor getOutputTensor(int outputIndex);

    @Override
    void close();
}
