/*
 * Builds styled surfaces and buttons through functions driven by a composer object and a bitmask
 * of parameter flags. Each function first folds per-parameter checks into a dirty mask, runs its
 * body only when composer.R allows it and otherwise calls composer.U, and then registers a restart
 * object holding its arguments so the same call can be replayed. styledSurfaceWithConfig fills
 * defaulted arguments, wraps config in ConfigContent and delegates to styledSurface. styledButton
 * lays out an optional icon and a label in a clickable row, choosing enabled or disabled colours.
 */
package unnamed;

public abstract class LayoutStyles {
   /**
    * Used by styledSurfaceWithConfig whenever bit 2 of defaults is set; its last two constructor
    * arguments both come from eq1.b(0.38F, content).
    */
   public static final StyleParams defaultStyle;

   static {
      um2 theme = dh.a;
      long container = eq1.c;
      long content = eq1.b;
      defaultStyle = new StyleParams(container, content, content, eq1.b(0.38F, content), eq1.b(0.38F, content));
   }

   public static final void styledSurface(StyleParams style, qw4 modifier, ou1 content, je3 composer, int changed) {
      composer.a0(-527864079);
      int dirty;
      // Each parameter owns a 3-bit group in changed and dirty (masks 6, 48, 384 here). A zero
      // group is filled with the high value (4, 32, 256) when composer.f or composer.h returns
      // true, and with the low value (2, 16, 128) otherwise.
      if ((changed & 6) == 0) {
         dirty = (composer.f(style) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.f(modifier) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.h(content) ? 256 : 128;
      }

      // 146 is 2|16|128 with bit 0 clear, so the second argument is false only when every group
      // holds its low value. Dirty 146 gives false; dirty 148 (first group high) gives 148 & 147 =
      // 144 and so true.
      if (composer.R(dirty & 1, (dirty & 147) != 146)) {
         y10 alignment = ItemTokens.verticalAlignment;
         ea6 shape = fa6.a(4.0F);
         boolean clip;
         // clip repeats the shadow comparison, so the later "<= 0 && !clip" check reduces to that
         // single test.
         if (wi2.a(3.0F, 0.0F) > 0) {
            clip = true;
         } else {
            clip = false;
         }

         long shadowColor = pi3.a;
         // Shadow only when the elevation is positive, then background, vertical padding and scrolling.
         qw4 surfaceModifier = ru9.c(zq9.i(el9.b(kj4.a(wi2.a(3.0F, 0.0F) <= 0 && !clip ? modifier : modifier.d(new am6(shape, clip, shadowColor, shadowColor)), style.containerColor, wt9.a)), 0.0F, ItemTokens.verticalPadding, 1), ru9.b(composer), true);
         // Moves the content group from bits 7–9 to bits 10–12, and later down to bits 4–6 for
         // content.g with 6 in the first group: dirty 256 gives 2048, then 32, then 38.
         int contentFlags = dirty << 3 & 7168;
         zq1 policy = xq1.a(sq.c, ko1.n, composer, 0);
         int keyHash = Long.hashCode(composer.T);
         mj5 locals = composer.l();
         qw4 materialized = dla.d(composer, surfaceModifier);
         composer.c0();
         if (composer.S) {
            composer.k(c74.Z);
         } else {
            composer.l0();
         }

         ika.d(cwa.g, composer, policy);
         ika.d(cwa.f, composer, locals);
         ika.d(cwa.h, composer, keyHash);
         ika.c(composer);
         ika.d(cwa.e, composer, materialized);
         content.g(cr1.a, composer, contentFlags >> 6 & 112 | 6);
         composer.p(true);
      } else {
         composer.U();
      }

      // Runs after both branches and captures the caller's changed value, not dirty.
      g16 scope = composer.t();
      if (scope != null) {
         scope.d = new SurfaceRestart(style, modifier, content, changed, (byte)4);
      }

   }

   public static final void styledSurfaceWithConfig(qw4 modifier, StyleParams style, oc3 config, je3 composer, int changed, int defaults) {
      composer.a0(-625529233);
      // Bit 1 of defaults marks modifier as defaulted and bit 2 marks style; a defaulted
      // parameter's group is set to 6 or 48 without calling composer.f.
      int defaultModifier = defaults & 1;
      int dirty;
      if (defaultModifier != 0) {
         dirty = changed | 6;
      } else {
         dirty = (composer.f(modifier) ? 4 : 2) | changed;
      }

      int defaultStyleFlag = defaults & 2;
      int flags = (defaultStyleFlag != 0 ? dirty | 48 : dirty | (composer.f(style) ? 32 : 16)) | (composer.h(config) ? 256 : 128);
      if (composer.R(flags & 1, (flags & 147) != 146)) {
         // Defaults are filled only on the executing branch, and the restart object below captures
         // the filled values together with the original defaults mask.
         if (defaultModifier != 0) {
            modifier = nw4.a;
         }

         if (defaultStyleFlag != 0) {
            style = defaultStyle;
         }

         // Repacks flags into styledSurface's parameter order: the style group moves from bits 4–6
         // to 1–3, the modifier group from 1–3 to 4–6, and 384 sets the content group. With both
         // defaulted, flags contains 6|48, which gives 6|384|48 = 438.
         styledSurface(style, modifier, yka.b(-250345048, new ConfigContent(config, style, (byte)2), composer), composer, flags >> 3 & 14 | 384 | flags << 3 & 112);
      } else {
         composer.U();
      }

      g16 scope = composer.t();
      if (scope != null) {
         scope.d = new ConfigSurfaceRestart(modifier, style, config, changed, defaults);
      }

   }

   public static final void styledButton(String text, boolean enabled, StyleParams style, qw4 modifier, ed3 icon, mc3 onClick, je3 composer, int changed) {
      composer.a0(-2001167027);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.f(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.g(enabled) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.f(style) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.f(modifier) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= composer.h(icon) ? 16384 : 8192;
      }

      if ((196608 & changed) == 0) {
         dirty |= composer.h(onClick) ? 131072 : 65536;
      }

      // 74898 is the sum of all six low values (2, 16, 128, 1024, 8192, 65536); the gate otherwise
      // works as in styledSurface.
      if (composer.R(dirty & 1, (74899 & dirty) != 74898)) {
         y10 alignment = ItemTokens.verticalAlignment;
         float horizontalPadding = ItemTokens.horizontalPadding;
         pq arrangement = new pq(horizontalPadding, new Checks((byte)8));
         // The cached click binding is rebuilt only when the enabled or onClick group holds its
         // high value (32 or 131072), or when composer.O returns bw1.a; otherwise the stored
         // instance is reused.
         int invalid = ((dirty & 112) == 32 ? 1 : 0) | ((196608 & dirty) == 131072 ? 1 : 0);
         Object clickAction = composer.O();
         if (invalid != 0 || clickAction == bw1.a) {
            clickAction = new ClickBinding((byte)1, onClick, enabled);
            composer.i0(clickAction);
         }

         qw4 rowModifier = zq9.i(jq6.o(sc5.d(modifier, enabled, text, (mc3)clickAction, 12).d(jq6.a), 112.0F, 48.0F, 280.0F, 48.0F), horizontalPadding, 0.0F, 2);
         pa6 rowPolicy = oa6.a(arrangement, alignment, composer, 54);
         int keyHash = Long.hashCode(composer.T);
         mj5 locals = composer.l();
         qw4 materialized = dla.d(composer, rowModifier);
         composer.c0();
         boolean inserting = composer.S;
         vm3 factory = c74.Z;
         if (inserting) {
            composer.k(factory);
         } else {
            composer.l0();
         }

         fv1 policySetter = cwa.g;
         ika.d(policySetter, composer, rowPolicy);
         fv1 localsSetter = cwa.f;
         ika.d(localsSetter, composer, locals);
         fv1 keyHashSetter = cwa.h;
         ika.d(keyHashSetter, composer, keyHash);
         ika.c(composer);
         fv1 modifierSetter = cwa.e;
         ika.d(modifierSetter, composer, materialized);
         // Each branch opens with its own key in composer.Z and ends with composer.p(false); only
         // the icon branch builds a padded box around the icon.
         if (icon == null) {
            composer.Z(-1597947094);
            composer.p(false);
         } else {
            composer.Z(-1597947093);
            float iconPadding = ItemTokens.iconPadding;
            qw4 iconModifier = jq6.k(nw4.a, iconPadding, 0.0F, iconPadding, iconPadding, 2);
            pr4 boxPolicy = u40.c(ko1.b, false);
            int iconKeyHash = Long.hashCode(composer.T);
            mj5 iconLocals = composer.l();
            qw4 iconMaterialized = dla.d(composer, iconModifier);
            composer.c0();
            if (composer.S) {
               composer.k(factory);
            } else {
               composer.l0();
            }

            ika.d(policySetter, composer, boxPolicy);
            ika.d(localsSetter, composer, iconLocals);
            n30.u(iconKeyHash, composer, keyHashSetter, composer);
            ika.d(modifierSetter, composer, iconMaterialized);
            long iconColor;
            if (enabled) {
               iconColor = style.iconColor;
            } else {
               iconColor = style.disabledIconColor;
            }

            icon.g(new eq1(iconColor), composer, 0);
            composer.p(true);
            composer.p(false);
         }

         long textColor;
         // Disabled buttons take the disabled text colour, just as the icon takes the disabled
         // icon colour; the rest of the label style comes from ItemTokens.
         if (enabled) {
            textColor = style.textColor;
         } else {
            textColor = style.disabledTextColor;
         }

         byte labelAlign = ItemTokens.labelAlign;
         long labelSize = ItemTokens.labelSize;
         s93 labelWeight = ItemTokens.labelWeight;
         long labelHeight = ItemTokens.labelHeight;
         long labelSpacing = ItemTokens.labelSpacing;
         ii7 textStyle = new ii7(textColor, labelSize, labelWeight, labelSpacing, labelAlign, labelHeight, 16613240);
         // dirty & 14 passes the text parameter's change group on to oba.a unchanged.
         oba.a(text, new s74(1.0F, true), textStyle, 0, false, 1, 0, composer, dirty & 14 | 1572864, 952);
         composer.p(true);
      } else {
         composer.U();
      }

      g16 scope = composer.t();
      if (scope != null) {
         scope.d = new ButtonRestart(text, enabled, style, modifier, icon, onClick, changed);
      }

   }
}
