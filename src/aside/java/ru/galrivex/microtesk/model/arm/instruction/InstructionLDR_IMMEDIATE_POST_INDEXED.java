/*
 * Registers one post-indexed load instruction with the model and builds runnable calls for it.
 * InstructionBase receives the name, five parameter declarations and two situations when the
 * object is constructed. Each builder from createCallBuilder is set up with the same PARAMS. Its
 * getCall fetches the arguments by those names and wraps them in LDR_IMMEDIATE_POST_INDEXED, then
 * instruction, then an InstructionCall that carries Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.op.LDR_IMMEDIATE_POST_INDEXED;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionLDR_IMMEDIATE_POST_INDEXED extends InstructionBase
{	

	public static final String NAME = "LDR_IMMEDIATE_POST_INDEXED";
	/**
	 * getCall looks arguments up by these exact names, so renaming an entry here means changing
	 * the matching getArgument string too.
	 */
	public static final ParamDecl[] PARAMS = new ParamDecl[] {
		new ParamDecl("cond", Condition.INFO),
		new ParamDecl("src1", REG.INFO),
		new ParamDecl("r", AddressingModeImm.INFO(Shared.index)),
		new ParamDecl("offset", AddressingModeImm.INFO(Shared.Bit12)),
		new ParamDecl("Ubit", setU.INFO)
	};

	public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
		_Random.INFO,
		ZeroSituation.INFO
	};

	public InstructionLDR_IMMEDIATE_POST_INDEXED()
	{
		super(NAME, PARAMS, SITUATIONS);
	}

	/**
	 * Builder is inner, not static, so it can only be made through an existing instruction object,
	 * as createCallBuilder does.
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
			// Only the two AddressingModeImm arguments, r and offset, are unwrapped with access().
			// The other three are handed over as mode objects, in the order the operation's
			// constructor expects.
			return new InstructionCall(
				Shared.__RESETTER,
				new instruction(
					new LDR_IMMEDIATE_POST_INDEXED(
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
		// Each call returns a fresh builder.
		return new Builder();
	}
}
