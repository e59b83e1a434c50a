/*
 * Defines an argument-free mode that stores the 5-bit value 22 into the shared temporary fmt_fpu
 * and prints as "PS". Because syntax, image and action each call init before anything else,
 * fmt_fpu reads 22 after any of them. The S, D and L modes overwrite the same temporary with 16,
 * 17 and 21, so only the most recent of these calls counts. The mode is one of the three
 * alternatives in FMT_FORMAT.
 */
package ru.galrivex.microtesk.model.mips64.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class FMT_FORMAT_PS extends IsaPrimitive {
  public final static String NAME = "FMT_FORMAT_PS";

  public FMT_FORMAT_PS() {
  }

  public void init(TemporaryVariables temp_var) {
    TempVars tmp = (TempVars) temp_var;
    tmp.fmt_fpu.access().store(Data.valueOf(Type.CARD(5), 22));
  }

  public String syntax(TemporaryVariables temp_var) {
    TempVars tmp = (TempVars) temp_var;
    init(tmp);
    return "PS";
  }

  public String image(TemporaryVariables temp_var) {
    TempVars tmp = (TempVars) temp_var;
    init(tmp);
    // Pads the string form of fmt_fpu on the left to at least five characters; the value shown is
    // always 22 because init runs just before.
    return String.format("%5s", tmp.fmt_fpu.access().load().toString());
  }

  @Override
  public void action(ProcessingElement pe_var, TemporaryVariables temp_var) {
    PE pe = (PE) pe_var;
    TempVars tmp = (TempVars) temp_var;
    init(tmp);
  }

// Utilities
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, FMT_FORMAT_PS.class, null);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new FMT_FORMAT_PS();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
}
