/*
 * Combines the LUI, LW and SW descriptors into one IsaPrimitiveInfoOr named LoadStore.
 */
package ru.galrivex.microtesk.model.vliw.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * The memory operations a channel may hold.
 */
public abstract class LoadStore extends IsaPrimitive
{
  public static final String NAME = "LoadStore";

  /**
   * The private constructor allows no instances. Only the static INFO is used.
   */
  private LoadStore() {}

  /**
   * The order of this array is the order of the entries in the group.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
      new IsaPrimitiveInfo[] {
        LUI.INFO,
        LW.INFO,
        SW.INFO
      });
}
