/*
 * Defines the argument-free CurrentEL mode, which names the PE's CurrentEL register as a location.
 * init loads five constant encoding fields into shared temporaries. syntax, image and action run
 * init before anything else, so those temporaries hold this mode's values. access returns the
 * register's live location, passed through annotate together with the temporaries.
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

public final class MCurrentEL extends IsaPrimitive {

  public static final String NAME = "MCurrentEL";

  /**
   * Registered as a MODE whose value type is DWORD. create ignores the argument map since nothing
   * is parameterised.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, MCurrentEL.NAME, MCurrentEL.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MCurrentEL();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();


  /**
   * The same TempVars fields are also written by the init of every other mode in this package. The
   * values stored here therefore belong to this mode only until another primitive runs its init.
   */
  @Override
  public void init(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

    tmp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    tmp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 4));
    tmp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 2));
    tmp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 2));

  }

  public String syntax(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

    init(tmp);


    return String.format("CurrentEL");
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

    init(tmp);


    // Concatenates low_op0, sys_op1, sys_crn, sys_crm and sys_op2 with minimum widths 1, 3, 4, 4
    // and 3, so the result is at least 15 characters long. Shorter text gets leading spaces and
    // longer text is kept whole.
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
   * Does not call init, so tmp still holds whatever the most recent init wrote when it reaches
   * annotate. The location comes from the PE passed in, not from the temporaries.
   */
  @Override
  public Location access(final ProcessingElement p, final TemporaryVariables temp) {
    final PE pe = (PE) p;
    final TempVars tmp = (TempVars) temp;

    return annotate(pe.CurrentEL.access(), tmp);
  }


}
