package org.tensorflow.lite;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for TensorFlow Lite's Interpreter: TensorFlow Lite has no build that runs on this JVM,
 * so this class reads a plain-text model instead of a .tflite flatbuffer and runs it as one dense
 * layer followed by a softmax. Only the members the project calls are here.
 *
 * <p>Model file format (UTF-8 text, '#' starts a comment line):
 * <pre>
 * outputs N                 number of output scores (the output tensor has shape [1, N])
 * TOKEN OUTPUT WEIGHT       weight added to output OUTPUT (0-based) for each input token TOKEN
 * bias OUTPUT WEIGHT        optional bias of output OUTPUT
 * </pre>
 * For an input batch {@code int[1][k]} the output {@code float[1][N]} is
 * softmax(bias + sum of the weights of every input token), token 0 (padding) ignored.
 */
public class Interpreter implements InterpreterApi {
    private final int outputCount;
    private final float[] bias;
    private final Map<Integer, Map<Integer, Float>> weights = new HashMap<>();
    private boolean closed;

    public Interpreter(File modelFile) {
        int outputs = -1;
        Map<Integer, Float> biasByOutput = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(modelFile))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split("\\s+");
                if (parts[0].equals("outputs") && parts.length == 2) {
                    outputs = Integer.parseInt(parts[1]);
                } else if (parts.length == 3 && parts[0].equals("bias")) {
                    biasByOutput.put(Integer.parseInt(parts[1]), Float.parseFloat(parts[2]));
                } else if (parts.length == 3) {
                    weights.computeIfAbsent(Integer.parseInt(parts[0]), k -> new HashMap<>())
                            .put(Integer.parseInt(parts[1]), Float.parseFloat(parts[2]));
                } else {
                    throw new IllegalArgumentException("Bad model line: " + line);
                }
            }
        } catch (IOException | NumberFormatException e) {
            throw new IllegalArgumentException("Cannot read model " + modelFile, e);
        }
        if (outputs <= 0) {
            throw new IllegalArgumentException("Model " + modelFile + " declares no outputs");
        }
        this.outputCount = outputs;
        this.bias = new float[outputs];
        for (Map.Entry<Integer, Float> entry : biasByOutput.entrySet()) {
            bias[entry.getKey()] = entry.getValue();
        }
    }

    @Override
    public void run(Object input, Object output) {
        if (closed) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
        int[][] batch = (int[][]) input;
        float[][] result = (float[][]) output;
        for (int row = 0; row < batch.length; row++) {
            double[] logits = new double[outputCount];
            for (int j = 0; j < outputCount; j++) {
                logits[j] = bias[j];
            }
            for (int token : batch[row]) {
                Map<Integer, Float> row2 = token == 0 ? null : weights.get(token);
                if (row2 == null) {
                    continue;
                }
                for (Map.Entry<Integer, Float> entry : row2.entrySet()) {
                    logits[entry.getKey()] += entry.getValue();
                }
            }
            double max = Double.NEGATIVE_INFINITY;
            for (double logit : logits) {
                max = Math.max(max, logit);
            }
            double sum = 0;
            for (int j = 0; j < outputCount; j++) {
                logits[j] = Math.exp(logits[j] - max);
                sum += logits[j];
            }
            for (int j = 0; j < outputCount && j < result[row].length; j++) {
                result[row][j] = (float) (logits[j] / sum);
            }
        }
    }

    @Override
    public Tensor getOutputTensor(int outputIndex) {
        if (outputIndex != 0) {
            throw new IllegalArgumentException("Invalid output Tensor index: " + outputIndex);
        }
        final int count = outputCount;
        return new Tensor() {
            @Override
            public int[] shape() {
                return new int[] {1, count};
            }

            @Override
            public int numElements() {
                return count;
            }
        };
    }

    @Override
    public void close() {
        closed = true;
    }
}
