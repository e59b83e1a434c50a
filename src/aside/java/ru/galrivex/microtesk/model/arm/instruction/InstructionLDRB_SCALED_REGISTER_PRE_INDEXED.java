/*
 * Defines the LDRB_SCALED_REGISTER_PRE_INDEXED instruction for the model and the path from
 * supplied arguments to a runnable call. The constructor gives the static NAME, PARAMS and
 * SITUATIONS to InstructionBase. createCallBuilder returns a new Builder, whose getCall gathers
 * the five named arguments. getCall then builds a LDRB_SCALED_REGISTER_PRE_INDEXED operation,
 * wraps it in an instruction, and returns it inside an InstructionCall with Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.op.LDRB_SCALED_REGISTER_PRE_INDEXED;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

/**
 * {@link InstructionLDRB_SCALED_REGISTER_PRE_INDEXED} - specifies the interface of the model primitive.
 * 
 */

public final class InstructionLDRB_SCALED_REGISTER_PRE_INDEXED extends InstructionBase {
  public static final String NAME = "LDRB_SCALED_REGISTER_PRE_INDEXED";

  /**
   * The order matches the operation's constructor arguments. r is an immediate of type
   * Shared.index, and shift takes a REGISTER_SHIFT_IMMEDIATE mode.
   */
  public static final ParamDecl[] PARAMS = {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("src1", REG.INFO),
    new ParamDecl("r", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("shift", REGISTER_SHIFT_IMMEDIATE.INFO),
    new ParamDecl("Ubit", setU.INFO)
  };

  /**
   * These two situation infos are the ones handed to InstructionBase for this instruction.
   */
  public static final ISituation.IInfo[] SITUATIONS = {
    _Random.INFO,
    ZeroSituation.INFO  
  };

  public InstructionLDRB_SCALED_REGISTER_PRE_INDEXED() {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * Each Builder is tied to the instruction object that made it, and a new one is made per
   * createCallBuilder call.
   */
  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      // Each name here has to match its PARAMS entry exactly, or the argument will not be found
      // under that name.
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode r = getArgument("r");
      final IAddressingMode shift = getArgument("shift");
      final IAddressingMode Ubit = getArgument("Ubit");

      // r enters through access(). cond, src1, shift and Ubit stay as IAddressingMode objects.
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(new LDRB_SCALED_REGISTER_PRE_INDEXED(
          cond,
          src1,
          r.access(),
          shift,
          Ubit
          ))
          );
    }
  }
}
