/*
 * Groups four default-value initialization operations into one named alternative set. INFO is an
 * IsaPrimitiveInfoOr of kind OP whose choices are the INFO objects of the init_default_values
 * variants, and it is built once when the class is initialized.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class SystemArchitectural extends IsaPrimitive
{
  public static final String NAME = "SystemArchitectural";
  public static final IsaPrimitiveInfoOr INFO;

  static
  {
    new SystemArchitectural();
    // INFO is built with the literal name rather than NAME, so the two must be kept equal by hand.
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
                                  "SystemArchitectural",
                                  new IsaPrimitiveInfo[]
                                  {
                                    init_default_values.INFO,
                                    init_default_values_el1.INFO,
                                    init_default_values_el2.INFO,
                                    init_default_values_el1_bigend.INFO
                                  });
  }

  private SystemArchitectural()
  {
  }
}
