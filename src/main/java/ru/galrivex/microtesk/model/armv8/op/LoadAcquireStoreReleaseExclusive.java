/*
 * Groups twelve exclusive load-acquire and store-release operations as alternatives under the
 * single name LoadAcquireStoreReleaseExclusive, so one operand position can accept any of them.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class LoadAcquireStoreReleaseExclusive extends IsaPrimitive {
  public static final String NAME = "LoadAcquireStoreReleaseExclusive";
  public static final IsaPrimitiveInfoOr INFO;

  static {
    new LoadAcquireStoreReleaseExclusive();
    // Reading each member's INFO here initializes those classes when this class is first
    // initialized. The private constructor keeps other code from making instances.
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
        new IsaPrimitiveInfo[] {
        ldaxr.INFO,
        ldaxr_32.INFO,
        ldaxrb_32.INFO,
        ldaxrh_32.INFO,
        ldaxp.INFO,
        ldaxp_32.INFO,
        stlxr.INFO,
        stlxr_32.INFO,
        stlxrb_32.INFO,
        stlxrh_32.INFO,
        stlxp.INFO,
        stlxp_32.INFO});
  }

  private LoadAcquireStoreReleaseExclusive() {}
}
