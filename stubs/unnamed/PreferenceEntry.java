package unnamed;

/* Stand-in for an owner of a coroutine scope (renamed) that is cancelled when it is done. */
public class PreferenceEntry {
    public kotlinx.coroutines.CoroutineScope scope;
}
