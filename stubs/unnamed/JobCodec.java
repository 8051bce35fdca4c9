/* Stand-in for JobDispatcher's job codec (library not served): the bundle key of a job's tag. */
package unnamed;

public final class JobCodec {
    public final String tagKey = "tag";
}
