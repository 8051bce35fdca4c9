/*
 * Builds a Typeface through Typeface.createFromFamiliesWithDefault by reflection. The obtain method finds that
 * static method for an array of the given family class, a String and two ints, and makes it
 * accessible. createFromFamiliesWithDefault wraps one family object in a one-element array of the family class and passes it to the
 * stored method, with "sans-serif" as fallback and -1 for both ints.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompatApi26Impl;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FamilyTypefaceLoader extends TypefaceCompatApi26Impl {
   @Override
   public final Typeface createFromFamiliesWithDefault(Object families) {
      Object[] args = new Object[4];
      Object familyArray = Array.newInstance(this.mFontFamily, 1);
      args[0] = familyArray;
      args[1] = "sans-serif";
      // The value is boxed as an Integer because Method.invoke unboxes arguments for int
      // parameters.
      Object defaultValue = -1;
      args[2] = defaultValue;
      args[3] = defaultValue;

      try {
         Array.set(familyArray, 0, families);
         return (Typeface)this.mCreateFromFamiliesWithDefault.invoke(null, args);
      } catch (IllegalAccessException | InvocationTargetException e) {
         // Access or invocation failures are passed to ch5.p, which rethrows them unchecked.
         ch5.p(e);
         return null;
      }
   }

   @Override
   public final Method obtainCreateFromFamiliesWithDefaultMethod(Class familyClass) throws NoSuchMethodException {
      Class[] parameterTypes = new Class[4];
      Class arrayClass = Array.newInstance(familyClass, 1).getClass();
      parameterTypes[0] = arrayClass;
      parameterTypes[1] = String.class;
      Class intType = Integer.TYPE;
      parameterTypes[2] = intType;
      parameterTypes[3] = intType;

      Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", parameterTypes);
      method.setAccessible(true);
      return method;
   }
}
