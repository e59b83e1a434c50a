/*
 * Groups eight non-exclusive load-acquire and store-release operations as alternatives under the
 * single name LoadAcquireStoreReleaseNonExclusive.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class LoadAcquireStoreReleaseNonExclusive extends IsaPrimitive {
  public static final String NAME = "LoadAcquireStoreReleaseNonExclusive";
  public static final IsaPrimitiveInfoOr INFO;

  static {
    new LoadAcquireStoreReleaseNonExclusive();
    // INFO is final and set once in this static block, from the INFO fields of each listed
    // operation class.
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
        new IsaPrimitiveInfo[] {
        ldar.INFO,
        ldar_32.INFO,
        ldarb.INFO,
        ldarh.INFO,
        stlr.INFO,
        stlr_32.INFO,
        stlrb.INFO,
        stlrh.INFO});
  }

  private LoadAcquireStoreReleaseNonExclusive() {}
}
