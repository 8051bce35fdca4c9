/* Receives the value computed in the calculator dialog. */
package unnamed;

import java.math.BigDecimal;

public interface CalculatorResultListener {
    void applyCalculatedQuantity(BigDecimal result);
}
