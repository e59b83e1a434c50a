/*
 * Mode primitive that stands for the PE's ID_AA64DFR0_EL1 field and fills five shared temporaries
 * with fixed values. syntax, image and action each call init first. Other modes write the same
 * TempVars fields, so calling init first makes sure these methods see this mode's values. access
 * returns the PE field's location through annotate.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.memory.Location;

public final class MID_AA64DFR0_EL1 extends IsaPrimitive {

  public static final String NAME = "MID_AA64DFR0_EL1";

  /**
   * Framework descriptor giving kind MODE, the NAME string, this class and ID_AA64DFR0_EL1_Type as
   * the value type, where the other modes in this package use DWORD.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(
          IsaPrimitiveKind.MODE,
          MID_AA64DFR0_EL1.NAME,
          MID_AA64DFR0_EL1.class,
          ru.galrivex.microtesk.model.armv8.TypeDefs.ID_AA64DFR0_EL1_Type);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MID_AA64DFR0_EL1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE peCoreInternal = null;
    final TempVars tmpVarsCoreInternal = (TempVars) tempVars;

    tmpVarsCoreInternal.low_op0.access().store(Data.valueOf(ru.galrivex.microtesk.model.armv8.TypeDefs.BIT, 1));
    tmpVarsCoreInternal.sys_op1.access().store(Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(3), 0));
    tmpVarsCoreInternal.sys_crn.access().store(Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(4), 0));
    tmpVarsCoreInternal.sys_crm.access().store(Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(4), 5));
    tmpVarsCoreInternal.sys_op2.access().store(Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(3), 0));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE peCoreInternal = null;
    final TempVars tmpVarsCoreInternal = (TempVars) tempVars;

    init(tmpVarsCoreInternal);
    return String.format("ID_AA64DFR0_EL1");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE peCoreInternal = null;
    final TempVars tmpVarsCoreInternal = (TempVars) tempVars;

    init(tmpVarsCoreInternal);
    // Each field's text is left-padded with spaces to at least 1, 3, 4, 4 and 3 characters, so the
    // result is at least 15 characters long. Longer text is never cut, and it shifts every later
    // field to the right.
    return String.format(
        "%1s%3s%4s%4s%3s",
        tmpVarsCoreInternal.low_op0.access().load().toString(),
        tmpVarsCoreInternal.sys_op1.access().load().toString(),
        tmpVarsCoreInternal.sys_crn.access().load().toString(),
        tmpVarsCoreInternal.sys_crm.access().load().toString(),
        tmpVarsCoreInternal.sys_op2.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE peCoreInternal = (PE) procElem;
    final TempVars tmpVarsCoreInternal = (TempVars) tempVars;

    init(tmpVarsCoreInternal);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE peCoreInternal = null;
    final TempVars tmpVarsCoreInternal = (TempVars) tempVars;

  }

  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE peCoreInternal = (PE) procElem;
    final TempVars tmpVarsCoreInternal = (TempVars) tempVars;

    // init is not called here, so annotate sees whatever values were last stored in the
    // temporaries.
    return annotate(peCoreInternal.ID_AA64DFR0_EL1.access(), tmpVarsCoreInternal);
  }

}
