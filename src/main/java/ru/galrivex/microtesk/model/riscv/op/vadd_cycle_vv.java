/*
 * Models a vector instruction that adds the values of two vector register operands, vs2 and vs1,
 * and stores the sum in the vd operand. The nested Info describes the three VR arguments by name
 * so a primitive can be built from an argument map, and action does the actual computation against
 * the processing element; init and decode do no work here.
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

/**
 * vadd_cycle_vv action
 * 
 */

public final class vadd_cycle_vv extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vadd_cycle_vv", vadd_cycle_vv.class, null);

      addArgument("vd", VR.INFO);
      addArgument("vs2", VR.INFO);
      addArgument("vs1", VR.INFO);
    }

    /**
     * Looks up each operand by the same name it was registered under in the constructor above, so
     * the names here and in addArgument must stay in step.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs2 = (VR) getArgument("vs2", args);
      final VR vs1 = (VR) getArgument("vs1", args);

      return new vadd_cycle_vv(vd, vs2, vs1);
    }
  }

  /* default instance to access INFO */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /* fields of the instruction instance */
  final public VR vd;
  final public VR vs2;
  final public VR vs1;

  /**
   * Registers each operand with the base class under its argument name in addition to keeping it
   * in a public field.
   */
  public vadd_cycle_vv(final VR vd, final VR vs2, final VR vs1) {
    this.vd = vd;
    this.vs2 = vs2;
    this.vs1 = vs1;
    addArgument("vd", vd);
    addArgument("vs2", vs2);
    addArgument("vs1", vs1);

  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // Both sources are loaded before the store, so vd may safely name the same register as vs2 or
    // vs1.
    vd.access(pe__, vars__).store(
        vs2.access(pe__, vars__).load().add(vs1.access(pe__, vars__).load()));
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }


  public void decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}
