/*
 * Registers the name JMP as an InfoOrRule over the infos of JMP_R16, JMP_M16 and JMP_LONG.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class JMP extends Operation {
   public static final String NAME = "JMP";

   /**
    * Private constructor on an abstract class, so JMP itself can never be instantiated.
    */
   private JMP() {}
  public static final IInfo INFO =
    new InfoOrRule(NAME,
                   new Operation.IInfo[]
                   {
                       JMP_R16.INFO, JMP_M16.INFO, JMP_LONG.INFO
                   });
}
