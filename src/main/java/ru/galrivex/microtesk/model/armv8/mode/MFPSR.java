/*
 * Models the register written FPSR as a 64-bit addressing mode. init stores five fixed encoding
 * fields into the temporary variables. syntax, image and action each call it first, and image
 * reads the fields back into a padded string. access returns the processing element's FPSR
 * location through annotate, without using the stored fields.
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

public final class MFPSR extends IsaPrimitive
{
  public static final String NAME = "MFPSR";
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super ( IsaPrimitiveKind.MODE, "MFPSR", MFPSR.class, TypeDefs.DWORD        );
    }

    /**
     * args is ignored since the mode has no operands. Every call gives a new instance.
     */
    public IsaPrimitive create ( final Map < String, IsaPrimitive > args )
    {
                return new MFPSR();
    }

  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init ( final TemporaryVariables tempVars )
  {
    final PE    pe       = null;
    final TempVars vars = (TempVars)tempVars;
        {
      vars.low_op0.access () .store (  Data.valueOf(TypeDefs.BIT, 1)  );
      // Stores 1, 3, 4, 4 and 1. Only sys_op2 = 1 separates this from the FPCR mode, where it is
      // 0.
      vars.sys_op1.access () .store (  Data.valueOf(Type.CARD(3), 3)  );
      vars.sys_crn.access () .store (  Data.valueOf(Type.CARD(4), 4)  );
      vars.sys_crm.access () .store (  Data.valueOf(Type.CARD(4), 4)  );
      vars.sys_op2.access () .store (  Data.valueOf(Type.CARD(3), 1)  );
    }
  }
  
  public String syntax ( final TemporaryVariables tempVars )
  {
    final PE    pe       = null;
    final TempVars vars = (TempVars)tempVars;
        init ( vars );

    return String.format (
        "FPSR"
    );
  }

  @Override
  public String image ( final TemporaryVariables tempVars )
  {
    final PE    pe       = null;
    final TempVars vars = (TempVars)tempVars;
        // Refreshing vars here makes the five loads below return this register's constants.
        init ( vars );

    // The widths 1, 3, 4, 4 and 3 equal the field bit counts. Short strings gain leading spaces,
    // and longer ones stay untrimmed.
    return String.format (
        "%1s%3s%4s%4s%3s"
        ,vars.low_op0.access () .load () .toString ()
        ,vars.sys_op1.access () .load () .toString ()
        ,vars.sys_crn.access () .load () .toString ()
        ,vars.sys_crm.access () .load () .toString ()
        ,vars.sys_op2.access () .load () .toString ()
    );
  }
  
  public void action ( final ProcessingElement procElem, final TemporaryVariables tempVars )
  {
    final PE    pe       = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
        // Only the encoding fields in vars change. FPSR is left as it was.
        init ( vars );
  }
  
  public void decode ( final TemporaryVariables tempVars )
  {
    final PE    pe       = null;
    final TempVars vars = (TempVars)tempVars;
  }
  
  @Override
  public Location access ( final ProcessingElement procElem, final TemporaryVariables tempVars )
  {
    final PE    pe       = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
        return annotate ( pe.FPSR .access ()
    , vars );
  }

}
