/*
 * Models a mode with no parameters that names a system operation by a fixed encoding. init writes
 * that encoding into five shared temporary fields, and syntax and image print the name and four of
 * those fields. Unlike the register modes, it is registered with no value type and declares no
 * access method of its own. Each method that reads the fields calls init first, so they hold this
 * mode's values.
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

/**
 * Mode MVAAE1.
 */
public final class MVAAE1 extends IsaPrimitive {
  public static final String NAME = "MVAAE1";

  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      // The last argument is null where the register modes pass DWORD, so this mode is registered
      // without a value type.
      super( IsaPrimitiveKind.MODE, "MVAAE1", MVAAE1.class, null );
    }

    public IsaPrimitive create(
        final Map<String, IsaPrimitive> args
    ) {
      // The argument map is ignored because this mode takes no operands.
      return new MVAAE1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(
      final TemporaryVariables temporaryVariables
      ) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temporaryVariables;
    // Encoding: op0 low bit 1, op1 0, CRn 8, CRm 7, op2 3. CRn 8 and CRm 7 fit the 4-bit range 0
    // to 15, and op2 3 fits the 3-bit range 0 to 7.
    tmp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    tmp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 8));
    tmp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 7));
    tmp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 3));
  }

  public String syntax(
      final TemporaryVariables temporaryVariables
      ) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temporaryVariables;
    init(tmp);
    return String.format("VAAE1");
  }

  @Override
  public String image(
      final TemporaryVariables temporaryVariables
      ) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temporaryVariables;
    init(tmp);
    // Only four fields are printed, and the low_op0 bit set by init is left out, so the result is
    // at least 3 + 4 + 4 + 3 = 14 characters. Each field is right-aligned and never cut.
    return String.format("%3s%4s%4s%3s", 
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

  
}
