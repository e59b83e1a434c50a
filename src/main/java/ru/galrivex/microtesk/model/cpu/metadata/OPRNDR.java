/*
 * Groups OPRNDL with IMM, so an OPRNDR operand covers MEM, REG or IMM. It types op2 in ADD, MOV,
 * SUB and alu_instr.
 */
package ru.galrivex.microtesk.model.cpu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class OPRNDR extends MetaGroup
{
  private static OPRNDR instance = null;

  public static OPRNDR get()
  {
    if(null == instance)
      instance = new OPRNDR();

    return instance;
  }

  private OPRNDR()
  {
    super(MetaGroup.Kind.MODE, "OPRNDR", new MetaData[] { OPRNDL.get(), IMM.get() });
  }
}
