/*
 * Models a vector divide of the vs2 operand by the vs1 operand into vd, with two special cases
 * that decide the result before any division happens. Info registers the three VR arguments and
 * rebuilds the primitive from a name-keyed map, while action performs the checks and the store;
 * init and decode do no work.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.VR;

/**
 * vdiv_cycle_vv action
 * 
 */

public final class vdiv_cycle_vv extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vdiv_cycle_vv", vdiv_cycle_vv.class, null);

      addArgument("vd", VR.INFO);
      addArgument("vs2", VR.INFO);
      addArgument("vs1", VR.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs2 = (VR) getArgument("vs2", args);
      final VR vs1 = (VR) getArgument("vs1", args);

      return new vdiv_cycle_vv(vd, vs2, vs1);
    }
  }

  /* default instance to access INFO */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /* fields of the instruction instance */
  final public VR vd;
  final public VR vs2;
  final public VR vs1;

  public vdiv_cycle_vv(final VR vd, final VR vs2, final VR vs1) {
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
    // A zero divisor never reaches divide: vd receives the fixed WORD value 4294967295 instead.
    if (vs1.access(pe__, vars__).load().equals(Data.valueOf(TypeDefs.WORD, 0))) {
      vd.access(pe__, vars__).store(Data.valueOf(TypeDefs.WORD, 4294967295l));
    } else {
      // Only when vs2 holds exactly 2147483648 and vs1 holds exactly 4294967295 does this branch
      // run, and it copies vs2 to vd unchanged rather than dividing.
      if (vs2.access(pe__, vars__).load().equals(Data.valueOf(TypeDefs.WORD, 2147483648l))
          && vs1.access(pe__, vars__).load().equals(Data.valueOf(TypeDefs.WORD, 4294967295l))) {
        vd.access(pe__, vars__).store(vs2.access(pe__, vars__).load());
      } else {
        // Every other pair reaches here with a nonzero divisor; both operands are cast to INT
        // before divide, and the quotient is stored into vd.
        vd.access(pe__, vars__).store(
            Data.cast(TypeDefs.INT, vs2.access(pe__, vars__).load()).divide(
                Data.cast(TypeDefs.INT, vs1.access(pe__, vars__).load())));
      }
    }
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
