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
 * Memory Location Represented by the Register LORSA_EL1.
 */
public final class MLORSA_EL1 extends IsaPrimitive {
  /**
   * Registry key for this mode. It must equal the name passed to Info so lookups by NAME and by
   * INFO agree.
   */
  public static final String NAME = "MLORSA_EL1";

  /**
   * Descriptor for this mode, typed as a DWORD. create ignores its argument map because the mode
   * takes no operands.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "MLORSA_EL1", MLORSA_EL1.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MLORSA_EL1();
    }
  }
  /**
   * One shared descriptor, built once when the class loads.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  // fields
  // nothing

  // methods
  @Override
  public void init(final TemporaryVariables context) {
    final PE model = null;
    final TempVars temp = (TempVars) context;

    // Writes this register's fixed encoding fields into the shared temporaries. Other modes
    // overwrite the same fields, so every method that reads them runs init first.
    temp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    temp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    // Each value must fit its type: CARD(3) holds 0..7 and CARD(4) holds 0..15. Here CRn 10 is
    // 1010 and CRm 4 is 0100.
    temp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 10));
    temp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 4));
    temp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  /**
   * Return the assembly syntax of the mode.
   * @param context The context of temporary variables.
   *@return String containing assembly syntax.
   */
  public String syntax(final TemporaryVariables context) {
    final PE model = null;
    final TempVars temp = (TempVars) context;
    // The text is constant, but init still runs so the temporaries hold this register's fields
    // afterwards.
    init(temp);

    return String.format("LORSA_EL1");
  }

  @Override
  /**
   * Return the machine code presentation of the mode.
   * @param context The context of temporary variables.
   *@return Bits string containing machine code.
   */
  public String image(final TemporaryVariables context) {
    final PE model = null;
    final TempVars temp = (TempVars) context;
    init(temp);

    // Field widths 1+3+4+4+3 match the types stored by init, giving 15 characters. A %Ns width is
    // only a minimum, so a longer field string widens the result.
    return String.format("%1s%3s%4s%4s%3s",
                         temp.low_op0.access().load().toString(),
                         temp.sys_op1.access().load().toString(),
                         temp.sys_crn.access().load().toString(),
                         temp.sys_crm.access().load().toString(),
                         temp.sys_op2.access().load().toString());
  }

  /**
   * Perform any action connected with computing a mode value, including initialization of temporary variables if required.
   * @param ve The model.
   * @param context The context of temporary variables.
   */
  public void action(final ProcessingElement ve, final TemporaryVariables context) {
    final PE model = (PE) ve;
    final TempVars temp = (TempVars) context;

    // Only refreshes the temporaries; no register value is read or written here.
    init(temp);
  }

  /**
   * Decode the mode from the bits string and initialize the context of temporary variables.
   * @param context The context of temporary variables.
   */
  public void decode(final TemporaryVariables context) {
    final PE model = null;
    final TempVars temp = (TempVars) context;
  }

  @Override
  /**
   * Return the location referenced by the mode.
   * @param ve The model.
   * @param context The context of temporary variables.
   *@return Location referenced by the mode.
   */
  public Location access(final ProcessingElement ve, final TemporaryVariables context) {
    final PE model = (PE) ve;
    final TempVars temp = (TempVars) context;
    // The cast fails with ClassCastException unless ve is a PE. annotate ties the returned
    // location to the current temporaries.
    return annotate(model.LORSA_EL1.access(), temp);
  }
}
