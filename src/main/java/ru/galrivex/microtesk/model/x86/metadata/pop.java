/*
 * Gathers three pop variants into one group of kind OP named "pop". The first get() builds the
 * group and, through each listed get(), every variant in it.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class pop extends MetaGroup {

  private static pop instance = null;

  public static pop get() {
    if (null == instance) instance = new pop();
    return instance;
  }

  private pop() {
    super(
        MetaGroup.Kind.OP,
        "pop",
        new MetaData[]
        {
          pop_r16.get(), pop_rseg.get(), pop_m16.get()
        });
  }
}
