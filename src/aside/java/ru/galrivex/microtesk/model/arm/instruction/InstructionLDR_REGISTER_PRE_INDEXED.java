/*
 * Registers one pre-indexed register load instruction with the model and builds runnable calls for
 * it. The constructor passes the name, parameter list and situation list to InstructionBase.
 * createCallBuilder returns a builder configured with the same parameters. getCall collects the
 * five arguments by name and wraps them as LDR_REGISTER_PRE_INDEXED within instruction within an
 * InstructionCall.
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
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.op.LDR_REGISTER_PRE_INDEXED;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionLDR_REGISTER_PRE_INDEXED extends InstructionBase
{	

	public static final String NAME = "LDR_REGISTER_PRE_INDEXED";
	/**
	 * r and offset are both declared as AddressingModeImm over Shared.index. Each name is the key
	 * getCall uses when it fetches the argument.
	 */
	public static final ParamDecl[] PARAMS = new ParamDecl[] {
		new ParamDecl("cond", Condition.INFO),
		new ParamDecl("src1", REG.INFO),
		new ParamDecl("r", AddressingModeImm.INFO(Shared.index)),
		new ParamDecl("offset", AddressingModeImm.INFO(Shared.index)),
		new ParamDecl("Ubit", setU.INFO)
	};

	public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
		_Random.INFO,
		ZeroSituation.INFO
	};

	public InstructionLDR_REGISTER_PRE_INDEXED()
	{
		super(NAME, PARAMS, SITUATIONS);
	}

	/**
	 * Builder is an inner class tied to the enclosing instruction, and its parameter list is the
	 * same PARAMS array.
	 */
	private class Builder extends CallBuilderBase
	{
		public Builder()
		{
			super(PARAMS);		
		}

		@Override
		public IInstructionCall getCall() throws ConfigurationException
		{
			IAddressingMode cond = getArgument("cond");
			IAddressingMode src1 = getArgument("src1");
			IAddressingMode r = getArgument("r");
			IAddressingMode offset = getArgument("offset");
			IAddressingMode ubit = getArgument("Ubit");
			// Only r and offset, the immediate modes, pass through access(). Since both share one
			// type, the compiler cannot catch a swap, so their order must follow the
			// LDR_REGISTER_PRE_INDEXED constructor.
			return new InstructionCall(
				Shared.__RESETTER,
				new instruction(
					new LDR_REGISTER_PRE_INDEXED(
						cond,
						src1,
						r.access(),
						offset.access(),
						ubit
						)));
		}
	}

	@Override
	public IInstructionCallBuilderEx createCallBuilder()
	{
		// Each call yields a new builder.
		return new Builder();
	}
}
