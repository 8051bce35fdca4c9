/*
 * Runs one of many unrelated UI and state actions behind a single ActionFunction. The kind byte
 * set at construction picks a branch of invoke, and the three untyped slots receiver, argument and
 * extra are cast to whatever that branch needs. The branches cover view-model state updates
 * through compare-and-set loops, Compose layout and composition bookkeeping, Android preferences,
 * clipboard, file pickers and network callbacks. Callers must pair each kind with objects of the
 * matching types, because a mismatch only shows up as a ClassCastException when invoke runs. The
 * second constructor fixes kind 9 and takes typed arguments for the composition-change branch.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;

import androidx.compose.ui.platform.AbstractComposeView;

import com.example.hxhapp.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionRunner implements ActionFunction {
    /**
     * Never changes after construction and alone decides which branch invoke runs; values 0
     * through 26 have their own branches, and every other value falls to the default branch.
     */
    public final byte kind;
    /**
     * The three slots are held as Object, and their meaning depends entirely on kind; the same
     * slot holds a view model in one branch and a Context or a String in another.
     */
    public final Object receiver;
    public final Object argument;
    public final Object extra;

    public ActionRunner(Object receiver, Object argument, Object extra, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Always yields kind 9, so invoke temporarily installs this consumer and scope on the composer
     * while it applies changes.
     */
    public ActionRunner(Composer composer, StreamConsumer consumer, ScopeSnapshot scope, CtorMarker marker) {
        this.kind = 9;
        this.receiver = composer;
        this.argument = consumer;
        this.extra = scope;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> {
                TypedStore store = (TypedStore) this.receiver;
                RawRecord record = (RawRecord) this.argument;
                IntHolder holder = (IntHolder) this.extra;
                // The store is released before the counter is touched, so the decrement below
                // happens after the release.
                store.release();
                AtomicInteger counter = (StateCounter) record.counter;
                int expected = holder.value;
                int current;
                // Decrement only while the 4-bit state stored in bits 27..30 matches the expected value
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == expected ? current - 1 : current));
                yield Unit.INSTANCE;
            }
            case 1 -> {
                DismissibleState state = (DismissibleState) this.receiver;
                CoroutineScope scope = (CoroutineScope) this.argument;
                // When the state is not visible, nothing happens: no coroutine is launched and
                // extra keeps its value.
                if (state.isVisible()) {
                    CoroutineLauncher.launch(scope, null, null, new LaunchTask(state, null, (byte) 0), 3);
                    ((MutableValue) this.extra).setValue(Boolean.FALSE);
                }

                yield Unit.INSTANCE;
            }
            case 2 -> {
                ((ProductArchiveViewModel) this.receiver).clearMessage();
                ((MutableValue) this.extra).setValue((ProductBatch) this.argument);
                yield Unit.INSTANCE;
            }
            case 3 -> {
                ProductArchiveViewModel productArchiveViewModel = (ProductArchiveViewModel) this.receiver;
                ProductFormState2 productFormState = (ProductFormState2) this.argument;
                MutableStateFlow uiState = productArchiveViewModel.uiState;

                Object value;
                do {
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value, CategoryState.copy((CategoryState) value, null, null, null, null, null, null, null, productFormState, false, false, false,
                        null, null, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false,
                        null, null, null, null, false, false, 0, null, false, null, null, false, null, 0L, -257,
                        1023)));

                // These steps run only after the new state has been published: the tab switch and
                // then extra set to false.
                productArchiveViewModel.setTab(false);
                ((MutableValue) this.extra).setValue(Boolean.FALSE);
                yield Unit.INSTANCE;
            }
            case 4 -> {
                GraphOwner owner = (GraphOwner) this.receiver;
                // A null result from childBounds means there is nothing to bring into view, and
                // the branch then yields null.
                Bounds bounds = GraphOwner.childBounds(owner, (LayoutCoordinator) this.argument, (BoundsProvider) this.extra);
                Object result = null;
                if (bounds != null) {
                    Node node = owner.node;
                    // A packed viewport size of -1 marks a node that has not been measured yet.
                    if (PackedValues.equal(node.viewportSize, -1L)) {
                        Checks.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }

                    // XOR with the sign bits negates both packed coordinates of the offset
                    result = bounds.translate(node.relocationOffset(bounds, node.containerSize(), 0L) ^ 0x8000000080000000L);
                }
                yield result;
            }
            case 5 -> {
                ViewHolder holder = (ViewHolder) this.receiver;
                Lookup lookup = (Lookup) this.argument;
                Holder2 source = (Holder2) this.extra;
                GradeResolver resolver = holder.resolver;
                // The resolver combines the mode from the source's config with the lookup's
                // current entries, and its result is returned as is.
                List list = lookup.entries();
                yield resolver.resolve(source.config.mode, list);
            }
            case 6 -> {
                Node node = (Node) this.receiver;
                Holder3 resultHolder = (Holder3) this.argument;
                Holder4 animation = (Holder4) this.extra;
                TargetList targets = node.requests;

                // Resume every pending request whose bounds are already fully visible
                while (true) {
                    ItemList items = (ItemList) targets.items;
                    int size = items.size;
                    if (size == 0) {
                        break;
                    }

                    if (size == 0) {
                        Logger4.failEmpty("MutableVector is empty.");
                        yield null;
                    }

                    size--;
                    Bounds bounds = (Bounds) ((Entry) items.content[size]).currentBounds.execute();
                    boolean visible;
                    if (bounds == null) {
                        visible = true;
                    } else {
                        visible = Node.isFullyVisible(node, bounds, 0L, 0L, 3);
                    }

                    if (!visible) {
                        break;
                    }

                    ItemList current = (ItemList) targets.items;
                    ((Entry) current.removeAt(current.size - 1)).continuation.resumeWith(Unit.INSTANCE);
                }

                // The pending flag is cleared only once the focused bounds exist and are fully
                // visible; null bounds leave it set.
                if (node.pending) {
                    Bounds bounds = (Bounds) node.focusedBounds.execute();
                    if (bounds != null && Node.isFullyVisible(node, bounds, 0L, 0L, 3)) {
                        node.pending = false;
                    }
                }

                // The real output of this branch goes into resultHolder.result and is computed
                // after the pruning above; the branch itself yields Unit.
                resultHolder.result = node.computeDestination(animation, 0L);
                yield Unit.INSTANCE;
            }
            case 7 -> {
                // Builds new content each time from the spec in receiver, the options in argument
                // and the locale in extra.
                yield new FormattedContent(null, null, (ContentSpec) this.receiver, 0, (FormatOptions) this.argument, (Locale) this.extra);
            }
            case 8 -> {
                EditSession session = (EditSession) this.receiver;
                String name = (String) this.argument;
                EditorTarget target = (EditorTarget) this.extra;
                // The session is committed on every call. Activation needs both the exact name
                // "PrimaryEditable" and a non-null target, and a null name throws a
                // NullPointerException. The branch returns TRUE whether or not activation
                // happened.
                session.commit();
                if (name.equals("PrimaryEditable") && target != null) {
                    ((EditableTarget) target).activate();
                }

                yield Boolean.TRUE;
            }
            case 9 -> {
                Composer composer = (Composer) this.receiver;
                StreamConsumer consumer = (StreamConsumer) this.argument;
                ScopeSnapshot scope = (ScopeSnapshot) this.extra;
                ChangeCollector collector = composer.changes;
                // The previous consumer, scope, group indices, key map and enabled flag are saved
                // so that the nested finally blocks put each one back, even when applyChanges
                // throws.
                StreamConsumer previousConsumer = collector.consumer;

                // Apply changes with a temporary consumer and scope, restoring the previous state afterwards
                try {
                    collector.consumer = consumer;
                    ScopeSnapshot previousScope = composer.scope;
                    int[] previousIndices = composer.groupIndices;
                    IntKeyMap previousKeys = composer.keyMap;
                    // Group indices and the key map are null while the changes are applied, and
                    // the saved arrays are restored afterwards.
                    composer.groupIndices = null;
                    composer.keyMap = null;

                    try {
                        composer.scope = scope;
                        boolean previousEnabled = collector.enabled;

                        try {
                            // The collector is disabled only for the length of applyChanges, and
                            // its earlier flag is restored right after.
                            collector.enabled = false;
                            composer.applyChanges(null, null);
                        } finally {
                            collector.enabled = previousEnabled;
                        }
                    } finally {
                        composer.scope = previousScope;
                        composer.groupIndices = previousIndices;
                        composer.keyMap = previousKeys;
                    }
                } finally {
                    collector.consumer = previousConsumer;
                }

                yield Unit.INSTANCE;
            }
            case 10 -> {
                // Unregistering happens only when the flag is set. Calling getClass() on
                // LogTags.get() throws a NullPointerException if that returns null.
                if (((FlagRef) this.receiver).value) {
                    LogTags.get().getClass();
                    ((ConnectivityManager) this.argument).unregisterNetworkCallback((NetworkStateCallback) this.extra);
                }

                yield Unit.INSTANCE;
            }
            case 11 -> {
                // The provider comes from a derived value and the spec from the list's measure
                // state; both are read when invoke runs, not at construction.
                ItemProvider provider = (ItemProvider) ((DerivedValue) this.receiver).getValue();
                ListState listState = (ListState) this.argument;
                ContentSpec spec = (ContentSpec) listState.measureState.spec.getValue();
                androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap layoutScope = new androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap((kotlin.ranges.IntRange) (Object) spec, (androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent<?>) (Object) provider);
                yield new ListMeasureScope(listState, provider, (PrefetchState) this.extra, layoutScope);
            }
            case 12 -> {
                BiCallback callback = (BiCallback) this.receiver;
                ScopeOwner owner = (ScopeOwner) this.argument;
                ScopeKey key = (ScopeKey) this.extra;
                ScopeRegistry registry = (ScopeRegistry) owner.registry;
                ScopeMap entries = registry.entries;
                // The registry's map is created lazily on first use and stored back, so later
                // calls reuse it.
                if (entries == null) {
                    long[] emptyGroup = ScatterMaps.EMPTY_GROUP;
                    entries = new ScopeMap();
                    registry.entries = entries;
                }

                Object existing = entries.get(key);
                // This is get-or-create: a key seen before reuses its entry, and a new key gets a
                // fresh ScopeEntry bound to the registry.
                if (existing == null) {
                    existing = new ScopeEntry(registry);
                    entries.set(key, existing);
                }

                ScopeEntry entry = (ScopeEntry) existing;
                // consumed is reset to false on every call, before the callback receives the entry
                // and key.
                entry.consumed = false;
                callback.invoke(entry, key);
                yield Unit.INSTANCE;
            }
            case 13 -> {
                ((SharedPreferences) this.argument).edit().putBoolean("is_first_launch", false).apply();
                ((MutableValue) this.extra).setValue(false);
                ((androidx.activity.result.ActivityResultLauncher) this.receiver).launch("*/*");
                yield Unit.INSTANCE;
            }
            case 14 -> {
                ((SharedPreferences) this.argument).edit().putBoolean("is_first_launch", false).apply();
                ((MutableValue) this.extra).setValue(false);
                ProductArchiveViewModel.startOnboarding((ProductArchiveViewModel) this.receiver);
                yield Unit.INSTANCE;
            }
            case 15 -> {
                ((ViewFeedback) this.receiver).perform(9);
                ProductArchiveViewModel viewModel = (ProductArchiveViewModel) this.argument;
                String text = (String) this.extra;
                MutableStateFlow uiState = viewModel.uiState;

                Object current;
                CategoryState state;
                do {
                    current = uiState.getValue();
                    state = (CategoryState) current;
                } while (!uiState.compareAndSet(current, CategoryState.copy(state, null,
                        ProductFormState.copy(state.productForm, null, null, null, null, null, text, null, null, null, null, null, false, false,
                        null, 32735), null, null, null, null, null, null, false, false, false, null, null, null,
                        null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null, null, null,
                        null, false, false, 0, null, false, null, null, false, null, 0L, -3, 1023)));
                // The view model is notified only after the new text is stored in uiState.
                viewModel.onFormChanged();

                yield Unit.INSTANCE;
            }
            case 16 -> {
                ((ViewFeedback) this.receiver).perform(9);
                ((ProductArchiveViewModel) this.argument).saveProductDraft((Product) this.extra);
                yield Unit.INSTANCE;
            }
            case 17 -> {
                MutableValue input = (MutableValue) this.extra;
                ((Callback) this.receiver).invoke(!StringUtils.isBlank((String) input.getValue()) && !Objects2.areEqual((String) input.getValue(), "0")
                        ? (String) input.getValue() : "1");
                ((ActionFunction) this.argument).execute();
                yield Unit.INSTANCE;
            }
            case 18 -> {
                Context context = (Context) this.extra;

                // Any exception from launching the picker is caught, and the localized message is
                // formatted into an error event posted to the view model, so the failure never
                // leaves invoke. A null message is formatted as the text "null".
                try {
                    ((androidx.activity.result.ActivityResultLauncher) this.receiver).launch(new String[]{"*/*"});
                } catch (Exception e) {
                    String msg = context.getString(R.string.screen_backup_picker_failed_fmt, e.getLocalizedMessage());
                    ((ProductArchiveViewModel) this.argument).postEvent(new ErrorEvent(Objects.requireNonNull(msg)));
                }

                yield Unit.INSTANCE;
            }
            case 19 -> {
                String mode = (String) this.receiver;
                ((MutableValue) this.extra).setValue(mode);
                PreferencesHelper.get((Context) this.argument).edit().putString("return_match_mode", mode).apply();
                yield Unit.INSTANCE;
            }
            case 20 -> {
                Context context = (Context) this.receiver;
                MutableValue time = (MutableValue) this.argument;
                // The stored time must contain a colon, because both parts.get(0) and parts.get(1)
                // are read. A part that does not parse as an integer falls back to hour 8 or
                // minute 30; for example, "x:15" opens the dialog at 8:15.
                List parts = StringUtils.split((String) time.getValue(), new String[]{":"}, 6);
                TimeListener listener = new TimeListener((SharedPreferences) this.extra, context, time);
                Integer hour = StringUtils2.toIntOrNull((String) parts.get(0));
                int hourValue = hour != null ? hour.intValue() : 8;
                Integer minute = StringUtils2.toIntOrNull((String) parts.get(1));
                int minuteValue = minute != null ? minute.intValue() : 30;
                // The last argument selects the 24-hour view, and the listener built above
                // receives the picked time together with the preferences, context and time value.
                TimePickerDialog timePickerDialog = new TimePickerDialog(context, listener, hourValue, minuteValue, true);
                timePickerDialog.show();
                yield Unit.INSTANCE;
            }
            case 21 -> {
                Callback callback = (Callback) this.receiver;
                LayoutCoordinator coordinator = (LayoutCoordinator) this.argument;
                FlagRef outlineChanged = (FlagRef) this.extra;
                LayerScope scope = LayoutCoordinator.layerScope;
                // The callback fills the shared layerScope. Shape, clip and outline bounds are
                // then compared with the values the coordinator last stored.
                callback.invoke(scope);
                boolean sameShape = Objects2.areEqual(coordinator.shape, scope.shape);
                boolean clipChanged = coordinator.clip != scope.clip;
                ShapeOutline outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density);
                scope.outline = outline;
                boolean sameBounds = Objects2.areEqual(coordinator.outlineBounds, outline != null ? outline.getBounds() : null);
                // outlineChanged reflects only a change in outline bounds, not a change in shape
                // or clip.
                outlineChanged.value = !sameBounds;
                if (!sameShape || clipChanged || !sameBounds) {
                    coordinator.shape = scope.shape;
                    coordinator.clip = scope.clip;
                    ShapeOutline currentOutline = scope.outline;
                    Bounds rounded = Bounds.ZERO;
                    Bounds bounds;
                    // With no outline, or an outline without bounds, the stored outline bounds and
                    // the rounded bounds both become Bounds.ZERO.
                    if (currentOutline == null || (bounds = currentOutline.getBounds()) == null) {
                        bounds = rounded;
                    }

                    coordinator.outlineBounds = bounds;
                    ShapeOutline latestOutline = scope.outline;
                    if (latestOutline != null) {
                        Bounds latestBounds = latestOutline.getBounds();
                        if (latestBounds != null) {
                            EdgeBox box = BoundsRounding.round(latestBounds);
                            rounded = new Bounds(box.left, box.top, box.right, box.bottom);
                        }
                    }

                    coordinator.roundedBounds = rounded;
                    // The layer is invalidated only on a later run, when layerApplied is already
                    // true, and only if the clip flag changed or clipping is on and the shape
                    // changed. The first run never invalidates the layer.
                    if (coordinator.layerApplied && (clipChanged || coordinator.clip && !sameShape)) {
                        coordinator.layoutNode.invalidateLayer();
                    }
                }

                // Set on every call, including calls that found nothing to update.
                coordinator.layerApplied = true;
                yield Unit.INSTANCE;
            }
            case 22 -> {
                TimeOfDaySettings settings = (TimeOfDaySettings) this.argument;
                ((BiCallback) this.receiver).invoke(settings.getHour(), settings.getMinute() < 30 ? 0 : 30);
                ((MutableValue) this.extra).setValue(false);
                yield Unit.INSTANCE;
            }
            case 23 -> {
                LeafSource leaf = (LeafSource) this.receiver;
                SegmentBuilder builder = (SegmentBuilder) this.argument;
                PendingSegments pending = (PendingSegments) this.extra;
                if (leaf != null) {
                    // When a leaf is given, the builder moves forward by the distance from its
                    // current offset to the leaf's position before collecting.
                    builder.advance(builder.positionOf(leaf) - builder.offset);
                }

                List collected = SegmentCollector.collect(builder, null, builder.offset, null);
                SourceEntry last = (SourceEntry) ListUtils.lastOrNull(collected);
                Integer end;
                if (last != null) {
                    end = last.end;
                } else {
                    end = null;
                }

                List remaining = pending.entriesAfter(end);
                // When the collected segments have an end and pending entries remain, the first
                // pending entry is rebuilt from its own start and the collected end, and the other
                // entries follow unchanged.
                if (end != null && !remaining.isEmpty()) {
                    // Let the first pending entry continue from where the collected ones ended
                    SourceEntry first = (SourceEntry) ListUtils.first(remaining);
                    List rest = ListUtils.drop((Iterable) remaining, 1);
                    int start = first.start;
                    remaining = ListUtils.plus((Collection) ListFactory.listOf(new SourceEntry(start, null, end)), (Iterable) rest);
                }

                ArrayList combined = ListUtils.plus((Collection) collected, (Iterable) remaining);
                // The page is built from all collected and pending segments together, and hasMore
                // is read from the pending source.
                boolean hasMore = pending.hasMore();
                yield new SegmentPage(combined, hasMore);
            }
            case 24 -> {
                Context context = (Context) this.receiver;
                Object clipboard = context.getSystemService("clipboard");
                ((ClipboardManager) clipboard).setPrimaryClip(ClipData.newPlainText(context.getString(R.string.dialog_hint_invite_code), ((Team) this.argument).getInviteCode()));
                String copiedMessage = context.getString(R.string.comp_invite_copied);
                ((Callback) this.extra).invoke(new InfoEvent(Objects.requireNonNull(copiedMessage)));
                yield Unit.INSTANCE;
            }
            case 25 -> {
                long position = Positions.positionOf((PointerState) this.receiver);
                DensityScope density = (DensityScope) this.argument;
                // The position packs x in the high 32 bits and y in the low 32 bits as float bits.
                // Each coordinate is converted through the density scope and packed back the same
                // way for the hit test.
                float x = density.toPx(Float.intBitsToFloat((int) (position >> 32)));
                float y = density.toPx(Float.intBitsToFloat((int) (position & 4294967295L)));
                long xBits = Float.floatToRawIntBits(x);
                // The low half is masked with 0xFFFFFFFF so that a negative y bit pattern cannot
                // overwrite the high x bits when it is widened to long.
                yield ((Bounds) ((MutableValue) this.extra).getValue()).contains((long) Float.floatToRawIntBits(y) & 4294967295L | xBits << 32);
            }
            case 26 -> {
                ModeController controller = (ModeController) this.receiver;
                SessionFactory factory = (SessionFactory) this.argument;
                SessionCallback callback = (SessionCallback) this.extra;
                ModeConfig config;
                // A config is used only when the controller's capabilities report support;
                // otherwise the session is created with a null config and mode 0.
                if (((Capabilities) controller.capabilities.getValue()).isSupported()) {
                    config = controller.currentConfig();
                } else {
                    config = null;
                }

                Integer mode;
                resolved: {
                    if (config != null) {
                        Object defaultKey = ModeKeys.DEFAULT_KEY;
                        OptionStore options = config.settings.options;
                        Integer fallback = config.mode;
                        // The mode comes from the config's options under OPERATING_MODE, using
                        // config.mode when that key is absent.
                        mode = (Integer) options.getOrDefault(ModeKeys.OPERATING_MODE, fallback);
                        if (mode != null) {
                            break resolved;
                        }
                    }

                    if (config != null) {
                        mode = config.mode;
                    } else {
                        mode = null;
                    }
                }

                int operatingMode;
                // With a config, modes 1 and 0 map to themselves and any other value passes
                // through unchanged; for example, mode 5 gives 5. Without a config the mode is 0.
                if (config != null) {
                    if (mode != null && mode.intValue() == 1) {
                        operatingMode = 1;
                    } else if (mode == null || mode.intValue() != 0) {
                        operatingMode = mode;
                        if (operatingMode == 0 || operatingMode == 1) {
                            Log.e("", "Custom operating mode " + operatingMode + " conflicts with standard modes");
                            Logger4.failState("kotlin.Unit");
                            yield null;
                        }
                    } else {
                        operatingMode = 0;
                    }
                } else {
                    operatingMode = 0;
                }

                // The session is created with the resolved mode, the config (possibly null), the
                // callback and the controller's current extras map.
                yield factory.create(operatingMode, config, false, callback, (Map) controller.extras.getValue());
            }
            default -> {
                // Reached for every kind outside 0 through 26. It detaches the attach-state
                // listener from the view and removes the container listener from the view's
                // pooling holder.
                View view = (AbstractComposeView) this.receiver;
                view.removeOnAttachStateChangeListener((AttachStateListener) this.argument);
                PoolingContainers.getListenerHolder(view).listeners.remove((ContainerListener) this.extra);
                yield Unit.INSTANCE;
            }
        };
    }
}
