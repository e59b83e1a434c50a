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
 * Memory Location Represented by the Register MDCCINT_EL1.
 */
public final class MMDCCINT_EL1 extends IsaPrimitive {
  /**
   * Registry key for this mode. It must equal the name passed to Info so lookups by NAME and by
   * INFO agree.
   */
  public static final String NAME = "MMDCCINT_EL1";

  /**
   * Descriptor for this mode, typed as a DWORD. create needs no arguments since the mode has no
   * operands.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "MMDCCINT_EL1", MMDCCINT_EL1.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MMDCCINT_EL1();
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

    // Unlike the MAIR and LORSA modes, op0 here is 0. All fields go into shared temporaries, so
    // every reader runs init first.
    temp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 0));
    temp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    temp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 0));
    // CRm 2 is 0010 in CARD(4), which holds 0..15. CRn 0 and op1 0 leave those fields all zeros.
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
    // The text is constant, but init still runs so the temporaries match this mode once the call
    // returns.
    init(temp);

    return String.format("MDCCINT_EL1");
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

    // Widths 1, 3, 4, 4 and 3 match the types stored by init, 15 characters in all. %Ns pads but
    // never truncates.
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

    // Only refreshes the temporaries; the register is not accessed.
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
    // ve must be a PE or the cast throws ClassCastException. annotate links the location to the
    // current temporaries.
    return annotate(model.MDCCINT_EL1.access(), temp);
  }
}
