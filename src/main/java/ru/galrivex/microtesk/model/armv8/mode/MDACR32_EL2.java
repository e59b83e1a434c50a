/*
 * Defines the argument-free DACR32_EL2 mode, which maps to the PE's register of that name.
 * Constant encoding fields are stored into shared temporaries by init, and syntax, image and
 * action call init first so they work from these values. access hands the register's location to
 * annotate along with the temporaries. The static INFO descriptor registers the mode with the
 * DWORD type and builds instances.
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

public final class MDACR32_EL2 extends IsaPrimitive {

  public static final String NAME = "MDACR32_EL2";

  /**
   * MODE descriptor with value type DWORD. The argument map passed to create is unused because the
   * mode takes no parameters.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, MDACR32_EL2.NAME, MDACR32_EL2.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MDACR32_EL2();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();


  /**
   * Rewrites all five temporaries with fixed values. Other modes write the same fields, so nothing
   * read later can be assumed to still belong to this mode.
   */
  @Override
  public void init(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

    tmp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
    tmp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 3));
    tmp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    tmp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));

  }

  public String syntax(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

    init(tmp);


    return String.format("DACR32_EL2");
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

    init(tmp);


    // Each field is right-aligned in a minimum width of 1, 3, 4, 4 and 3 characters, giving at
    // least 15 characters in all. For example, text 0 under %4s becomes three spaces followed by
    // 0.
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
   * Skips init and returns the PE's DACR32_EL2 location wrapped by annotate with tmp.
   */
  @Override
  public Location access(final ProcessingElement p, final TemporaryVariables temp) {
    final PE pe = (PE) p;
    final TempVars tmp = (TempVars) temp;

    return annotate(pe.DACR32_EL2.access(), tmp);
  }


}
