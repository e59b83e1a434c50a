/*
 * Registers QSUB and builds calls for it. The constructor passes NAME, PARAMS and SITUATIONS to
 * InstructionBase. A Builder made by createCallBuilder uses the same PARAMS. Its getCall fetches a
 * Condition mode plus three Shared.index immediates named rn, rd and rm. It dereferences the three
 * immediates with access(), hands cond over unchanged, and nests the result as QSUB, then
 * instruction, then InstructionCall with Shared.__RESETTER.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingModeImm;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.op.QSUB;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionQSUB extends InstructionBase {
  public static final String NAME = "QSUB";

  /**
   * Parameter names double as lookup keys in getCall, so they must stay in step with it; the three
   * index operands share the Shared.index type.
   */
  public static final ParamDecl[] PARAMS = {
      new ParamDecl("cond", Condition.INFO),
      new ParamDecl("rn", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("rm", AddressingModeImm.INFO(Shared.index))
  };

  /**
   * The situations are _Random followed by ZeroSituation.
   */
  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
      _Random.INFO,
      ZeroSituation.INFO
  };

  public InstructionQSUB() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private class Builder extends CallBuilderBase {
    public Builder() {
      super(InstructionQSUB.PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode rn = getArgument("rn");
      final IAddressingMode rd = getArgument("rd");
      final IAddressingMode rm = getArgument("rm");
      // Because rn, rd and rm are all accessed values of the same type, swapping two of these
      // arguments would still compile but would change which operand plays which role.
      return new InstructionCall(Shared.__RESETTER, new instruction(new QSUB(cond, rn.access(), rd.access(), rm.access())));
    }
  }
}
