/*
 * Gathers five system-register access operations, the mrs and msr variants, into a single
 * IsaPrimitiveInfoOr of kind OP named by NAME. It is built once in the static initializer, and the
 * private constructor prevents outside code from creating instances.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class SystemRegInstructions extends IsaPrimitive
{
  public static final String NAME = "SystemRegInstructions";
  public static final IsaPrimitiveInfoOr INFO;

  static
  {
    new SystemRegInstructions();
    // Adding a new variant means adding its INFO to this array.
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
                                  SystemRegInstructions.NAME,
                                  new IsaPrimitiveInfo[]
                                  {
                                    mrs.INFO,
                                    msr.INFO,
                                    msr_dc.INFO,
                                    msr_ds.INFO,
                                    msr_ss.INFO
                                  });
  }

  private SystemRegInstructions()
  {
  }
}
