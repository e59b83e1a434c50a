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

/**
 * Models the system register written FAR_EL2 as an addressing mode of type DWORD. init fixes five
 * encoding fields in the temporary variables. syntax, image and action run init before doing their
 * own work, and image formats the stored fields into one string. access returns the processing
 * element's FAR_EL2 location through annotate, without using those fields.
 */
public final class MFAR_EL2 extends IsaPrimitive
{
  public static final String NAME = "MFAR_EL2";
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super ( IsaPrimitiveKind.MODE, "MFAR_EL2", MFAR_EL2.class, TypeDefs.DWORD        );
    }

    /**
     * Takes no operands, so the args map is not read and a new instance is returned each time.
     */
    public IsaPrimitive create ( final Map < String, IsaPrimitive > args )
    {
                return new MFAR_EL2();
    }

  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init ( final TemporaryVariables tempVars )
  {
    final PE    pe       = null;
    final TempVars vars = (TempVars)tempVars;
        {
      // Stores the values 1, 4, 6, 0 and 0. They differ from the FAR_EL12 mode only in sys_op1,
      // which is 4 here and 5 there.
      vars.low_op0.access () .store (  Data.valueOf(TypeDefs.BIT, 1)  );
      vars.sys_op1.access () .store (  Data.valueOf(Type.CARD(3), 4)  );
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
        "FAR_EL2"
    );
  }

  @Override
  public String image ( final TemporaryVariables tempVars )
  {
    final PE    pe       = null;
    final TempVars vars = (TempVars)tempVars;
        // The loads below read vars, so init must run first to put this register's constants
        // there.
        init ( vars );

    // Each width is the field's bit count (1, 3, 4, 4, 3). A shorter string gets leading spaces,
    // and a longer one keeps its full length.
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
        // Only rewrites the five fields. No processing element state is changed here.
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
        return annotate ( pe.FAR_EL2 .access ()
    , vars );
  }

}
