/*
 * Gathers four xchg variants into one group of kind OP named "xchg". The first get() builds the
 * group and, through each listed get(), every variant in it.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class xchg extends MetaGroup {

  private static xchg instance = null;

  public static xchg get() {
    if (null == instance) instance = new xchg();
    return instance;
  }

  private xchg() {
    super(
        MetaGroup.Kind.OP,
        "xchg",
        new MetaData[]
        {
          xchg_r8r8.get(), xchg_r16r16.get(), xchg_r8m8.get(), xchg_r16m16.get()
        });
  }
}
