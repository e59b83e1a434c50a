/*
 * Describes a MODE primitive whose assembler text is ISW and which has no value type, so it stands
 * for an encoding rather than a readable location. init stores fixed values into five shared
 * encoding temporaries, and syntax, image and action call it before doing anything else. INFO
 * registers the primitive under the name MISW.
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

public final class MISW extends IsaPrimitive {
  /**
   * The null type argument marks a mode without a result value. create ignores the argument map
   * and always builds a new instance.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE,
        "MISW",
        MISW.class,
        null );
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      return new MISW();
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final static String NAME = "MISW";

  @Override
  public void init(final TemporaryVariables tmpVars) {
    final ProcessingElement procElem = null;
    final TempVars vars = (TempVars) tmpVars;
    // Writes 1, 000, 0111, 0110 and 010 into fields of 1, 3, 4, 4 and 3 bits, replacing any
    // earlier contents of those shared temporaries.
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 0b1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0b000));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 0b0111));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0b0110));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0b010));
 }

  @Override
  public String syntax(final TemporaryVariables tmpVars) {
    final ProcessingElement procElem = null;
    final TempVars vars = (TempVars) tmpVars;
    init(vars);
    return String.format("ISW");
  }

  @Override
  public String image(final TemporaryVariables tmpVars) {
    final ProcessingElement procElem = null;
    final TempVars vars = (TempVars) tmpVars;
    init(vars);
    // This image joins only sys_op1, sys_crn, sys_crm and sys_op2, padded to widths 3, 4, 4 and 3,
    // so it is 14 characters when each value fills its width; low_op0 is written by init but not
    // shown.
    return String.format("%3s%4s%4s%3s",
       vars.sys_op1.access().load().toString(),
       vars.sys_crn.access().load().toString(),
       vars.sys_crm.access().load().toString(),
       vars.sys_op2.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tmpVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tmpVars;
    init(vars);
  }

  @Override
  public void decode(final TemporaryVariables tmpVars) {
    final ProcessingElement procElem = null;
    final TempVars vars = (TempVars) tmpVars;
  }

}
