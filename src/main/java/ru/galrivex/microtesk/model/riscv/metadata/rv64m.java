/*
 * Groups mulw, divw, divuw, remw and remuw as "rv64m", holding the same remw and remuw singletons
 * whose get() methods are defined in this package.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv64m extends MetaGroup {
  private static rv64m instance = null;

  public static rv64m get() {
    if (null == instance) {
      instance = new rv64m();
    }
    return instance;
  }

  private rv64m() {
    super(Kind.OP, "rv64m", new MetaData[] {
        mulw.get(), divw.get(), divuw.get(), remw.get(), remuw.get()
    });
  }
}
