/*
 * Groups the two operations str_postindex and ldr_postindex as alternatives under the name
 * LoadStoreRegister.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class LoadStoreRegister extends IsaPrimitive {
  public static final String NAME = "LoadStoreRegister";
  public static final IsaPrimitiveInfoOr INFO;

  static {
    new LoadStoreRegister();
    // INFO is assigned once here, and the private constructor blocks outside instantiation.
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
        new IsaPrimitiveInfo[] {
        str_postindex.INFO,
        ldr_postindex.INFO});
  }

  private LoadStoreRegister() {}
}
