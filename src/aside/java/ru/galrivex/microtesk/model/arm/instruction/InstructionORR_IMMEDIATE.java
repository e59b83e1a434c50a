/*
 * Registers ORR_IMMEDIATE, the variant of ORR whose last operand comes from the IMMEDIATE mode,
 * and builds calls for it. InstructionBase receives NAME, PARAMS and SITUATIONS at construction.
 * createCallBuilder returns a Builder tied to the same PARAMS, so the argument names it accepts
 * are exactly those declared here. getCall reads cond, sets, src1, src2 and src3 and nests them as
 * ORR_IMMEDIATE, then instruction, then InstructionCall with Shared.__RESETTER.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setS;
import ru.galrivex.microtesk.model.arm.op.ORR_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionORR_IMMEDIATE extends InstructionBase {
  public static final String NAME = "ORR_IMMEDIATE";

  /**
   * There are five parameters, and only src3 differs from the register form: it is bound through
   * IMMEDIATE.INFO instead of DATA_PROCESSING.INFO.
   */
  public static final ParamDecl[] PARAMS = {
      new ParamDecl("cond", Condition.INFO),
      new ParamDecl("sets", setS.INFO),
      new ParamDecl("src1", REG.INFO),
      new ParamDecl("src2", REG.INFO),
      new ParamDecl("src3", IMMEDIATE.INFO)
  };

  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
      _Random.INFO,
      ZeroSituation.INFO
  };

  public InstructionORR_IMMEDIATE() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * The inner class reaches PARAMS through the outer class name, so every builder validates
   * against the same static table.
   */
  private class Builder extends CallBuilderBase {
    public Builder() {
      super(InstructionORR_IMMEDIATE.PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode sets = getArgument("sets");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");
      final IAddressingMode src3 = getArgument("src3");
      // The arguments are handed over as addressing-mode objects in the order declared in PARAMS;
      // swapping two lookups would swap operands silently, because all five share the
      // IAddressingMode type.
      return new InstructionCall(Shared.__RESETTER, new instruction(new ORR_IMMEDIATE(cond, sets, src1, src2, src3)));
    }
  }
}
