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
 * Memory Location Represented by the Register MAIR_EL3.
 */
public final class MMAIR_EL3 extends IsaPrimitive {
  /**
   * Registry key for this mode. It must equal the name passed to Info so lookups by NAME and by
   * INFO agree.
   */
  public static final String NAME = "MMAIR_EL3";

  /**
   * Descriptor for this mode, typed as a DWORD. create ignores its argument map because there are
   * no operands.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "MMAIR_EL3", MMAIR_EL3.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MMAIR_EL3();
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

    // Stores the fixed encoding fields in the shared temporaries. Callers rely on init running
    // first, since other modes reuse the same fields.
    temp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // op1 6 is 110 in CARD(3), which holds 0..7. The other fields match MAIR_EL1 and MAIR_EL2.
    temp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 6));
    temp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 10));
    temp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 2));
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
    // The text is constant, but init still runs so the temporaries reflect this mode afterwards.
    init(temp);

    return String.format("MAIR_EL3");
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

    // Widths 1+3+4+4+3 match the field types, 15 characters in total. Padding applies only to
    // strings shorter than their width.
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

    // Only refreshes the temporaries; no register value changes.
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
    // ve must be a PE or the cast throws ClassCastException. annotate attaches the current
    // temporaries to the location.
    return annotate(model.MAIR_EL3.access(), temp);
  }
}
