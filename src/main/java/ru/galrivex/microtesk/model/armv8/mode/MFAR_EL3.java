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
 * Models the system register written FAR_EL3 as a 64-bit addressing mode. The fixed encoding
 * fields are stored into the temporary variables by init, which syntax, image and action call on
 * entry. image turns those fields into a string of padded parts. access hands back the processing
 * element's FAR_EL3 location through annotate.
 */
public final class MFAR_EL3 extends IsaPrimitive
{
  public static final String NAME = "MFAR_EL3";
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super ( IsaPrimitiveKind.MODE, "MFAR_EL3", MFAR_EL3.class, TypeDefs.DWORD        );
    }

    /**
     * Because the mode has no operands, args is not looked at and a new instance is built on each
     * call.
     */
    public IsaPrimitive create ( final Map < String, IsaPrimitive > args )
    {
                return new MFAR_EL3();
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
      // sys_op1 = 6 is the only field that sets this apart from the FAR_EL2 mode (4) and the
      // FAR_EL12 mode (5). The other four fields are 1, 6, 0 and 0.
      vars.sys_op1.access () .store (  Data.valueOf(Type.CARD(3), 6)  );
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
        "FAR_EL3"
    );
  }

  @Override
  public String image ( final TemporaryVariables tempVars )
  {
    final PE    pe       = null;
    final TempVars vars = (TempVars)tempVars;
        // Storing the constants before loading keeps the result independent of whatever vars held
        // beforehand.
        init ( vars );

    // The widths 1, 3, 4, 4 and 3 equal the bit widths of BIT, CARD(3), CARD(4), CARD(4) and
    // CARD(3). They act only as minimums, so longer text is kept whole.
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
        // This location does not depend on the encoding fields in vars. vars is passed only to
        // annotate.
        return annotate ( pe.FAR_EL3 .access ()
    , vars );
  }

}
