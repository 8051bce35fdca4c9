/*
 * Implements ValueTransformer as one class whose untyped fields are cast differently for each
 * kind. Kind 0 cancels and joins the job stored in target before launching a new one. Kind 1 shows
 * a panel when the value is true and the panel is ready, and hides it otherwise. Kind 2 turns a
 * month index into a timestamp, and kind 3 counts interaction events into pressed, hovered and
 * focused flags. Any other kind compares int arrays, and the secondary constructor builds kind 4
 * by mapping its arguments onto target, keys, indices and source.
 */
package unnamed

import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Collector whose handling of each value is chosen by [kind]. */
class ScopedFlowCollector(
  @JvmField val target: Any?,
  @JvmField val keys: Any?,
  @JvmField val indices: Any?,
  @JvmField val source: Any?,
  @JvmField val kind: Byte
) : ValueTransformer {

  constructor(
    game: StateHolder,
    listener: ValueTransformer,
    levels: Array<String>,
    alphas: IntArray
  ) : this(game, levels, alphas, listener, 4)

  override suspend fun transform(value: Any?): Any? {
    return when (kind.toInt()) {
      0 -> {
        // Cancel the previous child before starting a new one for this value
        val layouts = (target as StateHolder).value as Job?
        if (layouts != null) {
          // Joining ensures the old child has finished before the new one is launched, and
          // UNDISPATCHED then runs the new child in the caller's thread up to its first
          // suspension.
          layouts.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
          layouts.join()
        }
        (target as StateHolder).value = (keys as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
          (indices as FlowTransformer).transformValue(source as ValueTransformer, value)
        }
        Unit
      }

      1 -> {
        val hidden = value as Boolean
        val applied = indices as Modifier2
        val panel = target as Panel
        if (hidden && panel.isReady()) {
          showPanel(
            keys as PanelHost,
            panel,
            applied.settings(),
            source as PanelCallback,
            applied.anchor
          )
        } else {
          hidePanel(panel)
        }
        Unit
      }

      2 -> {
        val counts = target as MonthPager
        // The index counts months from the range start: index 14 gives y1 1 and m1 3, so with
        // first 2020 the date is 1 March 2021.
        val y1 = counts.currentIndex() / 12
        val m1 = counts.currentIndex() % 12 + 1
        val keys = keys as ConfigAction
        val container = indices as ChartViewModel
        val maps = source as YearRange
        keys.invoke(
          container.dateOf(LocalDate.of(maps.first + y1, m1, 1)).timeMillis
        )
        Unit
      }

      3 -> {
        val event = value as InteractionEvent
        val rights = indices as IntHolder
        val canView = keys as IntHolder
        val canEdit = target as IntHolder
        when (event) {
          is PressStarted -> canEdit.value++
          is PressReleased -> canEdit.value--
          is PressCancelled -> canEdit.value--
          is HoverEntered -> canView.value++
          is HoverExited -> canView.value--
          is FocusGained -> rights.value++
          is FocusLost -> rights.value--
        }
        // Counters rather than booleans let overlapping events balance out: two presses and one
        // release leave 1, so pressed stays true.
        val newCanEdit = canEdit.value > 0
        val newCanView = canView.value > 0
        val newCanFull = rights.value > 0
        val provider = source as InteractionNode
        var changed = false
        if (provider.pressed != newCanEdit) {
          provider.pressed = newCanEdit
          changed = true
        }
        if (provider.hovered != newCanView) {
          provider.hovered = newCanView
          changed = true
        }
        if (provider.focused != newCanFull) {
          provider.focused = newCanFull
          changed = true
        }
        // The node is invalidated only when at least one flag actually changed.
        if (changed) {
          invalidateNode(provider)
        }
        Unit
      }

      else -> {
        collectChanged(value as IntArray)
      }
    }
  }

  /** Reports the keys whose tracked values differ from the last emission, then remembers [before]. */
  suspend fun collectChanged(before: IntArray) {
    @Suppress("UNCHECKED_CAST")
    val afterKeys = keys as Array<String>
    val listener = source as ValueTransformer
    val state = target as StateHolder
    // The first emission reports every key, since there is no earlier array to compare against.
    if (state.value == null) {
      val createdKeys = afterKeys.toSet()
      createdKeys.isNotEmpty().also { listener.transform(createdKeys) }
    } else {
      val limits = indices as IntArray
      val d = mutableListOf<String>()
      for ((idx, k) in afterKeys.withIndex()) {
        val prev = checkNotNull(state.value)
        // indices gives, for the key at the same position, the slot in the int arrays to compare.
        val limit = limits[idx]
        if ((prev as IntArray)[limit] != before[limit]) {
          d += k
        }
      }
      if (d.isNotEmpty()) {
        val changed = d.toSet()
        changed.isNotEmpty().also { listener.transform(changed) }
      }
    }
    // Storing before makes this array the baseline for the next emission.
    state.value = before
  }
}
