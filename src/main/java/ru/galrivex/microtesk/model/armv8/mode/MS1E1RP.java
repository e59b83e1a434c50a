/*
 * Defines an operand-free mode primitive printed as S1E1RP, differing from S1E1R only in its
 * sys_crm constant, 9 instead of 8. Its syntax, image and action methods each start by calling
 * init. That call loads the constant fields into the shared TempVars, so nothing left there by an
 * earlier primitive leaks into the text or the effect. The encoding text comes from four of those
 * fields, and the effect on PE is three fixed stores.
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

public final class MS1E1RP extends IsaPrimitive {
  public final static String NAME = "MS1E1RP";

  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MS1E1RP.class, null);
    }

    /**
     * No entry of the argument map is used; a fresh instance is built per request.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> orArgs) {
      return new MS1E1RP();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables temp) {
    PE pe = null;
    // A TemporaryVariables that is not a TempVars makes this cast throw ClassCastException.
    TempVars tv = (TempVars) temp;

    tv.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tv.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    tv.sys_crn.access().store(Data.valueOf(Type.CARD(4), 7));
    // sys_crm 9 is what distinguishes this mode's encoding from S1E1R; it fits the 4-bit CARD
    // range 0 to 15.
    tv.sys_crm.access().store(Data.valueOf(Type.CARD(4), 9));
    tv.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  public String syntax(TemporaryVariables temp) {
    PE pe = null;
    TempVars tv = (TempVars) temp;
    init(tv);
    return String.format("S1E1RP");
  }

  @Override
  public String image(TemporaryVariables temp) {
    PE pe = null;
    TempVars tv = (TempVars) temp;
    init(tv);
    // Widths 3, 4, 4 and 3 only pad on the left with spaces: a one-character value under %4s
    // becomes three spaces plus that character, and nothing is cut.
    return String.format("%3s%4s%4s%3s", tv.sys_op1.access().load().toString(), tv.sys_crn.access().load().toString(), tv.sys_crm.access().load().toString(), tv.sys_op2.access().load().toString());
  }

  public void action(ProcessingElement _pe, TemporaryVariables temp) {
    PE pe = (PE) _pe;
    TempVars tv = (TempVars) temp;
    init(tv);

    // Gives PE the same three values as S1E1R: 1, 0, and level field 1.
    pe.input_AT.access().store(Data.valueOf(TypeDefs.BIT, 1));
    pe.input_AT_S12.access().store(Data.valueOf(TypeDefs.BIT, 0));
    pe.input_AT_EL.access().store(Data.valueOf(Type.CARD(2), 1));
  }

  public void decode(TemporaryVariables temp) {
    PE pe = null;
    TempVars tv = (TempVars) temp;
  }
}
