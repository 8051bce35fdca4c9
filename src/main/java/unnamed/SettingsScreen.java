/*
 * Draws the settings screen body as a lambda that receives padding, a je3 composer and change
 * flags. After the flags decide whether to run, g() opens one layout node with a padding-based
 * modifier and emits six titled sections, input, areas, reminder, return, server and UI, each a
 * header from string resources followed by a bordered rounded card. An untitled card and a
 * trailing spacer follow. The constructor only stores the preferences, states, view model,
 * launcher and actions handed on to each section's content object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.hxhapp.R;

public final class SettingsScreen implements ComposeLambda {
    public final SharedPreferences firstInputPrefs;
    public final SharedPreferences secondInputPrefs;
    public final MutableValue firstInputState;
    public final MutableValue secondInputState;
    public final MutableValue thirdInputState;
    public final MutableValue fourthInputState;
    public final MutableValue areasState;
    /**
     * Handed to the areas, reminder and return section content, so all three share the same state.
     */
    public final BooleanState sharedState;
    public final ProductArchiveViewModel viewModel;
    public final Context context;
    public final SharedPreferences reminderPrefs;
    public final ActivityLauncher2 launcher;
    public final MutableValue firstReminderState;
    public final MutableValue secondReminderState;
    public final MutableValue thirdReminderState;
    public final MutableValue fourthReminderState;
    public final MutableValue fifthReminderState;
    public final ActionFunction firstReminderAction;
    public final ActionFunction secondReminderAction;
    public final MutableValue firstReturnState;
    public final MutableValue secondReturnState;
    public final MutableValue thirdReturnState;
    public final ActionFunction firstServerAction;
    public final ActionFunction secondServerAction;
    public final ActionFunction uiAction;

    public SettingsScreen(SharedPreferences firstInputPrefs, SharedPreferences secondInputPrefs, MutableValue firstInputState, MutableValue secondInputState, MutableValue thirdInputState, MutableValue fourthInputState, MutableValue areasState, MutableValue sharedState, ProductArchiveViewModel viewModel, Context context, SharedPreferences reminderPrefs, ActivityLauncher2 launcher, MutableValue firstReminderState, MutableValue secondReminderState, MutableValue thirdReminderState, MutableValue fourthReminderState, MutableValue fifthReminderState, ActionFunction firstReminderAction, ActionFunction secondReminderAction, MutableValue firstReturnState, MutableValue secondReturnState, MutableValue thirdReturnState, ActionFunction firstServerAction, ActionFunction secondServerAction, ActionFunction uiAction) {
        this.firstInputPrefs = firstInputPrefs;
        this.secondInputPrefs = secondInputPrefs;
        this.firstInputState = firstInputState;
        this.secondInputState = secondInputState;
        this.thirdInputState = thirdInputState;
        this.fourthInputState = fourthInputState;
        this.areasState = areasState;
        this.sharedState = sharedState;
        this.viewModel = viewModel;
        this.context = context;
        this.reminderPrefs = reminderPrefs;
        this.launcher = launcher;
        this.firstReminderState = firstReminderState;
        this.secondReminderState = secondReminderState;
        this.thirdReminderState = thirdReminderState;
        this.fourthReminderState = fourthReminderState;
        this.fifthReminderState = fifthReminderState;
        this.firstReminderAction = firstReminderAction;
        this.secondReminderAction = secondReminderAction;
        this.firstReturnState = firstReturnState;
        this.secondReturnState = secondReturnState;
        this.thirdReturnState = thirdReturnState;
        this.firstServerAction = firstServerAction;
        this.secondServerAction = secondServerAction;
        this.uiAction = uiAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return g(obj, obj2, obj3);
    }

    public final Object g(Object obj, Object obj2, Object obj3) {
        Object padding = obj;
        je3 composer = (je3) obj2;
        // obj3 must be a non-null Integer, since unboxing null throws.
        int flags = (Integer) obj3;
        // Calling getClass() makes a null padding throw NullPointerException before any drawing.
        padding.getClass();
        // When neither bit of mask 6 is set, the composer is asked about padding: f() true adds 4,
        // false adds 2, so flags 0 with f() true becomes 4.
        if ((flags & 6) == 0) {
            flags |= composer.f(padding) ? 4 : 2;
        }
        // The second argument to R() is false only when flags & 19 equals 18, so flags 4 gives
        // true and flags 18 gives false. When R() returns false, U() is called and nothing is
        // drawn.
        if (composer.R(flags & 1, (flags & 19) != 18)) {
            // The padding enters only here, through RenderFactory.f, so every section below is
            // placed inside it.
            ComposeModifier modifier = RenderFactory.g(PreferencesHelper.c(kj4.a(RenderFactory.f(jq6.c, padding), nf9.b(composer).n, wt9.a), PreferencesHelper.b(composer), true), 14);
            zq1 glassEffect = xq1.a(new pq(14, new Checks((byte) 8)), Cache.n, composer, 6);
            // The composer's T value, folded to an int with Long.hashCode, is stored on the node a
            // few steps later.
            int compositeKeyHash = Long.hashCode(composer.T);
            mj5 compositionLocalMap = composer.l();
            ComposeModifier modifiers = ComposeUtils.composeSingle(composer, modifier);
            ConstantsHolder.defaultValue.getClass();
            // c0() opens the node that p(true) closes after the last section; when S is set the
            // node is created with c74.Z, otherwise l0() is called, so the open and close must
            // stay paired when sections change.
            composer.c0();
            if (composer.S) {
                composer.k(c74.Z);
            } else {
                composer.l0();
            }
            // Stores the glassEffect value, the composition local map, the key hash and, after
            // ika.c, the modifiers on the opened node.
            ika.d(cwa.g, composer, glassEffect);
            ika.d(cwa.f, composer, compositionLocalMap);
            ika.d(cwa.h, composer, Integer.valueOf(compositeKeyHash));
            ika.c(composer);
            ika.d(cwa.e, composer, modifiers);
            // Every section repeats this pattern: a header from a title and subtitle resource,
            // then qia.b drawing a full-width card with 14 corners, a border brush from the
            // theme's p color and an iq1.T or iq1.S background picked by vma.a; content comes from
            // yka.b with a fixed key.
            ComposeScreens.f(mea.b(R.string.screen_settings_sec_input, composer), mea.b(R.string.screen_settings_sec_input_sub, composer), composer, 0);
            ea6 shape = CornerShapes.a(14);
            eq1 borderBrush = QrShareHelper.a(nf9.b(composer).p, composer);
            qia.b(cz6.b(jq6.a, 1.0f, vma.a(composer) ? iq1.T : iq1.S, CornerShapes.a(14)), shape, borderBrush, null, yka.b(567566684, new ScreenSectionContent(this.firstInputPrefs, secondInputPrefs, this.firstInputState, secondInputState, thirdInputState, fourthInputState), composer), composer, 196608, 24);
            ComposeScreens.f(mea.b(R.string.screen_settings_sec_areas, composer), mea.b(R.string.screen_settings_sec_areas_sub, composer), composer, 0);
            ea6 shape2 = CornerShapes.a(14);
            eq1 borderBrush2 = QrShareHelper.a(nf9.b(composer).p, composer);
            // The areas card gives y00 the shared state and the view model along with areasState.
            qia.b(cz6.b(jq6.a, 1.0f, vma.a(composer) ? iq1.T : iq1.S, CornerShapes.a(14)), shape2, borderBrush2, null, yka.b(-1810415085, new y00(areasState, sharedState, viewModel), composer), composer, 196608, 24);
            ComposeScreens.f(mea.b(R.string.screen_settings_sec_reminder, composer), mea.b(R.string.screen_settings_sec_reminder_sub, composer), composer, 0);
            ea6 shape3 = CornerShapes.a(14);
            eq1 borderBrush3 = QrShareHelper.a(nf9.b(composer).p, composer);
            // The reminder card passes the most values: context, reminder preferences, launcher,
            // five reminder states, the shared state and both reminder actions.
            qia.b(cz6.b(jq6.a, 1.0f, vma.a(composer) ? iq1.T : iq1.S, CornerShapes.a(14)), shape3, borderBrush3, null, yka.b(133556820, new dw4(context, reminderPrefs, launcher, firstReminderState, sharedState, secondReminderState, thirdReminderState, fourthReminderState, fifthReminderState, firstReminderAction, secondReminderAction), composer), composer, 196608, 24);
            ComposeScreens.f(mea.b(R.string.screen_settings_sec_return, composer), mea.b(R.string.screen_settings_sec_return_sub, composer), composer, 0);
            ea6 shape4 = CornerShapes.a(14);
            eq1 borderBrush4 = QrShareHelper.a(nf9.b(composer).p, composer);
            // ScreenSectionContent is built again with a different argument list from the input
            // card: context, the return states, the shared state and the view model.
            qia.b(cz6.b(jq6.a, 1.0f, vma.a(composer) ? iq1.T : iq1.S, CornerShapes.a(14)), shape4, borderBrush4, null, yka.b(2077528725, new ScreenSectionContent(context, firstReturnState, secondReturnState, thirdReturnState, sharedState, viewModel), composer), composer, 196608, 24);
            ComposeScreens.f(mea.b(R.string.screen_settings_sec_server, composer), mea.b(R.string.screen_settings_sec_server_sub, composer), composer, 0);
            ea6 shape5 = CornerShapes.a(14);
            eq1 borderBrush5 = QrShareHelper.a(nf9.b(composer).p, composer);
            qia.b(cz6.b(jq6.a, 1.0f, vma.a(composer) ? iq1.T : iq1.S, CornerShapes.a(14)), shape5, borderBrush5, null, yka.b(-273466666, new aw4(firstServerAction, secondServerAction, (byte) 1), composer), composer, 196608, 24);
            ComposeScreens.f(mea.b(R.string.screen_settings_sec_ui, composer), mea.b(R.string.screen_settings_sec_ui_sub, composer), composer, 0);
            ea6 shape6 = CornerShapes.a(14);
            eq1 borderBrush6 = QrShareHelper.a(nf9.b(composer).p, composer);
            // The UI card's content is the fixed nq8.l rather than a new object, so it captures
            // none of this screen's fields.
            qia.b(cz6.b(jq6.a, 1.0f, vma.a(composer) ? iq1.T : iq1.S, CornerShapes.a(14)), shape6, borderBrush6, null, nq8.l, composer, 196608, 24);
            // A further card follows with no header of its own, holding content built from
            // uiAction.
            ea6 shape7 = CornerShapes.a(14);
            eq1 borderBrush7 = QrShareHelper.a(nf9.b(composer).p, composer);
            qia.b(cz6.b(jq6.a, 1.0f, vma.a(composer) ? iq1.T : iq1.S, CornerShapes.a(14)), shape7, borderBrush7, null, yka.b(-680490152, new ew4(uiAction, (byte) 0), composer), composer, 196608, 24);
            // A trailing spacer from oaa.a sits after the last card, before the node is closed.
            oaa.a(composer, jq6.e(nw4.a, 24));
            composer.p(true);
        } else {
            composer.U();
        }
        return at7.a;
    }
}
