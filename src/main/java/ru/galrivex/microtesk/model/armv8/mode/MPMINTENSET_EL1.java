/*
 * Models one fixed system-register operand as a MODE primitive that takes no arguments. init
 * writes five constant encoding fields into the shared TempVars. syntax, image and action each
 * call init first, so callers need not prepare those variables, and image then reads them back as
 * text. access takes no values from the encoding fields and returns the processing element's
 * PMINTENSET_EL1 location, annotated with the TempVars.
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

public final class MPMINTENSET_EL1 extends IsaPrimitive
{
  public static final String NAME = "MPMINTENSET_EL1";

  /**
   * Metadata for the primitive: kind MODE, value type DWORD, and a create that ignores its
   * argument map and builds a new instance on every call.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
        IsaPrimitiveKind.MODE,
        NAME,
        MPMINTENSET_EL1.class,
        TypeDefs.DWORD
      );
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> __ArgsMap)
    {
      return new MPMINTENSET_EL1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Each constant fits its declared width: 9 and 14 fit a 4-bit CARD (at most 15), 0 and 1 fit a
   * 3-bit CARD (at most 7). The stores overwrite whatever these five TempVars fields held before.
   */
  @Override
  public void init(TemporaryVariables tmpVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tmpVars;
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 9));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 14));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));
  }

  /**
   * The text is a fixed name; calling init only leaves the five fields set as a side effect.
   */
  public String syntax(TemporaryVariables tmpVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    return String.format(
      "" + "PMINTENSET_EL1" + ""
    );
  }

  /**
   * Joins the five loaded values with minimum widths 1, 3, 4, 4 and 3. A shorter string is
   * left-padded with spaces and a longer one is kept whole.
   */
  @Override
  public String image(TemporaryVariables tmpVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    return String.format(
      "%1s" + "%3s%4s%4s%3s",
      vars.low_op0.access().load().toString(),
      vars.sys_op1.access().load().toString(),
      vars.sys_crn.access().load().toString(),
      vars.sys_crm.access().load().toString(),
      vars.sys_op2.access().load().toString()
    );
  }

  /**
   * Apart from rewriting the five encoding fields, running this operand changes nothing.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tmpVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
  }

  /**
   * Neither reads nor writes the TempVars.
   */
  public void decode(TemporaryVariables tmpVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tmpVars;
  }

  /**
   * The location comes from the PE's field, not from the TempVars, which are only passed to
   * annotate.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tmpVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tmpVars;
    return annotate(
      pe.PMINTENSET_EL1.access(),
      vars
    );
  }
}
