package unnamed;

public interface RegistrationListener {
    boolean matches(Object namespace, Object key);

    void onRegistered(RegistrationEvent event);
}
