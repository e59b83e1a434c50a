/*
 * Collects eight system-instruction operations, from sys through tlbi_reg, into one
 * IsaPrimitiveInfoOr of kind OP named by NAME. The set is built in the static initializer, and the
 * private constructor prevents instances from being created outside this class.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class SystemInstructions extends IsaPrimitive
{
  public static final String NAME = "SystemInstructions";
  public static final IsaPrimitiveInfoOr INFO;

  static
  {
    new SystemInstructions();
    // Each INFO in the array is read here, so the class that owns it is initialized while this
    // class is initialized.
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
                                  SystemInstructions.NAME,
                                  new IsaPrimitiveInfo[]
                                  {
                                    sys.INFO,
                                    sysl.INFO,
                                    ic.INFO,
                                    ic_reg.INFO,
                                    dc.INFO,
                                    at.INFO,
                                    tlbi.INFO,
                                    tlbi_reg.INFO
                                  });
  }

  private SystemInstructions()
  {
  }
}
