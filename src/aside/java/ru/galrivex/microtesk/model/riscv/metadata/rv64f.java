/*
 * Defines a MetaGroup of kind OP named "rv64f", built once by get(), which holds the four
 * operations fcvt_l_s, fcvt_lu_s, fcvt_s_l and fcvt_s_lu.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv64f extends MetaGroup {
  private static rv64f instance = null;

  public static rv64f get() {
    if (null == instance)
      instance = new rv64f();
    return instance;
  }

  private rv64f() {
    super(MetaGroup.Kind.OP, "rv64f",
          fcvt_l_s.get(),
          fcvt_lu_s.get(),
          fcvt_s_l.get(),
          fcvt_s_lu.get()
    );
  }  
}
