/*
 * Stand-in for Paddle Lite's PaddlePredictor. The native inference engine is not served, so no
 * predictor can be created: createPaddlePredictor fails and callers fall back to ML Kit.
 */
package com.baidu.paddle.lite;

public class PaddlePredictor {
    public static PaddlePredictor createPaddlePredictor(MobileConfig config) {
        throw new UnsupportedOperationException("Paddle Lite is not available in this build");
    }
}
