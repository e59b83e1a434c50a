/*
 * Describes the LWC0 instruction and builds calls to it. The constructor registers the name, three
 * parameter declarations and two situation descriptors with InstructionBase. createCallBuilder
 * supplies a Builder, and its getCall looks up base, rt and offset by name and passes them to an
 * LWC0 operation. That operation is wrapped in an instruction and then an InstructionCall.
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
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.LWC0;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionLWC0 extends InstructionBase {
  public static final String NAME = "LWC0";

  /**
   * The order here, base then rt then offset, is the order in which getCall hands the arguments to
   * LWC0; base uses REG_IND_ZERO and rt uses REG_IND.
   */
  public static final ParamDecl[] PARAMS = {
    new ParamDecl("base", REG_IND_ZERO.INFO),
    new ParamDecl("rt", REG_IND.INFO),
    new ParamDecl("offset", IMM16.INFO)
  };

  public static final ISituation.IInfo[] SITUATIONS = {
    RandomSituation.INFO,
    ZeroSituation.INFO
  };

  public InstructionLWC0() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /* Creates a new instruction call builder for class 'LWC0. */
  @Override
  public IInstructionCallBuilderEx createCallBuilder() {
    // A fresh Builder is made for each request; none is reused.
    return new Builder();
  }

  /* Instruction call builder for class 'LWC0. */
  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    /* Returns the built instruction call. */
    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      // Arguments are fetched by string, so these names must stay in step with the ParamDecl
      // names; a ConfigurationException is not handled here and passes to the caller.
      final IAddressingMode base = getArgument("base");
      final IAddressingMode rt = getArgument("rt");
      final IAddressingMode offset = getArgument("offset");
      // All calls from this builder share the single Shared.__RESETTER object.
      return new InstructionCall(Shared.__RESETTER, new instruction(new LWC0(base, rt, offset)));
    }
  }
}
