/*
 * An or-rule named miscellaneous_inst whose single alternative is CLZ. With a private constructor,
 * the abstract class only holds NAME and INFO.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;

/**
 op miscellaneous_inst = CLZ

 */
public abstract class miscellaneous_inst extends Operation
{
  public static final String NAME = "miscellaneous_inst";
  public static final IOperation.IInfo INFO = new InfoOrRule
  (
    NAME,
    new IOperation.IInfo[]
    {
        CLZ.INFO
    }
  );

  private miscellaneous_inst()
  {
  }
}
