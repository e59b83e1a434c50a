/*
 * An argument-free MODE primitive that refers to the TPIDR_EL0 storage of a processing element,
 * with a DWORD value type. init places 1, 3, 13, 0 and 2 into the shared encoding temporaries.
 * Because syntax, image and action call init first, their output and effects never depend on what
 * another primitive last stored there. access yields the location of pe.TPIDR_EL0, annotated with
 * the temporaries.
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

public final class MTPIDR_EL0 extends IsaPrimitive 
{
  public static final String NAME = "MTPIDR_EL0";

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, MTPIDR_EL0.NAME, MTPIDR_EL0.class, TypeDefs.DWORD);
    }

    /**
     * The mode has no arguments, so args is unused and each call builds a fresh object.
     */
    @Override public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      return new MTPIDR_EL0();
    }
  }
  
  /**
   * This is a static descriptor with kind MODE and type DWORD, keyed by NAME.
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
    // sys_op2 gets 2 here, while the TPIDRRO_EL0 mode uses 3. The widths are CARD(3) for 0..7 and
    // CARD(4) for 0..15, so 13 in sys_crn fits.
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 2));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars )tempVars;

    init(vars);
    
    return String.format("TPIDR_EL0");
  }
  
  @Override
  public String image(final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars )tempVars;

    init(vars);
    
    // %1s, %3s, %4s, %4s and %3s left-pad each field and never cut it, so the image string is at
    // least 15 characters.
    return String.format("%1s%3s%4s%4s%3s", vars.low_op0.access().load().toString(), vars.sys_op1.access().load().toString(), vars.sys_crn.access().load().toString(), vars.sys_crm.access().load().toString(), vars.sys_op2.access().load().toString());
  }
  
      public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
    {
        final PE pe = (PE)procElem;
        final TempVars vars = (TempVars )tempVars;

        // This has no effect beyond rewriting the five temporaries.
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

    // A procElem that is not a PE fails with ClassCastException at the cast above.
    return annotate(pe.TPIDR_EL0.access(), vars);
  }
}
