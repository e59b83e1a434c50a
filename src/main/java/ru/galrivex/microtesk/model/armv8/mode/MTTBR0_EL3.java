/*
 * Models a mode with no parameters that names one system register. init writes a fixed encoding
 * into five shared temporary fields, syntax and image print the name and the encoding, and access
 * returns the register's location. Each method that reads those fields calls init first, so they
 * hold this mode's values and not ones stored by another primitive.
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

/**
 * Mode MTTBR0_EL3.
 */
public final class MTTBR0_EL3 extends IsaPrimitive {
  public static final String NAME = "MTTBR0_EL3";

  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      // Registers the mode's kind, name and class, with DWORD as the type of the value the mode
      // stands for.
      super( IsaPrimitiveKind.MODE, "MTTBR0_EL3", MTTBR0_EL3.class, TypeDefs.DWORD );
    }

    /**
     * The argument map is ignored because this mode takes no operands.
     */
    public IsaPrimitive create(
        final Map<String, IsaPrimitive> args
    ) {
      return new MTTBR0_EL3();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(
      final TemporaryVariables temporaryVariables
      ) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temporaryVariables;
    // Encoding: op0 low bit 1, op1 6, CRn 2, CRm 0, op2 0. op1 6 fits the 3-bit range 0 to 7, and
    // CRn 2 and CRm 0 fit the 4-bit range 0 to 15.
    tmp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 6));
    tmp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 2));
    tmp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    tmp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  public String syntax(
      final TemporaryVariables temporaryVariables
      ) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temporaryVariables;
    init(tmp);
    return String.format("TTBR0_EL3");
  }

  @Override
  public String image(
      final TemporaryVariables temporaryVariables
      ) {
    final PE pe = null;
    // image calls init before loading, so the printed fields are this mode's and not stale values.
    final TempVars tmp = (TempVars) temporaryVariables;
    init(tmp);
    // Each width is a minimum padded with spaces on the left, so values are right-aligned and
    // never cut. The last four widths match the CARD sizes.
    return String.format("%1s%3s%4s%4s%3s", 
      tmp.low_op0.access().load().toString(),
      tmp.sys_op1.access().load().toString(),
      tmp.sys_crn.access().load().toString(),
      tmp.sys_crm.access().load().toString(),
      tmp.sys_op2.access().load().toString());
  }

  public void action(
      final ProcessingElement processingElement
      , final TemporaryVariables temporaryVariables
      ) {
    final PE pe = (PE) processingElement;
    final TempVars tmp = (TempVars) temporaryVariables;
    init(tmp);
  }

  public void decode(
      final TemporaryVariables temporaryVariables
      ) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temporaryVariables;
  }

  @Override
  public Location access(
      final ProcessingElement processingElement
      , final TemporaryVariables temporaryVariables
      ) {
    final PE pe = (PE) processingElement;
    final TempVars tmp = (TempVars) temporaryVariables;
    // Passes the processing element's TTBR0_EL3 location through annotate along with the
    // temporaries.
    return annotate( pe.TTBR0_EL3.access(), tmp );
  }

}
