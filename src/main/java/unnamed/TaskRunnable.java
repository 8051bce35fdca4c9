/*
 * Bundles up to four arguments with a type byte so one Runnable class can carry several unrelated
 * deferred jobs. These are closing a cascading submenu and opening another, running an on-device
 * event prediction for a clicked view, starting an insets animation, and filling and sending
 * vision or barcode log records. run() casts the stored fields to whatever types the chosen branch
 * needs, so the caller must pass arguments in the order that branch expects.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    public final byte type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the arguments in order as first through fourth. The boolean only distinguishes this
     * constructor from the other and is not read.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, byte b, boolean z) {
        this.type = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Rotates the arguments: the first one becomes fourth and the rest shift up, so new
     * TaskRunnable(a, b, c, d, t) stores first=b, second=c, third=d and fourth=a.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.type = b;
        this.fourth = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte type = this.type;
        String screenName = null;
        int index = 0;
        switch (type) {
            case 0:
                {
                    // The fourth argument's owner is the popup whose menus are being switched.
                    // Second is the hovered item, and first is the previously open submenu, if
                    // any.
                    CascadingPopup popup = (CascadingPopup) ((SubMenuHoverListener) this.fourth).owner;
                    MenuItemModel item = (MenuItemModel) this.second;
                    PopupMenuInfo nextInfo = (PopupMenuInfo) this.first;
                    if (nextInfo != null) {
                        // The close runs while the popup is marked to close immediately, and the
                        // flag is back to false before the new submenu opens.
                        popup.shouldCloseImmediately = true;
                        nextInfo.menu.close(false);
                        popup.shouldCloseImmediately = false;
                    }
                    // The submenu is opened only for an enabled item that has one; flag 4 is
                    // passed through to performItemAction.
                    if (item.isEnabled() && item.hasSubMenu()) {
                        ((MenuModel) this.third).performItemAction(item, null, 4);
                    }
                    return;
                }
            case 1:
                {
                    String viewText = (String) this.second;
                    Set crashingObjects = CrashGuard.crashingObjects;
                    // The whole prediction is skipped once CrashGuard has recorded this runnable
                    // as crashing.
                    if (!crashingObjects.contains(this)) {
                        try {
                            HashSet loggingBehaviors = SdkState.loggingBehaviors;
                            SdkChecks.ensureInitialized();
                            String appName = AppNames.getAppName(SdkState.applicationContext).toLowerCase();
                            // Features come from the app name and the view JSON in first. The
                            // fourth argument supplies the screen name when its class is not
                            // marked as crashing.
                            float[] features = FeatureExtractor.extractDense(appName, (JSONObject) this.first);
                            SuggestedEventHandler handler = (SuggestedEventHandler) this.fourth;
                            if (!crashingObjects.contains(SuggestedEventHandler.class)) {
                                try {
                                    screenName = handler.screenName;
                                } catch (Throwable t) {
                                    CrashGuard.handleThrowable(SuggestedEventHandler.class, t);
                                }
                            }
                            String text = FeatureExtractor.buildText(viewText, screenName, appName);
                            // With no features there is no prediction. A prediction is recorded
                            // under the key in third before any further handling.
                            if (features != null) {
                                String predicted = ModelRunner.predict(2, features, text);
                                if (predicted != null) {
                                    PredictionHistory.add((String) this.third, predicted);
                                    // The label other is stored but not processed further.
                                    if (!predicted.equals("other") && !CrashGuard.crashingObjects.contains(SuggestedEventHandler.class)) {
                                        try {
                                            SuggestedEventHandler.processResult(predicted, viewText, features);
                                        } catch (Throwable t) {
                                            CrashGuard.handleThrowable(SuggestedEventHandler.class, t);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Prediction failures are ignored.
                        } catch (Throwable t) {
                            // Plain Exceptions are ignored above, while other Throwables are
                            // passed to CrashGuard with this runnable as the source.
                            CrashGuard.handleThrowable(this, t);
                        }
                    }
                    return;
                }
            case 2:
                // Listeners are told the animation is starting before the animator begins, so they
                // see the start state ahead of its first update.
                InsetsAnimationImpl.dispatchOnStart((View) this.first, (InsetsAnimation) this.second, (AnimationBounds) this.third);
                ((ValueAnimator) this.fourth).start();
                return;
            case 3:
                {
                    EventLogger logger = (EventLogger) this.first;
                    LogRecord record = (LogRecord) this.second;
                    VisionEvent event = (VisionEvent) this.third;
                    String source = (String) this.fourth;
                    // This branch fills the record's payload with the vision event and attaches
                    // shared metadata before handing the record to the logger's transport.
                    PayloadBuilder payload = (PayloadBuilder) record.payload;
                    payload.event = event;
                    ScannerOptions options = (ScannerOptions) payload.options;
                    String modelName;
                    // A missing or empty model name is logged as NA; a present one is checked by
                    // ValueChecks.verify first.
                    if (options != null && !TextChecks.isNullOrEmpty(modelName = options.modelName)) {
                        ValueChecks.verify(modelName);
                    } else {
                        modelName = "NA";
                    }
                    LogEventBuilder metadata = new LogEventBuilder();
                    metadata.appName = logger.appName;
                    metadata.appVersion = logger.appVersion;
                    LanguageList languages;
                    // Language tags are computed from the system locales once and cached in a
                    // static field. The class lock keeps concurrent runs from building the list
                    // twice.
                    synchronized (EventLogger.class) {
                        languages = EventLogger.languageTags;
                        if (languages == null) {
                            LocaleListHolder locales = LocaleSupport.getLocales(Resources.getSystem().getConfiguration());
                            Object[] tags = new Object[4];
                            int count = 0;
                            while (index < locales.size()) {
                                Locale locale = locales.get(index);
                                LocaleMapping mapping = LocaleConstants.DEFAULT;
                                String languageTag = locale.toLanguageTag();
                                languageTag.getClass();
                                int needed = count + 1;
                                int length = tags.length;
                                if (length < needed) {
                                    // Grow the array by about half its size.
                                    int capacity = length + (length >> 1) + 1;
                                    // Growth is length plus half plus one, so 4 slots grow to 7.
                                    // If that still falls short, twice the highest one bit of
                                    // count is used, and a negative result from overflow is capped
                                    // at Integer.MAX_VALUE.
                                    if (capacity < needed) {
                                        int highestOneBit = Integer.highestOneBit(count);
                                        capacity = highestOneBit + highestOneBit;
                                    }
                                    if (capacity < 0) {
                                        capacity = Integer.MAX_VALUE;
                                    }
                                    tags = Arrays.copyOf(tags, capacity);
                                }
                                tags[count] = languageTag;
                                index++;
                                count = needed;
                            }
                            // The count is passed with the array because growth can leave extra
                            // empty slots at the end.
                            languages = ListFactory.fromArray(count, tags);
                            EventLogger.languageTags = languages;
                        }
                    }
                    metadata.languages = languages;
                    metadata.enabled = Boolean.TRUE;
                    metadata.identifier = modelName;
                    metadata.source = source;
                    // A present version override wins; otherwise the supplier gives the SDK
                    // version.
                    metadata.sdkVersion = logger.versionOverride.isPresent() ? (String) logger.versionOverride.get() : logger.versionSupplier.get();
                    metadata.level = 10;
                    metadata.mode = logger.mode;
                    record.metadata = metadata;
                    logger.transport.send(record);
                    return;
                }
            // Any type other than 0 to 3 does the barcode equivalent of branch 3. It builds the
            // language list with a LanguageListBuilder and caches it under the BundledEventLogger
            // class lock.
            default:
                {
                    BundledEventLogger logger = (BundledEventLogger) this.first;
                    LogRecord record = (LogRecord) this.second;
                    BarcodeEvent event = (BarcodeEvent) this.third;
                    String source = (String) this.fourth;
                    BundledPayloadBuilder payload = (BundledPayloadBuilder) record.payload;
                    payload.event = event;
                    BarcodeOptions options = (BarcodeOptions) payload.options;
                    String modelName;
                    // This is the same NA fallback as branch 3, with the null and empty checks
                    // written out.
                    if (options != null && (modelName = options.modelName) != null && !modelName.isEmpty()) {
                        ValueChecks.verify(modelName);
                    } else {
                        modelName = "NA";
                    }
                    LogEventBuilder metadata = new LogEventBuilder();
                    metadata.appName = logger.appName;
                    metadata.appVersion = logger.appVersion;
                    BundledLanguageList languages;
                    synchronized (BundledEventLogger.class) {
                        languages = BundledEventLogger.languageTags;
                        if (languages == null) {
                            LocaleListHolder locales = LocaleSupport.getLocales(Resources.getSystem().getConfiguration());
                            LanguageListBuilder builder = new LanguageListBuilder();
                            for (; index < locales.size(); index++) {
                                Locale locale = locales.get(index);
                                LocaleMapping mapping = LocaleConstants.DEFAULT;
                                builder.add(locale.toLanguageTag());
                            }
                            languages = builder.build();
                            BundledEventLogger.languageTags = languages;
                        }
                    }
                    metadata.languages = languages;
                    metadata.enabled = Boolean.TRUE;
                    metadata.identifier = modelName;
                    metadata.source = source;
                    metadata.sdkVersion = logger.versionOverride.isPresent() ? (String) logger.versionOverride.get() : logger.versionSupplier.get();
                    metadata.level = 10;
                    metadata.mode = logger.mode;
                    record.metadata = metadata;
                    logger.transport.send(record);
                    return;
                }
        }
    }
}
