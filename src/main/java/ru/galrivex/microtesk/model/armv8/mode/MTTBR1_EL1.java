/*
 * Models a mode with no parameters that names one system register. init writes a fixed encoding
 * into five shared temporary fields, syntax and image print the name and the encoding, and access
 * returns the register's location. Every method that reads those fields calls init first, so they
 * hold this mode's values and not whatever another primitive stored in them last.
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
 * Mode MTTBR1_EL1.
 */
public final class MTTBR1_EL1 extends IsaPrimitive {
  public static final String NAME = "MTTBR1_EL1";

  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      // Registers the mode's kind, name and class, with DWORD as the type of the value the mode
      // stands for.
      super( IsaPrimitiveKind.MODE, "MTTBR1_EL1", MTTBR1_EL1.class, TypeDefs.DWORD );
    }

    /**
     * The argument map is ignored because this mode takes no operands.
     */
    public IsaPrimitive create(
        final Map<String, IsaPrimitive> args
    ) {
      return new MTTBR1_EL1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(
      final TemporaryVariables temporaryVariables
      ) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temporaryVariables;
    // Encoding: op0 low bit 1, op1 0, CRn 2, CRm 0, op2 1. Among the TTBR modes shown, op2 is 1
    // only for the TTBR1 ones and 0 for the TTBR0 ones.
    tmp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    tmp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 2));
    tmp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    tmp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));
  }

  public String syntax(
      final TemporaryVariables temporaryVariables
      ) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temporaryVariables;
    init(tmp);
    return String.format("TTBR1_EL1");
  }

  @Override
  public String image(
      final TemporaryVariables temporaryVariables
      ) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temporaryVariables;
    init(tmp);
    // Widths are minimums padded with spaces on the left, so each value is right-aligned and a
    // longer one is not cut. The widths 3, 4, 4 and 3 are the same as the stored CARD sizes.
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
    // action only refreshes the shared fields through init and touches no processing-element
    // state.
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
    // Returns the processing element's TTBR1_EL1 location after passing it through annotate with
    // the temporaries.
    return annotate( pe.TTBR1_EL1.access(), tmp );
  }

}
