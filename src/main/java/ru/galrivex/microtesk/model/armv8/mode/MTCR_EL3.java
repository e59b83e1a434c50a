/*
 * An argument-free MODE primitive that stands for the TCR_EL3 storage of an ARMv8 processing
 * element, typed as DWORD. init writes five fixed encoding fields (1, 6, 2, 0, 2) into the
 * TempVars that all such modes share. syntax, image and action each call init before anything
 * else, so the fields hold this mode's values even if another primitive overwrote them. access
 * returns the location of pe.TCR_EL3, passed through annotate together with those temporaries.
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

public final class MTCR_EL3 extends IsaPrimitive 
{
  public static final String NAME = "MTCR_EL3";

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, MTCR_EL3.NAME, MTCR_EL3.class, TypeDefs.DWORD);
    }

    /**
     * The args map is ignored because the mode takes no operands, and every call returns a new
     * instance.
     */
    @Override public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      return new MTCR_EL3();
    }
  }
  
  /**
   * This is the descriptor the model uses to find and build this mode; its kind is MODE and its
   * value type is DWORD.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars )tempVars;

    // The field widths are 1, 3, 4, 4 and 3 bits, and each constant fits its width. For example, 6
    // for sys_op1 lies in 0..7 and 2 for sys_crn lies in 0..15.
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 6));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 2));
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
    
    return String.format("TCR_EL3");
  }
  
  @Override
  public String image(final TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars )tempVars;

    init(vars);
    
    // Each %Ns pads the field's text on the left to at least N characters and never truncates it,
    // so the result is at least 1+3+4+4+3 = 15 characters long.
    return String.format("%1s%3s%4s%4s%3s", vars.low_op0.access().load().toString(), vars.sys_op1.access().load().toString(), vars.sys_crn.access().load().toString(), vars.sys_crm.access().load().toString(), vars.sys_op2.access().load().toString());
  }
  
      public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
    {
        final PE pe = (PE)procElem;
        final TempVars vars = (TempVars )tempVars;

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

    // procElem must be a PE, otherwise the cast above throws ClassCastException before any
    // location is built.
    return annotate(pe.TCR_EL3.access(), vars);
  }
}
