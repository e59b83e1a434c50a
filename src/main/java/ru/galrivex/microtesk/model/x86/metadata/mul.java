/*
 * Gathers four mul variants into one group of kind OP named "mul". The first get() builds the
 * group and, through each listed get(), every variant in it.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class mul extends MetaGroup {

  private static mul instance = null;

  public static mul get() {
    if (null == instance) instance = new mul();
    return instance;
  }

  private mul() {
    super(
        MetaGroup.Kind.OP,
        "mul",
        new MetaData[]
        {
          mul_r8.get(), mul_m8.get(), mul_r16.get(), mul_m16.get()
        });
  }
}
