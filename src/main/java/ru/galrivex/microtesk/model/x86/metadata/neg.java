/*
 * Gathers four neg variants into one group of kind OP named "neg". The first get() builds the
 * group and, through each listed get(), every variant in it.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class neg extends MetaGroup {

  private static neg instance = null;

  public static neg get() {
    if (null == instance) instance = new neg();
    return instance;
  }

  private neg() {
    super(
        MetaGroup.Kind.OP,
        "neg",
        new MetaData[]
        {
          neg_r8.get(), neg_m8.get(), neg_r16.get(), neg_m16.get()
        });
  }
}
