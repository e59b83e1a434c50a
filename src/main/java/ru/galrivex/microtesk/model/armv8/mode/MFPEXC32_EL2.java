/*
 * Models the register written FPEXC32_EL2 as an addressing mode of type DWORD. Calling init stores
 * its five fixed encoding fields into the temporary variables. syntax, image and action call init
 * on entry, and image formats the stored fields into text. access returns the processing element's
 * FPEXC32_EL2 location through annotate, independent of the fields.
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

public final class MFPEXC32_EL2 extends IsaPrimitive
{
  public static final String NAME = "MFPEXC32_EL2";
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super ( IsaPrimitiveKind.MODE, "MFPEXC32_EL2", MFPEXC32_EL2.class, TypeDefs.DWORD        );
    }

    /**
     * No operands exist for this mode, so args goes unread and a new instance is returned.
     */
    public IsaPrimitive create ( final Map < String, IsaPrimitive > args )
    {
                return new MFPEXC32_EL2();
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
      // Stores low_op0 = 1, sys_op1 = 4, sys_crn = 5, sys_crm = 3 and sys_op2 = 0. Every value
      // stays inside its field's range (3 bits: 0 to 7; 4 bits: 0 to 15).
      vars.sys_op1.access () .store (  Data.valueOf(Type.CARD(3), 4)  );
      vars.sys_crn.access () .store (  Data.valueOf(Type.CARD(4), 5)  );
      vars.sys_crm.access () .store (  Data.valueOf(Type.CARD(4), 3)  );
      vars.sys_op2.access () .store (  Data.valueOf(Type.CARD(3), 0)  );
    }
  }
  
  public String syntax ( final TemporaryVariables tempVars )
  {
    final PE    pe       = null;
    final TempVars vars = (TempVars)tempVars;
        init ( vars );

    return String.format (
        "FPEXC32_EL2"
    );
  }

  @Override
  public String image ( final TemporaryVariables tempVars )
  {
    final PE    pe       = null;
    final TempVars vars = (TempVars)tempVars;
        // Without this call the loads below would return whatever another store last put in vars.
        init ( vars );

    // Minimum widths 1, 3, 4, 4 and 3 follow the field sizes. Padding is leading spaces, and a
    // string longer than its width is printed in full.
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
        // The only work done is re-storing the fields. The register value is left unchanged.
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
        return annotate ( pe.FPEXC32_EL2 .access ()
    , vars );
  }

}
