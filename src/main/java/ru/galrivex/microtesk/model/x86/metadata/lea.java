/*
 * Wraps lea_r16label as the only listed member of a MetaGroup of Kind.OP named lea, kept as a
 * lazily built singleton whose first get() also ensures that member exists.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class lea extends MetaGroup {
  private static lea instance = null;

  public static lea get() {
    if (null == instance) {
      instance = new lea();
    }
    return instance;
  }

  private lea() {
    super(Kind.OP, "lea", new MetaData[] {
      lea_r16label.get(),
    });
  }
}
