/*
 * Copies one floating-point condition code bit into the processing element's FPConditionCode_value
 * field, using the same bit mapping that C_cond uses when it writes, so for the same cc the bit
 * C_cond stored is the one read here. Only action does work; there is no text form or image.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;

/**
 * Reads floating-point condition code cc into FPConditionCode_value: FCSR.FCC0 for cc 0, and bit cc
 * - 1 of FCSR.FCC1..7 otherwise.
 */
public final class FPConditionCode extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "FPConditionCode", FPConditionCode.class, null);
      addArgument("cc", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate cc = (Immediate) getArgument("cc", args);
      return new FPConditionCode(cc);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate cc;

  public FPConditionCode(final Immediate cc) {
    assert Type.CARD(3).equals(cc.getType());
    this.cc = cc;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    // Nothing to prepare before action runs.
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // n is 0..7 from the CARD(3) operand; cc 5, for example, reads bit 4 of FCSR_FCC_1_7.
    final int n = cc.access().load().bigIntegerValue().intValue();
    if (n == 0) {
      pe__.FPConditionCode_value.access().store(pe__.FCSR_FCC_0.access().load());
    } else {
      pe__.FPConditionCode_value.access().store(pe__.FCSR_FCC_1_7.access().bitField(n - 1, n - 1).load());
    }
  }
}
