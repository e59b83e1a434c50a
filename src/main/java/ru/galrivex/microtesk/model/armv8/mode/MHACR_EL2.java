/*
 * Models the register written HACR_EL2 as an addressing mode with a DWORD result. init writes the
 * five constant encoding fields into the temporary variables. syntax, image and action invoke init
 * before anything else, and image builds a string from the stored fields. access returns the
 * processing element's HACR_EL2 storage through annotate, ignoring the fields.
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

public final class MHACR_EL2 extends IsaPrimitive
{
  public static final String NAME = "MHACR_EL2";
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super ( IsaPrimitiveKind.MODE, "MHACR_EL2", MHACR_EL2.class, TypeDefs.DWORD        );
    }

    /**
     * With no operands to bind, args is not read and a new instance is created per call.
     */
    public IsaPrimitive create ( final Map < String, IsaPrimitive > args )
    {
                return new MHACR_EL2();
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
      // Stores 1, 4, 1, 1 and 7. The value 7 in sys_op2 is the largest a 3-bit CARD field can
      // hold.
      vars.sys_op1.access () .store (  Data.valueOf(Type.CARD(3), 4)  );
      vars.sys_crn.access () .store (  Data.valueOf(Type.CARD(4), 1)  );
      vars.sys_crm.access () .store (  Data.valueOf(Type.CARD(4), 1)  );
      vars.sys_op2.access () .store (  Data.valueOf(Type.CARD(3), 7)  );
    }
  }
  
  public String syntax ( final TemporaryVariables tempVars )
  {
    final PE    pe       = null;
    final TempVars vars = (TempVars)tempVars;
        init ( vars );

    return String.format (
        "HACR_EL2"
    );
  }

  @Override
  public String image ( final TemporaryVariables tempVars )
  {
    final PE    pe       = null;
    final TempVars vars = (TempVars)tempVars;
        // The fields are reloaded from vars below, so they are re-stored first to match this
        // register.
        init ( vars );

    // Each width equals its field's bit count (1, 3, 4, 4, 3). These are minimums: padding goes on
    // the left, and a longer string is kept whole.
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
        // Only re-stores the encoding fields. No register contents are changed.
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
        return annotate ( pe.HACR_EL2 .access ()
    , vars );
  }

}
