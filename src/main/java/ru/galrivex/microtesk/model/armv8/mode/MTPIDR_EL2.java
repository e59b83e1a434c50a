/*
 * An argument-free MODE primitive whose location is the TPIDR_EL2 storage of a processing element,
 * with a DWORD type. init fills the five shared encoding temporaries with 1, 4, 13, 0 and 2. Every
 * method that reads or reports those fields (syntax, image, action) calls init first, because
 * other modes write the same temporaries. access returns pe.TPIDR_EL2's location, annotated with
 * them.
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

public final class MTPIDR_EL2 extends IsaPrimitive 
{
  public static final String NAME = "MTPIDR_EL2";

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, MTPIDR_EL2.NAME, MTPIDR_EL2.class, TypeDefs.DWORD);
    }

    /**
     * The mode takes no operands, so args is unused and a new object comes back on every call.
     */
    @Override public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      return new MTPIDR_EL2();
    }
  }
  
  /**
   * This is the descriptor that registers the mode: kind MODE, name NAME and value type DWORD.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars )tempVars;

    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // 4 lies within the 3-bit range 0..7. Together with 13 in sys_crn (range 0..15), these
    // constants are what image reports.
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 13));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 2));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars )tempVars;

    init(vars);
    
    return String.format("TPIDR_EL2");
  }
  
  @Override
  public String image(final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars )tempVars;

    init(vars);
    
    // The padding widths 1, 3, 4, 4 and 3 add up to a minimum of 15 characters; longer field text
    // is not truncated.
    return String.format("%1s%3s%4s%4s%3s", vars.low_op0.access().load().toString(), vars.sys_op1.access().load().toString(), vars.sys_crn.access().load().toString(), vars.sys_crm.access().load().toString(), vars.sys_op2.access().load().toString());
  }
  
      public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
    {
        final PE pe = (PE)procElem;
        final TempVars vars = (TempVars )tempVars;

        // Beyond restoring the temporaries, nothing is executed.
        init(vars);
    }

  @Override
  public void decode(final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars )tempVars;

  }
  
  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = (PE )procElem;
    final TempVars vars = (TempVars )tempVars;

    // procElem has to be a PE, otherwise the cast above throws ClassCastException.
    return annotate(pe.TPIDR_EL2.access(), vars);
  }
}
