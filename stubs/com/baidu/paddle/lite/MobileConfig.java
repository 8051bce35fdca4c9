/* Stand-in for Paddle Lite's MobileConfig (the engine is not served): model path, threads, power mode. */
package com.baidu.paddle.lite;

public class MobileConfig {
    public String modelFile;
    public int threads = 1;
    public PowerMode powerMode = PowerMode.LITE_POWER_NO_BIND;

    public void setModelFromFile(String modelFile) {
        this.modelFile = modelFile;
    }

    public void setThreads(int threads) {
        this.threads = threads;
    }

    public void setPowerMode(PowerMode powerMode) {
        this.powerMode = powerMode;
    }
}
