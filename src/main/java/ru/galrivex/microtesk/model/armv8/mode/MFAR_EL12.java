/*
 * Models the system register written FAR_EL12 as an addressing mode whose result is a 64-bit
 * location. init stores five fixed encoding fields into the temporary variables. syntax, image and
 * action each call init first, and image then reads those fields back to build its text. access
 * ignores the fields and returns the processing element's FAR_EL1 storage through annotate.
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

public final class MFAR_EL12 extends IsaPrimitive
{
  public static final String NAME = "MFAR_EL12";
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super ( IsaPrimitiveKind.MODE, "MFAR_EL12", MFAR_EL12.class, TypeDefs.DWORD        );
    }

    /**
     * Ignores args because the mode has no operands, and builds a new instance on every call.
     */
    public IsaPrimitive create ( final Map < String, IsaPrimitive > args )
    {
                return new MFAR_EL12();
    }

  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init ( final TemporaryVariables tempVars )
  {
    final PE    pe       = null;
    final TempVars vars = (TempVars)tempVars;
        {
      // Stores low_op0 = 1, sys_op1 = 5, sys_crn = 6, sys_crm = 0 and sys_op2 = 0. Each value fits
      // its type: 1, 3, 4, 4 and 3 bits.
      vars.low_op0.access () .store (  Data.valueOf(TypeDefs.BIT, 1)  );
      vars.sys_op1.access () .store (  Data.valueOf(Type.CARD(3), 5)  );
      vars.sys_crn.access () .store (  Data.valueOf(Type.CARD(4), 6)  );
      vars.sys_crm.access () .store (  Data.valueOf(Type.CARD(4), 0)  );
      vars.sys_op2.access () .store (  Data.valueOf(Type.CARD(3), 0)  );
    }
  }
  
  public String syntax ( final TemporaryVariables tempVars )
  {
    final PE    pe       = null;
    final TempVars vars = (TempVars)tempVars;
        init ( vars );

    return String.format (
        "FAR_EL12"
    );
  }

  @Override
  public String image ( final TemporaryVariables tempVars )
  {
    final PE    pe       = null;
    final TempVars vars = (TempVars)tempVars;
        // Refills vars before the loads below, so the text shows this register's fields and not
        // values left in vars by an earlier store.
        init ( vars );

    // The widths 1, 3, 4, 4 and 3 match the field types. They are minimum widths, so a shorter
    // string is padded on the left with spaces and a longer one is not cut.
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
        // The location returned is pe.FAR_EL1, passed to annotate along with vars.
        return annotate ( pe.FAR_EL1 .access ()
    , vars );
  }

}
