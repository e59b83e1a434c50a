/*
 * Defines a MODE primitive with a DWORD value type that prints as LORID_EL1 and maps to the
 * LORID_EL1 location of an ARMv8 processing element. Its init places fixed encoding constants into
 * five TempVars fields shared with other primitives. syntax, image and action rely on that by
 * calling init before anything else, while access only reads the processing element. INFO
 * registers it as MLORID_EL1.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;

public final class MLORID_EL1 extends IsaPrimitive {
  /**
   * Each create call yields a new MLORID_EL1 and disregards the map, which would carry operands
   * this mode lacks.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE,
        "MLORID_EL1",
        MLORID_EL1.class,
        TypeDefs.DWORD );
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      return new MLORID_EL1();
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final static String NAME = "MLORID_EL1";

  @Override
  public void init(final TemporaryVariables tmpVars) {
    final ProcessingElement procElem = null;
    final TempVars vars = (TempVars) tmpVars;
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 0b1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0b000));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 0b1010));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0b0100));
    // sys_op2 = 111 is the largest value a 3-bit field can hold. It is the only field that sets
    // this mode apart from MLORC_EL1, MLOREA_EL1 and MLORN_EL1.
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0b111));
 }

  @Override
  public String syntax(final TemporaryVariables tmpVars) {
    final ProcessingElement procElem = null;
    final TempVars vars = (TempVars) tmpVars;
    init(vars);
    return String.format("LORID_EL1");
  }

  @Override
  public String image(final TemporaryVariables tmpVars) {
    final ProcessingElement procElem = null;
    final TempVars vars = (TempVars) tmpVars;
    init(vars);
    // The width specifiers are minimums. A value whose text exceeds its width is kept in full, so
    // the total can exceed 15 characters.
    return String.format("%1s%3s%4s%4s%3s",
       vars.low_op0.access().load().toString(),
       vars.sys_op1.access().load().toString(),
       vars.sys_crn.access().load().toString(),
       vars.sys_crm.access().load().toString(),
       vars.sys_op2.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tmpVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tmpVars;
    init(vars);
  }

  @Override
  public void decode(final TemporaryVariables tmpVars) {
    final ProcessingElement procElem = null;
    final TempVars vars = (TempVars) tmpVars;
  }

  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tmpVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tmpVars;
    // The location comes from the processing element, not from the temporaries. annotate receives
    // vars alongside it.
    return annotate(pe.LORID_EL1.access(), vars);
  }
}
