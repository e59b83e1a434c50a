/*
 * Describes the LUI instruction and builds calls to it. The constructor hands the name, two
 * parameter declarations and two situation descriptors to InstructionBase. Each builder from
 * createCallBuilder turns the supplied rt and offset arguments into an LUI operation, wrapped in
 * an instruction and then an InstructionCall.
 */
package ru.galrivex.microtesk.model.mips.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.RandomSituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.mips.mode.IMM16;
import ru.galrivex.microtesk.model.mips.mode.REG_IND;
import ru.galrivex.microtesk.model.mips.op.LUI;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionLUI extends InstructionBase {
  public static final String NAME = "LUI";

  /**
   * Unlike the loads that take a base register, LUI declares only rt (REG_IND) and offset (IMM16),
   * and getCall reads exactly these two names.
   */
  public static final ParamDecl[] PARAMS = {
    new ParamDecl("rt", REG_IND.INFO),
    new ParamDecl("offset", IMM16.INFO)
  };

  public static final ISituation.IInfo[] SITUATIONS = {
    RandomSituation.INFO,
    ZeroSituation.INFO
  };

  public InstructionLUI() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /* Creates a new instruction call builder for class 'LUI. */
  @Override
  public IInstructionCallBuilderEx createCallBuilder() {
    // Returns a new Builder on each call, so separate calls never share a builder object.
    return new Builder();
  }

  /* Instruction call builder for class 'LUI. */
  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    /* Returns the built instruction call. */
    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      // The strings must match the ParamDecl names above, since arguments are looked up by name.
      final IAddressingMode rt = getArgument("rt");
      final IAddressingMode offset = getArgument("offset");
      // Arguments go to LUI positionally, rt then offset, matching the declaration order.
      return new InstructionCall(Shared.__RESETTER, new instruction(new LUI(rt, offset)));
    }
  }
}
