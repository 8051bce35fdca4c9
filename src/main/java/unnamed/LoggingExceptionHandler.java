/*
 * Coroutine error handler built on BaseErrorHandler, which receives both constructor arguments
 * unchanged; the context handed to ErrorLogger is the inherited field.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * 将异常交给 ErrorLogger 处理，并返回 true 表示异常已被处理。
 */
public class LoggingExceptionHandler extends BaseErrorHandler {
   public LoggingExceptionHandler(CoroutineContext kClass, boolean flag) {
      super(kClass, flag);
   }

   @Override
   public final boolean handleException(Throwable exception) {
      ErrorLogger.log(context, exception);
      return true;
   }
}
