/*
 * Describes an argument-free mode typed DWORD whose access returns the PE's AMAIR_EL3 location,
 * passed through the inherited annotate. init writes five fixed encoding constants into the shared
 * TempVars. syntax, image and action call init first, so the fields they depend on never carry
 * values left by another primitive. syntax gives the fixed text AMAIR_EL3, image the padded field
 * string, and decode does no work.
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

public final class MAMAIR_EL3 extends IsaPrimitive
{
  public final static String NAME = "MAMAIR_EL3";

  /**
   * Registers the class as a MODE of type DWORD; create builds a new instance and does not read
   * the args map.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME, MAMAIR_EL3.class, TypeDefs.DWORD);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new MAMAIR_EL3();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Stores low_op0 = 1, sys_op1 = 6, sys_crn = 10, sys_crm = 3, sys_op2 = 0; 6 fits the 3-bit
   * sys_op1 field because it is below 8.
   */
  @Override
  public void init(TemporaryVariables _tv)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) _tv;
    tv.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tv.sys_op1.access().store(Data.valueOf(Type.CARD(3), 6));
    tv.sys_crn.access().store(Data.valueOf(Type.CARD(4), 10));
    tv.sys_crm.access().store(Data.valueOf(Type.CARD(4), 3));
    tv.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  public String syntax(TemporaryVariables _tv)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) _tv;
    this.init(tv);
    return String.format("AMAIR_EL3");
  }

  public String image(TemporaryVariables _tv)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) _tv;
    this.init(tv);
    // Pads each of the five fields on the left to widths 1, 3, 4, 4, 3 and never truncates them,
    // so the result is at least 15 characters long.
    return String.format("%1s%3s%4s%4s%3s"
        , tv.low_op0.access().load().toString()
        , tv.sys_op1.access().load().toString()
        , tv.sys_crn.access().load().toString()
        , tv.sys_crm.access().load().toString()
        , tv.sys_op2.access().load().toString()
    );
  }

  /**
   * Only re-runs init; no PE state is read or changed here.
   */
  public void action(ProcessingElement _pe, TemporaryVariables _tv)
  {
    final PE pe = (PE) _pe;
    final TempVars tv = (TempVars) _tv;
    this.init(tv);
  }

  public void decode(TemporaryVariables _tv)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) _tv;
  }

  /**
   * Returns pe.AMAIR_EL3's location wrapped by annotate with tv, after casting both arguments.
   */
  public Location access(ProcessingElement _pe, TemporaryVariables _tv)
  {
    final PE pe = (PE) _pe;
    final TempVars tv = (TempVars) _tv;
    return this.annotate(pe.AMAIR_EL3.access(),tv);
  }
}
