/* Stand-in for the processor's spec lookup (renamed): fills the tags of a work spec and returns the spec, or null. */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.List;
import java.util.concurrent.Callable;

public final class WorkSpecLoader implements Callable<Object> {
    public final WorkProcessor processor;
    public final List tags;
    public final String workSpecId;

    public WorkSpecLoader(WorkProcessor processor, List tags, String workSpecId) {
        this.processor = processor;
        this.tags = tags;
        this.workSpecId = workSpecId;
    }

    @Override
    public Object call() {
        tags.addAll(processor.database.workTagDao().getTagsForWorkSpecId(workSpecId));
        WorkSpec spec = processor.database.workSpecDao().getWorkSpec(workSpecId);
        return spec == null ? null : new WorkSpecEntry(spec.id, spec.getGeneration());
    }
}
