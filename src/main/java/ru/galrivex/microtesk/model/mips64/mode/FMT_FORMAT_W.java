/*
 * Defines an argument-free mode that writes the constant 20 into the shared temporary fmt_fpu and
 * prints itself as the text W. Its syntax, image and action each call init first. As a result,
 * fmt_fpu holds this mode's value whenever the mode is printed or executed, whatever value an
 * earlier call left there. The nested Info class registers the mode under NAME and builds
 * instances of it.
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

public final class FMT_FORMAT_W extends IsaPrimitive {
  public static final String NAME = "FMT_FORMAT_W";

  /**
   * Describes the mode to the framework. It adds no arguments and passes null as the mode's type.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, FMT_FORMAT_W.class, null);

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // The argument map is ignored because no arguments were declared.
      return new FMT_FORMAT_W();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public FMT_FORMAT_W(){}

  @Override
  public void init(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    // Stores 20 as a 5-bit CARD value and replaces whatever fmt_fpu held before.
    tempVars.fmt_fpu.access().store(Data.valueOf(Type.CARD(5), 20));
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    return "W";
  }

  @Override
  public String image(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    // Reads back the value init has just stored. Its string form is left-padded with spaces to at
    // least five characters.
    return String.format("%5s", tempVars.fmt_fpu.access().load().toString());
  }

  public void action(ProcessingElement pe, TemporaryVariables temp) {
    final PE MIPS64 = (PE) pe;
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);

  }

}
