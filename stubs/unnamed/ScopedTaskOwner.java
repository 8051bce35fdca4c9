package unnamed;

/* Stand-in for the owner of a blocking coroutine task (renamed): the work it runs. */
public abstract class ScopedTaskOwner {
    public abstract void runBlocking();
}
