/*
 * Performs compare-and-set and ordered stores on fields of shared-state and waiter-node objects,
 * overriding CursorUtil's hooks. It does this through five injected AtomicReferenceFieldUpdater
 * instances. The three cas methods share one loop shape, while setNext and setThread use lazySet.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterCas extends CursorUtil {

    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater parentUpdater;
    public final AtomicReferenceFieldUpdater resultUpdater;

    public FieldUpdaterCas(AtomicReferenceFieldUpdater threadUpdater,
                    AtomicReferenceFieldUpdater nodeUpdater,
                    AtomicReferenceFieldUpdater wordUpdater,
                    AtomicReferenceFieldUpdater intUpdater,
                    AtomicReferenceFieldUpdater objectUpdater){
        // Constructor arguments map to fields by position, not by name: the second backs next, the
        // third head, the fourth parent and the fifth result.
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nodeUpdater;
        this.headUpdater = wordUpdater;
        this.parentUpdater = intUpdater;
        this.resultUpdater = objectUpdater;
    }

    @Override
    public final boolean casParent(SharedState obj, ParentState cmp, ParentState val) {
        AtomicReferenceFieldUpdater updater;
        for (;;) {
            // A failed compareAndSet is retried only while the field still holds cmp by reference.
            // Once it holds anything else the method returns false, so true means this call
            // installed val.
            if ((updater = parentUpdater).compareAndSet(obj, cmp, val)) return true;
            if (updater.get(obj) != cmp) return false;
        }}

    @Override
    public final boolean casResult(SharedState obj, Object cmp, Object val) {
        AtomicReferenceFieldUpdater updater;
        for (;;) {
            if ((updater = resultUpdater).compareAndSet(obj, cmp, val)) return true;
            if (updater.get(obj) != cmp) return false;
        }}

    @Override
    public final boolean casHead(SharedState obj, WaiterNode cmp, WaiterNode val) {
        AtomicReferenceFieldUpdater updater;
        for (;;) {
            if ((updater = headUpdater).compareAndSet(obj, cmp, val)) return true;
            if (updater.get(obj) != cmp) return false;
        }}

    @Override
    public final void setNext(WaiterNode obj, WaiterNode next) {
        // lazySet is an ordered store that other threads may see later than they would see a
        // volatile write.
        nextUpdater.lazySet(obj, next);
    }


    @Override
    public final void setThread(WaiterNode obj, Thread next) {
        threadUpdater.lazySet(obj, next);
    }
}
