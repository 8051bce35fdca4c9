/*
 * Dispatches on the kind byte to one of the behaviours in invoke, each of which works on the
 * captured target and the single argument. The behaviours include scroll-delta consumption for
 * grid and list models, lookups and queue appends, a query for soft-deleted product batches older
 * than a cutoff date, runner shutdown when an effect job completes, capture-result filtering, and
 * copying properties onto a graphics layer. The target's runtime type must match its kind, or the
 * cast in that branch throws ClassCastException. Kinds 0 to 28 have their own branch, and every
 * other value runs the graphics-layer default branch.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.Unit;

public final class ContinuationAdapter implements ConfigAction {
    /**
     * Selects the branch in invoke. It is fixed at construction, so one instance always performs
     * the same behaviour.
     */
    public final byte kind;
    /**
     * Cast to a different type in each branch, so it must be built with the type that its kind
     * expects.
     */
    public final Object target;

    public ContinuationAdapter(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Always uses kind 9, so invoke releases this buffer. The marker argument is not stored.
     */
    public ContinuationAdapter(DefaultBuffer defaultBuffer, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.kind = 9;
        this.target = defaultBuffer;
    }

    @Override // unnamed.ConfigAction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Task) this.target).valueAt((Integer) obj);
            case 1: {
                GridModel this_run = (GridModel) this.target;
                // The incoming value is negated into the model's direction, and the result at the
                // end is negated back, so the caller gets the consumed amount in its own sign.
                float delta = -((Float) obj).floatValue();
                // When the model cannot scroll in the requested direction, nothing is consumed and
                // pendingScroll is left untouched.
                if ((delta < 0.0f && !this_run.canScrollBackward()) || (delta > 0.0f && !this_run.canScrollForward())) {
                    delta = 0.0f;
                } else {
                    // The leftover should be within half a pixel on entry. A larger leftover is
                    // only reported and is still added to below.
                    if (!(Math.abs(this_run.pendingScroll) <= 0.5f)) {
                        ErrorReporter.report("entered drag with non-zero pending scroll");
                    }
                    // Sub-pixel amounts accumulate across calls. For example, 0.3 pending plus a
                    // 0.4 delta gives 0.7, which exceeds 0.5, so a one-pixel shift (round of 0.7)
                    // is attempted.
                    this_run.pendingScroll = delta + this_run.pendingScroll;
                    if (Math.abs(this_run.pendingScroll) > 0.5f) {
                        float pending = this_run.pendingScroll;
                        int rounded = MathUtils.roundToInt(pending);
                        // tryShift tries to reuse the current measure result moved by the rounded
                        // pixels instead of measuring again, and null means the shift is not
                        // possible. The flag passed in is the inverse of inLookahead.
                        GridMeasureResult shifted = ((GridMeasureResult) ((SnapshotState) this_run.layoutInfoState).getValue()).tryShift(rounded, !this_run.inLookahead);
                        if (shifted != null) {
                            GridMeasureResult lookahead = this_run.lookaheadResult;
                            if (lookahead != null) {
                                // When a lookahead result exists it must shift too. If it cannot,
                                // the fast path is abandoned so that the two results never
                                // diverge.
                                GridMeasureResult lookaheadShifted = lookahead.tryShift(rounded, true);
                                if (lookaheadShifted != null) {
                                    this_run.lookaheadResult = lookaheadShifted;
                                } else {
                                    shifted = null;
                                }
                            }
                        }
                        if (shifted != null) {
                            // Fast path: apply the shifted result, trigger placement, and report
                            // as consumed whatever pendingScroll lost while the result was
                            // applied.
                            this_run.applyMeasureResult(shifted, this_run.inLookahead, true);
                            this_run.placementTrigger.setValue(Unit.INSTANCE);
                            this_run.onScrolled(pending - this_run.pendingScroll, shifted);
                        } else {
                            // Slow path: force a remeasure if a remeasurement hook is attached,
                            // then report against the current layout info.
                            Remeasurement remeasurement = this_run.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure();
                            }
                            this_run.onScrolled(pending - this_run.pendingScroll, this_run.layoutInfo());
                        }
                    }
                    // More than half a pixel still pending means that part was not used. It is
                    // taken off delta and dropped, so a delta of 10 with 3 left over reports 7.
                    if (!(Math.abs(this_run.pendingScroll) <= 0.5f)) {
                        delta -= this_run.pendingScroll;
                        this_run.pendingScroll = 0.0f;
                    }
                }
                return Float.valueOf(-delta);
            }
            case 2: {
                LazyListOwner this_run2 = (LazyListOwner) this.target;
                return new IndexedAction(this_run2, (byte) 8);
            }
            case 3: {
                LazyGridOwner this_run3 = (LazyGridOwner) this.target;
                return new IndexedAction(this_run3, (byte) 10);
            }
            case 4: {
                SwipeRefreshController this$0 = (SwipeRefreshController) this.target;
                return this$0.resolve((Integer) obj, this$0.swipeRefreshState);
            }
            case 5: {
                // Same algorithm as kind 1 for the list model. It also sets dragStarted and rounds
                // with Math.round.
                ListModel this_run4 = (ListModel) this.target;
                float delta = -((Float) obj).floatValue();
                if ((delta < 0.0f && !this_run4.canScrollBackward()) || (delta > 0.0f && !this_run4.canScrollForward())) {
                    delta = 0.0f;
                } else {
                    if (!(Math.abs(this_run4.pendingScroll) <= 0.5f)) {
                        ErrorReporter.report("entered drag with non-zero pending scroll");
                    }
                    // Set only when scrolling in this direction is possible, and before the
                    // accumulation.
                    this_run4.dragStarted = true;
                    this_run4.pendingScroll = delta + this_run4.pendingScroll;
                    if (Math.abs(this_run4.pendingScroll) > 0.5f) {
                        float pending = this_run4.pendingScroll;
                        int round = Math.round(pending);
                        ListMeasureResult shifted = ((ListMeasureResult) ((SnapshotState) this_run4.layoutInfoState).getValue()).tryShift(round, !this_run4.inLookahead);
                        if (shifted != null) {
                            ListMeasureResult lookahead = this_run4.lookaheadResult;
                            if (lookahead != null) {
                                ListMeasureResult lookaheadShifted = lookahead.tryShift(round, true);
                                if (lookaheadShifted != null) {
                                    this_run4.lookaheadResult = lookaheadShifted;
                                } else {
                                    shifted = null;
                                }
                            }
                        }
                        if (shifted != null) {
                            this_run4.applyMeasureResult(shifted, this_run4.inLookahead, true);
                            this_run4.placementTrigger.setValue(Unit.INSTANCE);
                            this_run4.onScrolled(pending - this_run4.pendingScroll, shifted);
                        } else {
                            Remeasurement remeasurement = this_run4.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure();
                            }
                            this_run4.onScrolled(pending - this_run4.pendingScroll, this_run4.layoutInfo());
                        }
                    }
                    if (!(Math.abs(this_run4.pendingScroll) <= 0.5f)) {
                        delta -= this_run4.pendingScroll;
                        this_run4.pendingScroll = 0.0f;
                    }
                }
                return Float.valueOf(-delta);
            }
            case 6: {
                ValueFilter filter = (ValueFilter) this.target;
                // A null filter accepts every value.
                return filter != null ? filter.accept(obj) : true;
            }
            case 7: {
                CameraController2 cameraController2 = (CameraController2) this.target;
                // Ignores the argument and returns the controller's current pendingResult.
                return cameraController2.pendingResult;
            }
            case 8:
                return ((ItemProvider) this.target).itemAt((Integer) obj);
            case 9: {
                DefaultBuffer this$02 = (DefaultBuffer) this.target;
                // Releases the buffer with a null argument and returns Unit.
                this$02.release(null);
                return Unit.INSTANCE;
            }
            case 10:
                ((IntState) this.target).setIntValue((int) (((PackedIntPair) obj).packedValue >> 32));
                return Unit.INSTANCE;
            case 11:
                ((NodeVisitor) this.target).visit((TreeNode) obj);
                // Always reports true after visiting the node.
                return Boolean.TRUE;
            case 12:
                ((RingDeque) ((QueueOwner) this.target).queue).addLast(obj);
                return Unit.INSTANCE;
            case 13: {
                // The argument is the connection. The query returns soft-deleted batches whose
                // deleted_at is before this cutoff, oldest first.
                Date cutoff = (Date) this.target;
                SQLiteStatement statement = ((SQLiteConnection) obj)
                        .prepare("SELECT * FROM product_batches WHERE is_deleted = 1 AND deleted_at < ? ORDER BY deleted_at ASC LIMIT ?");
                ArrayList list;
                try {
                    Long cutoffTimestamp = DateConverters.toTimestamp(cutoff);
                    // A null timestamp binds SQL NULL, and deleted_at < NULL is never true, so the
                    // query then returns an empty list.
                    if (cutoffTimestamp == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindLong(1, cutoffTimestamp);
                    }
                    // At most 50 rows per call, so a caller that wants every matching row has to
                    // call again.
                    statement.bindLong(2, 50L);
                    // Column indexes are resolved once before stepping, and any missing column
                    // throws before a row is read.
                    int idIndex = StatementUtil.getColumnIndexOrThrow(statement, "id");
                    int barcodeIndex = StatementUtil.getColumnIndexOrThrow(statement, "barcode");
                    int productNameIndex = StatementUtil.getColumnIndexOrThrow(statement, "product_name");
                    int manufactureDateIndex = StatementUtil.getColumnIndexOrThrow(statement, "manufacture_date");
                    int shelfLifeIndex = StatementUtil.getColumnIndexOrThrow(statement, "shelf_life");
                    int shelfLifeUnitIndex = StatementUtil.getColumnIndexOrThrow(statement, "shelf_life_unit");
                    int expirationDateIndex = StatementUtil.getColumnIndexOrThrow(statement, "expiration_date");
                    int returnableIndex = StatementUtil.getColumnIndexOrThrow(statement, "returnable");
                    int quantityIndex = StatementUtil.getColumnIndexOrThrow(statement, "quantity");
                    int areaIndex = StatementUtil.getColumnIndexOrThrow(statement, "area");
                    int categoryIndex = StatementUtil.getColumnIndexOrThrow(statement, "category");
                    int saveTimeIndex = StatementUtil.getColumnIndexOrThrow(statement, "save_time");
                    int noteIndex = StatementUtil.getColumnIndexOrThrow(statement, "note");
                    int isCheckedIndex = StatementUtil.getColumnIndexOrThrow(statement, "is_checked");
                    int teamIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "team_id");
                    int uploaderRoleIndex = StatementUtil.getColumnIndexOrThrow(statement, "uploader_role");
                    int uploaderNameIndex = StatementUtil.getColumnIndexOrThrow(statement, "uploader_name");
                    int versionIndex = StatementUtil.getColumnIndexOrThrow(statement, "version");
                    int lastModifiedIndex = StatementUtil.getColumnIndexOrThrow(statement, "last_modified");
                    int localDirtyAtIndex = StatementUtil.getColumnIndexOrThrow(statement, "local_dirty_at");
                    int objectIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "object_id");
                    int isDeletedIndex = StatementUtil.getColumnIndexOrThrow(statement, "is_deleted");
                    int deletedByIndex = StatementUtil.getColumnIndexOrThrow(statement, "deleted_by");
                    int deletedAtIndex = StatementUtil.getColumnIndexOrThrow(statement, "deleted_at");
                    list = new ArrayList<>();
                    // Each step maps one row. Nullable text columns turn SQL NULL into Java null,
                    // and integer columns are read directly.
                    while (statement.step()) {
                        ProductBatch batch = new BatchRecord();
                        batch.setId(statement.getLong(idIndex));
                        batch.setBarcode(statement.isNull(barcodeIndex) ? null : statement.getText(barcodeIndex));
                        batch.setProductName(statement.isNull(productNameIndex) ? null : statement.getText(productNameIndex));
                        batch.setManufactureDate(statement.isNull(manufactureDateIndex) ? null : statement.getText(manufactureDateIndex));
                        // The stored long is narrowed to int, so values outside the int range
                        // wrap.
                        batch.setShelfLife((int) statement.getLong(shelfLifeIndex));
                        batch.setShelfLifeUnit(statement.isNull(shelfLifeUnitIndex) ? null : statement.getText(shelfLifeUnitIndex));
                        batch.setExpirationDate(statement.isNull(expirationDateIndex) ? null : statement.getText(expirationDateIndex));
                        batch.setReturnable(statement.isNull(returnableIndex) ? null : statement.getText(returnableIndex));
                        batch.setQuantity((int) statement.getLong(quantityIndex));
                        batch.setArea(statement.isNull(areaIndex) ? null : statement.getText(areaIndex));
                        batch.setCategory(statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex));
                        String saveTime;
                        if (statement.isNull(saveTimeIndex)) {
                            saveTime = null;
                        } else {
                            saveTime = statement.getText(saveTimeIndex);
                        }
                        batch.setSaveTime(saveTime);
                        batch.setNote(statement.isNull(noteIndex) ? null : statement.getText(noteIndex));
                        // A stored integer flag: any non-zero value means checked. The same rule
                        // applies to is_deleted below.
                        batch.setChecked((int) statement.getLong(isCheckedIndex) != 0);
                        batch.setTeamId(statement.isNull(teamIdIndex) ? null : statement.getText(teamIdIndex));
                        String uploaderRole;
                        if (statement.isNull(uploaderRoleIndex)) {
                            uploaderRole = null;
                        } else {
                            uploaderRole = statement.getText(uploaderRoleIndex);
                        }
                        batch.setUploaderRole(uploaderRole);
                        String uploaderName;
                        if (statement.isNull(uploaderNameIndex)) {
                            uploaderName = null;
                        } else {
                            uploaderName = statement.getText(uploaderNameIndex);
                        }
                        batch.setUploaderName(uploaderName);
                        batch.setVersion(statement.getLong(versionIndex));
                        // last_modified may be NULL. It is passed through as a null Long, and
                        // DateConverters turns the stored long back into a date.
                        batch.setLastModified(DateConverters.fromTimestamp(statement.isNull(lastModifiedIndex) ? null
                                : Long.valueOf(statement.getLong(lastModifiedIndex))));
                        batch.setLocalDirtyAt(statement.getLong(localDirtyAtIndex));
                        batch.setObjectId(statement.isNull(objectIdIndex) ? null : statement.getText(objectIdIndex));
                        batch.setDeleted((int) statement.getLong(isDeletedIndex) != 0);
                        batch.setDeletedBy(statement.isNull(deletedByIndex) ? null : statement.getText(deletedByIndex));
                        batch.setDeletedAt(DateConverters.fromTimestamp(statement.isNull(deletedAtIndex) ? null : Long.valueOf(statement.getLong(deletedAtIndex))));
                        list.add(batch);
                    }
                } finally {
                    // Runs whether the mapping succeeds or throws, so the statement never stays
                    // open. Exceptions still reach the caller.
                    statement.close();
                }
                return list;
            }
            case 14:
                ((RingDeque) ((PendingQueueHolder) this.target).pending).addLast(obj);
                return Unit.INSTANCE;
            case 15: {
                ProgressSource progressSource = (ProgressSource) this.target;
                SemanticsScope semanticsScope = (SemanticsScope) obj;
                // Range info is written only for progress above zero. At zero or below the
                // semantics scope is left unchanged.
                if (progressSource.progress() > 0.0f) {
                    RangeInfo rangeInfo = new RangeInfo(progressSource.progress(), new FloatRange(1.0f));
                    semanticsScope.set(PreferenceKeys.rangeInfo, rangeInfo);
                }
                return Unit.INSTANCE;
            }
            case 16:
                ((ValueListener) this.target).onValue(obj);
                return Unit.INSTANCE;
            case 17: {
                CompositionRunner runner = (CompositionRunner) this.target;
                Throwable cause = (Throwable) obj;
                // The completion cause is kept as the cause of the new cancellation, so the reason
                // is kept when the job is cancelled or when it is stored as closeCause.
                CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
                cancellationException.initCause(cause);
                // The job check and the state transition happen together under stateLock, so other
                // holders of the lock never see one without the other.
                synchronized (runner.stateLock) {
                    RunnerJob job = runner.runnerJob;
                    // With a running job, the runner moves to ShuttingDown, cancels the job, drops
                    // the pending continuation and lets a completion action finish the shutdown.
                    // Without a job it goes straight to ShutDown and records the cancellation as
                    // closeCause.
                    if (job != null) {
                        runner.state.update(null, RunnerState.ShuttingDown);
                        job.cancel(cancellationException);
                        runner.resumeContinuation = null;
                        job.invokeOnCompletion(new CompletionAction(runner, cause, (byte) 13));
                    } else {
                        runner.closeCause = cancellationException;
                        runner.state.update(null, RunnerState.ShutDown);
                    }
                }
                return Unit.INSTANCE;
            }
            case 18:
                ((EventReceiver) this.target).receive((InputEvent) obj);
                return Unit.INSTANCE;
            case 19: {
                Map this_all = (Map) this.target;
                CaptureResultWrapper it = (CaptureResultWrapper) obj;
                // Each key's list in the map must contain the capture result's value for that key.
                // The first miss returns false, and an empty map returns true.
                Iterator iterator = this_all.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
                    List list = (List) entry.getValue();
                    if (!CollectionUtils.contains((Iterable) list, it.values.get(key))) {
                        return Boolean.FALSE;
                    }
                }
                return Boolean.TRUE;
            }
            case 20: {
                DatabaseHolder databaseHolder = (DatabaseHolder) this.target;
                SupportSQLiteDatabase it3 = (SupportSQLiteDatabase) obj;
                // Keeps the database handed over by the caller in the holder.
                databaseHolder.database = it3;
                return Unit.INSTANCE;
            }
            case 21: {
                ValueFilter filter = ((FilterHolder) this.target).filter;
                // Same rule as kind 6, but the filter is read from the holder on every call, so
                // later changes to the holder take effect.
                return filter != null ? filter.accept(obj) : true;
            }
            case 22: {
                ScrollPosition scrollPosition = (ScrollPosition) this.target;
                float floatValue = ((Float) obj).floatValue();
                IntState state = scrollPosition.value;
                // The requested position includes the fractional remainder left by earlier calls.
                // For example, value 10, delta 0.4 and remainder 0.3 give 10.7, so 0.7 is
                // consumed, the value becomes 11 and the remainder becomes -0.3.
                float requested = state.getIntValue() + floatValue + scrollPosition.remainder;
                float clamped = RangeUtils.coerceIn(requested, 0.0f, scrollPosition.maxValue.getIntValue());
                // True when no clamping happened. In that case the full delta is reported as
                // consumed even though only a rounded amount moved the int value.
                boolean z = requested == clamped;
                float consumed = clamped - state.getIntValue();
                int roundedConsumed = Math.round(consumed);
                state.setIntValue(state.getIntValue() + roundedConsumed);
                scrollPosition.remainder = consumed - roundedConsumed;
                // Clamped case: with value 10, maximum 12 and delta 3.6, the result is clamped to
                // 12, so 2 is reported instead of 3.6.
                if (!z) {
                    floatValue = consumed;
                }
                return Float.valueOf(floatValue);
            }
            case 23: {
                OffsetCalculator calculator = (OffsetCalculator) this.target;
                long packed = ((PackedOffset) obj).packedValue;
                // Combines the calculator's origin and bounds with the incoming packed offset, and
                // wraps the resulting long as a new offset.
                return new PackedOffset(calculator.compute(calculator.origin, packed, calculator.bounds));
            }
            case 24: {
                Config config = (Config) this.target;
                Item item = (Item) obj;
                long position = item.position();
                Modifier2 modifier2 = (Modifier2) config.state;
                boolean handled = true;
                TextLayoutHolder layoutHolder;
                // Handled only when the field is enabled, its text is non-empty and a text layout
                // exists. Otherwise the selection is left untouched.
                if (!modifier2.isEnabled() || modifier2.textFieldValue().annotatedString.text.length() == 0
                        || (layoutHolder = (TextLayoutHolder) modifier2.layoutResult) == null || layoutHolder.layout() == null) {
                    handled = false;
                } else {
                    config.updateSelection(modifier2.textFieldValue(), position, false, SelectionModes.standard);
                }
                // The item is consumed only when the selection was updated, so unhandled items are
                // left for others.
                if (handled) {
                    item.consume();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                SemanticsDescriptor this$03 = (SemanticsDescriptor) this.target;
                SemanticsScope semantics = (SemanticsScope) obj;
                SemanticsProps.apply(semantics, this$03.value);
                return Unit.INSTANCE;
            }
            case 26: {
                ValueSource valueSource = (ValueSource) this.target;
                ((List) obj).add((Float) valueSource.current());
                return Boolean.TRUE;
            }
            case 27:
                // Returns whatever the lazy value's get produces.
                return ((LazyValue) this.target).get();
            case 28: {
                ShadowSpec this_run5 = (ShadowSpec) this.target;
                LayerScope it5 = (LayerScope) obj;
                // Elevation is three times the layer's density, so a density of 2.0 gives 6.0. The
                // remaining properties are copied from the spec.
                it5.setShadowElevation(it5.density.getDensity() * 3.0f);
                it5.setShape(this_run5.shape);
                it5.setClip(this_run5.clip);
                it5.setAmbientShadowColor(this_run5.ambientShadowColor);
                it5.setSpotShadowColor(this_run5.spotShadowColor);
                return Unit.INSTANCE;
            }
            default: {
                // Copies every layer property from the node. Some are set through setters, while
                // others are compared first and set a dirty bit only when their value changes, so
                // unchanged values leave the layer clean.
                GraphicsLayerNode this_run6 = (GraphicsLayerNode) this.target;
                LayerScope $this$graphicsLayer = (LayerScope) obj;
                $this$graphicsLayer.setScaleX(this_run6.scaleX);
                $this$graphicsLayer.setScaleY(this_run6.scaleY);
                $this$graphicsLayer.setAlpha(this_run6.alpha);
                $this$graphicsLayer.setTranslationX(this_run6.translationX);
                $this$graphicsLayer.setTranslationY(this_run6.translationY);
                $this$graphicsLayer.setShadowElevation(this_run6.shadowElevation);
                float rotationX = this_run6.rotationX;
                if ($this$graphicsLayer.rotationX != rotationX) {
                    $this$graphicsLayer.dirtyFlags |= 256;
                    $this$graphicsLayer.rotationX = rotationX;
                }
                float rotationY = this_run6.rotationY;
                if ($this$graphicsLayer.rotationY != rotationY) {
                    $this$graphicsLayer.dirtyFlags |= 512;
                    $this$graphicsLayer.rotationY = rotationY;
                }
                $this$graphicsLayer.setRotationZ(this_run6.rotationZ);
                float cameraDistance = this_run6.cameraDistance;
                if ($this$graphicsLayer.cameraDistance != cameraDistance) {
                    $this$graphicsLayer.dirtyFlags |= 2048;
                    $this$graphicsLayer.cameraDistance = cameraDistance;
                }
                $this$graphicsLayer.setTransformOrigin(this_run6.transformOrigin);
                $this$graphicsLayer.setShape(this_run6.shape);
                $this$graphicsLayer.setClip(this_run6.clip);
                $this$graphicsLayer.setAmbientShadowColor(this_run6.ambientShadowColor);
                $this$graphicsLayer.setSpotShadowColor(this_run6.spotShadowColor);
                int compositingStrategy = this_run6.compositingStrategy;
                if ($this$graphicsLayer.compositingStrategy != compositingStrategy) {
                    $this$graphicsLayer.dirtyFlags |= 32768;
                    $this$graphicsLayer.compositingStrategy = compositingStrategy;
                }
                int blendMode = this_run6.blendMode;
                if ($this$graphicsLayer.blendMode != blendMode) {
                    $this$graphicsLayer.dirtyFlags |= 524288;
                    $this$graphicsLayer.blendMode = blendMode;
                }
                ColorFilterValue colorFilter = this_run6.colorFilter;
                // The color filter and the render effect are compared by value equality rather
                // than identity, so equal but distinct objects do not mark the layer dirty.
                if (!Equality.areEqual($this$graphicsLayer.colorFilter, colorFilter)) {
                    $this$graphicsLayer.dirtyFlags |= 262144;
                    $this$graphicsLayer.colorFilter = colorFilter;
                }
                RenderEffectValue renderEffect = this_run6.renderEffect;
                if (!Equality.areEqual($this$graphicsLayer.renderEffect, renderEffect)) {
                    $this$graphicsLayer.dirtyFlags |= 1048576;
                    $this$graphicsLayer.renderEffect = renderEffect;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
