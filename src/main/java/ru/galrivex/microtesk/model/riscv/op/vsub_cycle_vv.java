/*
 * Defines an operation over three vector register modes that, when executed, stores the difference
 * of two source registers into a destination register. The nested Info names the arguments and
 * builds instances from an argument map, the constructor records the same names, and action does
 * the work; init and decode only cast the temporaries.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;

public final class vsub_cycle_vv extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vsub_cycle_vv", vsub_cycle_vv.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs2", VR.INFO);
      addArgument("vs1", VR.INFO);
    }

    /**
     * Looks each operand up by the name Info registered and casts it to VR, so the map must hold
     * VR entries under vd, vs2 and vs1.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final VR vd = (VR) getArgument("vd", arguments);
      final VR vs2 = (VR) getArgument("vs2", arguments);
      final VR vs1 = (VR) getArgument("vs1", arguments);

      return new vsub_cycle_vv(vd, vs2, vs1);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final VR vd;
  public final VR vs2;
  public final VR vs1;

  public vsub_cycle_vv(final VR vd, final VR vs2, final VR vs1) {
    this.vd = vd;
    this.vs2 = vs2;
    this.vs1 = vs1;
    addArgument("vd", vd);
    addArgument("vs2", vs2);
    addArgument("vs1", vs1);
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The result is vs2 minus vs1; for example 10 in vs2 and 3 in vs1 stores 7 into vd. Both
    // sources are loaded before the store.
    vd.access(pe, vars).store(
        vs2.access(pe, vars).load().subtract(vs1.access(pe, vars).load()));
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
