/*
 * Groups the MEM and REG addressing modes under the name OPRNDL. ADD, MOV, SUB and alu_instr use
 * it for op1, and JZ uses it for source.
 */
package ru.galrivex.microtesk.model.cpu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class OPRNDL extends MetaGroup
{
  private static OPRNDL instance = null;

  public static OPRNDL get()
  {
    if(null == instance)
      instance = new OPRNDL();

    return instance;
  }

  private OPRNDL()
  {
    super(MetaGroup.Kind.MODE, "OPRNDL", new MetaData[] { MEM.get(), REG.get() });
  }
}
