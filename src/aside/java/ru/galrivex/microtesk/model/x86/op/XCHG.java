/*
 * Groups the four XCHG variants under one named rule that chooses among their INFO entries.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class XCHG extends Operation {
  /**
   * The private constructor means no XCHG instance can be created.
   */
  private XCHG() {}

  public final static String NAME = "XCHG";

  public final static IInfo INFO = new InfoOrRule(NAME, 
    new IInfo[] {
        XCHG_R8R8.INFO,
        XCHG_R16R16.INFO,
        XCHG_R8M8.INFO,
        XCHG_R16M16.INFO
        }
      );
}
