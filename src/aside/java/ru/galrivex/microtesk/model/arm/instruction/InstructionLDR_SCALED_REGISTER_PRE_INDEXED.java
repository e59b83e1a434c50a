/*
 * Registers the scaled-register pre-indexed load by giving InstructionBase its name, five
 * parameter declarations and two situation descriptors at construction. Each Builder from
 * createCallBuilder collects arguments by name. getCall then reads all five and wraps a new op
 * object in an instruction inside an InstructionCall. Apart from the name and the op class, this
 * has the same shape as InstructionLDR_SCALED_REGISTER_POST_INDEXED, including the access() call
 * on the immediate parameter.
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
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.REGISTER_SHIFT_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionLDR_SCALED_REGISTER_PRE_INDEXED extends InstructionBase
{
  public static final String NAME = "LDR_SCALED_REGISTER_PRE_INDEXED";

  /**
   * The keys and their order are fixed here: getCall looks up these five names and forwards them
   * by position to the op constructor.
   */
  public static final ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase.ParamDecl[] PARAMS =
  {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("src1", REG.INFO),
    new ParamDecl("r", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("shift", REGISTER_SHIFT_IMMEDIATE.INFO),
    new ParamDecl("Ubit", setU.INFO)
  };

  /**
   * Both descriptors are passed to InstructionBase by the constructor below, together with NAME
   * and PARAMS.
   */
  public static final ISituation.IInfo[] SITUATIONS =
  {
      _Random.INFO,
    ZeroSituation.INFO
  };

  public InstructionLDR_SCALED_REGISTER_PRE_INDEXED()
  {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder()
  {
    return new Builder();
  }

  /**
   * Builder is a non-static inner class, so each one is tied to the instruction instance that
   * created it, and createCallBuilder makes a fresh one on every call.
   */
  private class Builder extends CallBuilderBase
  {
    public Builder()
    {
      super(InstructionLDR_SCALED_REGISTER_PRE_INDEXED.PARAMS);
    }

    @Override
    public IInstructionCall getCall()
      throws ConfigurationException
    {
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode src1 = getArgument("src1");
      // r is declared through AddressingModeImm over Shared.index, so the op receives r.access()
      // rather than the mode object used for the other four.
      final IAddressingMode r = getArgument("r");
      final IAddressingMode shift = getArgument("shift");
      final IAddressingMode Ubit = getArgument("Ubit");

      // Each getCall builds a new op and wraps it in instruction, and pairs it with
      // Shared.__RESETTER in the returned InstructionCall.
      return new InstructionCall(Shared.__RESETTER, new instruction(new ru.galrivex.microtesk.model.arm.op.LDR_SCALED_REGISTER_PRE_INDEXED(cond, src1, r.access(), shift, Ubit)));
    }
  }
}
