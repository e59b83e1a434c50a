/*
 * Gathers four not variants into one group of kind OP named "not". The first get() builds the
 * group and, through each listed get(), every variant in it.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class not extends MetaGroup {

  private static not instance = null;

  public static not get() {
    if (null == instance) instance = new not();
    return instance;
  }

  private not() {
    super(
        MetaGroup.Kind.OP,
        "not",
        new MetaData[]
        {
          not_r8.get(), not_m8.get(), not_r16.get(), not_m16.get()
        });
  }
}
