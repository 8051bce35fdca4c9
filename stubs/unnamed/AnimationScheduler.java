package unnamed;

import java.util.ArrayList;

/* Stand-in for DynamicAnimation's AnimationHandler (renamed): the running animations, their
 * delayed starts, the duration scale and the frame provider that posts the next frame task. */
public class AnimationScheduler {
    private static AnimationScheduler instance;
    public AnimationScheduler dispatcher = this;
    public AnimationScheduler scheduler = this;
    public final ArrayList animations = new ArrayList();
    public final BaseArrayMap delayedStartTimes = new BaseArrayMap();
    public float durationScale = 1.0f;
    public boolean listDirty;
    public final ListenerHolder scaleListenerHolder = new ListenerHolder();
    public OrderDao frameProvider;
    public RunnableTask frameTask = new RunnableTask(this, (byte) 5);

    public static synchronized AnimationScheduler getInstance() {
        if (instance == null) {
            instance = new AnimationScheduler();
        }
        return instance;
    }
}
