/*
 * Runs a SuspendBlock as a coroutine task. create copies the block and emitter into a fresh
 * instance bound to a scope, and invoke starts that copy. invokeSuspend then runs the block once
 * with a ContextEmitter built from the scope's context. Both tag values take identical paths.
 */
package unnamed

class CoroutineBlockLambda(
  @JvmField val block: SuspendBlock,
  @JvmField val emitter: Emitter,
  continuation: TaskContinuation?,
  @JvmField val tag: Byte,
) : SuspendTask(2, continuation), SuspendBlock {
  @JvmField var started = false

  @JvmField var scope: Any? = null

  /**
   * Each call returns a new instance, so the started flag and scope belong to one run; any tag
   * other than 0 becomes 1.
   */
  override fun create(value: Any?, continuation: TaskContinuation): TaskContinuation {
    return when (tag.toInt()) {
      0 -> {
        val lambda = CoroutineBlockLambda(block, emitter, continuation, 0)
        lambda.scope = value
        lambda
      }

      else -> {
        val lambda = CoroutineBlockLambda(block, emitter, continuation, 1)
        lambda.scope = value
        lambda
      }
    }
  }

  override fun invoke(receiver: Any?, continuation: Any?): Any? {
    val taskScope = receiver as TaskScope
    val taskContinuation = continuation as TaskContinuation
    return when (tag.toInt()) {
      0 -> (create(taskScope, taskContinuation) as CoroutineBlockLambda).invokeSuspend(Unit)
      else -> (create(taskScope, taskContinuation) as CoroutineBlockLambda).invokeSuspend(Unit)
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    var outcome: Any? = Unit
    return when (tag.toInt()) {
      0 -> {
        // When resuming after a suspension, only the failure check runs; the started flag keeps
        // the block from being invoked a second time.
        if (started) {
          ResultChecks.throwIfFailure(result)
        } else {
          ResultChecks.throwIfFailure(result)
          val taskScope = scope as TaskScope
          val contextEmitter = ContextEmitter(emitter, taskScope.context())
          started = true
          // Returns the suspension marker when the block suspends, otherwise Unit.
          if (block.invoke(contextEmitter, this) == SuspendMarker.COROUTINE_SUSPENDED) {
            outcome = SuspendMarker.COROUTINE_SUSPENDED
          }
        }
        outcome
      }

      else -> {
        if (started) {
          ResultChecks.throwIfFailure(result)
        } else {
          ResultChecks.throwIfFailure(result)
          val taskScope = scope as TaskScope
          val contextEmitter = ContextEmitter(emitter, taskScope.context())
          started = true
          if (block.invoke(contextEmitter, this) == SuspendMarker.COROUTINE_SUSPENDED) {
            outcome = SuspendMarker.COROUTINE_SUSPENDED
          }
        }
        outcome
      }
    }
  }
}
