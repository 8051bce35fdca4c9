package unnamed;

public interface StateProvider extends StateOwner {
    StateSnapshot getState();
}
