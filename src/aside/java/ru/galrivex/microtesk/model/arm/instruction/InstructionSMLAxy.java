/*
 * Declares the SMLAxy instruction for the ARM model: seven named operands, two test situations,
 * and a way to turn bound operands into an executable call. The constructor registers NAME, PARAMS
 * and SITUATIONS with InstructionBase. Each createCallBuilder call returns a new Builder. That
 * builder's getCall reads the operands back by name and wraps a new SMLAxy operation in an
 * instruction and an InstructionCall that also carries Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.mode.setX;
import ru.galrivex.microtesk.model.arm.mode.setY;
import ru.galrivex.microtesk.model.arm.op.SMLAxy;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionSMLAxy extends InstructionBase {
  public static final String NAME = "SMLAxy";

  /**
   * getCall looks each operand up by the exact string declared here, so renaming an entry without
   * changing the matching getArgument call breaks the lookup. The four register operands are
   * AddressingModeImm values typed by Shared.index; cond, xbit and ybit use their own mode
   * descriptors.
   */
  public static final InstructionBase.ParamDecl[] PARAMS = {
      new InstructionBase.ParamDecl("cond", Condition.INFO),
      new InstructionBase.ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
      new InstructionBase.ParamDecl("rn", AddressingModeImm.INFO(Shared.index)),
      new InstructionBase.ParamDecl("rs", AddressingModeImm.INFO(Shared.index)),
      new InstructionBase.ParamDecl("xbit", setX.INFO),
      new InstructionBase.ParamDecl("ybit", setY.INFO),
      new InstructionBase.ParamDecl("rm", AddressingModeImm.INFO(Shared.index))
  };
  /**
   * These are the situations offered for generating test data for this instruction: _Random and
   * ZeroSituation.
   */
  public static final ISituation.IInfo[] SITUATIONS = {
      _Random.INFO,
      ZeroSituation.INFO
  };

  public InstructionSMLAxy() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * This is an inner class, so a builder exists only through an instruction instance, and each
   * createCallBuilder call gets its own.
   */
  private class Builder extends InstructionBase.CallBuilderBase {
    public Builder() {
      // The builder is configured with the same PARAMS array the instruction registered, so both
      // agree on operand names.
      super(InstructionSMLAxy.PARAMS);
    }

    /**
     * The SMLAxy constructor receives the operands in PARAMS order. ConfigurationException is not
     * caught here, so if one is raised while fetching arguments, no call is returned.
     */
    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      // Getting the parameters
      final IAddressingMode cond = getArgument("cond");
      // rd, rn, rs and rm are the AddressingModeImm operands, which is why only these four are
      // passed through access() when the operation is built.
      final IAddressingMode rd = getArgument("rd");
      final IAddressingMode rn = getArgument("rn");
      final IAddressingMode rs = getArgument("rs");
      // xbit and ybit are passed to SMLAxy as mode objects, without access().
      final IAddressingMode xbit = getArgument("xbit");
      final IAddressingMode ybit = getArgument("ybit");
      final IAddressingMode rm = getArgument("rm");

      // Creating the instruction call
      return new InstructionCall(
          Shared.__RESETTER,
          new instruction(new SMLAxy(
              cond,
              rd.access(),
              rn.access(),
              rs.access(),
              xbit,
              ybit,
              rm.access()
          ))
      );
    }
  }
}
