/*
 * Models a vector register operand as a VR mode holding one immediate, i. access uses i to select
 * an element of the VREG array, syntax prints it as v followed by its number, and image prints its
 * raw value. Unlike the CSR modes, init stores nothing, and action and decode are empty. The Info
 * object declares the single argument i and rebuilds the mode from an argument map in create.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class VR extends IsaPrimitive {
  public static final String NAME = "VR";

  final public Immediate i;

  public VR(Immediate i) {
    this.i = i;
    // The name "i" is the one Info declares and the one create looks up.
    addArgument("i", i);
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    // bigIntegerValue gives the numeric index, so an i holding 3 prints as v3.
    return String.format(
         "v%d", i.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    return String.format("%5s", i.access().load().toString());
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    return annotate(pe__.VREG.access(i.access().load()), vars__);
  }

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() { super(IsaPrimitiveKind.MODE, "VR", VR.class, TypeDefs.WORD); 
    // i is declared as Type.CARD(5), and that width bounds which VREG entries access can reach.
    addArgument("i", Type.CARD(5));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate i = (Immediate) getArgument("i", args);
      return new VR(i);
    }
  }
  public static final IsaPrimitiveInfoAnd INFO = new Info();

}
