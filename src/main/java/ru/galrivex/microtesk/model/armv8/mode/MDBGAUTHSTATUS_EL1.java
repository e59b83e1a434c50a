/*
 * Defines the argument-free DBGAUTHSTATUS_EL1 mode, which resolves to the PE register of that
 * name. init writes constant encoding values to shared temporaries, and unlike the other constant
 * modes here it sets low_op0 to 0. syntax, image and action run init first so the temporaries
 * carry this mode's values when read. access passes the register location through annotate with
 * the temporaries. The static INFO descriptor creates instances.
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

public final class MDBGAUTHSTATUS_EL1 extends IsaPrimitive {

  public static final String NAME = "MDBGAUTHSTATUS_EL1";

  /**
   * MODE descriptor with a DWORD value type. Since the mode has no parameters, create does not
   * look at the map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, MDBGAUTHSTATUS_EL1.NAME, MDBGAUTHSTATUS_EL1.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MDBGAUTHSTATUS_EL1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();


  /**
   * Sets all five temporaries, including low_op0, which is 0 here. Any earlier value in those
   * fields, possibly written by another mode, is replaced.
   */
  @Override
  public void init(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

    tmp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 0));
    tmp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    tmp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 7));
    tmp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 14));
    tmp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 6));

  }

  public String syntax(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

    init(tmp);


    return String.format("DBGAUTHSTATUS_EL1");
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

    init(tmp);


    // Builds the image from five fields padded on the left to widths 1, 3, 4, 4 and 3. Padding
    // only widens short text, so a field whose text exceeds its width makes the image longer than
    // 15 characters.
    return String.format("%1s%3s%4s%4s%3s",tmp.low_op0.access().load().toString(),tmp.sys_op1.access().load().toString(),tmp.sys_crn.access().load().toString(),tmp.sys_crm.access().load().toString(),tmp.sys_op2.access().load().toString());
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
   * No init call is made here. The PE's DBGAUTHSTATUS_EL1 location is returned through annotate
   * with tmp.
   */
  @Override
  public Location access(final ProcessingElement p, final TemporaryVariables temp) {
    final PE pe = (PE) p;
    final TempVars tmp = (TempVars) temp;

    return annotate(pe.DBGAUTHSTATUS_EL1.access(), tmp);
  }


}
