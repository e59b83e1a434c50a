package ru.galrivex.microtesk.model.mips64.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Mode that selects general-purpose register GPR[i], with DWORD as its result type.
 */
public final class R extends IsaPrimitive {
  public static final String NAME = "R";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, R.class, TypeDefs.DWORD);
      addArgument("i", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate i = (Immediate) getArgument("i", args);
      return new R(i);
    }

  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public R(Immediate i) {
    this.i = i;
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    // i = 7 gives "$7".
    return String.format("$%d", i.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    return String.format("%5s", i.access().load().toString());
  }

  public Location access(ProcessingElement pe, TemporaryVariables temp) {
    final PE MIPS64 = (PE) pe;
    final TempVars tempVars = (TempVars) temp;

    return MIPS64.GPR.access(i.access().load()).setName(syntax(tempVars));
  }

}
