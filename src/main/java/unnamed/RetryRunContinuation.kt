/*
 * Runs the flow at an index into a RetryValueCollector tagged with that index, sharing one counter
 * and holder with the other flows; scrollToMonth turns a year and month into a pager page.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

private suspend fun runFlowAt(
    flows: Array<y53>,
    index: Int,
    counter: AtomicInteger,
    holder: ResultHolder
) {
    try {
        val flow = flows[index]
        flow.b(RetryValueCollector(holder, index))
    } finally {
        // The last flow to finish closes the shared holder
        val remainingUsers = counter.decrementAndGet()
        if (remainingUsers == 0) {
            holder.close(null)
        }
    }
}

private suspend fun scrollToMonth(
    pager: PagerScroller,
    year: Int,
    range: YearRange,
    month: MonthValue
) {
    // One page per month, counted from the first year of the range
    PagerScroller.scrollToPage(pager, (year - range.startYear) * 12 + month.month - 1)
}
