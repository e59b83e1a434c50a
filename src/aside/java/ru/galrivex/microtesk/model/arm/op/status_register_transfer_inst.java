/*
 * An or-rule named status_register_transfer_inst whose only alternative is MRS. The abstract class
 * with a private constructor only holds NAME and INFO.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;

/**
 op status_register_transfer_inst
  = MRS

 */
public abstract class status_register_transfer_inst extends Operation
{
  public static final String NAME = "status_register_transfer_inst";
  public static final IOperation.IInfo INFO = new InfoOrRule
  (
    NAME,
    new IOperation.IInfo[]
    {
        MRS.INFO
    }
  );

  private status_register_transfer_inst()
  {
  }
}
