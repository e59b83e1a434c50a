/*
 * Defines the argument-free CVAU mode, which has assembly text and an encoded image but no
 * register location. init writes constant values into the shared temporaries low_op0, sys_op1,
 * sys_crn, sys_crm and sys_op2. syntax, image and action each run init first, so they read this
 * mode's values rather than values left by another primitive. The static INFO descriptor is what
 * creates instances.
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

public final class MCVAU extends IsaPrimitive {

  public static final String NAME = "MCVAU";

  /**
   * Registered as a MODE with a null value type, and the class defines no access method. create
   * ignores the argument map because the mode has no parameters.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, MCVAU.NAME, MCVAU.class, null);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MCVAU();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();


  /**
   * Overwrites every field on each call with the same constants, so calling it twice is harmless.
   */
  @Override
  public void init(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

    tmp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3));
    tmp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 7));
    tmp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 11));
    tmp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));

  }

  public String syntax(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

    init(tmp);


    return String.format("CVAU");
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

    init(tmp);


    // Only four fields are formatted, so low_op0 is set by init but does not appear in the image.
    // Each %Ns pads its text on the left to at least N characters and never cuts longer text: a
    // field printing as 3 under %3s becomes two spaces followed by 3.
    return String.format("%3s%4s%4s%3s",tmp.sys_op1.access().load().toString(),tmp.sys_crn.access().load().toString(),tmp.sys_crm.access().load().toString(),tmp.sys_op2.access().load().toString());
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



}
