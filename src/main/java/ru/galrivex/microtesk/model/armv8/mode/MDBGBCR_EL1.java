/*
 * Defines an indexed mode naming one entry of the PE's DBGBCR_EL1 register array, chosen by the
 * immediate argument i. Info declares i as a CARD(4) argument, and create pulls i from the
 * argument map and passes it to the constructor, which stores it and registers it. init writes
 * constants to four encoding temporaries and copies i into sys_crm, so the index becomes part of
 * the image. syntax, image and action run init first, while access indexes the register array with
 * i and returns the result through annotate.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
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

public final class MDBGBCR_EL1 extends IsaPrimitive {

  public static final String NAME = "MDBGBCR_EL1";

  /**
   * Registered with the value type DBGBCRn_EL1. create reads the entry named i from the map and
   * builds the mode from it.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, MDBGBCR_EL1.NAME, MDBGBCR_EL1.class, TypeDefs.DBGBCRn_EL1);
      addArgument("i", Type.CARD(4));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate i = getArgument("i", args);


      return new MDBGBCR_EL1(i);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public MDBGBCR_EL1(final Immediate i) {
    this.i = i;

    // Registers the argument under the same name i that the descriptor declared.
    addArgument("i", i);
  }

  @Override
  public void init(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

    tmp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 0));
    tmp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    tmp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 0));
    // sys_crm receives i's value instead of a constant, so it reflects whatever the immediate
    // holds at the moment init runs.
    tmp.sys_crm.access().store(i.access().load());
    tmp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 5));

  }

  public String syntax(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

    init(tmp);


    // Example: with i holding 3, bigIntegerValue gives 3 and the text is DBGBCR3_EL1.
    return String.format("DBGBCR%d_EL1", i.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

    init(tmp);


    // The fourth field reads i directly instead of tmp.sys_crm; right after init the two hold the
    // same value. Widths 1, 3, 4, 4 and 3 are minimums filled with leading spaces.
    return String.format("%1s%3s%4s%4s%3s",tmp.low_op0.access().load().toString(),tmp.sys_op1.access().load().toString(),tmp.sys_crn.access().load().toString(),i.access().load().toString(),tmp.sys_op2.access().load().toString());
  }

  public void action(final ProcessingElement p, final TemporaryVariables temp) {
    final PE pe = (PE) p;
    final TempVars tmp = (TempVars) temp;

    init(tmp);

  }


  public void decode(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

  }

  /**
   * i's current data selects the array entry. init is not called, so the temporaries are not
   * refreshed on this path.
   */
  @Override
  public Location access(final ProcessingElement p, final TemporaryVariables temp) {
    final PE pe = (PE) p;
    final TempVars tmp = (TempVars) temp;

    return annotate(pe.DBGBCR_EL1.access(i.access().load()), tmp);
  }


}
