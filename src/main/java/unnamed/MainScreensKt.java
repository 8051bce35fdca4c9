/*
 * Renders the main Compose screens and their dialogs from a ProductArchiveViewModel's uiState. It also holds
 * two helpers that run an undelivered-element handler and gather what it throws. MainScreen reads
 * the state and remembers dialog flags, a saveable screen string and the "app_settings"
 * preferences. It then runs two effects and shows the dialogs, followed by SettingsScreen,
 * BackupScreen or a scaffold that receives the callbacks. MainContent lays out six cards, a
 * collapsible note row, a bottom bar and dialogs gated by remembered booleans or uiState fields.
 * Each composable packs per-parameter bits into dirty ints and ends by storing a restart object
 * that carries its original arguments.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.hxhapp.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.coroutines.CoroutineContext;

/**
 * Abstract and without fields, so it keeps no screen state of its own; every value lives in the
 * composer slots, the view model or the remembered holders created inside each method.
 */
public abstract class MainScreensKt {
    /**
     * Draws the main form page. viewModel supplies uiState and is handed to every card and dialog,
     * onAction goes only to the second card and onMore only to the first. onMore is not checked
     * when dirty is built, so its bits can come only from $changed.
     */
    public static final void MainContent(ProductArchiveViewModel viewModel, mc3 onAction, mc3 onMore, je3 $composer, int $changed) {
        $composer.a0(-1703731361);
        // Each parameter owns a bit slot: viewModel contributes 4 or 2 and onAction 32 or 16,
        // depending on $composer.h. Example: with $changed = 0x80 and both checks false, dirty =
        // 0x80|2|16 = 0x92, so dirty & 0x93 equals 146 and the second argument below is false.
        int dirty = $changed | ($composer.h(viewModel) ? 4 : 2) | ($composer.h(onAction) ? 32 : 16);
        if ($composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            // uiState.getValue() is called again wherever the state is needed, so later reads such
            // as returnStatus see the current CategoryState; form and isNoteExpanded are captured
            // once and stay fixed for this pass.
            r05 uiState = z9a.a(viewModel.uiState, $composer);
            ProductFormState form = ((CategoryState) uiState.getValue()).productForm;
            boolean isNoteExpanded = form.isNoteExpanded;
            pk3 scope = (pk3) $composer.j(sw1.l);
            Context context = (Context) $composer.j(jd.b);
            // Each of the five dialog flags is created as a false state only when the read-back
            // value is the shared sentinel bw1.a; otherwise the stored holder is reused, so a flag
            // set during one pass is still set on the next. Nothing but their position tells the
            // five holders apart, so their order must not change between passes.
            Object remembered = $composer.O();
            iwa empty = bw1.a;
            if (remembered == empty) {
                remembered = States.mutableStateOf(Boolean.FALSE);
                $composer.i0(remembered);
            }
            r05 showHelpDialog = (r05) remembered;
            Object remembered1 = $composer.O();
            if (remembered1 == empty) {
                remembered1 = States.mutableStateOf(Boolean.FALSE);
                $composer.i0(remembered1);
            }
            r05 showOptionsDialog = (r05) remembered1;
            Object remembered2 = $composer.O();
            if (remembered2 == empty) {
                remembered2 = States.mutableStateOf(Boolean.FALSE);
                $composer.i0(remembered2);
            }
            r05 showNoteDialog = (r05) remembered2;
            Object remembered3 = $composer.O();
            if (remembered3 == empty) {
                remembered3 = States.mutableStateOf(Boolean.FALSE);
                $composer.i0(remembered3);
            }
            r05 showPrimaryInputDialog = (r05) remembered3;
            Object remembered4 = $composer.O();
            if (remembered4 == empty) {
                remembered4 = States.mutableStateOf(Boolean.FALSE);
                $composer.i0(remembered4);
            }
            r05 showSecondaryInputDialog = (r05) remembered4;
            w33 fillMaxSize = jq6.c;
            qw4 rootModifier = iz9.d(fillMaxSize, iz9.a);
            pr4 boxPolicy = u40.c(ko1.b, false);
            // Node setup shared by the box, column and row: capture the key hash, local map and
            // materialized modifier, branch on $composer.S between the constructor call and l0(),
            // then apply measure policy, local map, key hash and modifier through the cwa setters.
            int compositeKeyHash = Long.hashCode($composer.T);
            mj5 localMap = $composer.l();
            qw4 materialized = dla.d($composer, rootModifier);
            vv1.n0.getClass();
            $composer.c0();
            boolean inserting = $composer.S;
            vm3 constructor = c74.Z;
            if (inserting) {
                $composer.k(constructor);
            } else {
                $composer.l0();
            }
            fv1 setMeasurePolicy = cwa.g;
            ika.d(setMeasurePolicy, $composer, boxPolicy);
            fv1 setLocalMap = cwa.f;
            ika.d(setLocalMap, $composer, localMap);
            Integer keyHash = compositeKeyHash;
            fv1 setCompositeKeyHash = cwa.h;
            ika.d(setCompositeKeyHash, $composer, keyHash);
            ika.c($composer);
            fv1 setModifier = cwa.e;
            ika.d(setModifier, $composer, materialized);
            qw4 columnModifier = zq9.j(ru9.c(fillMaxSize, ru9.b($composer), true), 14.0F, 12.0F, 14.0F, 80.0F);
            // Children of this column are spaced by the pq arrangement built with 10, and each of
            // the six cards below is a direct child.
            zq1 columnPolicy = xq1.a(new pq(10.0F, new f1((byte) 8)), ko1.n, $composer, 6);
            int columnKeyHash = Long.hashCode($composer.T);
            mj5 columnLocalMap = $composer.l();
            qw4 columnMaterialized = dla.d($composer, columnModifier);
            $composer.c0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.l0();
            }
            ika.d(setMeasurePolicy, $composer, columnPolicy);
            ika.d(setLocalMap, $composer, columnLocalMap);
            // The column and row pass their key hash through
            // ComposeOutlines.updateCompositeKeyHash, while the box uses a direct ika.d call with
            // setCompositeKeyHash.
            n30.u(columnKeyHash, $composer, setCompositeKeyHash, $composer);
            ika.d(setModifier, $composer, columnMaterialized);
            w33 fillMaxWidth = jq6.a;
            // All six cards get the same width, shape 14 and color from nf9.b(...).p; only their
            // content lambdas differ. showPrimaryInputDialog and showNoteDialog gate dialogs drawn
            // later in this method, while showHelpDialog and showOptionsDialog are only handed to
            // cards.
            qia.b(fillMaxWidth, fa6.a(14.0F), oia.a(nf9.b($composer).p, $composer), oia.b(1.0F, 62),
                    yka.b(-565454799, new FormCardContent(scope, onMore, showHelpDialog, form, uiState, viewModel,
                            showPrimaryInputDialog), $composer), $composer, 196614, 16);
            qia.b(fillMaxWidth, fa6.a(14.0F), oia.a(nf9.b($composer).p, $composer), oia.b(1.0F, 62),
                    yka.b(312591770, new FormSectionContent(form, viewModel, scope, onAction, (byte) 1), $composer),
                    $composer, 196614, 16);
            qia.b(fillMaxWidth, fa6.a(14.0F), oia.a(nf9.b($composer).p, $composer), oia.b(1.0F, 62),
                    yka.b(-172353479, new OptionsCardContent(form, viewModel, uiState, scope, showOptionsDialog,
                            showSecondaryInputDialog), $composer), $composer, 196614, 16);
            // Only this card receives the Context read from jd.b; the card at 107 reuses
            // SectionCardContent with a different constructor and variant 2.
            qia.b(fillMaxWidth, fa6.a(14.0F), oia.a(nf9.b($composer).p, $composer), oia.b(1.0F, 62),
                    yka.b(-657298728, new SectionCardContent(form, context, viewModel), $composer), $composer, 196614,
                    16);
            qia.b(fillMaxWidth, fa6.a(14.0F), oia.a(nf9.b($composer).p, $composer), oia.b(1.0F, 62),
                    yka.b(-1142243977, new SectionCardContent(form, viewModel, scope, (byte) 2), $composer), $composer,
                    196614, 16);
            qia.b(fillMaxWidth, fa6.a(14.0F), oia.a(nf9.b($composer).p, $composer), oia.b(1.0F, 62),
                    yka.b(-1627189226, new FormSectionContent(form, viewModel, scope, showNoteDialog, (byte) 2),
                            $composer), $composer, 196614, 16);
            // viewModelBits keeps viewModel's slot from dirty. A new action is built when that
            // slot is 4, when $composer.h(viewModel) is true, or when nothing has been stored yet.
            // Example: slot 2 with h false gives 0, so the stored ViewModelAction(25) is reused.
            int viewModelBits = dirty & 0xe;
            int viewModelChanged = viewModelBits != 4 && !$composer.h(viewModel) ? 0 : 1;
            Object toggleNote = $composer.O();
            if (viewModelChanged != 0 || toggleNote == empty) {
                toggleNote = new ViewModelAction(viewModel, (byte) 25);
                $composer.i0(toggleNote);
            }
            // toggleNote goes to sc5.d on the full-width row modifier with padding 4 and 4, so the
            // label and arrow children share that single action.
            qw4 noteRowModifier = zq9.h(sc5.d(fillMaxWidth, false, null, (mc3) toggleNote, 15), 4.0F, 4.0F);
            y10 centerVertically = ko1.l;
            pa6 rowPolicy = oa6.a(sq.a, centerVertically, $composer, 48);
            int rowKeyHash = Long.hashCode($composer.T);
            mj5 rowLocalMap = $composer.l();
            qw4 rowMaterialized = dla.d($composer, noteRowModifier);
            $composer.c0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.l0();
            }
            ika.d(setMeasurePolicy, $composer, rowPolicy);
            ika.d(setLocalMap, $composer, rowLocalMap);
            n30.u(rowKeyHash, $composer, setCompositeKeyHash, $composer);
            ika.d(setModifier, $composer, rowMaterialized);
            int labelGroupKey;
            int labelResId;
            // The label resource flips with isNoteExpanded, and each string has its own group key
            // passed to groupedString.
            if (isNoteExpanded) {
                labelGroupKey = 1640593905;
                labelResId = R.string.screen_main_note_collapse;
            } else {
                labelGroupKey = 1640595696;
                labelResId = R.string.main_more_options_remark;
            }
            String label = StringOutlines.groupedString($composer, labelGroupKey, labelResId, $composer, false);
            ii7 labelStyle = nf9.c($composer).k;
            nh7.b(label, null, nf9.b($composer).a, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, $composer,
                    0, 0, 131066);
            // Arrow icons are built once and cached in their holder fields
            is3 arrowIcon;
            // The icon follows the same isNoteExpanded snapshot as the label, so within one pass
            // the label and arrow always agree.
            if (isNoteExpanded) {
                arrowIcon = ro.b;
                if (arrowIcon == null) {
                    // Both builders use a 24 by 24 size and the same fill from eq1.b; the two
                    // icons differ only in their path element lists.
                    hs3 builder = new hs3("Filled.KeyboardArrowUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = sx7.a;
                    nt6 fill = new nt6(eq1.b);
                    ArrayList list = new ArrayList<>(32);
                    list.add(new ii5(7.41F, 15.41F));
                    list.add(new hi5(12.0F, 10.83F));
                    list.add(new pi5(4.59F, 4.58F));
                    list.add(new hi5(18.0F, 14.0F));
                    list.add(new pi5(-6.0F, -6.0F));
                    list.add(new pi5(-6.0F, 6.0F));
                    list.add(ei5.c);
                    hs3.a(builder, list, 0, fill);
                    arrowIcon = builder.b();
                    ro.b = arrowIcon;
                }
            } else {
                arrowIcon = om.b;
                if (arrowIcon == null) {
                    hs3 builder = new hs3("Filled.KeyboardArrowDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = sx7.a;
                    nt6 fill = new nt6(eq1.b);
                    ArrayList list = new ArrayList<>(32);
                    list.add(new ii5(7.41F, 8.59F));
                    list.add(new hi5(12.0F, 13.17F));
                    list.add(new pi5(4.59F, -4.58F));
                    list.add(new hi5(18.0F, 10.0F));
                    list.add(new pi5(-6.0F, 6.0F));
                    list.add(new pi5(-6.0F, -6.0F));
                    list.add(new pi5(1.41F, -1.41F));
                    list.add(ei5.c);
                    hs3.a(builder, list, 0, fill);
                    arrowIcon = om.b = builder.b();
                }
            }
            long iconTint = nf9.b($composer).a;
            nw4 modifierCompanion = nw4.a;
            // The arrow is sized 18 with jq6.m and tinted with the nf9.b(...).a color that the
            // label also uses.
            fq3.a(arrowIcon, null, jq6.m(modifierCompanion, 18.0F), iconTint, $composer, 432, 0);
            $composer.p(true);
            // Unlike the label and arrow, which are chosen in Java from the flag, this call
            // receives form.isNoteExpanded as an argument, so NoteVisibilityContent is composed
            // inside m62.b and not picked here.
            m62.b(form.isNoteExpanded, null, ho3.a(), ho3.b(), null,
                    yka.b(-1655642357, new NoteVisibilityContent(form, viewModel, (byte) 0), $composer), $composer,
                    1572870);
            // The summary text is drawn only when noteSummary is non-null. The else branch still
            // makes the paired Z and p calls under its own key, so both paths make the same number
            // of calls.
            if (form.noteSummary != null) {
                $composer.Z(-1843772106);
                String noteSummary = form.noteSummary;
                ii7 summaryStyle = nf9.c($composer).k;
                long summaryColor = nf9.b($composer).w;
                nh7.b(noteSummary, zq9.i(modifierCompanion, 4.0F, 0.0F, 2), summaryColor, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, summaryStyle, $composer, 48, 0, 131064);
                $composer.p(false);
            } else {
                $composer.Z(-1843503553);
                $composer.p(false);
            }
            $composer.p(true);
            // The bar color is derived from nf9.b(...).r by eq1.b with 0.96. The bar is emitted
            // after the column, inside the root box, aligned by y40.a(ko1.i) with padding 14 and
            // 10, and its content gets scope, viewModel, uiState and form.
            long barColor = eq1.b(0.96F, nf9.b($composer).r);
            ea6 barShape = fa6.a(14.0F);
            b27.a(zq9.h(y40.a(ko1.i).d(fillMaxWidth), 14.0F, 10.0F), barShape, barColor, 0L, 0.0F, 8.0F,
                    yka.b(1097883550, new BottomBarContent(scope, viewModel, uiState, form, (byte) 1), $composer),
                    $composer, 12779520, 88);
            $composer.p(true);
            // dismiss captures only the flag, so it is built once. save captures viewModel and is
            // rebuilt under the same slot-or-h rule as toggleNote.
            if ((Boolean) showNoteDialog.getValue()) {
                $composer.Z(2092201438);
                String noteText = form.noteText;
                Object dismiss = $composer.O();
                if (dismiss == empty) {
                    dismiss = new StateDismissAction(showNoteDialog, (byte) 11);
                    $composer.i0(dismiss);
                }
                mc3 onDismiss = (mc3) dismiss;
                int changed = viewModelBits != 4 && !$composer.h(viewModel) ? 0 : 1;
                Object save = $composer.O();
                if (changed != 0 || save == empty) {
                    save = new ViewModelValueAction(viewModel, (byte) 9);
                    $composer.i0(save);
                }
                // NoteEditDialog receives form.noteText from this pass's snapshot of the form.
                NoteDialogKt.NoteEditDialog(noteText, onDismiss, (oc3) save, $composer, 48);
                $composer.p(false);
            } else {
                $composer.Z(2092452259);
                $composer.p(false);
            }
            // returnStatus is read fresh from uiState, not from form. A non-null value shows
            // ReturnStatusDialog with ViewModelAction(24) as its dismiss.
            ReturnStatus returnStatus = ((CategoryState) uiState.getValue()).returnStatus;
            if (returnStatus == null) {
                $composer.Z(2092558805);
                $composer.p(false);
            } else {
                $composer.Z(2092558806);
                int changed = viewModelBits != 4 && !$composer.h(viewModel) ? 0 : 1;
                Object dismiss = $composer.O();
                if (changed != 0 || dismiss == empty) {
                    dismiss = new ViewModelAction(viewModel, (byte) 24);
                    $composer.i0(dismiss);
                }
                ReturnStatusDialog(returnStatus, (mc3) dismiss, $composer, 0);
                $composer.p(false);
            }
            // Both input dialogs follow one pattern: a text holder created inside this branch, a
            // dismiss bound to the flag, a confirm button bound to viewModel, text and flag, and a
            // text lambda bound only to the text. The primary and secondary dialogs therefore
            // never share a text holder.
            if ((Boolean) showPrimaryInputDialog.getValue()) {
                $composer.Z(2092751316);
                Object input = $composer.O();
                if (input == empty) {
                    input = States.mutableStateOf("");
                    $composer.i0(input);
                }
                r05 inputText = (r05) input;
                Object dismiss = $composer.O();
                if (dismiss == empty) {
                    dismiss = new StateDismissAction(showPrimaryInputDialog, (byte) 9);
                    $composer.i0(dismiss);
                }
                mc3 onDismiss = (mc3) dismiss;
                ou1 confirmButton = yka.b(1353089301,
                        new InputDialogConfirmButton(viewModel, inputText, showPrimaryInputDialog, (byte) 1), $composer);
                ou1 dismissButton = yka.b(-1044898537, new StateDialogContent(showPrimaryInputDialog, (byte) 26),
                        $composer);
                ou1 textContent = yka.b(1800570650, new StateDialogContent(inputText, (byte) 1), $composer);
                h5a.a(onDismiss, confirmButton, null, dismissButton, MainScreenSingletons.primaryDialogTitle,
                        textContent, null, 0L, 0L, 0L, 0L, null, $composer, 1772598, 16276);
                $composer.p(false);
            } else {
                $composer.Z(2094149571);
                $composer.p(false);
            }
            // Mirrors the primary dialog, with showSecondaryInputDialog, variant 2 of
            // InputDialogConfirmButton, StateDialogContent variants 27 and 2, and the secondary
            // title.
            if ((Boolean) showSecondaryInputDialog.getValue()) {
                $composer.Z(2094242757);
                Object input = $composer.O();
                if (input == empty) {
                    input = States.mutableStateOf("");
                    $composer.i0(input);
                }
                r05 inputText = (r05) input;
                Object dismiss = $composer.O();
                if (dismiss == empty) {
                    dismiss = new StateDismissAction(showSecondaryInputDialog, (byte) 10);
                    $composer.i0(dismiss);
                }
                mc3 onDismiss = (mc3) dismiss;
                ou1 confirmButton = yka.b(-960715916,
                        new InputDialogConfirmButton(viewModel, inputText, showSecondaryInputDialog, (byte) 2),
                        $composer);
                ou1 dismissButton = yka.b(936263542, new StateDialogContent(showSecondaryInputDialog, (byte) 27),
                        $composer);
                ou1 textContent = yka.b(-513234567, new StateDialogContent(inputText, (byte) 2), $composer);
                h5a.a(onDismiss, confirmButton, null, dismissButton, MainScreenSingletons.secondaryDialogTitle,
                        textContent, null, 0L, 0L, 0L, 0L, null, $composer, 1772598, 16276);
                $composer.p(false);
            } else {
                $composer.Z(2095686179);
                $composer.p(false);
            }
        } else {
            // Taken when the dirty check yields false; no card, bar or dialog of this pass is
            // emitted.
            $composer.U();
        }
        // Runs on both paths, so whenever $composer.t() returns non-null a MainContentRestart
        // holding the original arguments and $changed is stored.
        g16 scopeUpdate = $composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new MainContentRestart(viewModel, onAction, onMore, $changed, (byte) 9);
        }
    }

    /**
     * Top-level screen. Flag-driven and uiState-driven dialogs are drawn first on every path. The
     * saved currentScreen string then picks settings, backup or the main scaffold. The fifteen
     * callbacks are passed unchanged into SettingsScreen, BackupScreen or the scaffold's
     * MainTopBar and MainScaffoldContent.
     */
    public static final void MainScreen(mc3 onContentAction, mc3 onContentSecondaryAction, mc3 onContentExtraAction,
            mc3 onContentListAction, mc3 onSharedSettingsAction, mc3 onBackupExportAction, mc3 onBackupImportAction,
            mc3 onContentDetailAction, mc3 onTopBarContentAction, mc3 onSettingsAction, mc3 onSettingsSecondaryAction,
            mc3 onSettingsExtraAction, mc3 onContentDialogAction, mc3 onSettingsContentAction, mc3 onTopBarAction,
            ProductArchiveViewModel viewModel, je3 $composer, int $changed) {
        $composer.a0(-1746653048);
        // Ten callbacks fill dirty in two-bit slots, from 4/2 up to 536870912/268435456. dirty1
        // holds the other four callbacks, viewModel at 131072/65536, and the constant 0x46000.
        // Example: $composer.h true for onSettingsAction adds 1<<29 to dirty.
        int dirty = $changed | ($composer.h(onContentAction) ? 4 : 2)
                | ($composer.h(onContentSecondaryAction) ? 32 : 16)
                | ($composer.h(onContentExtraAction) ? 256 : 128)
                | ($composer.h(onContentListAction) ? 2048 : 1024)
                | ($composer.h(onSharedSettingsAction) ? 16384 : 8192)
                | ($composer.h(onBackupExportAction) ? 131072 : 65536)
                | ($composer.h(onBackupImportAction) ? 1048576 : 524288)
                | ($composer.h(onContentDetailAction) ? 8388608 : 4194304)
                | ($composer.h(onTopBarContentAction) ? 67108864 : 33554432)
                | ($composer.h(onSettingsAction) ? 536870912 : 268435456);
        int dirty1 = 0x46000 | ($composer.h(onSettingsSecondaryAction) ? 4 : 2)
                | ($composer.h(onSettingsExtraAction) ? 32 : 16)
                | ($composer.h(onContentDialogAction) ? 256 : 128)
                | ($composer.h(onSettingsContentAction) ? 2048 : 1024)
                | ($composer.h(viewModel) ? 131072 : 65536);
        MainScreenRestart restart;
        g16 scopeUpdate;
        // The second argument is false only when bit 0 of dirty is clear, dirty masked with
        // 0x12492493 equals 306783378, and dirty1 masked with 0x12493 equals 74898.
        if ($composer.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898)) {
            $composer.W();
            if (($changed & 1) != 0 && !$composer.A()) {
                $composer.U();
            }
            $composer.q();
            r05 uiState = z9a.a(viewModel.uiState, $composer);
            pk3 scope = (pk3) $composer.j(sw1.l);
            Context context = (Context) $composer.j(jd.b);
            Object[] saveableInputs = new Object[0];
            Object remembered = $composer.O();
            iwa empty = bw1.a;
            if (remembered == empty) {
                remembered = new vm3((byte) 15);
                $composer.i0(remembered);
            }
            // currentScreen comes from cz9.b with no extra inputs and the remembered vm3(15). It
            // is compared below only with "MAIN", "SETTINGS" and "BACKUP", and any value other
            // than the last two falls through to the scaffold.
            r05 currentScreen = (r05) cz9.b(saveableInputs, (mc3) remembered, $composer, 48);
            // notMain is true for every value except "MAIN", including "SETTINGS" and "BACKUP". It
            // goes to raa.a with ScreenBackAction, which is rebuilt when
            // $composer.f(currentScreen) is true or nothing is stored yet.
            boolean notMain = !qy3.a((String) currentScreen.getValue(), "MAIN");
            boolean screenChanged = $composer.f(currentScreen);
            Object back = $composer.O();
            if (screenChanged || back == empty) {
                back = new ScreenBackAction(currentScreen, (byte) 29);
                $composer.i0(back);
            }
            raa.a(notMain, (mc3) back, $composer, 0);
            l5 contract = new l5((byte) 0);
            // Precedence makes this (dirty1 & 0x70000) ^ 0x30000. The constant 0x46000 always sets
            // 0x40000, so the result is 0x50000 or 0x60000, always above 131072, and every later
            // test of this shape calls $composer.h(viewModel) again. Example: h true at entry
            // gives 0x60000 ^ 0x30000 = 0x50000.
            int viewModelBits = dirty1 & 0x70000 ^ 0x30000;
            int viewModelChanged = viewModelBits > 131072 && $composer.h(viewModel) || (dirty1 & 0x30000) == 131072
                    ? 1 : 0;
            Object onResult = $composer.O();
            if (viewModelChanged != 0 || onResult == empty) {
                onResult = new ViewModelValueAction(viewModel, (byte) 7);
                $composer.i0(onResult);
            }
            // launcher pairs the l5 contract with ViewModelValueAction(7). It is shared by
            // LauncherAction in the launcher prompt and by the preferences dialog's launch action.
            ro4 launcher = w3a.a(contract, (oc3) onResult, $composer);
            Object remembered1 = $composer.O();
            if (remembered1 == empty) {
                remembered1 = States.mutableStateOf(Boolean.FALSE);
                $composer.i0(remembered1);
            }
            r05 showLauncherDialog = (r05) remembered1;
            Object remembered2 = $composer.O();
            if (remembered2 == empty) {
                remembered2 = States.mutableStateOf(Boolean.FALSE);
                $composer.i0(remembered2);
            }
            // showPreferencesDialog is typed sv6 but holds the r05 created just above. Only
            // PreferencesEffect and the preferences dialog's actions use it.
            sv6 showPreferencesDialog = (r05) remembered2;
            Object remembered3 = $composer.O();
            if (remembered3 == empty) {
                // The "app_settings" file is opened in mode 0, Context.MODE_PRIVATE, on the first
                // pass only; later passes reuse the stored SharedPreferences object.
                remembered3 = context.getSharedPreferences("app_settings", 0);
                $composer.i0(remembered3);
            }
            SharedPreferences preferences = (SharedPreferences) remembered3;
            // Each effect object goes to zf9.c with a single value: settings.selection for the
            // preferences effect and resultFlag for the result effect. It is rebuilt only when one
            // of its captures reports a change, and otherwise the stored object is passed again.
            Integer selection = ((CategoryState) uiState.getValue()).settings.selection;
            boolean preferencesEffectChanged = $composer.h(preferences) | $composer.f(uiState);
            Object preferencesEffect = $composer.O();
            if (preferencesEffectChanged || preferencesEffect == empty) {
                preferencesEffect = new PreferencesEffect(preferences, uiState, showPreferencesDialog, null, (byte) 2);
                $composer.i0(preferencesEffect);
            }
            zf9.c((cd3) preferencesEffect, $composer, selection);
            Boolean resultFlag = ((CategoryState) uiState.getValue()).resultFlag;
            boolean uiStateChanged = $composer.f(uiState);
            boolean viewModelInstanceChanged;
            // The negated form of the viewModelChanged test. Given the constant bit, it is true
            // whenever $composer.h(viewModel) is true or viewModel's entry slot was 131072.
            if ((viewModelBits <= 131072 || !$composer.h(viewModel)) && (dirty1 & 0x30000) != 131072) {
                viewModelInstanceChanged = false;
            } else {
                viewModelInstanceChanged = true;
            }
            boolean resultEffectChanged = uiStateChanged | viewModelInstanceChanged;
            Object resultEffect = $composer.O();
            if (resultEffectChanged || resultEffect == empty) {
                resultEffect = new UiStateEffect(viewModel, uiState, null, (byte) 26);
                $composer.i0(resultEffect);
            }
            zf9.c((cd3) resultEffect, $composer, resultFlag);
            // showLauncherDialog is also handed to MainScaffoldContent below. Here dismiss
            // captures the flag, launch captures only the launcher and confirm only the viewModel.
            if ((Boolean) showLauncherDialog.getValue()) {
                $composer.Z(-1009758465);
                Object dismiss = $composer.O();
                if (dismiss == empty) {
                    dismiss = new StateDismissAction(showLauncherDialog, (byte) 2);
                    $composer.i0(dismiss);
                }
                mc3 onDismiss = (mc3) dismiss;
                boolean launcherChanged = $composer.h(launcher);
                Object launch = $composer.O();
                if (launcherChanged || launch == empty) {
                    launch = new LauncherAction(launcher, (byte) 1);
                    $composer.i0(launch);
                }
                mc3 onLaunch = (mc3) launch;
                int changed = viewModelBits > 131072 && $composer.h(viewModel) || (dirty1 & 0x30000) == 131072 ? 1 : 0;
                Object confirm = $composer.O();
                if (changed != 0 || confirm == empty) {
                    confirm = new ViewModelAction(viewModel, (byte) 18);
                    $composer.i0(confirm);
                }
                MainDialogs.LauncherPromptDialog(onDismiss, onLaunch, (mc3) confirm, $composer, 6);
                $composer.p(false);
            } else {
                $composer.Z(-1009517254);
                $composer.p(false);
            }
            // dismiss and both actions capture preferences and the flag; launch also captures
            // launcher and confirm also captures viewModel. Each is rebuilt when any of its
            // captures reports a change.
            if ((Boolean) showPreferencesDialog.getValue()) {
                $composer.Z(-1009472552);
                boolean preferencesChanged = $composer.h(preferences);
                Object dismiss = $composer.O();
                if (preferencesChanged || dismiss == empty) {
                    dismiss = new PreferencesDismissAction(preferences, showPreferencesDialog, (byte) 2);
                    $composer.i0(dismiss);
                }
                mc3 onDismiss = (mc3) dismiss;
                boolean launchChanged = $composer.h(preferences) | $composer.h(launcher);
                Object launch = $composer.O();
                if (launchChanged || launch == empty) {
                    launch = new PreferencesAction(launcher, preferences, showPreferencesDialog, (byte) 13);
                    $composer.i0(launch);
                }
                mc3 onLaunch = (mc3) launch;
                boolean confirmChanged = $composer.h(preferences)
                        | (viewModelBits > 131072 && $composer.h(viewModel) || (dirty1 & 0x30000) == 131072);
                Object confirm = $composer.O();
                if (confirmChanged || confirm == empty) {
                    confirm = new PreferencesAction(viewModel, preferences, showPreferencesDialog, (byte) 14);
                    $composer.i0(confirm);
                }
                MainDialogs.PreferencesPromptDialog(onDismiss, onLaunch, (mc3) confirm, $composer, 0);
                $composer.p(false);
            } else {
                $composer.Z(-1009101606);
                $composer.p(false);
            }
            // The status and confirm dialogs depend only on uiState fields, not on remembered
            // flags, so whether they show follows the view model state on each pass.
            if (((CategoryState) uiState.getValue()).showStatusDialog) {
                $composer.Z(-1009066390);
                MainDialogs.StatusDialog(((CategoryState) uiState.getValue()).statusDetail,
                        ((CategoryState) uiState.getValue()).statusValue, $composer, 0);
                $composer.p(false);
            } else {
                $composer.Z(-1008928006);
                $composer.p(false);
            }
            if (((CategoryState) uiState.getValue()).showConfirmDialog) {
                $composer.Z(-1008882498);
                int changed = viewModelBits > 131072 && $composer.h(viewModel) || (dirty1 & 0x30000) == 131072 ? 1 : 0;
                Object confirm = $composer.O();
                if (changed != 0 || confirm == empty) {
                    confirm = new ViewModelValueAction(viewModel, (byte) 8);
                    $composer.i0(confirm);
                }
                oc3 onConfirm = (oc3) confirm;
                int changed1 = viewModelBits > 131072 && $composer.h(viewModel) || (dirty1 & 0x30000) == 131072 ? 1 : 0;
                Object dismiss = $composer.O();
                if (changed1 != 0 || dismiss == empty) {
                    dismiss = new ViewModelAction(viewModel, (byte) 19);
                    $composer.i0(dismiss);
                }
                MainDialogs.ConfirmInputDialog(onConfirm, (mc3) dismiss, $composer, 0);
                $composer.p(false);
            } else {
                $composer.Z(-1008701830);
                $composer.p(false);
            }
            // At most one list dialog is drawn per pass. primaryItems wins when both lists are
            // non-empty, and secondaryItems is consulted only when primaryItems is empty.
            if (!((Collection) ((CategoryState) uiState.getValue()).primaryItems).isEmpty()) {
                $composer.Z(-1008648510);
                List list = ((CategoryState) uiState.getValue()).primaryItems;
                int changed = viewModelBits > 131072 && $composer.h(viewModel) || (dirty1 & 0x30000) == 131072 ? 1 : 0;
                Object dismiss = $composer.O();
                if (changed != 0 || dismiss == empty) {
                    dismiss = new ViewModelAction(viewModel, (byte) 20);
                    $composer.i0(dismiss);
                }
                MainDialogs.PrimaryListDialog(list, (mc3) dismiss, $composer, 0);
                $composer.p(false);
            } else if (!((Collection) ((CategoryState) uiState.getValue()).secondaryItems).isEmpty()) {
                $composer.Z(-1008446948);
                List list = ((CategoryState) uiState.getValue()).secondaryItems;
                int changed = viewModelBits > 131072 && $composer.h(viewModel) || (dirty1 & 0x30000) == 131072 ? 1 : 0;
                Object dismiss = $composer.O();
                if (changed != 0 || dismiss == empty) {
                    dismiss = new ViewModelAction(viewModel, (byte) 21);
                    $composer.i0(dismiss);
                }
                MainDialogs.SecondaryListDialog(list, (mc3) dismiss, $composer, 0);
                $composer.p(false);
            } else {
                $composer.Z(-1008295110);
                $composer.p(false);
            }
            // SETTINGS and BACKUP return early after storing their own restart object, variants 0
            // and 1. The scaffold and the final restart at the end are reached only for other
            // screen values.
            if (qy3.a((String) currentScreen.getValue(), "SETTINGS")) {
                $composer.Z(-1008240550);
                boolean changed = $composer.f(currentScreen);
                Object onBack = $composer.O();
                if (changed || onBack == empty) {
                    onBack = new StateDismissAction(currentScreen, (byte) 3);
                    $composer.i0(onBack);
                }
                mc3 onSettingsBack = (mc3) onBack;
                // SettingsScreen flags are rebuilt from the caller's slots. dirty1 >> 15 & 0xe
                // maps viewModel's 131072 to 4, and dirty >> 21 & 0x380 maps onSettingsAction's
                // 1<<29 to 256. shifted moves onSettingsSecondaryAction's 4 to 2048 and
                // onSettingsExtraAction's 32 to 16384. dirty << 3 moves onSharedSettingsAction's
                // 16384 to 131072, and shifted & 0x380000 moves onSettingsContentAction's 2048 to
                // 1048576. No bits are set in 0x70 for onSettingsBack.
                int shifted = dirty1 << 9;
                ComposeScreens.SettingsScreen(viewModel, onSettingsBack, onSettingsAction, onSettingsSecondaryAction,
                        onSettingsExtraAction, onSharedSettingsAction, onSettingsContentAction, null, $composer,
                        8 | dirty1 >> 15 & 0xe | dirty >> 21 & 0x380 | shifted & 0x1c00 | 0xe000 & shifted
                        | dirty << 3 & 0x70000 | shifted & 0x380000);
                $composer.p(false);
                scopeUpdate = $composer.t();
                if (scopeUpdate != null) {
                    restart = new MainScreenRestart(onContentAction, onContentSecondaryAction, onContentExtraAction,
                            onContentListAction, onSharedSettingsAction, onBackupExportAction, onBackupImportAction,
                            onContentDetailAction, onTopBarContentAction, onSettingsAction, onSettingsSecondaryAction,
                            onSettingsExtraAction, onContentDialogAction, onSettingsContentAction, onTopBarAction,
                            viewModel, $changed, (byte) 0);
                    scopeUpdate.d = restart;
                    return;
                }
                return;
            }
            $composer.Z(-1007748518);
            $composer.p(false);
            if (qy3.a((String) currentScreen.getValue(), "BACKUP")) {
                $composer.Z(-1007703909);
                boolean changed = $composer.f(currentScreen);
                Object onBack = $composer.O();
                if (changed || onBack == empty) {
                    onBack = new StateDismissAction(currentScreen, (byte) 4);
                    $composer.i0(onBack);
                }
                mc3 onBackupBack = (mc3) onBack;
                // dirty >> 9 moves onBackupExportAction's 131072 to 256 and onBackupImportAction's
                // 1048576 to 2048, matching their third and fourth positions. viewModel again
                // comes from dirty1 >> 15 & 0xe.
                int shifted = dirty >> 9;
                BackupScreenKt.BackupScreen(viewModel, onBackupBack, onBackupExportAction, onBackupImportAction, null,
                        $composer, dirty1 >> 15 & 0xe | 8 | shifted & 0x380 | shifted & 0x1c00);
                $composer.p(false);
                scopeUpdate = $composer.t();
                if (scopeUpdate != null) {
                    restart = new MainScreenRestart(onContentAction, onContentSecondaryAction, onContentExtraAction,
                            onContentListAction, onSharedSettingsAction, onBackupExportAction, onBackupImportAction,
                            onContentDetailAction, onTopBarContentAction, onSettingsAction, onSettingsSecondaryAction,
                            onSettingsExtraAction, onContentDialogAction, onSettingsContentAction, onTopBarAction,
                            viewModel, $changed, (byte) 1);
                    scopeUpdate.d = restart;
                    return;
                }
                return;
            }
            $composer.Z(-1007458854);
            $composer.p(false);
            // Default screen: d4a.a gets MainTopBar, MainBottomBar and MainScaffoldContent. The
            // content lambda captures every callback plus currentScreen and showLauncherDialog, so
            // both holders are reachable from the content.
            d4a.a(null,
                    yka.b(-1227837876, new MainTopBar(uiState, onTopBarAction, onTopBarContentAction, scope, viewModel,
                            currentScreen), $composer),
                    yka.b(832084621, new MainBottomBar(scope, viewModel, uiState, (byte) 2), $composer), null, null, 0,
                    0L, 0L, null,
                    yka.b(-155088425,
                            new MainScaffoldContent(viewModel, uiState, onContentAction, onContentSecondaryAction,
                                    onContentExtraAction, currentScreen, onContentListAction, onSharedSettingsAction,
                                    onBackupExportAction, onBackupImportAction, onContentDetailAction,
                                    onTopBarContentAction, onSettingsContentAction, onTopBarAction,
                                    onContentDialogAction, showLauncherDialog), $composer),
                    $composer, 805306800, 505);
        } else {
            $composer.U();
        }
        // Reached from the scaffold path and from the skipped path; the restart variant here is 2.
        scopeUpdate = $composer.t();
        if (scopeUpdate == null) {
            return;
        }
        restart = new MainScreenRestart(onContentAction, onContentSecondaryAction, onContentExtraAction,
                onContentListAction, onSharedSettingsAction, onBackupExportAction, onBackupImportAction,
                onContentDetailAction, onTopBarContentAction, onSettingsAction, onSettingsSecondaryAction,
                onSettingsExtraAction, onContentDialogAction, onSettingsContentAction, onTopBarAction, viewModel,
                $changed, (byte) 2);
        scopeUpdate.d = restart;
    }

    /**
     * Shows a dialog whose accent color, container color and title depend on
     * returnStatus.status.ordinal(). The three values are carried in a jp7 and read back by casts.
     * returnStatus goes through $composer.f and onDismiss through $composer.h. The second argument
     * is false only when dirty & 0x13 equals 18, for example dirty = 2|16.
     */
    public static final void ReturnStatusDialog(ReturnStatus returnStatus, mc3 onDismiss, je3 $composer, int $changed) {
        $composer.a0(1793666774);
        int dirty = $changed | ($composer.f(returnStatus) ? 4 : 2) | ($composer.h(onDismiss) ? 32 : 16);
        if ($composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            // Ordinal 0 uses iq1.Q with 0.1 and the expired title. Ordinal 1 uses iq1.O with 0.12
            // and the expiring title. Ordinal 2 uses iq1.M with 0.12 and the normal title.
            // Example: ordinal 1 gives accent iq1.O and container eq1.b(0.12, iq1.O).
            int ordinal = returnStatus.status.ordinal();
            jp7 style;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Any other ordinal calls b94.a() and returns at once, without drawing the
                        // dialog or storing a restart object.
                        $composer.Z(1431888637);
                        $composer.p(false);
                        b94.a();
                        return;
                    }
                    $composer.Z(1431900039);
                    long color = iq1.M;
                    eq1 accent = new eq1(color);
                    long background = eq1.b(0.12F, color);
                    eq1 container = new eq1(background);
                    String title = mea.b(R.string.screen_return_title_normal, $composer);
                    style = new jp7(accent, container, title);
                    $composer.p(false);
                } else {
                    $composer.Z(1431894961);
                    long color = iq1.O;
                    eq1 accent = new eq1(color);
                    long background = eq1.b(0.12F, color);
                    eq1 container = new eq1(background);
                    String title = mea.b(R.string.screen_return_title_expiring, $composer);
                    style = new jp7(accent, container, title);
                    $composer.p(false);
                }
            } else {
                $composer.Z(1431890088);
                long color = iq1.Q;
                eq1 accent = new eq1(color);
                long background = eq1.b(0.1F, color);
                eq1 container = new eq1(background);
                String title = mea.b(R.string.screen_return_title_expired, $composer);
                style = new jp7(accent, container, title);
                $composer.p(false);
            }
            long accentColor = ((eq1) style.a).a;
            long containerColor = ((eq1) style.b).a;
            String title = (String) style.c;
            // dirty >> 3 & 0xe moves onDismiss's 32 or 16 down to 4 or 2, the slot of h5a.a's
            // first argument, which is onDismiss. The DismissButton lambda wraps the same
            // callback.
            h5a.a(onDismiss, yka.b(433501070, new DismissButton(onDismiss, (byte) 7), $composer), null, null,
                    yka.b(-1967390454, new ReturnStatusTitle(returnStatus, accentColor, title), $composer),
                    yka.b(-1493871511, new ReturnStatusText(containerColor, returnStatus, accentColor), $composer),
                    null, 0L, 0L, 0L, 0L, null, $composer, dirty >> 3 & 0xe | 0x1b0030, 16284);
        } else {
            $composer.U();
        }
        g16 scopeUpdate = $composer.t();
        if (scopeUpdate != null) {
            // ScopeRestartAction keeps returnStatus, onDismiss and $changed, so a later call gets
            // the same inputs.
            scopeUpdate.d = new ScopeRestartAction(returnStatus, onDismiss, $changed, (byte) 20);
        }
    }

    /**
     * Calls invokeCatching with no earlier exception, so any Throwable from the handler becomes a
     * new hs1 that is passed to ima.b with context. A handler that returns normally passes nothing
     * on.
     */
    public static final void invokeAndDeliver(oc3 onUndeliveredElement, Object element, CoroutineContext context) {
        hs1 exception = invokeCatching(onUndeliveredElement, element, null);
        if (exception != null) {
            ima.b(context, exception);
        }
    }

    /**
     * On success returns previous unchanged, which may be null. On a Throwable t, if previous
     * exists and its cause is not t, t is attached through rpa.a and previous is returned.
     * Otherwise a new hs1 wraps t, with a message built from the prefix and element. Example:
     * previous null and the handler throws X gives a new hs1 with cause X. Calling again with that
     * hs1 and the same X yields another new hs1.
     */
    public static final hs1 invokeCatching(oc3 onUndeliveredElement, Object element, hs1 previous) {
        try {
            onUndeliveredElement.invoke(element);
            return previous;
        } catch (Throwable t) {
            if (previous != null && previous.getCause() != t) {
                rpa.a(previous, t);
                return previous;
            }
            return new hs1(ComposeOutlines.prependMessage(element, "Exception in undelivered element handler for "), t);
        }
    }
}
