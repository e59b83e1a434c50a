/*
 * An or-rule named semaphore_instructions whose INFO lists two alternatives, SWP and SWPB. Its
 * abstract class has a private empty constructor, so the class serves only as a holder for NAME
 * and INFO.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;

/**
 op semaphore_instructions
  = SWP
  | SWPB

 */
public abstract class semaphore_instructions extends Operation {
  public static final String NAME = "semaphore_instructions";
  public static final IOperation.IInfo INFO = new InfoOrRule(
                  NAME, 
                  new IOperation.IInfo[]
                                       {
                                          SWP.INFO
                                        , SWPB.INFO
                                       }
                  );

  private semaphore_instructions() {}
}
