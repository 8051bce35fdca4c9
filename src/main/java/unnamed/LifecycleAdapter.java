package unnamed;

public final class LifecycleAdapter implements StateChangeObserver {

    public final byte kind;
    public final Object target;

    public LifecycleAdapter(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(StateOwner owner, StateEvent event) {
        Object target;
        switch (this.kind) {
            case 0: {
                target = this.target;
                ((ConfigAction) target).invoke(event);
                break;
            }
            default:
                target = this.target;
                if(event == StateEvent.ON_START) {
                    ((StartAware) target).isStarted = true;
                }
                if(event == StateEvent.ON_STOP) {
                    ((StartAware) target).isStarted = false;
                }
                break;
        }
    }
}
