package unnamed;

public interface ViewEventListener extends tk6 {
    void onAttach(ga1 owner);

    void onBind(ga1 owner);

    void onDetach(ga1 owner);

    void onPause(ga1 owner);

    void onResume(ga1 owner);

    void onUnbind(ga1 owner);
}
