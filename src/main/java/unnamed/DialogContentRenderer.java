/*
 * Draws one fixed piece of UI, picked by the kind byte, when invoked with a je3 composer and an
 * Integer of flags. Every path returns at7.a. Each kind first passes two values to composer.R: bit
 * 0 of the flags, and whether the low two bits differ from 2. When R returns true the kind emits
 * its icon, text or layout; otherwise it calls composer.U() instead. Strings are looked up by
 * resource id through mea.b.
 */
package unnamed;

import com.example.hxhapp.R;

// Each kind renders one fixed piece of dialog or screen content.
public final class DialogContentRenderer implements cd3 {
    /**
     * Set at construction. Values 0 to 28 pick their own case; 29, negative bytes and any other
     * value fall to the default branch.
     */
    public final byte kind;

    public DialogContentRenderer(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the switch, whatever the kind. A first argument that is not a je3,
        // or a second that is not an Integer, throws ClassCastException, and a null second
        // argument throws NullPointerException on unboxing.
        je3 composer = (je3) obj;
        // modifier is used only by kinds 3, 5, 6 and 26; nodeFactory and startArrangement only by
        // kinds 6 and 26. The text kinds ignore all three.
        nw4 modifier = nw4.a;
        vm3 nodeFactory = c74.Z;
        mq startArrangement = sq.a;
        int intValue = ((Integer) obj2).intValue();
        at7 unit = at7.a;
        switch (this.kind) {
            case 0:
                // Worked example of the shared test: flags 0 give R(0, true), flags 2 give R(0,
                // false), flags 3 give R(1, true) and flags 6 give R(0, false). Every kind applies
                // this same test.
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Kinds 0, 2 and 14 make the same w9a.b() icon call with a back label; kind 14
                    // differs only in using R.string.ui_back.
                    fq3.a(w9a.b(), mea.b(R.string.common_back, composer), null, 0L, composer, 0, 12);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 1:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Across the text calls, the three trailing ints change together with which
                    // optional arguments are filled. String only uses 0, 0, 262142. Adding s93.f
                    // uses 1572864, 0, 262078. Adding kia.c(14) uses 24576, 0, 262126. Adding
                    // kia.c(20) with s93.f, as here and in kind 13, uses 1597440, 0, 262062.
                    nh7.b(mea.b(R.string.screen_settings_title, composer), null, 0L, kia.c(20), s93.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 2:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    fq3.a(w9a.b(), mea.b(R.string.common_back, composer), null, 0L, composer, 0, 12);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 3:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Kinds 3 and 5 draw the same lna.f() icon with the misc_delete label. Kind 3
                    // passes 16.0f through jq6.m and field w of composer.j(oq1.a) as is. Kind 5
                    // passes 18.0f and that same field run through eq1.b(0.7f, ...).
                    fq3.a(lna.f(), mea.b(R.string.misc_delete, composer), jq6.m(modifier, 16.0f), ((mq1) composer.j(oq1.a)).w, composer, 384, 0);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 4:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Kinds 4 and 11 are identical: the notif_days_label text with every optional
                    // argument left null or zero.
                    nh7.b(mea.b(R.string.notif_days_label, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 5:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    fq3.a(lna.f(), mea.b(R.string.misc_delete, composer), jq6.m(modifier, 18.0f), eq1.b(0.7f, ((mq1) composer.j(oq1.a)).w), composer, 384, 0);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 6:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Kind 6 lays out a row built on zq9.g(modifier, 14.0f). It holds a doa.c()
                    // icon sized 24.0f via jq6.m, a gap from oaa.a with jq6.q(14.0f), a column
                    // with two strings, and a trailing z9a.b() icon.
                    qw4 rowModifier = zq9.g(modifier, 14.0f);
                    pa6 rowPolicy = oa6.a(startArrangement, ko1.l, composer, 48);
                    // composer.T is read here, before c0(), and its hash is passed later with
                    // cwa.h.
                    int rowHash = Long.hashCode(composer.T);
                    mj5 rowLocals = composer.l();
                    qw4 rowNodeModifier = dla.d(composer, rowModifier);
                    vv1.n0.getClass();
                    composer.c0();
                    // composer.S decides between building the node from nodeFactory with k and
                    // calling l0(); exactly one of the two runs for each c0().
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    // The ika.d calls and ika.c run after the node step and before any child of
                    // the row is emitted.
                    ika.d(cwa.g, composer, rowPolicy);
                    ika.d(cwa.f, composer, rowLocals);
                    ika.d(cwa.h, composer, Integer.valueOf(rowHash));
                    ika.c(composer);
                    ika.d(cwa.e, composer, rowNodeModifier);
                    fq3.a(doa.c(), null, jq6.m(modifier, 24.0f), iq1.O, composer, 432, 0);
                    oaa.a(composer, jq6.q(14.0f));
                    // The column uses weightModifier instead of modifier; like the row, it takes
                    // its node modifier from dla.d.
                    s74 weightModifier = new s74(1.0f, true);
                    zq1 columnPolicy = xq1.a(sq.c, ko1.n, composer, 0);
                    int columnHash = Long.hashCode(composer.T);
                    mj5 columnLocals = composer.l();
                    qw4 columnNodeModifier = dla.d(composer, weightModifier);
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    ika.d(cwa.g, composer, columnPolicy);
                    ika.d(cwa.f, composer, columnLocals);
                    // Here the hash is passed through n30.u with cwa.h, where the row uses ika.d
                    // followed by ika.c.
                    n30.u(columnHash, composer, cwa.h, composer);
                    ika.d(cwa.e, composer, columnNodeModifier);
                    // Unlike the plain text kinds, both lines take their last object argument from
                    // composer.j(nr7.a), using field j and field l. The second line also takes
                    // field s of composer.j(oq1.a) as its third argument.
                    nh7.b(mea.b(R.string.screen_dash_switch_classic, composer), null, 0L, 0L, s93.e, 0L, null, null, 0L, 0, false, 0, 0, ((lr7) composer.j(nr7.a)).j, composer, 1572864, 0, 131006);
                    nh7.b(mea.b(R.string.screen_settings_switch_classic_sub, composer), null, ((mq1) composer.j(oq1.a)).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((lr7) composer.j(nr7.a)).l, composer, 0, 0, 131066);
                    // This p(true) comes after the column's two text calls. The z9a.b() icon is
                    // emitted after it and before the second p(true), so the two p(true) calls
                    // line up with the two c0() calls in reverse order.
                    composer.p(true);
                    fq3.a(z9a.b(), null, jq6.m(modifier, 14.0f), eq1.b(0.5f, ((mq1) composer.j(oq1.a)).A), composer, 432, 0);
                    composer.p(true);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 7:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Kinds 7, 12, 15, 19 and 20 share one call shape: a title string plus s93.f,
                    // with nothing else set.
                    nh7.b(mea.b(R.string.dialog_add_area_title, composer), null, 0L, 0L, s93.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 8:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Kinds 8, 9, 10, 16, 21, 23, 28 and the default branch pass only their
                    // string.
                    nh7.b(mea.b(R.string.dialog_area_name_label, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 9:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    nh7.b(mea.b(R.string.dialog_area_name_ph_settings, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 10:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    nh7.b(mea.b(R.string.screen_settings_rule_dialog_title, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 11:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    nh7.b(mea.b(R.string.notif_days_label, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 12:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    nh7.b(mea.b(R.string.ui_time_picker_title, composer), null, 0L, 0L, s93.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 13:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    nh7.b(mea.b(R.string.pers_notif_title, composer), null, 0L, kia.c(20), s93.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 14:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    fq3.a(w9a.b(), mea.b(R.string.ui_back, composer), null, 0L, composer, 0, 12);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 15:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    nh7.b(mea.b(R.string.ui_unbind_confirm_title, composer), null, 0L, 0L, s93.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 16:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    nh7.b(mea.b(R.string.ui_pers_unbind_msg, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 17:
                if (!composer.R(intValue & 1, (intValue & 3) != 2)) {
                    composer.U();
                    break;
                }
                break;
            case 18:
                if (!composer.R(intValue & 1, (intValue & 3) != 2)) {
                    composer.U();
                    break;
                }
                break;
            case 19:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    nh7.b(mea.b(R.string.team_last_admin_block_title, composer), null, 0L, 0L, s93.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 20:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    nh7.b(mea.b(R.string.comp_deregister_pwd_title, composer), null, 0L, 0L, s93.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 21:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    nh7.b(mea.b(R.string.comp_deregister_pwd_hint, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 22:
                if (!composer.R(intValue & 1, (intValue & 3) != 2)) {
                    composer.U();
                    break;
                }
                break;
            case 23:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    nh7.b(mea.b(R.string.comp_team_leave_confirm_msg, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 24:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Kinds 24, 25 and 27 pass kia.c(14) and no s93.f.
                    nh7.b(mea.b(R.string.dialog_create_team_title, composer), null, 0L, kia.c(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 25:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    nh7.b(mea.b(R.string.dialog_join_team_title, composer), null, 0L, kia.c(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 26:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Kind 26 repeats kind 6's row setup but feeds the plain modifier to dla.d,
                    // with no zq9.g step. The row holds a bsa.a() icon and a title from pw3.l,
                    // which also takes 8.0f with the string id.
                    pa6 rowPolicy = oa6.a(startArrangement, ko1.l, composer, 48);
                    int rowHash = Long.hashCode(composer.T);
                    mj5 rowLocals = composer.l();
                    qw4 rowNodeModifier = dla.d(composer, modifier);
                    vv1.n0.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    ika.d(cwa.g, composer, rowPolicy);
                    ika.d(cwa.f, composer, rowLocals);
                    ika.d(cwa.h, composer, Integer.valueOf(rowHash));
                    ika.c(composer);
                    ika.d(cwa.e, composer, rowNodeModifier);
                    fq3.a(bsa.a(), null, null, ((mq1) composer.j(oq1.a)).a, composer, 48, 4);
                    nh7.b(pw3.l(8.0f, composer, R.string.comp_team_hub_title, composer), null, 0L, 0L, s93.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                    // Only one p(true) here, because kind 26 calls c0() once.
                    composer.p(true);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 27:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    nh7.b(mea.b(R.string.comp_tab_admin_login, composer), null, 0L, kia.c(14), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
                    break;
                } else {
                    composer.U();
                    break;
                }
            case 28:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    nh7.b(mea.b(R.string.comp_team_access_pwd, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.U();
                    break;
                }
            default:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    nh7.b(mea.b(R.string.comp_admin_pwd, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.U();
                    break;
                }
        }
        // Drawn or skipped, every kind returns the same unit object, so the result does not reveal
        // which branch ran.
        return unit;
    }
}
