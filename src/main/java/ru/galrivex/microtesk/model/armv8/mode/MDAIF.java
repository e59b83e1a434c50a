/*
 * Defines the argument-free DAIF mode, which resolves to the PE's DAIF register. init puts fixed
 * encoding values into five shared temporaries. syntax, image and action all run init at their
 * start, so the temporaries are reset to this mode's values before being read. access builds the
 * register location and passes it to annotate with the temporaries. INFO is the static descriptor
 * used to register and create the mode.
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

public final class MDAIF extends IsaPrimitive {

  public static final String NAME = "MDAIF";

  /**
   * Descriptor for a MODE typed as DWORD. create ignores its argument map since the mode has no
   * inputs.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, MDAIF.NAME, MDAIF.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MDAIF();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();


  /**
   * Running init again stores the same constants, so the repeated calls from syntax, image and
   * action give the same result each time.
   */
  @Override
  public void init(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

    tmp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3));
    tmp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 4));
    tmp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 2));
    tmp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));

  }

  public String syntax(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

    init(tmp);


    return String.format("DAIF");
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) temp;

    init(tmp);


    // Minimum field widths 1, 3, 4, 4 and 3 are applied by left-padding with spaces, and text
    // longer than its width is printed whole. The output is therefore at least 15 characters.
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
   * Unlike the other methods, access does not run init. It returns the PE's DAIF location after
   * annotate with tmp.
   */
  @Override
  public Location access(final ProcessingElement p, final TemporaryVariables temp) {
    final PE pe = (PE) p;
    final TempVars tmp = (TempVars) temp;

    return annotate(pe.DAIF.access(), tmp);
  }


}
