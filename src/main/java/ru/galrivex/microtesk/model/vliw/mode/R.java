package ru.galrivex.microtesk.model.vliw.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

public final class R extends IsaPrimitive {
  public static final String NAME = "R";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "R", R.class, TypeDefs.WORD);
      addArgument("i", TypeDefs.INDEX);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate i =  (Immediate) getArgument("i", args);
      return new R(i);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public R(Immediate i) {
    this.i = i;

    addArgument("i", i);
  }

  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    return String.format("%d", i.access().load().bigIntegerValue());
  }

  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    return String.format("%5s", i.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Register 0 is kept at zero
    if (i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0)))
      pe.GPR.access(i.access().load()).store(Data.valueOf(TypeDefs.WORD, 0));
  }


  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    return pe.GPR.access(i.access().load()).setName(syntax(vars));
  }
}
