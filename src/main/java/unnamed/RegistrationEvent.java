/* The set of registered keys an observer is told about; remove drops one key. */
package unnamed;

public class RegistrationEvent {
    public HashStorage storage = new HashStorage();

    public void remove(Object key) {
        HashStorage s = storage;
        for (int i = 0; i < s.keys.length; i++) {
            if (s.keys[i] != null && s.keys[i].equals(key)) {
                s.keys[i] = null;
                return;
            }
        }
    }
}
