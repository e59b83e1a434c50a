/*
 * An or-rule named preload_instruction whose only alternative is PLD. The abstract class with a
 * private constructor only holds NAME and INFO.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;

/**
 op preload_instruction
  = PLD

 */
public abstract class preload_instruction extends Operation
{
  public static final String NAME = "preload_instruction";
  public static final IOperation.IInfo INFO = new InfoOrRule
  (
    NAME,
    new IOperation.IInfo[]
    {
        PLD.INFO
    }
  );

  private preload_instruction()
  {
  }
}
