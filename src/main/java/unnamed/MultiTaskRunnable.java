/*
 * Holds up to six untyped values and runs one of four actions picked by the kind byte. The actions
 * launch an animation job, refresh a saveable holder, delegate to a group collector, or start a
 * cloud webhook test that drives loading and result values. Every branch except the collector
 * returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.parse.RequestSigner;
import com.parse.ParseCloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;

public final class MultiTaskRunnable implements ActionFunction {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public MultiTaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    @Override // unnamed.ActionFunction
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object sixth = this.sixth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each branch casts the fields to the types it needs, so the constructor arguments must
        // fit the kind or invoke throws ClassCastException.
        switch (kind) {
            case 0: {
                TaskScope scope = (TaskScope) first;
                AnimatedValue value1 = (AnimatedValue) second;
                AnimatedValue value2 = (AnimatedValue) third;
                AnimatedValue value3 = (AnimatedValue) fourth;
                AnimatedValue value4 = (AnimatedValue) fifth;
                MutableValue state = (MutableValue) sixth;
                Coroutines.launch(scope, null, null, new AnimationJob(value1, value2, value3, value4, state, null), 3);
                return unit;
            }
            case 1: {
                SaveableHolder holder = (SaveableHolder) first;
                Saver saver = (Saver) second;
                StateRegistry registry = (StateRegistry) third;
                String key = (String) fourth;
                Object[] inputs = (Object[]) sixth;
                StateRegistry oldRegistry = holder.registry;
                // changed ends true if the key differs, and otherwise equals registryChanged. With
                // the same registry, a key changing from "a" to "b" gives true, and an unchanged
                // key gives false.
                boolean changed = true;
                boolean registryChanged;
                if (oldRegistry != registry) {
                    holder.registry = registry;
                    registryChanged = true;
                } else {
                    registryChanged = false;
                }
                if (!Objects2.areEqual(holder.key, key)) {
                    holder.key = key;
                } else {
                    changed = registryChanged;
                }
                // saver, value and inputs are replaced on every call, even when key and registry
                // are unchanged.
                holder.saver = saver;
                holder.value = fifth;
                holder.inputs = inputs;
                RegistryEntry entry = holder.entry;
                // re-register under the new registry or key
                if (entry != null && changed) {
                    entry.unregister();
                    holder.entry = null;
                    holder.register();
                }
                return unit;
            }
            case 2:
                return ((GroupCollector) first).collect((GroupSpec) second, (ArrayList) third, (LinkedHashMap) fourth, (List) fifth, (ArrayList) sixth);
            default: {
                Context context = (Context) first;
                String teamId = (String) second;
                String deviceId = (String) third;
                MutableValue loading = (MutableValue) sixth;
                MutableValue mutableValue2 = (MutableValue) fourth;
                MutableValue mutableValue3 = (MutableValue) fifth;
                // The loading flag is set and both result values are cleared before the request
                // starts, so earlier results are gone.
                loading.setValue(Boolean.TRUE);
                mutableValue2.setValue(null);
                mutableValue3.setValue(null);
                ResultCallback callback = new WebhookTestCallback(context, loading, mutableValue3, mutableValue2, (byte) 1);
                HashMap<String, Object> map = new HashMap<>();
                map.put("teamId", teamId);
                map.put("deviceId", deviceId);
                // The signature is attached after teamId and deviceId are in the map, so
                // RequestSigner sees both.
                RequestSigner.attachSignature(context, map);
                // Parse runs the cloud function in the background. The CloudCallback, holding the
                // ResultCallback, handles the response later.
                ParseCloud.callFunctionInBackground("testTeamWebhookConfig", map, new CloudCallback(callback, context, (byte) 8));
                return unit;
            }
        }
    }

    /**
     * Fixes kind 3 and maps its arguments out of order: the first MutableValue goes to sixth (the
     * loading flag), the second to fourth and the third to fifth.
     */
    public MultiTaskRunnable(Context context, String str, String str2, MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3) {
        this.kind = (byte) 3;
        this.first = context;
        this.second = str;
        this.third = str2;
        this.sixth = mutableValue;
        this.fourth = mutableValue2;
        this.fifth = mutableValue3;
    }
}
