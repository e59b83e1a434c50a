/*
 * Groups the ten cmp operand-form variants under the name "cmp" with kind OP; get() builds the
 * group once, and its constructor fetches each variant's shared instance through that variant's
 * get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class cmp extends MetaGroup {
  private static cmp instance = null;

  public static cmp get() {
    if (null == instance) {
      instance = new cmp();
    }
    return instance;
  }

  private cmp() {
    super(Kind.OP, "cmp", new MetaData[] {
       cmp_m8r8.get(),
       cmp_r8r8.get(),
       cmp_r8m8.get(),
       cmp_r8i8.get(),
       cmp_m8i8.get(),
       cmp_r16r16.get(),
       cmp_r16m16.get(),
       cmp_r16i16.get(),
       cmp_m16i16.get(),
       cmp_m16r16.get()
    });
  }
}
