/*
 * An or-rule named saturated_addsub_inst with four alternatives: QADD, QDADD, QSUB and QDSUB. The
 * abstract class with a private constructor only holds NAME and INFO.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;

/**
 op saturated_addsub_inst
  = QADD
  | QDADD
  | QSUB
  | QDSUB

 */
public abstract class saturated_addsub_inst extends Operation
{
  public static final String NAME = "saturated_addsub_inst";
  public static final IOperation.IInfo INFO = new InfoOrRule
  (
    NAME,
    new IOperation.IInfo[]
    {
        QADD.INFO
      , QDADD.INFO
      , QSUB.INFO
      , QDSUB.INFO
    }
  );

  private saturated_addsub_inst()
  {
  }
}
