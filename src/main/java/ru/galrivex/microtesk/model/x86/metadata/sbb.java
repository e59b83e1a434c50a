/*
 * Gathers ten sbb variants into one group of kind OP named "sbb". Building the group calls every
 * listed variant's get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class sbb extends MetaGroup {

  private static sbb instance = null;

  public static sbb get() {
    if (null == instance) instance = new sbb();
    return instance;
  }

  private sbb() {
    super(
        MetaGroup.Kind.OP,
        "sbb",
        new MetaData[]
        {
          sbb_m8r8.get(), sbb_r8r8.get(), sbb_r8m8.get(), sbb_r8i8.get(), sbb_m8i8.get(),
          sbb_r16r16.get(), sbb_r16m16.get(), sbb_r16i16.get(), sbb_m16i16.get(), sbb_m16r16.get()
        });
  }
}
