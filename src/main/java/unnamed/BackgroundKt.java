/*
 * Wraps content in a set of provided theme values. ShowSurface takes colors, content colors,
 * typography and shapes, adds a spring spec and an AnimatedColor derived from the fill color, and
 * passes all six through fla.b with a lambda that runs content. ShowSurfaceDefault takes the
 * content colors from defaultStyle and, in one case, typography from bn6.a, then calls ShowSurface
 * with a repacked flag word. Both store on composer.t() a callback built from their own arguments.
 */
package unnamed;

public abstract class BackgroundKt {
    /**
     * The key under which ShowSurface provides styleSpec, and from which ShowSurfaceDefault reads
     * the ContentColors it passes on.
     */
    public static final SettingsStore defaultStyle = new SettingsStore(new ProfileSettings((byte) 16), (byte) 1);

    public static final void ShowSurface(
            final ThemeColors         fillColor,
            final ContentColors         styleSpec,
            final TextStyleSet       typography,
            final lr7        shapes,
            final ScopeLambda content,
            je3           composer,
            final int                   n) {
        composer.a0(904511636);
        int n2 = n;
        // n packs a 3-bit slot per parameter: 0x6, 0x30, 0x180, 0xC00 and 0x6000 for the five
        // parameters in order. An empty slot is filled with 4 or 2, shifted to that slot,
        // depending on the composer call. With n = 0 and a true result for fillColor, n2 becomes
        // 4.
        if ((n & 0x6) == 0x0) {
            int n3;
            if (composer.f(fillColor)) {
                n3 = 4;
            } else {
                n3 = 2;
            }
            n2 = (n3 | n);
        }
        int n4 = n2;
        if ((n2 & 0x30) == 0x0) {
            int n5;
            if (composer.f(styleSpec)) {
                n5 = 32;
            } else {
                n5 = 16;
            }
            n4 = (n2 | n5);
        }
        int n6 = n4;
        if ((n4 & 0x180) == 0x0) {
            int n7;
            if (composer.f(typography)) {
                n7 = 256;
            } else {
                n7 = 128;
            }
            n6 = (n4 | n7);
        }
        int n8 = n6;
        if ((n6 & 0xC00) == 0x0) {
            int n9;
            if (composer.f(shapes)) {
                n9 = 2048;
            } else {
                n9 = 1024;
            }
            n8 = (n6 | n9);
        }
        int n10 = n8;
        if ((n8 & 0x6000) == 0x0) {
            int n11;
            if (composer.h(content)) {
                n11 = 16384;
            } else {
                n11 = 8192;
            }
            n10 = (n8 | n11);
        }
        // The mask 0x2493 keeps bit 0 plus the 2 bit of every slot. The result equals 0x2492 only
        // when bit 0 is clear and every slot has its 2 bit set, as after all-false calls, so any 4
        // value or a set bit 0 makes the second argument true.
        if (composer.R(n10 & 0x1, (n10 & 0x2493) != 0x2492)) {
            composer.W();
            if ((n & 0x1) != 0x0 && !composer.A()) {
                composer.U();
            }
            composer.q();
            final e96 alphaSpec = SpringSpecs.create(0.0f, 7, 0L, false);

            final long n12 = fillColor.baseColor;
            boolean b2 = composer.e(n12);
            Object b = composer.O();
            // A new AnimatedColor, holding the base color and a 0.4-alpha copy of it, is built and
            // handed to i0 when e reports true for the base color or O yields Tag.EMPTY. Otherwise
            // the object from O is reused.
            if (b2 || b == Tag.EMPTY) {
                b = new AnimatedColor(n12, HashSeeds.withAlpha(0.4f, n12));
                composer.i0(b);
            }
            final AnimatedColor animatedColor = (AnimatedColor) b;

            fla.b(new androidx.compose.runtime.ProvidedValue[]{
                    LocalConfigKey.LOCAL.a(fillColor),
                    defaultStyle.a(styleSpec),
                    LocalSpacing.LOCAL.a(alphaSpec),
                    bn6.a.a(typography),
                    LocalAnimatedColor.LOCAL.a(animatedColor),
                    nr7.a.a(shapes)
            },
                    ComposableLambdaFactory.create(-1750539308, new ContentLambda(shapes, content, (byte) 5), composer), composer, 56);
        } else {
            composer.U();
        }
        final RequestState2 t = composer.t();
        if (t != null) {
            // Built with the five arguments and the original n, not the filled-in flag word.
            t.callback = new ShowSurfaceUpdate(fillColor, styleSpec, typography, shapes, content, n, (byte) 0);
        }
    }

    public static final void ShowSurfaceDefault(
            final ThemeColors fillColor,
            final TextStyleSet      typography,
            final lr7       shapes,
            final ScopeLambda     content,
            je3          composer,
            final int                  n) {
        composer.a0(-449719819);
        int n2 = n;
        if ((n & 0x6) == 0x0) {
            int n3;
            if (composer.f(fillColor)) {
                n3 = 4;
            } else {
                n3 = 2;
            }
            n2 = (n3 | n);
        }
        int n4 = n2;
        if ((n2 & 0x30) == 0x0) {
            // The second slot belongs to typography. It is set to 16 without any composer call and
            // cleared again below.
            n4 = (n2 | 16);
        }
        int n6 = n4;
        if ((n4 & 0x180) == 0x0) {
            int n7;
            if (composer.f(shapes)) {
                n7 = 256;
            } else {
                n7 = 128;
            }
            n6 = (n4 | n7);
        }
        int n8 = n6;
        if ((n6 & 0xC00) == 0x0) {
            int n9;
            if (composer.h(content)) {
                n9 = 2048;
            } else {
                n9 = 1024;
            }
            n8 = (n6 | n9);
        }
        TextStyleSet textStyleSet2;
        if (composer.R(n8 & 0x1, (n8 & 0x493) != 0x492)) {
            composer.W();
            int n10;
            // When bit 0 of n is clear or A is true, the typography argument is ignored and the
            // value read from bn6.a is used, the same key ShowSurface provides typography under.
            if ((n & 0x1) == 0x0 || composer.A()) {
                textStyleSet2 = (TextStyleSet) composer.j(bn6.a);
                // 0xFFFFFF8F clears bits 4 to 6, the typography slot.
                n10 = n8 & 0xFFFFFF8F;
            } else {
                composer.U();
                n10 = (n8 & 0xFFFFFF8F);
                textStyleSet2 = typography;
            }
            composer.q();
            ShowSurface(
                    fillColor,
                    (ContentColors) composer.j(defaultStyle),
                    textStyleSet2,
                    shapes,
                    content,
                    composer,
                    (n10 & 0xE) | (n10 << 3 & 0xE000) | (n10 << 3 & 0x1C00));
        } else {
            composer.U();
            textStyleSet2 = typography;
        }
        final RequestState2 t = composer.t();
        if (t != null) {
            // The typography recorded here is the one resolved above, so it may differ from the
            // argument.
            t.callback = new ShowSurfaceDefaultUpdate(fillColor, textStyleSet2, shapes, content, n, (byte) 5);
        }
    }
}
