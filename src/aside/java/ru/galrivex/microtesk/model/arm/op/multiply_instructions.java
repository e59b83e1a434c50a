/*
 * An or-rule named multiply_instructions whose INFO gathers the descriptors of eleven multiply
 * operations, MUL through SMULWy, as its alternatives. The abstract class with a private
 * constructor serves only as a holder for NAME and INFO.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;

/**
 op multiply_instructions
  = MUL
  | MLA
  | SMULL
  | UMULL
  | SMLAL
  | UMLAL
  | SMLAxy
  | SMLALxy
  | SMLAWy
  | SMULxy
  | SMULWy
 */
public abstract class multiply_instructions extends Operation
{
  public static final String NAME = "multiply_instructions";
  public static final IOperation.IInfo INFO = new InfoOrRule
  (
    NAME,
    new IOperation.IInfo[]
    {
        MUL.INFO
      , MLA.INFO
      , SMULL.INFO
      , UMULL.INFO
      , SMLAL.INFO
      , UMLAL.INFO
      , SMLAxy.INFO
      , SMLALxy.INFO
      , SMLAWy.INFO
      , SMULxy.INFO
      , SMULWy.INFO
    }
  );

  private multiply_instructions()
  {
  }
}
