/*
 * An argument-free MODE primitive that stands for the TPIDRRO_EL0 storage of a processing element,
 * typed as DWORD. Its init stores the constants 1, 3, 13, 0 and 3 into the five shared encoding
 * temporaries. syntax, image and action run init first, so whatever another mode left in those
 * shared fields is replaced before they are read. access hands back pe.TPIDRRO_EL0's location,
 * annotated with the same temporaries.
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

public final class MTPIDRRO_EL0 extends IsaPrimitive 
{
  public static final String NAME = "MTPIDRRO_EL0";

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, MTPIDRRO_EL0.NAME, MTPIDRRO_EL0.class, TypeDefs.DWORD);
    }

    /**
     * No operands are read from args, and each call creates a separate instance.
     */
    @Override public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      return new MTPIDRRO_EL0();
    }
  }
  
  /**
   * This registers the mode under NAME with kind MODE and a DWORD value type.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars )tempVars;

    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 13));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    // This is the only constant that differs from the TPIDR_EL0 mode, which stores 2 here; it fits
    // the 3-bit range 0..7. The 13 stored in sys_crn is likewise within 0..15.
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 3));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars )tempVars;

    init(vars);
    
    return String.format("TPIDRRO_EL0");
  }
  
  @Override
  public String image(final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars )tempVars;

    init(vars);
    
    // Padding widths 1, 3, 4, 4 and 3 match the field bit widths. Shorter text is left-padded with
    // spaces and longer text is kept whole, giving at least 15 characters.
    return String.format("%1s%3s%4s%4s%3s", vars.low_op0.access().load().toString(), vars.sys_op1.access().load().toString(), vars.sys_crn.access().load().toString(), vars.sys_crm.access().load().toString(), vars.sys_op2.access().load().toString());
  }
  
      public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
    {
        final PE pe = (PE)procElem;
        final TempVars vars = (TempVars )tempVars;

        // This only re-stores the encoding fields and touches no register of pe.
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

    // The cast above throws ClassCastException if procElem is not a PE.
    return annotate(pe.TPIDRRO_EL0.access(), vars);
  }
}
