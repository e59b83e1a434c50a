/*
 * Groups twelve exclusive load and store operations as alternatives under the single name
 * LoadStoreExclusive, so a reference to the group can stand for any of them.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class LoadStoreExclusive extends IsaPrimitive {
  public static final String NAME = "LoadStoreExclusive";
  public static final IsaPrimitiveInfoOr INFO;

  static {
    new LoadStoreExclusive();
    // Each listed class's INFO is read at this point, so those classes are initialized before INFO
    // is assigned.
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
        new IsaPrimitiveInfo[] {
        ldxr.INFO,
        ldxr_32.INFO,
        ldxrb_32.INFO,
        ldxrh_32.INFO,
        ldxp.INFO,
        ldxp_32.INFO,
        stxr.INFO,
        stxr_32.INFO,
        stxrb_32.INFO,
        stxrh_32.INFO,
        stxp.INFO,
        stxp_32.INFO});
  }

  private LoadStoreExclusive() {}
}
