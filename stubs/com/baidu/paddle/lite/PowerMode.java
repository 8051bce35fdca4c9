/* Stand-in for Paddle Lite's PowerMode (the engine is not served): the CPU power modes. */
package com.baidu.paddle.lite;

public enum PowerMode {
    LITE_POWER_HIGH, LITE_POWER_LOW, LITE_POWER_FULL, LITE_POWER_NO_BIND
}
