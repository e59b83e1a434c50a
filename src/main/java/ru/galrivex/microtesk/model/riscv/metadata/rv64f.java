/*
 * Holds the single-precision conversions between floats and 64-bit integers in the "rv64f" group.
 * They come signed and unsigned, with two forms each for float-to-integer.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv64f extends MetaGroup {
  private static rv64f instance = null;

  public static rv64f get() {
    if (null == instance) {
      instance = new rv64f();
    }
    return instance;
  }

  private rv64f() {
    super(Kind.OP, "rv64f", new MetaData[] {
        // convert
        fcvt_l_s.get(), fcvt_lu_s.get(), fcvt_l_s2.get(), fcvt_lu_s2.get(), fcvt_s_l.get(), fcvt_s_lu.get(),
    });
  }
}
