package unnamed;

public final class ActivityHolder {
    public final androidx.fragment.app.d activity;

    public ActivityHolder(androidx.fragment.app.d act) {
        this.activity = act;
    }
}
