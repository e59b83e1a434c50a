/*
 * Models the register written FPCR as an addressing mode with a DWORD result. init stores five
 * constant encoding fields into the temporary variables. syntax, image and action all begin by
 * calling it, and image joins the fields into one string. access returns the processing element's
 * FPCR storage through annotate and leaves the fields aside.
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

public final class MFPCR extends IsaPrimitive
{
  public static final String NAME = "MFPCR";
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super ( IsaPrimitiveKind.MODE, "MFPCR", MFPCR.class, TypeDefs.DWORD        );
    }

    /**
     * The args map is unused because this mode takes no operands. Each call returns a new object.
     */
    public IsaPrimitive create ( final Map < String, IsaPrimitive > args )
    {
                return new MFPCR();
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
      // Stores 1, 3, 4, 4 and 0. The FPSR mode stores the same values except sys_op2, which is 1
      // there and 0 here.
      vars.sys_op1.access () .store (  Data.valueOf(Type.CARD(3), 3)  );
      vars.sys_crn.access () .store (  Data.valueOf(Type.CARD(4), 4)  );
      vars.sys_crm.access () .store (  Data.valueOf(Type.CARD(4), 4)  );
      vars.sys_op2.access () .store (  Data.valueOf(Type.CARD(3), 0)  );
    }
  }
  
  public String syntax ( final TemporaryVariables tempVars )
  {
    final PE    pe       = null;
    final TempVars vars = (TempVars)tempVars;
        init ( vars );

    return String.format (
        "FPCR"
    );
  }

  @Override
  public String image ( final TemporaryVariables tempVars )
  {
    final PE    pe       = null;
    final TempVars vars = (TempVars)tempVars;
        // image reads the fields back from vars, so init runs first to make them this register's
        // values.
        init ( vars );

    // The widths 1, 3, 4, 4 and 3 match each field's bit size. They are minimums only: short
    // strings are left-padded with spaces and long ones are not cut.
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
        // Has no effect beyond re-storing the five fields. FPCR itself is not read or written.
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
        return annotate ( pe.FPCR .access ()
    , vars );
  }

}
